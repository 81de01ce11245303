/*
 * Draws a count whose number can animate while its font size stays fixed. The size is chosen from
 * the final count and the available width, and the animating value is then formatted and drawn at
 * that size. The Text's own semantics are replaced by a setter built from the final count's text,
 * so they do not follow each animated frame.
 */
package app.signin

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.AppTheme
import java.text.NumberFormat
import kotlin.math.roundToInt

@Composable
fun AutoSizeCountText(
    count: Int,
    animatedCount: Animatable<Float, AnimationVector1D>,
    color: Color,
    textMeasurer: TextMeasurer
) {
    BoxWithConstraints {
        val digitString = NumberFormat.getIntegerInstance().format(count)
        val maxWidthPx = constraints.maxWidth
        val density = LocalDensity.current.density
        val maxFontSize = 150
        // Largest font size, stepping down by 4sp, at which the final count fits on one line
        val maxTextSizeSp = remember(digitString, maxWidthPx, maxFontSize, density) {
            val baseStyle = TextStyle(fontFamily = AppTheme.CountFont)
            var sizeSp = maxFontSize
            while (sizeSp > 40) {
                val style = baseStyle.copy(fontSize = sizeSp.sp)
                val layout = textMeasurer.measure(digitString, style, softWrap = false, maxLines = 1)
                if (layout.size.width <= maxWidthPx) break
                sizeSp -= 4
            }
            sizeSp
        }
        // This uses the same locale grouping as digitString, so 12345 shows as "12,345" in a US
        // locale and the animated text matches the width that was measured.
        val formattedCount = NumberFormat.getIntegerInstance().format(animatedCount.value.roundToInt())
        val countStyle = TextStyle(
            color = color,
            fontSize = maxTextSizeSp.sp,
            fontFamily = AppTheme.CountFont,
            lineHeight = (maxTextSizeSp * 1.05f).sp
        )
        val clearSemantics: (SemanticsPropertyReceiver) -> Unit =
            remember(digitString) { SemanticsTextSetter(digitString, 0) }
        Text(
            formattedCount,
            modifier = Modifier.clearAndSetSemantics(clearSemantics),
            softWrap = false,
            maxLines = 1,
            style = countStyle
        )
    }
}
