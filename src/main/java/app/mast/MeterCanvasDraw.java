/*
 * Paints a horizontal meter in layers, each drawn over the previous one. The layers are a
 * background track, a fill between the animated sweep progress and the trade level, a dashed line
 * at the fixed sweep position, a faint marker line at the trade level, and a two-circle dot at the
 * current progress. Reading the progress State inside the draw lambda makes Compose redraw
 * whenever that value changes. Positions along the bar are fractions multiplied by the smaller
 * canvas dimension.
 */
package app.mast;

import androidx.compose.runtime.State;

import app.ui.components3.WaveMath;
import drawing.DrawScope;
import drawing.Lerp;
import geometry.Size2;
import compose.canvas.Brush;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;

/** Draws the meter bar: track, filled part up to the trade level, dashed sweep line and the marker dots. */
public final class MeterCanvasDraw implements Function1 {
    public final long $aboveColor;
    public final long $backgroundColor;
    public final long $belowColor;
    public final long $dashColor;
    public final long $markerColor;
    public final float $sweep;
    /**
     * Read several times in one draw, always through getValue; it holds a Number used as a
     * fraction of the bar.
     */
    public final State $sweepProgress$delegate;
    public final float $tradeLevel;

    public MeterCanvasDraw(long backgroundColor, float tradeLevel, long belowColor, long aboveColor, long dashColor, float sweep, long markerColor, State sweepProgress) {
        this.$backgroundColor = backgroundColor;
        this.$tradeLevel = tradeLevel;
        this.$belowColor = belowColor;
        this.$aboveColor = aboveColor;
        this.$dashColor = dashColor;
        this.$sweep = sweep;
        this.$markerColor = markerColor;
        this.$sweepProgress$delegate = sweepProgress;
    }

    @Override
    public final Object invoke(Object drawScopeArg) {
        long fillColor;
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) drawScopeArg;
        float f = 2;
        // Half of Lerp.canvasWidth's result serves as the bar's vertical center line. The track
        // top f2 sits half the 6 dp thickness above it.
        float canvasWidth = Lerp.canvasWidth(drawScope, "$this$Canvas") / f;
        float px = compat.compose.DrawScopeCalls.toPx(drawScope, 6);
        float minDimension = Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope));
        float f2 = canvasWidth - (px / f);
        long canvasPoint = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, f2);
        long packFloatsRaw = UiUtilsKt.packFloatsRaw(minDimension, px);
        long backgroundColor = this.$backgroundColor;
        DrawScope.drawRect(drawScope, backgroundColor, canvasPoint, packFloatsRaw, 0.0f, null, 120);

        State p = this.$sweepProgress$delegate;
        float tradeLevel = this.$tradeLevel;
        long m;
        long packFloatsRaw2;
        long belowColor = this.$belowColor;
        long aboveColor = this.$aboveColor;
        // The fill always spans from the smaller of progress and trade level to the larger.
        // Example with minDimension 300 and tradeLevel 0.5: progress 0.3 fills from x 90, 60 px
        // wide, in the below color; progress 0.8 fills from x 150, 90 px wide, in the above color;
        // progress equal to the level takes the else branch and draws zero width.
        if (((Number) p.getValue()).floatValue() < tradeLevel) {
            m = androidx.compose.ui.geometry.OffsetKt.Offset(((Number) p.getValue()).floatValue() * minDimension, f2);
            packFloatsRaw2 = UiUtilsKt.packFloatsRaw((tradeLevel - ((Number) p.getValue()).floatValue()) * minDimension, px);
            fillColor = Color2.withAlpha(belowColor, 0.85f);
        } else {
            m = androidx.compose.ui.geometry.OffsetKt.Offset(tradeLevel * minDimension, f2);
            packFloatsRaw2 = UiUtilsKt.packFloatsRaw((((Number) p.getValue()).floatValue() - tradeLevel) * minDimension, px);
            fillColor = Color2.withAlpha(aboveColor, 0.85f);
        }
        DrawScope.drawRect(drawScope, fillColor, m, packFloatsRaw2, 0.0f, null, 120);

        float sweep = this.$sweep;
        // The dash line sits at x = minDimension * sweep, built by two helpers that are given 9
        // and the center line. With minDimension 300 and sweep 0.2 that is x 60.
        long packRelativeOffset = OverlayUtilsKt.packRelativeOffset(drawScope, 9, canvasWidth, minDimension * sweep);
        long offsetPosition = WaveMath.offsetPosition(drawScope, 9, canvasWidth, minDimension * sweep);
        float f4 = 3;
        long dashColor = this.$dashColor;
        DrawScope.drawLine(drawScope, dashColor, packRelativeOffset, offsetPosition, compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1.5d), 0, Brush.dashed(new float[]{f4, f4}), 0, 464);

        long markerColor = this.$markerColor;
        float f5 = 7;
        // The trade-level mark uses 7 instead of 9 and a 2 dp stroke in the marker color at 60%
        // alpha.
        DrawScope.drawLine(drawScope, Color2.withAlpha(markerColor, 0.6f), OverlayUtilsKt.packRelativeOffset(drawScope, f5, canvasWidth, minDimension * tradeLevel), WaveMath.offsetPosition(drawScope, f5, canvasWidth, minDimension * tradeLevel), compat.compose.DrawScopeCalls.toPx(drawScope, f), 0, null, 0, 496);
        DrawScope.drawCircle(drawScope, markerColor, compat.compose.DrawScopeCalls.toPx(drawScope, f5), androidx.compose.ui.geometry.OffsetKt.Offset(((Number) p.getValue()).floatValue() * minDimension, canvasWidth), null, 0, 120);

        long dotColor;
        // Uses >= so progress exactly at the trade level colors the dot like the above fill,
        // matching the fill's else branch. The 4 dp dot is drawn after the 7 dp circle so it sits
        // on top.
        if (((Number) p.getValue()).floatValue() >= tradeLevel) {
            dotColor = aboveColor;
        } else {
            dotColor = belowColor;
        }
        DrawScope.drawCircle(drawScope, dotColor, compat.compose.DrawScopeCalls.toPx(drawScope, 4), androidx.compose.ui.geometry.OffsetKt.Offset(((Number) p.getValue()).floatValue() * minDimension, canvasWidth), null, 0, 120);
        return Unit.INSTANCE;
    }
}
