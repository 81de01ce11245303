@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package m1

typealias r_2 = androidx.compose.ui.focus.FocusTargetNode
internal typealias k_2 = androidx.compose.ui.focus.FocusOwnerImpl

/** FocusManager.moveFocus(FocusDirection(direction)), for Java (6 = Down) */
object i_2 { @JvmStatic fun f(manager: androidx.compose.ui.focus.FocusManager, direction: Int) = manager.moveFocus(androidx.compose.ui.focus.FocusDirection(direction)) }
