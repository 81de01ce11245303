/*
 * A no-argument callback that submits a form only when the email text passes
 * InputChecks.isValidEmail. It then builds an AuthActionCoroutine from the email, password, code,
 * confirm and phone states. It starts the coroutine with NavigationActions.launchTask, passing the
 * FocusManager, the CoroutineScope, stateA, stateB, and the code and confirm states. Both switch
 * branches do the same, so kind does not change the outcome.
 */
package app.signin;

import app.stats.InputChecks;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitIfValidAction implements Function0 {
    public final int kind;
    public final MutableState emailField;
    public final MutableState passwordField;
    public final MutableState codeField;
    public final MutableState confirmField;
    public final MutableState phoneField;
    /**
     * scope holds the FocusManager and navigator holds the CoroutineScope. Both go to launchTask
     * in that order.
     */
    public final FocusManager scope;
    public final CoroutineScope navigator;
    public final MutableState stateA;
    public final MutableState stateB;

    public SubmitIfValidAction(MutableState emailField, MutableState passwordField, MutableState codeField, MutableState confirmField, MutableState phoneField, FocusManager scope, CoroutineScope navigator, MutableState stateA, MutableState stateB, int kind) {
        this.kind = kind;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.codeField = codeField;
        this.confirmField = confirmField;
        this.phoneField = phoneField;
        this.scope = scope;
        this.navigator = navigator;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Regex pattern = InputChecks.INSTANCE.getEmailPattern();
                MutableState emailField = this.emailField;
                // The email value is cast to String before the check. Example: if isValidEmail
                // rejects the current text, invoke returns Unit and launchTask is never called.
                if (InputChecks.INSTANCE.isValidEmail((String) emailField.getValue())) {
                    MutableState codeState;
                    MutableState confirmState;
                    // The assignments inside the argument list put codeField and confirmField into
                    // locals. The same two states then go both into the coroutine and into
                    // launchTask's last two state positions.
                    AuthActionCoroutine authAction = new AuthActionCoroutine(emailField, passwordField, codeState = codeField, confirmState = confirmField, phoneField);
                    // The coroutine is the last argument. passwordField and phoneField reach only
                    // the coroutine, not launchTask.
                    NavigationActions.launchTask(scope, navigator, stateA, stateB, codeState, confirmState, authAction);
                }
                return unit;
            }
            default: {
                Regex pattern = InputChecks.INSTANCE.getEmailPattern();
                MutableState emailField = this.emailField;
                if (InputChecks.INSTANCE.isValidEmail((String) emailField.getValue())) {
                    MutableState codeState;
                    MutableState confirmState;
                    AuthActionCoroutine authAction = new AuthActionCoroutine(emailField, passwordField, codeState = codeField, confirmState = confirmField, phoneField);
                    NavigationActions.launchTask(scope, navigator, stateA, stateB, codeState, confirmState, authAction);
                }
                return unit;
            }
        }
    }
}
