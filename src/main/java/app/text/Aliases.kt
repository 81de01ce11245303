package app.text

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

// Compose's font-scale converter interface, and the table lookup FontScaleConverter interpolates with.

object Interpolator {
    fun interpolate(x: Float, from: FloatArray, to: FloatArray): Float = FontScaleConverterTable(from, to).convertSpToDp(x)
}
