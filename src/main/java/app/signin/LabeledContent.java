/*
 * A Compose content lambda that replays one NavigationActions.SettingRow call with a stored label,
 * enabled flag, click callback and nested content lambda.
 */
package app.signin;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;


public final class LabeledContent implements Function2 {
    public final String label;
    /**
     * content is itself a Compose lambda. SettingRow receives it as an argument, and this class
     * never invokes it.
     */
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 content;

    public LabeledContent(String label, boolean enabled, Function0 onClick, Function2 content, int unused) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // Unboxing changed makes a null or non-Integer argument throw before anything is drawn,
        // though its value is ignored.
        Composer composer = (Composer) value;
        ((Integer) changed).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Fields pass straight through, with flags taken from RecomposeScopeImplKt.updateChangedFlags(1).
        NavigationActions.SettingRow(label, enabled, onClick, content, composer, flags);
        return Unit.INSTANCE;
    }
}
