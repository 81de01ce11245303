package app.api;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended AuthRepository.refreshDetectors call; context and timestamp survive across
 * suspension points, label records the step reached.
 */
public final class RefreshSessionContinuation extends ContinuationImpl {
    public Context context;
    public long timestamp;
    public Object result;
    public int label;
    public final AuthRepository repository;

    public RefreshSessionContinuation(AuthRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshDetectors(null, this);
    }
}
