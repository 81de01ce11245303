/*
 * Routes one function-typed callback by kind to a legacy text-field state. Kind 0 stores a Boolean
 * in q, and kind 1 applies a new TextFieldValue. Any other kind hands an ImeAction's a to the
 * keyboard action runner's b: kind 2 returns Unit, and higher kinds return b's own result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.coroutines

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import e0.b
import e0.e
import e0.f
import e0.k
import e0.q
import e0.s
import e0.t
import e0.u
import r2.b
import r2.f
import v0.a
import v0.s
import w2.a

class CallbackAdapter(private val owner: LegacyTextFieldState, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> { owner.q.value = value as Boolean; Unit }
            1 -> {
                val newValue = value as TextFieldValue
                val newText = newValue.a.f
                val currentText = owner.untransformedText
                // Only when newValue.a.f differs from the untransformed text's f is the handle
                // reset to None and one flag cleared, t if it was true and otherwise s. Both
                // ranges and u still run when nothing differs.
                if (newText != currentText?.f) {
                    owner.k.value = HandleState.None
                    if (owner.t.value) {
                        owner.t.value = false
                    } else {
                        owner.s.value = false
                    }
                }
                val zero = TextRange.b
                owner.f(zero)
                owner.e(zero)
                owner.u(newValue)
                val scope = owner.b
                scope.a?.s(scope, null)
                Unit
            }
            2 -> { owner.keyboardActionRunner.b((value as ImeAction).a); Unit }
            else -> owner.keyboardActionRunner.b((value as ImeAction).a)
        }
    }
}
