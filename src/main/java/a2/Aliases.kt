package a2

typealias w_2 = androidx.compose.ui.input.pointer.PointerInputChange
typealias b0_2 = androidx.compose.ui.input.pointer.PointerInputScope
