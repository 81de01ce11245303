/*
 * Rebuilds Offset, Size, CornerRadius and Color from packed Long values before calling the
 * standard DrawScope drawing functions; toPx turns a raw dp float into pixels with the scope's
 * density.
 */
package drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/** Dp.toPx(); drawRoundRect and drawLine with packed offsets, sizes and colors */
fun DrawScope.toPx(dp: Float) = Dp(dp).toPx()
/**
 * Each Long must hold the packed bits of its value class (Offset, Size, CornerRadius), not a plain
 * number, since the constructors reinterpret the bits as they are.
 */
fun DrawScope.drawRoundRect(brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float) =
    drawRoundRect(brush, Offset(topLeft), Size(size), CornerRadius(cornerRadius), alpha)
/**
 * The color goes through toULong because Color wraps an unsigned packed value; the bits are kept
 * unchanged.
 */
fun DrawScope.drawLine(color: Long, start: Long, end: Long, strokeWidth: Float) =
    drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth)
