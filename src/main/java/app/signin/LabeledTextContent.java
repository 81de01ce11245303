package app.signin;

import w7.a_2;

/**
 * Forwards every field to OutlinedActionCard, with count as the last argument.
 */
public final class LabeledTextContent implements w7.e_2 {
    public final String text;
    public final a_2 onClick;
    public final h1.r_2 style;
    public final boolean enabled;
    public final u1.f_2 shape;
    public final int level;
    public final int count;

    public LabeledTextContent(String text, w7.a_2 onClick, h1.r_2 style, boolean enabled, u1.f_2 shape, int level, int count) {
        this.text = text;
        this.onClick = onClick;
        this.style = style;
        this.enabled = enabled;
        this.shape = shape;
        this.level = level;
        this.count = count;
    }

    @Override
    public final Object d(Object value, Object changed) {
        v0.r_2 composer = (v0.r_2) value;
        ((Integer) changed).getClass();
        // level is ORed with 1 first, so 6 becomes 7 and 7 stays 7.
        int flags = v0.b_2.w(level | 1);
        ComponentsKt.OutlinedActionCard(text, onClick, style, enabled, shape, composer, flags, count);
        return j7.y_2.a;
    }
}
