/*
 * A no-argument submit callback with two modes, set by its constructors. For kinds 0 and 1 it
 * calls a two-argument action with the current values of fields and other, but only when enabled
 * is true. For any other kind, and only when enabled is false, it tests fields' value with a
 * one-argument predicate. When the predicate returns true, it reads fields again and passes that
 * value to other.
 */
package app.signin;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubmitFieldsAction implements Function0 {
    public final int kind;
    public final boolean enabled;
    /**
     * Typing action as kotlin.Function lets one field carry either a Function2 or a Function1.
     * invoke casts it back according to kind.
     */
    public final kotlin.Function action;
    /**
     * other is a MutableState for kinds 0 and 1 and a Function1 for kind 2.
     */
    public final Object other;
    public final MutableState fields;

    /**
     * Always kind 2, with action and other both taken as Function1.
     */
    public SubmitFieldsAction(boolean enabled, Function1 action, Function1 other, MutableState fields) {
        this.kind = 2;
        this.enabled = enabled;
        this.action = action;
        this.other = other;
        this.fields = fields;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function2 action = (Function2) this.action;
                // Example: with fields holding "old", other holding "new" and enabled true, this
                // calls action("old", "new").
                State other = (MutableState) this.other;
                if (enabled) {
                    action.invoke(fields.getValue(), other.getValue());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 action = (Function2) this.action;
                State other = (MutableState) this.other;
                if (enabled) {
                    action.invoke(fields.getValue(), other.getValue());
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 action = (Function1) this.action;
                Function1 other = (Function1) this.other;
                // The predicate's result is unboxed as a Boolean, so a null result throws
                // NullPointerException.
                if (!enabled) {
                    State fields = this.fields;
                    if ((Boolean) action.invoke(fields.getValue())) {
                        // fields is read again here, so other gets the value as it stands now.
                        // That value differs from the tested one only if the predicate changed the
                        // state.
                        other.invoke(fields.getValue());
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Callers pass 0 or 1; any other kind takes the Function1 branch.
     */
    public SubmitFieldsAction(boolean enabled, Function2 action, MutableState fields, MutableState other, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.fields = fields;
        this.other = other;
    }
}
