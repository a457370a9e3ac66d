/*
 * Frame callback that receives a frame time as a Long, records the first time it sees in a shared
 * LongRef, and writes the time elapsed since then, in seconds, into a MutableFloatState. Both kind
 * values run the same code.
 */
package app.island;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Frame callback: remembers the first frame time and publishes the seconds
 * elapsed since then.
 */
public final class FrameTimeUpdater implements Function1 {

    public final int kind;
    public final LongRef startTime;
    public final MutableFloatState elapsed;

    public FrameTimeUpdater(LongRef longRef, MutableFloatState mutableFloatState, int i) {
        this.kind = i;
        this.startTime = longRef;
        this.elapsed = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        long jLongValue = ((Long) obj).longValue();
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                LongRef longRef = this.startTime;
                // A negative start value means no frame has been recorded yet, so the caller must
                // initialise the LongRef below zero; the first frame then stores its time and
                // publishes 0.
                if (longRef.element < 0) {
                    longRef.element = jLongValue;
                }
                // The difference is divided by 1e9; for example, a gap of 1,500,000,000 gives 1.5.
                this.elapsed.setFloatValue((jLongValue - longRef.element) / 1.0E9f);
                return unit;
            default:
                LongRef longRef2 = this.startTime;
                if (longRef2.element < 0) {
                    longRef2.element = jLongValue;
                }
                this.elapsed.setFloatValue((jLongValue - longRef2.element) / 1.0E9f);
                return unit;
        }
    }

}
