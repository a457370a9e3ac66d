/*
 * Wraps one of three view-model operations as a no-argument callback chosen by mode. Mode 0 opens
 * a thread with a null argument, mode 1 starts a new thread through the repository, and any other
 * value republishes the chat UI state as an updated copy.
 */
package app.ui.screens3;

import app.dashboard.ChatUiState;
import app.dashboard.SageChatViewModel;

public final class ThreadCommand implements kotlin.jvm.functions.Function0 {
    /**
     * Any value other than 0 or 1 takes the UI-state branch.
     */
    public final int mode;
    public final SageChatViewModel viewModel;

    public ThreadCommand(SageChatViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.repository.openThread(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.repository.newThread();
                return kotlin.Unit.INSTANCE;
            default: {
                // Replace the UI state with an updated copy
                kotlinx.coroutines.flow.MutableStateFlow state = this.viewModel.uiState;
                // setValue replaces the whole state in one assignment, so collectors receive a
                // single new value. Which fields change is decided by the arguments and mask
                // passed to copy.
                state.setValue(ChatUiState.copy((ChatUiState) state.getValue(), null, false, false, null, null, null, null, false, null, null, null, null, null, null, 0L, null, null, null, null, 509951));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
