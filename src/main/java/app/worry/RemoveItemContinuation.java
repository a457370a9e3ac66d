/*
 * Resumable frame for WorryScheduler.removeItem. On resume it keeps the delivered result, flags
 * label and calls removeItem again with itself, passing a suspension marker up and boxing any
 * other value.
 */
package app.worry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class RemoveItemContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorryScheduler repo;

    public RemoveItemContinuation(WorryScheduler worryScheduler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repo = worryScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Besides this frame, the re-entered call gets the fixed values null and 0L.
        Object value = this.repo.removeItem(null, 0L, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return compat.kotlin.Result.box(value);
    }
}
