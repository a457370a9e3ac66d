package app.anim;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import compat.kotlin.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * StickAthlete's rep callout (its body is ListLabelUpdater): keyed on the rep count, a new count
 * (unless finished) adds a speech bubble a moment later, a huff phrase, or a finish phrase in the
 * last reps before the target.
 */
public final class RepCalloutEffect extends SuspendLambda implements Function2 {
    public final Integer repCount;
    public final boolean finished;
    public final int totalReps;
    public final SnapshotStateList bubbles;
    public final float time;
    public int label;

    public RepCalloutEffect(Integer repCount, boolean finished, int totalReps, SnapshotStateList bubbles, float time,
            Continuation continuation) {
        super(2, continuation);
        this.repCount = repCount;
        this.finished = finished;
        this.totalReps = totalReps;
        this.bubbles = bubbles;
        this.time = time;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RepCalloutEffect(this.repCount, this.finished, this.totalReps, this.bubbles, this.time, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RepCalloutEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            ListLabelUpdater updater = new ListLabelUpdater(this.repCount, this.finished, this.totalReps, this.bubbles, this.time);
            if (updater.run(this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
