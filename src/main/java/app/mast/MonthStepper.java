/*
 * Zero-argument action that computes the month before or after a fixed month and hands it to a
 * callback. Direction 0 steps back one month; any other value steps forward.
 */
package app.mast;

import java.time.YearMonth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MonthStepper implements Function0 {
    public final int direction;
    public final Function1 callback;
    /**
     * Captured once at construction. Every invoke steps from this value, so repeated calls on one
     * instance always yield the same month.
     */
    public final YearMonth month;

    public MonthStepper(Function1 function1, YearMonth yearMonth, int i) {
        this.direction = i;
        this.callback = function1;
        this.month = yearMonth;
    }

    @Override
    public final Object invoke() {
        switch (this.direction) {
            case 0:
                // minusMonths crosses year boundaries, so January steps to December of the
                // previous year. plusMonths below does the reverse.
                YearMonth minusMonths = this.month.minusMonths(1L);
                Intrinsics.checkNotNullExpressionValue(minusMonths, "minusMonths(...)");
                this.callback.invoke(minusMonths);
                return Unit.INSTANCE;
            default:
                YearMonth plusMonths = this.month.plusMonths(1L);
                Intrinsics.checkNotNullExpressionValue(plusMonths, "plusMonths(...)");
                this.callback.invoke(plusMonths);
                return Unit.INSTANCE;
        }
    }
}
