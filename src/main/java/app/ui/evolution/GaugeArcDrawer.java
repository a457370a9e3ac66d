/*
 * Canvas draw callback for a 270-degree gauge. It always draws a faint neutral track arc. When the
 * value is above zero, it draws a sweep-gradient arc over the track. The sweep of that arc is the
 * value's fraction of $max, clamped to 0..1, times the $ph multiplier. Both arcs share the same
 * bounding square and the same stroke.
 */
package app.ui.evolution;

import geometry.Offset;
import geometry.Size2;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import compose.canvas.Color2;
import compose.canvas.SweepGradientBrush;
import app.math.UiUtilsKt;
import util.ListUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GaugeArcDrawer implements Function1 {
    public final double $value;
    public final Double $max;
    public final float $ph;

    public GaugeArcDrawer(Double max, double value, float ph) {
        this.$max = max;
        this.$value = value;
        this.$ph = ph;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float strokeWidth = compat.compose.DrawScopeCalls.toPx(drawScope, 5);
        // The radius is half the smaller canvas side minus the stroke width, so the stroke stays
        // within the canvas. For example, a 100x80 canvas with a 5px stroke gives 80/2 - 5 = 35.
        float r = (Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2.0f) - strokeWidth;
        // The top-left corner of the arc's bounding square is found by subtracting r from both
        // coordinates of the canvas center.
        long center = androidx.compose.ui.geometry.OffsetKt.Offset(Offset.getX(compat.compose.DrawScopeCalls.getCenter(drawScope)) - r, Offset.getY(compat.compose.DrawScopeCalls.getCenter(drawScope)) - r);
        float f = 2;
        long size = UiUtilsKt.packFloatsRaw(r * f, r * f);
        DrawStyle stroke = compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26);
        // The arc starts at 135 degrees and sweeps 270 degrees, which leaves a 90-degree gap. The
        // track uses the neutral colour at 10% alpha.
        DrawScope.drawArc(drawScope, Color2.withAlpha(Color2.NEUTRAL, 0.1f), 135.0f, 270.0f, false, center, size, stroke, 832);
        Double coerced2 = this.$max;
        float coerceIn;
        // A null or non-positive max gives a fraction of 0, which avoids dividing by zero. For
        // example, value 30 with max 40 gives 0.75, and value 50 with max 40 is clamped to 1.
        if (coerced2 != null && coerced2 > 0.0d) coerceIn = UiUtilsKt.coerceInFloat((float) (this.$value / coerced2), 0.0f, 1.0f);
        else {
            coerceIn = 0.0f;
        }
        float value = coerceIn;
        if (value > 0.0f) {
            // The evolution accent (the active scheme's accent, as the six cores' radar draws it).
            long j = app.chart.ArtImageKt.accentColor();
            List colorStops = ListUtils.listOf(new Color2(Color2.withAlpha(j, 0.5f)), new Color2(j));
            long t0 = compat.compose.DrawScopeCalls.getCenter(drawScope);
            // The sweep is 270 times the fraction times $ph. For example, a fraction of 0.5 with
            // $ph 1 gives 135 degrees. The gradient runs from half-alpha accent to full accent,
            // centered on the canvas.
            DrawScope.drawArcWithBrush(drawScope, new SweepGradientBrush(t0, colorStops, null), 135.0f, 270.0f * value * this.$ph, false, center, size, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
        }
        return Unit.INSTANCE;
    }
}
