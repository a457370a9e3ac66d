/*
 * Coroutine body that drains the dictation queue, using the accessibility service context held by
 * the SageDictateOverlay it was created for.
 */
package app.overlay;

import android.accessibilityservice.AccessibilityService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceActionRoutine extends SuspendLambda implements Function2 {
    public final SageDictateOverlay this$0;

    public ServiceActionRoutine(SageDictateOverlay dictationController, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dictationController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create returns a new routine bound to the same overlay and the given continuation.
        return new ServiceActionRoutine(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance and runs its body directly with Unit, so the drain happens inside
        // this call.
        ServiceActionRoutine serviceActionRoutine = (ServiceActionRoutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        serviceActionRoutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so in that case the queue is not drained.
        ResultKt.throwOnFailure(obj);
        DictationQueue queue = DictationQueue.INSTANCE;
        AccessibilityService context = this.this$0.context;
        queue.getClass();
        DictationQueue.drainQueue(context);
        return Unit.INSTANCE;
    }
}
