/*
 * Draws a horizontal meter of segmentCount rounded segments on a canvas, run as a drawing lambda
 * that receives a CanvasScope. A thin baseline from the left edge is drawn first, at the vertical
 * center of the area below a 14-unit label strip, so the segments cover it. Each segment is then
 * placed and coloured by its index, with filled ones eased in by the current fillAnimation value.
 * Last comes a triangular marker at markerIndex with a dashed line running down from its tip.
 */
package app.ui.screens3;

import app.builders.NodeHelpers;
import app.draw.CanvasScope;
import app.geometry.Size2;
import app.math.UiUtilsKt;
import androidx.compose.animation.core.Animatable;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import compose.canvas.CanvasShape;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentedBarDrawer implements Function1 {
    public final int segmentCount;
    public final float progress;
    public final Animatable fillAnimation;
    public final int markerIndex;

    public SegmentedBarDrawer(int segmentCount, float progress, Animatable fillAnimation, int markerIndex) {
        this.segmentCount = segmentCount;
        this.progress = progress;
        this.fillAnimation = fillAnimation;
        this.markerIndex = markerIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasScope canvas = (CanvasScope) obj;
        Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
        int count = this.segmentCount;
        // The width is split into count plus five equal slots, e.g. 300 px and 10 segments give 20
        // px per slot; with count 0 the loop below never runs.
        float segmentWidth = Size2.getWidth(canvas.getSize()) / (count + 5);
        float height = Size2.getHeight(canvas.getSize());
        float labelSpace = 14;
        // A bar is at most 2.5 slots tall and never taller than the space left under the label
        // strip.
        float barHeight = UiUtilsKt.minFloat(2.5f * segmentWidth, height - canvas.toPx(labelSpace));
        float top = canvas.toPx(labelSpace);
        float available = Size2.getHeight(canvas.getSize()) - canvas.toPx(labelSpace);
        float divisor = 2;
        // Center of the area below the label strip, e.g. height 100 px with a 14 px strip gives 14
        // + 86 / 2 = 57.
        float centerY = available / divisor + top;
        float fill = UiUtilsKt.coerceInFloat(this.progress, 0.0f, 1.0f);
        float countFloat = count;
        long baselineColor = Color2.withAlpha(Color2.BASE, 0.3f);
        long baselineStart = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, centerY);
        long baselineEnd = OverlayUtilsKt.rightEdgeAt(canvas, centerY);
        float baselineWidth = canvas.toPx((float) 1.5);
        // Indices below ceil(fill × count) are filled after progress is clamped to 0..1: 0.42 over
        // 10 segments gives 4.2, so indices 0 to 4 fill.
        float filledSegments = fill * countFloat;
        CanvasScope.drawLine(canvas, baselineColor, baselineStart, baselineEnd, baselineWidth, 1, null, 0, 480);
        int index = 0;
        int marker;
        while (true) {
            marker = this.markerIndex;
            if (index >= count) {
                break;
            }
            // The right-aligned slot ends the last index exactly at the canvas width, while left
            // counts the same index from the left edge.
            float right = Size2.getWidth(canvas.getSize()) - (count - index) * segmentWidth;
            float indexFloat = index;
            float left = indexFloat * segmentWidth;
            int filled;
            if (index < (int) Math.ceil(filledSegments)) {
                filled = 1;
            } else {
                filled = 0;
            }
            // Filled segments slide in from the right, staggered by their index
            float reveal;
            if (filled == 0) {
                reveal = 0.0f;
            } else {
                // Index / count × 0.5 delays each index, and 1 − (1 − t)² eases it out: value 0.5
                // at index 5 of 10 gives t 0.5 and reveal 0.75. Since index / count stays below 1,
                // a value of 1 makes t reach 1 for every segment.
                float remaining = 1.0f - UiUtilsKt.coerceInFloat(((Number) this.fillAnimation.getValue()).floatValue() * 1.5f - indexFloat / countFloat * 0.5f, 0.0f, 1.0f);
                reveal = 1.0f - remaining * remaining;
            }
            float x = Oscillator.blend(left, right, reveal, right);
            // With markerIndex 3, filled indices 0 to 2 use BELOW, 3 and 4 use NEAR and the rest
            // ABOVE.
            long color = filled == 0 ? Color2.withAlpha(Color2.BASE, 0.34f) : index < marker ? MeterColors.BELOW : index < marker + 2 ? MeterColors.NEAR : MeterColors.ABOVE;
            float segmentTop = centerY - barHeight / divisor;
            // A 0.12 inset plus a 0.76 width leaves 0.12 on the right, centering the bar in its
            // slot; 0.38 is half that width, so the ends are fully round.
            long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(segmentWidth * 0.12f + x, segmentTop);
            long segmentSize = UiUtilsKt.packFloatsRaw(0.76f * segmentWidth, barHeight);
            float corner = 0.38f * segmentWidth;
            CanvasScope.drawRoundRect(canvas, color, topLeft, segmentSize, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(corner, corner), null, 240);
            if (filled != 0) {
                CanvasScope.drawRoundRect(canvas, Color2.withAlpha(Color2.BASE, 0.35f), OverlayUtilsKt.offsetFor(barHeight, 0.12f, segmentTop, segmentWidth * 0.26f + x), UiUtilsKt.packFloatsRaw(segmentWidth * 0.16f, barHeight * 0.3f), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(segmentWidth, segmentWidth), null, 240);
            }
            index++;
        }
        // Marker arrow with a dashed line below it
        float markerX = marker * segmentWidth;
        Path arrow = ColorFactory.newPath();
        float arrowHalfWidth = 4;
        arrow.moveTo(markerX - canvas.toPx(arrowHalfWidth), 0.0f);
        arrow.lineTo(canvas.toPx(arrowHalfWidth) + markerX, 0.0f);
        float arrowHeight = 6;
        arrow.lineTo(markerX, canvas.toPx(arrowHeight));
        arrow.close();
        long baseColor = Color2.BASE;
        CanvasScope.drawPath(canvas, arrow, baseColor, 0.0f, null, 60);
        long lineColor = Color2.withAlpha(baseColor, 0.7f);
        long lineStart = androidx.compose.ui.geometry.OffsetKt.Offset(markerX, canvas.toPx(arrowHeight));
        long lineEnd = NodeHelpers.bottomAt(canvas, markerX);
        float lineWidth = canvas.toPx(1);
        float dash = 3;
        // 3-unit dashes and gaps, both converted to pixels.
        CanvasScope.drawLine(canvas, lineColor, lineStart, lineEnd, lineWidth, 0, CanvasShape.dashed(new float[]{canvas.toPx(dash), canvas.toPx(dash)}), 0, 464);
        return Unit.INSTANCE;
    }
}
