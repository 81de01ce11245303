package app.signin;

import app.stats.InputChecks;
import e8.h_2;
import h8.t_2;
import j7.y_2;
import m1.i_2;
import v0.w0_2;
import w7.a_2;

/**
 * Click action that starts the auth coroutine only when InputChecks.isValidEmail accepts the
 * current email text. Otherwise it does nothing and still returns unit.
 */
public final class SubmitIfValidAction implements a_2 {
    public final int kind;
    public final w0_2 emailField;
    public final w0_2 passwordField;
    public final w0_2 codeField;
    public final w0_2 confirmField;
    public final w0_2 phoneField;
    public final i_2 scope;
    public final t_2 navigator;
    public final w0_2 stateA;
    public final w0_2 stateB;

    public SubmitIfValidAction(w0_2 emailField, w0_2 passwordField, w0_2 codeField, w0_2 confirmField, w0_2 phoneField, i_2 scope, t_2 navigator, w0_2 stateA, w0_2 stateB, int kind) {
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
    public final Object a() {
        int kind = this.kind;
        y_2 unit = j7.y_2.a;
        // Both branches run the same steps, so kind has no effect on behaviour.
        switch (kind) {
            case 0: {
                h_2 pattern = InputChecks.emailPattern;
                w0_2 emailField = this.emailField;
                // The field value is cast to String, so emailField must hold a String or this
                // throws ClassCastException.
                if (InputChecks.isValidEmail((String) emailField.getValue())) {
                    w0_2 codeState;
                    w0_2 confirmState;
                    // codeField and confirmField go into the coroutine and also into launchTask,
                    // in that order.
                    AuthActionCoroutine authAction = new AuthActionCoroutine(emailField, passwordField, codeState = codeField, confirmState = confirmField, phoneField, null);
                    NavigationActions.launchTask(scope, navigator, stateA, stateB, codeState, confirmState, authAction);
                }
                return unit;
            }
            default: {
                h_2 pattern = InputChecks.emailPattern;
                w0_2 emailField = this.emailField;
                if (InputChecks.isValidEmail((String) emailField.getValue())) {
                    w0_2 codeState;
                    w0_2 confirmState;
                    AuthActionCoroutine authAction = new AuthActionCoroutine(emailField, passwordField, codeState = codeField, confirmState = confirmField, phoneField, null);
                    NavigationActions.launchTask(scope, navigator, stateA, stateB, codeState, confirmState, authAction);
                }
                return unit;
            }
        }
    }
}
