/*
 * Runs one of two actions when invoked with no arguments, chosen by kind. Kind 1 gathers a code
 * question's answers item by item and passes them to onSave. Every other kind either adds or
 * removes a song's id in a selection list, or forwards the song to a click callback, depending on
 * a boolean state.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.music.Song;
import app.ui.components3.HapticShortcuts;
import global.tar.greatsage.data.code.CodeQuestion;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * `kind` picks the action. With the general constructor, primary, secondary and tertiary mean
 * different things per kind. (Kind 0, the system setup's goals submit, waits in the kept-out
 * AnswerSubmitActionUnbuiltKinds.java: nothing in the build constructs it.)
 */
public final class AnswerSubmitAction implements Function0 {
    public final int kind;
    public final boolean bit;
    public final SnapshotStateList list;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * For kinds other than 1: first is the song, second the optional click callback and third the
     * boolean state that chooses between toggling and clicking. The list holds the selected song
     * ids.
     */
    public AnswerSubmitAction(boolean isMultiSelect, SnapshotStateList selectedAnswers, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.bit = isMultiSelect;
        this.list = selectedAnswers;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    public AnswerSubmitAction(boolean isMultiSelect, Function1 onSave, CodeQuestion options, SnapshotStateList multiSelectAnswers, SnapshotStateList singleSelectAnswers) {
        this.kind = 1;
        this.bit = isMultiSelect;
        this.primary = onSave;
        this.secondary = options;
        this.list = multiSelectAnswers;
        this.tertiary = singleSelectAnswers;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // With the flag off nothing runs and onSave is never called. Index i pairs the
                // i-th answer list with the i-th typed string, so both lists need at least as many
                // entries as the question has items.
                if (this.bit) {
                    IntRange indices = CollectionsKt.getIndices(((CodeQuestion) this.secondary).getItems());
                    ArrayList resultContainer = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                    IntIterator iterator = indices.iterator();
                    while (iterator.hasNext()) {
                        int i = iterator.nextInt();
                        List itemsAt = CollectionsKt.toList((Iterable) this.list.get(i));
                        String strippedAnswer = StringsKt.trim((CharSequence) (String) ((SnapshotStateList) this.tertiary).get(i)).toString();
                        if (StringsKt.isBlank(strippedAnswer)) {
                            strippedAnswer = null;
                        }
                        // The trimmed typed text comes first and is dropped when blank. Typed "
                        // foo " with picks [a] gives [foo, a]; typed "" with picks [b, c] gives
                        // [b, c].
                        resultContainer.add(CollectionsKt.plus((Collection) CollectionsKt.listOfNotNull(strippedAnswer), (Iterable) itemsAt));
                    }
                    ((Function1) this.primary).invoke(resultContainer);
                }
                return Unit.INSTANCE;
            default:
                {
                    boolean isChecked = (Boolean) ((MutableState) this.tertiary).getValue();
                    Song song = (Song) this.primary;

                    if (isChecked) {
                        String songId = song.id;
                        boolean needsCursorUpdate = this.bit;

                        // When the flag is set the id is removed; otherwise it is added only for a
                        // song whose audio is non-null. The tick plays in both cases, even when
                        // the list did not change.
                        if (needsCursorUpdate) {
                            this.list.remove(songId);
                        } else if (song.audio != null) {
                            this.list.add(songId);
                        }
                        HapticShortcuts.INSTANCE.getClass();
                        HapticShortcuts.tick();
                    } else {
                        Function1 onSongClick = (Function1) this.secondary;
                        if (onSongClick != null) {
                            onSongClick.invoke(song);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
