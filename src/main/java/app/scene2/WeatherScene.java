/*
 * Renders an evening campfire scene into a PixelCanvas each frame by painting layers back to
 * front: sky, hills, glowing markers, ground, trees, tent and lights, the fire, benches around it,
 * then foreground sprites. Later layers overwrite earlier ones, so draw order produces the depth.
 * Two public lists are the scene's input: levels colors one marker per entry, and flags both sets
 * the fire's strength and decides which benches hold a seated figure. The DrawOps path callbacks
 * do nothing here; only render draws.
 */
package app.scene2;

import app.anim.Lerp;
import app.code.ui.PixelCanvas;
import kotlin.collections.EmptyList;
import collections.MapCapacityKt;
import app.util.MapUtil;
import app.island.SortComparator;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.scene.DrawOps;
import app.scene.Sky;
import app.util.Pair2;
import app.ui.components3.WaveMath;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import static app.scene.PixelScene.blendColor;
import static app.scene.PixelScene.clamp01;
import static app.scene.PixelScene.drawScaledRows;
import static app.scene.PixelScene.drawSkyGradient;
import static app.scene.PixelScene.drawStars;
import static app.scene.PixelScene.gridNoise;
import static app.scene.PixelScene.hashToUnit;
import static app.scene.PixelScene.roundToInt;
import static app.scene.PixelScene.skyStateAt;
import static app.scene.PixelScene.smoothNoise;

public final class WeatherScene implements DrawOps {

    // this scene ignores these callbacks
    @Override public void moveTo(double x, double y, double z) {}
    @Override public void addCurve(double x, double y, double z) {}
    @Override public void curveTo(double x, double y, double z, double w, double v) {}
    @Override public void quadTo(double x, double y, double z) {}
    @Override public void addArc(double x, double y, double r) {}
    @Override public void setWidth(double width) {}
    @Override public void setAlpha(double alpha) {}

    /**
     * Only the first 72 entries are read; each value is clamped to 0..5 to index levelColors, so
     * out-of-range levels reuse the end colors.
     */
    public List<Integer> levels = EmptyList.INSTANCE;
    /**
     * Only the first 8 entries are read: their share of true sets the fire strength and their
     * count sets how many benches appear. The empty default gives strength 0.35 and no benches.
     */
    public List<Boolean> flags = EmptyList.INSTANCE;

    /**
     * Indexed by a clamped level (0..5) for markers and by k % 6 for the string lights, so it
     * needs six entries.
     */
    public final int[] levelColors = {0xFF7A5A, 0xFFC35A, 0xFF8AB0, 0x6AB8FF, 0x7AE08A, 0xE8E4D0};
    /**
     * Indexed by i % 8 for a seated figure's body; must stay the same length as accentColors,
     * which shares the index.
     */
    public final int[] bodyColors = {
        0xC04A3A, 0x3A7AC0, 0xD9A441, 0x4A9A6A, 0x8A5AC0, 0xE07A3A, 0x3AA8A8, 0xB84A7A
    };
    public final int[] accentColors = {
        0x1A1410, 0x3A2A1A, 0x1A1410, 0x5A3A1A, 0x1A1410, 0x2A2A2A, 0x1A1410, 0x4A2A1A
    };

    @Override
    public void render(PixelCanvas fb, double timeS, double localHour, Double humity) {
        // The real hour is used only between 17.5 and 19.5 inclusive; any other hour, e.g. 12.0,
        // is pinned to 20.6, keeping the scene in evening or night.
        double hour = (17.5 <= localHour && localHour <= 19.5) ? localHour : 20.6;
        Sky sky = skyStateAt(hour);

        // ---- sky ----
        drawSkyGradient(fb, sky, 150, 14);
        drawStars(timeS, 0.020, 130, 11, fb, sky);
        fb.fillCircle(170, 34, 7.0, 0xF4EFD8);
        // The second disc is offset by (3,-2) and filled with the sky pixel sampled at (190,30),
        // covering most of the first disc and leaving a crescent; the gradient must be drawn first
        // for that sample to be sky.
        fb.fillCircle(173, 32, 6.5, fb.getPixel(190, 30));

        // ---- far hills ----
        for (int x = 0; x < fb.width; x++) {
            double f = x;
            int h = WaveMath.scaledIndexOffset(smoothNoise(3, f * 0.030), 16, 104);
            for (int y = h; y < 150; y++) fb.setPixel(x, y, blendColor(0.25, 0x1C2440, sky.horizonColor));
            // near hill
            int g = WaveMath.scaledIndexOffset(smoothNoise(5, f * 0.045 + 9), 14, 122);
            // The near ridge is raised by a half sine over x = 20..200; clamp01 zeroes the lift
            // outside that span, and at x = 110 it reaches the full 18 pixels.
            int crest = g - roundToInt(Math.sin(clamp01((x - 20) / 180.0)
                    * Math.PI) * 18);
            for (int y = crest; y < 156; y++) {
                int nx = x, ny = y;
                // Cells whose grid noise exceeds 0.90 are drawn lighter to texture the hill.
                boolean bright = gridNoise(nx, ny) > 0.90;
                fb.setPixel(x, y, bright ? 0x1A2A26 : 0x14201E);
            }
        }

        // ---- level markers on the hills ----
        List<Integer> lv = CollectionsKt.take(levels, 72);
        int idx = 0;
        int cols = 12;
        for (int level : lv) {
            int i = idx++;
            // Markers fill a 12-column grid row by row, so 72 entries make six rows; i = 25 lands
            // at column 1, row 2.
            int col = i % cols, row = i / cols;
            int bx = UiUtilsKt.gridOffset(row, 2, 6, WaveMath.scaledIndexOffset(hashToUnit(i * 7) - 0.5, 8, col * 15 + 22));
            int by = WaveMath.scaledIndexOffset(hashToUnit(i * 13), 3, row * 6 + 112);
            // Same half-sine lift as the near ridge but scaled to 14, so markers follow the slope.
            int g = by - roundToInt(Math.sin(clamp01((bx - 20) / 180.0) * Math.PI) * 14);
            // base
            fb.fillRect(bx - 2, g + 13, 5, 3, 0x0E1618);
            fb.setPixel(bx - 1, g + 12, 0x0E1618);
            fb.setPixel(bx, g + 11, 0x0E1618);
            fb.setPixel(bx + 1, g + 12, 0x0E1618);
            fb.setPixel(bx, g + 12, 0x0E1618);
            // light
            int lvn = RangesKt.coerceIn(level, 0, 5);
            int col2 = levelColors[lvn];
            // The glow value from index and time drives both the center pixel blend and the halo
            // strength, scaled by 0.45.
            double glow = WaveMath.sinShiftedLinear(2.1 * i, timeS * 1.3, 0.25, 0.75);
            fb.setPixel(bx, g + 14, blendColor(glow, 0x0E1618, col2));
            fb.drawSoftCircle(bx + 0.5, g + 14 + 0.5, 3.5, glow * 0.45, col2);
        }

        // ---- ground ----
        int waterTop = 150;
        // Ground rows start at 150 and overwrite every pixel, so the lowest hill rows (drawn down
        // to 155) are replaced.
        for (int y = waterTop; y < fb.height; y++) {
            for (int x = 0; x < fb.width; x++) {
                // The vertical offset is scaled by 1.9, making an ellipse around the fire at
                // (108,214); surf falls from 1 at the center to 0 at 60 units, e.g. (108,224)
                // gives d = 19 and surf ≈ 0.68.
                double d = Math.hypot(x - 108, (y - 214) * 1.9);
                double surf = clamp01(1.0 - d / 60.0);
                // noise speckles
                boolean ripple = gridNoise(x >> 1, y >> 1) > 0.86;
                int outer = ripple ? 0x24382A : (OverlayUtilsKt.lcgNext(y, 3, x, 11) == 0) ? 0x1E3024 : 0x1A2A20;
                int c = blendColor(surf, outer, 0x3A2C1C);
                // Writes the pixel array directly, so the loop bounds must stay within width and
                // height.
                fb.pixels[y * fb.width + x] = c;
            }
        }

        // ---- trees ----
        int[] padX = {8, 30, 190, 208};
        for (int p = 0; p < 4; p++) {
            // Tree tops start at row 96 plus p*11 mod 16: 96, 107, 102 and 97 for p = 0..3.
            int px = padX[p], py = p * 11 % 16 + 96;
            for (int y = py; y < 176; y++) {
                int w = (y - py) / 6 + 2;
                for (int x = -w; x <= w; x++) {
                    // Within each 9-row tier the last two rows are one pixel narrower per side,
                    // notching the outline into layers; the left half is darker.
                    if ((y - py) % 9 < 7 || Math.abs(x) < (y - py) / 6 + 1)
                        fb.setPixel(px + x, y, x < 0 ? 0x0E1A16 : 0x122220);
                }
            }
            fb.fillRect(px - 1, 176, 3, 10, 0x1A1410);
        }

        // ---- tent ----
        int ismx = 44, ismy = 150;
        // A triangle of 19 rows widening one pixel per side per row, apex at (44,150), with the
        // right half shaded darker.
        for (int y = 0; y < 19; y++)
            for (int x = -y; x <= y; x++)
                fb.setPixel(ismx + x, ismy + y, x > 0 ? 0x7A5A3A : 0x9A7448);
        // The entrance covers rows 6..18 with half-width y/4, reaching 4 on the bottom row.
        for (int y = 6; y < 19; y++) {
            int half = y / 4;
            for (int x = -half; x <= half; x++)
                fb.setPixel(ismx + x, ismy + y, 0x1A1210); // entrance
        }

        // ---- string lights ----
        for (int k = 0; k < 10; k++) {
            double t = k / 9.0;
            // Ten bulbs spaced by t = k/9; the wire sags downward by up to 7 pixels at the middle
            // through sin(t*pi).
            int x = WaveMath.scaledIndexOffset(t, 86, 62);
            int y = roundToInt(Math.sin(t * Math.PI) * 7);
            fb.setPixel(x, ismy + y, 0x3A3A34);
            int col = levelColors[k % 6];
            fb.setPixel(x, ismy + y + 1, col);
            fb.drawSoftCircle(x + 0.5, ismy + y + 1.5, 3.0, WaveMath.sinShiftedLinear(timeS * 2, k, 0.2, 0.4), col);
        }

        // ---- campfire ----
        List<Boolean> bn = CollectionsKt.take(flags, 8);
        // Fire strength: 0.35 with no flags, otherwise the fraction true, e.g. 3 of 8 gives 0.375.
        // It sets the flame height r (8..30), the glow radius (44..96) and whether sparks show.
        double f08 = 0.35;
        if (!bn.isEmpty()) {
            int done = 0;
            for (boolean bb : bn) if (bb) done++;
            f08 = done / (double) bn.size();
        }
        int bxC = 108, byC = 214;
        double r = 22 * f08 + 8;
        double pulse = com.google.mediapipe.tasks.components.containers.a_2.b(timeS, 7, 0.05, 0.4 * f08 + 0.35);
        fb.drawSoftCircle(bxC, byC - 4, 52 * f08 + 44.0, pulse, 0xFF9A3A);

        // stones around the fire
        int segs = 26;
        // i runs -13..13, giving 27 stones on row 216 with every third lighter; those with |i| <
        // 12 also get a darker stone two rows lower.
        for (int i = -segs / 2; i < segs / 2 + 1; i++) {
            int x = bxC + i;
            int y = byC + 2;
            fb.fillRect(x, y, 1, 2, i % 3 == 0 ? 0x6A6A72 : 0x4A4A52);
            if (Math.abs(i) < 12) {
                fb.plot(bxC + i, byC + 4, 0x3A3A42);
            }
        }
        // crossed logs
        fb.drawLine(96, 214, 120, 208, 0x4A2E18);
        // Each log is a pair of lines one row apart, the lighter one above; the next pair mirrors
        // the first so the logs cross.
        fb.drawLine(96, 213, 120, 207, 0x6A4628);
        fb.drawLine(96, 208, 120, 214, 0x5A3A1E);
        fb.drawLine(96, 207, 120, 213, 0x7A5230);
        // flames
        for (int i = -8; i < 9; i++) {
            double height = OverlayUtilsKt.taper(Math.abs(i), 9.5, 1, r);
            double offset = i;
            // The sine factor ranges 0.4..1.0, so each column flickers between 40% and 100% of its
            // tapered height.
            int nh = (int) ((Math.sin(1.7 * offset + 9 * timeS) * 0.3 + 0.7) * height);
            for (int h = 0; h < nh; h++) {
                double py = byC - h;
                double depth = h / r;
                // Only rows above 3 sway, rounded to whole pixels, so the flame base stays fixed.
                double px = bxC + offset + (h > 3 ? roundToInt(WaveMath.sinWave(h * 0.6, timeS * 6, 1.2)) : 0);
                int core = blendColor(clamp01(depth * 1.6), 0xFFF0A0, 0xFF9A2A);
                // Color runs pale yellow to orange as depth*1.6 reaches 1, then shifts toward red
                // once depth exceeds 0.5; with r = 30 the red starts above h = 15.
                int finalC = blendColor(clamp01(depth * 1.6 - 0.8), core, 0xC0301A);
                fb.plot(px, py, finalC);
            }
        }
        // sparks
        for (int i = 0; i < 6; i++) {
            double t = i;
            double fall = WaveMath.wrapModulo(t, 0.17, timeS * 0.6, 1.0);
            // Sparks show only when strength exceeds 0.2: the empty default (0.35) shows them, all
            // flags false (0.0) hides them.
            if (f08 > 0.2) {
                double x = OverlayUtilsKt.sway(fall, 8.0, 3, Math.sin(t * 2.2 + 2 * timeS), 108.0);
                double y = byC - r - 34 * fall;
                fb.plot(x, y, blendColor(fall, 0xFFC040, 0));
            }
        }

        // ---- seats around the fire ----
        int n = bn.size();
        // The clamp only protects the angle formula; with an empty list the index loop runs zero
        // times anyway.
        if (n < 1) n = 1;
        List<Pair2<Integer,Integer>> lanPositions = new ArrayList<>();
        for (int idx2 : CollectionsKt.getIndices(bn)) {
            // A single seat uses t = 0.5; otherwise seats spread evenly by t = idx/(n-1) before
            // becoming an angle.
            double angle = Lerp.interpolate(n > 1 ? idx2 / (double)(n - 1) : 0.5, Math.PI, 1.36, 2.57610597594363);
            // Seats lie on an ellipse around the fire with radii 66 horizontally and 27
            // vertically.
            int lx = roundToInt(Math.cos(angle) * 66 + bxC);
            int ly = roundToInt(Math.sin(angle) * 27 + byC);
            lanPositions.add(new Pair2<>(lx, ly));
        }
        // Benches are drawn in the order SortComparator gives over their positions, so later ones
        // overwrite earlier ones where they overlap; lanPositions stays indexed by flag index.
        List<Integer> order = CollectionsKt.sortedWith(CollectionsKt.getIndices(bn),
                new SortComparator(lanPositions, 9));
        for (int i : order) {
            Pair2<Integer,Integer> pos = lanPositions.get(i);
            int lx = pos.first, ly = pos.second;
            // bench
            fb.fillRect(lx - 11, ly, 22, 6, 0x4A2E18);
            fb.fillRect(lx - 11, ly, 22, 2, 0x6A4628);
            fb.fillRect(lx - 11, ly + 2, 2, 3, 0x8A623A);
            fb.fillRect(lx + 9, ly + 2, 2, 3, 0x8A623A);
            if (flags.get(i)) {
                // seated figure
                int h = i % 8;
                int wax = bodyColors[h];
                int dark = accentColors[h];
                // A figure bobs up one pixel while sin(1.4t + i) exceeds 0.6.
                boolean celebrating = Math.sin(timeS * 1.4 + i) > 0.6;
                int yj = celebrating ? 1 : 0;
                double lick = WaveMath.wrapModulo(i, 0.37, timeS * 0.5, 1.0);
                // Keys match the characters in rows; the face tone steps down by 0x201810 for i %
                // 3 = 1 and 2, giving three shades before blending toward warm light.
                Pair2<Character, Integer>[] ents = new Pair2[] {
                    new Pair2<>('h', dark),
                        new Pair2<>('f', blendColor(0.25, 0xD9A070 - i % 3 * 0x201810, 0xFFC878)),
                        new Pair2<>('c', blendColor(0.2, wax, 0xFFC878)),
                        new Pair2<>('d', blendColor(0.3, wax, 0x000000)),
                        new Pair2<>('e', 0x1A1410)
                };
                String[] rows = {
                    " hhhh ", "hhhhhh", " fefe ",
                        " ffff ", "dccccd", "cccccc", "cccccc", " dccd "
                };
                Map<Character,Integer> palette = MapUtil.mapOf(ents);
                // The figure's top is placed 16 rows above the bench, raised one more while
                // bobbing.
                drawScaledRows(fb, rows, palette, lx - 6, ly - 16 - yj, 2);
                // speech bubble
                if (lick < 0.3) {
                    fb.fillRect(lx + 7, ly - 27, 13, 7, 0xF4F0E4);
                    fb.fillRect(lx + 8, ly - 20, 2, 2, 0xF4F0E4);
                    for (int dot = 0; dot < 3; dot++) {
                        fb.fillRect(dot * 4 + lx + 9, ly - 24, 2, 2, 0x3A3A44);
                    }
                }
            } else {
                // empty seat
                fb.fillRect(lx - 6, ly - 3, 13, 3, 0x4A5A7A);
                fb.fillRect(lx - 6, ly - 5, 13, 2, 0x6A7A9A);
                // Overwrites the lower row of the band above with a darker line, giving the
                // cushion a seam.
                fb.fillRect(lx - 6, ly - 4, 13, 1, 0x38466A);
            }
        }

        // ---- foreground figure ----
        int sx = bxC - 15, sy = byC + 42;
        // The foreground log sits 42 rows below the fire, with a lighter two-row top.
        fb.fillRect(sx, sy, 30, 7, 0x3A2414);
        fb.fillRect(sx, sy, 30, 2, 0x5A3A1E);
        String[] gemRows = {
                "  hhhh  ", " hhhhhh ", " hhhhhh ", "  hhhh  ", " cccccc ", "cccccccc", "cccccccc", "cccccccc", " cccccc "
        };
        Pair2<Character, Integer>[] gemEnts = new Pair2[] {
                new Pair2<>('h', 0x14100C),
                new Pair2<>('c', 0x1E2A44)
        };
        Map<Character,Integer> gemPalette = MapUtil.mapOf(gemEnts);
        drawScaledRows(fb, gemRows, gemPalette, bxC - 8, byC + 24, 2);
        // rim light from the fire
        for (int i = -6; i < 7; i++) {
            // Blends 40% fire orange across 13 pixels on the row just above the figure drawn at
            // byC + 24.
            fb.blendPixel(0.40, bxC + i, byC + 23, 0xFF9A3A);
        }

        // ---- pot ----
        int gx = 128, gy = 206, gsize = 10;
        fb.fillRect(gx, gy, gsize, 9, 0x2A2A30); // body
        fb.fillRect(gx + gsize, gy + 2, 3, 2, 0x2A2A30); // spout
        fb.fillRect(gx + 3, gy - 3, 4, 3, 0x4A4A52); // lid
        // steam
        for (int i = 0; i < 4; i++) {
            // Four steam pixels rise 3 rows apart from row 200, each swaying with time and faintly
            // blended.
            int x = roundToInt(WaveMath.sinWave(timeS * 1.5, i, 1.5)) + 133;
            int y = 200 - i * 3;
            fb.blendPixel(0.22, x, y, 0xFFFFFF);
        }

        // ---- small sprite ----
        int boox = 66, booy = 232;
        String[] booRows = {
            "  oo    ", " ooooooo", "oooooooo", " o  o o "
        };
        Pair2<Character,Integer> bookEnt = new Pair2<>('o', 0xB07A44);
        Map<Character,Integer> bookPalette = MapCapacityKt.mapOf(bookEnt);
        drawScaledRows(fb, booRows, bookPalette, boox, booy, 2);
    }
}
