package b2

typealias d_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
