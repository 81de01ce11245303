package app.util

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Compose's TextUnit packing (value and raw unit type). */
object KeyEventUtils {
    fun pack(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))
}
