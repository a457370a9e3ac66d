/*
 * Coroutine body that starts the view model's state restore. create copies the captured view model
 * into a fresh instance, invoke runs its body at once, and invokeSuspend hands a new
 * RestoreStateCoroutine to I7.C_2.u.
 */
package app.ui.screens3;

import androidx.lifecycle.ViewModelKt;

import app.dashboard.RestoreStateCoroutine;
import app.dashboard.SageViewModel3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleLaunchSuspend extends SuspendLambda implements Function2 {
    public final SageViewModel3 viewModel;

    public LifecycleLaunchSuspend(SageViewModel3 sageViewModel3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sageViewModel3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LifecycleLaunchSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LifecycleLaunchSuspend coroutine = (LifecycleLaunchSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SageViewModel3 sageViewModel3 = this.viewModel;
        sageViewModel3.getClass();
        // The work is tied to the view model's own viewModelScope, not to the scope this body runs
        // in. The lifecycle library cancels that scope when the view model is cleared.
        I7.C_2.u(ViewModelKt.getViewModelScope(sageViewModel3), null, null, new RestoreStateCoroutine(sageViewModel3, null), 3);
        return Unit.INSTANCE;
    }
}
