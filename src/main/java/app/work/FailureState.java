package app.work;

public final class FailureState { // Operation.State.FAILURE; State cannot be extended outside androidx.work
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
