package app.common

object ScrollUtils {
    /** TextFieldScrollerPosition.Saver's saved form: listOf(offset, orientation == Vertical) */
    @JvmStatic fun pack(offset: Float, vertical: Boolean) = listOf(offset, vertical)
}
