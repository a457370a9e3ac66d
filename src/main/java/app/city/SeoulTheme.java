/*
 * Paints a pixel-art city street as a set of scene hooks. Each draw method writes to g.canvas at
 * fixed coordinates, and drawNightSky indexes the canvas as 216 pixels per row. g.time drives the
 * looping motion, and g.temperature above 0.1 switches the shop front to its lit look. tileColor
 * turns per-tile noise, grain, road phase and month into a ground colour, and getTintFor adds a
 * winter or spring tint. drawNightSky reuses drawHouseAt as the body of its passing vehicle.
 */
package app.city;

import app.core.CodedException;

import app.math.UiUtilsKt;

import app.overlay.OverlayUtilsKt;
import app.overlay.ThemedComposeLambda;

import app.ui.screens.TaskScreenKt;

import app.scene.Hill;
import app.scene.PixelScene;

import app.scene3.SceneContext;
import app.scene3.SpriteDraw;

import app.ui.components3.WaveMath;

import app.ui.screens.TaskScreenKt;

import app.util.Pair2;

/** Seoul city theme. */
public final class SeoulTheme implements Scene {
    public static final SeoulTheme INSTANCE = new SeoulTheme();

    /**
     * The first two colours of the second list, 0x285230 and 0x6E9E40, are also the ends of the
     * grass blend in tileColor.
     */
    public static final PixelGrid palette = new PixelGrid(
            new int[]{0xD8402E, 0x2A5AA8, 0xF2C84A, 0xF2ECE0, 0x3A8A5A, 0x1E1E22},
            new int[]{0x1A3626, 0x285230, 0x427A36, 0x6E9E40, 0x9CC056},
            new int[]{0x2A3A6A, 0xD8402E, 0xF2C84A}
    );

    @Override public String getId() { return "seoul"; }
    @Override public String getDisplayName() { return "Seoul"; }
    @Override public PixelGrid getPalette() { return palette; }

    @Override public void drawStars(SceneContext g) { }
    @Override public void drawMoon(SceneContext g) {
        // two red blocks with yellow tops
        for (final int cx : new int[]{124, 137}) {
            g.canvas.fillRect(cx, 96, 6, 4, g.colorOf(0xD8402E));
            g.canvas.fillRect(cx, 96, 6, 1, g.colorOf(0xF2C84A));
        }
        g.canvas.fillRect(130, 96, 7, 1, g.colorOf(0x6A4A2A));
        g.canvas.fillRect(131, 97, 1, 3, g.colorOf(0x4A3626));
        g.canvas.fillRect(135, 97, 1, 3, g.colorOf(0x4A3626));
        g.canvas.setPixel(132, 95, g.colorOf(0xF2ECE0));
        g.canvas.fillRect(134, 95, 2, 1, g.colorOf(0xF08A2A));
        // rising, fading white spark
        final double bt = (g.time * 0.6) % 1.0;
        // bt loops from 0 to 1 once per 1/0.6 time units, so the spark at x 132.5 rises from y 94
        // to 89 while its alpha falls from 0.4 to 0.
        g.canvas.plotBlend(124 + 8.5, 94 - bt * 5, 0.4 * (1 - bt), 0xFFFFFF);
    }
    @Override public void drawBackdrop(SceneContext g, int variant) {
        // small elliptical stones down the middle, alternating left and right
        int y = 126;
        int row = 0;
        // y takes 126, 138 up to 198, giving seven stones, with centres alternating between x 114
        // and 119.
        while (y < 208) {
            final int cx = 117 + (row % 2 == 0 ? -3 : 2);
            for (int dy = -2; dy < 3; dy++) {
                for (int dx = -5; dx < 6; dx++) {
                    // The ellipse has half-axes 5 and about 2.2. At dy = ±2 the first term is 0.8,
                    // so only |dx| ≤ 2 passes. At dy = 0, |dx| ≤ 4 passes, which gives each stone
                    // a rounded outline. The top row gets the lighter colour.
                    if (dy * dy / 5.0 + dx * dx / 25.0 < 1.0) {
                        g.canvas.setPixel(cx + dx, y + dy, g.colorOf(dy == -2 ? 0xB8B6B0 : 0x8E8C88));
                    }
                }
            }
            y += 12;
            row++;
        }
    }

    @Override
    public SceneLayer createLayer(double width, double height, int seed) {
        final Hill skyline = new Hill(196.0, 150.0, 11.0, 35.0, 4,
                new int[]{0x10261E, 0x18382A, 0x244C30, 0x38663C, 0x528048});
        return new OverlayPainter(skyline, 1);
    }

    @Override
    public SceneEffect createParticles(int seed) {
        return new CityTile(seed, 1);
    }

    @Override public SceneLayer createOverlay() { return null; }
    @Override public Pair2<Integer, Double> getTintFor(int month) {
        switch (month) {
            case 1: case 2: case 12: return new Pair2<>(0xDCE4F0, 0.1);
            case 3: case 4: return new Pair2<>(0xE4DCC4, 0.08);
            default: return null;
        }
    }

    @Override
    public void drawWater(SceneContext g) {
        // two flanking posts as end-caps
        for (final int tx : new int[]{10, 204}) {
            for (int y = 0; y < 34; y++) {
                // Every ninth pixel up from the base is darker, which puts bands on rows 228, 219,
                // 210 and 201.
                int c = (y % 9 == 0) ? 0x6A6A66 : 0x9A9A94;
                g.canvas.setPixel(tx, 228 - y, g.colorOf(c));
            }
            g.canvas.fillRect(tx - 3, 195, 7, 1, g.colorOf(0x5A5A56));
            g.canvas.fillRect(tx - 1, 197, 3, 3, g.colorOf(0x8A8E94));
        }
        // sagging cables between them
        for (int layer = 0; layer < 3; layer++) {
            for (int x = 10; x <= 204; x++) {
                final double t = (x - 10) / (double) (204 - 10);
                // sin(t·π) is 0 at both posts and 1 halfway, so each cable meets the post tops and
                // sags the most in the middle. Layer 0 dips from 195 to 199, and layer 2 dips from
                // 199 to 207.
                final double y = 195 + layer * 2 + Math.sin(t * Math.PI) * (4 + layer * 2);
                g.canvas.setPixel(x, PixelScene.roundToInt(y), g.colorOf(0x26262A));
            }
        }
    }

    @Override
    public void drawHorizon(SceneContext g) {
        SpriteDraw.drawSignpost(g, 168, 96, 0xF4ECD8);
    }

    @Override
    public void drawBuildings(SceneContext g) {
        // low wall along the bottom, gap in the middle
        for (int x = 0; x < 216; x++) {
            // Skipping x 109 to 125 leaves the gateway gap in the wall.
            if (Math.abs(x - 117) < 9) continue;
            for (int y = 0; y < 11; y++) {
                int c;
                if (y >= 9) {
                    c = y == 10 ? (x % 3 == 0 ? 0x62666E : 0x4A4E56) : 0x2E3238;
                } else if (y <= 5) {
                    final int course = y / 2;
                    // Stone rows come in courses of two. A joint pixel falls every 8 columns, and
                    // alternate courses shift it by 4 to stagger the joints. Odd rows above 0.6
                    // grid noise also show the joint colour.
                    c = ((course % 2 * 4 + x) % 8 != 0 && (y % 2 != 1 || !(PixelScene.gridNoise(x, y) > 0.6)))
                            ? PixelScene.blendColor(WaveMath.seededNoise(course, 5, x / 8, course), 0x8A8882, 0xA4A29A)
                            : 0xC8B890;
                } else {
                    c = (x % 6 == 0) ? 0xB8A880 : 0xD8C8A0;
                }
                g.canvas.setPixel(x, 214 - y, g.colorOf(c));
            }
        }
        // gate posts and lintel
        for (final int tx2 : new int[]{-10, 9}) {
            g.canvas.fillRect(117 + tx2, 200, 2, 15, g.colorOf(0x4A3626));
        }
        for (int x = -13; x < 14; x++) {
            // Only columns with |x| > 10 get height 17, which lifts their pixel to row 197. Inner
            // columns use row 198 and also get a highlight on 197, so the lintel's top edge spans
            // 197 across its whole width.
            final int bh = 14 + (Math.abs(x) > 10 ? 3 : 0);
            final int px2 = 117 + x;
            g.canvas.setPixel(px2, 198 - (bh > 16 ? 1 : 0), g.colorOf(0x4A4E56));
            g.canvas.setPixel(px2, 199, g.colorOf(0x2E3238));
            if (Math.abs(x) < 11) g.canvas.setPixel(px2, 197, g.colorOf(0x62666E));
        }
        g.canvas.fillRect(102, 202, 5, 11, g.colorOf(0x6A5038));
        g.canvas.fillRect(128, 202, 5, 11, g.colorOf(0x6A5038));
        g.canvas.setPixel(105, 208, g.colorOf(0xD8B04A));
        g.canvas.setPixel(130, 208, g.colorOf(0xD8B04A));
    }

    @Override
    public void drawSignage(SceneContext g, boolean lit) {
        final int neonAlt = lit ? -PixelScene.blendColor(g.temperature, 0x6A5A3A, 0xFFE0A0) : 0xD8D0BC;
        SpriteDraw.drawIsoTilesWithDefaults(g, 108, 60, 56, 18, 14, 9, 0xEEE8DC, 0x4A4E56, 2, new ThemedComposeLambda(neonAlt, 19), null, 2048);
    }

    @Override
    public int tileColor(int bx, int by, TileKind kind, double n, double grain, double roadPhase, int month) {

        int c;
        if (OverlayUtilsKt.lcgNext(by, 2, bx, 9) == 0)
            c = 0xC0B28E;
        else
            c = PixelScene.blendColor(grain, 0xCDBF9C, 0xDCCFAE);
        // Tiles with very high noise blend halfway toward a darker tone before the season and kind
        // adjustments.
        if (n > 0.93)
            c = PixelScene.blendColor(0.5, c, 0x9A8C6C);
        if (month == 1 || month == 12 || month == 2) {
            // In winter the tile blends 78% toward near-white, or 48% where n exceeds 0.9, so the
            // noisiest tiles keep more of their base colour.
            c = PixelScene.blendColor(0.78 - (n > 0.9 ? 0.3 : 0.0), c, 0xF4F6FA);
        }
        // Ordinals 0 and 3 keep the base colour worked out above. Any ordinal not listed throws.
        switch (kind.ordinal()) {
            case 0, 3 -> {
            }

            case 1 -> {
                if (roadPhase > 0.5) {
                    if (month == 1 || month == 12 || month == 2) {
                        c = 0xE8ECF2;
                    } else {
                        // A greener tint follows higher road phase. For example, roadPhase 0.75
                        // gives k = 0.6, and the blend reaches the light green at about 0.917.
                        final double k = UiUtilsKt.minDouble((roadPhase - 0.5) * 2.4, 1.0);
                        c = PixelScene.blendColor(k, 0x285230, 0x6E9E40);
                    }
                }

                else if (roadPhase > 0.42)
                    c = PixelScene.blendColor(0.4, c, 0x4A6A3A);
            }

            case 2 -> {

                // Every fifth row is a dark seam. Between seams, bands 27 tiles wide alternate two
                // wood shades, shifted by 19 tiles for each group of five rows.
                if (by % 5 == 0)
                    c = 0x4A3626;
                else {
                    if (((by / 5) * 19 + bx) / 27 % 2 == 0)
                        c = 0x9A7A52;
                    else
                        c = 0x8C6E48;
                }
            }

            case 4 -> {
                if ((month == 1 || month == 12 || month == 2) && n > 0.6)
                    c = 0xD8DCE4;

                else if (n > 0.92)
                    c = 0x66686E;
                else
                    c = PixelScene.blendColor(grain, 0x4C4E54, 0x585A60);
            }

            default -> throw new CodedException(false);
        }
        return c;
    }

    @Override
    public void drawFigures(SceneContext g) {
        // small figure pacing left and right
        final double time = g.time;
        // ft cycles over 0 to 6. Values from 3 upward are mirrored to 6 − ft, so ft sweeps 0→3→0.
        // With speed 6 the figure moves between px 0 and 18, which puts its body between x 42 and
        // 60.
        double ft = 0.4 * time % 6.0;
        final double speed;
        if (ft < 3.0) {
            speed = 6;
        } else {
            speed = 6;
            ft = speed - ft;
        }
        final int px = PixelScene.roundToInt(ft * speed);
        g.canvas.fillRect(px + 42, 200, 4, 2, g.colorOf(0x16161C));
        g.canvas.fillRect(px + 43, 201, 2, 1, g.colorOf(0xF2F2F2));
        g.canvas.setPixel(px + 46, 199, g.colorOf(0x16161C));
        g.canvas.fillRect(px + 39, 200, 3, 1, g.colorOf(0x1E2A4A));
        // a few tiny bobbing figures
        for (int i = 0; i < 3; i++) {
            final int cx = WaveMath.scaledIndexOffset(Math.sin(0.6 * time + i), 3, i * 9 + 72);
            final int cy = app.util.IntMath.stepOffset(i, 2, 5, 186);
            // The pixel sits one row higher except while the sine exceeds 0.7, when it drops back
            // to cy.
            final int bob = Math.sin(5 * time + i * 2) > 0.7 ? 0 : 1;
            g.canvas.setPixel(cx, cy - bob, g.colorOf(0x8A6A4A));
            g.canvas.setPixel(cx + 1, cy, g.colorOf(0x6A4A34));
        }
        SpriteDraw.drawBadge(g, 174, 203, time, 0x3A3A40);
    }

    @Override
    public void drawNightSky(SceneContext g) {
        // ground rows below the scene
        for (int y = 218; y < 468; y++) {
            for (int x = 0; x < 216; x++) {
                final double noise = WaveMath.seededNoise(y, 7, x * 13, 9);
                int c = noise > 0.93 ? 0x64666C : (noise < 0.05 ? 0x44464C : 0x54565C);
                // Rows 218 to 223 form a lighter curb, darker on every ninth column and along its
                // bottom row 223.
                if (y < 224) c = (x % 9 == 0 || y == 223) ? 0x8E9096 : 0xA8AAB0;
                // Row 272 carries yellow dashes: 7 pixels on, then 5 off.
                if (y == 272 && (x % 12) < 7) c = 0xE8C21A;
                g.canvas.pixels[y * 216 + x] = g.colorOf(c);
            }
        }
        // shop front, lit when warm
        {
            final int rx = 20, ry = 226, rw = 22, rh = 18;
            g.canvas.fillRect(rx, ry, rw, rh, g.colorOf(0xE8ECEE)); // body
            // Below a temperature of 0.1 the canopy uses a fixed green. Above it, the canopy
            // blends toward bright green by 0.7 × temperature.
            final double aw = g.temperature > 0.1 ? 0.7 * g.temperature : 0.0;
            g.canvas.fillRect(rx, ry, rw, 4, aw > 0 ? PixelScene.blendColor(aw, 0x2A7A4A, 0x5AFFA0) : g.colorOf(0x2A8A5A)); // canopy
            g.canvas.fillRect(rx + 2, ry + 6, 8, rh - 6, g.colorOf(g.temperature > 0.1 ? 0xF4FBFF : 0x8AA8B8)); // glass left
            g.canvas.fillRect(rx + 12, ry + 6, 8, rh - 10, g.colorOf(g.temperature > 0.1 ? 0xE8F4FF : 0x7A98A8)); // glass right
            for (int i = 0; i < 3; i++) g.canvas.fillRect(rx + 13 + i * 2, ry + 8, 1, 3, g.colorOf(new int[]{0xD8402E, 0xF2C84A, 0x2A5AA8}[i]));
            if (g.temperature > 0.1) {
                TaskScreenKt.drawGlow(rx + rw / 2.0, ry + rh + 4, 17.0, 7, g.temperature * 0.45, 0xDFF2FF, g.canvas);
            }
            g.canvas.fillRect(rx + 26, ry + 14, 7, 1, g.colorOf(0xD8402E));
            g.canvas.fillRect(rx + 29, ry + 15, 1, 3, g.colorOf(0x8A8A90));
            // vehicle passing right to left
            final double phase = g.time * 0.055 % 1.6;
            if (phase < 1.0) {
                final int vx = PixelScene.roundToInt(230 - phase * 244);
                drawHouseAt(g, vx, 260);
                SpriteDraw.drawCabinWithDefaults(vx + 4, 254, 0x1E1E22, 0, 176, g, false);
            }
        }
    }

    @Override
    public void drawBushes(SceneContext g) {
        TaskScreenKt.drawShadow(g.canvas, 179 + 9.0, 87 + 1.0, 13.0, 2.4, 0.24);
        g.canvas.fillRect(177, 86, 22, 2, g.colorOf(0x8E8C88));
        g.canvas.fillRect(177, 86, 22, 1, g.colorOf(0xB8B6B0));
        for (final int[] b : new int[][]{{179, 8, 5}, {185, 6, 4}, {190, 7, 4}, {194, 4, 3}}) {
            final int bxx = b[0], bh = b[1], bw = b[2];
            for (int y = 0; y < bh; y++) {
                // The inner rows are one pixel wider on each side than the bottom and top rows.
                // For the first stack, rows 84 to 79 span x 178 to 184, and rows 85 and 78 span
                // 179 to 183.
                final int inset = (1 <= y && y < bh - 1) ? 1 : 0;
                g.canvas.fillRect(bxx - inset, 85 - y, bw + inset * 2, 1,
                        g.colorOf(y == bh - 1 ? 0x3A2A22 : (y == bh - 3 ? 0x7A5A44 : 0x5A3E30)));
            }
            // A cap row one pixel above the stack's top, 2 pixels wider than the base.
            g.canvas.fillRect(bxx - 1, 85 - bh, bw + 2, 1, g.colorOf(0x4A342A));
        }
        g.canvas.fillRect(201, 85, 6, 3, g.colorOf(0xC8402E));
        g.canvas.fillRect(201, 85, 6, 1, g.colorOf(0xE8705A));
    }

    @Override
    public void drawHouseAt(SceneContext g, int x, int y) {
        TaskScreenKt.drawShadow(g.canvas, x + 6.0, y + 1.0, 8.0, 1.6, 0.25);
        for (final int hxo : new int[]{0, 11}) { // two wheels
            for (int i = 0; i < 10; i++) {
                // Ten points spaced 36° apart trace each wheel as a circle of radius 2 around (x +
                // hxo, y − 2).
                final int dx = PixelScene.roundToInt(Math.cos(i * Math.PI / 5) * 2);
                g.canvas.setPixel(x + hxo + dx, WaveMath.sinScaledIndex(i * Math.PI / 5, 2.0, y - 2), g.colorOf(0x1A1A1E));
            }
        }
        g.canvas.fillRect(x + 1, y - 5, 9, 3, g.colorOf(0xE8ECEE));
        g.canvas.fillRect(x + 10, y - 9, 1, 6, g.colorOf(0x3A3A40));
        g.canvas.fillRect(x + 9, y - 10, 3, 1, g.colorOf(0x1E1E22));
        g.canvas.fillRect(x - 3, y - 10, 6, 5, g.colorOf(0x2AC8B0));
        g.canvas.fillRect(x - 3, y - 10, 6, 1, g.colorOf(0x8AF0E0));
    }

    @Override
    public void drawBlossoms(SceneContext g) {
        // sagging line between two poles
        for (int s = 0; s <= 40; s++) {
            final double t = s;
            g.canvas.setPixel(PixelScene.roundToInt(26 * s / 40.0 + 178),
                    PixelScene.roundToInt(com.google.mediapipe.tasks.components.containers.a_2.b(
                            t / 40.0, Math.PI, 1.5, 46 * 0.5 * t / 40.0 + 92)), g.colorOf(0x8A8A90));
        }
        g.canvas.fillRect(178, 92, 1, 14, g.colorOf(0x6A5038));
        final double top = 92;
        final double sag = 0.5 * 46;
        // The right pole starts at 92 + 23 = 115, level with the line's lower end.
        g.canvas.fillRect(204, PixelScene.roundToInt(top + sag), 1, 14, g.colorOf(0x6A5038));
        // cloths swaying on the line
        for (int k = 0; k < 3; k++) {
            // along is 0.2, 0.46 and 0.72. These place the cloths at x 183, 190 and 197 before
            // sway, and at tops 97, 103 and 109 from the straight slope.
            final double along = 0.26 * k + 0.2;
            final int fx = PixelScene.roundToInt(26 * along + 178) + PixelScene.roundToInt(WaveMath.sinShifted(1.4 * g.time, k, 0.7));
            final int fy = PixelScene.roundToInt(along * sag + top);
            g.canvas.fillRect(fx, fy + 2, 7, 7, g.colorOf(0xF4F2EC));
            g.canvas.fillRect(fx, fy + 2, 7, 1, g.colorOf(0xFFFFFF));
            g.canvas.fillRect(fx + 3, fy + 3, 1, 6, g.colorOf(0xDCD8CC));
        }
        // planter box with dotted flowers
        g.canvas.fillRect(182, 140, 12, 6, g.colorOf(0xC8B07A));
        for (int i = 0; i < 20; i++) {
            // i·7 mod 10 visits columns 0 to 9, and i·3 mod 4 visits rows 0 to 3, which scatters
            // 20 dots over the 10×4 soil area. Every fourth dot is dark red.
            g.canvas.setPixel(183 + (i * 7 % 10), 141 + (i * 3 % 4), g.colorOf(i % 4 == 0 ? 0x8A1A14 : 0xD8302A));
        }
    }
}
