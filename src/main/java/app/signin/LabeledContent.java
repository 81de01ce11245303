package app.signin;

import w7.a_2;

public final class LabeledContent implements w7.e_2 {
    public final String label;
    public final boolean enabled;
    public final a_2 onClick;
    public final w7.e_2 content;

    /**
     * The last constructor argument is not stored.
     */
    public LabeledContent(String label, boolean enabled, a_2 onClick, w7.e_2 content, int unused) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object d(Object value, Object changed) {
        v0.r_2 composer = (v0.r_2) value;
        ((Integer) changed).getClass();
        int flags = v0.b_2.w(1);
        // Fields pass straight through, with flags taken from v0.b_2.w(1).
        NavigationActions.SettingRow(label, enabled, onClick, content, composer, flags);
        return j7.y_2.a;
    }
}
