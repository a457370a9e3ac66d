/*
 * Runs the startup work as a coroutine body with no suspension points, so one invokeSuspend call
 * finishes it. It loads sounds with the context and calls reloadState(false) on the view model. It
 * then hands a state loading job and a dashboard stats job to I7.C_2.u with the view model's
 * scope.
 */
package app.ui.screens3;

import android.content.Context;
import androidx.lifecycle.ViewModelKt;
import app.dashboard.LoadDashboardStatsJob;
import app.dashboard.SystemStateLoadJob;
import app.dashboard.SystemViewModel;
import app.ui.components3.HapticPlayer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the sounds, reloads the view model state and launches the state and dashboard loaders.
 */
public final class StartupLoader extends SuspendLambda implements Function2 {

    public final Context context;
    public final SystemViewModel viewModel;

    public StartupLoader(Context context, SystemViewModel systemViewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = systemViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets a fresh instance bound to the given continuation, carrying the
        // same context and view model.
        return new StartupLoader(this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds the fresh instance through create and runs its body at once with Unit as the
        // result.
        return ((StartupLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        HapticPlayer.INSTANCE.loadSounds(this.context);
        SystemViewModel systemViewModel = this.viewModel;
        // Called before either job is handed off, so both are passed on only after this call
        // returns.
        systemViewModel.reloadState(false);
        CoroutineScope scope = ViewModelKt.getViewModelScope(systemViewModel);
        // Both jobs get the view model's scope, not the scope this lambda runs in.
        I7.C_2.u(scope, null, null, new SystemStateLoadJob(systemViewModel, null), 3);
        I7.C_2.u(ViewModelKt.getViewModelScope(systemViewModel), null, null, new LoadDashboardStatsJob(systemViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
