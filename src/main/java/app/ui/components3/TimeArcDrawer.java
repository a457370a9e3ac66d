/*
 * Draws a horizontal time line on a Canvas as a Function1 over DrawScope. It draws a tinted track
 * and 15 ticks, then, when a start position can be computed, a gradient segment from the start
 * toward a progress point, with dots at the start. An end marker with eight rays is added when
 * endTime is non-null. Positions come from computeDayFraction, and progress scales how far the
 * segment reaches.
 */
package app.ui.components3;

import kotlin.Unit;
import java.time.ZonedDateTime;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Time line: tinted track with ticks, accent-gradient elapsed segment with start dot, and an end marker with rays. */
public final class TimeArcDrawer implements Function1 {
    public final long color;
    public final ZonedDateTime startTime;
    public final ZonedDateTime endTime;
    public final float progress;
    public final long arcColor;

    public TimeArcDrawer(long color, ZonedDateTime startTime, ZonedDateTime endTime, float progress, long arcColor) {
        this.color = color;
        this.startTime = startTime;
        this.endTime = endTime;
        this.progress = progress;
        this.arcColor = arcColor;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        // Every element is drawn along this one y value, 0.45 of a dimension taken from the canvas
        // size.
        float lineY = F0.f_2.b(compat.compose.DrawScopes.f(Canvas)) * 0.45f;

        long trackColor = G0.v_2.c(this.color, 0.3f);
        long trackStart = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, lineY);
        long trackEnd = k6.i0_2.h(Canvas, lineY);
        float lineWidth = 6;
        // The track covers the full line regardless of the times, so it shows even when no segment
        // is drawn.
        I0.d_2.p0(Canvas, trackColor, trackStart, trackEnd, compat.compose.DrawScopes.j0(Canvas, lineWidth), 1, null, 0, 480);

        // Tick i sits at i/14 of the span, so tick 0 is at 0 and tick 14 at the full value.
        for (int i = 0; i < 15; i++) {
            float tickX = F0.f_2.e(compat.compose.DrawScopes.f(Canvas)) * i / 14.0f;
            // The even indices 0, 2, …, 14 give eight major ticks, leaving seven minor ones. Major
            // ticks use 11 and factor 0.5, minor ones 9 and 0.2.
            boolean major = i % 2 == 0;
            I0.d_2.p0(Canvas, G0.v_2.c(this.color, major ? 0.5f : 0.2f), WaveMath.tickPoint(Canvas, 7, lineY, tickX),
                    WaveMath.tickPoint(Canvas, major ? 11 : 9, lineY, tickX), compat.compose.DrawScopes.j0(Canvas, 1), 0, null, 0, 496);
        }

        // computeDayFraction can return null, which decides which of the parts below are drawn.
        Float startX = app.worry.ScreenContent.computeDayFraction(Canvas, this.startTime);
        ZonedDateTime end = this.endTime;
        Float endX = app.worry.ScreenContent.computeDayFraction(Canvas, end);
        // With a start but no end, the end is placed 30% of the way from start to the far edge: a
        // span of 1000 and a start of 200 give 440.
        if (endX == null && startX != null) {
            float start = startX;
            endX = (F0.f_2.e(compat.compose.DrawScopes.f(Canvas)) - start) * 0.3f + start;
        }

        // Without a start position, only the track and ticks are drawn.
        if (startX != null && endX != null) {
            float start = startX;
            // Progress is not clamped here: with start 200, end 440 and progress 0.5, current is
            // 320, and progress above 1 runs past the end.
            float current = (endX - startX) * this.progress + start;

            androidx.compose.ui.graphics.Color[] stops = new androidx.compose.ui.graphics.Color[2];
            long accent = this.arcColor;
            long accentFaded = G0.v_2.c(accent, 0.55f);
            stops[0] = G0.v_2.a(accentFaded);
            stops[1] = G0.v_2.a(accent);
            List colors = kotlin.collections.CollectionsKt.listOf(stops);
            long segmentStart = androidx.compose.ui.geometry.OffsetKt.Offset(start, lineY);
            long segmentEnd = androidx.compose.ui.geometry.OffsetKt.Offset(current, lineY);
            // The gradient runs from start to current, so it stretches with progress rather than
            // keeping a fixed length.
            I0.d_2.m(Canvas, G0.P_2.f(colors, start, current, 8), segmentStart, segmentEnd, compat.compose.DrawScopes.j0(Canvas, lineWidth), 1, 0.0f, 480);

            float dotOffset = 12;
            // The start dot uses the same radius as the line width.
            I0.d_2.t(Canvas, accent, compat.compose.DrawScopes.j0(Canvas, lineWidth), k6.i0_2.j(Canvas, dotOffset, lineY, start), null, 0, 120);

            // A second dot offset 3.5 units right of the start, drawn after the first so it lies
            // on top.
            I0.d_2.t(Canvas, G0.v_2.b, compat.compose.DrawScopes.j0(Canvas, 5), k6.i0_2.j(Canvas, 14, lineY, compat.compose.DrawScopes.j0(Canvas, (float) 3.5) + start), null, 0, 120);

            // The marker depends on endTime, not on endX, so it is drawn at current even when the
            // end position was computed by the fallback above.
            if (end != null) {
                long marker = k6.i0_2.j(Canvas, dotOffset, lineY, current);
                I0.d_2.t(Canvas, accent, compat.compose.DrawScopes.j0(Canvas, 4), marker, null, 0, 120);
                // eight short rays around the end marker
                for (int i = 0; i < 8; i++) {
                    // Steps of π/4 give rays at 0, 45, …, 315 degrees.
                    double rayAngle = i * 3.1415927f / 4.0f;
                    // Each ray starts at radius 6 and ends at radius 8, in the same units as the
                    // line width.
                    float innerX = compat.compose.DrawScopes.j0(Canvas, lineWidth) * (float) Math.cos(rayAngle) + F0.c_2.e(marker);
                    long inner = k6.i0_2.g(compat.compose.DrawScopes.j0(Canvas, lineWidth), (float) Math.sin(rayAngle), F0.c_2.f(marker), innerX);
                    float rayLength = 8;
                    float outerX = compat.compose.DrawScopes.j0(Canvas, rayLength) * (float) Math.cos(rayAngle) + F0.c_2.e(marker);
                    I0.d_2.p0(Canvas, accent, inner, k6.i0_2.g(compat.compose.DrawScopes.j0(Canvas, rayLength), (float) Math.sin(rayAngle), F0.c_2.f(marker), outerX),
                            compat.compose.DrawScopes.j0(Canvas, (float) 1.2), 0, null, 0, 496);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
