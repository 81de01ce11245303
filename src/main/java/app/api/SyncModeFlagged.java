package app.api;

/**
 * ApiException for a failed connection; timedOut tells a timeout from being offline. The
 * superclass always receives 0 as its int argument.
 */
public final class SyncModeFlagged extends ApiException {
    public final boolean timedOut;

    public SyncModeFlagged(String str, boolean timedOut) {
        super(str, 0);
        this.timedOut = timedOut;
    }
}
