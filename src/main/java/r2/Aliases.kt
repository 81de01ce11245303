@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package r2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

typealias p0_2 = TextStyle

/** TextStyle(color, fontSize, fontWeight, fontFamily, lineHeight); a set mask bit keeps that argument's default. */
fun p0_2(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, background: Long, textAlign: Int, lineHeight: Long, mask: Int) =
    TextStyle(
        color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (mask and 2 == 0) TextUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (mask and 4 == 0) fontWeight else null,
        fontFamily = if (mask and 32 == 0) fontFamily else null,
        lineHeight = if (mask and 0x20000 == 0) TextUnit(lineHeight) else TextUnit.Unspecified)

/** style.copy(color, fontSize, fontWeight, fontFamily); a set mask bit keeps the style's value. */
fun TextStyle.Companion.a(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, x: Long, y: Long, fontFamily: FontFamily?, mask: Int) =
    style.copy(
        color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
        fontSize = if (mask and 2 == 0) TextUnit(fontSize) else style.fontSize,
        fontWeight = if (mask and 4 == 0) fontWeight else style.fontWeight,
        fontFamily = if (mask and 32 == 0) fontFamily else style.fontFamily)

/** AnnotatedString.text */
val androidx.compose.ui.text.AnnotatedString.f: String get() = text

/** TextRange equality on packed values */
fun androidx.compose.ui.text.TextRange.Companion.b(a: Long, b: Long): Boolean = a == b

/** TextRange.Zero, packed */
val androidx.compose.ui.text.TextRange.Companion.b: Long get() = androidx.compose.ui.text.TextRange.Zero.packedValue

/** TextRange.collapsed on a packed value */
fun androidx.compose.ui.text.TextRange.Companion.c(range: Long): Boolean = androidx.compose.ui.text.TextRange(range).collapsed

/** Merged lambdas; kind 21: MagnifierNode's empty withFrameMillis callback */
fun z_2(kind: Int): (Long) -> Unit = {}

/** TextMeasurer.measure(text, style) (the mask keeps the other defaults) and TextLayoutResult.size (packed) */
internal fun androidx.compose.ui.text.TextMeasurer.Companion.a(measurer: androidx.compose.ui.text.TextMeasurer, text: String, style: TextStyle, mask: Int) =
    measurer.measure(text, style)
val androidx.compose.ui.text.TextLayoutResult.c: Long get() = size.packedValue
/** DrawScope.drawText(layout, topLeft) */
object f0_2 {
    @JvmStatic fun d(scope: androidx.compose.ui.graphics.drawscope.DrawScope, layout: androidx.compose.ui.text.TextLayoutResult, topLeft: Long) =
        scope.drawText(layout, topLeft = androidx.compose.ui.geometry.Offset(topLeft))
}

/** style.copy(color, fontSize, fontWeight, fontFamily, letterSpacing) in TextStyle.copy's order with its constant arguments dropped; a set mask bit keeps the style's value */
fun copyStyle(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, background: Long, textDecoration: Any?, mask: Int) =
    style.copy(
        color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
        fontSize = if (mask and 2 == 0) TextUnit(fontSize) else style.fontSize,
        fontWeight = if (mask and 4 == 0) fontWeight else style.fontWeight,
        fontFamily = if (mask and 32 == 0) fontFamily else style.fontFamily,
        letterSpacing = if (mask and 128 == 0) TextUnit(letterSpacing) else style.letterSpacing)
