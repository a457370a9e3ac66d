/*
 * Coroutine body that keeps a bounded back-stack of visited categories. Each run compares the
 * current $modeState with the last recorded mode in $previousMode$delegate. On a change, it
 * appends the old mode to $history unless $skipHistory$delegate is set. It then clears that flag
 * and records the new mode as the previous one. A set skip flag therefore suppresses exactly one
 * recorded change.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.navigation.Category;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HistoryRecordJob extends SuspendLambda implements Function2 {
    /**
     * Oldest entry sits at index 0 and newest at the end. The list holds at most 20 entries after
     * any run that adds to it.
     */
    public final SnapshotStateList<Category> $history;
    public final MutableState<Category> $modeState;
    public final MutableState<Category> $previousMode$delegate;
    public final MutableState<Boolean> $skipHistory$delegate;

    public HistoryRecordJob(SnapshotStateList<Category> snapshotStateList, MutableState<Category> mutableState, MutableState<Category> mutableState2, MutableState<Boolean> mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$history = snapshotStateList;
        this.$modeState = mutableState;
        this.$previousMode$delegate = mutableState2;
        this.$skipHistory$delegate = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HistoryRecordJob jobVar = new HistoryRecordJob(this.$history, this.$modeState, this.$previousMode$delegate, this.$skipHistory$delegate, continuation);
        return jobVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HistoryRecordJob job = (HistoryRecordJob) create(obj, (Continuation) obj2);
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Category category = this.$modeState.getValue();
        Category category2 = this.$previousMode$delegate.getValue();
        // Equal modes mean nothing changed since the last recorded run, so history, flag and
        // previous mode all stay as they are.
        if (category != category2) {
            if (!this.$skipHistory$delegate.getValue()) {
                category2 = this.$previousMode$delegate.getValue();
                this.$history.add(category2);
                // With 20 entries, adding a 21st drops index 0, which leaves 20 entries with the
                // newest last.
                if (this.$history.size() > 20) {
                    this.$history.remove(0);
                }
            }
            // Cleared even when nothing was skipped, so a set flag covers only this one change.
            this.$skipHistory$delegate.setValue(Boolean.FALSE);
            // Must come after the push. Updating the previous mode earlier would make the push add
            // the mode being entered instead of the one being left.
            this.$previousMode$delegate.setValue(this.$modeState.getValue());
        }
        return Unit.INSTANCE;
    }
}
