package app.ui.screens3;

import kotlin.Unit;
import app.dashboard.ScheduleEvent;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import grid.GridSpan;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three-argument function that picks its body by variant: a grid span, a layout
 * measurement, or one of the animated icons drawn on a canvas at a given time and intensity.
 */
public final class LivingIconPainter implements Function3 {
    public final int variant;

    public LivingIconPainter(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        // Variants 0 and 1 are grid and layout callbacks and return their own values. Every other
        // variant expects a StrokeCanvas, a time and a level, and returns Unit. Variants 18–28
        // delegate to the named draw methods, and any variant beyond 28 draws the mirrored
        // default.
        switch (this.variant) {
            case 0: {
                // Grid span variant: the index argument is unboxed but not otherwise used. Every
                // item gets the same default span.
                LazyGridItemSpanScope itemsIndexed = (LazyGridItemSpanScope) first;
                ((Integer) second).intValue();
                ScheduleEvent it = (ScheduleEvent) third;
                Intrinsics.checkNotNullParameter(itemsIndexed, "$this$itemsIndexed");
                Intrinsics.checkNotNullParameter(it, "<unused var>");
                long span = 1L;
                return GridSpan.box(span);
            }
            default:
                // Variants 1 to 28 and the default (a layout measurement and the animated icons) wait in the
                // kept-out LivingIconPainterUnbuiltKinds.java: nothing in the build constructs them.
                return unit;
        }
    }
}
