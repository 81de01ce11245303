package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended BackendApi.attachEmail call; savedText keeps a string across suspension,
 * label records the step reached.
 */
public final class ResetPasswordContinuation extends ContinuationImpl {
    public String savedText;
    public Object result;
    public int label;
    public final BackendApi api;

    public ResetPasswordContinuation(BackendApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.api.attachEmail(null, null, this);
    }
}
