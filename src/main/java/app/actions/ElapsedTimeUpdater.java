/*
 * Writes into a MutableLongState the time passed since a stored start, given a Long timestamp as
 * the argument. Modes 0 and 1, and any other value besides 2, store the raw difference. Mode 2
 * divides the difference by 1,000,000 using integer division. The two-argument constructor always
 * uses mode 0.
 */
package app.actions;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ElapsedTimeUpdater implements Function1 {
    public final MutableLongState elapsedState;
    public final int mode;
    public final long startTime;

    /**
     * Chooses the mode; 0, 1 and any unknown value behave the same.
     */
    public ElapsedTimeUpdater(long j, MutableLongState mutableLongState, int i) {
        this.mode = i;
        this.startTime = j;
        this.elapsedState = mutableLongState;
    }

    public ElapsedTimeUpdater(MutableLongState mutableLongState, long j) {
        this.mode = 0;
        this.elapsedState = mutableLongState;
        this.startTime = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be a non-null Long; a timestamp earlier than startTime stores
                // a negative value.
                this.elapsedState.setLongValue(((Long) obj).longValue() - this.startTime);
                return Unit.INSTANCE;
            case 1:
                this.elapsedState.setLongValue(((Long) obj).longValue() - this.startTime);
                return Unit.INSTANCE;
            case 2:
                // nanoseconds to milliseconds
                this.elapsedState.setLongValue((((Long) obj).longValue() - this.startTime) / 1000000);
                return Unit.INSTANCE;
            default:
                this.elapsedState.setLongValue(((Long) obj).longValue() - this.startTime);
                return Unit.INSTANCE;
        }
    }
}
