package saveable

typealias EntryStore = androidx.compose.runtime.saveable.SaveableStateRegistry
typealias FieldValue = androidx.compose.runtime.saveable.SaveableStateHolder
