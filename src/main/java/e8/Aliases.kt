/*
 * Exposes String.take as a static method.
 */
package e8

/**
 * Returns the first n characters, or all of text if it is shorter; a negative n throws
 * IllegalArgumentException.
 */
object i_2 { @JvmStatic fun a1(text: String, n: Int): String = text.take(n) }
