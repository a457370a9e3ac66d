/*
 * A coroutine body that, when run, calls cleanup on the held view model and then finishes without
 * ever suspending. create copies it with a new continuation, and invoke builds that copy and runs
 * invokeSuspend at once, so each launch works on a fresh instance that shares the same target.
 */
package app.ui.screens3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import app.dashboard.SageViewModel2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class CleanupCoroutine extends SuspendLambda implements Function2 {
    public final SageViewModel2 target;

    public CleanupCoroutine(SageViewModel2 p, Continuation c) {
        super(2, c);
        target = p;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CleanupCoroutine(target, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CleanupCoroutine coroutine = (CleanupCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, so cleanup cannot run after an error.
        ResultKt.throwOnFailure(result);
        SageViewModel2 viewModel = target;
        if (viewModel != null) {
            viewModel.cleanup();
        }
        return Unit.INSTANCE;
    }
}
