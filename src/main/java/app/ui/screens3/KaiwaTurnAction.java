/*
 * Click handlers that move a free-talk conversation to another turn by calling
 * KaiwaFreeTalkKt.advance with a recorder, two maps, a list, a set of MutableStates and a target
 * index. Variant 0 steps back one from KaiwaFreeTalkKt.currentIndex. Variant 1 picks, wrapping
 * around, the next index after the current one that has no entry yet in the list, and falls back
 * to the plain next index. The $r8$classId set by the constructor chooses the variant, and each
 * constructor assigns its arguments to the fields in a different order.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.voice.VoiceRecorder;
import kaiwa.KaiwaFreeTalkKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class KaiwaTurnAction implements Function0 {
    public final int $r8$classId;
    /**
     * Holds the VoiceRecorder in both variants and is cast back to it in invoke.
     */
    public final Object $dashboardViewModel;
    public final MutableState $index;
    public final MutableState $items;
    public final MutableState $onEnd$delegate;
    public final MutableState $onNext;
    public final Object $reduceMotion;
    public final MutableState $screenById;
    public final Object $sortMode;
    public final Object $uiState;
    public final MutableState $ui;
    public final MutableState $onNext2;

    /**
     * For variant 1, $index must hold a List and $ui an Int position, because invoke reads them
     * that way.
     */
    public KaiwaTurnAction(MutableState mutableState, MutableState mutableState2, SnapshotStateList snapshotStateList, VoiceRecorder s, SnapshotStateMap snapshotStateMap, SnapshotStateMap snapshotStateMap2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.$r8$classId = 1;
        this.$index = mutableState;
        this.$ui = mutableState2;
        this.$uiState = snapshotStateList;
        this.$dashboardViewModel = s;
        this.$reduceMotion = snapshotStateMap;
        this.$sortMode = snapshotStateMap2;
        this.$items = mutableState3;
        this.$onNext = mutableState4;
        this.$screenById = mutableState5;
        this.$onEnd$delegate = mutableState6;
        this.$onNext2 = mutableState7;
    }

    /**
     * For variant 0, the first MutableState goes to $index and feeds currentIndex, and the sixth
     * argument goes to $ui.
     */
    public KaiwaTurnAction(MutableState mutableState, VoiceRecorder s, SnapshotStateMap snapshotStateMap, SnapshotStateMap snapshotStateMap2, SnapshotStateList snapshotStateList, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.$r8$classId = 0;
        this.$index = mutableState;
        this.$dashboardViewModel = s;
        this.$reduceMotion = snapshotStateMap;
        this.$sortMode = snapshotStateMap2;
        this.$uiState = snapshotStateList;
        this.$ui = mutableState2;
        this.$items = mutableState3;
        this.$onNext = mutableState4;
        this.$screenById = mutableState5;
        this.$onEnd$delegate = mutableState6;
        this.$onNext2 = mutableState7;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                MutableState mutableState = this.$index;
                // The target is one less than the current index, so a current index of 3 passes 2.
                // In this call $ui fills the fifth state slot and $index the seventh; case 1 swaps
                // those two positions, to match how its constructor fills the fields.
                KaiwaFreeTalkKt.advance((VoiceRecorder) this.$dashboardViewModel, (SnapshotStateMap) this.$reduceMotion, (SnapshotStateMap) this.$sortMode, (SnapshotStateList) this.$uiState, this.$ui, this.$items, mutableState, this.$onNext, this.$screenById, this.$onEnd$delegate, this.$onNext2, KaiwaFreeTalkKt.currentIndex(mutableState) - 1);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = this.$index;
                // Offsets run from 1 to size-1, so each other position is tried once and the
                // current position is never a candidate.
                IntRange intRange = kotlin.ranges.RangesKt.until(1, ((List) mutableState2.getValue()).size());
                int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(intRange, 10);
                ArrayList arrayList = new ArrayList(collectionSizeOrDefault);
                Iterator it = intRange.iterator();
                while (it.hasNext()) {
                    // Each offset is added to the current position in $ui and wrapped by the list
                    // size. With size 4 and position 2, the candidates are 3, 0, 1 in that order.
                    arrayList.add(Integer.valueOf((((IntIterator) it).nextInt() + ((Number) this.$ui.getValue()).intValue()) % ((List) mutableState2.getValue()).size()));
                }
                // first candidate index that has no entry yet
                Iterator it2 = arrayList.iterator();
                Object currentIndexOverride;
                while (true) {
                    if (!it2.hasNext()) {
                        currentIndexOverride = null;
                        break;
                    }
                    Object next = it2.next();
                    // getOrNull reports an index past the end of $uiState as having no entry, just
                    // like a null element. So with two filled entries and candidates 3, 0, 1, the
                    // search stops at 3.
                    if (CollectionsKt.getOrNull((SnapshotStateList) this.$uiState, ((Number) next).intValue()) == null) {
                        currentIndexOverride = next;
                        break;
                    }
                }
                Integer num = (Integer) currentIndexOverride;
                VoiceRecorder s = (VoiceRecorder) this.$dashboardViewModel;
                SnapshotStateMap snapshotStateMap = (SnapshotStateMap) this.$reduceMotion;
                SnapshotStateMap snapshotStateMap2 = (SnapshotStateMap) this.$sortMode;
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.$uiState;
                MutableState mutableState3 = this.$ui;
                MutableState mutableState4 = this.$items;
                MutableState mutableState5 = this.$onNext;
                MutableState mutableState6 = this.$screenById;
                MutableState mutableState7 = this.$onEnd$delegate;
                MutableState mutableState8 = this.$onNext2;
                // When no candidate is free, the target is simply the next position, (2 + 1) % 4 =
                // 3 in the example. A single-item list gives an empty range and this yields 0. The
                // list must not be empty, because the modulus uses its size.
                int intValue = num != null ? num.intValue() : (((Number) mutableState3.getValue()).intValue() + 1) % ((List) mutableState2.getValue()).size();
                KaiwaFreeTalkKt.advance(s, snapshotStateMap, snapshotStateMap2, snapshotStateList, mutableState2, mutableState4, mutableState3, mutableState5, mutableState6, mutableState7, mutableState8, intValue);
                return Unit.INSTANCE;
            // Body 2 (the popup setting's apply) is in KaiwaTurnActionUnbuiltKinds.java, outside the build.
        }
        // Ids other than 0 and 1 reach this point and do nothing.
        return Unit.INSTANCE;
    }
}
