/*
 * Draws a horizontal row of equal rounded segments into a Canvas DrawScope and colors each one by
 * its index. Segments before filledSegments use filledColor, the segment at lastIndex - 1 uses
 * lastColor, and the rest use emptyColor. Filled and empty segments share one inset geometry,
 * while the lastColor segment starts at the top edge and takes its extent from Lerp.endOf.
 */
package app.ui.screens3;

import app.math.UiUtilsKt;

import drawing.Lerp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DashedLineDrawer implements Function1 {
    public final int segmentCount;
    public final int filledSegments;
    public final long filledColor;
    public final int lastIndex;
    public final long lastColor;
    public final long emptyColor;

    public DashedLineDrawer(int segmentCount, int filledSegments, long filledColor, int lastIndex, long lastColor, long emptyColor) {
        this.segmentCount = segmentCount;
        this.filledSegments = filledSegments;
        this.filledColor = filledColor;
        this.lastIndex = lastIndex;
        this.lastColor = lastColor;
        this.emptyColor = emptyColor;
    }

    @Override
    public final Object invoke(Object drawScope) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) drawScope;
        Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
        int count = this.segmentCount;
        // A count of zero or less is raised to one, which keeps the width division below from
        // dividing by zero.
        if (count < 1) {
            count = 1;
        }
        // Base spacing in dp, converted to pixels below.
        float spacing = 2;
        float px = compat.compose.DrawScopes.j0(drawScope2, spacing);
        // Each segment gets an equal share of the space left after count - 1 gaps; for example a
        // total of 100 with a gap of 4 and 5 segments gives (100 - 16) / 5 = 16.8 per segment.
        float width = (F0.f_2.e(compat.compose.DrawScopes.f(drawScope2)) - (count - 1) * px) / count;
        for (int index = 0; index < count; index++) {
            // Segments start at multiples of width plus gap, so index 2 in that example begins at
            // 20.8 * 2 = 41.6.
            float left = (width + px) * index;
            float px2 = compat.compose.DrawScopes.j0(drawScope2, spacing);
            long pack = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(px2, px2);
            if (index < this.filledSegments) {
                long offsetOf = androidx.compose.ui.geometry.OffsetKt.Offset(left, compat.compose.DrawScopes.j0(drawScope2, spacing));
                long packFloatsRaw = UiUtilsKt.packFloatsRaw(width, F0.f_2.b(compat.compose.DrawScopes.f(drawScope2)) - compat.compose.DrawScopes.j0(drawScope2, 4));
                I0.d_2.G0(drawScope2, this.filledColor, offsetOf, packFloatsRaw, pack, null, 240);
            } else if (index == this.lastIndex - 1) {
                long offsetOf2 = androidx.compose.ui.geometry.OffsetKt.Offset(left, 0.0f);
                long endOf = Lerp.endOf(drawScope2, width);
                I0.d_2.G0(drawScope2, this.lastColor, offsetOf2, endOf, pack, null, 240);
            } else {
                long offsetOf3 = androidx.compose.ui.geometry.OffsetKt.Offset(left, compat.compose.DrawScopes.j0(drawScope2, spacing));
                long packFloatsRaw2 = UiUtilsKt.packFloatsRaw(width, F0.f_2.b(compat.compose.DrawScopes.f(drawScope2)) - compat.compose.DrawScopes.j0(drawScope2, 4));
                I0.d_2.G0(drawScope2, this.emptyColor, offsetOf3, packFloatsRaw2, pack, null, 240);
            }
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
