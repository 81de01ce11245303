package app.signin;

import app.work.LoadingIndicator;
import j7.y_2;
import v0.b_2;
import v0.r_2;
import w7.e_2;

public final class ModifierLambda implements e_2 {
    public final int kind;
    public final h1.r_2 modifier;

    /**
     * The second argument is not stored, and kind comes from content.
     */
    public ModifierLambda(h1.r_2 modifier, int unusedChanged, int content) {
        this.kind = content;
        this.modifier = modifier;
    }

    @Override
    public Object d(Object composer, Object changed) {
        int kind = this.kind;
        r_2 compose = (r_2) composer;
        
        ((Integer) changed).intValue();
        
        switch (kind) {
            case 0: {
                // Kind 0 passes 7 to b_2.w, and every other kind passes 1.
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
        return y_2.a;
    }
}
