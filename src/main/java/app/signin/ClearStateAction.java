/*
 * A no-argument callback that holds a FocusManager. SignInNewPhoneContent and
 * ChangePasswordContent each remember one and rebuild it when a different FocusManager instance
 * arrives.
 */
package app.signin;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind makes the same call f(6). store moves the focus (6 is FocusDirection.Down).
 */
public final class ClearStateAction implements Function0 {
    /**
     * kind comes from the constructor's second argument. The sign-in form passes 0 and the
     * password form passes 1.
     */
    public final int kind;
    public final FocusManager store;

    /**
     * Parameters come in the order (store, kind), which is the reverse of the field order. Both
     * values are stored unchanged.
     */
    public ClearStateAction(FocusManager store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                m1.i_2.f(store, 6);
                break;
            case 1:
                m1.i_2.f(store, 6);
                break;
            case 2:
                m1.i_2.f(store, 6);
                break;
            default:
                m1.i_2.f(store, 6);
                break;
        }
        return Unit.INSTANCE;
    }
}
