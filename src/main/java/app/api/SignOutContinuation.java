package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended BackendApi.unlinkGoogle call; response keeps the Json value across suspension
 * points.
 */
public final class SignOutContinuation extends ContinuationImpl {
    public kotlinx.serialization.json.Json response;
    public Object result;
    public int label;
    public final BackendApi api;

    public SignOutContinuation(BackendApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.api.unlinkGoogle(this);
    }
}
