/*
 * Serves as the restart callback that redraws a series chart. When invoked with a Composer and an
 * int, it calls AtlasChart again with every argument captured at construction. It passes the
 * captured default mask through unchanged and the changed flags with bit 1 set, after
 * updateChangedFlags.
 */
package app.atlas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-runs AtlasChart with the captured arguments when its scope recomposes. */
public final class SeriesComposable implements Function2 {
    /**
     * Changed flags captured from the original call; invoke ORs in 1 before passing them on.
     */
    public final int $$changed;
    /**
     * Default-parameter mask, forwarded to AtlasChart unchanged.
     */
    public final int $$default;
    public final Modifier $tmp0_skippableModifier;
    public final Function1 onSelect;
    public final Integer selected;
    public final boolean skipEnter;
    public final ChartType type;
    public final float weight;
    public final AtlasSeries series;
    public final boolean interactive;

    /**
     * The boolean z is stored as skipEnter, f2 as weight and z2 as interactive, in that order.
     */
    public SeriesComposable(AtlasSeries atlasSeries, ChartType chartType, Modifier modifier, boolean z, float f2, boolean z2, Function1 function1, Integer num, int i, int i2) {
        this.series = atlasSeries;
        this.type = chartType;
        this.$tmp0_skippableModifier = modifier;
        this.skipEnter = z;
        this.weight = f2;
        this.interactive = z2;
        this.onSelect = function1;
        this.selected = num;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerStartRestartGroup = (Composer) obj;
        ((Integer) obj2).getClass();
        boolean z = this.skipEnter;
        float f2 = this.weight;
        boolean z2 = this.interactive;
        Integer num = this.selected;
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$$default;
        AtlasChartKt.AtlasChart(this.series, this.type, this.$tmp0_skippableModifier, z, f2, z2, this.onSelect, num, composerStartRestartGroup, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
