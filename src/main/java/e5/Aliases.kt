@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package e5

/** new KotlinNothingValueException() (the stdlib keeps the class internal) */
fun c_2(): RuntimeException = KotlinNothingValueException()
