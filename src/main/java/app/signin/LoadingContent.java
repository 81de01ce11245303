/*
 * Composes a button whose label and colour follow the busy flag and the current input. Its click
 * handler is a remembered SubmitFieldsAction rebuilt when any of its four inputs changes. onClick
 * serves twice: as an input of that handler and as a predicate called on the state's current
 * string to choose the colour, which the incoming changed mask can skip entirely.
 */
package app.signin;

import app.ui.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class LoadingContent implements Function2 {
    public final boolean enabled;
    public final String message;
    public final Function1 onClick;
    public final MutableState state;
    public final Function1 onRetry;

    public LoadingContent(boolean z, String str, Function1 callback, MutableState mutableState, Function1 callback2) {
        this.enabled = z;
        this.message = str;
        this.onClick = callback;
        this.state = mutableState;
        this.onRetry = callback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (c.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            boolean z = this.enabled;
            // While enabled is true the label is fixed to "Working...", otherwise the stored
            // message is shown.
            String str = z ? "Working..." : this.message;
            boolean changed = c.changed(z) | c.changed(this.onClick);
            MutableState mutableState = this.state;
            boolean changed2 = changed | c.changed(mutableState);
            Function1 callback = this.onRetry;
            boolean changed3 = changed2 | c.changed(callback);
            Object nextSlot = c.rememberedValue();
            // Recreated on first composition, when the slot is empty, or when any of enabled,
            // onClick, state or onRetry changed, so an unchanged set of inputs keeps the same
            // handler instance.
            if (changed3 || nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = new SubmitFieldsAction(z, this.onClick, callback, mutableState);
                c.updateRememberedValue(nextSlot);
            }
            // The accent colour is used only while idle and while the current input is accepted.
            NavigationActions.LoadingButton(str, null, (Function0) nextSlot, ((Boolean) this.onClick.invoke((String) mutableState.getValue())).booleanValue() && !z ? AppTheme.ColorAccent : AppTheme.ColorGrey, c, 0, 2);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
