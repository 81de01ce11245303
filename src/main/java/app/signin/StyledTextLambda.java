/*
 * Stores the arguments of one of two card composables so they can be called later as a Function2:
 * kind 0 calls ComponentsKt.OutlinedActionCard and kind 1 calls ComponentsKt.SettingsItemWithIcon.
 * The shared fields change meaning by kind, so each branch reads them in the order its target
 * expects.
 */
package app.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.b_2;

public final class StyledTextLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onClick;
    /**
     * Holds a Modifier for kind 0 and the icon String for kind 1; the branches cast it
     * accordingly.
     */
    public final Object payload;
    /**
     * Kind 1 stores isDebuggable here.
     */
    public final boolean enabled;
    public final ImageVector textStyle;
    /**
     * Set from testTagHash for kind 0 and from iconAlpha for kind 1, and passed in that target's
     * long position.
     */
    public final long duration;
    public final int changed;
    public final int mask;

    public StyledTextLambda(
            String text,
            Function0 onClick,
            Modifier modifier,
            boolean enabled,
            ImageVector textStyle,
            long testTagHash,
            int changed,
            int mask
    ) {
        this.kind = 0;
        this.text = text;
        this.onClick = onClick;
        this.payload = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.duration = testTagHash;
        this.changed = changed;
        this.mask = mask;
    }

    public StyledTextLambda(ImageVector textStyle, String text, Function0 onClick, String icon, long iconAlpha, boolean isDebuggable, int changed, int mask) {
        this.kind = 1;
        this.textStyle = textStyle;
        this.text = text;
        this.onClick = onClick;
        this.payload = icon;
        this.duration = iconAlpha;
        this.enabled = isDebuggable;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Modifier paddedModifier = (Modifier) this.payload;
                Composer composer = (Composer) first;
                
                ((Integer) second).getClass();
                
                // changed | 1 sets the lowest bit, so 4 becomes 5, before b_2.w; mask is passed
                // through unchanged.
                int content = b_2.w(changed | 1);
                ComponentsKt.OutlinedActionCard(
                        text, onClick, paddedModifier, enabled, textStyle, duration, composer, content, mask
                );
                break;
            }
            default: {
                String icon = (String) this.payload;
                Composer composer = (Composer) first;
                
                ((Integer) second).getClass();
                
                int content = b_2.w(changed | 1);
                // Argument order differs from kind 0: textStyle leads, and enabled follows
                // duration.
                ComponentsKt.SettingsItemWithIcon(
                        textStyle, text, onClick, icon, duration, enabled, composer, content, mask
                );
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
