/*
 * Coroutine body that fetches a grid body for a SageViewModel3 by calling the static
 * fetchGridBody, and returns that value as the coroutine result.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SnapshotCoroutine extends SuspendLambda implements Function2 {
    public final SageViewModel3 this$0;

    public SnapshotCoroutine(SageViewModel3 sageViewModel3, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sageViewModel3;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance bound to the same view model; the value argument is
        // unused.
        return new SnapshotCoroutine(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SnapshotCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the fetch.
        ResultKt.throwOnFailure(result);
        SageViewModel3 sageViewModel3 = this.this$0;
        // Static call with the view model passed in explicitly.
        return SageViewModel3.fetchGridBody(sageViewModel3);
    }
}
