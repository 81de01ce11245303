/*
 * Acts as a one-argument callback that writes a value into one state and resets or updates a
 * second state, chosen by an integer variant. Most variants store the incoming String in first and
 * clear second to null.
 */
package app.signin

import androidx.compose.runtime.MutableState
import java.util.Locale

class StateSetter(
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val variant: Int
) : (Any?) -> Unit {

    /**
     * Each cast throws ClassCastException when the value has another type, for example a Boolean
     * passed to variant 0.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                first.value = value as String
                second.value = null
            }
            1 -> {
                first.value = value as Boolean
                second.value = null
            }
            2 -> {
                // Upper-case code made of letters and digits only, at most 6 characters
                val upper = (value as String).uppercase(Locale.ROOT)
                first.value = upper.filter { it.isLetterOrDigit() }.take(6)
                second.value = null
            }
            3 -> {
                value as String
                // Copies the current value of first into second.
                second.value = first.value as SelectedItem
            }
            4 -> {
                first.value = value as String
                // Unlike the other variants, this one resets second to false rather than null.
                second.value = false
            }
            5 -> {
                first.value = value as String
                second.value = null
            }
            6 -> {
                first.value = value as String
                second.value = null
            }
            7 -> {
                first.value = value as String
                second.value = null
            }
            8 -> {
                first.value = value as String
                second.value = null
            }
            else -> {
                first.value = value as String
                second.value = null
            }
        }
    }
}

/** The value StateSetter variant 3 copies from first to second; nothing in the tree narrows its type. */
typealias SelectedItem = Any
