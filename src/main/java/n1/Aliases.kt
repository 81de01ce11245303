package n1

import androidx.compose.ui.geometry.Offset

/** Offset equality, minus and plus on packed values */
fun Offset.Companion.b(a: Long, b: Long): Boolean = a == b
fun Offset.Companion.d(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue
fun Offset.Companion.e(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

/** RoundRect(left, top, right, bottom, corner radii packed as longs) */
fun d_2(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long): androidx.compose.ui.geometry.RoundRect {
    fun r(v: Long) = androidx.compose.ui.geometry.CornerRadius(Float.fromBits((v shr 32).toInt()), Float.fromBits(v.toInt()))
    return androidx.compose.ui.geometry.RoundRect(left, top, right, bottom, r(topLeft), r(topRight), r(bottomRight), r(bottomLeft))
}
