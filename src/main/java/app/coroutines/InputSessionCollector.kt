/*
 * Keeps a text input session in step with a flow of values. Each emitted true, while the field
 * state has focus, starts a session with the selection manager's current value and offset mapping;
 * anything else ends the session on that state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.startInputSession
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.flow.FlowCollector

/** CoreTextField's input-session collector: a writeable focused field starts an input session, otherwise it ends. */
internal class InputSessionCollector(private val state: LegacyTextFieldState, private val service: TextInputService, private val manager: TextFieldSelectionManager,
                   private val imeOptions: ImeOptions, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A true that arrives after focus is lost still ends the session, as does any value other
        // than true.
        if (value == true && state.hasFocus) startInputSession(service, state, manager.value, imeOptions, manager.offsetMapping)
        else endInputSession(state)
    }
}
