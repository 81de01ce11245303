/*
 * Sets the callback's a field to enabled, then invokes its c function when non-null.
 */
package app.state

import androidx.activity.OnBackPressedCallback

class SetFlagAndNotify(
    val owner: OnBackPressedCallback,
    val enabled: Boolean,
) : () -> Unit {
    override fun invoke() {
        owner.a = enabled
        (owner.c as (() -> Any?)?)?.invoke()
    }
}
