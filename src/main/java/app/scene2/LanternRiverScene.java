/*
 * Paints a layered pixel landscape into a PixelCanvas on each render call: sky, drifting sky
 * objects, hills, a noise-shaded ground band, a path, stones, two buildings, a turning pole, and
 * one floating orb per label. Every ground-anchored element takes its vertical position from
 * waveY, so they all sit on the same surface line. The level field switches between three
 * variants; a negative level adds a dim overlay, falling streaks and a periodic flash. The labels
 * and values lists feed the orbs, and selectedIndex picks both the highlighted orb and the value
 * that drives the pole animation.
 */
package app.scene2;

import java.util.Collection;
import java.util.List;

import app.code.ui.PixelCanvas;
import app.overlay.OverlayUtilsKt;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.Sky;

import app.ui.components3.WaveMath;
import motion.Easing;
import kotlin.text.StringsKt;

/**
 * The labels and values fields must hold Lists, with String and Number elements respectively; an
 * out-of-range selectedIndex yields a value of 0 and leaves every orb unhighlighted. The DrawOps
 * path methods below do nothing, so render does all the drawing.
 */
public final class LanternRiverScene implements DrawOps {
    public Object labels;
    public Object values;
    public int selectedIndex;
    public int level;

    @Override // app.scene.DrawOps
    public final void render(PixelCanvas fb, double t, double energy, Double structure) {
        Sky sky = PixelScene.skyStateAt(this.level == 1 ? 9.4d : this.level == -1 ? 16.5d : 18.3d);
        if (this.level < 0)
            sky = PixelScene.tintSky(sky);
        PixelScene.drawSkyGradient(fb, sky, 160, 14);
        if (this.level == 0)
            PixelScene.drawStars(t, 0.006d, 70, 5, fb, sky);
        if (this.level >= 0)
            PixelScene.drawSunOrMoon(fb, sky, 156, 6);
        // A negative level gets 7 sky objects, a positive one 3, and zero gets 4.
        int n = this.level < 0 ? 7 : this.level > 0 ? 3 : 4;
        for (int i = 0; i < n; i = i + 1) {
            double x = OverlayUtilsKt.affineScale(i % 3, 0.5d, 1.2d, t, i * 61);
            double wx = fb.width + 80;
            // Wrapping modulo width+80 and shifting by 40 lets each object leave one edge and come
            // back at the other while fully off-screen.
            double px = (x % wx) - 40;
            double py = this.level < 0 ? ((i * 13) % 30) + 24 : ((i * 23) % 50) + 30;
            app.scene.SceneRenderer7.drawSun(fb, sky, px, py, this.level < 0 ? 46.0 : 28 + (10 * (i % 2)), PixelScene.roundToInt(px), (i * 7) + 3);
        }
        if (this.level < 0) {
            for (int y = 0; y < 160; y = y + 1) {
                for (int x2 = 0; x2 < fb.width; x2 = x2 + 1)
                    fb.blendPixel(0.28d, x2, y, 1054244);
            }
            for (int i2 = 0; i2 < 90; i2 = i2 + 1) {
                double d = PixelScene.hashToUnit(i2 * 3);
                double d2 = fb.width + 40;
                int x3 = (int) WaveMath.wrapModulo(t, 40, d * d2, d2);
                double d3 = PixelScene.hashToUnit(i2 * 7);
                double d4 = 190.0d;
                int y2 = (int) WaveMath.wrapModulo(t, 150, d3 * d4, d4);
                fb.blendPixel(0.5d, x3 - 20, y2, 12572927);
                fb.blendPixel(0.5d, x3 - 21, y2 + 2, 12572927);
                fb.blendPixel(0.3d, x3 - 21, y2 + 3, 12572927);
            }
            // The flash is on only while the fractional part of 0.31·t is below 0.03, about 3% of
            // each cycle of roughly 3.2 time units.
            if (((0.31d * t) % 1.0d) < 0.03d)
                for (int y3 = 0; y3 < 150; y3 = y3 + 1) {
                    for (int x4 = 0; x4 < fb.width; x4 = x4 + 1)
                        fb.blendPixel(0.22d, x4, y3, 16777215);
                }
        }
        int topColor = sky.topColor;
        int bottomColor = sky.bottomColor;
        double brightness = sky.brightness;
        // Each column gets two hill layers reaching down to row 161; the second layer is drawn
        // after the first and covers it wherever its noise-derived top is higher.
        for (int x5 = 0; x5 < fb.width; x5 = x5 + 1) {
            double ridge2 = x5 * 0.025d;
            int th = WaveMath.scaledIndexOffset(PixelScene.smoothNoise(2, ridge2), 20, 118);
            for (int y4 = th; y4 < 162; y4 = y4 + 1)
                fb.setPixel(x5, y4, PixelScene.blendColor(brightness * 0.5d + (this.level < 0 ? 0.3d : 0.0d), PixelScene.blendColor(0.5d, 5929626, topColor), bottomColor));
            int thf = WaveMath.scaledIndexOffset(PixelScene.smoothNoise(4, (x5 * 0.04d) + 5), 12, 134);
            for (int y5 = thf; y5 < 162; y5 = y5 + 1)
                fb.setPixel(x5, y5, PixelScene.blendColor(brightness * 0.5d + (this.level < 0 ? 0.3d : 0.0d), PixelScene.blendColor(0.25d, 3828314, topColor), bottomColor));
        }
        int mountain = PixelScene.blendColor(brightness * 0.55d, this.level < 0 ? 2902586 : 4885066, bottomColor);
        int deep = PixelScene.blendColor(0.25d, mountain, 0);
        for (int x6 = 0; x6 < fb.width; x6 = x6 + 1) {
            int y6 = waveY(x6);
            // The surface row gets a highlight; below it, 2×2 blocks whose grid noise exceeds 0.88
            // become speckles, and the remaining pixels shade from mountain to deep with depth,
            // scaled by fb.height−150.
            for (int y7 = y6; y7 < fb.height; y7 = y7 + 1)
                fb.setPixel(x6, y7, y7 == y6 ? PixelScene.blendColor(0.2d, mountain, 16777215) : PixelScene.gridNoise(x6 >> 1, y7 >> 1) > 0.88d ? deep : PixelScene.blendColor(((y7 - y6) / ((double) (fb.height - 150))) * 0.8d, mountain, deep));
        }
        // Each path row is drawn (y−150)/40+3 pixels wide and starts one pixel further left every
        // 6 rows; for y=196 that gives 4 pixels starting at center−7.
        for (int y8 = 156; y8 < fb.height; y8 = y8 + 1) {
            int center = WaveMath.scaledIndexOffset(Math.sin(y8 * 0.03d), 18, 150);
            int startX = center - ((y8 - 150) / 6);
            for (int x7 = 0; x7 <= (y8 - 150) / 40 + 2; x7 = x7 + 1)
                fb.setPixel(startX + x7, y8, PixelScene.blendColor((brightness * 0.5d) + (this.level < 0 ? 0.25d : 0.0d), 13154448, bottomColor));
        }
        // 41 stones are placed by hash, so they keep the same spots every frame; every third stone
        // gets an extra pixel above it.
        for (int i3 = 0; i3 < 41; i3 = i3 + 1) {
            int x8 = (int) (PixelScene.hashToUnit(i3 * 5) * fb.width);
            int y9 = 164 + (int) (PixelScene.hashToUnit(i3 * 9) * (fb.height - 170));
            fb.setPixel(x8, y9, 9079428);
            fb.setPixel(x8 + 1, y9, 6974052);
            if (i3 % 3 == 0)
                fb.setPixel(x8, y9 - 1, 15781984);
        }
        // The house spans x 164–187, and its base sits on the surface at x=176. Its roof has 7
        // rows, each one row higher and 2 pixels narrower, so it starts at 28 pixels and ends at
        // 16.
        int sx = 164;
        int gy = waveY(sx + 12);
        int sy = gy - 14;
        fb.fillRect(sx, sy, 24, 14, 15262418);
        fb.fillRect(sx, sy, 24, 1, 12103840);
        for (int i4 = 0; i4 < 7; i4 = i4 + 1)
            fb.fillRect(162 + i4, (gy - 15) - i4, 28 - i4 * 2, 1, 10504762);
        fb.fillRect(173, gy - 9, 6, 9, 5913124);
        // The windows and the glow around them light up when the sky is brighter than 0.3, and
        // also whenever level is negative.
        int eyeColor = brightness > 0.3d || this.level < 0 ? 16765562 : 9091288;
        fb.fillRect(181, gy - 10, 5, 5, eyeColor);
        fb.fillRect(166, gy - 10, 5, 5, eyeColor);
        if (brightness > 0.3d || this.level < 0)
            fb.drawSoftCircle(176 + 7.5d, (gy - 7.5d), 9.0d, 0.5d, 16765562);
        fb.fillRect(142, gy - 12, 12, 8, 16052452);
        for (int i5 = 0; i5 < 4; i5 = i5 + 1)
            fb.fillRect(142, (gy - 11) + (i5 * 2), 12, 1, 12103840);
        fb.fillRect(143, gy - 4, 1, 5, 9079428);
        fb.fillRect(152, gy - 4, 1, 5, 9079428);
        // A missing entry counts as 0, so the pole below stays still when nothing valid is
        // selected.
        double energy2 = ((Number) (this.selectedIndex >= 0 && this.selectedIndex < ((List) this.values).size() ? ((List) this.values).get(this.selectedIndex) : 0.0d)).doubleValue();
        int baseY = waveY(198);
        int topY = baseY - 40;
        fb.fillRect(198, topY, 1, 40, 13158608);
        fb.fillRect(197, baseY - 1, 3, 1, 6974068);
        double angle = Easing.ease(Math.abs(energy2), 12, 1.5d, t);
        for (int j = 0; j < 3; j = j + 1) {
            // Adding j·2π/3 spaces the three blades 120° apart around the shared rotation angle.
            double a = angle + ((j * 2 * 3.141592653589793d) / 3.0d);
            int rx = PixelScene.roundToInt(Math.cos(a) * 7.0d);
            int ry = WaveMath.scaledIndexOffset(Math.sin(a), 2, topY);
            fb.drawLine(198, topY, 198 + rx, ry, 9079444);
            fb.fillRect(197 + rx, ry - 1, 3, 3, 15263984);
        }
        // The bar tips toward the sign of the value and rises by round(5·value); with 0.4 it runs
        // from (191, baseY−30) to (205, baseY−32).
        int polarity = energy2 >= 0.0d ? 1 : -1;
        int ent = PixelScene.roundToInt(energy2 * 5.0d);
        fb.drawLine(198 - 7 * polarity, baseY - 30, 198 + 7 * polarity, (baseY - 30) - ent, 14263361);
        fb.fillRect(198 + 6 * polarity, (baseY - 32) - ent, 3, 3, 14263361);
        for (int j2 = 0; j2 < 10; j2 = j2 + 1) {
            double phase = t * 3.0d + j2 * 0.6d;
            double yy = Easing.ease(Math.abs(energy2), 2, 1.0d, Math.sin(phase));
            // Integer division groups the ten streamer segments into steps; with |value| 0.5 the
            // divisor is 5, so segments 0–4 drop by 0 and segments 5–9 drop by 1.
            int cy = (baseY - 22) + PixelScene.roundToInt(yy) + j2 / ((int) (Math.abs(energy2) * 6.0d) + 2);
            fb.fillRect(199 + j2, cy, 1, 3 - (j2 / 4), (j2 / 2) % 2 == 0 ? 14702138 : 16052452);
        }
        int count = ((List) this.labels).size();
        // Keeping the divisor at least 1 means a count of zero can never cause a division by zero.
        int nodes = Math.max(count, 1);
        for (int i6 = 0; i6 < ((Collection) this.labels).size(); i6 = i6 + 1) {
            // Values are clamped to [−1, 1], and any label without a matching value gets 0.
            double value = PixelScene.clamp(((Number) (i6 >= 0 && i6 < ((List) this.values).size() ? ((List) this.values).get(i6) : 0.0d)).doubleValue(), -1.0d, 1.0d);
            // Orbs are spread evenly over 150 pixels at the centers of equal slots; with 3 labels
            // xf is 25, 75 and 125, so mx is 41, 91 and 141.
            double xf = ((i6 + 0.5d) * 150.0d) / nodes;
            int mx = 16 + PixelScene.roundToInt(xf);
            int orbX = WaveMath.scaledIndexOffset(Math.sin((i6 * 1.3d) + (t * 0.5d)), 2, mx);
            int orbY = WaveMath.subtractScaledIndex(value, 40, 96) + PixelScene.roundToInt(WaveMath.sinShifted(t * 0.8d, i6, 1.5d));
            boolean selected = i6 == this.selectedIndex;
            double rad = selected ? 9.0d : 6.0d;
            // Values within ±0.02 of zero take the neutral color.
            int color = value > 0.02d ? 5230714 : value < -0.02d ? 15225407 : 14210244;
            int groundY = waveY(mx);
            fb.drawLine(orbX, orbY + ((int) rad) + 5, mx, groundY, PixelScene.blendColor(0.5d, 15263976, topColor));
            fb.fillCircle(orbX + 0.5d, orbY + 0.5d, rad, PixelScene.blendColor(0.3d, color, 0));
            fb.fillCircle(orbX + 0.0d, orbY + 0.0d, rad - 1, color);
            fb.fillCircle(orbX - (rad * 0.35d), orbY - (rad * 0.35d), rad * 0.28d, PixelScene.blendColor(0.6d, color, 16777215));
            for (int s = -1; s < 2; s = s + 1)
                fb.drawLine(orbX + (PixelScene.roundToInt(rad * 0.5d) * s), WaveMath.scaledIndexOffset(rad, 0.8d, orbY), orbX + s, (orbY + ((int) rad)) + 3, 9075290);
            fb.fillRect(orbX - 1, (orbY + ((int) rad)) + 3, 3, 3, 9067050);
            if (selected) {
                // Twenty dots spaced π/10 apart form a full ring of radius rad+3 that rotates as t
                // grows.
                for (int rIdx = 0; rIdx < 20; rIdx = rIdx + 1) {
                    double aa = t * 0.6d + ((rIdx * 3.141592653589793d) / 10.0d);
                    fb.setPixel(WaveMath.scaledIndexOffset(Math.cos(aa), rad + 3, orbX), WaveMath.sinScaledIndex(aa, rad + 3, orbY), 16777215);
                }
            }
            // Each label is cut to its first 5 characters before its width is measured and its
            // backdrop is drawn.
            String labelText = StringsKt.take((String) ((List) this.labels).get(i6), 5);
            int tx = orbX - (PixelScene.textWidth(labelText) / 2);
            int ty = orbY + ((int) rad) + 8;
            // The dark backdrop extends 1 row above, about 5 rows below, and 2 pixels to each side
            // of the text.
            for (int yy2 = ty - 1; yy2 <= ty + 5; yy2 = yy2 + 1) {
                for (int xx = tx - 2; xx <= tx + PixelScene.textWidth(labelText) + 1; xx = xx + 1)
                    fb.blendPixel(selected ? 0.7d : 0.5d, xx, yy2, 660512);
            }
            PixelScene.drawText(fb, labelText, tx, ty, selected ? 16777215 : 14674160, 1);
            fb.fillRect(PixelScene.roundToInt(xf) + 15, groundY - 2, 3, 2, 6974068);
        }
    }

    @Override // app.scene.DrawOps
    public void setAlpha(double d) {
    }

    @Override // app.scene.DrawOps
    public void setWidth(double d) {
    }

    @Override // app.scene.DrawOps
    public void moveTo(double d, double d2, double d3) {
    }

    @Override // app.scene.DrawOps
    public void addCurve(double d, double d2, double d3) {
    }

    @Override // app.scene.DrawOps
    public void addArc(double d, double d2, double d3) {
    }

    @Override // app.scene.DrawOps
    public void curveTo(double d, double d2, double d3, double d4, double d5) {
    }

    @Override // app.scene.DrawOps
    public void quadTo(double d, double d2, double d3) {
    }

    /**
     * Returns the surface row at column x: a noisy line near row 150, raised by a sine hump that
     * peaks at 8 pixels at x=108. For x at 0 or at 216 and beyond, the clamped argument makes the
     * hump about zero.
     */
    public static final int waveY(int x) {
        double phase = x * 0.03d;
        int terrain = WaveMath.scaledIndexOffset(PixelScene.smoothNoise(9, phase + 2.0d), 6, 150);
        return terrain - PixelScene.roundToInt(Math.sin(PixelScene.clamp01(x / 216.0d) * 3.141592653589793d) * 8.0d);
    }
}
