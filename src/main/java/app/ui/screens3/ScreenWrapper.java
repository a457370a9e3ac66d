package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.SystemViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;

/**
 * Restart lambda that re-invokes one of two quest check composables with the same captured
 * arguments. kind 0 selects QuestCodingCheck and every other kind selects questCheckPane.
 * (The other kinds, questCheckPane's restart, wait in ScreenWrapperUnbuiltKinds.java in pending/: the pane is missing.)
 */
public final class ScreenWrapper implements Function2 {
    public final int kind;
    public final SystemQuest quest;
    public final SystemViewModel viewModel;
    public final Function2 content;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The arguments are (quest, viewModel, content, onClick, changed flags, kind). The kind comes
     * last, unlike the field order.
     */
    public ScreenWrapper(SystemQuest systemQuest, SystemViewModel systemViewModel, Function2 function2, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.quest = systemQuest;
        this.viewModel = systemViewModel;
        this.content = function2;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 1 forces this call to recompose rather than skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SystemViewModel systemViewModel = this.viewModel;
                Function2 function2 = this.content;
                Function0 function0 = this.onClick;
                CodingSessionKt.QuestCodingCheck(this.quest, systemViewModel, function2, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
