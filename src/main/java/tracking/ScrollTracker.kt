package tracking

/** Per-node scroll state of the service in the current package: the node being counted and what it counted. */
class ScrollTracker {
    /** (package, node hash) of the node being counted. */
    var currentNode: Pair<String, Int>? = null
    /** Nodes found to be lists (several items at once); their scrolls never count. */
    val ignoredNodes = mutableSetOf<Pair<String, Int>>()
    var countByIndex = false
    var pendingIndex = -1
    val countedIndices = mutableSetOf<Int>()
    /** Pixels scrolled on a node without item indices since its last count. */
    var scrolledPixels = 0
}
