/*
 * Holds every argument of one LanternRiverScene.render call so the call can be replayed later. The
 * Compose runtime invokes it with a Composer and an int, and it forwards the stored values to
 * render unchanged, except for the changed mask, which is recomputed on each call. Being a
 * Function2 lets it be handed to code that expects a two-argument composable lambda.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.Modifier;

public final class ChartComposable
        implements kotlin.jvm.functions.Function2 {

    public final List values;
    public final ArrayList series;
    public final long color;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 linePainter;
    public final long highlightIndex;
    public final kotlin.jvm.functions.Function1 pointPainter;
    public final boolean showPoints;
    public final Double showLabels;
    public final boolean showGrid;
    /**
     * Flag mask that becomes render's changed argument only after invoke sets its lowest bit and
     * passes it through updateChangedFlags.
     */
    public final int changed;
    public final int defaults;

    public ChartComposable(List values, ArrayList series, long color,
                           Modifier modifier, kotlin.jvm.functions.Function1 linePainter, long highlightIndex,
                           kotlin.jvm.functions.Function1 pointPainter, boolean showPoints,
                           Double showLabels, boolean showGrid, int changed, int defaults) {
        this.values = values;
        this.series = series;
        this.color = color;
        this.modifier = modifier;
        this.linePainter = linePainter;
        this.highlightIndex = highlightIndex;
        this.pointPainter = pointPainter;
        this.showPoints = showPoints;
        this.showLabels = showLabels;
        this.showGrid = showGrid;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        // The int argument read above is discarded, so j depends only on the stored mask; for
        // example, a stored 0 enters updateChangedFlags as 1.
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ArrayList arrayList = series;
        boolean z = showGrid;
        int i3 = defaults;
        LanternRiverScene.render(values, arrayList, color, modifier, linePainter, highlightIndex, pointPainter, showPoints, showLabels, z, (Composer) composer, j, i3);
        return kotlin.Unit.INSTANCE;
    }
}
