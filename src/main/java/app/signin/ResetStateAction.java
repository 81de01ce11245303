/*
 * Writes MainTab values into two shared MutableState holders when run, with branch choosing what
 * is written. Branches 0 and 5 copy stateA's tab into stateB, branches 1 to 4 set fixed pairs, and
 * any other branch clears both to null, so both holders can contain null afterwards.
 */
package app.signin;

import com.valvaza.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

// Moves the current and previous tab states to the pair of screens chosen by branch.
public final class ResetStateAction implements Function0 {
    public final int branch;
    public final MutableState stateA;
    public final MutableState stateB;

    public ResetStateAction(MutableState mutableState, MutableState mutableState2, int branch) {
        this.branch = branch;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        MutableState mutableState = this.stateA;
        MutableState mutableState2 = this.stateB;
        switch (branch) {
            case 0:
                int i = MainActivity.stableFlags;
                // The tab is read from stateA when the action runs, not when it was built, so it
                // copies whatever tab is current at that moment.
                mutableState2.setValue((MainTab) mutableState.getValue());
                break;
            case 1:
                int i2 = MainActivity.stableFlags;
                // Fixed pairs: case 1 writes TODAY and DISCLOSURE, cases 2 and 3 both put SIGNIN
                // into stateB and differ only in stateA, and case 4 writes SETTINGS and
                // DISCLOSURE.
                mutableState.setValue(MainTab.TODAY);
                mutableState2.setValue(MainTab.DISCLOSURE);
                break;
            case 2:
                int i3 = MainActivity.stableFlags;
                mutableState.setValue(MainTab.FRIENDS);
                mutableState2.setValue(MainTab.SIGNIN);
                break;
            case 3:
                int i4 = MainActivity.stableFlags;
                mutableState.setValue(MainTab.SETTINGS);
                mutableState2.setValue(MainTab.SIGNIN);
                break;
            case 4:
                int i5 = MainActivity.stableFlags;
                mutableState.setValue(MainTab.SETTINGS);
                mutableState2.setValue(MainTab.DISCLOSURE);
                break;
            case 5:
                int i6 = MainActivity.stableFlags;
                mutableState2.setValue((MainTab) mutableState.getValue());
                break;
            default:
                mutableState.setValue(null);
                mutableState2.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
