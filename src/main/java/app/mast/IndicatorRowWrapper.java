/*
 * Re-runs MastParts.CodeRing with the captured filled count, total and fraction, so the ring can
 * be recomposed on its own with the flags it was first called with.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IndicatorRowWrapper implements kotlin.jvm.functions.Function2 {
    public final int $filled;
    public final int $total;
    public final float $fraction;
    public final int $$changed;

    public IndicatorRowWrapper(float fraction, int filled, int total, int changed) {
        this.$filled = filled;
        this.$total = total;
        this.$fraction = fraction;
        this.$$changed = changed;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composerArg, java.lang.Object num) {
        Composer composer = (Composer) composerArg;
        ((java.lang.Number) num).intValue();
        // The lowest bit is ORed into the stored flags and normalised by updateChangedFlags before
        // the call; the incoming integer argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MastParts.CodeRing(this.$filled, this.$total, this.$fraction, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
