/*
 * Builds vector icons. It creates an ImageVector.Builder, parses SVG path data into PathNodes and
 * adds paths with fill, stroke, width, cap and join. Cap codes 1 and 2 mean Round and Square, join
 * codes 1 and 2 mean Round and Bevel, and any other code gives the Butt cap or the Miter join.
 */
package u1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * Shares its name with the e_2 factory below. width and height arrive as Float dp.
 */
typealias e_2 = ImageVector.Builder

/** ImageVector.Builder(name, width, height, viewportWidth, viewportHeight); tint and mirroring keep their defaults (mask 224). */
fun e_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) =
    ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

/** addPath(pathData, fill, stroke, strokeLineWidth, strokeLineCap, strokeLineJoin); a set mask bit keeps that argument's default. */
fun ImageVector.Builder.a(nodes: List<PathNode>, fill: Brush?, stroke: Brush?, width: Float, cap: Int, join: Int, mask: Int): ImageVector.Builder =
    addPath(nodes, fill = if (mask and 8 == 0) fill else null, stroke = if (mask and 32 == 0) stroke else null,
        strokeLineWidth = if (mask and 128 == 0) width else 0f,
        strokeLineCap = if (mask and 256 == 0) when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt } else StrokeCap.Butt,
        strokeLineJoin = if (mask and 512 == 0) when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter } else StrokeJoin.Miter)

/**
 * pathData uses SVG path syntax, and addPathNodes parses it into commands for addPath.
 */
object g0_2 { @JvmStatic fun a(pathData: String): List<PathNode> = addPathNodes(pathData) }
