/*
 * Holds an integer state and names it in toString.
 */
package app.work;

public final class ProgressState { // Operation.State.IN_PROGRESS/SUCCESS; State cannot be extended outside androidx.work
    public final int state;

    public ProgressState(int state) {
        this.state = state;
    }

    @Override
    public final String toString() {
        // 0 prints IN_PROGRESS, and every other value, such as 1 or -1, prints SUCCESS.
        switch (state) {
            case 0:
                return "IN_PROGRESS";
            default:
                return "SUCCESS";
        }
    }
}
