/*
 * Adapts a stored Modifier into a two-argument composable callback that shows
 * ComponentsKt.ShimmerPlaceholder for kind 0 and LoadingIndicator for any other kind.
 */
package app.signin;

import app.work.LoadingIndicator;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.b_2;

public final class ModifierLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;

    /**
     * The middle argument is not stored; only the modifier and the kind are kept.
     */
    public ModifierLambda(Modifier modifier, int unusedChanged, int content) {
        this.kind = content;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer compose = (Composer) composer;
        
        ((Integer) changed).intValue();
        
        // Neither branch uses the incoming changed value; each passes a fixed number, 7 or 1,
        // through b_2.w instead.
        switch (kind) {
            case 0: {
                int content = b_2.w(7);
                ComponentsKt.ShimmerPlaceholder(modifier, compose, content);
                break;
            }
            default: {
                int content = b_2.w(1);
                LoadingIndicator.show(modifier, compose, content);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
