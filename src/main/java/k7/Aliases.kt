package k7

object k_2 { @JvmStatic fun <T> u0(array: Array<T>): List<T> = array.asList() }
