/*
 * Static collection helpers: an array list view, a shared empty map, and appending to a list.
 */
package k7

/**
 * asList is backed by the array, so writes through either one show in the other.
 */
object k_2 { @JvmStatic fun <T> u0(array: Array<T>): List<T> = array.asList() }

object t_2 { @JvmField val e: Map<Any?, Any?> = emptyMap() }

/**
 * d0 returns a new list; list itself is left unchanged.
 */
object l_2 { @JvmStatic fun <T> d0(list: Collection<T>, element: T): List<T> = list + element }
