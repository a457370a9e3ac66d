/*
 * Restart lambda that re-runs TaskScreenKt.brokenSeal with the captured duration when the Compose
 * runtime recomposes its scope, passing the stored changed flags with bit 1 set and run through
 * updateChangedFlags.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.screens.TaskScreenKt;

public final class DurationLambda implements Function2 {
    public final long $durationMs;
    public final int $$changed;

    public DurationLambda(long long1, int int1) {
        this.$durationMs = long1;
        this.$$changed = int1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final Composer oscillatorZ = (Composer)object;
        ((Number)object2).intValue();
        final Unit unit = Unit.INSTANCE;
        TaskScreenKt.brokenSeal(this.$durationMs, oscillatorZ, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1));
        return unit;
    }
}
