/*
 * Holds the arguments of one NavigationActions.SettingsItem call and passes them through unchanged
 * when invoked with a Composer, discarding the incoming int.
 */
package app.signin;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SettingsItemContent implements Function2 {
    public final String title;
    public final Function1 onClick;
    public final String subtitle;
    public final boolean checked;
    public final Modifier modifier;
    public final boolean enabled;
    public final int iconRes;
    public final Function0 onLongClick;
    public final int paddingFlags;
    public final int flags;

    /**
     * Arguments are stored in the order given with no null checks, and the Function0 passed as
     * completionAction becomes onLongClick.
     */
    public SettingsItemContent(String str, Function1 onClick, String str2, boolean z, Modifier modifier, boolean z2, int i, Function0 completionAction, int i2, int i3) {
        this.title = str;
        this.onClick = onClick;
        this.subtitle = str2;
        this.checked = z;
        this.modifier = modifier;
        this.enabled = z2;
        this.iconRes = i;
        this.onLongClick = completionAction;
        this.paddingFlags = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Number) obj2).intValue();
        // paddingFlags is OR-ed with 1 into updateChangedFlags and flags is passed as the trailing
        // int, so paddingFlags 0 yields updateChangedFlags(1).
        NavigationActions.SettingsItem(this.title, this.onClick, this.subtitle, this.checked, this.modifier, this.enabled, this.iconRes, this.onLongClick, c, RecomposeScopeImplKt.updateChangedFlags(1 | this.paddingFlags), this.flags);
        return Unit.INSTANCE;
    }
}
