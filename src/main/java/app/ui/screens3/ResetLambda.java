/*
 * Coroutine body that calls loadTasks with false and then refresh on the same task view model, in
 * that order, on each run.
 */
package app.ui.screens3;

import app.dashboard.TaskViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetLambda extends SuspendLambda implements Function2 {
    public final TaskViewModel viewModel;

    public ResetLambda(TaskViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new continuation gets its own instance over the same view model.
        return new ResetLambda(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetLambda) create((CoroutineScope) obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown, so neither view model call runs.
        ResultKt.throwOnFailure(obj);
        TaskViewModel viewModel = this.viewModel;
        viewModel.loadTasks(false);
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
