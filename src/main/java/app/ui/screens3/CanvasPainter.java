/*
 * Canvas draw callback whose behaviour is picked by variant, with fill and border held as packed
 * color longs. Variant 0 lays a dot grid over the canvas, fading each dot by its distance from an
 * anchor at mid-width and 40% of the height. It then makes one more draw call with a two-stop list
 * at 0.75 and 1.0. Any other variant makes one call with the fill color and a 1.5-unit stroke,
 * then one with the border color, the values -90 and 90 and a second stroke.
 */
package app.ui.screens3;

import app.math.UiUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CanvasPainter implements Function1 {
    public final int variant;
    public final long $border;
    public final long $fill;

    public CanvasPainter(long fill, long border, int variant) {
        this.variant = variant;
        this.$fill = fill;
        this.$border = border;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // px serves as the grid step, and half of it is the inset of the first row and
                // column.
                float px = compat.compose.DrawScopes.j0(drawScope, 18);
                long center = androidx.compose.ui.geometry.OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) / 2, F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) * 0.4f);
                // The falloff radius is 62% of c(size); at this distance or farther a dot's alpha
                // reaches zero.
                float minDimension = F0.f_2.c(compat.compose.DrawScopes.f(drawScope)) * 0.62f;
                float start = px / 2;
                float rowY = start;
                float y = start;
                // dot grid that fades out with distance from the center
                while (rowY < F0.f_2.b(compat.compose.DrawScopes.f(drawScope))) {
                    for (float x = start; x < F0.f_2.e(compat.compose.DrawScopes.f(drawScope)); x += px) {
                        // alpha = clamp((1 - distance / radius) * 0.16, 0, 0.16): a dot on the
                        // anchor gets 0.16 and one at half the radius gets 0.08. Dots past 93.75%
                        // of the radius fall under the 0.01 cut and are never drawn.
                        float alpha = UiUtilsKt.coerceIn((1.0f - (F0.c_2.d(F0.c_2.h(androidx.compose.ui.geometry.OffsetKt.Offset(x, y), center)) / minDimension)) * 0.16f, 0.0f, 0.16f);
                        if (alpha > 0.01f) {
                            I0.d_2.t(drawScope, G0.v_2.c(this.$fill, alpha), compat.compose.DrawScopes.j0(drawScope, 1), androidx.compose.ui.geometry.OffsetKt.Offset(x, y), null, 0, 120);
                        }
                    }
                    // y and rowY advance together, so the loop test and the dot offsets use the
                    // same row position.
                    y += px;
                    rowY = y;
                }
                I0.d_2.v0(drawScope, G0.P_2.p(new Pair[]{new Pair(Float.valueOf(0.75f), G0.v_2.a(G0.v_2.g)), new Pair(Float.valueOf(1.0f), G0.v_2.a(this.$border))}, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 0, 126);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                float px2 = compat.compose.DrawScopes.j0(drawScope2, 1.5f);
                I0.d_2.t(drawScope2, this.$fill, 0.0f, 0L, compat.compose.Strokes.stroke(px2, 0.0f, 0, 0, null, 30), 0, 110);
                long borderColor = this.$border;
                androidx.compose.ui.graphics.drawscope.Stroke drawStyle = compat.compose.Strokes.stroke(px2, 0.0f, 1, 0, null, 26);
                I0.d_2.J0(drawScope2, borderColor, -90.0f, 90.0f, false, 0L, 0L, drawStyle, 880);
                return Unit.INSTANCE;
        }
    }
}
