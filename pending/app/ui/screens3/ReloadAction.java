/*
 * Both modes take a loaded list and an optional error text, and react the same way; only the
 * fallback message differs. A null or empty list sets a message and writes "topic" into
 * topicState. A non-empty list goes to ComposeHelpers.startSession together with every state
 * holder this object holds. The holders come in through the constructor, so each call acts on the
 * same shared Compose state that its creator owns.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.List;
import java.util.Set;

import app.helpers.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The mode field picks the fallback message: 0 gives the lesson text, and every other value gives
 * the quiz text.
 */
public final class ReloadAction implements Function2 {
    public final /* synthetic */ int mode;
    public final MutableState message;
    public final MutableState topicState;
    public final SnapshotStateList questions;
    public final SnapshotStateMap scores;
    public final SnapshotStateMap progress;
    public final Set selectedIds;
    public final MutableState loading;
    public final MutableState loaded;
    public final MutableState expanded;
    public final MutableState visible;
    public final MutableState query;
    public final MutableState selectedIndex;
    public final MutableState highlight;
    public final MutableState attempts;
    public final MutableState error;

    public ReloadAction(MutableState message, MutableState topicState, SnapshotStateList questions, SnapshotStateMap scores,
            SnapshotStateMap progress, Set selectedIds, MutableState loading, MutableState loaded,
            MutableState expanded, MutableState visible, MutableState query, MutableState selectedIndex,
            MutableState highlight, MutableState attempts, MutableState error, int mode) {
        this.mode = mode;
        this.message = message;
        this.topicState = topicState;
        this.questions = questions;
        this.scores = scores;
        this.progress = progress;
        this.selectedIds = selectedIds;
        this.loading = loading;
        this.loaded = loaded;
        this.expanded = expanded;
        this.visible = visible;
        this.query = query;
        this.selectedIndex = selectedIndex;
        this.highlight = highlight;
        this.attempts = attempts;
        this.error = error;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only the exact value 0 takes the first branch; any other int, negative ones included,
        // runs the default branch.
        switch (this.mode) {
            case 0:
                // arg1 is read as the loaded list and arg2 as an error text that may be null; both
                // casts throw if the caller passes other types.
                List v = (List) arg1;
                String text = (String) arg2;

                // A null list and an empty list are handled alike. For example, (emptyList, null)
                // shows "Lesson not ready. Try again", while (null, "Timeout") shows "Timeout".
                if (v == null || v.isEmpty()) {
                    if (text == null) {
                        text = "Lesson not ready. Try again";
                    }

                    message.setValue(text);
                    // topicState is written only on failure; on success it is passed to
                    // startSession with the rest of the state.
                    topicState.setValue("topic");
                } else ComposeHelpers.startSession(questions, scores, progress, selectedIds, loading, loaded, expanded, visible, query, selectedIndex, highlight, attempts, error, topicState, v);

                return Unit.INSTANCE;
            default:
                // Same flow as mode 0, but a missing error text falls back to "Quiz generation
                // failed".
                List v2 = (List) arg1;
                String text2 = (String) arg2;

                if (v2 == null || v2.isEmpty()) {
                    if (text2 == null) {
                        text2 = "Quiz generation failed";
                    }

                    message.setValue(text2);
                    topicState.setValue("topic");
                } else ComposeHelpers.startSession(questions, scores, progress, selectedIds, loading, loaded, expanded, visible, query, selectedIndex, highlight, attempts, error, topicState, v2);

                return Unit.INSTANCE;
        }
    }
}
