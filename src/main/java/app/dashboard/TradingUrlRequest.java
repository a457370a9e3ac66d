/*
 * Coroutine body that loads the trading endpoint through DashboardViewModel.fetchJson and returns
 * its result. create gives each run a fresh instance bound to the same view model, and invoke
 * resumes it with Unit.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TradingUrlRequest extends SuspendLambda implements Function2 {
    public final DashboardViewModel this$0;

    public TradingUrlRequest(DashboardViewModel dashboardviewmodel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dashboardviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TradingUrlRequest(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TradingUrlRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any request is
        // made.
        ResultKt.throwOnFailure(obj);
        // The view model is passed explicitly to the static fetchJson, whereas the dashboard
        // request calls the instance method fetchBody.
        DashboardViewModel dashboardviewmodel = this.this$0;
        // The token travels in fetchBody's Authorization header rather than
        // the URL.
        return DashboardViewModel.fetchJson(dashboardviewmodel, "/icarus/trading");
    }
}
