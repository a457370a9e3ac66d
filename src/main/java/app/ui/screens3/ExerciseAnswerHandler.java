/*
 * Records one exercise answer per call. It then either moves on to the next exercise or, after the
 * last one, submits the sum of all answers as proof for the quest. Answers accumulate in the
 * shared snapshot list as (exercise, value) pairs, while the index, current answer, selected quest
 * and pending result live in Compose state owned by the caller.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.dashboard.SystemViewModel;
import global.tar.greatsage.data.PhysicalLift;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

public final class ExerciseAnswerHandler implements Function1 {
    public final SnapshotStateList $answers;
    public final PhysicalLift $lift;
    public final List $exercises;
    public final SystemViewModel $viewModel;
    public final SystemQuest $quest;
    public final MutableState $index$delegate;
    public final MutableState $currentAnswer$delegate;
    public final MutableState $selectedQuest;
    public final MutableState $pendingResult$delegate;

    public ExerciseAnswerHandler(SnapshotStateList snapshotStateList, PhysicalLift physicalLift, List list, SystemViewModel viewModel, SystemQuest systemQuest, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$answers = snapshotStateList;
        this.$lift = physicalLift;
        this.$exercises = list;
        this.$viewModel = viewModel;
        this.$quest = systemQuest;
        this.$index$delegate = mutableState;
        this.$currentAnswer$delegate = mutableState2;
        this.$selectedQuest = mutableState3;
        this.$pendingResult$delegate = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer value = (Integer) obj;
        String exercise = this.$lift.getExercise();
        Pair pair = new Pair(exercise, value);
        SnapshotStateList snapshotStateList = this.$answers;
        // The pair is added before the index check, so the last answer is included in the total
        // below.
        snapshotStateList.add(pair);
        MutableState mutableState = this.$index$delegate;
        // With three exercises, index 0 moves to 1 and index 1 moves to 2. At index 2, 3 is not
        // below 3, so the quest is submitted. When it advances, the current answer is cleared so
        // the next exercise starts blank.
        if (((Number) mutableState.getValue()).intValue() + 1 < this.$exercises.size()) {
            mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
            this.$currentAnswer$delegate.setValue(null);
        } else {
            Iterator it = snapshotStateList.iterator();
            int answer = 0;
            while (it.hasNext()) {
                // The second value of each pair is summed; answers of 5, 8 and 12 submit 25.
                answer += ((Number) ((Pair) it.next()).getSecond()).intValue();
            }
            SystemViewModel viewModel = this.$viewModel;
            viewModel.clearMessage();
            SystemQuest quest = this.$quest;
            this.$selectedQuest.setValue(quest);
            viewModel.submitProof(quest.getId(), answer, snapshotStateList.toList());
            this.$pendingResult$delegate.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
