/*
 * Replays a section header call from a title and a modifier: branch 0 calls
 * NavigationActions.SectionHeaderRow and any other branch ComponentsKt.SectionHeader, both with
 * the same arguments.
 */
package app.signin;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TitleContent implements Function2 {
    public final int branch;
    public final String title;
    public final Modifier modifier;
    public final int flagsA;
    public final int flagsB;

    public TitleContent(String str, Modifier modifier, int i, int i2, int i3) {
        this.branch = i3;
        this.title = str;
        this.modifier = modifier;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int branch = this.branch;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (branch) {
            case 0:
                // flagsA is OR-ed with 1 into updateChangedFlags and flagsB is passed as the
                // trailing int, so flagsA 2 gives updateChangedFlags(3).
                NavigationActions.SectionHeaderRow(this.title, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.flagsA), this.flagsB);
                break;
            default:
                ComponentsKt.SectionHeader(this.title, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.flagsA), this.flagsB);
                break;
        }
        return Unit.INSTANCE;
    }
}
