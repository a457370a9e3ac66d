/*
 * Coroutine body that, once started, refreshes a NutritionViewModel in three steps without
 * suspending. It calls refreshDashboard(false), launches a TranscriptFetchJob in the view model's
 * own scope, then calls loadSummary with the current workout list version. create gives each start
 * a fresh instance holding the same view model and version state.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.ViewModelKt;

import app.dashboard.NutritionViewModel;
import app.dashboard.TranscriptFetchJob;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class StatsRefreshEffect extends SuspendLambda implements Function2 {
    public final NutritionViewModel $viewModel;
    public final MutableIntState $workoutListVersion$delegate;

    public StatsRefreshEffect(NutritionViewModel nutritionViewModel, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = nutritionViewModel;
        this.$workoutListVersion$delegate = mutableIntState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new StatsRefreshEffect(this.$viewModel, this.$workoutListVersion$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StatsRefreshEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NutritionViewModel nutritionViewModel = this.$viewModel;
        nutritionViewModel.refreshDashboard(false);
        // The job is launched in the scope returned by getViewModelScope, not in this coroutine's
        // scope. This body does not wait for it and goes straight on to loadSummary.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(nutritionViewModel), null, null, new TranscriptFetchJob(nutritionViewModel, null), 3, null);
        // The version is read when this step runs, so loadSummary receives the value current at
        // that moment, not the one from when the effect was created.
        nutritionViewModel.loadSummary(this.$workoutListVersion$delegate.getIntValue(), false);
        return Unit.INSTANCE;
    }
}
