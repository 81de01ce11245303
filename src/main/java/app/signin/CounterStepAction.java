package app.signin;

import v0.b1_2;
import w7.a_2;

/**
 * Moves the counter by one. Kinds 0–3 and 5 add one; kind 4, negatives and anything above 5
 * subtract one. For example, counter 3 with kind 4 becomes 2.
 */
public final class CounterStepAction implements a_2 {
    public final int kind;
    public final b1_2 counter;

    public CounterStepAction(b1_2 counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                b1_2 counter = this.counter;
                counter.i(counter.h() + 1);
                break;
            case 1:
                counter = this.counter;
                counter.i(counter.h() + 1);
                break;
            case 2:
                counter = this.counter;
                counter.i(counter.h() + 1);
                break;
            case 3:
                counter = this.counter;
                counter.i(counter.h() + 1);
                break;
            case 4:
                counter = this.counter;
                counter.i(counter.h() - 1);
                break;
            case 5:
                counter = this.counter;
                counter.i(counter.h() + 1);
                break;
            default:
                counter = this.counter;
                counter.i(counter.h() - 1);
                break;
        }
        return j7.y_2.a;
    }
}
