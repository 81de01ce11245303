package app.signin;

import app.ui.AppTheme;
import w7.a_2;

/**
 * Button whose text is "Working..." while busy and idleText otherwise.
 */
public final class StatusMessageContent implements w7.e_2 {
    public final boolean busy;
    public final String idleText;
    public final a_2 onClick;

    public StatusMessageContent(boolean busy, String idleText, a_2 onClick) {
        this.busy = busy;
        this.idleText = idleText;
        this.onClick = onClick;
    }

    @Override
    public final Object d(Object value, Object changed) {
        v0.r_2 composer = (v0.r_2) value;
        int intValue = (Integer) changed;
        if (composer.R(intValue & 1, (intValue & 3) != 2)) {
            boolean busy = this.busy;
            String text = busy ? "Working..." : idleText;
            boolean busyChanged = composer.g(busy);
            a_2 onClickAction = this.onClick;
            boolean changedAny = busyChanged | composer.f(onClickAction);
            Object onClickHandler = composer.O();
            // The handler, ButtonClickAction kind 3, is rebuilt when busy or onClick changes or
            // the slot is empty. Otherwise the stored one is reused.
            if (changedAny || onClickHandler == v0.n_2.a) {
                onClickHandler = new ButtonClickAction(busy, onClickAction, 3);
                composer.j0(onClickHandler);
            }
            NavigationActions.ActionButton(text, null, (a_2) onClickHandler, AppTheme.ColorAccent, composer, 3072, 2);
        } else {
            composer.U();
        }
        return j7.y_2.a;
    }
}
