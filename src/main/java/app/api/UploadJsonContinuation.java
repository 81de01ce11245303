package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended BackendApi.reportCrash call; savedText keeps a string across suspension,
 * label the step reached.
 */
public final class UploadJsonContinuation extends ContinuationImpl {
    public String savedText;
    public Object result;
    public int label;
    public final BackendApi api;

    public UploadJsonContinuation(BackendApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.api.reportCrash(null, this);
    }
}
