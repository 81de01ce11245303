/*
 * A Compose content lambda that replays one ComponentsKt.SurfaceCard call with a stored long,
 * Modifier and ComposableLambda.
 */
package app.signin;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressContent implements kotlin.jvm.functions.Function2 {
    public final long seed;
    public final androidx.compose.ui.Modifier style;
    /**
     * spacing is handed to SurfaceCard as composable content, and this class never invokes it.
     */
    public final androidx.compose.runtime.internal.ComposableLambda spacing;
    public final int size;
    public final int padding;

    public ProgressContent(long seed, androidx.compose.ui.Modifier style, androidx.compose.runtime.internal.ComposableLambda spacing, int size, int padding) {
        this.seed = seed;
        this.style = style;
        this.spacing = spacing;
        this.size = size;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // size is OR-ed with 1 and used as the base for updateChangedFlags, while padding goes
        // last. Example: size 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(size | 1);
        ComponentsKt.SurfaceCard(seed, style, spacing, composer, flags, padding);
        return kotlin.Unit.INSTANCE;
    }
}
