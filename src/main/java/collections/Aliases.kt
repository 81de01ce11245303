package collections

typealias ItemList = MutableList<Any?>
