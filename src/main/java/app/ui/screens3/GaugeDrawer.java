/*
 * Draws a progress indicator into a Canvas draw scope, using a track colour, a progress colour and
 * a progress fraction fixed at construction. Each invoke paints the track first and the progress
 * on top, so the progress stroke stays visible over it.
 */
package app.ui.screens3;


import drawing.Lerp;
import app.geometry.Size2;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;

import com.google.mediapipe.tasks.components.containers.a_2;
import androidx.compose.ui.geometry.OffsetKt;

// Mode 0 draws a circular arc gauge, any other mode a horizontal progress bar.
public final class GaugeDrawer implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final long trackColor;
    public final float progress;
    public final long progressColor;

    /**
     * The argument order colour, float, colour selects mode 1, the bar. The other overload moves
     * the float to the end and selects mode 0, so callers pick the style only through argument
     * order.
     */
    public GaugeDrawer(long j, float f, long j2) {
        this.mode = 1;
        this.trackColor = j;
        this.progressColor = j2;
        this.progress = f;
    }

    public GaugeDrawer(long j, long j2, float f) {
        this.mode = 0;
        this.trackColor = j;
        this.progressColor = j2;
        this.progress = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope arcScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arcScope, "$this$Canvas");
                // Stroke width is j0 of 6. Half of it insets the arc's top-left, so a stroke
                // centred on the arc edge stays inside the canvas on the top and left.
                float px = compat.compose.DrawScopes.j0(arcScope, 6);
                float f = px / 2;
                long packOffset = OverlayUtilsKt.packOffset(arcScope, px, a_2.c(arcScope, px));
                long create = OffsetKt.Offset(f, f);
                androidx.compose.ui.graphics.drawscope.Stroke stroke = compat.compose.Strokes.stroke(px, 0.0f, 1, 0, null, 26);
                // background track: 270 degree arc starting at 135 degrees
                I0.d_2.J0(arcScope, this.trackColor, 135.0f, 270.0f, false, create, packOffset, stroke, 832);
                // Progress is clamped to 0..1 before scaling to the 270 degree track: 0.5 sweeps
                // 135 degrees, 1.4 sweeps the full 270 and a negative value sweeps 0.
                float coerceInFloat2 = UiUtilsKt.coerceInFloat(this.progress, 0.0f, 1.0f);
                long create2 = OffsetKt.Offset(f, f);
                I0.d_2.J0(arcScope, this.progressColor, 135.0f, coerceInFloat2 * 270.0f, false, create2, packOffset, compat.compose.Strokes.stroke(px, 0.0f, 1, 0, null, 26), 832);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope barScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // Half of Lerp.minSideOf's result gives the shared y of both lines' endpoints.
                float f2 = Lerp.minSideOf(barScope, "$this$Canvas") / 2;
                long create3 = OffsetKt.Offset(0.0f, f2);
                long packSizeFromDensity = OverlayUtilsKt.packSizeFromDensity(barScope, f2);
                float px2 = compat.compose.DrawScopes.j0(barScope, 1);
                I0.d_2.p0(barScope, this.trackColor, create3, packSizeFromDensity, px2, 0, null, 0, 496);
                float f3 = this.progress;
                // Nothing is drawn over the track at 0 or below. Otherwise the line ends at width
                // times progress, so 0.25 on a 400-wide canvas ends at x 100.
                if (f3 > 0.0f) {
                    long create4 = OffsetKt.Offset(0.0f, f2);
                    long create5 = OffsetKt.Offset(Size2.width(compat.compose.DrawScopes.f(barScope)) * f3, f2);
                    // The progress line uses j0 of 3, thicker than the track's j0 of 1.
                    float px3 = compat.compose.DrawScopes.j0(barScope, 3);
                    I0.d_2.p0(barScope, this.progressColor, create4, create5, px3, 1, null, 0, 480);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
