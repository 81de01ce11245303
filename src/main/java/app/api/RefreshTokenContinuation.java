package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended BackendApi.logoutAll call; result holds the resumed value, label the
 * step reached.
 */
public final class RefreshTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BackendApi api;

    public RefreshTokenContinuation(BackendApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.api.logoutAll(this);
    }
}
