/*
 * Re-runs TaskScreenKt.taskRoom whenever Compose calls this object with a Composer and an int, and
 * returns Unit. The constructor fills thirteen fields once, and invoke forwards them unchanged. So
 * every rerun gets the same model, callbacks, length and threshold.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.dashboard.TaskUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function4;
import app.ui.screens.TaskScreenKt;

public final class ControlsWrapper implements Function2 {
    public final TaskUiState $model;
    public final Function0 $addEvent3;
    public final Function1 $addEvent2;
    public final Function1 $addEvent;
    public final Function4 $addEvent8;
    public final Function5 $addEvent7;
    public final Function2 $addEvent5;
    public final Function1 $addEvent6;
    public final Function0 $addEvent4;
    public final int $maxLength;
    public final Double $threshold;
    /**
     * The constructor's second-to-last int lands here and its last int lands in $$changed; invoke
     * passes them to taskRoom in that same order.
     */
    public final int $$changed1;
    public final int $$changed;

    public ControlsWrapper(TaskUiState taskUiState, Function0 function0, Function1 function1, Function1 function12, Function4 quadFunction, Function5 function5, Function2 function2, Function1 function13, Function0 function02, int i, Double d, int i2, int i3) {
        this.$model = taskUiState;
        this.$addEvent3 = function0;
        this.$addEvent2 = function1;
        this.$addEvent = function12;
        this.$addEvent8 = quadFunction;
        this.$addEvent7 = function5;
        this.$addEvent5 = function2;
        this.$addEvent6 = function13;
        this.$addEvent4 = function02;
        this.$maxLength = i;
        this.$threshold = d;
        this.$$changed1 = i2;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed, but its value is not used; only the Composer is
        // forwarded.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The first flag word gets its lowest bit set before both words go through
        // updateChangedFlags.
        TaskScreenKt.taskRoom(this.$model, this.$addEvent3, this.$addEvent2, this.$addEvent, this.$addEvent8, this.$addEvent7, this.$addEvent5, this.$addEvent6, this.$addEvent4, this.$maxLength, this.$threshold, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed));
        return Unit.INSTANCE;
    }
}
