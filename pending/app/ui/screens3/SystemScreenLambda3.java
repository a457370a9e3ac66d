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
 * Composable content shared by two call sites. Variant 0 shows the quest through renderQuest, and
 * any other value shows QuestCodingCheck. Both branches wire in the same view model, quest and
 * states.
 */
public final class SystemScreenLambda3 implements Function3 {
    public final SystemViewModel callback;
    public final SystemQuest quest;
    public final MutableState expandedState;
    public final MutableState selectedState;
    public final int variant;

    public SystemScreenLambda3(int i, MutableState mutableState, MutableState mutableState2,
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
            default: {
                androidx.compose.foundation.layout.BoxScope Layer = (androidx.compose.foundation.layout.BoxScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $dirty2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Layer, "$this$Layer");
                if (($dirty2 & 17) != 16 || !$composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1084169740, $dirty2, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:758)");
                    }
                    // Mirrors variant 0, with its own group key and trace key.
                    $composer2.startReplaceGroup(1861588304);
                    SystemViewModel viewModel2 = this.callback;
                    SystemQuest code = this.quest;
                    boolean changed2 = $composer2.changedInstance(viewModel2) | $composer2.changedInstance(code);
                    Object onQuestTapValue2 = $composer2.rememberedValue();
                    MutableState selected2 = this.selectedState;
                    if (changed2 || onQuestTapValue2 == Composer.Companion.getEmpty()) {
                        onQuestTapValue2 = new QuestTapHandler2(1, this.expandedState, selected2, viewModel2, code);
                        $composer2.updateRememberedValue(onQuestTapValue2);
                    }
                    Function2 onQuestTap2 = (Function2) onQuestTapValue2;
                    Object onCloseValue2 = ComposeGroups.rememberKeyed($composer2, 1861600166);
                    if (onCloseValue2 == Composer.Companion.getEmpty()) {
                        onCloseValue2 = new StateResetAction(selected2, 18);
                        $composer2.updateRememberedValue(onCloseValue2);
                    }
                    Function0 onClose2 = (Function0) onCloseValue2;
                    $composer2.endReplaceGroup();
                    CodingSessionKt.QuestCodingCheck(
                            code,
                            this.callback,
                            onQuestTap2,
                            onClose2,
                            $composer2,
                            3072
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
