package holders

/** A holder of a list of items. */
class ListHolder(@JvmField val items: MutableList<Any?>)
