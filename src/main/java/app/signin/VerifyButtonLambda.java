/*
 * Composes a text button labelled "Checking..." while checking is true and "Verify" otherwise,
 * whose click handler is a cached ConditionalAction over onVerify, the shared state and the
 * enabled flag. The handler is rebuilt only when the composer reports one of those keys changed or
 * the slot is empty; checking is not a key because it affects only the label.
 */
package app.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import app.ui.AppTheme;

public final class VerifyButtonLambda implements Function2 {
    public final boolean checking;
    public final boolean enabled;
    public final Function1 onVerify;
    public final MutableState state;

    public VerifyButtonLambda(boolean checking, boolean enabled, Function1 onVerify, MutableState state) {
        this.checking = checking;
        this.enabled = enabled;
        this.onVerify = onVerify;
        this.state = state;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int bits = (Integer) second;
        
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            String label = this.checking ? "Checking..." : "Verify";
            boolean enabled = this.enabled;
            
            Function1 onVerify = this.onVerify;
            
            // Uses | rather than || so all three changed calls run and record their keys on every
            // pass.
            boolean invalid = composer.changed(enabled)
                    | composer.changed(onVerify)
                    | composer.changed(state);
            Object value = composer.rememberedValue();
            
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = new ConditionalAction(1, onVerify, state, enabled);
                composer.updateRememberedValue(value);
            }
            
            // Enabled picks AppTheme.ColorAccent and disabled picks AppTheme.ColorGrey for this
            // argument of textButton; the same flag is also captured by ConditionalAction.
            NavigationActions.textButton(
                    label, null, 
                    (Function0) value, 
                    enabled ? AppTheme.ColorAccent : AppTheme.ColorGrey, 
                    composer, 0, 2
            );
        } else {
            composer.skipToGroupEnd();
        }
        
        return Unit.INSTANCE;
    }
}
