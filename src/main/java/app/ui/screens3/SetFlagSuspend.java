package app.ui.screens3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import app.dashboard.SleepViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine body that asks the sleep view model to refresh with the flag set to true.
 */
public final class SetFlagSuspend extends SuspendLambda implements Function2 {
    public final SleepViewModel viewModel;

    public SetFlagSuspend(SleepViewModel sleepViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sleepViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetFlagSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance, so runs never share state.
        return ((SetFlagSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows before any work if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        this.viewModel.refresh(true);
        return Unit.INSTANCE;
    }
}
