/*
 * A no-argument callback that starts one of three background tasks. Each of its three constructors
 * fixes kind and the types held in the untyped first and second fields. Kind 0 builds an
 * AuthActionCoroutine from a Context and a SnackbarHostState and launches it through
 * launchWithSnackbar. Kind 1 builds a LinkAccountCoroutine and launches it the same way. Kind 2
 * builds a SuspendAction and hands it to launchTask with a FocusManager. kind is set only by the
 * constructors, so the casts in invoke always match what was stored.
 */
package app.signin;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PrepareAction implements Function0 {
    public final int kind;
    /**
     * first holds a Context, a MutableState or a FocusManager, depending on kind. second holds a
     * SnackbarHostState for kinds 0 and 1 and a MutableState for kind 2.
     */
    public final Object first;
    public final Object second;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final CoroutineScope scope;

    public PrepareAction(Context first, SnackbarHostState second, MutableState stateA, MutableState stateB, MutableState stateC, CoroutineScope scope, MutableState stateD) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.scope = scope;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context first = (Context) this.first;
                SnackbarHostState second = (SnackbarHostState) this.second;
                // stateB and the snackbar host go both into the coroutine and to
                // launchWithSnackbar. The trailing 1 is passed as it stands.
                AuthActionCoroutine authAction = new AuthActionCoroutine(first, second, stateA, stateB, stateC, 1);
                NavigationActions.launchWithSnackbar(scope, stateD, stateB, second, true, authAction);
                break;
            }
            case 1: {
                MutableState first = (MutableState) this.first;
                SnackbarHostState second = (SnackbarHostState) this.second;
                // Unlike kind 0, the coroutine gets all four states, including stateD, and no
                // snackbar host.
                LinkAccountCoroutine linkAccount = new LinkAccountCoroutine(stateA, stateB, stateC, stateD);
                // Here first is a MutableState placed where stateD sits in kind 0.
                NavigationActions.launchWithSnackbar(scope, first, stateB, second, true, linkAccount);
                break;
            }
            default: {
                FocusManager first = (FocusManager) this.first;
                MutableState second = (MutableState) this.second;
                SuspendAction suspendAction = new SuspendAction(stateA, stateB, 1);
                // launchTask gets the states in the order stateC, stateD, second, stateB, which
                // differs from the field order. The SuspendAction closes over only stateA and
                // stateB.
                NavigationActions.launchTask(first, scope, stateC, stateD, second, stateB, suspendAction);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Here scope is the first parameter, and the state stored in first is the seventh.
     */
    public PrepareAction(CoroutineScope scope, SnackbarHostState host, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState first) {
        this.kind = 1;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.scope = scope;
        this.first = first;
        this.second = host;
    }

    /**
     * The FocusManager comes third, and the MutableState stored in second comes last.
     */
    public PrepareAction(MutableState stateA, MutableState stateB, FocusManager first, CoroutineScope scope, MutableState stateC, MutableState stateD, MutableState second) {
        this.kind = 2;
        this.stateA = stateA;
        this.stateB = stateB;
        this.first = first;
        this.scope = scope;
        this.stateC = stateC;
        this.stateD = stateD;
        this.second = second;
    }
}
