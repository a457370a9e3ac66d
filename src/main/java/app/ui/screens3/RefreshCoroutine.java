/*
 * Runs FocusViewModel.refreshIfStale on the held controller as a two-argument suspend lambda.
 * create builds a fresh instance around the same controller, and invoke runs it straight away.
 */
package app.ui.screens3;

import app.dashboard.FocusViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements Function2 {

    public final /* synthetic */ FocusViewModel controller;

    public RefreshCoroutine(FocusViewModel controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine coroutine = (RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and the call always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // refreshIfStale is called directly, not through a suspending call. Once it returns, the
        // coroutine finishes with Unit.
        FocusViewModel.refreshIfStale(this.controller);

        return Unit.INSTANCE;
    }
}
