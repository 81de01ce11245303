@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package q1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

/** Density.toPx(Dp) and DrawScope.size (packed) */
fun DrawScope.A(dp: Float): Float = dp.dp.toPx()
fun DrawScope.d(): Long = size.packedValue

/** drawLine(color, start, end, strokeWidth, pathEffect = ...); the mask's bit 5 keeps pathEffect's default */
fun DrawScope.Companion.H(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, pathEffect: PathEffect?, mask: Int) =
    scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth, pathEffect = if (mask and 32 != 0) null else pathEffect)

/** drawPath(path, color, alpha); the mask's bit 2 keeps alpha's default (1) */
fun DrawScope.Companion.g(scope: DrawScope, path: Path, color: Long, alpha: Float, style: Any?, mask: Int) =
    scope.drawPath(path, Color(color.toULong()), if (mask and 4 != 0) 1f else alpha)
