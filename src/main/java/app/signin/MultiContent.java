/*
 * Bundles the arguments of one of three drawing calls and replays it as a Compose content lambda.
 * The first constructor takes kind from its caller, while the second always builds the icon form.
 * invoke casts the untyped value fields back to the types that the chosen call expects, and
 * recomputes the flags from the stored ones.
 */
package app.signin;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * kind chooses what to draw, and value/value2 are cast to suit it. Kind 0 takes String and Modifier,
 * kind 1 takes String and a () -> Any? function, and any other kind takes ImageVector and Modifier. A mismatched pair
 * throws ClassCastException.
 */
public final class MultiContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final Object value;
    public final Object value2;
    /**
     * timestamp goes to every target in the same position, right after the modifier or callback.
     */
    public final long timestamp;
    public final int flags;
    public final int index;

    /**
     * value is typed String here, so this constructor fits only kinds 0 and 1. Any other kind
     * reaches the ImageVector cast in invoke.
     */
    public MultiContent(String text, String value, Object value2, long timestamp, int flags, int index, int kind) {
        this.kind = kind;
        this.text = text;
        this.value = value;
        this.value2 = value2;
        this.timestamp = timestamp;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0: {
                String value = (String) this.value;
                Modifier value2 = (Modifier) this.value2;
                // OR-ing 1 into the stored flags sets bit 0 and keeps the other bits. Example:
                // stored flags of 6 reach updateChangedFlags as 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // index is the last argument in every branch, after the recomputed flags.
                ComponentsKt.LabeledValue(text, value, value2, timestamp, composer, flags, index);
                break;
            }
            case 1: {
                String value = (String) this.value;
                kotlin.jvm.functions.Function0 value2 = (kotlin.jvm.functions.Function0) this.value2;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NavigationActions.ActionButton(text, value, value2, timestamp, composer, flags, index);
                break;
            }
            default: {
                ImageVector value = (ImageVector) this.value;
                Modifier value2 = (Modifier) this.value2;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The icon branch puts the ImageVector ahead of text, so its argument order
                // differs from the other two branches.
                r0.t0_2.b(value, text, value2, timestamp, composer, flags, index);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Always kind 2, with value as an ImageVector.
     */
    public MultiContent(ImageVector value, String text, Modifier value2, long timestamp, int flags, int index) {
        this.kind = 2;
        this.value = value;
        this.text = text;
        this.value2 = value2;
        this.timestamp = timestamp;
        this.flags = flags;
        this.index = index;
    }
}
