/*
 * Coroutine body that fetches the dashboard's snowball data through the view model's static
 * fetchJson helper. It has no state of its own beyond the view model reference, and each launch
 * gets a fresh instance from create.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fetches /icarus/snowball with the access token in the Authorization header. The result of
 * fetchJsonObject and any exception it throws pass through unchanged.
 */
public final class SnowballFetch extends SuspendLambda implements Function2 {
    public final /* synthetic */ DashboardViewModel this$0;

    public SnowballFetch(DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dashboardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored because the body never uses it.
        return new SnowballFetch(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SnowballFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DashboardViewModel dashboardViewModel = this.this$0;
        // fetchJson is static, so the view model is passed in explicitly rather than used as the
        // receiver.
        return DashboardViewModel.fetchJson(dashboardViewModel, "/icarus/snowball");
    }
}
