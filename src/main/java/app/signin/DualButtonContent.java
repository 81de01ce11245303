package app.signin;

import w7.a_2;

public final class DualButtonContent implements w7.e_2 {
    public final int kind;
    public final a_2 primary;
    public final a_2 secondary;

    /**
     * The third argument is not stored. Kind 0 draws ConfirmButtons; any other kind draws
     * DismissButtons.
     */
    public DualButtonContent(a_2 primary, a_2 secondary, int unused, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object d(Object value, Object changed) {
        int kind = this.kind;
        v0.r_2 composer = (v0.r_2) value;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0:
                int flags = v0.b_2.w(1);
                NavigationActions.ConfirmButtons(primary, secondary, composer, flags);
                break;
            default:
                flags = v0.b_2.w(1);
                NavigationActions.DismissButtons(primary, secondary, composer, flags);
                break;
        }
        return j7.y_2.a;
    }
}
