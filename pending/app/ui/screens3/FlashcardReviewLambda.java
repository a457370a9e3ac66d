/*
 * Callback that reacts to one flashcard event, with kind choosing between two behaviours fixed by
 * the constructor used. Kind 0 takes an integer and hands it to ComposeHelpers.syncFlashcardState,
 * together with every captured map, list and state. Kind 1 takes a grade string for the card at
 * the head of the shared queue. It first reports the grade through the captured two-argument
 * callback, then updates the counters, the learned-id list, the answer visibility and the queue,
 * and plays a haptic. The grade path expects the graded card to sit at index 0 of the queue when
 * it runs.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import a.ComposeHelpers;
import app.animation4.DelayedActionSuspend;
import app.animation4.FlashcardPlayKt;
import app.voice.VoiceRecorder;
import global.tar.greatsage.data.Flashcard;
import kotlin.Unit;
import app.ui.components3.HapticShortcuts;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FlashcardReviewLambda implements Function1 {
    /**
     * 0 for the constructor taking a VoiceRecorder and 1 for the one taking a grade callback;
     * invoke switches on it, and any value other than 0 takes the grade path.
     */
    public final int kind;
    /**
     * Holds the VoiceRecorder for kind 0 and the grade callback for kind 1; the Object-typed
     * fields are cast back inside invoke according to kind.
     */
    public final Object target;
    /**
     * A SnapshotStateMap for kind 0, and the Flashcard being graded for kind 1.
     */
    public final Object payload;
    /**
     * A second SnapshotStateMap for kind 0; for kind 1, a list of card ids that receives each
     * passed card once.
     */
    public final Object secondaryMap;
    public final SnapshotStateList queue;
    public final MutableState showAnswer;
    /**
     * A MutableState for kind 0, and the CoroutineScope used to start the end-of-queue action for
     * kind 1.
     */
    public final Object scope;
    /**
     * The counter fields are MutableState for kind 0 and MutableIntState for kind 1, and the grade
     * path casts them to MutableIntState. For kind 1, correctCount counts 'again' grades,
     * wrongCount counts all other grades, and cardCount holds the current run of non-'again'
     * grades.
     */
    public final MutableState correctCount;
    public final MutableState cardCount;
    public final MutableState wrongCount;
    public final MutableState maxStreak;
    public final MutableState totalReviewed;

    /**
     * Builds the kind 0 variant; every argument is stored and passed on unchanged on each call.
     */
    public FlashcardReviewLambda(MutableState showAnswer, MutableState scope, SnapshotStateList queue, VoiceRecorder target, SnapshotStateMap payload, SnapshotStateMap secondaryMap, MutableState correctCount, MutableState cardCount, MutableState wrongCount, MutableState maxStreak, MutableState totalReviewed) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.secondaryMap = secondaryMap;
        this.queue = queue;
        this.showAnswer = showAnswer;
        this.scope = scope;
        this.correctCount = correctCount;
        this.cardCount = cardCount;
        this.wrongCount = wrongCount;
        this.maxStreak = maxStreak;
        this.totalReviewed = totalReviewed;
    }

    /**
     * Builds the kind 1 variant; the id list must be a SnapshotStateList because the grade path
     * casts it to one.
     */
    public FlashcardReviewLambda(Function2 onGrade, Flashcard flashcard, SnapshotStateList queue, SnapshotStateList secondaryMap, CoroutineScope scope, MutableIntState correctCount, MutableIntState cardCount, MutableState showAnswer, MutableIntState wrongCount, MutableIntState maxStreak, MutableIntState totalReviewed) {
        this.kind = 1;
        this.queue = queue;
        this.target = onGrade;
        this.payload = flashcard;
        this.secondaryMap = secondaryMap;
        this.scope = scope;
        this.correctCount = correctCount;
        this.cardCount = cardCount;
        this.showAnswer = showAnswer;
        this.wrongCount = wrongCount;
        this.maxStreak = maxStreak;
        this.totalReviewed = totalReviewed;
    }

    /**
     * Returns Unit in both branches. The argument must be an Integer for kind 0 and a non-null
     * String for kind 1, or the casts fail.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer num;
        Unit unit = Unit.INSTANCE;
        Object capturedSet = this.scope;
        Object revealedLevels = this.secondaryMap;
        Object capturedMap = this.target;
        Object onGrade = this.payload;
        switch (this.kind) {
            case 0:
                num = (Integer) obj;
                // The integer is unboxed here, so a null argument throws before anything is
                // synced.
                ComposeHelpers.syncFlashcardState((VoiceRecorder) capturedMap, (SnapshotStateMap) onGrade, (SnapshotStateMap) revealedLevels, this.queue, this.showAnswer, (MutableState) capturedSet, this.correctCount, this.cardCount, this.wrongCount, this.maxStreak, this.totalReviewed, num.intValue());
                return unit;
            default:
                String quality = (String) obj;
                // Throws for a null grade before the callback or any state is touched.
                Intrinsics.checkNotNullParameter(quality, "grade");
                Flashcard currentCard = (Flashcard) onGrade;
                ((Function2) capturedMap).invoke(currentCard, quality);
                // Only the exact lowercase string 'again' counts as a miss; any other grade,
                // including unknown strings, takes the pass branch.
                boolean again = quality.equals("again");
                SnapshotStateList snapshotStateList = this.queue;
                MutableIntState streak = (MutableIntState) this.cardCount;
                MutableState answerShown = this.showAnswer;
                if (again) {
                    int baseIndex = FlashcardPlayKt.baseIndex;
                    MutableIntState againCount = (MutableIntState) this.correctCount;
                    // A miss adds one to the counter held in correctCount, resets the current run
                    // to 0 and hides the answer.
                    againCount.setIntValue(againCount.getIntValue() + 1);
                    streak.setIntValue(0);
                    answerShown.setValue(Boolean.FALSE);
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.tick();
                    // Put the card back a few places further down the queue
                    snapshotStateList.remove(0);
                    // Queue [A,B,C,D,E] with A graded becomes [B,C,D,E], then A is inserted at
                    // min(4,3)=3, giving [B,C,D,A,E]. With [A,B] the result is [B,A], and with [A]
                    // alone A comes straight back at index 0.
                    snapshotStateList.add(Math.min(snapshotStateList.size(), 3), currentCard);
                } else {
                    int baseIndex = FlashcardPlayKt.baseIndex;
                    MutableIntState goodCount = (MutableIntState) this.wrongCount;
                    // A pass adds one to the counter held in wrongCount and extends the current
                    // run by one.
                    goodCount.setIntValue(goodCount.getIntValue() + 1);
                    streak.setIntValue(streak.getIntValue() + 1);
                    MutableIntState bestStreak = (MutableIntState) this.maxStreak;
                    // The best run only rises: run 4 with best 6 becomes run 5 with best 6, while
                    // a run reaching 7 with best 6 raises the best to 7.
                    bestStreak.setIntValue(Math.max(bestStreak.getIntValue(), streak.getIntValue()));
                    Long cardId = currentCard.getId();
                    SnapshotStateList learnedIds = (SnapshotStateList) revealedLevels;
                    // The id list keeps each card once, so passing the same card again later adds
                    // no duplicate.
                    if (!learnedIds.contains(cardId)) {
                        learnedIds.add(Long.valueOf(currentCard.getId()));
                    }
                    // A miss hides the answer, but a pass leaves it showing.
                    answerShown.setValue(Boolean.TRUE);
                    MutableIntState reviewed = (MutableIntState) this.totalReviewed;
                    // Only passes count toward the reviewed total; misses never change it.
                    reviewed.setIntValue(reviewed.getIntValue() + 1);
                    // Every fifth card in a row gets a stronger haptic
                    if (streak.getIntValue() > 0 && streak.getIntValue() % 5 == 0) {
                        HapticShortcuts.INSTANCE.getClass();
                        // Runs of 5, 10 and 15 reach this branch; a run of 6 falls through to done
                        // below.
                        HapticShortcuts.celebrate();
                    } else {
                        HapticShortcuts.INSTANCE.getClass();
                        HapticShortcuts.done();
                    }
                    // The passed card leaves the queue for good; this throws if the queue was
                    // already empty.
                    snapshotStateList.remove(0);
                    if (snapshotStateList.isEmpty()) {
                        // The delayed action starts only when this pass removed the last card. A
                        // miss never empties the queue, because the card is put back.
                        DelayedActionSuspend delayedAction = new DelayedActionSuspend(2, null);
                        BuildersKt.launch((CoroutineScope) capturedSet, null, null, delayedAction, 3);
                    }
                }
                return unit;
        }
    }
}
