/*
 * Draws one of three pictures into a DrawScope, picked by kind, with data, color and colorB taking
 * a different role in each. Kind 0 treats data as an ArrayList of Integer and draws a 30-slot bar
 * strip: a low track in color for every slot and a bar in colorB for each slot that has a value.
 * Kind 1 treats data as a String for Crests.gradeShape, fills the returned path with a brush built
 * from both colors, then outlines it. Any other kind treats data as an ImageBitmap and passes it
 * with both longs and GlassDrawing.tintFilter to GlassDrawing, then draws it again.
 */
package app.ui.evolution;

import java.util.ArrayList;
import java.util.List;

import app.scene3.GlassDrawing;

public final class CanvasDrawLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * Its type depends on kind; a mismatch fails at the cast with ClassCastException.
     */
    public final Object data;
    public final long color;
    /**
     * In the default branch color and colorB are passed on as the two long arguments of both
     * drawing calls.
     */
    public final long colorB;

    public CanvasDrawLambda(Object data, long color, long colorB, int kind) {
        this.kind = kind;
        this.data = data;
        this.color = color;
        this.colorB = colorB;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                    // Only the last 30 values are kept, so older entries drop off the left.
                    List recent = kotlin.collections.CollectionsKt.takeLast((ArrayList) data, 30);
                    float barGap = compat.compose.DrawScopes.j0(drawScope, 3);
                    // Thirty bars and 29 gaps fill the extent exactly: an extent of 300 with a gap
                    // of 3 gives (300 - 87) / 30 = 7.1 per bar.
                    float barWidth = (F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) - 29 * barGap) / 30;
                    Integer maxRaw = (Integer) j7.q_2.u1(recent);
                    int maxInt;
                    if (maxRaw != null) {
                        maxInt = maxRaw;
                    } else {
                        maxInt = 0;
                    }
                    // A null here falls back to 0, and the scale never drops below 10, so a strip
                    // whose peak is 4 reaches only 4/10 of the height instead of all of it.
                    float maxBar = maxInt < 10 ? 10 : maxInt;
                    // 30 slots; the available values fill the rightmost ones
                    for (int i = 0; i < 30; i++) {
                        float barX = (barWidth + barGap) * i;
                        // With 12 values the shift is 18: slots 0 to 17 ask for negative indexes,
                        // get null and show only the track, while slot 18 reads the first kept
                        // value.
                        Integer barValue = (Integer) kotlin.collections.CollectionsKt.getOrNull(recent, i - (30 - recent.size()));
                        // The track starts at 0.7 of the extent and is 0.3 of it tall, so it
                        // covers the lower 30 percent.
                        long m = androidx.compose.ui.geometry.OffsetKt.Offset(barX, F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) * 0.7F);
                        long u = androidx.compose.ui.geometry.SizeKt.Size(barWidth, F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) * 0.3F);
                        // Corner radius is 40 percent of the bar width, shared by track and bar.
                        float cornerSize = barWidth * 0.4F;
                        long k = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerSize, cornerSize);
                        I0.d_2.G0(drawScope, color, m, u, k, null, 240);
                        if (barValue != null) {
                            float height = F0.f_2.b(compat.compose.DrawScopes.f(drawScope));
                            // Height scales with value over maxBar but never drops below barWidth:
                            // value 5 against 20 over a height of 100 gives 25, and value 0 still
                            // gives a stub of barWidth.
                            float barHeight = kotlin.ranges.RangesKt.coerceAtLeast(barValue.intValue() / maxBar * height, barWidth);
                            // The top is the extent minus barHeight, so bars rise from the bottom
                            // edge.
                            long m1 = androidx.compose.ui.geometry.OffsetKt.Offset(barX, F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - barHeight);
                            long u1 = androidx.compose.ui.geometry.SizeKt.Size(barWidth, barHeight);
                            long k1 = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerSize, cornerSize);
                            I0.d_2.G0(drawScope, colorB, m1, u1, k1, null, 240);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                    long center = compat.compose.DrawScopes.t0(drawScope);
                    // Radius is 96 percent of half the extent, leaving a small margin around the
                    // shape.
                    float radius = F0.f_2.d(compat.compose.DrawScopes.f(drawScope)) / 2.0F * 0.96F;
                    androidx.compose.ui.graphics.Path path = Crests.gradeShape((String) data, center, radius);
                    androidx.compose.ui.graphics.Color[] colors = new androidx.compose.ui.graphics.Color[2];
                    long baseColor = G0.v_2.d;
                    // The first gradient stop is derived from color, a base color and 0.2; the
                    // second is colorB as is.
                    long lerped = G0.S.A(color, 0.2F, baseColor);
                    colors[0] = G0.v_2.a(lerped);
                    colors[1] = G0.v_2.a(colorB);
                    List colorList = kotlin.collections.CollectionsKt.listOf(colors);
                    // The brush origin sits at the center's x and 0.3 of the extent above the
                    // center's y.
                    long m = androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(compat.compose.DrawScopes.t0(drawScope)),
                            F0.c_2.f(compat.compose.DrawScopes.t0(drawScope)) - F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) * 0.3F);
                    I0.d_2.y0(drawScope, path, G0.P_2.m(F0.f_2.d(compat.compose.DrawScopes.f(drawScope)), 8, m, colorList), 0.0F, null, 60);
                    // After the fill, the same path is outlined with a color derived using 0.4 and
                    // a stroke width derived from 1.
                    I0.d_2.H(drawScope, path, G0.v_2.c(G0.v_2.b, 0.4F), 0.0F, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 1), 0.0F, 0, 0, null, 30), 52);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$record");
                    // drawGlassOffsets runs first with the bitmap, both longs and the tint filter;
                    // the bitmap is then drawn once more with the same longs and filter.
                    androidx.compose.ui.graphics.ColorFilter filter = GlassDrawing.tintFilter;
                    androidx.compose.ui.graphics.ImageBitmap brush = (androidx.compose.ui.graphics.ImageBitmap) data;
                    long l = color;
                    long l1 = colorB;
                    GlassDrawing.drawGlassOffsets(l, l1, brush, filter, drawScope);
                    I0.d_2.i0(drawScope, brush, 0L, 0L, l, l1, 0.0F, filter, 1, 358);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
