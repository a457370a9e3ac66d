/*
 * Reacts to a tapped SystemQuest in one of four modes. Modes 0 and 2 clear the view model message
 * and store the quest in selectedState, differing only in whether errorState becomes null or
 * false. Mode 1 either starts a systems session or selects the quest. Any other mode puts the
 * quest in errorState and Category.Library in selectedState.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import app.dashboard.SystemViewModel;
import app.dashboard.SystemsStartCoroutine;
import app.navigation.Category;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class QuestClickHandler implements Function1 {
    public final int mode;
    public final SystemViewModel viewModel;
    /**
     * Despite its name, this receives the quest itself in the default mode.
     */
    public final MutableState errorState;
    /**
     * Receives the quest in modes 0, 1 and 2, but Category.Library in the default mode.
     */
    public final MutableState selectedState;

    public QuestClickHandler(final SystemViewModel viewModel, final MutableState errorState, final MutableState selectedState, final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.errorState = errorState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object object) {
        final int i = this.mode;
        SystemQuest systemQuest = (SystemQuest) object;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(systemQuest, "q");
                this.errorState.setValue(null);
                this.viewModel.clearMessage();
                this.selectedState.setValue(systemQuest);
                return Unit.INSTANCE;

            case 1:
                Intrinsics.checkNotNullParameter(systemQuest, "q");
                this.errorState.setValue(null);
                final SystemViewModel viewModel = this.viewModel;
                // Compared ignoring case, so "systems" also takes this path; mode 1 never calls
                // clearMessage.
                if (kotlin.text.StringsKt.equals(systemQuest.getVerifyMethod(), "SYSTEMS", true)) {
                    long id = systemQuest.getId();
                    // SessionCallback gets the view model and quest and goes to
                    // SystemsStartCoroutine with the quest id; that coroutine is passed to
                    // I7.C_2.u with the view model's scope, and selectedState is left unchanged on
                    // this path.
                    final SessionCallback callback = new SessionCallback(viewModel, systemQuest, 0);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    I7.C_2.u(scope, null, null, new SystemsStartCoroutine(viewModel, id, callback, null, null, null), 3);
                    return Unit.INSTANCE;
                } else {
                    this.selectedState.setValue(systemQuest);
                    return Unit.INSTANCE;
                }

            case 2:
                Intrinsics.checkNotNullParameter(systemQuest, "q");
                // Unlike mode 0, errorState is set to false rather than null.
                this.errorState.setValue(Boolean.FALSE);
                this.viewModel.clearMessage();
                this.selectedState.setValue(systemQuest);
                return Unit.INSTANCE;

            default:
                Intrinsics.checkNotNullParameter(systemQuest, "quest");
                this.viewModel.clearMessage();
                errorState.setValue(systemQuest);
                selectedState.setValue(Category.Library);
                return Unit.INSTANCE;
        }
    }
}
