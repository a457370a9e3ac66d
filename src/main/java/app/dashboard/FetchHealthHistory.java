/*
 * Coroutine body that reads the health history from the path with query days=7 through the
 * DashboardViewModel's fetchJson and returns that value unchanged. create binds the view model to
 * each new continuation, and invoke runs that copy with Unit.
 */
package app.dashboard;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchHealthHistory extends SuspendLambda implements Function2 {

    /**
     * Shared with the caller; only its fetchJson helper is used, which supplies the base URL and
     * credentials.
     */
    public final DashboardViewModel client;

    public FetchHealthHistory(DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(2, continuation);
        this.client = dashboardViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchHealthHistory(this.client, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchHealthHistory) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here before any request is made.
        ResultKt.throwOnFailure(result);
        DashboardViewModel dashboard = this.client;
        // The access token goes in fetchBody's header. The fetchJsonObject result is returned
        // without any checks here.
        return DashboardViewModel.fetchJson(dashboard, "/health/history?days=7");
    }
}
