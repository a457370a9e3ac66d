/*
 * Continuation state for SongSaveWorker.doWork: when resumed it keeps the result, sets the sign
 * bit of label and calls doWork again with itself.
 */
package app.overlay;

import global.tar.greatsage.service.SongSaveWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SongSaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SongSaveWorker worker;

    public SongSaveContinuation(SongSaveWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
