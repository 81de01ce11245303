package app.work;

public final class ProgressState extends r5.f_2 {
    public final int state;

    public ProgressState(int state) {
        this.state = state;
    }

    @Override
    public final String toString() {
        // Only 0 reads as IN_PROGRESS. Any other value, negative included, reads as SUCCESS.
        switch (state) {
            case 0:
                return "IN_PROGRESS";
            default:
                return "SUCCESS";
        }
    }
}
