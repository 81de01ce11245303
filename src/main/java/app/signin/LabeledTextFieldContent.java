/*
 * Composes a labelled text field: the label goes to r0.r3_2.b with TextStyles.DisplayEmphasis
 * inside its own replace group, then a full-width TextFieldHost field shows the string held in the
 * MutableState. Edits reach onChange through a remembered DispatchFunction that also holds that
 * state, and optional hint and supporting-text slots are ComposableLambda values built from
 * TextLambda through d1.l_2.d. When the Composer allows skipping, the whole body is skipped.
 */
package app.signin;

import app.credentials.actions.DispatchFunction;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.ui.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.TextFieldHost;

public final class LabeledTextFieldContent implements Function2 {
    public final String label;
    public final String hint;
    public final boolean enabled;
    public final MutableState state;
    public final Function1 onChange;
    public final String supportingText;

    public LabeledTextFieldContent(String str, String str2, boolean z, MutableState mutableState, Function1 callback, String str3) {
        this.label = str;
        this.hint = str2;
        this.enabled = z;
        this.state = mutableState;
        this.onChange = callback;
        this.supportingText = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A value of 2 in the low two bits of the changed mask is the no-change case; only then
        // may shouldExecute return false, and the else branch then skips to the group end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Each startReplaceGroup must be paired with endReplaceGroup before the next group opens.
            // Otherwise later slots shift between recompositions.
            composer.startReplaceGroup(-781761890);
            r0.r3_2.b(this.label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TextStyles.DisplayEmphasis, composer, 0, 12582912, 131070);
            composer.endReplaceGroup();
            State nullableValue = this.state;
            String value = (String) nullableValue.getValue();
            String str = this.hint;
            // z records whether a hint exists and is passed to the field next to the hint slot, so
            // a null hint yields both a null slot and false.
            boolean z = str != null;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            TextFieldColors fieldColors = NavigationActions.fieldColors(composer);
            // The first keyboard-option argument is 1 when enabled is true and 2 otherwise.
            KeyboardOptions textFieldConfig = TextFieldHost.keyboardOptions(this.enabled ? 1 : 2, 0, 0, 126);
            ComposableLambda composableLambda;
            // The hint slot is only composed when a hint is present.
            if (str == null) {
                // Distinct keys for the empty and filled branches let the composer replace the
                // group when a hint appears or disappears, instead of reusing slots laid out for
                // the other branch.
                composer.startReplaceGroup(-781314654);
                composer.endReplaceGroup();
                composableLambda = null;
            } else {
                composer.startReplaceGroup(-781314653);
                composableLambda = d1.l_2.d(-417038078, new TextLambda(str, 4, (byte) 0), composer);
                composer.endReplaceGroup();
            }
            // The remembered handler is rebuilt only when the state or onChange changed, or on
            // first composition when the slot is still empty; otherwise the same instance is
            // reused.
            boolean changed = composer.changed(nullableValue) | composer.changed(this.onChange);
            Object nextSlot = composer.rememberedValue();
            if (changed || nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = new DispatchFunction(7, this.onChange, nullableValue);
                composer.updateRememberedValue(nextSlot);
            }
            // The supporting-text slot is built on every pass, even when supportingText is null.
            TextFieldHost.show(value, (Function1) nextSlot, fillWidth, false, null, null, d1.l_2.d(64181637, new TextLambda(this.supportingText, 5, (byte) 0), composer), null, composableLambda, z, null, textFieldConfig, null, true, 0, 0, null, fieldColors, composer, 12583296, 12582912, 4018040);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
