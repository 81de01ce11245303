/*
 * Holds a text, a click callback, a modifier, an enabled flag and a long value, and on invoke
 * passes them to NavigationActions.StatusCard with updateChangedFlags(7), discarding the incoming
 * int.
 */
package app.signin;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TimestampContent implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * The long value is forwarded as the fifth argument without any conversion.
     */
    public final long timeMillis;

    public TimestampContent(String str, Function0 onClick, Modifier modifier, boolean z, long j, int i) {
        this.text = str;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = z;
        this.timeMillis = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Number) obj2).intValue();
        NavigationActions.StatusCard(this.text, this.onClick, this.modifier, this.enabled, this.timeMillis, c, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
