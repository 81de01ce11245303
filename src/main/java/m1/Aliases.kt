@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package m1

/** FocusManager.moveFocus(FocusDirection(direction)), for Java (6 = Down) */
object i_2 { @JvmStatic fun f(manager: androidx.compose.ui.focus.FocusManager, direction: Int) = manager.moveFocus(androidx.compose.ui.focus.FocusDirection(direction)) }
