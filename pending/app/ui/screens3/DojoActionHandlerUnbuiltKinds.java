// Kept out of the build: DojoActionHandler's kind 2 (the round's next item, or its end with the result logged),
// which needs the missing analytics.Analytics and helpers.ComposeHelpers.advanceRound (the move between items,
// the same as kaiwa.KaiwaFreeTalkKt.advance); nothing in the build constructs it; kept here with its
// constructor and imports.
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import analytics.Analytics;
import app.voice.VoiceRecorder;
import global.tar.greatsage.data.SageTTS;
import global.tar.greatsage.data.SageTTSManager;
import helpers.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.List;

public final class DojoActionHandlerUnbuiltKinds implements Function0 {
    public final int kind;
    public final MutableState currentState;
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

    /**
     * Kind 2 stores the history list in context, the answer map in quest and the recorder in
     * viewModel. Here feedback holds the item list and currentState holds the current index.
     */
    public DojoActionHandlerUnbuiltKinds(
            MutableState currentState,
            MutableState feedback,
            MutableState answer,
            MutableState correctFlag,
            MutableState pending,
            MutableState hint,
            MutableState lastAnswer,
            MutableState statusState,
            MutableState scoreState,
            SnapshotStateList history,
            SnapshotStateMap answerMap,
            SnapshotStateMap progressMap,
            VoiceRecorder viewModel) {
        this.kind = 2;
        this.context = history;
        this.currentState = currentState;
        this.feedback = feedback;
        this.viewModel = viewModel;
        this.quest = answerMap;
        this.progressMap = progressMap;
        this.answer = answer;
        this.correctFlag = correctFlag;
        this.pending = pending;
        this.hint = hint;
        this.lastAnswer = lastAnswer;
        this.statusState = statusState;
        this.scoreState = scoreState;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default: {
                SnapshotStateList history = (SnapshotStateList) this.context;
                // Index of the first unanswered entry, or -1
                Iterator it = history.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    // A null entry marks an unanswered item. Both true and false count as
                    // answered.
                    if (((Boolean) it.next()) == null) {
                        break;
                    }
                    index++;
                }
                MutableState current = this.currentState;
                // For example, index 3 with 5 items gives 4, which is below 5, so play moves on to
                // the next item.
                int nextIndex = ((Number) current.getValue()).intValue() + 1;
                MutableState items = this.feedback;
                int itemCount = ((List) items.getValue()).size();
                
                VoiceRecorder recorder = (VoiceRecorder) this.viewModel;
                MutableState answerState = this.answer;
                
                // Items are taken in order first. Only after the last one does play go back to the
                // first unanswered entry in the history.
                if (nextIndex < itemCount) {
                    ComposeHelpers.advanceRound(
                        recorder,
                        (SnapshotStateMap) this.quest,
                        (SnapshotStateMap) this.progressMap,
                        history,
                        items,
                        answerState,
                        current,
                        this.correctFlag,
                        this.pending,
                        this.hint,
                        this.lastAnswer,
                        ((Number) current.getValue()).intValue() + 1
                    );
                } else if (index >= 0) {
                    ComposeHelpers.advanceRound(
                        recorder,
                        (SnapshotStateMap) this.quest,
                        (SnapshotStateMap) this.progressMap,
                        history,
                        items,
                        answerState,
                        current,
                        this.correctFlag,
                        this.pending,
                        this.hint,
                        this.lastAnswer,
                        index
                    );
                } else {
                    // This branch is reached only when there is no next item and no unanswered
                    // entry. It clears the round state, stops speech and records the result.
                    MutableState pendingState = this.pending;
                    pendingState.setValue(null);
                    MutableState lastAnswerState = this.lastAnswer;
                    lastAnswerState.setValue(false);
                    MutableState hintState = this.hint;
                    hintState.setValue(null);
                    
                    SageTTS manager = SageTTSManager.INSTANCE.get();
                    // The speech manager may be absent, so it is stopped only when present.
                    if (manager != null) {
                        manager.stop();
                    }
                    
                    MutableState status = (MutableState) this.statusState;
                    status.setValue("finished");
                    
                    // The threshold is ceil(70% of the item count). For example, 10 items give 7
                    // and 5 items give ceil(3.5) = 4.
                    double ratio = Math.ceil(((List) items.getValue()).size() * 0.7);
                    int threshold = (int) ratio;
                    
                    State state = (MutableState) this.scoreState;
                    // The perfect case is checked first, so a score equal to the item count logs
                    // only dojo_perfect. With an empty item list, a score of 0 also counts as
                    // perfect.
                    if (((Number) state.getValue()).intValue() >= ((List) items.getValue()).size()) {
                        Analytics.INSTANCE.getClass();
                        Analytics.logEvent("dojo_perfect");
                    } else if (((Number) state.getValue()).intValue() >= threshold) {
                        Analytics.INSTANCE.getClass();
                        Analytics.logEvent("dojo_complete");
                    } else {
                        Analytics.INSTANCE.getClass();
                        Analytics.logEvent("dojo_wrong");
                    }
                }
                
                return Unit.INSTANCE;
            }
        }
    }
}
