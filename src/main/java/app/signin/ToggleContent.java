/*
 * Replays a toggle setting call from a click callback and a Function1 content, choosing
 * NavigationActions.ToggleSetting for branch 0 and ToggleSettingAlt for any other branch.
 */
package app.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ToggleContent implements Function2 {
    public final int branch;
    public final Function0 onClick;
    public final Function1 content;

    /**
     * branch is taken from the last constructor argument, so callers pass 0 to get ToggleSetting.
     */
    public ToggleContent(Function0 completionAction, Function1 callback, int i, int i2) {
        this.branch = i2;
        this.onClick = completionAction;
        this.content = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int branch = this.branch;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (branch) {
            case 0:
                // Both paths pass updateChangedFlags(1) whatever int invoke received.
                NavigationActions.ToggleSetting(this.onClick, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                NavigationActions.ToggleSettingAlt(this.onClick, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
