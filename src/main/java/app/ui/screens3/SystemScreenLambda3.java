/*
 * Draws a quest coding check inside a box layer for one quest and view model. The switch on
 * variant has only a default branch, so every variant value takes the same path. In that branch a
 * tap handler and a close handler are remembered in composer slots and passed, with the quest and
 * view model, to QuestCodingCheck. The two mutable states reach that screen only through those
 * handlers.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.SystemQuest;

import app.dashboard.SystemViewModel;
import app.easing.Easing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable content shared by two call sites. Variant 0 shows the quest through renderQuest, and
 * any other value shows QuestCodingCheck. Both branches wire in the same view model, quest and
 * states. Variant 0 (the missing questCheckPane, app.quest.ComposeHelpers.renderQuest) stands in
 * SystemScreenLambda3UnbuiltKinds.java in pending/.
 */
public final class SystemScreenLambda3 implements Function3 {
    public final SystemViewModel callback;
    public final SystemQuest quest;
    public final MutableState expandedState;
    public final MutableState selectedState;
    /**
     * Read by the switch in invoke, but because the switch has no case labels its value never
     * changes the result.
     */
    public final int variant;

    /**
     * The first MutableState becomes expandedState and the second becomes selectedState, which
     * differs from the field order.
     */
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
            default: {
                androidx.compose.foundation.layout.BoxScope Layer = (androidx.compose.foundation.layout.BoxScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $dirty2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Layer, "$this$Layer");
                // The body is skipped only when the masked bits equal 16 and the composer may
                // skip; otherwise it composes.
                if (($dirty2 & 17) != 16 || !$composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1084169740, $dirty2, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:758)");
                    }
                    $composer2.startReplaceGroup(1861588304);
                    SystemViewModel viewModel2 = this.callback;
                    SystemQuest code = this.quest;
                    // The handler is keyed by identity on the view model and quest only; a cached
                    // handler keeps the state objects captured when it was last built.
                    boolean changed2 = $composer2.changedInstance(viewModel2) | $composer2.changedInstance(code);
                    Object onQuestTapValue2 = $composer2.rememberedValue();
                    MutableState selected2 = this.selectedState;
                    if (changed2 || onQuestTapValue2 == Composer.Companion.getEmpty()) {
                        onQuestTapValue2 = new QuestTapHandler2(1, this.expandedState, selected2, viewModel2, code);
                        $composer2.updateRememberedValue(onQuestTapValue2);
                    }
                    Function2 onQuestTap2 = (Function2) onQuestTapValue2;
                    Object onCloseValue2 = Easing.startGroupRemembered($composer2, 1861600166);
                    // The close handler has no keys: it is built once, when its slot is empty, and
                    // then reused, keeping the selectedState from that first build.
                    if (onCloseValue2 == Composer.Companion.getEmpty()) {
                        onCloseValue2 = new StateResetAction(selected2, 18);
                        $composer2.updateRememberedValue(onCloseValue2);
                    }
                    Function0 onClose2 = (Function0) onCloseValue2;
                    $composer2.endReplaceGroup();
                    // The quest and view model pass straight through; 3072 is the changed-flags
                    // argument for this call.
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
