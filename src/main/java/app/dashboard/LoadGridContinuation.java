/*
 * Coroutine body that, when run, returns whatever owner.fetchState() yields. invoke builds a fresh
 * instance through create, bound to the same owner, and starts it with Unit. invokeSuspend first
 * rethrows any failure result it is resumed with.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadGridContinuation extends SuspendLambda implements Function2 {
    public final SystemViewModel owner;

    public LoadGridContinuation(SystemViewModel owner, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadGridContinuation(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadGridContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.owner.fetchState();
    }
}
