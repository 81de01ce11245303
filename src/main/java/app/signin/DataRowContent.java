package app.signin;

public final class DataRowContent implements w7.e_2 {
    public final int mode;
    public final long timeMillis;
    public final h1.r_2 range;
    public final int limit;

    /**
     * The last constructor argument is not stored.
     */
    public DataRowContent(int mode, long timeMillis, h1.r_2 range, int limit, int unused) {
        this.mode = mode;
        this.timeMillis = timeMillis;
        this.range = range;
        this.limit = limit;
    }

    @Override
    public final Object d(Object value, Object changed) {
        v0.r_2 composer = (v0.r_2) value;
        ((Integer) changed).getClass();
        int flags = v0.b_2.w(1);
        ComponentsKt.ValueBadge(mode, timeMillis, range, limit, composer, flags);
        return j7.y_2.a;
    }
}
