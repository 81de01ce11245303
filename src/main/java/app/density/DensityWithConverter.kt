package app.density

import app.text.FontScaleConverter
import app.util.KeyEventUtils

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    // 4294967296L is the raw unit type of Sp.
    override fun toPx(sp: TextUnit): Float {
        // Any unit type other than Sp throws IllegalStateException instead of converting.
        check(sp.type == TextUnitType(4294967296L)) { "Only Sp can convert to Px" }
        // The converter does the scaling; fontScale is not applied here.
        return converter.toPx(sp.value)
    }

    override fun toSp(px: Float): TextUnit {
        return KeyEventUtils.pack(converter.toSp(px), 4294967296L)
    }
}
