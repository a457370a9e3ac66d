/*
 * Draws a horizontal progress track on a canvas. It first draws a faint full-length line, then a
 * gradient fill up to the current progress fraction, and, while all are being cancelled, a radial
 * glow placed along the fill. All inputs are captured once at construction except progress, which
 * is read from a State on each draw. Reading that State inside the draw block ties redraws to its
 * changes.
 */
package app.ui.forge;

import androidx.compose.runtime.State;

import app.arrays.ListFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import compose.canvas.Color2;
import compose.canvas.Gradients;
import drawing.DrawScope;
import geometry.Size2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarsDrawer implements Function1 {
    public final List<RelicSlotAction> $bars;
    public final int $index;
    public final boolean $cancellingAll;
    public final boolean $unfocused;
    public final int $focusedIndex;
    public final float $idlePulse;
    public final State<Float> $progress;

    public ProgressBarsDrawer(List list, int i, boolean z, boolean z2, int i2, float f, State state) {
        this.$bars = list;
        this.$index = i;
        this.$cancellingAll = z;
        this.$unfocused = z2;
        this.$focusedIndex = i2;
        this.$idlePulse = f;
        this.$progress = state;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
        List<RelicSlotAction> bars = this.$bars;
        // An empty list makes size * 2 zero. Float division then gives an infinite startX instead
        // of throwing.
        int size = bars.size();
        // The vertical center is half of the height reading, and the inset is the width reading
        // divided by twice the bar count. For example, a width of 400 with 4 bars gives startX
        // 50.
        float centerY = Size2.height(compat.compose.DrawScopeCalls.getSize(canvas)) / 2;
        float startX = Size2.width(compat.compose.DrawScopeCalls.getSize(canvas)) / (size * 2.0F);
        float endX = com.google.mediapipe.tasks.components.containers.a_2.c(canvas, startX);
        long baseColor = Color2.baseColor;
        long trackColor = Color2.copy(baseColor, 0.12F);
        long trackStart = androidx.compose.ui.geometry.OffsetKt.Offset(startX, centerY);
        long trackEnd = androidx.compose.ui.geometry.OffsetKt.Offset(endX, centerY);
        float strokeWidth = 3;
        // The background track is 3 dp converted to pixels, in the base colour at alpha 0.12.
        DrawScope.drawLine(canvas, trackColor, trackStart, trackEnd, compat.compose.DrawScopeCalls.toPx(canvas, strokeWidth), 1, null, 0, 480);
        State<Float> progress = this.$progress;
        // The fill end is interpolated linearly between startX and endX. For example, progress 0.5
        // with startX 50 and endX 350 gives 50 + 0.5 × 300 = 200.
        float progressX = ((Number) progress.getValue()).floatValue() * (endX - startX) + startX;
        // Below 0.001 the fill and the glow are skipped entirely, so a near-zero progress draws
        // only the track.
        if (((Number) progress.getValue()).floatValue() > 0.001F) {
            long barColor = ForgeTheme.containerColor;
            long fadedColor = Color2.copy(barColor, 0.7F);
            Color2 gradientStart = new Color2(fadedColor);
            int index = this.$index;
            boolean cancellingAll = this.$cancellingAll;
            // The fill's end colour is the outline colour when index is non-negative and not
            // cancelling all. Otherwise it is the focused bar's own colour, unless unfocused is
            // set, in which case it is the container colour. focusedIndex must be a valid index
            // into bars on that second path.
            if (index >= 0 && !cancellingAll) {
                barColor = ForgeTheme.outlineColor;
            } else if (!this.$unfocused) {
                barColor = bars.get(this.$focusedIndex).color;
            }
            // The gradient runs from the container colour at alpha 0.7 at startX to the chosen
            // colour at progressX.
            DrawScope.drawBrushLine(canvas, Gradients.horizontalGradient(ListFactory.listOf(new Color2[]{gradientStart, new Color2(barColor)}), startX, progressX, 8),
                    androidx.compose.ui.geometry.OffsetKt.Offset(startX, centerY), androidx.compose.ui.geometry.OffsetKt.Offset(progressX, centerY),
                    compat.compose.DrawScopeCalls.toPx(canvas, strokeWidth), 1, 0.0F, 480);
            if (cancellingAll) {
                // The glow sits at the idlePulse fraction of the filled length. For example, a
                // fill from 50 to 200 with idlePulse 0.25 places it at 50 + 0.25 × 150 = 87.5.
                float pulseX = (progressX - startX) * this.$idlePulse + startX;
                Color2[] pulseColors = new Color2[2];
                pulseColors[0] = new Color2(baseColor);
                long clearColor = Color2.copy(baseColor, 0.0F);
                pulseColors[1] = new Color2(clearColor);
                List pulseColorList = ListFactory.listOf(pulseColors);
                long pulseCenter = androidx.compose.ui.geometry.OffsetKt.Offset(pulseX, centerY);
                float pulseRadius = 10;
                // A 10 dp radius circle whose radial gradient fades from the opaque base colour at
                // its centre to a fully transparent copy at its edge.
                DrawScope.drawCircle(canvas, Gradients.radialGradient(compat.compose.DrawScopeCalls.toPx(canvas, pulseRadius), 8, pulseCenter, pulseColorList), compat.compose.DrawScopeCalls.toPx(canvas, pulseRadius),
                        androidx.compose.ui.geometry.OffsetKt.Offset(pulseX, centerY), null, 0, 120);
            }
        }
        return Unit.INSTANCE;
    }
}
