/*
 * Draws one of two canvas effects chosen by variant. For 0, it draws a track circle and a smaller
 * knob. The knob's horizontal position follows level, and its vertical offset swings with a sine
 * of the color field. Every other value draws particles rising over an overlay tinted by color.
 * All five inputs are fixed per instance, so each new set of inputs needs a new drawer.
 */
package app.island;

public final class IndicatorDrawer implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final long color;
    public final float level;
    public final float phase;
    public final float progress;

    public IndicatorDrawer(float level, float progress, float phase, long color, int variant) {
        this.variant = variant;
        this.level = level;
        this.progress = progress;
        this.phase = phase;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                long trackColor = G0.v_2.c(IslandFacesMore.indicatorColor, 0.85f);
                float trackRadius = compat.compose.DrawScopes.j0(drawScope, 13);
                // The same 18 sets both the track center and the knob's resting x, so when the
                // eased term is zero the knob sits centered on the track.
                float startOffset = 18;
                float startX = compat.compose.DrawScopes.j0(drawScope, startOffset);
                float height = F0.f_2.b(compat.compose.DrawScopes.f(drawScope));
                float half = 2;
                I0.d_2.t(drawScope, trackColor, trackRadius, androidx.compose.ui.geometry.OffsetKt.Offset(startX, height / half), null, 0, 120);
                long knobColor = androidx.compose.ui.graphics.ColorKt.Color(4292323071L);
                float knobRadius = compat.compose.DrawScopes.j0(drawScope, 6);
                // Travel is the eased, clamped level times 50. While progress is above zero it is
                // scaled by (1 - phase), so phase 0.25 keeps three quarters of it. At progress 0
                // or below, the full travel is used.
                float knobX = compat.compose.DrawScopes.j0(drawScope, FlowBodyKt.easeIn(FlowBodyKt.clamp01(this.level * 1.5f)) * 50 * (this.progress > 0.0f ? 1 - this.phase : 1.0f) + startOffset);
                float centerY = F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) / half;
                // the knob wobbles vertically over time
                I0.d_2.t(drawScope, knobColor, knobRadius, k6.i0_2.g((float) Math.sin(this.color / 200.0), 4, centerY, knobX), null, 0, 120);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // Level is clamped to 0..1 before it and progress are combined into intensity,
                // which scales the height particles climb, their radius and the overlay.
                float clampedLevel = kotlin.ranges.RangesKt.coerceIn(this.level, 0.0f, 1.0f);
                float intensity = A4.c_2.x(this.progress, 0.55f, 1.0f, clampedLevel);
                long tint = this.color;
                // 26 rising particles, each with a glow and a core circle
                for (int index = 0; index < 26; index++) {
                    float width = F0.f_2.e(compat.compose.DrawScopes.f(drawScope2));
                    float step = index;
                    // Keeping the fraction of index times 0.618 spreads particles across the width
                    // without lining them up; index 2 gives 1.236 % 1 = 0.236 of the width.
                    float x = 0.618f * step % 1.0f * width;
                    // Each particle is offset by its own 0.137 step, and phase moves all of them
                    // together, wrapping back to the bottom once the sum passes 1.
                    float rise = (0.137f * step + this.phase * 3.2f) % 1.0f;
                    // At rise 0 a particle sits at 1.05 of the height, just past the bottom edge.
                    // At intensity 1 it climbs the full rise; at intensity 0 it climbs only a
                    // quarter.
                    float y = (1.05f - (0.75f * intensity + 0.25f) * rise) * F0.f_2.b(compat.compose.DrawScopes.f(drawScope2));
                    // index*7 % 5 cycles through 0 to 4, giving sizes from 5 to 10.6; index 3
                    // gives 21 % 5 = 1, so 1.4 + 5 = 6.4.
                    float size = index * 7 % 5 * 7.0f / 5.0f + 5.0f;
                    float fade = 1.0f - rise;
                    float radius = drawScope2.getDensity() * (size * fade) * intensity;
                    // Particles that have faded near the top or have low intensity fall to 0.3 or
                    // below and are skipped.
                    if (radius > 0.3f) {
                        long glow = G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4294955642L), 0.85f * fade);
                        double angle = rise * 9.0f + step;
                        float sway = (float) Math.sin(angle) * 6.0f;
                        I0.d_2.t(drawScope2, glow, radius * 0.55f, androidx.compose.ui.geometry.OffsetKt.Offset(drawScope2.getDensity() * sway + x, y), null, 0, 120);
                        long core = G0.v_2.c(tint, fade * 0.55f);
                        // This is computed from the same angle as the first sway, so both circles
                        // share one center.
                        float sway2 = (float) Math.sin(angle) * 6.0f;
                        I0.d_2.t(drawScope2, core, radius, androidx.compose.ui.geometry.OffsetKt.Offset(drawScope2.getDensity() * sway2 + x, y), null, 0, 120);
                    }
                }
                // After the particles, a two-color list runs from transparent to the tint paired
                // with 0.28 times intensity, and it is drawn in one final call.
                androidx.compose.ui.graphics.Color[] colors = new androidx.compose.ui.graphics.Color[2];
                long transparent = G0.v_2.g;
                colors[0] = G0.v_2.a(transparent);
                long fadeColor = G0.v_2.c(tint, 0.28f * intensity);
                colors[1] = G0.v_2.a(fadeColor);
                I0.d_2.v0(drawScope2, G0.P_2.o(kotlin.collections.CollectionsKt.listOf(colors), k6.i0_2.d(drawScope2, 0.35f), F0.f_2.b(compat.compose.DrawScopes.f(drawScope2)), 8), 0L, 0L, 0.0f, null, 0, 126);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
