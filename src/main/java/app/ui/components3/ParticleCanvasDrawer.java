/*
 * Draws a scrolling starfield into a Canvas DrawScope from three captured values: the field named
 * scale acts as a scroll offset, time drives twinkling, and strength turns stars into streaks. A
 * first pass scatters 900 dust points from a generator seeded with 99, so the same draws repeat on
 * every frame. A second pass walks MenuUniverse.starLayers and shifts each layer by its own
 * parallax factor.
 */
package app.ui.components3;

import java.util.List;

public final class ParticleCanvasDrawer implements kotlin.jvm.functions.Function1 {
    public final float scale;
    public final float time;
    public final float strength;

    public ParticleCanvasDrawer(float scale, float time, float strength) {
        this.scale = scale;
        this.time = time;
        this.strength = strength;
    }

    @Override
    public final Object invoke(Object drawParam) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) drawParam;
        float w = k6.i0_2.e(drawScope, "$this$Canvas");
        float h = F0.f_2.b(compat.compose.DrawScopes.f(drawScope));
        kotlin.ranges.RangesKt.coerceIn(scale / (h * 1.6F), 0.0F, 1.0F);
        I0.d_2.O(drawScope, G0.v_2.b, 0L, 0L, 0.0F, null, 126);
        float sh = this.scale * 0.05F;
        A7.e_2 rng = P0.c_2.F(99);

        // Dust field with a fixed seed so it stays stable between frames
        for (int idx = 0; idx < 900; ++idx) {
            float x01 = rng.b();
            float y01 = rng.b();
            float partialSum = rng.b() + y01;
            // Averaging three draws and subtracting 0.5 centres depth on zero; distance from zero
            // later dims the point.
            float depth = (rng.b() + partialSum) / 3.0F - 0.5F;
            // Spreads x over 1.3 widths starting 0.15 widths left of the edge: x01 = 0 lands at
            // -0.15w and x01 = 1 at 1.15w.
            float px = x01 * w * 1.3F - w * 0.15F;
            float py = depth * h * 0.55F + A4.c_2.b(x01, h, 1.5F, h * 0.15F) - sh;
            if (!(py < -4.0F) && !(py > 4 + h)) {
                float alpha = rng.b() * 0.28F + 0.1F;
                // Points far from depth 0 fade. At depth 0.4 the factor is 1 - 0.64 = 0.36, and it
                // never drops below 0.15.
                float twinkle = kotlin.ranges.RangesKt.coerceAtLeast(1.0F - Math.abs(depth) * 1.6F, 0.15F) * alpha;
                long pc = G0.v_2.c(G0.v_2.d, twinkle);
                float s = rng.b() * 0.5F + 0.35F;
                I0.d_2.t(drawScope, pc, drawScope.getDensity() * s, androidx.compose.ui.geometry.OffsetKt.Offset(px, py), null, 0, 120);
            }
        }

        long center = androidx.compose.ui.geometry.OffsetKt.Offset(w / 2, h * 0.45F);
        int layer = 0;

        for (Object layerStars : MenuUniverse.starLayers) {
            int nextLayer = layer + 1;
            if (layer < 0) {
                z7.a_2.G0();
                throw null;
            }

            List stars = (List) layerStars;
            // Parallax factors grow with layer index, so a scroll of 100 shifts layers 0, 1 and 2
            // by 8, 22 and 50.
            float factor = (new float[]{0.08F, 0.22F, 0.5F})[layer];
            float span = h * 3.2F;

            for (Star star : (List<Star>) stars) {
                // Parallax scroll, wrapped around the span
                float y = (star.yFraction * h - scale * factor) % span;
                // Java's % keeps the dividend's sign, so a negative result is lifted into 0..span:
                // with span 320, -50 becomes 270.
                if (y < 0.0F) {
                    y += span;
                }

                if (!(y > 10 + h)) {
                    long pos = androidx.compose.ui.geometry.OffsetKt.Offset(star.xFraction * w, y);
                    // Layer 0 uses factor 1 and layer 2 uses 3, so deeper-indexed layers twinkle
                    // faster and streak further.
                    float depthFactor = nextLayer;
                    // 0.55 ± 0.45 keeps twinkle between 0.1 and 1.0.
                    float twinkle = (float) Math.sin(time * depthFactor + star.phase) * 0.45F + 0.55F;
                    long starColor = G0.v_2.d;
                    float density = drawScope.getDensity();
                    float starScale = star.scale;
                    float radius = 0.6F * (density * starScale);
                    float warp = strength;
                    if (warp > 0.02F) {
                        // Streak away from the center while warping
                        long fromCenter = F0.c_2.h(pos, center);
                        I0.d_2.p0(drawScope, G0.v_2.c(starColor, twinkle * 0.8F), pos, F0.c_2.i(pos, F0.c_2.j(fromCenter, warp * 0.25F * depthFactor)), 1.2F * radius, 1, null, 0, 480);
                        continue;
                    }

                    // Alpha grows with layer: 0.35, 0.6 and 0.85 for layers 0, 1 and 2, each
                    // multiplied by twinkle.
                    I0.d_2.t(drawScope, G0.v_2.c(starColor, (layer * 0.5F / 2.0F + 0.35F) * twinkle), radius, pos, null, 0, 120);
                    // Only layer-2 stars with scale above 1.4 get two extra lines, one from a
                    // horizontal offset of four radii and one from a vertical one.
                    if (layer == 2 && starScale > 1.4F) {
                        float glintAlpha = twinkle * 0.25F;
                        long glintColor = G0.v_2.c(starColor, glintAlpha);
                        float arm = radius * 4;
                        long horizontalStart = F0.c_2.h(pos, androidx.compose.ui.geometry.OffsetKt.Offset(arm, 0.0F));
                        long horizontalEnd = F0.c_2.i(pos, androidx.compose.ui.geometry.OffsetKt.Offset(arm, 0.0F));
                        float armWidth = radius * 0.4F;
                        I0.d_2.p0(drawScope, glintColor, horizontalStart, horizontalEnd, armWidth, 0, null, 0, 496);
                        I0.d_2.p0(drawScope, G0.v_2.c(starColor, glintAlpha), F0.c_2.h(pos, androidx.compose.ui.geometry.OffsetKt.Offset(0.0F, arm)), F0.c_2.i(pos, androidx.compose.ui.geometry.OffsetKt.Offset(0.0F, arm)), armWidth, 0, null, 0, 496);
                    }
                }
            }

            layer = nextLayer;
        }

        return kotlin.Unit.INSTANCE;
    }
}
