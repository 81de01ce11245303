@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package e1

internal typealias f_2 = androidx.compose.runtime.saveable.SaveableStateHolderImpl
