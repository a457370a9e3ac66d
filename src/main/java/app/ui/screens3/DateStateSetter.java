/*
 * Click handler that writes a date into a MutableState: mode 0 writes the captured date, any other
 * mode writes the day before it.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DateStateSetter implements Function0 {
    public final int mode;
    public final LocalDate date;
    public final MutableState dateState;

    public DateStateSetter(LocalDate localDate, MutableState mutableState, int i) {
        this.mode = i;
        this.date = localDate;
        this.dateState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.dateState.setValue(this.date);
                return Unit.INSTANCE;
            default:
                // minusDays rolls across month and year bounds, so the first day of a month gives
                // the last day of the month before; the captured date stays unchanged.
                LocalDate minusDays = this.date.minusDays(1L);
                this.dateState.setValue(minusDays);
                return Unit.INSTANCE;
        }
    }
}
