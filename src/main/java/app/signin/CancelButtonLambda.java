package app.signin;

import j7.y_2;
import v0.n_2;
import v0.r_2;
import v0.w0_2;
import w7.a_2;
import w7.e_2;

/**
 * Two variants that differ only in the last SettingsCloseAction argument: kind 0 passes 8, and any
 * other kind passes 12.
 */
public final class CancelButtonLambda implements e_2 {
    public final int kind;
    public final w0_2 stateOne;
    public final w0_2 stateTwo;
    public final w0_2 stateThree;

    public CancelButtonLambda(w0_2 stateOne, w0_2 stateTwo, w0_2 stateThree, int stateFlags) {
        this.kind = stateFlags;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
    }

    @Override
    public Object d(Object first, Object second) {
        switch (kind) {
            case 0: {
                r_2 composer = (r_2) first;
                int bits = (Integer) second;
                
                // With bits 2 the second test is false (2 & 3 == 2), while bits 0, 1 or 3 make it
                // true.
                if (composer.R(bits & 1, (bits & 3) != 2)) {
                    // Non-short-circuit | means all three f calls run on every pass, even after
                    // one returns true.
                    boolean invalid = composer.f(stateOne)
                            | composer.f(stateTwo)
                            | composer.f(stateThree);
                    
                    Object value = composer.O();
                    // A new action is built and passed to j0 only when a state check returned true
                    // or O returned n_2.a; otherwise the earlier object is reused.
                    if (invalid || value == n_2.a) {
                        value = new SettingsCloseAction(stateOne, stateTwo, stateThree, 8);
                        composer.j0(value);
                    }
                    
                    NavigationActions.textButton("Cancel", null, (a_2) (c8.c_2) value, 0L, composer, 6, 10);
                } else {
                    composer.U();
                }
                
                return y_2.a;
            }
            default: {
                r_2 composer = (r_2) first;
                int bits = (Integer) second;
                
                if (composer.R(bits & 1, (bits & 3) != 2)) {
                    boolean invalid = composer.f(stateOne)
                            | composer.f(stateTwo)
                            | composer.f(stateThree);
                    
                    Object value = composer.O();
                    if (invalid || value == n_2.a) {
                        value = new SettingsCloseAction(stateOne, stateTwo, stateThree, 12);
                        composer.j0(value);
                    }
                    
                    NavigationActions.textButton("Cancel", null, (a_2) (c8.c_2) value, 0L, composer, 6, 10);
                } else {
                    composer.U();
                }
                
                return y_2.a;
            }
        }
    }
}
