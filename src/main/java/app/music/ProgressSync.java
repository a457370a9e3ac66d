/*
 * Coroutine body that rounds a float target to an int, stores it in a MutableIntState only when it
 * differs, and then runs the callback currently held by a State. create makes a fresh copy with
 * the same captures for a new continuation, and invoke runs that copy at once.
 */
package app.music;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressSync extends SuspendLambda implements Function2 {
    public final State $onChanged;
    public final MutableIntState $progressState;
    public final float $targetProgress;

    public ProgressSync(float f, MutableIntState mutableIntState, State state, Continuation continuation) {
        super(2, continuation);
        this.$targetProgress = f;
        this.$progressState = mutableIntState;
        this.$onChanged = state;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        MutableIntState mutableIntState = this.$progressState;
        return new ProgressSync(this.$targetProgress, mutableIntState, this.$onChanged, continuation);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // roundToInt rounds halves up, so 2.5 becomes 3 and 2.4 becomes 2; it throws for NaN.
        int roundToInt = kotlin.math.MathKt.roundToInt(this.$targetProgress);
        androidx.compose.foundation.shape.RoundedCornerShape shape = MusicRoomKt.SmallShapeRadius;
        MutableIntState mutableIntState = this.$progressState;
        // Equal values skip both the write and the callback, so targets that round the same
        // trigger nothing; the callback is read from the State at this moment, not when the
        // coroutine was built.
        if (roundToInt != mutableIntState.getIntValue()) {
            mutableIntState.setIntValue(roundToInt);
            ((Function0) this.$onChanged.getValue()).invoke();
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(Object obj, Object obj2) {
        ProgressSync progressSync = (ProgressSync) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped and Unit returned.
        progressSync.invokeSuspend(unit);
        return unit;
    }
}
