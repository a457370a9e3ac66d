/*
 * Coroutine body that fetches the system state resource through DashboardViewModel.fetchJson and
 * returns its result unchanged; create binds a new instance to the same view model for each
 * launch.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SystemStateFetch extends SuspendLambda implements Function2 {
    public final DashboardViewModel api;

    public SystemStateFetch(DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(2, continuation);
        this.api = dashboardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SystemStateFetch(this.api, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance per call and starts it with Unit as the resume value.
        return ((SystemStateFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is rethrown here, before any fetch.
        ResultKt.throwOnFailure(obj);
        DashboardViewModel dashboardViewModel = this.api;
        // The access token travels in fetchBody's Authorization header. The result is whatever
        // fetchJsonObject returns.
        return DashboardViewModel.fetchJson(dashboardViewModel, "/system/state");
    }
}
