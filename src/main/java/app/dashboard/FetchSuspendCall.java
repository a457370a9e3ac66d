/*
 * Coroutine body that fetches JSON for one path through DashboardViewModel.fetchJson and returns
 * that result unchanged. create copies the view model and path into a fresh instance for each run,
 * and invoke starts it with Unit.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchSuspendCall extends SuspendLambda implements Function2 {
    public final DashboardViewModel viewModel;
    public final String path;

    public FetchSuspendCall(DashboardViewModel viewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.path = str;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchSuspendCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchSuspendCall(viewModel, path, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws only when the body is resumed with a failed result; a fresh start passes Unit, so
        // the fetch runs.
        ResultKt.throwOnFailure(obj);
        return DashboardViewModel.fetchJson(viewModel, path);
    }
}
