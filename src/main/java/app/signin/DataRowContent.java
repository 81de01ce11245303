/*
 * A Compose content lambda that replays one ComponentsKt.ValueBadge call with its stored mode,
 * time, modifier and limit.
 */
package app.signin;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DataRowContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final long timeMillis;
    public final androidx.compose.ui.Modifier range;
    public final int limit;

    public DataRowContent(int mode, long timeMillis, androidx.compose.ui.Modifier range, int limit, int unused) {
        this.mode = mode;
        this.timeMillis = timeMillis;
        this.range = range;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // changed is only unboxed, so a null or non-Integer value throws before the badge is
        // drawn.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // No incoming flags are stored here, so the flags are always updateChangedFlags(1), with
        // no bits beyond bit 0.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ComponentsKt.ValueBadge(mode, timeMillis, range, limit, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
