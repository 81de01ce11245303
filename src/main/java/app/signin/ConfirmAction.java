package app.signin;

import h8.t_2;
import r0.x2_2;
import v0.w0_2;

/**
 * Builds AccountActions with the same kind number, where any kind other than 0 or 1 maps to 2. It
 * then launches it with launchWithSnackbar, passing stateD, stateB, host and true.
 */
public final class ConfirmAction implements w7.a_2 {
    public final int kind;
    public final x2_2 host;
    public final w0_2 stateA;
    public final w0_2 stateB;
    public final w0_2 stateC;
    public final t_2 scope;
    public final w0_2 stateD;

    public ConfirmAction(x2_2 host, w0_2 stateA, w0_2 stateB, w0_2 stateC, t_2 scope, w0_2 stateD, int kind) {
        this.kind = kind;
        this.host = host;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.scope = scope;
        this.stateD = stateD;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                AccountActions accountAction = new AccountActions(host, stateA, stateB, stateC, null, 0);
                NavigationActions.launchWithSnackbar(scope, stateD, stateB, host, true, accountAction);
                break;
            case 1:
                accountAction = new AccountActions(host, stateA, stateB, stateC, null, 1);
                NavigationActions.launchWithSnackbar(scope, stateD, stateB, host, true, accountAction);
                break;
            default:
                accountAction = new AccountActions(host, stateA, stateB, stateC, null, 2);
                NavigationActions.launchWithSnackbar(scope, stateD, stateB, host, true, accountAction);
                break;
        }
        return j7.y_2.a;
    }
}
