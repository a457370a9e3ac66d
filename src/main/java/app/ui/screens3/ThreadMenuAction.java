/*
 * Runs one of three thread-menu commands chosen by action, then updates menuOpen. Value 0 opens
 * thread null through the view model's repository and 1 starts a new thread; both then close the
 * menu. Any other value lists threads and opens the menu.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.dashboard.SageChatViewModel;

public final class ThreadMenuAction implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final MutableState menuOpen;
    public final SageChatViewModel viewModel;

    public ThreadMenuAction(SageChatViewModel sageChatViewModel, MutableState mutableState, int i) {
        this.action = i;
        this.viewModel = sageChatViewModel;
        this.menuOpen = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.viewModel.repository.openThread(null);
                this.menuOpen.setValue(Boolean.FALSE);
                break;
            case 1:
                this.viewModel.repository.newThread();
                this.menuOpen.setValue(Boolean.FALSE);
                break;
            // Every value other than 0 and 1 lands here, negatives included.
            default:
                this.viewModel.repository.listThreads();
                ProvidableCompositionLocal localAvatarVisible = ChatComponents.LocalAvatarVisible;
                this.menuOpen.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
