/*
 * A no-argument callback that starts an account operation. invoke builds an AccountActions
 * coroutine from host and stateA to stateC, then passes it to NavigationActions.launchWithSnackbar
 * together with scope, stateD, stateB, host and true. kind picks the AccountActions variant: 0 and
 * 1 pass through, and any other value becomes 2.
 */
package app.signin;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SnackbarHostState;


public final class ConfirmAction implements Function0 {
    public final int kind;
    public final SnackbarHostState host;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final CoroutineScope scope;
    public final MutableState stateD;

    public ConfirmAction(SnackbarHostState host, MutableState stateA, MutableState stateB, MutableState stateC, CoroutineScope scope, MutableState stateD, int kind) {
        this.kind = kind;
        this.host = host;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.scope = scope;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke() {
        // Example: a ConfirmAction built with kind 7 takes the default branch, so it launches
        // AccountActions with 2, just as kind 2 would.
        switch (kind) {
            case 0:
                AccountActions accountAction = new AccountActions(host, stateA, stateB, stateC, 0);
                // stateB and host each go both into the coroutine and to launchWithSnackbar, so
                // the two share those same objects.
                NavigationActions.launchWithSnackbar(scope, stateD, stateB, host, true, accountAction);
                break;
            case 1:
                accountAction = new AccountActions(host, stateA, stateB, stateC, 1);
                NavigationActions.launchWithSnackbar(scope, stateD, stateB, host, true, accountAction);
                break;
            default:
                accountAction = new AccountActions(host, stateA, stateB, stateC, 2);
                NavigationActions.launchWithSnackbar(scope, stateD, stateB, host, true, accountAction);
                break;
        }
        return Unit.INSTANCE;
    }
}
