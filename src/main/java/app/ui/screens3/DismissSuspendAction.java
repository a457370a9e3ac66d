/*
 * Runs as a coroutine body that calls refresh(false) on the dashboard view model once and
 * completes. create builds a new instance bound to the given continuation, and invoke runs it
 * straight through because the body never suspends.
 */
package app.ui.screens3;

import kotlinx.coroutines.CoroutineScope;
import app.dashboard.DashboardViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;

public final class DismissSuspendAction extends SuspendLambda implements Function2 {
    public final DashboardViewModel viewModel;

    public DismissSuspendAction(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DismissSuspendAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DismissSuspendAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any failure carried in the resume result is rethrown before refresh runs.
        ResultKt.throwOnFailure(result);
        this.viewModel.refresh(false);
        return Unit.INSTANCE;
    }
}
