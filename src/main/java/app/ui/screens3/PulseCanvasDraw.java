/*
 * Draw lambda for three pulse effects, picked by mode: 0 paints a gradient band along the height
 * behind the content, 1 draws three stroked rings spreading out from an inner radius, and any
 * other value draws one filled circle that grows as it fades. Each branch first checks that its
 * draw scope receiver is not null and draws nothing when $enabled is false. Apart from the scope's
 * size, $color and $fraction are the only inputs to the shapes.
 */
package app.ui.screens3;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.math.UiUtilsKt;
import app.text.Oscillator;
import compose.canvas.Brush;
import compose.canvas.Color2;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.Size2;
import kotlin.jvm.internal.Intrinsics;

public final class PulseCanvasDraw implements Function1 {
    /**
     * Picks the branch in invoke: only 0 and 1 are matched, and every other value takes the
     * default branch.
     */
    public final int mode;
    public final boolean $enabled;
    public final long $color;
    public final float $fraction;

    /**
     * Parameters arrive in a different order from the fields (fraction, mode, color, enabled), so
     * callers must pass them in this order.
     */
    public PulseCanvasDraw(float fraction, int mode, long $color, boolean $enabled) { this.mode = mode;




        this.$enabled = $enabled;
        this.$color = $color;
        this.$fraction = fraction;

    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;

                // Throws if the receiver scope is null, before anything is drawn.
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");

                if (this.$enabled) {
                    // There are three stops: edgeColor at 0 and at 1, and a faint copy of $color
                    // (0.07) at 0.5, so the tint peaks in the middle of the band.
                    Pair[] pairArr = new Pair[3];
                    Float startStop = 0.0f;

                    long edgeColor = Color2.ContentColor;
                    pairArr[0] = new Pair(startStop, new Color2(edgeColor));
                    pairArr[1] = new Pair(0.5f, new Color2(Color2.copy(this.$color, 0.07f)));
                    pairArr[2] = new Pair(1.0f, new Color2(edgeColor));

                    float height = Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope));
                    // The gradient runs from (fraction - 0.3) to (fraction + 0.3) of the height.
                    // Fraction 0.5 and height 200 give 40 to 160, and a fraction near 0 or 1
                    // pushes part of the band past the edge.
                    float fraction = this.$fraction;

                    // Soft band centered on the current fraction of the height
                    DrawScope.drawRect(drawScope, Brush.linearGradient(pairArr, (fraction - 0.3f) * height, (fraction + 0.3f) * Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)), 8), 0L, 0L, 0.0f, null, 0, 126);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.ui.graphics.drawscope.DrawScope canvasScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(canvasScope, "$this$Canvas");

                if (this.$enabled) {
                    float width = Size2.width(compat.compose.DrawScopeCalls.getSize(canvasScope));
                    float two = 2;
                    // Rings start at 0.62 of the half width. Width 100 gives innerRadius 31, and
                    // the span below is 50 - 31 = 19.
                    float innerRadius = width / two * 0.62f;
                    // Three rings spreading outward, each fainter than the last
                    for (int ring = 1; ring < 4; ring++) {
                        float ringIndex = ring;
                        // Ring i is copied with 0.22 / i, giving 0.22, 0.11 and about 0.073.
                        long colorCopy = Color2.copy(this.$color, 0.22f / ringIndex);

                        float span = Size2.width(compat.compose.DrawScopeCalls.getSize(canvasScope)) / two - innerRadius;

                        // Radius = clamped fraction * i / 3 * span + innerRadius. With width 100
                        // and fraction 1 the rings sit at about 37.3, 43.7 and 50, while fraction
                        // 0 stacks all three at 31. The stroke width is 1.5 passed through toPx.
                        DrawScope.drawCircle(canvasScope, colorCopy, UiUtilsKt.coerceInFloat(this.$fraction, 0.0f, 1.0f) * ringIndex / 3.0f * span + innerRadius, 0L, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(canvasScope, (float) 1.5), 0.0f, 0, 0, null, 30), 0, 108);
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;

                Intrinsics.checkNotNullParameter(drawScope2, "$this$drawBehind");

                if (this.$enabled) {
                    long color = this.$color;

                    float pulse = this.$fraction;

                    // The factor (1 - pulse) * 0.22 fades the circle as pulse grows: pulse 0 gives
                    // 0.22 and pulse 1 gives 0. The radius comes from Oscillator.lerp of pulse
                    // with 0.45, 1.0 and half the width.
                    DrawScope.drawCircle(drawScope2, Color2.copy(color, (1.0f - pulse) * 0.22f), Oscillator.lerp(pulse, 0.45f, 1.0f, Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2)) / 2), 0L, null, 0, 124);
                }
                return Unit.INSTANCE;
        }
    }
}
