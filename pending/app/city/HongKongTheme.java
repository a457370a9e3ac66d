/*
 * Paints a fixed-layout harbour city scene for a 216-pixel-wide canvas, with one method per layer
 * that draws at hard-coded coordinates into sc.canvas. Most colors pass through sc.colorOf before
 * they are written, while glow overlays and lit windows use raw blended colors. sc.time drives the
 * motion, and sc.temperature above 0.1 switches on the lit variants and glows. drawNightSky reuses
 * drawHouseAt for a moving vehicle. tileColor derives a color for each tile from grid position,
 * noise inputs and the TileKind ordinal. The class keeps no mutable state, so draw methods can run
 * in any order.
 */
package app.city;

import app.code.ui.PixelCanvas;
import app.lists.ListUtils;
import app.core.CodedException;
import app.motion.Easing;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import model.ColorSpec;
import app.math.UiUtilsKt;
import app.scene.PixelMath;
import kotlin.ranges.IntProgression;
import app.scene3.SceneContext;
import render.SceneDraw;
import app.util.Pair2;
import tuples.Triple;

import java.util.List;

public final class HongKongTheme implements Scene {
    /**
     * Shared singleton; every caller gets the same stateless instance.
     */
    public static final HongKongTheme INSTANCE = new HongKongTheme();

    /**
     * Three color lists, returned by getPalette as this same shared object, so any change to its
     * arrays would affect every scene that uses it.
     */
    public static final PixelGrid palette = new PixelGrid(
        new int[]{14168106, 2792042, 15920352, 15909914, 3828440, 15231656},
        new int[]{1325606, 1988144, 3045946, 5414982, 9095258},
        new int[]{1985082, 2792042, 15909914}
    );

    @Override public final void drawBackdrop(SceneContext sc, int layer) {}

    @Override public final String getId() { return "hongkong"; }
    @Override public final String getDisplayName() { return "Hong Kong"; }

    @Override public final PixelGrid getPalette() { return palette; }

    @Override public final SceneLayer createLayer(double u, double v, int seed) {
        return new com.google.mediapipe.tasks.core.logging.a_2(15);
    }

    @Override public final SceneLayer createOverlay() {
        return null;
    }

    @Override public final SceneEffect createParticles(int index) {
        return new DefaultEffect(0);
    }

    /**
     * Phases 3 and 4 get the strongest weight, 0.1. Phases 6, 7 and 8 get 0.05, and every other
     * phase gets 0.03. For example, phase 7 returns (15264984, 0.05).
     */
    @Override public final Pair2 getTintFor(int phase) {
        Pair2 tint;
        if (phase != 3 && phase != 4) {
            if (phase != 6 && phase != 7 && phase != 8) {
                tint = new Pair2(13949148, 0.03);
            } else {
                tint = new Pair2(15264984, 0.05);
            }
        } else {
            tint = new Pair2(14212316, 0.1);
        }
        return tint;
    }

    @Override public final void drawHorizon(SceneContext sc) {
        SceneDraw.drawMarker(sc, 168, 96, 15909914);
    }

    /**
     * Draws eight rows upward from y=214 in each column, except the 17 columns 109 to 125 where
     * |x-117|<9. A pixel gets the fixed dark color when (floor%2*4+x)%9 is 0, or on an even row
     * where gridNoise exceeds 0.7. For example, x=9 and lvl=0 give (0+9)%9=0, so the pixel gets
     * 6184024.
     */
    @Override public final void drawBuildings(SceneContext sc) {
        PixelCanvas g = sc.canvas;
        for (int x = 0; x < 216; x++) {
            if (Math.abs(x - 117) < 9) continue;
            for (int lvl = 0; lvl < 8; ) {
                int floor = lvl / 2;
                int color = (floor % 2 * 4 + x) % 9 != 0 && (lvl % 2 != 0 || !(PixelMath.gridNoise(x, lvl) > 0.7))
                        ? PixelMath.blendColor(WaveMath.seededNoise(floor, 7, x / 9, floor), 9077880, 10656396)
                        : 6184024;
                // The loop counter takes the value returned by drawAndAdvance, so the loop ends
                // only through that return value.
                lvl = Easing.drawAndAdvance(sc, color, g, x, 214 - lvl, lvl, 1);
            }
            // Rows 202 and 204 run across all 216 columns, including the gap.
            g.setPixel(x, 202, sc.colorOf(2787930));
            g.setPixel(x, 204, sc.colorOf(1993284));
            // Every seventh column gets five more rows, from y=206 up to y=202.
            if (x % 7 == 0) {
                for (int lvl = 8; lvl < 13; ) lvl = Easing.drawAndAdvance(sc, 2787930, g, x, 214 - lvl, lvl, 1);
            }
        }
        // Posts sit at x=107 and x=126, just outside the gap on each side.
        int[] spireOffsets = {-10, 9};
        for (int side : spireOffsets) g.fillRect(117 + side, 201, 2, 14, sc.colorOf(9077880));
        // Six strands start at x=133+3i. px is fed back into sinShiftedLinear on every row, so
        // each row's offset builds on the previous one. Even and odd strands alternate colors.
        for (int i = 0; i < 6; i++) {
            double px = 117 + 16.0 + i * 3;
            for (int lvl = 0; lvl < 9; ) {
                px = WaveMath.sinShiftedLinear(lvl * 1.3, i, 0.7, px);
                int column = PixelMath.roundToInt(px);
                lvl = Easing.drawAndAdvance(sc, i % 2 == 0 ? 6969928 : 8811614, g, column, 206 + lvl, lvl, 1);
            }
        }
    }

    @Override public final void drawWater(SceneContext sc) {
        // Each entry holds a start x, a color and a height. The fields are unboxed through Number.
        for (Triple item : (List<Triple>) ListUtils.toList(new Triple[]{
          new Triple(22, 16726618, 9),
          new Triple(138, 3866568, 12),
          new Triple(182, 16762938, 8)
        })) {
            int sx = ((Number) item.first).intValue();
            int color = ((Number) item.second).intValue();
            int h = ((Number) item.third).intValue();
            int hullColor = sc.colorOf(3816000);
            PixelCanvas g = sc.canvas;
            g.fillRect(sx - 1, 202 - h, 1, h + 8, hullColor);
            g.fillRect(sx - 1, 202 - h, 6, 1, sc.colorOf(3816000));
            // The body covers rows 204-h to 203, inside the frame that starts at 202-h.
            g.fillRect(sx, 204 - h, 8, h, sc.colorOf(1973796));
            // Window offsets are 0, 3, 6 and so on, stopping below h-2. For h=9 that gives 0, 3,
            // 6, and for h=12 it gives 0, 3, 6, 9.
            IntProgression windows = UiUtilsKt.stepBy(UiUtilsKt.until(0, h - 2), 3);
            double glow = sc.temperature;
            int wy = windows.getFirst();
            int last = windows.getLast();
            int step = windows.getStep();
            // Walks the progression by hand: it first checks that the range is non-empty for the
            // step's sign, then advances until it reaches last exactly.
            if (step > 0 && wy <= last || step < 0 && last <= wy) {
                while (true) {
                    int lit;
                    // When warm, the window blends between a half-dark copy of the entry color and
                    // the full color by glow, and skips colorOf. Otherwise a greyed mix goes
                    // through colorOf.
                    if (glow > 0.1) {
                        lit = PixelMath.blendColor(glow, PixelMath.blendColor(0.5, color, 0), color);
                    } else {
                        lit = sc.colorOf(PixelMath.blendColor(0.6, color, 6974064));
                    }
                    g.fillRect(sx + 2, 205 - h + wy, 4, 2, lit);
                    if (wy == last) {
                        break;
                    }
                    wy += step;
                }
            }
            if (glow > 0.1) {
                double x = sx;
                double height = h;
                // Flicker scales the glow between 0.7 and 1.0 of glow*0.32, with each entry's
                // phase set by its x.
                PixelScene.drawGlow(x + 4.0, 208 - height / 2.0 - 4, 11.0, height * 0.9,
                        (Math.sin(sc.time * 7 + x) * 0.15 + 0.85) * (glow * 0.32), color, g);
            }
        }
    }

    @Override public final void drawBushes(SceneContext sc) {
        PixelCanvas g = sc.canvas;
        PixelScene.fillCircle(g, 183 + 6.0, 86 + 2.0, 9.0, 2.0, 0.24);
        g.fillRect(183, 81, 11, 1, sc.colorOf(15262940));
        g.fillRect(184, 82, 1, 5, sc.colorOf(9079440));
        g.fillRect(192, 82, 1, 5, sc.colorOf(9079440));
        g.fillRect(187, 78, 3, 3, sc.colorOf(13159632));
        g.setPixel(190, 79, sc.colorOf(13159632));
        g.setPixel(185, 80, sc.colorOf(15920352));
        int[] c = {14168106, 3828440, 14168106};
        // Three blocks sit at x=178, 187 and 196, and the middle one is two rows lower. Each top
        // row is the color blended 30% toward 16777215.
        for (int k = 0; k < 3; k++) {
            int bw = 4, bx = 178 + k * 9, by = 86 + (k % 2) * 2;
            g.fillRect(bx, by, bw, 1, sc.colorOf(PixelMath.blendColor(0.3, c[k], 16777215)));
            g.fillRect(bx, by + 1, bw, 2, sc.colorOf(c[k]));
        }
        // Four items sit at x=169 to 181, each a 3x3 base with three pixels above whose height
        // alternates with the parity of j and i. Only item 2's middle pixel uses the accent color.
        for (int i = 0; i < 4; i++) {
            int sx = 169 + i * 4;
            g.fillRect(sx, 84, 3, 3, sc.colorOf(11033146));
            for (int j = 0; j < 3; ) {
                j = Easing.drawAndAdvance(sc, (i == 2 && j == 1) ? 15231656 : 5414982, g, sx + j, 83 - j % 2 - i % 2, j, 1);
            }
        }
    }

    @Override public final void drawFigures(SceneContext sc) {
        // Four figures sway by the scaled sine around x=40+6i and rise one pixel while sin(5t+i)
        // exceeds 0.8. The second pixel's drawAndAdvance call also advances i.
        for (int i = 0; i < 4; ) {
            double time = sc.time;
            int px = WaveMath.scaledIndexOffset(Math.sin(0.6 * time + i * 2), 2, i * 6 + 40);
            int py = 201 - (Math.sin(time * 5 + i) > 0.8 ? 1 : 0);
            int color = sc.colorOf(9071178);
            PixelCanvas g = sc.canvas;
            g.setPixel(px, py, color);
            i = Easing.drawAndAdvance(sc, 5917242, g, px + 1, 201, i, 1);
        }
        double time = sc.time;
        double th = 0.3 * time;
        // Circles an ellipse with radii 50 by 22 around (108,150), with the angle growing at 0.3
        // per time unit.
        PixelScene.fillCircle(sc.canvas, Math.cos(th) * 50 + 108, Math.sin(th) * 22 + 150, 5.0, 1.6, 0.16);
        SceneDraw.drawBadge(sc, 168, 205, time, 15920352);
    }

    @Override public final void drawMoon(SceneContext sc) {
        PixelCanvas g = sc.canvas;
        // Two identical blocks at x=124 and x=137, with a smaller piece drawn between them
        // afterwards.
        for (int star : new int[]{124, 137}) {
            g.fillRect(star, 95, 5, 1, sc.colorOf(15755866));
            g.fillRect(star, 96, 5, 3, sc.colorOf(14168106));
            g.fillRect(star, 99, 1, 2, sc.colorOf(11018268));
            g.fillRect(star + 4, 99, 1, 2, sc.colorOf(11018268));
        }
        g.fillRect(130, 96, 6, 1, sc.colorOf(15262940));
        g.fillRect(132, 97, 2, 4, sc.colorOf(9079440));
        g.fillRect(131, 94, 1, 2, sc.colorOf(13146730));
        g.fillRect(134, 94, 1, 2, sc.colorOf(13146730));
        g.setPixel(133, 95, sc.colorOf(15253594));
    }

    @Override public final void drawNightSky(SceneContext sc) {
        PixelCanvas g = sc.canvas;
        int horizon = 218;
        // Writes straight into the pixel array with a stride of 216, so the canvas must hold at
        // least 468 rows. Later assignments override earlier ones: rows 218 to 222 get the striped
        // pattern, rows 226 and 228 get the line color, and row 272 is dashed in alternating
        // 10-pixel groups.
        for (int y = horizon; y < 468; y++)
            for (int x = 0; x < 216; x++) {
                double s = WaveMath.seededNoise(y, 7, x * 13, 9);
                int c = s > 0.93 ? 5921888 : s < 0.05 ? 3553340 : 4606028;
                if (y == 226 || y == 228) c = 15254042;
                if (y < horizon + 5) c = (x % 8 != 0 && y != horizon + 4) ? 10132638 : 8027262;
                if (y == 272 && (x / 10) % 2 == 0) c = 15263968;
                g.pixels[y * 216 + x] = sc.colorOf(c);
            }
        // each glyph row is a mask where '#' marks a lit 2x2 block
        List<List<String>> glyphs = ListUtils.toList(new List[]{
          ListUtils.toList(new String[]{"###", "#..", "###", "..#", "###"}),
          ListUtils.toList(new String[]{"#..", "#..", "#..", "#..", "###"}),
          ListUtils.toList(new String[]{"###", "#.#", "#.#", "#.#", "###"}),
          ListUtils.toList(new String[]{"#.#", "#.#", "###", "###", "#.#"})
        });
        // Glyphs are scaled 2x and placed 10 pixels apart from x=97 at y=240, which leaves a
        // 4-pixel gap after each 6-pixel glyph.
        int gx = 97;
        for (List<String> glyph : glyphs) {
            for (int gy = 0; gy < glyph.size(); gy++) {
                String line = glyph.get(gy);
                for (int col = 0; col < line.length(); col++) if (line.charAt(col) == '#') {
                    g.fillRect(gx + col * 2, 240 + gy * 2, 2, 2, sc.colorOf(15263968));
                }
            }
            gx += 10;
        }
        double time = sc.time;
        // dt repeats every 1.9. The vehicle is drawn only while dt<1, moving x from -20 to 236,
        // and stays hidden for the remaining 0.9. For example, dt=0.5 puts it at x=108.
        double dt = 0.07 * time % 1.9;
        if (dt < 1.0) {
            drawHouseAt(sc, PixelMath.roundToInt(dt * 256 + -20), horizon + 44);
        }
        double bt = WaveMath.wrapModulo(time, 0.05, 0.9, 2.3);
        if (bt < 1.0) {
            // Moves right to left across the screen. For example, bt=0.5 gives round(236-131)=105.
            int bx = PixelMath.roundToInt(236 - bt * 262);
            double x = bx;
            double by = 288;
            PixelScene.fillCircle(g, x + 11.0, by + 1.0, 13.0, 2.2, 0.28);
            g.fillRect(bx, 277, 22, 10, sc.colorOf(15919304));
            g.fillRect(bx, 275, 22, 3, sc.colorOf(2792042));
            g.fillRect(bx + 2, 279, 18, 3, sc.colorOf(2767428));
            g.fillRect(bx, 285, 22, 2, sc.colorOf(2792042));
            g.fillRect(bx + 3, 287, 3, 2, sc.colorOf(1710622));
            g.fillRect(bx + 16, 287, 3, 2, sc.colorOf(1710622));
            double glow = sc.temperature;
            if (glow > 0.1) PixelScene.drawGlow(x - 3.0, by, 7.0, 3.0, glow * 0.5, 16773312, g);
        }
        SceneDraw.drawSpan(151, 222, 15920352, 0, 176, sc, false);
    }

    /**
     * The shape is 18 pixels wide, with its base row at y and its top at y-12. The headlight color
     * and the glow at x+21 both depend on temperature exceeding 0.1.
     */
    @Override public final void drawHouseAt(SceneContext sc, int x, int y) {
        double xd = x;
        double yd = y;
        PixelCanvas g = sc.canvas;
        PixelScene.fillCircle(g, xd + 9.0, yd + 1.0, 11.0, 2.0, 0.28);
        g.fillRect(x, y - 6, 18, 5, sc.colorOf(14168106));
        g.fillRect(x + 3, y - 10, 11, 4, sc.colorOf(13685976));
        g.fillRect(x + 4, y - 9, 9, 3, sc.colorOf(2767428));
        g.fillRect(x + 8, y - 9, 1, 3, sc.colorOf(13685976));
        double glow = sc.temperature;
        g.fillRect(x + 7, y - 12, 4, 2, sc.colorOf(glow > 0.1 ? 16773280 : 15262928));
        g.fillRect(x + 2, y - 1, 3, 2, sc.colorOf(1710622));
        g.fillRect(x + 13, y - 1, 3, 2, sc.colorOf(1710622));
        if (glow > 0.1) PixelScene.drawGlow(xd + 21.0, yd - 2.0, 7.0, 3.0, glow * 0.5, 16773312, g);
    }

    @Override public final void drawSignage(SceneContext sc, boolean open) {
        // When open, the color is the negation of a temperature-driven blend; when closed, it is a
        // fixed value.
        int col = open ? -PixelMath.blendColor(sc.temperature, 5917232, 16773312) : 2503738;
        SceneDraw.drawIsoTilesWithDefaults(sc, 108, 60, 56, 18, 31, 3, 11061428, 5922916, 0, new ColorSpec(col, 16), null, 2048);
        // Five dots at x=92 to 108, four pixels apart.
        for (int i = 0; i < 5; i++) sc.canvas.fillRect(92 + i * 4, 50, 2, 2, sc.colorOf(14168106));
        // The marker moves 9 pixels down over each cycle of length 1/0.9, and its opacity fades
        // from 0.8 to 0.
        double scroll = sc.time * 0.9 % 1.0;
        sc.canvas.blendPixel(108 + 4.0, 9 * scroll + 48, (1 - scroll) * 0.8, 12574975);
    }

    @Override public final void drawBlossoms(SceneContext sc) {
        int[] hues = {15920352, 3828440, 15231656, 15909914, 2792042, 14168106};
        PixelCanvas g = sc.canvas;
        // Draws a 45-pixel line from (178,91) to (204,114). For example, i=44 gives x=204 and
        // y=91+23=114.
        for (int i = 0; i < 45; ) {
            int npx = PixelMath.roundToInt(26 * i / 44.0 + 178), npy = PixelMath.roundToInt(46 * 0.5 * i / 44.0 + 91);
            i = Easing.drawAndAdvance(sc, 11580600, g, npx, npy, i, 1);
        }
        g.fillRect(178, 91, 1, 13, sc.colorOf(9079440));
        double top = 91;
        double drop = 0.5 * 46;
        g.fillRect(204, PixelMath.roundToInt(top + drop), 1, 13, sc.colorOf(9079440));
        // Six items sit at t=0.08, 0.24 and up to 0.88 along the same line, each with its own sway
        // phase. Item 2 is 7x7, and the others are 4x5.
        for (int i = 0; i < 6; i++) {
            double t = 0.16 * i + 0.08;
            int px = PixelMath.roundToInt(26 * t + 178);
            int py = PixelMath.roundToInt(t * drop + top);
            px += PixelMath.roundToInt(WaveMath.oscillate(1.5 * sc.time, i, 0.7));
            int sz = i == 2 ? 7 : 4;
            g.fillRect(px, py + 1, sz, sz == 7 ? 7 : 5, sc.colorOf(hues[i]));
            g.fillRect(px, py + 1, sz, 1, sc.colorOf(PixelMath.blendColor(0.3, hues[i], 16777215)));
        }
    }

    @Override public final void drawStars(SceneContext sc) {
        for (int i = 0; i < 80; i++) {
            // Noise uses fixed seeds, so positions are the same every frame. Stars within 12
            // columns of x=117 are skipped, which can leave fewer than 80 drawn.
            int sx = (int) (PixelMath.gridNoise(i, 61) * 216);
            if (Math.abs(sx - 117) < 12) continue;
            int sy = 214 - (int) (PixelMath.gridNoise(i, 62) * 7);
            sc.canvas.setPixel(sx, sy, sc.colorOf(PixelMath.gridNoise(i, 63) > 0.5 ? 3045946 : 5414982));
        }
    }

    /**
     * Six-pixel grid lines get a fixed color, and each 6x6 cell gets a noise-blended color. d>0.75
     * warms the color by 25%, and s>0.94 darkens it by 50%. The ordinal then decides the rest: 0
     * and 3 keep the base, 2 and 4 replace it, and any other ordinal throws CodedException.
     */
    @Override public final int tileColor(int x, int y, TileKind variant, double s, double d, double w, int seed) {
        int c = (x % 6 != 0 && y % 6 != 0) ? PixelMath.blendColor(PixelMath.gridNoise(x / 6, y / 6), 10115656, 11561556) : 8014398;
        if (d > 0.75) c = PixelMath.blendColor(0.25, c, 13148298);
        if (s > 0.94) c = PixelMath.blendColor(0.5, c, 5913136);
        switch (variant.ordinal()) {
            case 0:
            case 3:
                break;
            case 1: {
                if (w > 0.5) {
                    // The blend ramps as (w-0.5)*2.4 and is capped at 1. For example, w=0.7 gives
                    // 0.48, and any w from about 0.917 up gives 1. For 0.42<w≤0.5 the base is
                    // half-blended instead.
                    c = PixelMath.blendColor(UiUtilsKt.atMost((w - 0.5) * 2.4, 1.0), 1988144, 5414982);
                } else if (w > 0.42) {
                    c = PixelMath.blendColor(0.5, c, 3037748);
                }
                break;
            }
            case 2: {
                c = (x % 9 != 0 && y % 9 != 0) ? PixelMath.blendColor(d, 12106424, 13290699) : 9079950;
                break;
            }
            case 4: {
                c = s > 0.92 ? 5921888 : PixelMath.blendColor(d, 4342856, 5000786);
                break;
            }
            default:
                throw new CodedException(false);
        }
        return c;
    }
}
