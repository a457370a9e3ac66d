/*
 * Canvas draw callbacks, chosen by classId, that paint with the captured base color and scale by
 * the float read from the captured State. Case 1 makes one I0.d_2.t call. Case 0 paints a Sand
 * background and then a base-colored fill sized by the level. Any other value draws the ring of
 * dots. The State is read inside the draw, so each pass uses its current value.
 */
package app.island;

import androidx.compose.runtime.State;
import app.draw.Lerp;
import F0.f_2;
import G0.v_2;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.OffsetKt;

public final class OrbCanvasDraw implements Function1 {
    public final int classId;
    public final long $base;
    public final State $level$delegate;

    public OrbCanvasDraw(long j, State state, int i) {
        this.classId = i;
        this.$base = j;
        this.$level$delegate = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 1:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // The size argument is half of f_2.d of the canvas size times the level, so level
                // 0 gives 0 and level 1 gives the full half; the color is v_2.c of the base with
                // 0.18f.
                I0.d_2.t(drawScope, v_2.c(this.$base, 0.18f), f_2.d(compat.compose.DrawScopes.f(drawScope)) / 2 * ((Number) this.$level$delegate.getValue()).floatValue(), 0L, null, 0, 124);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float width = f_2.e(compat.compose.DrawScopes.f(drawScope2)) / 2.0f;
                float height = f_2.b(compat.compose.DrawScopes.f(drawScope2)) / 2.0f;
                float minSide = f_2.d(compat.compose.DrawScopes.f(drawScope2)) * 0.55f;
                // 20 dots spread on a circle that grows with the level and fades out
                for (int i = 0; i < 20; i++) {
                    float radius = ((Number) this.$level$delegate.getValue()).floatValue() * minSide;
                    // Angles step by 2π/20, which is 18 degrees; for example, i = 5 gives π/2.
                    double angle = (float) i / 20 * 2.0f * 3.1415927f;
                    // The factor falls from 0.85 at level 0 to 0 at level 1, and the clamp keeps
                    // levels outside 0..1 in range.
                    long color = v_2.c(this.$base, kotlin.ranges.RangesKt.coerceIn(1.0f - ((Number) this.$level$delegate.getValue()).floatValue(), 0.0f, 1.0f) * 0.85f);
                    // Sizes cycle through 5, 8 and 11 by i % 3, and the level then shrinks them,
                    // so at level 1 each is halved.
                    float dotSize = 5.0f + ((i % 3) * 3.0f);
                    I0.d_2.t(drawScope2, color, dotSize * (1.0f - (((Number) this.$level$delegate.getValue()).floatValue() * 0.5f)), OffsetKt.Offset(((float) Math.cos(angle)) * radius + width, ((float) Math.sin(angle)) * radius + height), null, 0, 120);
                }
                return Unit.INSTANCE;
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope3 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float side = Lerp.canvasSide(drawScope3, "$this$Canvas") / 2;
                long corner = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(side, side);
                I0.d_2.G0(drawScope3, IslandColors.Sand, 0L, compat.compose.DrawScopes.f(drawScope3), corner, null, 242);
                // Levels at or below 0.001 leave only the Sand background.
                if (((Number) this.$level$delegate.getValue()).floatValue() > 0.001f) {
                    // The max keeps the size argument at no less than f_2.b of the canvas size,
                    // even near level 0.
                    I0.d_2.G0(drawScope3, this.$base, 0L, Lerp.packSquare(drawScope3, Math.max(f_2.b(compat.compose.DrawScopes.f(drawScope3)), ((Number) this.$level$delegate.getValue()).floatValue() * f_2.e(compat.compose.DrawScopes.f(drawScope3)))), corner, null, 242);
                }
                return Unit.INSTANCE;
        }
    }
}
