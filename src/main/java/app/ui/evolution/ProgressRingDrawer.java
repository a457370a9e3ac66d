/*
 * Canvas draw callback for a horizontal pill-shaped progress bar. It draws the full-width track,
 * then a gradient fill sized by the clamped $coerced fraction. While the bar is partly filled, it
 * moves the shared SparkSystem emitter to the fill's leading edge and draws it in the bar colour.
 */
package app.ui.evolution;

import geometry.Size2;
import drawing.DrawScope;
import compose.canvas.Brush;
import compose.canvas.Color2;
import app.chart.SparkSystem;
import drawing.Lerp;
import app.math.UiUtilsKt;
import util.ListUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressRingDrawer implements Function1 {
    public final SparkSystem $glow;
    public final long $bar;
    public final float $coerced;
    public final long $track;

    public ProgressRingDrawer(long track, float coerced, long bar, SparkSystem glow) {
        this.$track = track;
        this.$coerced = coerced;
        this.$bar = bar;
        this.$glow = glow;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // The corner radius is half the height, so both ends are fully rounded. The same radius is
        // used for the track and for the fill.
        float sweep = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2.0f;
        long packFloatsRaw = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(sweep, sweep);
        DrawScope.drawRoundRect(drawScope, this.$track, 0L, 0L, packFloatsRaw, null, 246);
        // The fill width is the clamped fraction times the width. Any positive fraction raises it
        // to at least the height, so the rounded end keeps its shape. For example, width 200,
        // height 10 and fraction 0.02 give 4, which is raised to 10.
        float coerceIn = UiUtilsKt.coerceAtLeastFloat(UiUtilsKt.coerceInFloat(this.$coerced, 0.0f, 1.0f) * Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)), this.$coerced > 0.0f ? Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) : 0.0f);
        float f = coerceIn;
        if (coerceIn > 0.0f) {
            long j = this.$bar;
            long j2 = this.$bar;
            // The horizontal gradient runs from the bar colour at 75% alpha to full bar colour,
            // across the fill width only.
            List<Color2> colorStops = ListUtils.listOf(new Color2(Color2.withAlpha(j, 0.75f)), new Color2(j2));
            long barSize = Lerp.sizeWithWidth(drawScope, coerceIn);
            DrawScope.drawRoundRectWithBrush(drawScope, Brush.horizontalGradient(colorStops, 0.0f, coerceIn, 8), 0L, barSize, packFloatsRaw, null, 242);
        }
        // Sparks are drawn only while progress is above zero and below full. The emitter sits 0.3
        // times the height behind the leading edge, at vertical center.
        if (f > 0.0f && this.$coerced < 1.0f) {
            float sin = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.3f;
            SparkSystem glow = this.$glow;
            glow.setEmitter(f - sin, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2.0f, 1.0f, 0.0f);
            glow.draw(drawScope, this.$bar);
        }
        return Unit.INSTANCE;
    }
}
