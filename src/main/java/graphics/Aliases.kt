@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Color from its packed value */
@Suppress("FunctionName")
fun ColorValue(value: Long) = Color(value.toULong())

/** Brush.linearGradient(colors, start, end) with packed offsets */
@Suppress("FunctionName")
fun GradientBrush(colors: List<Color>, start: Long, end: Long) = Brush.linearGradient(colors, Offset(start), Offset(end))
