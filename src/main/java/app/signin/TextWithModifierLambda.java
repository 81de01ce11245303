package app.signin;

import j7.y_2;
import u1.f_2;
import v0.b_2;
import v0.r_2;
import w7.e_2;

/**
 * Passes every stored field on to IconWithText, with changed given its low bit.
 */
public final class TextWithModifierLambda implements e_2 {
    public final f_2 textStyle;
    public final String text;
    public final h1.r_2 modifier;
    public final long duration;
    public final float fraction;
    public final int changed;
    public final int flags;

    public TextWithModifierLambda(
            f_2 textStyle,
            String text,
            h1.r_2 modifier,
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
    public Object d(Object first, Object second) {
        r_2 composer = (r_2) first;
        
        ((Integer) second).getClass();
        
        // For example, changed 0 becomes 1 before b_2.w.
        int content = b_2.w(changed | 1);
        ComponentsKt.IconWithText(
                textStyle, text, modifier, duration, fraction, composer, content, flags
        );
        
        return y_2.a;
    }
}
