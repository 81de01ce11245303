/*
 * Implements Compose Density so that sp-to-dp and dp-to-sp conversions go through the
 * FontScaleConverter instead of a linear fontScale multiply, using opposite converter directions.
 */
package app.density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.text.FontScaleConverter
import app.util.KeyEventUtils

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    // 4294967296L is the raw unit type of Sp.
    override fun TextUnit.toDp(): Dp {
        val sp = this
        // Any other unit type throws IllegalStateException here, before the converter is
        // consulted.
        check(sp.type == TextUnitType(4294967296L)) { "Only Sp can convert to Px" }
        return Dp(converter.convertSpToDp(sp.value))
    }

    override fun Dp.toSp(): TextUnit {
        return KeyEventUtils.pack(converter.convertDpToSp(value), 4294967296L)
    }
}
