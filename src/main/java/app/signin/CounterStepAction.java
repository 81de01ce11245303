/*
 * A no-argument callback that steps a MutableIntState by one. Kinds 0, 1, 2, 3 and 5 add one,
 * while kind 4 and any other value subtract one.
 */
package app.signin;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterStepAction implements Function0 {
    public final int kind;
    public final MutableIntState counter;

    public CounterStepAction(MutableIntState counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        // Each branch reads the int and then writes the result back. Example: with the counter at
        // 3, kind 4 leaves 2 and kind 5 leaves 4. Java int arithmetic wraps on overflow.
        switch (kind) {
            case 0:
                MutableIntState counter = this.counter;
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            case 1:
                counter = this.counter;
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            case 2:
                counter = this.counter;
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            case 3:
                counter = this.counter;
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            case 4:
                counter = this.counter;
                // Kind 4 is the only listed kind that decrements. The default branch does the
                // same, so an unlisted kind such as 9 also lowers the counter.
                counter.setIntValue(counter.getIntValue() - 1);
                break;
            case 5:
                counter = this.counter;
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            default:
                counter = this.counter;
                counter.setIntValue(counter.getIntValue() - 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
