/*
 * Draws a password change form as a Compose content lambda: a current-password field, a
 * new-password field, and a message line below them. Each field reads its text from a MutableState
 * and writes back through a SettingsStateSetter. The composer's slot table caches each callback,
 * so a callback is rebuilt only when a value it closes over changes. The current field gets a
 * ClearStateAction built on the FocusManager. The new field gets a SubmitFieldsAction, which hands
 * both texts to content when confirmEnabled is true.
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

public final class ChangePasswordContent implements Function2 {
    public final MutableState currentPassword;
    public final boolean enabled;
    public final FocusManager scope;
    public final MutableState newPassword;
    public final boolean confirmEnabled;
    public final Function2 content;
    public final String label;

    public ChangePasswordContent(MutableState currentPassword, boolean enabled, FocusManager scope, MutableState newPassword, boolean confirmEnabled, Function2 content, String label) {
        this.currentPassword = currentPassword;
        this.enabled = enabled;
        this.scope = scope;
        this.newPassword = newPassword;
        this.confirmEnabled = confirmEnabled;
        this.content = content;
        this.label = label;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        int intValue = (Integer) changed;
        // shouldExecute gets two inputs: whether the low two bits of changed differ from 2, and
        // bit 0 of changed. When it returns false, the else branch skips the whole group.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            MutableState currentPassword = this.currentPassword;
            String currentValue = (String) currentPassword.getValue();
            boolean currentChanged = composer.changed(currentPassword);
            Object currentSetter = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // rememberedValue reads the next slot in sequence, so the remember blocks below must
            // keep this order on every recomposition. A setter is stored on first composition,
            // when the slot holds the empty marker, or when composer.changed reports a new
            // currentPassword.
            if (currentChanged || currentSetter == empty) {
                currentSetter = new SettingsStateSetter(currentPassword, 4);
                composer.updateRememberedValue(currentSetter);
            }
            Function1 onCurrentChange = (Function1) currentSetter;
            boolean notEnabled = !this.enabled;
            FocusManager scope = this.scope;
            // changedInstance compares by identity, so a different FocusManager object replaces
            // the stored ClearStateAction even if it would compare equal.
            boolean scopeChanged = composer.changedInstance(scope);
            Object clearAction = composer.rememberedValue();
            if (scopeChanged || clearAction == empty) {
                clearAction = new ClearStateAction(scope, 1);
                composer.updateRememberedValue(clearAction);
            }
            // The current-password field gets the remembered setter and the ClearStateAction of
            // kind 1 as its Function0. The negated enabled flag and the other literal arguments
            // are passed as they stand.
            NavigationActions.PasswordField(currentValue, onCurrentChange, "Current password", false, null, notEnabled, 6, (Function0) clearAction, composer, 1576320, 16);
            MutableState newPassword = this.newPassword;
            String newValue = (String) newPassword.getValue();
            boolean newChanged = composer.changed(newPassword);
            Object newSetter = composer.rememberedValue();
            if (newChanged || newSetter == empty) {
                newSetter = new SettingsStateSetter(newPassword, 5);
                composer.updateRememberedValue(newSetter);
            }
            Function1 onNewChange = (Function1) newSetter;
            boolean confirmEnabled = this.confirmEnabled;
            boolean confirmChanged = composer.changed(confirmEnabled);
            Function2 content = this.content;
            // The non-short-circuit | makes every changed call run and record its value on each
            // pass. With || a true result would skip the later calls and shift the slots on the
            // next recomposition.
            boolean changedAny = confirmChanged | composer.changed(content) | composer.changed(currentPassword) | composer.changed(newPassword);
            Object submitAction = composer.rememberedValue();
            if (changedAny || submitAction == empty) {
                SubmitFieldsAction submitFieldsAction = new SubmitFieldsAction(confirmEnabled, content, currentPassword, newPassword, 1);
                composer.updateRememberedValue(submitFieldsAction);
                submitAction = submitFieldsAction;
            }
            // The new-password field's Function0 is the SubmitFieldsAction. With confirmEnabled
            // true and the fields holding "old1" and "new2", calling it runs content("old1",
            // "new2").
            NavigationActions.PasswordField(newValue, onNewChange, "New password", true, null, notEnabled, 0, (Function0) submitAction, composer, 3456, 80);
            // label is composed after both fields, so it appears as the last element of this
            // content.
            NavigationActions.MessageText(label, composer, 0);
        } else {
            // Reached when shouldExecute declines. The previous output of this group stays in
            // place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
