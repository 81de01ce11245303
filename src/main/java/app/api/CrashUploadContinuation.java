/*
 * Holds the resumption state of a suspended CrashUploadWorker.doWork call. iterator and file keep
 * the iteration position and the current file across suspension, and invokeSuspend hands this
 * object back to doWork.
 */
package app.api;

import com.valvaza.net.CrashUploadWorker;

import java.io.File;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CrashUploadContinuation extends ContinuationImpl {
    public Iterator iterator;
    public File file;
    public Object result;
    public int label;
    public final CrashUploadWorker worker;

    public CrashUploadContinuation(CrashUploadWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // doWork receives only this object, so anything it needs after resuming must sit in these
        // fields or in the worker.
        return this.worker.doWork(this);
    }
}
