package app.signin;

public final class ProgressContent implements w7.e_2 {
    public final long seed;
    public final h1.r_2 style;
    public final d1.f_2 spacing;
    public final int size;
    public final int padding;

    public ProgressContent(long seed, h1.r_2 style, d1.f_2 spacing, int size, int padding) {
        this.seed = seed;
        this.style = style;
        this.spacing = spacing;
        this.size = size;
        this.padding = padding;
    }

    @Override
    public final Object d(Object value, Object changed) {
        v0.r_2 composer = (v0.r_2) value;
        ((Integer) changed).getClass();
        // size is ORed with 1 first, so 0 becomes 1. padding is passed as the last argument.
        int flags = v0.b_2.w(size | 1);
        ComponentsKt.SurfaceCard(seed, style, spacing, composer, flags, padding);
        return j7.y_2.a;
    }
}
