@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package u0

import androidx.compose.material3.tokens.ColorDarkTokens as T

/** material3's ColorDarkTokens (internal), as packed colors. */
object e_2 {
    @JvmField val a = T.ErrorContainer.value.toLong()
    @JvmField val b = T.InverseOnSurface.value.toLong()
    @JvmField val c = T.InversePrimary.value.toLong()
    @JvmField val d = T.InverseSurface.value.toLong()
    @JvmField val e = T.OnErrorContainer.value.toLong()
    @JvmField val f = T.OnPrimaryContainer.value.toLong()
    @JvmField val g = T.OnPrimaryFixed.value.toLong()
    @JvmField val h = T.OnPrimaryFixedVariant.value.toLong()
    @JvmField val i = T.OnSecondaryContainer.value.toLong()
    @JvmField val j = T.OnSecondaryFixed.value.toLong()
    @JvmField val k = T.OnSecondaryFixedVariant.value.toLong()
    @JvmField val l = T.OnTertiary.value.toLong()
    @JvmField val m = T.OnTertiaryContainer.value.toLong()
    @JvmField val n = T.OnTertiaryFixed.value.toLong()
    @JvmField val o = T.OnTertiaryFixedVariant.value.toLong()
    @JvmField val p = T.PrimaryContainer.value.toLong()
    @JvmField val q = T.PrimaryFixed.value.toLong()
    @JvmField val r = T.PrimaryFixedDim.value.toLong()
    @JvmField val s = T.Scrim.value.toLong()
    @JvmField val t = T.SecondaryContainer.value.toLong()
    @JvmField val u = T.SecondaryFixed.value.toLong()
    @JvmField val v = T.SecondaryFixedDim.value.toLong()
    @JvmField val w = T.SurfaceBright.value.toLong()
    @JvmField val x = T.SurfaceContainerLow.value.toLong()
    @JvmField val y = T.SurfaceContainerLowest.value.toLong()
    @JvmField val z = T.SurfaceDim.value.toLong()
    @JvmField val A = T.Tertiary.value.toLong()
    @JvmField val B = T.TertiaryContainer.value.toLong()
    @JvmField val C = T.TertiaryFixed.value.toLong()
    @JvmField val D = T.TertiaryFixedDim.value.toLong()
}
