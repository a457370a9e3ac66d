/*
 * Wraps one call to OverlayController.fetchJson on "/dashboard" as a two-argument suspend lambda.
 * invoke first uses create to make a fresh copy bound to the given continuation, then runs
 * invokeSuspend once with Unit.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/** Suspend lambda that runs OverlayController.fetchJson on "/dashboard" with the given route. */
public final class NavigateToDashboardCoroutine extends SuspendLambda implements Function2 {
    public final String route;

    public NavigateToDashboardCoroutine(String route, Continuation continuation) {
        super(2, continuation);
        this.route = route;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance carrying the same route; the value argument is ignored.
        return new NavigateToDashboardCoroutine(route, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((NavigateToDashboardCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // If the resumed result holds a failure, it is rethrown before any fetch starts.
        ResultKt.throwOnFailure(result);
        // Whatever fetchJson returns becomes this lambda's result, unchanged.
        return OverlayController.fetchJson(OverlayController.INSTANCE, "/dashboard", route);
    }
}
