/*
 * Draws an email-and-password form as a Compose content lambda: a caption, an email field, a
 * password field, and a message line. newPhone chooses between two fixed captions. Both fields
 * read MutableState text and write back through SettingsStateSetter callbacks kept in the
 * composer's slot table. The email field's Function0 is a ClearStateAction. The password field's
 * Function0 is a SubmitFieldsAction, which passes the email and password text to content when
 * enabled is true.
 */
package app.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusManager;

import app.coroutines.SettingsStateSetter;
import app.ui.TextStyles;
import r0.r3_2;

public final class SignInNewPhoneContent implements Function2 {
    public final boolean newPhone;
    public final MutableState emailField;
    public final boolean allowEmpty;
    public final FocusManager scope;
    public final MutableState passwordField;
    public final boolean enabled;
    public final Function2 content;
    public final String email;

    public SignInNewPhoneContent(boolean newPhone, MutableState emailField, boolean allowEmpty, FocusManager scope, MutableState passwordField, boolean enabled, Function2 content, String email) {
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
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        int intValue = (Integer) changed;
        // shouldExecute weighs whether the low two bits of changed differ from 2, together with
        // bit 0. When it returns false, the group is skipped as a whole.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Example: with newPhone false, only the first sentence of the longer caption is
            // shown. The trailing numeric arguments are passed as they stand.
            r3_2.b(newPhone ? "Sign in with this email and password on a new phone. We'll email you a 6-digit code to confirm the address."
                            : "Sign in with this email and password on a new phone.", null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    TextStyles.Caption, composer, 0, 12582912, 131070);
            MutableState emailField = this.emailField;
            String emailValue = (String) emailField.getValue();
            boolean emailChanged = composer.changed(emailField);
            Object emailSetter = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new setter is built only when composer.changed reports emailField changed or the slot
            // still holds the empty marker. Otherwise the stored one is reused.
            if (emailChanged || emailSetter == empty) {
                emailSetter = new SettingsStateSetter(emailField, 1);
                composer.updateRememberedValue(emailSetter);
            }
            Function1 onEmailChange = (Function1) emailSetter;
            // allowEmpty is negated once, and the same value goes to both fields, so both get true
            // when allowEmpty is false.
            boolean notEmpty = !this.allowEmpty;
            FocusManager scope = this.scope;
            // changedInstance compares the FocusManager by identity. A replaced instance gets a
            // fresh ClearStateAction of kind 0.
            boolean scopeChanged = composer.changedInstance(scope);
            Object clearAction = composer.rememberedValue();
            if (scopeChanged || clearAction == empty) {
                clearAction = new ClearStateAction(scope, 0);
                composer.updateRememberedValue(clearAction);
            }
            // EmailField receives the remembered setter and the ClearStateAction as its Function0.
            NavigationActions.EmailField(emailValue, onEmailChange, null, notEmpty, 0, (Function0) clearAction, composer, 0, 20);
            MutableState passwordField = this.passwordField;
            String passwordValue = (String) passwordField.getValue();
            boolean passwordChanged = composer.changed(passwordField);
            Object passwordSetter = composer.rememberedValue();
            // The password setter uses SettingsStateSetter kind 2, unlike the email setter's kind
            // 1. It takes the next slot, so the remember blocks here must keep their order across
            // recompositions.
            if (passwordChanged || passwordSetter == empty) {
                passwordSetter = new SettingsStateSetter(passwordField, 2);
                composer.updateRememberedValue(passwordSetter);
            }
            Function1 onPasswordChange = (Function1) passwordSetter;
            boolean enabled = this.enabled;
            boolean enabledChanged = composer.changed(enabled);
            Function2 content = this.content;
            // The non-short-circuit | runs every changed call on each pass so each records its
            // value. The submit action is rebuilt when enabled, content or either field state
            // differs.
            boolean changedAny = enabledChanged | composer.changed(content) | composer.changed(emailField) | composer.changed(passwordField);
            Object submitAction = composer.rememberedValue();
            if (changedAny || submitAction == empty) {
                SubmitFieldsAction submitFieldsAction = new SubmitFieldsAction(enabled, content, emailField, passwordField, 0);
                composer.updateRememberedValue(submitFieldsAction);
                // Example: with enabled true and the fields holding "a1" and "pw", invoking this
                // action calls content("a1", "pw"). With enabled false it does nothing.
                submitAction = submitFieldsAction;
            }
            NavigationActions.PasswordField(passwordValue, onPasswordChange, "Password", true, null, notEmpty, 0, (Function0) submitAction, composer, 3456, 80);
            // The email string is drawn as the message line beneath the password field.
            NavigationActions.MessageText(email, composer, 0);
        } else {
            // Taken when shouldExecute declines. The group's earlier output stays on screen.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
