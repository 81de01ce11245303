package app.collections

/** SaveableStateHolderImpl's registries map: its keys, values and metadata arrays are read slot by slot */
typealias KeyValueSlots = androidx.collection.MutableScatterMap<Any?, Any?>
