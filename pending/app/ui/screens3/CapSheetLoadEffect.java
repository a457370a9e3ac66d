/*
 * Runs as a suspend block whose body wraps the sheet's input state in a StateCallback and hands
 * it, inside a LoadIntoCallback together with the view model, to a call made on the view model's
 * own scope.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

public final class CapSheetLoadEffect extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final MutableState $inputState;
    public final app.dashboard.SystemViewModel $viewModel;

    public CapSheetLoadEffect(app.dashboard.SystemViewModel viewModel, MutableState inputState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$inputState = inputState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CapSheetLoadEffect(this.$viewModel, this.$inputState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation gets a fresh instance from create carrying the same view model and input
        // state; the body's result is dropped and Unit returned, which matches since the body's
        // only path returns Unit.
        CapSheetLoadEffect effect = (CapSheetLoadEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value the block was resumed with carries a failure, before any work
        // starts.
        kotlin.ResultKt.throwOnFailure(obj);
        StateCallback onLoaded = new StateCallback(this.$inputState, 3);
        app.dashboard.SystemViewModel viewModel = this.$viewModel;
        // getClass dereferences the view model, so a null view model throws here before its scope
        // is looked up.
        viewModel.getClass();
        I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new app.dashboard.LoadIntoCallback(onLoaded, viewModel, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
