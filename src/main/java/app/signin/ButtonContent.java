/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer.
 * Branches 0 and 1 both call NavigationActions.ActionRow with the stored int and Function0, and
 * any other branch calls ComponentsKt.ListDivider with the stored Modifier and int. The incoming
 * int argument is read and discarded, and each path passes updateChangedFlags(1) in its place.
 */
package app.signin;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Composable body for an action row or a list divider. Which one is shown depends on
 * branch.
 */
public final class ButtonContent implements Function2 {
    public final int branch;
    public final int flags;
    public final Object action;

    /**
     * This constructor fixes branch at 2, so invoke always takes the ListDivider path and the
     * action field holds a Modifier.
     */
    public ButtonContent(Modifier modifier, int i, int i2) {
        this.branch = 2;
        this.action = modifier;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int branch = this.branch;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (branch) {
            case 0:
                NavigationActions.ActionRow(this.flags, (Function0) this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                NavigationActions.ActionRow(this.flags, (Function0) this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ComponentsKt.ListDivider((Modifier) this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Here branch comes from the last argument: 0 or 1 selects ActionRow, so callers of this form
     * pass one of those values.
     */
    public ButtonContent(int i, Function0 completionAction, int i2, int i3) {
        this.branch = i3;
        this.flags = i;
        this.action = completionAction;
    }
}
