package app.work;

public final class FailureState extends r5.f_2 {
    public final Throwable cause;

    public FailureState(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        // A null cause throws here. A missing message prints as null.
        return "FAILURE (" + cause.getMessage() + ")";
    }
}
