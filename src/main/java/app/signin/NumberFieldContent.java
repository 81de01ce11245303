/*
 * Holds the arguments of one NavigationActions.NumberField call and replays it when invoked with a
 * Composer, discarding the incoming int.
 */
package app.signin;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class NumberFieldContent implements Function2 {
    public final String label;
    public final Function0 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final int minValue;
    public final int maxValue;

    public NumberFieldContent(String str, Function0 onValueChange, Modifier modifier, boolean z, boolean z2, int i, int i2) {
        this.label = str;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.minValue = i;
        this.maxValue = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Number) obj2).intValue();
        // minValue goes into the changed-flags argument OR-ed with 1, so 4 yields
        // updateChangedFlags(5), while maxValue becomes the trailing int argument.
        NavigationActions.NumberField(this.label, this.onValueChange, this.modifier, this.enabled, this.readOnly, c, RecomposeScopeImplKt.updateChangedFlags(1 | this.minValue), this.maxValue);
        return Unit.INSTANCE;
    }
}
