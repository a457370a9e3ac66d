package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.SystemQuest;

import app.dashboard.SystemViewModel;
import app.quest.ComposeHelpers;
import app.ui.util.ComposeGroups;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kept outside the build (this file stays in pending/). This is SystemScreenLambda3's variant 0 (the quest check
 * pane at SystemScreen.kt:740), with the constructor that builds it: it needs the pane itself,
 * app.quest.ComposeHelpers.renderQuest (questCheckPane; helpers.ComposeHelpers.questCheckPane in ScreenWrapper's
 * restart), missing from the tree with no content lambda left to host. Kept here (the constructor under this
 * class's name); it goes back into its switch once the pane is found.
 */
public final class SystemScreenLambda3UnbuiltKinds implements Function3 {
    public final SystemViewModel callback;
    public final SystemQuest quest;
    public final MutableState expandedState;
    public final MutableState selectedState;
    public final int variant;

    public SystemScreenLambda3UnbuiltKinds(int i, MutableState mutableState, MutableState mutableState2,
                               SystemViewModel systemViewModel, SystemQuest systemQuest) {
        this.variant = i;
        this.quest = systemQuest;
        this.callback = systemViewModel;
        this.expandedState = mutableState;
        this.selectedState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.layout.BoxScope Layer = (androidx.compose.foundation.layout.BoxScope) obj;
                Composer $composer = (Composer) obj2;
                int $dirty = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Layer, "$this$Layer");
                // The body runs unless the change flags mask to 16 and the composer allows
                // skipping. In that case the whole group is skipped.
                if (($dirty & 17) != 16 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(183101805, $dirty, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:740)");
                    }
                    // Start and end of this replace group must stay balanced. The remembered slots
                    // inside it are read in a fixed order, so swapping the two remember blocks
                    // would hand each one the other's stored value.
                    $composer.startReplaceGroup(1861565658);
                    SystemViewModel viewModel = this.callback;
                    SystemQuest q = this.quest;
                    // This uses a non-short-circuit | so both changedInstance calls always run.
                    // Each call records its argument in the slot table, and skipping the second
                    // would shift later slots.
                    boolean changed = $composer.changedInstance(viewModel) | $composer.changedInstance(q);
                    Object onQuestTapValue = $composer.rememberedValue();
                    MutableState selected = this.selectedState;
                    // The tap handler is rebuilt only when the view model or quest instance
                    // changes. Otherwise its identity stays stable across recompositions.
                    if (changed || onQuestTapValue == Composer.Companion.getEmpty()) {
                        onQuestTapValue = new QuestTapHandler2(0, this.expandedState, selected, viewModel, q);
                        $composer.updateRememberedValue(onQuestTapValue);
                    }
                    Function2 onQuestTap = (Function2) onQuestTapValue;
                    Object onCloseValue = ComposeGroups.rememberKeyed($composer, 1861574856);
                    // The close action is created only when its slot is empty. It is not rebuilt
                    // for a new quest or view model, and it captures only selectedState.
                    if (onCloseValue == Composer.Companion.getEmpty()) {
                        onCloseValue = new StateResetAction(selected, 17);
                        $composer.updateRememberedValue(onCloseValue);
                    }
                    Function0 onClose = (Function0) onCloseValue;
                    $composer.endReplaceGroup();
                    ComposeHelpers.renderQuest(
                            q,
                            this.callback,
                            onQuestTap,
                            onClose,
                            $composer,
                            3072
                    );
                    // The trace is ended only if one is running, matching the guarded start above.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
