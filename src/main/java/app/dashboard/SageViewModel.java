/*
 * Exposes a revenue state as a flow and starts loading it as soon as the view model is built.
 */
package app.dashboard;

import global.tar.greatsage.data.SageRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.core.threads.BuildersKt;
import app.voice.flow.CallFlow;

public final class SageViewModel extends ViewModel {
    public final SageRepository repository;

    /**
     * The only writable handle to the state. uiState wraps this same flow in a CallFlow.
     */
    public final MutableStateFlow mutableState;

    public final CallFlow uiState;

    public SageViewModel(SageRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new RevenueUiState(null, null, true, null));
        this.mutableState = stateFlow;
        this.uiState = new CallFlow(stateFlow);
        // Runs last, so the loader launched with this view model sees both flows already set.
        load();
    }

    /**
     * Launches an IcarusRevenueLoader in viewModelScope, so it is cancelled when the view model is
     * cleared. Each call starts another loader without stopping earlier ones.
     */
    public final void load() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new IcarusRevenueLoader(this, null), 3);
    }
}
