package app.signin;

import android.content.Context;

import h8.t_2;
import m1.i_2;
import r0.x2_2;
import v0.w0_2;

/**
 * Each constructor fixes one kind and stores first and second under different types. a() casts
 * them back by kind, so each must come from its matching constructor.
 */
public final class PrepareAction implements w7.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final w0_2 stateA;
    public final w0_2 stateB;
    public final w0_2 stateC;
    public final w0_2 stateD;
    public final t_2 scope;

    public PrepareAction(Context first, x2_2 second, w0_2 stateA, w0_2 stateB, w0_2 stateC, t_2 scope, w0_2 stateD) {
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
    public final Object a() {
        switch (kind) {
            case 0: {
                Context first = (Context) this.first;
                x2_2 second = (x2_2) this.second;
                AuthActionCoroutine authAction = new AuthActionCoroutine(first, second, stateA, stateB, stateC, null, 1);
                // second serves as the coroutine host and also as the snackbar host, and stateB
                // goes to both calls.
                NavigationActions.launchWithSnackbar(scope, stateD, stateB, second, true, authAction);
                break;
            }
            case 1: {
                w0_2 first = (w0_2) this.first;
                x2_2 second = (x2_2) this.second;
                LinkAccountCoroutine linkAccount = new LinkAccountCoroutine(stateA, stateB, stateC, stateD, null);
                // Here first is a w0_2 placed where stateD sits in kind 0.
                NavigationActions.launchWithSnackbar(scope, first, stateB, second, true, linkAccount);
                break;
            }
            default: {
                i_2 first = (i_2) this.first;
                w0_2 second = (w0_2) this.second;
                SuspendAction suspendAction = new SuspendAction(stateA, stateB, null, 1);
                // first is launchTask's first argument and scope its second. Only stateA and
                // stateB reach SuspendAction.
                NavigationActions.launchTask(first, scope, stateC, stateD, second, stateB, suspendAction);
                break;
            }
        }
        return j7.y_2.a;
    }

    /**
     * Parameter order differs from the kind 0 constructor: scope comes first and first comes last.
     */
    public PrepareAction(t_2 scope, x2_2 host, w0_2 stateA, w0_2 stateB, w0_2 stateC, w0_2 stateD, w0_2 first) {
        this.kind = 1;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.scope = scope;
        this.first = first;
        this.second = host;
    }

    public PrepareAction(w0_2 stateA, w0_2 stateB, i_2 first, t_2 scope, w0_2 stateC, w0_2 stateD, w0_2 second) {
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
