/*
 * Runs one of two deferred actions when called with no arguments, and the mode fixed at
 * construction picks which. Modes 0 and 1 pass the stored Context, ten states and the coding-check
 * object to CodingSessionKt.advance. Mode 2, set by the second constructor, records a picked
 * answer string and checks it against a quiz question's answer. It then hands that result, along
 * with the stored list, view model, map and states, to QuizFlowKt.submitAnswer. The
 * general-purpose fields hold different types in each mode, so each branch casts them back to what
 * its constructor stored.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.dashboard.CodingCheckUi;
import app.dashboard.JaTopicQuestion;
import app.dashboard.SystemViewModel;
import app.quiz.QuizFlowKt;

public final class TaskActionCallback implements kotlin.jvm.functions.Function0 {
    /**
     * 0 and 1 both lead to the advance call; any other value, including the 2 that the second
     * constructor sets, takes the answer branch.
     */
    public final int mode;
    /**
     * Holds the CodingCheckUi in modes 0 and 1 and the chosen answer string in mode 2.
     */
    public final Object payload;
    /**
     * Despite its name, this holds a Context in modes 0 and 1 but the JaTopicQuestion in mode 2.
     */
    public final Object context;
    public final MutableState textState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState selectionState;
    public final MutableState itemsState;
    /**
     * listState, dataSource and cacheMap hold MutableState values in modes 0 and 1, and the
     * SnapshotStateList, SystemViewModel and SnapshotStateMap in mode 2.
     */
    public final Object listState;
    public final Object dataSource;
    public final Object cacheMap;

    public TaskActionCallback(CodingCheckUi codingCheckUi, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, int i) {
        super();
        this.mode = i;
        this.payload = codingCheckUi;
        this.context = context;
        this.textState = mutableState;
        this.filterState = mutableState2;
        this.sortState = mutableState3;
        this.loadingState = mutableState4;
        this.errorState = mutableState5;
        this.selectionState = mutableState6;
        this.itemsState = mutableState7;
        this.listState = mutableState8;
        this.dataSource = mutableState9;
        this.cacheMap = mutableState10;
    }

    public TaskActionCallback(String str, JaTopicQuestion jaTopicQuestion, MutableState mutableState, SnapshotStateList snapshotStateList, SystemViewModel systemViewModel, MutableState mutableState2, MutableState mutableState3, SnapshotStateMap snapshotStateMap, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        super();
        this.mode = 2;
        this.payload = str;
        this.context = jaTopicQuestion;
        this.textState = mutableState;
        this.listState = snapshotStateList;
        this.dataSource = systemViewModel;
        this.filterState = mutableState2;
        this.sortState = mutableState3;
        this.cacheMap = snapshotStateMap;
        this.loadingState = mutableState4;
        this.errorState = mutableState5;
        this.selectionState = mutableState6;
        this.itemsState = mutableState7;
    }

    /**
     * Returns Unit in every branch: modes 0 and 1 break to the shared return, and the answer
     * branch returns directly.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                CodingSessionKt.advance((Context) this.context, this.textState, this.filterState, this.sortState, this.loadingState, this.errorState, this.selectionState, this.itemsState, (MutableState) this.listState, (MutableState) this.dataSource, (MutableState) this.cacheMap, (CodingCheckUi) this.payload);
                break;
            case 1:
                CodingSessionKt.advance((Context) this.context, this.textState, this.filterState, this.sortState, this.loadingState, this.errorState, this.selectionState, this.itemsState, (MutableState) this.listState, (MutableState) this.dataSource, (MutableState) this.cacheMap, (CodingCheckUi) this.payload);
                break;
            default:
                String str = (String) this.payload;
                // Written before submitAnswer runs; the same state is also passed to submitAnswer,
                // so the chosen string is already in it when the call starts.
                this.textState.setValue(str);
                // Intrinsics.areEqual is a null-safe equality check. Payload "b" against answer
                // "b" gives true, against "c" gives false, and two nulls count as equal.
                boolean zB = kotlin.jvm.internal.Intrinsics.areEqual(str, ((JaTopicQuestion) this.context).answer);
                QuizFlowKt.submitAnswer((SnapshotStateList) this.listState, (SystemViewModel) this.dataSource, this.filterState, this.sortState, this.textState, (SnapshotStateMap) this.cacheMap, this.loadingState, this.errorState, this.selectionState, this.itemsState, zB);
                return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
