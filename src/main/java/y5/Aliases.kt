package y5

typealias i_2 = androidx.compose.ui.draganddrop.DragAndDropEvent
