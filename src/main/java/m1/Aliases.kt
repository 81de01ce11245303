@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package m1

typealias r_2 = androidx.compose.ui.focus.FocusTargetNode
internal typealias k_2 = androidx.compose.ui.focus.FocusOwnerImpl
