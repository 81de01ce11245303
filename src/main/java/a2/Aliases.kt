package a2

typealias w_2 = androidx.compose.ui.input.pointer.PointerInputChange
