/*
 * Keeps the highest whole step reached in a FloatRef that the caller owns, so the count carries
 * over from one call to the next. invoke reads the Animatable's current value, scales it by 4 or 5
 * depending on classId and truncates it. It writes and ticks only when that step is above the
 * stored one, so repeating a value or going back to a lower one does nothing.
 */
package app.chart;

import app.ui.components3.HapticShortcuts;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;

/**
 * Turns the progress of the received Animatable into whole steps and ticks haptics as the step
 * count rises.
 */
public final class CounterUpdateLambda implements Function1 {
    /**
     * Picks the step scale: 1 means five steps, with a tick on every rise. Any other value means
     * four steps, with no tick on the last one.
     */
    public final int classId;
    public final FloatRef counter;

    public CounterUpdateLambda(FloatRef tapCounter, int i) {
        this.classId = i;
        this.counter = tapCounter;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.classId;
        Animatable actionSheet = (Animatable) obj;
        switch (kind) {
            case 0:
                // The cast truncates: progress 0.6 gives 2.4, stored as step 2, and progress 1.0
                // gives step 4.
                int floatValue = (int) (((Number) actionSheet.getValue()).floatValue() * 4);
                FloatRef tapCounter = this.counter;
                if (floatValue > tapCounter.element) {
                    tapCounter.element = floatValue;
                    // Reaching step 4 still updates the counter but plays no tick, so one pass
                    // from 0 to 1 ticks at most three times (steps 1 to 3).
                    if (floatValue < 4) {
                        HapticShortcuts.INSTANCE.getClass();
                        HapticShortcuts.tick();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                int floatValue2 = (int) (((Number) actionSheet.getValue()).floatValue() * 5);
                FloatRef tapCounter2 = this.counter;
                // There is no upper cut-off here, so reaching step 5 ticks as well.
                if (floatValue2 > tapCounter2.element) {
                    tapCounter2.element = floatValue2;
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.tick();
                }
                return Unit.INSTANCE;
            default:
                int floatValue3 = (int) (((Number) actionSheet.getValue()).floatValue() * 4);
                FloatRef tapCounter3 = this.counter;
                if (floatValue3 > tapCounter3.element) {
                    tapCounter3.element = floatValue3;
                    if (floatValue3 < 4) {
                        HapticShortcuts.INSTANCE.getClass();
                        HapticShortcuts.tick();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
