/*
 * Coroutine body that calls the view model's refresh only when the held item list is null. A
 * non-null list, even an empty one, leaves the view model untouched.
 */
package app.ui.screens3;

import kotlinx.coroutines.CoroutineScope;
import app.dashboard.MealPlanViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import java.util.List;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchLambda extends SuspendLambda implements Function2 {
    public final List items;
    public final MealPlanViewModel viewModel;

    public FetchLambda(List iterable, MealPlanViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.items = iterable;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The possibly null list is carried over unchanged into the new instance.
        return new FetchLambda(this.items, this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchLambda)create((CoroutineScope) obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the null check.
        ResultKt.throwOnFailure(obj);
        if (this.items == null) {
            this.viewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}
