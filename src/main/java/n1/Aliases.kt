package n1

import androidx.compose.ui.geometry.Offset

typealias b_2 = Offset

/** Offset.packedValue */
val Offset.a_3: Long get() = packedValue

/** Offset equality, minus and plus on packed values */
fun Offset.Companion.b(a: Long, b: Long): Boolean = a == b
fun Offset.Companion.d(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue
fun Offset.Companion.e(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

typealias c_2 = androidx.compose.ui.geometry.Rect
