package app.signin

import androidx.compose.runtime.MutableState

/** A code form's submit: while [enabled], [onSubmit] gets the [state]'s text (kind 0: the code field's keyboard action, 1: "Verify"). */
class ConditionalAction(val kind: Int, val onSubmit: (Any?) -> Any?, val state: MutableState<*>, val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        if (enabled) onSubmit(state.value)
    }
}
