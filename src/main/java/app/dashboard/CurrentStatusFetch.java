/*
 * Coroutine body that asks SageViewModel3 for its grid body and returns that value as the lambda's
 * result. It has no suspension points, so one call to invokeSuspend runs it to the end.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CurrentStatusFetch extends SuspendLambda implements Function2 {
    public final /* synthetic */ SageViewModel3 this$0;

    public CurrentStatusFetch(SageViewModel3 sageViewModel3, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sageViewModel3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CurrentStatusFetch(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CurrentStatusFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // fetchGridBody is static and takes the view model explicitly; both its result and any
        // exception it throws pass through unchanged.
        return SageViewModel3.fetchGridBody(this.this$0);
    }
}
