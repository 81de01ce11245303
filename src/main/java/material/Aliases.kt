/*
 * Bridges callers that pass arguments in Compose's lowered form (composer, changed flags and a
 * default mask) to material3's OutlinedTextField, supplying the constant arguments itself. It also
 * declares placeholder types for a dialog branch whose host always throws. show runs its body
 * through callComposable on the given composer, and keyboardOptions builds the options object that
 * callers then hand to show.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import v0.callComposable

/**
 * material3 OutlinedTextField (String) in its lowered order, without the constant arguments (enabled, trailing
 * icon, prefix, suffix, shape: the app's fields' 6 dp corners); a set mask bit (the full parameter list's index) keeps that
 * argument's default. keyboardOptions: KeyboardOptions(capitalization) with the other constants dropped.
 */
object TextFieldHost {
    /**
     * Nullable object arguments fall back to the library defaults through ?: whatever the mask
     * says, while Booleans and Ints consult the mask. A defaulted Boolean becomes false, and a
     * defaulted maxLines becomes 1 when singleLine is true and Int.MAX_VALUE otherwise. changed
     * and changed1 are accepted but never forwarded.
     */
    @JvmStatic fun show(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
                        label: ComposableLambda?, placeholder: ComposableLambda?, leadingIcon: ComposableLambda?, supportingText: ComposableLambda?,
                        isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
                        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?, colors: TextFieldColors,
                        composer: Composer, changed: Int, changed1: Int, mask: Int) = composer.callComposable {
        // True when the mask bit at the full parameter list's index is clear, meaning the caller
        // supplied that argument. For example, mask 0x20 sets bit 5, so given(5) is false and
        // textStyle falls back to LocalTextStyle.current.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // The cast only changes the static type, and a null slot passes null, which leaves that
        // slot of the field empty.
        fun slot(lambda: ComposableLambda?) = lambda as (@Composable () -> Unit)?
        OutlinedTextField(value, onValueChange, modifier ?: Modifier, readOnly = given(4) && readOnly,
            textStyle = if (given(5) && textStyle != null) textStyle else LocalTextStyle.current, label = slot(label), placeholder = slot(placeholder),
            leadingIcon = slot(leadingIcon), supportingText = slot(supportingText), isError = given(13) && isError,
            visualTransformation = visualTransformation ?: VisualTransformation.None, keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default, singleLine = given(17) && singleLine,
            maxLines = if (given(18)) maxLines else if (singleLine) 1 else Int.MAX_VALUE, minLines = if (given(19)) minLines else 1,
            interactionSource = interactionSource, shape = RoundedCornerShape(6.dp), colors = colors)
    }

    /**
     * Only capitalization reaches the result; keyboardType, imeAction and mask are ignored, so
     * every other option keeps the KeyboardOptions default.
     */
    @JvmStatic fun keyboardOptions(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int) =
        KeyboardOptions(capitalization = KeyboardCapitalization(capitalization))
}

/** DialogContent branch 2's library types and restart target: not identified in the build's libraries; nothing constructs that branch. */
interface ScaffoldParams
interface ScaffoldState
interface ScaffoldInsets
interface ScaffoldController

object ScaffoldHost {
    /**
     * Always throws UnsupportedOperationException, so composition fails if any caller reaches this
     * host.
     */
    @JvmStatic fun show(params: ScaffoldParams, state: ScaffoldState, insets: ScaffoldInsets, controller: ScaffoldController, content: composables.Composable, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("DialogContent branch 2: library restart not identified")
}
