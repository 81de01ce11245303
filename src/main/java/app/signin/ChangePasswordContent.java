package app.signin;

import app.coroutines.SettingsStateSetter;
import j7.y_2;
import m1.i_2;
import v0.r_2;
import v0.w0_2;
import w7.a_2;
import w7.c_2;

/**
 * Body with a current-password field that has a clear action, and a new-password field submitting
 * through SubmitFieldsAction kind 1. A label text follows.
 */
public final class ChangePasswordContent implements w7.e_2 {
    public final w0_2 currentPassword;
    public final boolean enabled;
    public final i_2 scope;
    public final w0_2 newPassword;
    public final boolean confirmEnabled;
    public final w7.e_2 content;
    public final String label;

    public ChangePasswordContent(w0_2 currentPassword, boolean enabled, i_2 scope, w0_2 newPassword, boolean confirmEnabled, w7.e_2 content, String label) {
        this.currentPassword = currentPassword;
        this.enabled = enabled;
        this.scope = scope;
        this.newPassword = newPassword;
        this.confirmEnabled = confirmEnabled;
        this.content = content;
        this.label = label;
    }

    @Override
    public final Object d(Object value, Object changed) {
        r_2 composer = (r_2) value;
        int intValue = (Integer) changed;
        if (composer.R(intValue & 1, (intValue & 3) != 2)) {
            w0_2 currentPassword = this.currentPassword;
            String currentValue = (String) currentPassword.getValue();
            boolean currentChanged = composer.f(currentPassword);
            Object currentSetter = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            if (currentChanged || currentSetter == empty) {
                currentSetter = new SettingsStateSetter(currentPassword, 4);
                composer.j0(currentSetter);
            }
            c_2 onCurrentChange = (c_2) currentSetter;
            // Both password fields get the inverse of enabled.
            boolean notEnabled = !this.enabled;
            i_2 scope = this.scope;
            boolean scopeChanged = composer.h(scope);
            Object clearAction = composer.O();
            if (scopeChanged || clearAction == empty) {
                // Every ClearStateAction kind makes the same call, so 1 behaves like 0.
                clearAction = new ClearStateAction(scope, 1);
                composer.j0(clearAction);
            }
            // The current field passes false and 6, where the new field passes true and 0.
            NavigationActions.PasswordField(currentValue, onCurrentChange, "Current password", false, null, notEnabled, 6, (a_2) clearAction, composer, 1576320, 16);
            w0_2 newPassword = this.newPassword;
            String newValue = (String) newPassword.getValue();
            boolean newChanged = composer.f(newPassword);
            Object newSetter = composer.O();
            if (newChanged || newSetter == empty) {
                newSetter = new SettingsStateSetter(newPassword, 5);
                composer.j0(newSetter);
            }
            c_2 onNewChange = (c_2) newSetter;
            boolean confirmEnabled = this.confirmEnabled;
            boolean confirmChanged = composer.g(confirmEnabled);
            w7.e_2 content = this.content;
            // Non-short-circuit | makes all four checks run on every pass.
            boolean changedAny = confirmChanged | composer.f(content) | composer.f(currentPassword) | composer.f(newPassword);
            Object submitAction = composer.O();
            if (changedAny || submitAction == empty) {
                // Kind 1 calls content with the current value, then the new value, only while
                // confirmEnabled is true.
                SubmitFieldsAction submitFieldsAction = new SubmitFieldsAction(confirmEnabled, content, currentPassword, newPassword, 1);
                composer.j0(submitFieldsAction);
                submitAction = submitFieldsAction;
            }
            NavigationActions.PasswordField(newValue, onNewChange, "New password", true, null, notEnabled, 0, (a_2) submitAction, composer, 3456, 80);
            NavigationActions.MessageText(label, composer, 0);
        } else {
            composer.U();
        }
        return y_2.a;
    }
}
