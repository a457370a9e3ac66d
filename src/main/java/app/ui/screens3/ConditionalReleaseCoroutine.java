/*
 * Coroutine body that refreshes a DashboardViewModel2 only when its captured count is positive.
 * invoke builds a fresh copy through create and runs invokeSuspend once with Unit, so each launch
 * works on its own instance that holds the same count and view model.
 */
package app.ui.screens3;

import app.dashboard.DashboardViewModel2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalReleaseCoroutine extends SuspendLambda implements Function2 {
    public final int $n;
    public final DashboardViewModel2 $viewModel;

    public ConditionalReleaseCoroutine(int i, DashboardViewModel2 viewModel, Continuation completion) {
        super(2, completion);
        $n = i;
        $viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation c) {
        return new ConditionalReleaseCoroutine($n, $viewModel, c);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalReleaseCoroutine conditionalReleaseCoroutine = (ConditionalReleaseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the whole body finishes inside this call and
        // Unit is returned directly.
        conditionalReleaseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Counts of zero or below skip the refresh, so $n = 0 leaves the view model untouched; a
        // null view model is also skipped.
        if ($n > 0) {
            DashboardViewModel2 dashboard = $viewModel;
            if (dashboard != null) {
                dashboard.refresh();
            }
        }
        return Unit.INSTANCE;
    }
}
