package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.SystemViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import global.tar.greatsage.data.SystemQuest;
import helpers.ComposeHelpers;
import kotlin.Unit;

/**
 * Kept outside the build (this file stays in pending/). This is ScreenWrapper's default kind (the restart of
 * questCheckPane, helpers.ComposeHelpers: the quest check pane of SystemScreen.kt:740, whose other form is
 * SystemScreenLambda3UnbuiltKinds' app.quest.ComposeHelpers.renderQuest), with the constructor that builds it: the
 * pane is missing from the tree with no content lambda left to host. Kept here (the constructor under this class's
 * name); it goes back into its switch once the pane is found.
 *
 * Restart lambda that re-invokes one of two quest check composables with the same captured
 * arguments. kind 0 selects QuestCodingCheck and every other kind selects questCheckPane.
 */
public final class ScreenWrapperUnbuiltKinds implements Function2 {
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
    public ScreenWrapperUnbuiltKinds(SystemQuest systemQuest, SystemViewModel systemViewModel, Function2 function2, Function0 function0, int i, int i2) {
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
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeHelpers.questCheckPane(this.quest, this.viewModel, this.content, this.onClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
