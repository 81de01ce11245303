@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package e0

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

/** CoreTextField's default onTextLayout: does nothing. */
object k_2 { @JvmField val a: (TextLayoutResult) -> Unit = {} }

internal typealias a1_2 = LegacyTextFieldState
internal typealias o0_2 = HandleState

/** a delegated property's backing state (the synthetic name$delegate field) */
@Suppress("UNCHECKED_CAST")
private fun <T> LegacyTextFieldState.delegate(name: String) =
    LegacyTextFieldState::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(this) as MutableState<T>

/** LegacyTextFieldState's recomposeScope, untransformedText, handleState, isInTouchMode, keyboardActionRunner, autofillHighlightOn, justAutofilled */
internal val LegacyTextFieldState.b get() = recomposeScope as RecomposeScopeImpl
internal val LegacyTextFieldState.j: AnnotatedString? get() = untransformedText
internal val LegacyTextFieldState.k get() = delegate<HandleState>("handleState")
internal val LegacyTextFieldState.q get() = delegate<Boolean>("isInTouchMode")
internal val LegacyTextFieldState.r: KeyboardActionRunner get() = keyboardActionRunner
internal val LegacyTextFieldState.s get() = delegate<Boolean>("autofillHighlightOn")
internal val LegacyTextFieldState.t get() = delegate<Boolean>("justAutofilled")
/** deletionPreviewHighlightRange / selectionPreviewHighlightRange setters, onValueChangeOriginal */
internal fun LegacyTextFieldState.e(range: Long) { deletionPreviewHighlightRange = TextRange(range) }
internal fun LegacyTextFieldState.f(range: Long) { selectionPreviewHighlightRange = TextRange(range) }
@Suppress("UNCHECKED_CAST")
internal fun LegacyTextFieldState.u(value: TextFieldValue) { (onValueChangeOriginal as (TextFieldValue) -> Unit).invoke(value) }

/** KeyboardActionRunner.runAction(imeAction) */
internal fun KeyboardActionRunner.b(action: Int) = runAction(ImeAction(action))
