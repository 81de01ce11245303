package app.signin;

import app.coroutines.SettingsStateSetter;
import app.ui.TextStyles;
import j7.y_2;
import m1.i_2;
import r0.r3_2;
import v0.r_2;
import v0.w0_2;
import w7.a_2;
import w7.c_2;

/**
 * Body showing the new-phone hint, an email field with a clear action, and a password field. The
 * password field submits through SubmitFieldsAction kind 0, and a message text follows.
 */
public final class SignInNewPhoneContent implements w7.e_2 {
    public final boolean newPhone;
    public final w0_2 emailField;
    public final boolean allowEmpty;
    public final i_2 scope;
    public final w0_2 passwordField;
    public final boolean enabled;
    public final w7.e_2 content;
    public final String email;

    public SignInNewPhoneContent(boolean newPhone, w0_2 emailField, boolean allowEmpty, i_2 scope, w0_2 passwordField, boolean enabled, w7.e_2 content, String email) {
        this.newPhone = newPhone;
        this.emailField = emailField;
        this.allowEmpty = allowEmpty;
        this.scope = scope;
        this.passwordField = passwordField;
        this.enabled = enabled;
        this.content = content;
        this.email = email;
    }

    @Override
    public final Object d(Object value, Object changed) {
        r_2 composer = (r_2) value;
        int intValue = (Integer) changed;
        // Bit 0 and bits 0–1 of changed feed composer.R. When it returns false the whole body is
        // skipped through composer.U.
        if (composer.R(intValue & 1, (intValue & 3) != 2)) {
            // Only newPhone adds the sentence about the emailed 6-digit code.
            r3_2.b(newPhone ? "Sign in with this email and password on a new phone. We'll email you a 6-digit code to confirm the address."
                            : "Sign in with this email and password on a new phone.", null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    TextStyles.hint, composer, 0, 12582912, 131070);
            w0_2 emailField = this.emailField;
            String emailValue = (String) emailField.getValue();
            boolean emailChanged = composer.f(emailField);
            Object emailSetter = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            // A new setter is built only when composer.f reports emailField changed or the slot
            // still holds the empty marker. Otherwise the stored one is reused.
            if (emailChanged || emailSetter == empty) {
                emailSetter = new SettingsStateSetter(emailField, 1);
                composer.j0(emailSetter);
            }
            c_2 onEmailChange = (c_2) emailSetter;
            // Both fields get the inverse of allowEmpty.
            boolean notEmpty = !this.allowEmpty;
            i_2 scope = this.scope;
            boolean scopeChanged = composer.h(scope);
            Object clearAction = composer.O();
            if (scopeChanged || clearAction == empty) {
                clearAction = new ClearStateAction(scope, 0);
                composer.j0(clearAction);
            }
            NavigationActions.EmailField(emailValue, onEmailChange, null, notEmpty, 0, (a_2) clearAction, composer, 0, 20);
            w0_2 passwordField = this.passwordField;
            String passwordValue = (String) passwordField.getValue();
            boolean passwordChanged = composer.f(passwordField);
            Object passwordSetter = composer.O();
            if (passwordChanged || passwordSetter == empty) {
                passwordSetter = new SettingsStateSetter(passwordField, 2);
                composer.j0(passwordSetter);
            }
            c_2 onPasswordChange = (c_2) passwordSetter;
            boolean enabled = this.enabled;
            boolean enabledChanged = composer.g(enabled);
            w7.e_2 content = this.content;
            // Non-short-circuit | makes all four checks run on every pass.
            boolean changedAny = enabledChanged | composer.f(content) | composer.f(emailField) | composer.f(passwordField);
            Object submitAction = composer.O();
            if (changedAny || submitAction == empty) {
                // Kind 0 calls content with the email value, then the password value, only while
                // enabled is true.
                SubmitFieldsAction submitFieldsAction = new SubmitFieldsAction(enabled, content, emailField, passwordField, 0);
                composer.j0(submitFieldsAction);
                submitAction = submitFieldsAction;
            }
            NavigationActions.PasswordField(passwordValue, onPasswordChange, "Password", true, null, notEmpty, 0, (a_2) submitAction, composer, 3456, 80);
            NavigationActions.MessageText(email, composer, 0);
        } else {
            composer.U();
        }
        return y_2.a;
    }
}
