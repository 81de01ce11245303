/*
 * Replays a settings text field call from captured arguments, choosing between
 * NavigationActions.SettingsTextField and SettingsTextFieldOutlined by branch. Both receive
 * exactly the same arguments in the same order, so only the called composable differs between the
 * two paths.
 */
package app.signin;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextInputContent implements Function2 {
    public final String text;
    /**
     * colors holds a Function1 and typography a Modifier; they go to the field as its second and
     * third arguments.
     */
    public final Function1 colors;
    public final Modifier typography;
    public final boolean enabled;
    public final int maxLines;
    /**
     * textStyle holds a Function0, forwarded as the sixth argument.
     */
    public final Function0 textStyle;
    public final int modifierFlags;
    public final int paddingFlags;
    // Selects the filled (0) or outlined (other) text field.
    public final int branch;

    public TextInputContent(String text, Function1 colors, Modifier typography, boolean enabled, int maxLines, Function0 textStyle, int modifierFlags, int paddingFlags, int branch) {
        this.branch = branch;
        this.text = text;
        this.colors = colors;
        this.typography = typography;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.modifierFlags = modifierFlags;
        this.paddingFlags = paddingFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer c = (Composer) obj;
                ((Number) obj2).intValue();
                // modifierFlags is OR-ed with 1 into updateChangedFlags, so 6 becomes 7, and
                // paddingFlags is the trailing int; the incoming int is discarded.
                NavigationActions.SettingsTextField(this.text, this.colors, this.typography, this.enabled, this.maxLines, this.textStyle, c, RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1), this.paddingFlags);
                break;
            default:
                Composer c2 = (Composer) obj;
                ((Number) obj2).intValue();
                NavigationActions.SettingsTextFieldOutlined(this.text, this.colors, this.typography, this.enabled, this.maxLines, this.textStyle, c2, RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1), this.paddingFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
