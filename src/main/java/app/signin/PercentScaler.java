/*
 * Maps an integer through one of four integer scalings chosen by branch, or in branch 4 runs a
 * snapshot step and returns Unit.
 */
package app.signin;

import com.valvaza.ui.MainActivity;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PercentScaler implements Function1 {
    public final int factor;
    public final int branch;

    public PercentScaler(int i, int i2) {
        this.branch = i2;
        this.factor = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                int intValue = ((Number) obj).intValue();
                int i = MainActivity.stableFlags;
                // Integer division truncates before the multiply: with factor 3, an input of 37
                // gives (37 / 10) * 3 = 9.
                return Integer.valueOf((intValue / 10) * this.factor);
            case 1:
                int intValue2 = ((Number) obj).intValue();
                int i2 = MainActivity.stableFlags;
                // Negating first and then truncating toward zero mirrors case 0: with factor 3, 37
                // gives (-37 / 10) * 3 = -9.
                return Integer.valueOf(((-intValue2) / 10) * this.factor);
            case 2:
                // Same pattern with a divisor of 4: with factor 2, an input of 10 gives (10 / 4) *
                // 2 = 4.
                return Integer.valueOf((((Number) obj).intValue() / 4) * this.factor);
            case 3:
                return Integer.valueOf(((-((Number) obj).intValue()) / 4) * this.factor);
            default:
                Object result = obj;
                // Re-enters the current session without its update observer, then restores it.
                Snapshot session = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 callback = session != null ? session.getReadObserver() : null;
                Snapshot.Companion.restoreNonObservable(session, Snapshot.Companion.makeCurrentNonObservable(session), callback);
                result.getClass();
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor fixes branch 4, the snapshot path; only the int is stored, as factor.
     */
    public PercentScaler(Density density, int i) {
        this.branch = 4;
        this.factor = i;
    }
}
