/*
 * A no-argument callback that acts only when enabled is true. It then builds an
 * AuthActionCoroutine from action and stateA to stateC, and passes it to
 * NavigationActions.launchTask with the FocusManager, the CoroutineScope and stateD to stateG.
 * When enabled is false it returns Unit without launching. Kind 0 and every other kind run the
 * same steps, so kind does not change the outcome.
 */
package app.signin;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;


public final class SubmitAction implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Function1 action;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final FocusManager scope;
    /**
     * navigator holds the CoroutineScope and scope holds the FocusManager. launchTask gets scope
     * first.
     */
    public final CoroutineScope navigator;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;

    /**
     * The twelve parameters follow the field order, with kind last.
     */
    public SubmitAction(boolean enabled, Function1 action, MutableState stateA, MutableState stateB, MutableState stateC, FocusManager scope, CoroutineScope navigator, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, int kind) {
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
    public final Object invoke() {
        switch (kind) {
            case 0:
                // enabled is the value captured at construction. A later change in the caller's
                // flag takes effect only through a new SubmitAction.
                if (enabled) {
                    AuthActionCoroutine authAction = new AuthActionCoroutine(action, stateA, stateB, stateC);
                    // The coroutine is the last argument, after the six other values in the order
                    // scope, navigator, stateD, stateE, stateF, stateG.
                    NavigationActions.launchTask(scope, navigator, stateD, stateE, stateF, stateG, authAction);
                }
                return Unit.INSTANCE;
            default:
                if (enabled) {
                    AuthActionCoroutine authAction = new AuthActionCoroutine(action, stateA, stateB, stateC);
                    NavigationActions.launchTask(scope, navigator, stateD, stateE, stateF, stateG, authAction);
                }
                return Unit.INSTANCE;
        }
    }
}
