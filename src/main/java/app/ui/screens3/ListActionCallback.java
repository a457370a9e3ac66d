/*
 * Click handler over a snapshot list and one MutableState, with four behaviors chosen by
 * $r8$classId. Case 0 empties both. Case 1 moves the current selection into the list. Case 2 drops
 * the last list entry and sets the state to SpeechTestStage.RECORDING. The default sets the state
 * to false and clears the list. Because case 1 casts the state's value to List, each id has to be
 * paired with a state of the matching type.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

import java.util.List;

public final class ListActionCallback implements Function0 {
    public final int $r8$classId;
    public final SnapshotStateList $list;
    public final MutableState $selection;

    public ListActionCallback(SnapshotStateList snapshotStateList, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$list = snapshotStateList;
        this.$selection = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SnapshotStateList snapshotStateList = this.$list;
        MutableState mutableState = this.$selection;
        switch (this.$r8$classId) {
            case 0:
                snapshotStateList.clear();
                mutableState.setValue(EmptyList.INSTANCE);
                return unit;
            case 1:
                // Only selections of two or more items are stored; a selection of zero or one item
                // is dropped. The selection is reset to empty in either case.
                if (((List) mutableState.getValue()).size() > 1) {
                    snapshotStateList.add((List) mutableState.getValue());
                }
                mutableState.setValue(EmptyList.INSTANCE);
                return unit;
            case 2:
                // Removing from an empty list would throw, hence the check. The stage is set even
                // when nothing was removed.
                if (!snapshotStateList.isEmpty()) {
                    snapshotStateList.remove(snapshotStateList.size() - 1);
                }
                mutableState.setValue(SpeechTestStage.RECORDING);
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                snapshotStateList.clear();
                return unit;
        }
    }
}
