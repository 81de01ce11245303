/*
 * Holds the arguments for one ComponentsKt.ActionButton call and replays them as a Compose content
 * lambda. invoke takes the Composer and the changed value, and passes the stored values on with
 * recomputed flags.
 */
package app.signin;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

/**
 * Forwards every field to ActionButton (the shape the name OutlinedActionCard stood for), with count as the last argument.
 */
public final class ActionButtonContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier style;
    public final boolean enabled;
    public final ImageVector shape;
    /**
     * level is the base for the flags passed to ActionButton. count is a separate int.
     */
    public final int level;
    public final int count;

    public ActionButtonContent(String text, Function0 onClick, Modifier style, boolean enabled, ImageVector shape, int level, int count) {
        this.text = text;
        this.onClick = onClick;
        this.style = style;
        this.enabled = enabled;
        this.shape = shape;
        this.level = level;
        this.count = count;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // value must be the Composer and changed must be an Integer. Unboxing changed throws on
        // null, yet its value plays no part in the call.
        Composer composer = (Composer) value;
        ((Integer) changed).getClass();
        // OR-ing 1 into level sets bit 0 before updateChangedFlags, and level itself is not
        // modified. Example: a level of 6 goes in as 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(level | 1);
        ComponentsKt.ActionButton(text, onClick, style, enabled, shape, composer, flags, count);
        return kotlin.Unit.INSTANCE;
    }
}
