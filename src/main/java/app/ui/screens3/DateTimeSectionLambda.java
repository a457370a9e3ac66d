/*
 * Re-invokes TaskSummary with the captured counts, entries and date-time, acting as the restart
 * callback when that composable must recompose.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.TaskScreenKt;

import java.time.ZonedDateTime;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateTimeSectionLambda implements Function2 {
    public final int first;
    public final int second;
    public final int third;
    public final ArrayList entries;
    public final ZonedDateTime dateTime;
    public final int changedFlags;

    public DateTimeSectionLambda(int first, int second, int third, ArrayList entries, ZonedDateTime dateTime, int changedFlags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.entries = entries;
        this.dateTime = dateTime;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The passed flags are ignored in favour of the captured ones; OR-ing in 1 before
        // updateChangedFlags follows the recompose convention of marking the call as forced.
        TaskScreenKt.TaskSummary(this.first, this.second, this.third, this.entries, this.dateTime, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
