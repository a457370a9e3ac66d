/*
 * Serves as the resumable frame for SageChatViewModel.uploadAttachment. It stores the value it is
 * resumed with and its state label, then re-enters uploadAttachment with itself as the
 * continuation so the state machine carries on.
 */
package app.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SageChatViewModel this$0;

    public InvokeContinuation(SageChatViewModel sageChatViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sageChatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object uploadResult = this.this$0.uploadAttachment(null, null, this);
        // If the re-entered call suspends again, the marker is passed straight up; otherwise the
        // finished value is boxed as a Result for the caller.
        return uploadResult == CoroutineSingletons.COROUTINE_SUSPENDED ? uploadResult : compat.kotlin.Result.box(uploadResult);
    }
}
