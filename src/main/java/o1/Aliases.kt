package o1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.lerp

/** Color(argb) and lerp, on packed color values. */
object g0_2 {
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun p(fraction: Float, start: Long, stop: Long): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}

object s_2 { @JvmField val b: Long = Color.Black.value.toLong() }

/** SolidColor(Color). */
fun m0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))

typealias h0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
typealias n0_2 = androidx.compose.ui.graphics.TransformOrigin
