/*
 * Draws an animated three-slice ring chart into a Compose DrawScope. drawDonut first paints a
 * faint full circle as a track. It then walks the three value/color pairs in order, giving each an
 * arc of value / total × 360 degrees scaled by the shared progress state, laid end to end
 * clockwise from the top. invoke only forwards to drawDonut, so the object can be passed wherever
 * a DrawScope draw block is expected.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;

import kotlin.Pair;
import kotlin.Unit;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;

import compose.canvas.Color2;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DonutChartDrawer implements Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit> {
    public final double $firstValue;
    public final long $firstColor;
    public final State<Float> $progress;
    public final double $secondValue;
    public final long $secondColor;
    public final double $thirdValue;
    public final long $thirdColor;
    public final double $total;

    /**
     * Arguments come as three value/color pairs, then the total, then the progress state.
     */
    public DonutChartDrawer(double d, long j, double d2, long j2, double d3, long j3, double d4, State<Float> state) {
        this.$firstValue = d;
        this.$firstColor = j;
        this.$secondValue = d2;
        this.$secondColor = j2;
        this.$thirdValue = d3;
        this.$thirdColor = j3;
        this.$total = d4;
        this.$progress = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(androidx.compose.ui.graphics.drawscope.DrawScope drawScope) {
        drawDonut(drawScope);
        return Unit.INSTANCE;
    }

    public final void drawDonut(androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas) {
        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
        // The stroke width is 13 units converted to pixels. Every arc is offset by half of it, (s,
        // s), so the stroke, which is centred on the arc path, does not spill past the top-left
        // edge.
        float stroke = compat.compose.DrawScopeCalls.toPx($this$Canvas, 13);
        float s = stroke / 2;
        long topLeft = OverlayUtilsKt.packOffset($this$Canvas, stroke, com.google.mediapipe.tasks.components.containers.a_2.c($this$Canvas, stroke));
        long inset = androidx.compose.ui.geometry.OffsetKt.Offset(s, s);
        DrawScope.drawArc($this$Canvas, Color2.copyWithAlpha(Color2.BASE, 0.1f), -90.0f, 360.0f, false, inset, topLeft, compat.compose.Strokes.stroke(stroke, 0.0f, 0, 0, null, 30), 832);
        Pair[] pair2Arr = new Pair[3];
        pair2Arr[0] = new Pair(Double.valueOf(this.$firstValue), new Color2(this.$firstColor));
        pair2Arr[1] = new Pair(Double.valueOf(this.$secondValue), new Color2(this.$secondColor));
        pair2Arr[2] = new Pair(Double.valueOf(this.$thirdValue), new Color2(this.$thirdColor));
        // -90 degrees is twelve o'clock; each slice starts where the previous animated sweep
        // ended.
        float start = -90.0f;
        for (Object item : CollectionsKt.listOf(pair2Arr)) {
            Pair $dstr$value$color = (Pair) item;
            double value = ((Number) $dstr$value$color.component1()).doubleValue();
            long color = ((Color2) $dstr$value$color.getSecond()).value;
            float sliceSweep = (float) ((value / this.$total) * 360.0);
            // Progress scales every slice alike, so at 0.5 the three arcs together cover half of
            // their full extent.
            float animatedSweep = this.$progress.getValue().floatValue() * sliceSweep;
            // Slices of 0.5 degrees or less, including negative values, are not drawn but still
            // move start.
            if (animatedSweep > 0.5f) {
                // Leave a small gap between neighbouring slices
                float visualSweep = UiUtilsKt.maxFloat(animatedSweep - 3.0f, 0.5f);
                // Shifting by 1.5 and trimming 3 degrees leaves 1.5 degrees free at each end. For
                // 50, 30 and 20 of 100 at full progress the sweeps are 180, 108 and 72, and the
                // arcs start at -88.5, 91.5 and 199.5 with sweeps of 177, 105 and 69. Sweeps under
                // 3.5 degrees are held at 0.5.
                DrawScope.drawArc($this$Canvas, color, start + 1.5f, visualSweep, false, inset, topLeft, compat.compose.Strokes.stroke(stroke, 0.0f, 0, 0, null, 30), 832);
            }
            start += animatedSweep;
        }
    }
}
