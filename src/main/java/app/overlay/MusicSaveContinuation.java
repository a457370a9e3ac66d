/*
 * Suspension frame for MusicSaveWorker.doWork that holds only the step label and the resumed
 * value.
 */
package app.overlay;

import global.tar.greatsage.service.MusicSaveWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MusicSaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MusicSaveWorker worker;

    public MusicSaveContinuation(MusicSaveWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is saved and label's sign bit is set before doWork is re-entered with
        // this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
