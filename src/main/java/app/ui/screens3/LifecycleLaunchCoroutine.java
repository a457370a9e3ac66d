/*
 * Suspend lambda that, when run, passes an EntryLoadJob for the captured CatalogViewModel to
 * I7.C_2.u along with that view model's own viewModelScope. The scope this lambda is invoked with
 * is not used; the call goes through the view model's scope instead.
 */
package app.ui.screens3;

import androidx.lifecycle.ViewModelKt;
import app.dashboard.CatalogViewModel;
import app.dashboard.EntryLoadJob;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleLaunchCoroutine extends SuspendLambda implements Function2 {
    public final CatalogViewModel viewModel;

    public LifecycleLaunchCoroutine(CatalogViewModel catalogViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = catalogViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new LifecycleLaunchCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LifecycleLaunchCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CatalogViewModel catalogViewModel = this.viewModel;
        // A null view model makes the lambda finish with Unit and do nothing else.
        if (catalogViewModel != null) {
            I7.C_2.u(ViewModelKt.getViewModelScope(catalogViewModel), null, null, new EntryLoadJob(catalogViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
