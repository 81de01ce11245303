package k7

object k_2 { @JvmStatic fun <T> u0(array: Array<T>): List<T> = array.asList() }

object t_2 { @JvmField val e: Map<Any?, Any?> = emptyMap() }
