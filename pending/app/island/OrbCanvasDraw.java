package app.island;

import android.support.v4.media.session.b_2;
import androidx.compose.runtime.State;
import app.draw.Lerp;
import F0.Size;
import G0.Color;
import I0.DrawScope;
import i7.Unit;
import w7.Function1;

/**
 * Draw callback shared by three canvases. The classId picks the drawing, and every case reads the
 * same level state, so each frame follows the current level.
 */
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
                DrawScope drawScope = (DrawScope) obj;
                // Circle radius scales linearly with the level, so it is zero at level 0.
                DrawScope.t(drawScope, Color.c(this.$base, 0.18f), Size.d(drawScope.f()) / 2 * ((Number) this.$level$delegate.getValue()).floatValue(), 0L, null, 0, 124);
                return Unit.INSTANCE;
            default:
                DrawScope drawScope2 = (DrawScope) obj;
                float width = Size.e(drawScope2.f()) / 2.0f;
                float height = Size.b(drawScope2.f()) / 2.0f;
                float minSide = Size.d(drawScope2.f()) * 0.55f;
                // 20 dots spread on a circle that grows with the level and fades out
                for (int i = 0; i < 20; i++) {
                    // Every dot gets the same radius, so the ring is a circle scaled by the level.
                    float radius = ((Number) this.$level$delegate.getValue()).floatValue() * minSide;
                    // Each dot sits i/20 of a full turn around the centre, 18 degrees apart. For
                    // example, i = 5 gives pi/2.
                    double angle = (float) i / 20 * 2.0f * 3.1415927f;
                    long color = Color.c(this.$base, o5.c_2.N(1.0f - ((Number) this.$level$delegate.getValue()).floatValue(), 0.0f, 1.0f) * 0.85f);
                    // Dot sizes cycle 5, 8, 11 as i % 3 goes 0, 1, 2.
                    float dotSize = 5.0f + ((i % 3) * 3.0f);
                    // Dots shrink as the level rises, to half size at level 1. For example, size
                    // 11 at level 1 draws 5.5.
                    DrawScope.t(drawScope2, color, dotSize * (1.0f - (((Number) this.$level$delegate.getValue()).floatValue() * 0.5f)), b_2.m(((float) Math.cos(angle)) * radius + width, ((float) Math.sin(angle)) * radius + height), null, 0, 120);
                }
                return Unit.INSTANCE;
            case 0:
                DrawScope drawScope3 = (DrawScope) obj;
                float side = Lerp.canvasSide(drawScope3, "$this$Canvas") / 2;
                long corner = androidx.glance.appwidget.protobuf.a0_2.k(side, side);
                DrawScope.G0(drawScope3, IslandColors.sand, 0L, drawScope3.f(), corner, null, 242);
                // At a level of 0.001 or less only the sand track is drawn, with no fill.
                if (((Number) this.$level$delegate.getValue()).floatValue() > 0.001f) {
                    // Math.max keeps the fill from going narrower than its first operand, even at
                    // tiny levels.
                    DrawScope.G0(drawScope3, this.$base, 0L, Lerp.packSquare(drawScope3, Math.max(Size.b(drawScope3.f()), ((Number) this.$level$delegate.getValue()).floatValue() * Size.e(drawScope3.f()))), corner, null, 242);
                }
                return Unit.INSTANCE;
        }
    }
}
