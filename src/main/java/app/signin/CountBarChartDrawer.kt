/*
 * Draws a bar chart of counts into a DrawScope and prints the formatted total at the right edge.
 * Each value gets an equal horizontal slot and a bar scaled against total, and a positive goal
 * adds one more dashed line at its height. Labels are measured and drawn under their slots, and
 * highlightIndex changes both that bar's color and that label's style. All horizontal geometry
 * comes from the scope's width minus the room taken by the total label.
 */
package app.signin

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import app.ui.AppTheme
import q1.A
import q1.H
import q1.d
import q1.g
import r2.a
import r2.c
import java.text.NumberFormat
import kotlin.math.min

/**
 * total is both the value that maps to full chart height and the number printed; values and labels
 * share the same slots by index.
 */
class CountBarChartDrawer(
    val textMeasurer: TextMeasurer,
    val total: Int,
    val textStyle: r2.p0_2,
    val barWidth: Float,
    val values: List<Int>,
    val goal: Double?,
    val labels: List<String>,
    val highlightIndex: Int?,
    val highlightStyle: r2.p0_2
) : (Any?) -> Any? {

    // Packs two floats into the long form of an offset.
    private fun packFloats(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as DrawScope
        // The total uses the default locale's integer format, so 12345 may print as 12,345.
        val totalLabel = NumberFormat.getIntegerInstance().format(total)
        val totalLayout = TextMeasurer.a(textMeasurer, totalLabel, textStyle, 1020)
        val totalSize = totalLayout.c
        // The upper 32 bits of the total layout's packed size, read as an Int, plus A(10f) are
        // reserved at the right; the chart width is what remains of the scope's width.
        val labelSpace = drawScope.A(10f) + (totalSize shr 32).toInt()
        val chartWidth = Float.fromBits((drawScope.d() shr 32).toInt()) - labelSpace
        val chartHeight = drawScope.A(barWidth)
        val dash = drawScope.A(5f)
        val gap = drawScope.A(5f)
        val pathEffect = o1.j_2(DashPathEffect(floatArrayOf(dash, gap), 0.0f))
        val gridColor = AppTheme.ColorGrid

        // Dashed top and middle grid lines, solid baseline.
        DrawScope.H(
            drawScope, gridColor, packFloats(0.0f, 0.0f), packFloats(chartWidth, 0.0f),
            drawScope.A(1f), pathEffect, 464
        )
        val middle = chartHeight / 2f
        DrawScope.H(
            drawScope, gridColor, packFloats(0.0f, middle), packFloats(chartWidth, middle),
            drawScope.A(1f), pathEffect, 464
        )
        DrawScope.H(
            drawScope, gridColor, packFloats(0.0f, chartHeight), packFloats(chartWidth, chartHeight),
            drawScope.A(1.5f), null, 496
        )
        val totalX = drawScope.A(8f) + chartWidth
        // The total label is raised by half of the low 32 bits of that packed size, then shifted
        // by A(2f), so its position is set relative to the top line at y 0.
        val totalY = drawScope.A(2f) + -(totalSize and 0xffffffffL).toInt() / 2.0f
        r2.f0_2.d(drawScope, totalLayout, packFloats(totalX, totalY))

        val count = values.size
        // A count below 1 is treated as 1, so an empty list does not divide by zero. For example,
        // chartWidth 300 with 5 values gives a slot of 60, a barSize of 39.6, and a left edge of
        // 10.2 for the first bar.
        val slot = chartWidth / (if (count < 1) 1 else count)
        var barSize = 0.66f * slot
        if (barSize < 2.0f) {
            barSize = 2.0f
        }
        // The corner radius is capped at half the bar width, so the rounded corners of a narrow
        // bar never exceed its width.
        val radius = min(barSize / 2.0f, drawScope.A(5f))
        values.forEachIndexed { index, value ->
            val left = (slot - barSize) / 2f + index * slot
            var barHeight: Float
            // Values of zero or less get a fixed stub height. Positive values scale linearly:
            // value 25 of total 100 on a 120-tall chart gives 30. Any result under A(3f) is raised
            // to it, so small counts stay visible.
            if (value <= 0) {
                barHeight = drawScope.A(2f)
            } else {
                barHeight = value * chartHeight / total
                val minHeight = drawScope.A(3f)
                if (barHeight < minHeight) {
                    barHeight = minHeight
                }
            }
            // A highlighted bar is green whatever its value; other bars use the grid color for
            // zero or less and the bar color otherwise.
            val color = if (highlightIndex == null || index != highlightIndex) {
                if (value <= 0) AppTheme.ColorGrid else AppTheme.ColorBar
            } else {
                AppTheme.ColorGreen
            }
            val path = o1.l_2.a()
            val corner = packFloats(radius, radius)
            o1.i_2.a(
                path,
                n1.d_2(left, chartHeight - barHeight, left + barSize, chartHeight, corner, corner, 0L, 0L)
            )
            DrawScope.g(drawScope, path, color, 0.0f, null, 60)
        }

        val target = goal
        // The goal line is skipped when goal is null or not above zero; goal 50 of total 100 on a
        // 120-tall chart puts it at y 60, on the middle line.
        if (target != null && target > 0.0) {
            val goalY = chartHeight - (target / total).toFloat() * chartHeight
            val goalColor = o1.s_2.b(0.7f, AppTheme.ColorGoal)
            DrawScope.H(
                drawScope, goalColor, packFloats(0.0f, goalY), packFloats(chartWidth, goalY),
                drawScope.A(1.5f), pathEffect, 464
            )
        }

        // The index still advances past empty labels, so each drawn label stays under the bar with
        // the same index.
        labels.forEachIndexed { index, label ->
            if (label.isEmpty()) {
                return@forEachIndexed
            }
            val style = if (highlightIndex == null || index != highlightIndex) textStyle else highlightStyle
            val labelLayout = TextMeasurer.a(textMeasurer, label, style, 1004)
            val labelWidth = (labelLayout.c shr 32).toInt().toFloat()
            val labelX = j5.u_2.n(slot / 2f + index * slot - labelWidth / 2.0f, 0.0f, chartWidth - labelWidth)
            val labelY = drawScope.A(6f) + chartHeight
            r2.f0_2.d(drawScope, labelLayout, packFloats(labelX, labelY))
        }
        return Unit
    }
}
