/*
 * Converts between packed Long color values and Compose colors, and builds paths and path effects,
 * for callers that hold colors as raw longs. Most functions unpack with Color(ULong), do the work
 * in Compose and repack through value.toLong().
 */
package o1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.lerp

/** Color(argb) and lerp, on packed color values. */
object g0_2 {
    
    /**
     * Color(Long) is the ARGB-style constructor, so it returns the packed Compose value rather
     * than the input.
     */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
    /**
     * Both ends are read as already packed values, unlike in d; fraction 0 gives start and
     * fraction 1 gives stop.
     */
    @JvmStatic fun p(fraction: Float, start: Long, stop: Long): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}

object s_2 {
    /**
     * Black in the same packed form that the functions here return.
     */
    @JvmField val b: Long = Color.Black.value.toLong()
    /** Color.copy(alpha) */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** SolidColor(Color). */
fun m0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** PathEffect from an android one; Path(); Path.addRoundRect(rect) */
fun j_2(effect: android.graphics.PathEffect): androidx.compose.ui.graphics.PathEffect = effect.toComposePathEffect()
object l_2 { @JvmStatic fun a(): androidx.compose.ui.graphics.Path = androidx.compose.ui.graphics.Path() }
object i_2 { @JvmStatic fun a(path: androidx.compose.ui.graphics.Path, rect: androidx.compose.ui.geometry.RoundRect) = path.addRoundRect(rect) }

/** TransformOrigin(pivotX, pivotY)'s packed value */
fun g0_2.h(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
