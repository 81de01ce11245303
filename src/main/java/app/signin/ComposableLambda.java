/*
 * Wraps three composable calls as Function2 callbacks over stored arguments. Each constructor
 * fixes a kind and stores its arguments in the shared first, second and flag fields, and invoke
 * casts them back per kind before calling NavigationActions.RankedEntryRow, z0_2.e or z0_2.g with
 * the composer it receives.
 */
package app.signin;

import app.stats.RankedEntry;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import p0.z0_2;
import v0.b_2;

public final class ComposableLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * Captured at construction; invoke ORs in 1, so 6 becomes 7, and hands the result through
     * b_2.w to the called composable.
     */
    public final int changed;

    /**
     * Kind 0 keeps the entry in first, the Function1 in second and the administrator value in
     * flag.
     */
    public ComposableLambda(RankedEntry entry, boolean administrator, Function1 onOpenProfile, int changed) {
        this.kind = 0;
        this.first = entry;
        this.flag = administrator;
        this.second = onOpenProfile;
        this.changed = changed;
    }

    public ComposableLambda(Modifier modifier, Function0 executor, boolean lowStorage, int changed) {
        this.kind = 1;
        this.first = modifier;
        this.second = executor;
        this.flag = lowStorage;
        this.changed = changed;
    }

    /**
     * Kind 2 stores the ResolvedTextDirection in first and the TextFieldSelectionManager in
     * second, the same slots the default branch casts.
     */
    public ComposableLambda(boolean showBugsDialog, ResolvedTextDirection taskConfig, TextFieldSelectionManager taskRunner, int changed) {
        this.kind = 2;
        this.flag = showBugsDialog;
        this.first = taskConfig;
        this.second = taskRunner;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Any kind other than 0 or 1 takes the default branch, which casts first to ResolvedTextDirection.
        switch (kind) {
            case 0: {
                RankedEntry entry = (RankedEntry) this.first;
                Function1 onOpenProfile = (Function1) this.second;
                // Only the composer argument is used; the second invoke argument is ignored in
                // every branch.
                Composer composer = (Composer) first;
                int content = b_2.w(this.changed | 1);
                NavigationActions.RankedEntryRow(entry, this.flag, onOpenProfile, composer, content);
                break;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                Function0 executor = (Function0) this.second;
                Composer composer = (Composer) first;
                
                int content = b_2.w(this.changed | 1);
                z0_2.e(modifier, executor, this.flag, composer, content);
                break;
            }
            default: {
                boolean showBugsDialog = this.flag;
                ResolvedTextDirection taskConfig = (ResolvedTextDirection) this.first;
                TextFieldSelectionManager taskRunner = (TextFieldSelectionManager) this.second;
                Composer composer = (Composer) first;
                
                int content = b_2.w(this.changed | 1);
                z0_2.g(showBugsDialog, taskConfig, taskRunner, composer, content);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
