package app.signin;

import v0.m2_2;
import v0.w0_2;
import w7.c_2;

/**
 * Kinds 0 and 1 call the e_2 action with fields, then other, when enabled. Kind 2 runs only when
 * enabled is false.
 */
public final class SubmitFieldsAction implements w7.a_2 {
    public final int kind;
    public final boolean enabled;
    public final j7.e_2 action;
    public final Object other;
    public final w0_2 fields;

    /**
     * Always kind 2, with action and other both taken as c_2.
     */
    public SubmitFieldsAction(boolean enabled, c_2 action, c_2 other, w0_2 fields) {
        this.kind = 2;
        this.enabled = enabled;
        this.action = action;
        this.other = other;
        this.fields = fields;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                w7.e_2 action = (w7.e_2) this.action;
                m2_2 other = (w0_2) this.other;
                if (enabled) {
                    action.d(fields.getValue(), other.getValue());
                }
                return j7.y_2.a;
            }
            case 1: {
                w7.e_2 action = (w7.e_2) this.action;
                m2_2 other = (w0_2) this.other;
                if (enabled) {
                    action.d(fields.getValue(), other.getValue());
                }
                return j7.y_2.a;
            }
            default: {
                c_2 action = (c_2) this.action;
                c_2 other = (c_2) this.other;
                if (!enabled) {
                    m2_2 fields = this.fields;
                    // The result is cast to Boolean, so a null result throws on unboxing. Only
                    // true passes the value to other.
                    if ((Boolean) action.f(fields.getValue())) {
                        other.f(fields.getValue());
                    }
                }
                return j7.y_2.a;
            }
        }
    }

    /**
     * Callers pass 0 or 1; any other kind takes the c_2 branch.
     */
    public SubmitFieldsAction(boolean enabled, w7.e_2 action, w0_2 fields, w0_2 other, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.fields = fields;
        this.other = other;
    }
}
