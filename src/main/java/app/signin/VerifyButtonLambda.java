package app.signin;

import app.ui.AppTheme;
import j7.y_2;
import v0.n_2;
import v0.r_2;
import v0.w0_2;
import w7.a_2;
import w7.c_2;
import w7.e_2;

public final class VerifyButtonLambda implements e_2 {
    public final boolean checking;
    public final boolean enabled;
    public final c_2 onVerify;
    public final w0_2 state;

    public VerifyButtonLambda(boolean checking, boolean enabled, c_2 onVerify, w0_2 state) {
        this.checking = checking;
        this.enabled = enabled;
        this.onVerify = onVerify;
        this.state = state;
    }

    @Override
    public Object d(Object first, Object second) {
        r_2 composer = (r_2) first;
        int bits = (Integer) second;
        
        if (composer.R(bits & 1, (bits & 3) != 2)) {
            // The label follows checking ("Checking..." or "Verify"), and the color follows
            // enabled (accent, otherwise grey).
            String label = this.checking ? "Checking..." : "Verify";
            boolean enabled = this.enabled;
            
            c_2 onVerify = this.onVerify;
            
            // Uses | rather than || so that g and both f calls always run.
            boolean invalid = composer.g(enabled)
                    | composer.f(onVerify)
                    | composer.f(state);
            Object value = composer.O();
            
            if (invalid || value == n_2.a) {
                // Rebuilt when enabled, onVerify or state reported a change, or when O returned
                // n_2.a.
                value = new ConditionalAction(1, onVerify, state, enabled);
                composer.j0(value);
            }
            
            NavigationActions.textButton(
                    label, null, 
                    (a_2) value, 
                    enabled ? AppTheme.ColorAccent : AppTheme.ColorGrey, 
                    composer, 0, 2
            );
        } else {
            composer.U();
        }
        
        return y_2.a;
    }
}
