package app.ui.screens3;

import app.dashboard.LibraryViewModel;

import global.tar.greatsage.data.LibraryBook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A screen's remembered action, picked by kind. Used by its one caller in this package, ScreenContentLambda14
 * (the library's book overlay), which builds kind 28 only: the overlay's "Have it read aloud" asks for the shown
 * book's recording, as the reader's voice button does (ActionLambda2 kind 28): the view model's AudiobookPoller
 * posts the slug to /library/audiobook and follows the recording while it is made. The tribunal's
 * ScreenContentLambda builds two more, with seven values each: the submit to the judge and the walk screen's start;
 * the quest clock's block screen one more, its offer (their bodies are in ScreenActionBodies).
 */
public final class ScreenActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    /** The values of the seven-value actions, in their constructor's order. */
    public final Object[] values;

    /** The kinds of the seven-value actions. */
    public static final int SUBMIT_TO_JUDGE = -1;
    public static final int START_WALK = -2;
    /** The kind of the quest clock's "Offer it" (the block screen's finished view). */
    public static final int OFFER_BLOCK = -3;

    public ScreenActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.values = null;
    }

    public ScreenActionLambda(androidx.compose.runtime.snapshots.SnapshotStateList answers, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.runtime.MutableState judging, app.tribunal.Evidence record, android.content.Context context,
            global.tar.greatsage.data.SystemQuest quest, androidx.compose.runtime.MutableState outcome) {
        this.kind = SUBMIT_TO_JUDGE;
        this.first = null;
        this.second = null;
        this.values = new Object[] {answers, scope, judging, record, context, quest, outcome};
    }

    public ScreenActionLambda(androidx.activity.result.ActivityResultLauncher launcher, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.runtime.MutableState locationGranted, android.content.Context context,
            androidx.compose.runtime.MutableState note, androidx.compose.runtime.MutableIntState attempts,
            androidx.compose.runtime.MutableState busy) {
        this.kind = START_WALK;
        this.first = null;
        this.second = null;
        this.values = new Object[] {launcher, scope, locationGranted, context, note, attempts, busy};
    }

    /**
     * The quest clock's "Offer it" (BlockScreenContent's finished view): the answer to "What got done?" goes with
     * the held block [session] to the quest as its completion; [starting] is the screen's busy flag, the outcome
     * lands in [result].
     */
    public ScreenActionLambda(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState starting,
            androidx.compose.runtime.MutableState answer, android.content.Context context,
            global.tar.greatsage.data.SystemQuest quest, quest.clock.SessionSummary session,
            androidx.compose.runtime.MutableState result) {
        this.kind = OFFER_BLOCK;
        this.first = null;
        this.second = null;
        this.values = new Object[] {scope, starting, answer, context, quest, session, result};
    }

    /**
     * The library's "Try again" (kind 5, LibraryScreenContent's error card): opens the screen's book or
     * topic again with the values the screen was opened with, as its opening effect does.
     */
    public ScreenActionLambda(LibraryViewModel viewModel, String slug, Long questId, Integer pagesTarget, String topicId,
            String topicTitle, String topicAngle, int kind) {
        this.kind = kind;
        this.first = viewModel;
        this.second = null;
        this.values = new Object[] {slug, questId, pagesTarget, topicId, topicTitle, topicAngle};
    }

    @Override
    public final Object invoke() {
        Object[] v = this.values;
        switch (this.kind) {
            case SUBMIT_TO_JUDGE:
                ScreenActionBodies.submitToJudge((java.util.List) v[0], (kotlinx.coroutines.CoroutineScope) v[1],
                        (androidx.compose.runtime.MutableState) v[2], (app.tribunal.Evidence) v[3], (android.content.Context) v[4],
                        (global.tar.greatsage.data.SystemQuest) v[5], (androidx.compose.runtime.MutableState) v[6]);
                return Unit.INSTANCE;
            case START_WALK:
                ScreenActionBodies.startWalk((androidx.activity.result.ActivityResultLauncher) v[0], (kotlinx.coroutines.CoroutineScope) v[1],
                        (androidx.compose.runtime.MutableState) v[2], (android.content.Context) v[3],
                        (androidx.compose.runtime.MutableState) v[4], (androidx.compose.runtime.MutableIntState) v[5],
                        (androidx.compose.runtime.MutableState) v[6]);
                return Unit.INSTANCE;
            case OFFER_BLOCK:
                ScreenActionBodies.offerBlock((kotlinx.coroutines.CoroutineScope) v[0], (androidx.compose.runtime.MutableState) v[1],
                        (androidx.compose.runtime.MutableState) v[2], (android.content.Context) v[3],
                        (global.tar.greatsage.data.SystemQuest) v[4], (quest.clock.SessionSummary) v[5],
                        (androidx.compose.runtime.MutableState) v[6]);
                return Unit.INSTANCE;
            case 5:
                ((LibraryViewModel) this.first).saveProgress(v[0] == null ? "" : (String) v[0], (Long) v[1], (Integer) v[2],
                        (String) v[3], (String) v[4], (String) v[5]);
                return Unit.INSTANCE;
            case 28:
                app.core.threads.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope((LibraryViewModel) this.first), null, null,
                        new app.dashboard.AudiobookPoller((LibraryViewModel) this.first, ((LibraryBook) this.second).getSlug(), false, null), 3);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ScreenActionLambda: no action of kind " + this.kind);
        }
    }
}
