@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package layout

/** onDrawBehind(block) */
fun androidx.compose.ui.draw.CacheDrawScope.onDraw(block: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit) = onDrawBehind(block)
