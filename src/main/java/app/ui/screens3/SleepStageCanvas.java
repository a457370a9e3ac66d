/*
 * Draw callback for a Canvas that paints a progress bar and, beneath it, a band of stages, both
 * scaled by the current value of animatedValue. The top bar is a rounded track with a gradient
 * fill and a thin marker at the fill's end. The band below is one bar sized by highlight when
 * highlight is non-null. Otherwise it is a run of coloured segments whose widths are minute counts
 * taken as a share of a 1440-minute day.
 */
package app.ui.screens3;

import java.util.ArrayList;

import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;

public final class SleepStageCanvas implements kotlin.jvm.functions.Function1 {
    public final long trackColor;
    public final long accentColor;
    public final float fraction;
    public final androidx.compose.animation.core.Animatable animatedValue;
    public final Float highlight;
    public final long highlightColor;
    /**
     * Minute counts, one per segment; segmentColors is matched to them by position.
     */
    public final ArrayList segments;
    /**
     * Appended to segments before drawing, so it is read as one more minute count.
     */
    public final int highlightIndex;
    public final ArrayList segmentColors;
    public final long fallbackColor;

    public SleepStageCanvas(long trackColor, long accentColor, float fraction, androidx.compose.animation.core.Animatable animatedValue, Float highlight, long highlightColor, ArrayList segments, int highlightIndex, ArrayList segmentColors, long fallbackColor) {
        this.trackColor = trackColor;
        this.accentColor = accentColor;
        this.fraction = fraction;
        this.animatedValue = animatedValue;
        this.highlight = highlight;
        this.highlightColor = highlightColor;
        this.segments = segments;
        this.highlightIndex = highlightIndex;
        this.segmentColors = segmentColors;
        this.fallbackColor = fallbackColor;
    }

    @Override
    public final Object invoke(Object arg1) {
        androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) arg1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        float cornerPx = compat.compose.DrawScopes.j0(Canvas, 8);
        long cornerRadius = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerPx, cornerPx);
        float barHeight = compat.compose.DrawScopes.j0(Canvas, 14);
        long trackSize = UiUtilsKt.packFloatsRaw(F0.f_2.e(compat.compose.DrawScopes.f(Canvas)), barHeight);
        // The track is drawn first so that the gradient fill and the marker paint over it.
        I0.d_2.G0(Canvas, this.trackColor, 0L, trackSize, cornerRadius, null, 240);

        androidx.compose.ui.graphics.Color[] colors = {G0.v_2.a(G0.v_2.c(this.accentColor, 0.18f)), G0.v_2.a(G0.v_2.c(this.accentColor, 0.42f))};
        // Two shades derived from accentColor with 0.18 and 0.42 spread from 0 to the track extent
        // times fraction.
        androidx.compose.ui.graphics.Brush gradient = G0.P_2.f(kotlin.collections.CollectionsKt.listOf(colors), 0.0f, F0.f_2.e(compat.compose.DrawScopes.f(Canvas)) * this.fraction, 8);
        float scaleByDensity = OverlayUtilsKt.scaleByDensity(Canvas, this.fraction);
        androidx.compose.animation.core.Animatable progress = this.animatedValue;
        // Fill length is scaleByDensity(fraction) times the current animated value, so it grows as
        // the Animatable runs; for example, 300 and 0.5 give 150.
        long fillSize = UiUtilsKt.packFloatsRaw(scaleByDensity * ((Number) progress.getValue()).floatValue(), barHeight);
        I0.d_2.P(Canvas, gradient, 0L, fillSize, cornerRadius, null, 240);
        // The marker sits at the fill's end minus 1.5, half of the 3 used for its width. It starts
        // 3 above the bar with height barHeight plus 6, so it overhangs the bar equally above and
        // below.
        float markerX = (((Number) progress.getValue()).floatValue() * OverlayUtilsKt.scaleByDensity(Canvas, this.fraction)) - compat.compose.DrawScopes.j0(Canvas, 1.5f);
        long markerOffset = androidx.compose.ui.geometry.OffsetKt.Offset(markerX, -compat.compose.DrawScopes.j0(Canvas, 3));
        long markerSize = UiUtilsKt.packFloatsRaw(compat.compose.DrawScopes.j0(Canvas, 3), compat.compose.DrawScopes.j0(Canvas, 6) + barHeight);
        float markerCorner = compat.compose.DrawScopes.j0(Canvas, 2);
        I0.d_2.G0(Canvas, this.accentColor, markerOffset, markerSize, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(markerCorner, markerCorner), null, 240);
        // The lower band starts 10 below the bar and takes what remains of the vertical extent;
        // its track is drawn before either mode, so both paint over it.
        float stagesTop = barHeight + compat.compose.DrawScopes.j0(Canvas, 10);
        float stagesHeight = F0.f_2.b(compat.compose.DrawScopes.f(Canvas)) - stagesTop;
        I0.d_2.G0(Canvas, this.trackColor, androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, stagesTop), UiUtilsKt.packFloatsRaw(F0.f_2.e(compat.compose.DrawScopes.f(Canvas)), stagesHeight), cornerRadius, null, 240);
        Float highlightValue = this.highlight;
        // A non-null highlight draws a single bar and ignores segments entirely.
        if (highlightValue != null) {
            long stagesOffset = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, stagesTop);
            // Width is the track extent times highlight times progress; for example, highlight 0.6
            // at progress 1 covers 60% of it.
            long highlightSize = UiUtilsKt.packFloatsRaw(F0.f_2.e(compat.compose.DrawScopes.f(Canvas)) * highlightValue.floatValue() * ((Number) progress.getValue()).floatValue(), stagesHeight);
            I0.d_2.G0(Canvas, this.highlightColor, stagesOffset, highlightSize, cornerRadius, null, 240);
        } else {
            float gapDp = 2;
            float gap = compat.compose.DrawScopes.j0(Canvas, gapDp);
            float offsetX = 0.0f;
            int index = 0;
            // CollectionsKt.plus returns a new list with highlightIndex appended, so that value is
            // drawn as a final minute count and coloured by the next index.
            for (Object segment : kotlin.collections.CollectionsKt.plus(this.segments, this.highlightIndex)) {
                int nextIndex = index + 1;
                if (index < 0) {
                    z7.a_2.G0();
                    throw null;
                }
                int minutes = ((Number) segment).intValue();
                // Zero or negative counts draw nothing and leave offsetX unchanged, so they leave
                // no gap.
                if (minutes > 0) {
                    // share of a day, 1440 minutes
                    float segmentWidth = (minutes / 1440.0f) * F0.f_2.e(compat.compose.DrawScopes.f(Canvas));
                    // Segments grow with the animation; for example, 360 minutes is a quarter of
                    // the extent, and an eighth at progress 0.5.
                    float animatedWidth = segmentWidth * ((Number) progress.getValue()).floatValue();
                    // Indices past the end of segmentColors use fallbackColor; this includes the
                    // appended entry when the colours match segments one to one.
                    long color = index < this.segmentColors.size() ? ((compose.canvas.Color2) this.segmentColors.get(index)).value : this.fallbackColor;
                    long segmentOffset = androidx.compose.ui.geometry.OffsetKt.Offset(offsetX, stagesTop);
                    // The drawn width subtracts the gap but never drops below the gapDp value, so
                    // very short segments stay visible.
                    long segmentSize = UiUtilsKt.packFloatsRaw(UiUtilsKt.maxFloat(animatedWidth - gap, compat.compose.DrawScopes.j0(Canvas, gapDp)), stagesHeight);
                    float segmentCorner = compat.compose.DrawScopes.j0(Canvas, 4);
                    I0.d_2.G0(Canvas, color, segmentOffset, segmentSize, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(segmentCorner, segmentCorner), null, 240);
                    // offsetX advances by the full animated width rather than the drawn one, which
                    // leaves the gap as space before the next segment.
                    offsetX += animatedWidth;
                }
                index = nextIndex;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
