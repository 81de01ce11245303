@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package k1

internal typealias e_2 = androidx.compose.ui.draganddrop.DragAndDropNode
internal typealias a_2 = androidx.compose.ui.draganddrop.AndroidDragAndDropManager
