package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended BackendApi.linkGoogle call; savedApi keeps a BackendApi reference
 * across suspension, label the step reached.
 */
public final class LinkGoogleAccountContinuation extends ContinuationImpl {
    public BackendApi savedApi;
    public Object result;
    public int label;
    public final BackendApi api;

    public LinkGoogleAccountContinuation(BackendApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.api.linkGoogle(null, this);
    }
}
