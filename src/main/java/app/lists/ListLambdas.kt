package app.lists

/** LazyList `items(list, key)` adapters: the key of the item at an index (kind 3), its content type (kind 2: none). */
class KeyedIndexLambda(private val kind: Int, private val keySelector: (Any?) -> Any, private val list: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(list[index])
}

class IndexedListLambda(private val kind: Int, private val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
