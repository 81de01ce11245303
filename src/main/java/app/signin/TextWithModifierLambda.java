/*
 * Stores the arguments of ComponentsKt.IconWithText and calls it as a two-argument composable
 * callback, using the composer passed to invoke and ignoring the second argument beyond its
 * Integer cast.
 */
package app.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.b_2;

public final class TextWithModifierLambda implements Function2 {
    public final ImageVector textStyle;
    public final String text;
    public final Modifier modifier;
    public final long duration;
    public final float fraction;
    public final int changed;
    public final int flags;

    public TextWithModifierLambda(
            ImageVector textStyle,
            String text,
            Modifier modifier,
            long duration,
            float fraction,
            int changed,
            int flags
    ) {
        this.textStyle = textStyle;
        this.text = text;
        this.modifier = modifier;
        this.duration = duration;
        this.fraction = fraction;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        
        ((Integer) second).getClass();
        
        // changed | 1 sets the lowest bit, so 2 becomes 3, and the result goes through b_2.w;
        // flags is forwarded as given.
        int content = b_2.w(changed | 1);
        ComponentsKt.IconWithText(
                textStyle, text, modifier, duration, fraction, composer, content, flags
        );
        
        return Unit.INSTANCE;
    }
}
