/*
 * Handles a tap on a quest in one of two modes chosen by kind, and both modes play a tap haptic.
 * With kind 0, a quest whose verify method equals "SYSTEMS", ignoring case, is started through
 * SystemsStartCoroutine in the view model's scope; any other quest is put into selectedQuest. With
 * any other kind, the view model's message is cleared and then the quest is selected.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import global.tar.greatsage.data.SystemQuest;

import app.core.threads.BuildersKt;
import app.dashboard.SystemViewModel;
import app.dashboard.SystemsStartCoroutine;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuestTapHandler implements Function1 {
    public final Context appContext;
    public final MutableState selectedQuest;
    public final SystemViewModel viewModel;
    /**
     * 0 selects the start-or-select branch; every other value selects the clear-and-select branch.
     */
    public final int kind;

    public QuestTapHandler(Context context, SystemViewModel systemViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.appContext = context;
        this.viewModel = systemViewModel;
        this.selectedQuest = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SystemQuest q = (SystemQuest) obj;
                Intrinsics.checkNotNullParameter(q, "q");
                HapticPlayer.INSTANCE.perform(this.appContext, AnalyticsEvent.Tap);
                // The comparison ignores case, so "systems" also starts the quest instead of
                // selecting it.
                if (StringsKt.equals(q.getVerifyMethod(), "SYSTEMS", true)) {
                    long id = q.getId();
                    SessionCallback sessionCallback = new SessionCallback(this.viewModel, q, 1);
                    SystemViewModel systemViewModel = this.viewModel;
                    systemViewModel.getClass();
                    // The quest id and a SessionCallback built from the view model and the quest
                    // go to the coroutine, which runs in viewModelScope and so is cancelled when
                    // the view model is cleared. selectedQuest is left unchanged on this path.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(systemViewModel), null, null, new SystemsStartCoroutine(systemViewModel, id, sessionCallback, null, null, null), 3);
                } else {
                    this.selectedQuest.setValue(q);
                }
                return Unit.INSTANCE;
            default:
                SystemQuest it = (SystemQuest) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                HapticPlayer.INSTANCE.perform(this.appContext, AnalyticsEvent.Tap);
                // The message is cleared before the selection changes, so both updates happen
                // within one tap.
                this.viewModel.clearMessage();
                this.selectedQuest.setValue(it);
                return Unit.INSTANCE;
        }
    }
}
