/*
 * Continuation for MusicImportWorker.doWork. On resume it stores the result it received and calls
 * doWork again with itself, so doWork can continue from the state kept in result and label.
 */
package app.overlay;

import global.tar.greatsage.service.MusicImportWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MusicImportWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MusicImportWorker this$0;

    public MusicImportWorkerContinuation(MusicImportWorker musicImportWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = musicImportWorker;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label as a resume, following Kotlin's coroutine state-machine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
