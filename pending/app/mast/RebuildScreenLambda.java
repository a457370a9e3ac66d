/*
 * Replays a ComposeHelpers.renderRebuildRow call for a restarted Compose group. It holds the row's
 * list, double, flag, modifier and spacing, plus the $$changed bits captured at the original call.
 * Both selector values lead to the same call with the same arguments, and the composer is taken
 * from the first invoke argument.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.charts.ComposeHelpers;

import java.util.List;

public final class RebuildScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.Modifier $modifier;
    public final double $owed;
    public final List $chart;
    public final boolean $legacy;
    public final float $gap;

    /**
     * The argument order differs from the field order: list, double, boolean, modifier, float,
     * then the changed bits and finally the selector that invoke switches on.
     */
    public RebuildScreenLambda(List list, double d, boolean z, androidx.compose.ui.Modifier modifier, float f, int i, int i2) {
        this.$chart = list;
        this.$owed = d;
        this.$legacy = z;
        this.$modifier = modifier;
        this.$gap = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$default) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored bits with bit 0 forced, so the row recomposes even if the stored
                // flags marked it unchanged; for example, 0 becomes 1. The second argument was
                // cast above only to require an Integer, and its value is not used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                List list = this.$chart;
                double owed = this.$owed;
                boolean legacy = this.$legacy;
                androidx.compose.ui.Modifier modifier = this.$modifier;
                float gap = this.$gap;
                ComposeHelpers.renderRebuildRow(list, owed, legacy, modifier, gap, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                List list2 = this.$chart;
                double owed2 = this.$owed;
                boolean legacy2 = this.$legacy;
                androidx.compose.ui.Modifier modifier2 = this.$modifier;
                float gap2 = this.$gap;
                ComposeHelpers.renderRebuildRow(list2, owed2, legacy2, modifier2, gap2, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
