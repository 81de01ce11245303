/*
 * Composes a code-sent step: a message naming the email, a code input bound to codeState with a
 * send action, a footnote, an optional error line and a "Send a new code" button. The code-change
 * and send handlers are cached in the composer's remembered slots and rebuilt only when their keys
 * change. resendDisabled sets the enabled flag of both PrimaryButton and SecondaryButton, while
 * isEnabled is only captured by the send action.
 */
package app.signin;

import app.credentials.actions.q_2;
import app.coroutines.SettingsStateSetter;
import app.ui.AppTheme;
import app.ui.TextStyles;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import r0.r3_2;
import v0.n_2;

public final class CodeSentLambda implements Function2 {
    public final String email;
    public final MutableState codeState;
    public final boolean resendDisabled;
    public final boolean isEnabled;
    public final Function1 onSend;
    public final String footnote;
    public final String errorMessage;
    public final Function0 onBack;

    public CodeSentLambda(
            String email,
            MutableState codeState,
            boolean resendDisabled,
            boolean isEnabled,
            Function1 onSend,
            String footnote,
            String errorMessage,
            Function0 onBack
    ) {
        this.email = email;
        this.codeState = codeState;
        this.resendDisabled = resendDisabled;
        this.isEnabled = isEnabled;
        this.onSend = onSend;
        this.footnote = footnote;
        this.errorMessage = errorMessage;
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int bits = (Integer) second;
        
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            String description = q_2.l(
                    "We sent a 6-digit code to ",
                    this.email,
                    ". It can take a minute, and check your spam folder."
            );
            r3_2.b(
                    description, null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    TextStyles.DisplayEmphasis, composer, 0, 12582912, 131070
            );
            
            MutableState codeState = this.codeState;
            // Reading codeState during composition makes this group recompose when the code
            // changes, so PrimaryButton receives the current text.
            String value = (String) codeState.getValue();
            
            boolean codeChanged = composer.changed(codeState);
            Object value2 = composer.rememberedValue();
            
            // The setter is rebuilt when codeState is reported changed or the slot holds n_2.a;
            // otherwise the cached SettingsStateSetter is reused.
            if (codeChanged || value2 == n_2.a) {
                value2 = new SettingsStateSetter(codeState, 3);
                composer.updateRememberedValue(value2);
            }
            
            Function1 onCodeChange = (Function1) value2;
            boolean enabled = !this.resendDisabled;
            Function1 onSend = this.onSend;
            
            boolean enabledChanged = composer.changed(isEnabled);
            // All three changed calls run before the check, since | does not short-circuit and
            // each call records its key in the composer.
            boolean actionChanged = composer.changed(onSend) | composer.changed(codeState);
            Object value3 = composer.rememberedValue();
            
            // ConditionalAction captures onSend, codeState and isEnabled; a new instance replaces
            // the cached one when any of them is reported changed.
            if (enabledChanged | actionChanged || value3 == n_2.a) {
                value3 = new ConditionalAction(0, onSend, codeState, isEnabled);
                composer.updateRememberedValue(value3);
            }
            
            NavigationActions.PrimaryButton(
                    value, onCodeChange, null, enabled, 0,
                    (Function0) value3,
                    composer, 0, 20
            );
            
            NavigationActions.InfoText(this.footnote, composer, 0);
            
            String errorMessage = this.errorMessage;
            // Each branch opens its own replace group with a distinct key, so switching between no
            // error and an error replaces the group's content instead of reusing slots from the
            // other branch.
            if (errorMessage == null) {
                composer.startReplaceGroup(1621930406);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1621930407);
                r3_2.b(
                        errorMessage, null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        r2.AliasesKt.a(TextStyle.Companion, TextStyles.Display, AppTheme.ColorGreen, 0L, null, null, 0L, 0L, null, 16777214),
                        composer, 0, 0, 131070
                );
                composer.endReplaceGroup();
            }
            
            // The resend button invokes onBack and uses the same enabled flag, derived from
            // resendDisabled, as the code input.
            NavigationActions.SecondaryButton(
                    "Send a new code", onBack, null, enabled, 0L, composer, 6
            );
        } else {
            composer.skipToGroupEnd();
        }
        
        return Unit.INSTANCE;
    }
}
