/*
 * Resumes a suspended RefreshRequest.refresh call by storing the resumed value, marking label, and
 * calling refresh again with this continuation.
 */
package app.widget;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RefreshRequest this$0;

    public ResumeContinuation(RefreshRequest refreshRequest, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = refreshRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in so the state number in the low bits stays intact next to a flag
        // that refresh can test.
        this.label |= Integer.MIN_VALUE;
        this.this$0.refresh(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
