/*
 * An ApiException that passes both its message and its int argument straight to the superclass.
 */
package app.api;

public final class SyncModePlain extends ApiException {
    public SyncModePlain(String str, int i) {
        super(str, i);
    }
}
