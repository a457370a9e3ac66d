/*
 * Resumes a suspended call to UsageLimits.finishHarnessAttempt: the result delivered on resumption
 * is stored in value and the call is made again with this continuation.
 */
package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DictationContinuation extends ContinuationImpl {
    public DictationContinuation(UsageLimits limits, ContinuationImpl continuation) {
        super(continuation);
        this.limits = limits;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= 0x80000000;
        // The call receives this object as its continuation, so it can read value and label on
        // re-entry.
        Object objFinishHarnessAttempt = this.limits.finishHarnessAttempt(null, this);
        // The suspension marker is passed through unchanged so the caller suspends too; any other
        // result is boxed as a Result before being returned.
        return objFinishHarnessAttempt == CoroutineSingletons.COROUTINE_SUSPENDED ? objFinishHarnessAttempt : compat.kotlin.Result.box(objFinishHarnessAttempt);
    }

    public Object value;
    public int label;
    public final UsageLimits limits;
}
