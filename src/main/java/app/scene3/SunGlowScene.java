/*
 * drawSunGlow draws a bobbing diamond outline whose interior fills from the bottom in proportion
 * to glow, with checkered gaps above the fill. When glow exceeds 0.02 it adds a pulsing halo and
 * blinking sparkle pixels. drawDialPanel draws an isometric tile base topped by a half-disc shaded
 * in four bands, with a rim line and a tick.
 */
package app.scene3;

import app.animation2.CellRule;
import app.code.ui.PixelCanvas;
import app.scene.PixelMath;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;

public final class SunGlowScene {
    public static final SunGlowScene INSTANCE = new SunGlowScene();

    public static void drawSunGlow(SceneContext $this$drawSunGlow, int x, int y, double glow) {
        double time = $this$drawSunGlow.time;
        double sunWave = Oscillator.oscillate(time, 1.4d, 1.5d);
        // The shape's centre bobs 40 px above y by the rounded oscillator value.
        int cy = y - 40 + PixelMath.roundToInt(sunWave);
        int r = 9;
        int dy = -r;
        PixelCanvas canvas;
        while (true) {
            // Half-width shrinks with distance from the middle row. dy = 0 gives round(5.58) = 6,
            // a row 13 px wide, and dy = ±9 gives a single pixel.
            int halfWidth = PixelMath.roundToInt((9 - Math.abs(dy)) * 0.62d);
            int dx = -halfWidth;
            canvas = $this$drawSunGlow.canvas;
            if (dx <= halfWidth) {
                while (true) {
                    boolean isOutline = Math.abs(dx) == halfWidth || Math.abs(dy) == r;
                    double coreHeight = 19;
                    // The fill rises from the bottom row cy+9 by glow*19. For glow 0.5 the cutoff
                    // is cy-0.5, so rows dy ≥ 0 are filled; glow ≥ 1 fills every row.
                    double cutoffY = (cy + r) - (PixelMath.clamp01(glow) * coreHeight);
                    int py = cy + dy;
                    boolean isCore = py >= cutoffY;
                    // The palette is chosen by quadrant from the signs of dx and dy; dx = 0 counts
                    // as right and dy = 0 counts as bottom.
                    int corePalette = dx < 0 && dy < 0 ? 15269119 : dx >= 0 && dy < 0 ? 11065592 : dx < 0 ? 9091312 : 6982360;
                    int col;
                    if (isOutline) {
                        col = $this$drawSunGlow.colorOf(4876968);
                    } else if (isCore) {
                        col = PixelMath.blendColor(0.1d, corePalette, 16777215);
                    } else if ((dx + dy) % 2 == 0) {
                        col = $this$drawSunGlow.colorOf(3820136);
                    } else {
                        col = -1;
                    }
                    // col stays -1 for checker gaps, and only non-negative colours are plotted.
                    if (col >= 0) {
                        canvas.setPixel(x + dx, py, col);
                    }
                    // Both loops test their bound after drawing, so -halfWidth..halfWidth and
                    // -r..r are inclusive.
                    if (dx == halfWidth) {
                        break;
                    }
                    dx++;
                }
            }
            if (dy == r) {
                break;
            }
            dy++;
        }
        int baseY = cy - 1;
        int baseCol = $this$drawSunGlow.colorOf(4876968);
        $this$drawSunGlow.canvas.drawLine(x - 5, baseY, x + 5, baseY, baseCol);
        TaskScreenKt.fillCircle(
                $this$drawSunGlow.canvas,
                ((double) x) + 0.0d,
                y - 26.0d,
                6.0d,
                1.5d,
                0.15d
        );
        // The halo and the sparkles appear only when glow exceeds 0.02.
        if (glow > 0.02d) {
            double anim = PixelMath.clamp01(glow) * 0.45d;
            // The pulse amplitude scales with clamped glow times 0.45.
            double pulse = Oscillator.pulse($this$drawSunGlow.phase, 0.5d, anim, 0.25d);
            $this$drawSunGlow.canvas.drawSoftCircle(x, cy, 14.0d, pulse, 10148095);
        }
        for (int i = 0; i < 4; i++) {
            // Each of the four sparkles has its own phase offset of 0.25 and shows while its
            // wrapped phase is below 0.3. Its position is fixed by cos(1.7i) and sin(2.3i) around
            // the centre.
            double wrapModulo = WaveMath.wrapModulo(i, 0.25d, time * 0.5d, 1.0d);
            if (glow > 0.02d && wrapModulo < 0.3d) {
                int pdx = WaveMath.scaledIndexOffset(Math.cos(1.7d * i), 12, x);
                int pdy = WaveMath.scaledIndexOffset(Math.sin(i * 2.3d), 9, cy);
                canvas.setPixel(pdx, pdy, 16777215);
            }
        }
    }

    public static void drawDialPanel(SceneContext $this$drawDialPanel, int x, int y) {
        SpriteDraw.drawIsoTiles(
                $this$drawDialPanel,
                x,
                y,
                20,
                20,
                10,
                0,
                15131350,
                13157560,
                1,
                new CellRule(5),
                new CellRule(6)
        );
        // r is the half-disc's flat baseline at y-15. Rows dy -10..0 test an ellipse with radii of
        // 11 horizontally and 10 vertically.
        int r = y - 15;
        for (int dy = -10; dy < 1; dy++) {
            for (int dx = -11; dx < 12; dx++) {
                double ny = dy / 10.0d;
                boolean inside = !(Math.hypot(dx / 11.0d, ny) > 1.0d);
                if (inside) {
                    // Light grows toward the upper left and is banded at 0.55, 0.2 and -0.2. For
                    // example, dx = -11, dy = 0 gives 0.6, the top band, and dx = 11 gives -0.6,
                    // the bottom band.
                    double light = ((((-dx) / 11.0d) * 0.6d) - (ny * 0.5d));
                    int col = light > 0.55d
                            ? 14217460
                            : light > 0.2d
                            ? 10146008
                            : light > -0.2d
                            ? 6990008
                            : 4882576;
                    int col2 = $this$drawDialPanel.colorOf(col);
                    $this$drawDialPanel.canvas.setPixel(x + dx, r + dy, col2);
                }
            }
        }
        int iColorOf = $this$drawDialPanel.colorOf(12104872);
        // A 25 px rim spans x-12..x+12 on the baseline, and a 2 px tick rises at x from y-27.
        $this$drawDialPanel.canvas.fillRect(x - 12, r, 25, 1, iColorOf);
        int iColorOf2 = $this$drawDialPanel.colorOf(6974058);
        $this$drawDialPanel.canvas.fillRect(x, y - 27, 1, 2, iColorOf2);
    }
}
