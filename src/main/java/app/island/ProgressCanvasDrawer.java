/*
 * Draws a horizontal progress bar at the canvas's vertical center. A full-width track comes first.
 * Over it go an accent segment from startFraction to an interpolated point, an accent circle and a
 * small dot near the start, and a highlight circle at the current point whose strength follows
 * glowStrength.
 */
package app.island;

public final class ProgressCanvasDrawer implements kotlin.jvm.functions.Function1 {
    public final float glowStrength;
    public final float ratio;
    public final float startFraction;
    public final float endFraction;

    public ProgressCanvasDrawer(float startFraction, float endFraction, float ratio, float glowStrength) {
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.ratio = ratio;
        this.glowStrength = glowStrength;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        float height = A4.c_2.c(drawScope, "$this$Canvas");
        float half = 2;
        float centerY = height / half;
        long trackStart = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, centerY);
        long trackEnd = k6.i0_2.h(drawScope, centerY);
        float lineWidth = 10;
        float trackWidth = compat.compose.DrawScopes.j0(drawScope, lineWidth);
        // The track is drawn first so the accent segment and circles paint over it.
        I0.d_2.p0(drawScope, IslandFacesMore.trackColor, trackStart, trackEnd, trackWidth, 1, null, 0, 480);
        float width = F0.f_2.e(compat.compose.DrawScopes.f(drawScope));
        float start = this.startFraction;
        long activeStart = androidx.compose.ui.geometry.OffsetKt.Offset(width * start, centerY);
        float width2 = F0.f_2.e(compat.compose.DrawScopes.f(drawScope));
        // current lies ratio of the way from start to end: start 0.2, end 0.8 and ratio 0.5 give
        // 0.2 + 0.6 × 0.5 = 0.5 of the width.
        float current = (this.endFraction - start) * this.ratio + start;
        long activeEnd = androidx.compose.ui.geometry.OffsetKt.Offset(width2 * current, centerY);
        float activeWidth = compat.compose.DrawScopes.j0(drawScope, lineWidth);
        long accent = IslandFacesMore.accentColor;
        I0.d_2.p0(drawScope, accent, activeStart, activeEnd, activeWidth, 1, null, 0, 480);
        I0.d_2.t(drawScope, accent, compat.compose.DrawScopes.j0(drawScope, 8), androidx.compose.ui.geometry.OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) * start, centerY), null, 0, 120);
        long dotColor = G0.v_2.b;
        float dotRadius = compat.compose.DrawScopes.j0(drawScope, 5);
        float startX = k6.i0_2.B(drawScope, start);
        // The dot's x adds 3, converted by the same helper used for the widths, to the x derived
        // from start.
        I0.d_2.t(drawScope, dotColor, dotRadius, k6.i0_2.j(drawScope, half, centerY, compat.compose.DrawScopes.j0(drawScope, 3) + startX), null, 0, 120);
        // the highlight fades in once the glow strength passes 0.7
        I0.d_2.t(drawScope, G0.v_2.c(IslandColors.highlightColor, FlowBodyKt.clamp01((this.glowStrength - 0.7f) * 4.0f)), compat.compose.DrawScopes.j0(drawScope, 7), androidx.compose.ui.geometry.OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) * current, centerY), null, 0, 120);
        return kotlin.Unit.INSTANCE;
    }
}
