package app.signin;

import u1.f_2;
import v0.b_2;
import v0.r_2;
import w7.a_2;
import w7.e_2;
import j7.y_2;

/**
 * The two kinds share fields. payload holds a modifier for kind 0 and an icon String for kind 1.
 * duration holds testTagHash or iconAlpha, and enabled holds isDebuggable for kind 1.
 */
public final class StyledTextLambda implements e_2 {
    public final int kind;
    public final String text;
    public final a_2 onClick;
    public final Object payload;
    public final boolean enabled;
    public final f_2 textStyle;
    public final long duration;
    public final int changed;
    public final int mask;

    public StyledTextLambda(
            String text,
            a_2 onClick,
            h1.r_2 modifier,
            boolean enabled,
            f_2 textStyle,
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

    public StyledTextLambda(f_2 textStyle, String text, a_2 onClick, String icon, long iconAlpha, boolean isDebuggable, int changed, int mask) {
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
    public Object d(Object first, Object second) {
        switch (kind) {
            case 0: {
                h1.r_2 paddedModifier = (h1.r_2) this.payload;
                r_2 composer = (r_2) first;
                
                ((Integer) second).getClass();
                
                // changed | 1 turns 4 into 5 and leaves 5 as 5.
                int content = b_2.w(changed | 1);
                ComponentsKt.ActionButton(
                        text, onClick, paddedModifier, enabled, textStyle, duration, composer, content, mask
                );
                break;
            }
            // Every kind other than 0 lands here and casts payload to String.
            default: {
                String icon = (String) this.payload;
                r_2 composer = (r_2) first;
                
                ((Integer) second).getClass();
                
                int content = b_2.w(changed | 1);
                ComponentsKt.SettingsItemWithIcon(
                        textStyle, text, onClick, icon, duration, enabled, composer, content, mask
                );
                break;
            }
        }
        return y_2.a;
    }
}
