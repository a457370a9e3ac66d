/*
 * Wraps a call to the owning view model's fetchState as a two-argument suspend lambda, so it can
 * be launched with a coroutine scope and a continuation. invoke builds a fresh instance bound to
 * the same owner and runs its body once, with Unit as the starting result.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineAction extends SuspendLambda implements Function2 {
    public final SystemViewModel owner;

    public CoroutineAction(SystemViewModel systemViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = systemViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new CoroutineAction(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CoroutineAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before fetchState is reached.
        ResultKt.throwOnFailure(result);
        return this.owner.fetchState();
    }
}
