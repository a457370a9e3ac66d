/*
 * Runs one of two dojo actions picked by kind, which only the constructor overload sets: the first
 * stores 0, the second 1. Kind 0 plays a tap haptic, marks currentState true and clears feedback.
 * It then builds an ExerciseLoader from the view model, quest id, trimmed answer and a
 * SageCommandHandler over the shared states, and passes it with the view model scope to I7.C_2.u.
 * Kind 1 reads currentState as a String and forwards it with every stored value to a0_2.s. Several
 * fields hold different types per kind, so the casts in invoke must match the constructor used.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.dashboard.ExerciseLoader;
import app.dashboard.KaiwaPreset;
import app.dashboard.SystemViewModel;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


/**
 * Button actions of the dojo screen: kind 0 submits what was learned for a quest,
 * kind 1 starts a round, kind 2 moves to the next item or finishes and logs the result.
 */
public final class DojoActionHandler implements Function0 {
    public final int kind;
    /**
     * Set to a Boolean in kind 0 and read as a String in kind 1; the same field serves both.
     */
    public final MutableState currentState;
    /**
     * Typed Object because what they hold depends on kind. Kind 0 stores the SystemViewModel,
     * Context and SystemQuest here and MutableStates in statusState, scoreState and progressMap.
     * Kind 1 stores a CoroutineScope in quest, a SnapshotStateList in statusState, a KaiwaPreset
     * in scoreState and a SnapshotStateMap in progressMap.
     */
    public final Object viewModel;
    public final Object context;
    public final Object quest;
    public final Object statusState;
    public final Object scoreState;
    public final Object progressMap;
    
    public final MutableState feedback;
    public final MutableState answer;
    public final MutableState correctFlag;
    public final MutableState pending;
    public final MutableState hint;
    public final MutableState lastAnswer;

    public DojoActionHandler(
            Context context,
            SystemViewModel viewModel,
            SystemQuest quest,
            MutableState currentState,
            MutableState feedback,
            MutableState answer,
            MutableState correctFlag,
            MutableState pending,
            MutableState hint,
            MutableState lastAnswer,
            MutableState statusState,
            MutableState scoreState,
            MutableState progressMap) {
        this.kind = 0;
        this.context = context;
        this.viewModel = viewModel;
        this.quest = quest;
        this.currentState = currentState;
        this.feedback = feedback;
        this.answer = answer;
        this.correctFlag = correctFlag;
        this.pending = pending;
        this.hint = hint;
        this.lastAnswer = lastAnswer;
        this.statusState = statusState;
        this.scoreState = scoreState;
        this.progressMap = progressMap;
    }

    /**
     * The argument order differs from the first constructor; scope and preset are stored in quest
     * and scoreState.
     */
    public DojoActionHandler(
            MutableState currentState,
            CoroutineScope scope,
            SnapshotStateList statusState,
            SystemViewModel viewModel,
            KaiwaPreset quest,
            SnapshotStateMap progressMap,
            Context context,
            MutableState feedback,
            MutableState answer,
            MutableState correctFlag,
            MutableState pending,
            MutableState hint,
            MutableState lastAnswer) {
        this.kind = 1;
        this.currentState = currentState;
        this.quest = scope;
        this.statusState = statusState;
        this.viewModel = viewModel;
        this.scoreState = quest;
        this.progressMap = progressMap;
        this.context = context;
        this.feedback = feedback;
        this.answer = answer;
        this.correctFlag = correctFlag;
        this.pending = pending;
        this.hint = hint;
        this.lastAnswer = lastAnswer;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                HapticPlayer haptics = HapticPlayer.INSTANCE;
                haptics.perform((Context) this.context, AnalyticsEvent.Tap);
                
                MutableState current = this.currentState;
                current.setValue(true);
                MutableState feedbackState = this.feedback;
                // Feedback is cleared before the handler is built and handed on, so it starts from
                // null.
                feedbackState.setValue(null);
                
                long questId = ((SystemQuest) this.quest).getId();
                // The answer state must hold a non-null String; surrounding whitespace is removed,
                // so "  ok " is sent as "ok".
                String userAnswer = kotlin.text.StringsKt.trim((String) this.answer.getValue()).toString();
                
                // The handler receives currentState and feedback plus the other states, but not
                // answer, whose value was already read.
                SageCommandHandler handler = new SageCommandHandler(
                    (Context) this.context,
                    current,
                    this.correctFlag,
                    this.pending,
                    this.hint,
                    this.lastAnswer,
                    (MutableState) this.statusState,
                    (MutableState) this.scoreState,
                    (MutableState) this.progressMap,
                    feedbackState
                );
                
                SystemViewModel vm = (SystemViewModel) this.viewModel;
                // Throws NullPointerException on a null view model, after the haptic and state
                // changes but before anything is passed on.
                vm.getClass();
                Intrinsics.checkNotNullParameter(userAnswer, "learned");
                I7.C_2.u(
                    androidx.lifecycle.ViewModelKt.getViewModelScope(vm),
                    null,
                    null,
                    new ExerciseLoader(handler, vm, questId, userAnswer, null),
                    3
                );
                return Unit.INSTANCE;
            }

            case 1: {
                // Read at invocation time, so the latest currentState value is the one forwarded.
                String quest1 = (String) this.currentState.getValue();
                androidx.glance.appwidget.protobuf.a0_2.s(
                    (CoroutineScope) this.quest,
                    this.currentState,
                    (SnapshotStateList) this.statusState,
                    (SystemViewModel) this.viewModel,
                    (KaiwaPreset) this.scoreState,
                    (SnapshotStateMap) this.progressMap,
                    (Context) this.context,
                    this.feedback,
                    this.answer,
                    this.correctFlag,
                    this.pending,
                    this.hint,
                    this.lastAnswer,
                    quest1
                );
                return Unit.INSTANCE;
            }

            // Kind 2 (the round's next item or its end) is in DojoActionHandlerUnbuiltKinds.java, outside the build.
        }
        // Reached only for kinds other than 0 and 1, which neither constructor sets; it does
        // nothing.
        return Unit.INSTANCE;
    }
}
