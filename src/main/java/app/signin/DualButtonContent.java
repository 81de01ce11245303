/*
 * A Compose content lambda that draws a pair of buttons from two callbacks. Kind 0 draws
 * NavigationActions.ConfirmButtons and any other kind draws DismissButtons, each getting primary
 * first and secondary second.
 */
package app.signin;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;

public final class DualButtonContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Function0 primary;
    public final Function0 secondary;

    /**
     * kind comes from the fourth argument, not the third. Example: new DualButtonContent(a, b, 0,
     * 1) draws DismissButtons.
     */
    public DualButtonContent(Function0 primary, Function0 secondary, int unused, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0:
                // Both branches pass updateChangedFlags(1), whatever changed held.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                NavigationActions.ConfirmButtons(primary, secondary, composer, flags);
                break;
            default:
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                NavigationActions.DismissButtons(primary, secondary, composer, flags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
