/*
 * Restart callback that re-runs ToolDisplay.BrailleSpinner with the two captured long values and
 * the saved flags.
 */
package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeWithFlags implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $downloadBg;
    public final long $progressBg;

    /**
     * The constructor takes the changed flags, then the default mask, then the two longs, which is
     * not the order they are passed in invoke.
     */
    public RecomposeWithFlags(int i, int i2, long j, long j4) {
        this.$downloadBg = j;
        this.$progressBg = j4;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object value1) {
        // Forcing the low bit before updateChangedFlags makes the restarted call run rather than
        // skip.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i2 = this.$$default;
        ToolDisplay.BrailleSpinner(this.$downloadBg, this.$progressBg, (Composer) value, i, i2);
        return Unit.INSTANCE;
    }
}
