/*
 * Replays one of three composable calls from a long value and one Object argument: branch 0 a
 * section title given a string, branch 1 a settings card given a Function2, and any other branch a
 * progress dialog given a FloatProducer. The incoming int is discarded.
 */
package app.signin;

import androidx.compose.material3.internal.FloatProducer;
import cards.SettingsCard;
import dialogs.ProgressDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScreenActionContent implements Function2 {
    public final int branch;
    public final long value;
    public final Object action;

    /**
     * This constructor fixes branch 1, the settings card path.
     */
    public ScreenActionContent(long j, Function2 function2, int i) {
        this.branch = 1;
        this.value = j;
        this.action = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer c = (Composer) obj;
                ((Number) obj2).intValue();
                // The title branch passes updateChangedFlags(7), while the other two pass
                // updateChangedFlags(1).
                NavigationActions.SectionTitle((String) this.action, this.value, c, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 1:
                Composer c2 = (Composer) obj;
                ((Number) obj2).intValue();
                SettingsCard.show(this.value, (Function2) this.action, c2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Composer c3 = (Composer) obj;
                ((Number) obj2).intValue();
                ProgressDialog.show((FloatProducer) this.action, this.value, c3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Here the caller chooses branch through the last argument, and obj must have the type that
     * branch casts action to.
     */
    public ScreenActionContent(Object obj, long j, int i, int i2) {
        this.branch = i2;
        this.action = obj;
        this.value = j;
    }
}
