package app.signin;

import m1.i_2;
import w7.a_2;

/**
 * Every kind makes the same call f(6). store must be an m1.k_2 or the cast throws.
 */
public final class ClearStateAction implements a_2 {
    public final int kind;
    public final i_2 store;

    public ClearStateAction(i_2 store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                ((m1.k_2) store).f(6);
                break;
            case 1:
                ((m1.k_2) store).f(6);
                break;
            case 2:
                ((m1.k_2) store).f(6);
                break;
            default:
                ((m1.k_2) store).f(6);
                break;
        }
        return j7.y_2.a;
    }
}
