/*
 * A single Function0 class stands for many no-argument callbacks on a SageViewModel3, choosing
 * what to do by the actionId fixed at construction. Depending on the id, a call replaces the view
 * model's current CurseUiState with an edited copy, calls one of the view model's helper methods,
 * or launches a coroutine in the view model's scope. Each branch returns Unit. Because actionId
 * never changes, a given instance always runs the same branch.
 */
package app.ui.screens3;

import androidx.lifecycle.ViewModelKt;
import app.core.threads.BuildersKt;
import app.dashboard.CurseUiState;
import app.dashboard.PageLoadLambda;
import global.tar.greatsage.ui.viewmodel.PanicPhase;
import app.dashboard.SageViewModel3;
import app.dashboard.SyncFailureHandler;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class EntryDetailAction implements Function0 {
    public final int actionId;
    public final SageViewModel3 viewModel;

    /**
     * The view model is kept by reference. Any actionId other than 0 to 12 falls through to the
     * default branch.
     */
    public EntryDetailAction(SageViewModel3 sageViewModel3, int i) {
        this.actionId = i;
        this.viewModel = sageViewModel3;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                SageViewModel3 sageViewModel3 = this.viewModel;
                // The state is replaced with copy$default of the current value. The last number is
                // the default-argument bit mask, so only the arguments it selects are taken, and
                // every other field keeps its current value.
                sageViewModel3.state.setValue(null, CurseUiState.copy$default((CurseUiState) sageViewModel3.state.getValue(), null, null, 0L, 0L, 0L, false, null, false, null, null, null, null, false, null, null, null, null, 0, null, null, null, null, 0.0, 7340031));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.clearTransientFlags();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.cycleMode();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.cycleMode();
                return Unit.INSTANCE;
            case 4:
                this.viewModel.clearTransientFlags();
                return Unit.INSTANCE;
            case 5:
                SageViewModel3 sageViewModel32 = this.viewModel;
                CurseUiState curseUiState = (CurseUiState) sageViewModel32.state.getValue();
                // When triggerType, triggerMood and triggerNote are all empty or whitespace, the
                // mode is cycled at once. Otherwise a coroutine runs SyncFailureHandler with the
                // state read above.
                if (StringsKt.isBlank(curseUiState.triggerType) && StringsKt.isBlank(curseUiState.triggerMood) && StringsKt.isBlank(curseUiState.triggerNote)) {
                    sageViewModel32.cycleMode();
                } else {
                    // Launching in viewModelScope ties the job to the view model's lifetime. The
                    // trailing 3 is the default-argument mask that leaves context and start at
                    // their defaults.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(sageViewModel32), null, null, new SyncFailureHandler(sageViewModel32, curseUiState, null), 3);
                }
                return Unit.INSTANCE;
            case 6:
                this.viewModel.cycleMode();
                return Unit.INSTANCE;
            case 7:
                this.viewModel.clearMessages();
                return Unit.INSTANCE;
            case 8:
                SageViewModel3 sageViewModel33 = this.viewModel;
                sageViewModel33.state.setValue(null, CurseUiState.copy$default((CurseUiState) sageViewModel33.state.getValue(), null, null, 0L, 0L, 0L, false, null, false, null, null, null, null, false, null, null, null, null, 0, null, null, null, null, 0.0, 6291455));
                return Unit.INSTANCE;
            case 9:
                SageViewModel3 sageViewModel34 = this.viewModel;
                // Same copy pattern; this case passes true and two empty strings, and the mask
                // decides which fields receive them.
                sageViewModel34.state.setValue(null, CurseUiState.copy$default((CurseUiState) sageViewModel34.state.getValue(), null, null, 0L, 0L, 0L, false, null, false, null, null, null, null, true, "", "", null, null, 0, null, null, null, null, 0.0, 8359935));
                return Unit.INSTANCE;
            case 10:
                SageViewModel3 sageViewModel35 = this.viewModel;
                // Passes PanicPhase.BREATHING, true and three empty strings to the copy, again
                // applied only where the mask selects them.
                sageViewModel35.state.setValue(null, CurseUiState.copy$default((CurseUiState) sageViewModel35.state.getValue(), null, null, 0L, 0L, 0L, false, null, true, PanicPhase.BREATHING, "", "", "", false, null, null, null, null, 0, null, null, null, null, 0.0, 8384639));
                return Unit.INSTANCE;
            case 11:
                SageViewModel3 sageViewModel36 = this.viewModel;
                sageViewModel36.state.setValue(null, CurseUiState.copy$default((CurseUiState) sageViewModel36.state.getValue(), null, null, 0L, 0L, 0L, false, null, false, null, null, null, null, false, null, null, null, null, 0, null, null, null, null, 0.0, 8388543));
                return Unit.INSTANCE;
            case 12:
                this.viewModel.clearMessages();
                return Unit.INSTANCE;
            default:
                SageViewModel3 sageViewModel37 = this.viewModel;
                CurseUiState curseUiState3 = (CurseUiState) sageViewModel37.state.getValue();
                // Any other id launches PageLoadLambda in the view model scope, using the state as
                // read at this moment.
                BuildersKt.launch(ViewModelKt.getViewModelScope(sageViewModel37), null, null, new PageLoadLambda(sageViewModel37, curseUiState3, null), 3);
                return Unit.INSTANCE;
        }
    }
}
