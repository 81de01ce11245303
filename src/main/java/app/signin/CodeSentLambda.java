package app.signin;

import app.credentials.actions.q_2;
import app.coroutines.SettingsStateSetter;
import app.ui.AppTheme;
import app.ui.TextStyles;
import j7.y_2;
import r0.r3_2;
import r2.p0_2;
import v0.n_2;
import v0.r_2;
import v0.w0_2;
import w7.a_2;
import w7.c_2;
import w7.e_2;

/**
 * Draws the description, a PrimaryButton bound to codeState, the footnote, optional error text and
 * a SecondaryButton.
 */
public final class CodeSentLambda implements e_2 {
    public final String email;
    public final w0_2 codeState;
    public final boolean resendDisabled;
    public final boolean isEnabled;
    public final c_2 onSend;
    public final String footnote;
    public final String errorMessage;
    public final a_2 onBack;

    public CodeSentLambda(
            String email,
            w0_2 codeState,
            boolean resendDisabled,
            boolean isEnabled,
            c_2 onSend,
            String footnote,
            String errorMessage,
            a_2 onBack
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
    public Object d(Object first, Object second) {
        r_2 composer = (r_2) first;
        int bits = (Integer) second;
        
        if (composer.R(bits & 1, (bits & 3) != 2)) {
            String description = q_2.l(
                    "We sent a 6-digit code to ",
                    this.email,
                    ". It can take a minute, and check your spam folder."
            );
            r3_2.b(
                    description, null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    TextStyles.DisplayEmphasis, composer, 0, 12582912, 131070
            );
            
            w0_2 codeState = this.codeState;
            String value = (String) codeState.getValue();
            
            boolean codeChanged = composer.f(codeState);
            Object value2 = composer.O();
            
            // The SettingsStateSetter is rebuilt only when f on codeState returns true or O
            // returned n_2.a.
            if (codeChanged || value2 == n_2.a) {
                value2 = new SettingsStateSetter(codeState, 3);
                composer.j0(value2);
            }
            
            c_2 onCodeChange = (c_2) value2;
            // enabled is the negation of resendDisabled and gates both buttons. isEnabled only
            // goes into ConditionalAction.
            boolean enabled = !this.resendDisabled;
            c_2 onSend = this.onSend;
            
            boolean enabledChanged = composer.g(isEnabled);
            // Using | keeps the g call and both f calls running on every pass.
            boolean actionChanged = composer.f(onSend) | composer.f(codeState);
            Object value3 = composer.O();
            
            if (enabledChanged | actionChanged || value3 == n_2.a) {
                value3 = new ConditionalAction(0, onSend, codeState, isEnabled);
                composer.j0(value3);
            }
            
            NavigationActions.PrimaryButton(
                    value, onCodeChange, null, enabled, 0,
                    (a_2) value3,
                    composer, 0, 20
            );
            
            NavigationActions.InfoText(this.footnote, composer, 0);
            
            String errorMessage = this.errorMessage;
            // Each branch passes its own key to Z and ends with p(false), so the calls stay paired
            // whether or not errorMessage is null. A null message draws nothing.
            if (errorMessage == null) {
                composer.Z(1621930406);
                composer.p(false);
            } else {
                composer.Z(1621930407);
                r3_2.b(
                        errorMessage, null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        p0_2.a(TextStyles.Display, AppTheme.ColorGreen, 0L, null, null, 0L, 0L, null, 16777214),
                        composer, 0, 0, 131070
                );
                composer.p(false);
            }
            
            NavigationActions.SecondaryButton(
                    "Send a new code", onBack, null, enabled, 0L, composer, 6
            );
        } else {
            composer.U();
        }
        
        return y_2.a;
    }
}
