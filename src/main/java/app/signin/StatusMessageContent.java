/*
 * A Compose content lambda that draws one ActionButton. Its label is "Working..." while busy and
 * idleText otherwise, and its click handler is a remembered ButtonClickAction.
 */
package app.signin;

import app.ui.AppTheme;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusMessageContent implements Function2 {
    public final boolean busy;
    public final String idleText;
    public final Function0 onClick;

    public StatusMessageContent(boolean busy, String idleText, Function0 onClick) {
        this.busy = busy;
        this.idleText = idleText;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        int intValue = (Integer) changed;
        // The body runs only if shouldExecute accepts the low bits of changed. Otherwise the group
        // is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            boolean busy = this.busy;
            String text = busy ? "Working..." : idleText;
            boolean busyChanged = composer.changed(busy);
            Function0 onClickAction = this.onClick;
            // Both changed calls run through the non-short-circuit |. So the handler is rebuilt
            // when busy flips or a different onClick arrives. Example: busy going from false to
            // true stores ButtonClickAction(true, onClick, 3).
            boolean changedAny = busyChanged | composer.changed(onClickAction);
            Object onClickHandler = composer.rememberedValue();
            // The stored handler is also replaced when the slot holds v0.n_2.a.
            if (changedAny || onClickHandler == v0.n_2.a) {
                onClickHandler = new ButtonClickAction(busy, onClickAction, 3);
                composer.updateRememberedValue(onClickHandler);
            }
            // AppTheme.ColorAccent is passed in the fourth position. The label follows busy, as
            // chosen above.
            NavigationActions.ActionButton(text, null, (Function0) onClickHandler, AppTheme.ColorAccent, composer, 3072, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
