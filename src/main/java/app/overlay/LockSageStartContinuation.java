/*
 * Suspension frame for LockSageActivity.finishAfterDelay. It keeps the activity, an owner field,
 * the step label and the value delivered on resume.
 */
package app.overlay;

import global.tar.greatsage.service.LockSageActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LockSageStartContinuation extends ContinuationImpl {
    public final LockSageActivity activity;
    public int label;
    public LockSageActivity owner;
    public Object result;

    public LockSageStartContinuation(LockSageActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resumption saves the value, sets label's sign bit, and re-enters finishAfterDelay with a
        // zero delay and this frame.
        this.label |= Integer.MIN_VALUE;
        LockSageLauncher companion = LockSageActivity.Companion;
        return this.activity.finishAfterDelay(0L, this);
    }
}
