package app.state;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;
import java.util.Set;

/**
 * Read-along state of the reader's page, in snapshot state so the page redraws on every change:
 * the sentence being read (index, -1 for none), the end of the spoken range (selectedIndex, -1 for
 * none), the sentences picked by tapping (the selection, drawn highlighted), and the word positions
 * of the sentence being read with a version that grows on each change.
 * Both range indices start at -1, the sets start empty.
 */
public final class PlayerStateHolder {
    public final MutableIntState index;
    public final MutableIntState startIndexState;
    public final MutableIntState selectedIndex;
    public final MutableIntState endIndexState;
    public final MutableState selectionState;
    public final MutableState selectedState;
    public final MutableState highlightedWordsState;
    public final MutableIntState highlightVersionState;

    public PlayerStateHolder() {
        this.index = SnapshotIntStateKt.mutableIntStateOf(-1);
        // The start of the range is the sentence being read.
        this.startIndexState = this.index;
        this.selectedIndex = SnapshotIntStateKt.mutableIntStateOf(-1);
        this.endIndexState = this.selectedIndex;
        this.selectionState = SnapshotStateKt.mutableStateOf(kotlin.collections.EmptySet.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        // The tapped sentences and the selection are one set.
        this.selectedState = this.selectionState;
        this.highlightedWordsState = SnapshotStateKt.mutableStateOf(kotlin.collections.EmptySet.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        this.highlightVersionState = SnapshotIntStateKt.mutableIntStateOf(0);
    }

    public final int getCurrentIndex() {
        return this.index.getIntValue();
    }

    public final void setCurrentIndex(int value) {
        this.index.setIntValue(value);
    }

    public final Set<Integer> getSelection() {
        return (Set<Integer>) this.selectionState.getValue();
    }

    public final void setSelection(Set<Integer> value) {
        this.selectionState.setValue(value);
    }

    public final Set getSelected() {
        return getSelection();
    }

    /** The sentences drawn highlighted: the selection. */
    public final Set highlighted() {
        return getSelection();
    }

    /** The selected sentence indices in ascending order. */
    public final List<Integer> selectedIndices() {
        return kotlin.collections.CollectionsKt.sorted(getSelection());
    }

    public final Set<Integer> getHighlightedWords() {
        return (Set<Integer>) this.highlightedWordsState.getValue();
    }

    public final void setHighlightedWords(Set<Integer> value) {
        this.highlightedWordsState.setValue(value);
    }

    public final int getHighlightVersion() {
        return this.highlightVersionState.getIntValue();
    }

    public final void setHighlightVersion(int value) {
        this.highlightVersionState.setIntValue(value);
    }
}
