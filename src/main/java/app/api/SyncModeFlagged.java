package app.api;

/**
 * ApiException carrying includeDefaults; the superclass always receives 0 as its int argument.
 */
public final class SyncModeFlagged extends ApiException {
    public final boolean includeDefaults;

    public SyncModeFlagged(String str, boolean includeDefaults) {
        super(str, 0);
        this.includeDefaults = includeDefaults;
    }
}
