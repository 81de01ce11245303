/*
 * Holds the resumption state of a suspended SyncWorker.doWork call. result stores the value passed
 * on resume, and label records the step reached.
 */
package app.api;

import com.valvaza.net.SyncWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncWorker worker;

    public SyncWorkerContinuation(SyncWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // doWork receives only this object, so its progress after resuming comes from label,
        // result and the worker alone.
        return this.worker.doWork(this);
    }
}
