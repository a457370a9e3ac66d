/*
 * Coroutine body that loads the dashboard endpoint through the owning DashboardViewModel and
 * returns whatever fetchBody produces. create builds a fresh instance bound to the same view model
 * for each run, and invoke starts that instance with Unit as the resume value.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DashboardUrlRequest extends SuspendLambda implements Function2 {
    public final DashboardViewModel this$0;

    public DashboardUrlRequest(DashboardViewModel dashboardviewmodel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dashboardviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DashboardUrlRequest(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DashboardUrlRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any request is
        // made.
        ResultKt.throwOnFailure(obj);
        DashboardViewModel dashboardviewmodel = this.this$0;
        // The token travels in fetchBody's Authorization header rather than
        // the URL.
        return dashboardviewmodel.fetchBody("/dashboard");
    }
}
