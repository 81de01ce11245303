/*
 * Converts between sp and dp with two paired lookup tables, interpolating from one table into the
 * other for each direction. Equality and hashing go by the tables' contents rather than array
 * identity.
 */
package app.text

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {

    init {
        // Paired tables are needed because each sp entry maps to the dp entry at the same index.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(dp: Float): Float =
        Interpolator.interpolate(dp, toDpValues, fromSpValues)

    override fun convertSpToDp(sp: Float): Float =
        Interpolator.interpolate(sp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * The hash is built from array contents, so converters that equals treats as equal also hash
     * alike.
     */
    override fun hashCode(): Int =
        toDpValues.contentHashCode() + fromSpValues.contentHashCode() * 31

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, toDpValues=${toDpValues.contentToString()}}"
}
