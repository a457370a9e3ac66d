/*
 * Draws one planet orb on a Canvas as a Function1 over DrawScope. It takes its radii from the
 * canvas, then draws a gradient core, two rim strokes and a glint arc, an extra fill when progress
 * exceeds 1, and one of three accents chosen by phase. All inputs are captured at construction, so
 * PlanetOrbBody rebuilds the drawer whenever any of them changes.
 */
package app.ui.components3;

import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** One orb: gradient core, rim, highlight arc, optional halo and a phase-dependent accent. Pure DrawScope work. */
public final class PlanetOrbDrawer implements Function1 {
    public final boolean highlighted;
    public final long highlightColor;
    public final float progress;
    public final int phase;
    public final float angle;

    public PlanetOrbDrawer(boolean highlighted, long highlightColor, float progress, int phase, float angle) {
        this.highlighted = highlighted;
        this.highlightColor = highlightColor;
        this.progress = progress;
        this.phase = phase;
        this.angle = angle;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        long center = compat.compose.DrawScopes.t0(Canvas);
        // All geometry scales from half: with half = 50, the core radius is 33 and the orbit
        // radius is 46.
        float half = F0.f_2.d(compat.compose.DrawScopes.f(Canvas)) / 2.0f;
        float coreRadius = half * 0.66f;
        float orbitRadius = half * 0.92f;

        // When not highlighted, the highlight colour is ignored and the weaker factors (0.2 and
        // 0.07) are used instead of 0.62 and 0.34.
        long baseColor = this.highlighted ? this.highlightColor : G0.v_2.d;
        long innerColor = G0.v_2.c(baseColor, this.highlighted ? 0.62f : 0.2f);
        androidx.compose.ui.graphics.Color innerStop = G0.v_2.a(innerColor);
        float outerAlpha = this.highlighted ? 0.34f : 0.07f;
        androidx.compose.ui.graphics.Color[] coreStops = new androidx.compose.ui.graphics.Color[2];
        coreStops[0] = innerStop;
        long outerColor = G0.v_2.c(baseColor, outerAlpha);
        coreStops[1] = G0.v_2.a(outerColor);
        List coreColors = kotlin.collections.CollectionsKt.listOf(coreStops);

        // The gradient spans the core's vertical extent, from center y minus coreRadius to center
        // y plus coreRadius.
        I0.d_2.q(Canvas, G0.P_2.o(coreColors, F0.c_2.f(center) - coreRadius, F0.c_2.f(center) + coreRadius, 8), coreRadius, center, null, 0, 120);

        androidx.compose.ui.graphics.Color[] rimStops = new androidx.compose.ui.graphics.Color[2];
        long white = G0.v_2.d;
        long rimTop = G0.v_2.c(white, 0.95f);
        rimStops[0] = G0.v_2.a(rimTop);
        long rimBottom = G0.v_2.c(white, 0.35f);
        rimStops[1] = G0.v_2.a(rimBottom);
        List rimColors = kotlin.collections.CollectionsKt.listOf(rimStops);

        // The same vertical gradient span as the core, but passed a stroke, so only the outline at
        // coreRadius is drawn.
        I0.d_2.q(Canvas, G0.P_2.o(rimColors, F0.c_2.f(center) - coreRadius, F0.c_2.f(center) + coreRadius, 8), coreRadius, center,
                compat.compose.Strokes.stroke(Canvas.getDensity() * 1.3f, 0.0f, 0, 0, null, 30), 0, 104);

        // An inner ring set 3 density units inside the rim.
        I0.d_2.t(Canvas, G0.v_2.c(white, 0.14f), coreRadius - Canvas.getDensity() * 3.0f, center, compat.compose.Strokes.stroke(Canvas.getDensity() * 0.8f, 0.0f, 0, 0, null, 30), 0, 104);

        // highlight arc on the upper-left of the core
        long glintColor = G0.v_2.c(white, 0.5f);
        // The arc's bounds are inset by 3.5 density units from the core's bounding box on each
        // side, so the glint sits just inside the rim; it covers 70 degrees starting at 205.
        long glintTopLeft = androidx.compose.ui.geometry.OffsetKt.Offset(Canvas.getDensity() * 3.5f + (F0.c_2.e(center) - coreRadius), Canvas.getDensity() * 3.5f + (F0.c_2.f(center) - coreRadius));
        float glintSize = coreRadius - Canvas.getDensity() * 3.5f;
        I0.d_2.J0(Canvas, glintColor, 205.0f, 70.0f, false, glintTopLeft, androidx.compose.ui.geometry.SizeKt.Size(glintSize * 2, (coreRadius - Canvas.getDensity() * 3.5f) * 2),
                compat.compose.Strokes.stroke(Canvas.getDensity() * 1.2f, 0.0f, 1, 0, null, 26), 832);

        // The test is strict, so a progress of exactly 1.0 gets no extra fill.
        if (this.progress > 1.0f) {
            I0.d_2.t(Canvas, G0.v_2.c(white, 0.22f), coreRadius, center, null, 0, 120);
        }

        // Java's remainder keeps the sign, so a negative phase yields -1 or -2 and lands in the
        // default branch, like phase 2.
        switch (this.phase % 3) {
            case 0: {
                // ring of seeded dots around the orbit
                A7.e_2 random = P0.c_2.F(this.phase + 40);
                for (int star = 0; star < 26; star++) {
                    // The generator is seeded with phase + 40, so the 26 dots keep the same layout
                    // every frame and only rotate with angle.
                    float starAngle = random.b() * 6.2832f + this.angle;
                    // The distance jitters around orbitRadius by (draw − 0.5) × 5 density units; a
                    // draw of 0.5 places the dot exactly on the orbit.
                    float distance = Canvas.getDensity() * ((random.b() - 0.5f) * 5.0f) + orbitRadius;
                    float radius = Canvas.getDensity() * (random.b() * 1.1f + 0.5f);
                    long starColor = G0.v_2.c(baseColor, random.b() * 0.5f + 0.45f);
                    // Standard polar placement: angle 0 puts the dot at center x + distance.
                    float starX = (float) Math.cos(starAngle) * distance + F0.c_2.e(center);
                    float centerY = F0.c_2.f(center);
                    I0.d_2.t(Canvas, starColor, radius, k6.i0_2.g((float) Math.sin(starAngle), distance, centerY, starX), null, 0, 120);
                }
                break;
            }
            case 1: {
                // Two concentric rings, the second 3 density units inside the orbit, under a
                // 64-degree arc.
                I0.d_2.t(Canvas, G0.v_2.c(baseColor, 0.3f), orbitRadius, center, compat.compose.Strokes.stroke(Canvas.getDensity() * 1.0f, 0.0f, 0, 0, null, 30), 0, 104);
                I0.d_2.t(Canvas, G0.v_2.c(baseColor, 0.14f), orbitRadius - Canvas.getDensity() * 3.0f, center,
                        compat.compose.Strokes.stroke(Canvas.getDensity() * 0.8f, 0.0f, 0, 0, null, 30), 0, 104);
                long arcColor = G0.v_2.c(baseColor, 0.95f);
                // The arc's start follows the loop angle converted to degrees; an angle of π
                // starts it at 180.
                float degrees = (float) Math.toDegrees(this.angle);
                long arcTopLeft = q0.i_2.i(orbitRadius, F0.c_2.e(center) - orbitRadius, center);
                float arcSize = orbitRadius * 2;
                I0.d_2.J0(Canvas, arcColor, degrees, 64.0f, false, arcTopLeft, androidx.compose.ui.geometry.SizeKt.Size(arcSize, arcSize),
                        compat.compose.Strokes.stroke(Canvas.getDensity() * 1.4f, 0.0f, 1, 0, null, 26), 832);
                break;
            }
            default: {
                // orbit ring with a small moon at the current angle
                I0.d_2.t(Canvas, G0.v_2.c(baseColor, 0.16f), orbitRadius, center, compat.compose.Strokes.stroke(Canvas.getDensity() * 0.8f, 0.0f, 0, 0, null, 30), 0, 104);
                // The moon's x is the polar position on the orbit; angle 0 places it at center x +
                // orbitRadius.
                float moonX = (float) Math.cos(this.angle) * orbitRadius + F0.c_2.e(center);
                float centerY = F0.c_2.f(center);
                long moon = k6.i0_2.g((float) Math.sin(this.angle), orbitRadius, centerY, moonX);
                androidx.compose.ui.graphics.Color[] moonStops = new androidx.compose.ui.graphics.Color[2];
                moonStops[0] = G0.v_2.a(white);
                long moonEdge = G0.v_2.c(baseColor, 0.75f);
                moonStops[1] = G0.v_2.a(moonEdge);
                List moonColors = kotlin.collections.CollectionsKt.listOf(moonStops);
                // The gradient centre is moved by (-1, -1) times density away from the moon's
                // centre, so its lit spot sits slightly up and to the left.
                long moonHighlight = F0.c_2.i(moon, F0.c_2.j(androidx.compose.ui.geometry.OffsetKt.Offset(-1.0f, -1.0f), Canvas.getDensity()));
                I0.d_2.q(Canvas, G0.P_2.m(Canvas.getDensity() * 4.0f, 8, moonHighlight, moonColors), Canvas.getDensity() * 2.8f, moon, null, 0, 120);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
