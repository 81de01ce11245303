package app.api;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended BackendApi.exportData call; context is kept across suspension, label
 * records the step reached.
 */
public final class GetDeviceIdContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int label;
    public final BackendApi api;

    public GetDeviceIdContinuation(BackendApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.api.exportData(null, this);
    }
}
