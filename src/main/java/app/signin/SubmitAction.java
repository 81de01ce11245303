package app.signin;

import h8.t_2;
import m1.i_2;
import v0.w0_2;
import w7.c_2;

/**
 * Launches AuthActionCoroutine via launchTask only while enabled is true. When it is false the
 * click returns unit with no effect.
 */
public final class SubmitAction implements w7.a_2 {
    public final int kind;
    public final boolean enabled;
    public final c_2 action;
    public final w0_2 stateA;
    public final w0_2 stateB;
    public final w0_2 stateC;
    public final i_2 scope;
    public final t_2 navigator;
    public final w0_2 stateD;
    public final w0_2 stateE;
    public final w0_2 stateF;
    public final w0_2 stateG;

    public SubmitAction(boolean enabled, c_2 action, w0_2 stateA, w0_2 stateB, w0_2 stateC, i_2 scope, t_2 navigator, w0_2 stateD, w0_2 stateE, w0_2 stateF, w0_2 stateG, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.scope = scope;
        this.navigator = navigator;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
    }

    @Override
    public final Object a() {
        // Both branches are identical, so kind does not change behaviour.
        switch (kind) {
            case 0:
                if (enabled) {
                    AuthActionCoroutine authAction = new AuthActionCoroutine(action, stateA, stateB, stateC, null);
                    // stateA–stateC go to the coroutine, while stateD–stateG go to launchTask.
                    NavigationActions.launchTask(scope, navigator, stateD, stateE, stateF, stateG, authAction);
                }
                return j7.y_2.a;
            default:
                if (enabled) {
                    AuthActionCoroutine authAction = new AuthActionCoroutine(action, stateA, stateB, stateC, null);
                    NavigationActions.launchTask(scope, navigator, stateD, stateE, stateF, stateG, authAction);
                }
                return j7.y_2.a;
        }
    }
}
