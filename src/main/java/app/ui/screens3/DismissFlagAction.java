/*
 * Coroutine body that asks the held expense view model to reload, passing false, and then
 * completes with Unit. create copies the lambda onto a new continuation, and invoke builds such a
 * copy from the scope and continuation it is given and runs its body at once.
 */
package app.ui.screens3;

import app.dashboard.ExpenseViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissFlagAction extends SuspendLambda implements Function2 {
    public final ExpenseViewModel viewModel;

    public DismissFlagAction(ExpenseViewModel expenseViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = expenseViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DismissFlagAction(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DismissFlagAction viewModel = (DismissFlagAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        viewModel.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so reload runs only on a normal start.
        ResultKt.throwOnFailure(obj);
        this.viewModel.reload(false);
        return Unit.INSTANCE;
    }
}
