/*
 * Saved frame for the suspending LockSageActivity.runVoiceLock. The L$, I$ and F$ fields keep its
 * locals across suspension points, label records where it stopped, and result carries the value it
 * is resumed with.
 */
package app.overlay;

import global.tar.greatsage.data.SageRepository;
import global.tar.greatsage.service.LockSageActivity;

import app.voice.SimilarityCalculator;
import app.voice.VoicePrintStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LockSageActivityContinuation extends ContinuationImpl {
    public LockSageActivity L$0;
    public VoicePrintStore L$1;
    public SimilarityCalculator L$2;
    public SageRepository L$3;
    public kotlin.jvm.internal.Ref.IntRef L$4;
    public float[] L$5;
    public int I$0;
    public float F$0;
    public Object result;
    public int label;
    public final LockSageActivity this$0;

    public LockSageActivityContinuation(LockSageActivity lockSageActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = lockSageActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as the resume of an existing frame, following the
        // Kotlin coroutine convention, while the lower bits still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return LockSageActivity.runVoiceLock(this.this$0, this);
    }
}
