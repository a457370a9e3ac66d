/*
 * Draws one city scene as pixel art on ctx.canvas, placing most shapes at fixed coordinates;
 * drawNightSky's direct indexing shows that canvas rows are 216 pixels wide. Motion comes only
 * from ctx.time, which modulo cycles, a folded triangle wave and sine sway turn into offsets. The
 * noise calls take only loop indices and constants, never the time. Colours pass through
 * ctx.colorOf or PixelScene.blendColor before reaching the canvas. The single INSTANCE and the
 * static palette are shared by every caller.
 */
package app.city;

import app.core.CodedException;
import app.math.UiUtilsKt;
import app.overlay.ThemedComposeLambda;
import app.scene.Hill;
import app.scene.PixelScene;
import app.scene3.SceneContext;
import app.scene3.SpriteDraw;
import app.text2.Strings;
import app.motion.Easing;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.util.Pair2;

public final class KyotoScene implements Scene {
    public static final KyotoScene INSTANCE = new KyotoScene();
    /**
     * Set in the static block at the end of the class, after INSTANCE has been built; getPalette
     * hands this same object to every caller.
     */
    public static final PixelGrid palette;

    public KyotoScene() {
    }

    @Override
    public final String getId() {
        // Matches the "kyoto" value that SceneRegistry.zoneMap gives for Asia/Tokyo, which is how
        // findById reaches this scene.
        return "kyoto";
    }

    @Override
    public final String getDisplayName() {
        return "Kyoto";
    }

    @Override
    public final PixelGrid getPalette() {
        return palette;
    }

    @Override
    public final void drawMoon(SceneContext ctx) {
        int[] lanternX = {124, 136};
        // The index only advances through the value Easing.drawStep returns. Two bodies are drawn,
        // at x 124 and 136, each a 7 by 4 block with a separate one-pixel top strip.
        for (int i = 0; i < 2; ) {
            int x = lanternX[i];
            ctx.canvas.fillRect(x, 96, 7, 4, ctx.colorOf(2767466));
            ctx.canvas.fillRect(x, 96, 7, 1, ctx.colorOf(4083848));
            i = Easing.drawStep(ctx, 1845328, ctx.canvas, x + 3, 98, i, 1);
        }
        ctx.canvas.fillRect(131, 98, 4, 2, ctx.colorOf(3811872));
        ctx.canvas.setPixel(132, 97, ctx.colorOf(15262940));
        ctx.canvas.setPixel(133, 97, ctx.colorOf(6982218));
        double time = ctx.time;
        // Fractional part of time * 0.6, so the streak repeats about every 1.67 time units. At
        // time 1.0 it is 0.6, which puts the point at y 93 with alpha 0.18; as it nears 1, the
        // point rises toward y 91 and fades out.
        double meteor = (time * 0.6d) % 1.0d;
        ctx.canvas.plotBlend(com.google.mediapipe.tasks.components.containers.a_2.b(time, 2, 0.6d, 124 + 8.5d),
                96 - (5 * meteor), (1 - meteor) * 0.45d, 16777215);
    }

    @Override
    public final void drawHouseAt(SceneContext ctx, int originX, int baseY) {
        drawHouse(ctx, 138, 204);
    }

    /**
     * drawNightSky also calls this with a moving baseY, so every part is placed relative to origin
     * and baseY. For origin 138 and baseY 204, the wheels centre at x 138 and 149 and the roof
     * peak sits at 143,198.
     */
    public static void drawHouse(SceneContext ctx, int origin, int baseY) {
        TaskScreenKt.fillCircle(ctx.canvas, origin + 6.0d, baseY + 1.0d, 8.0d, 1.6d, 0.25d);
        int right = origin + 11;
        int[] wheels = {origin, right};
        for (int w = 0; w < 2; w++) {
            int wheelX = wheels[w];
            // Easing.drawStep plots one pixel and returns the next loop index
            for (int step = 0; step < 12; ) {
                // Twelve steps of pi/6 make one full turn, giving points 30 degrees apart; at step
                // 3 the angle is pi/2, the cosine is 0 and x equals wheelX.
                double angle = step * 3.141592653589793d / 6;
                int x = PixelScene.roundToInt(Math.cos(angle) * 2.5d) + wheelX;
                int y = WaveMath.sinScaledIndex(angle, 2.5d, baseY - 2);
                step = Easing.drawStep(ctx, 1710622, ctx.canvas, x, y, step, 1);
            }
        }
        int roofBase = baseY - 2;
        int peakX = origin + 5;
        int peakY = baseY - 6;
        ctx.canvas.drawLine(origin, roofBase, peakX, peakY, ctx.colorOf(13159632));
        ctx.canvas.drawLine(peakX, peakY, right, roofBase, ctx.colorOf(13159632));
        ctx.canvas.drawLine(origin + 4, roofBase, peakX, peakY, ctx.colorOf(13159632));
        ctx.canvas.fillRect(origin + 9, baseY - 8, 4, 3, ctx.colorOf(3816000));
        ctx.canvas.fillRect(origin + 10, baseY - 9, 2, 1, ctx.colorOf(10132128));
        ctx.canvas.fillRect(origin + 3, baseY - 7, 3, 1, ctx.colorOf(2763310));
    }

    @Override
    public final void drawStars(SceneContext ctx) {
        for (int i = 0; i < 70; i++) {
            // Scaled by 216, the canvas width; the next test drops any star with x from 106 to
            // 128, which keeps a clear band around column 117.
            int x = (int) (PixelScene.gridNoise(i, 61) * 216.0d);
            if (Math.abs(x - 117) >= 12) {
                // For noise below 1, the truncated product is 0 or 1, so each star lands on row
                // 214 or 213.
                int y = 214 - ((int) (PixelScene.gridNoise(i, 62) * 2.0d));
                int i2 = 4876846;
                // A third noise draw picks the colour: above 0.5 keeps the first value, otherwise
                // the second is used.
                if (PixelScene.gridNoise(i, 63) <= 0.5d) {
                    i2 = 3824166;
                }
                int color = ctx.colorOf(i2);
                ctx.canvas.setPixel(x, y, color);
            }
        }
    }

    @Override
    public final void drawBackdrop(SceneContext ctx, int offsetY) {
        int j = 0;
        // Steps through 124, 135, and so on up to 201, eight spheres in all; j counts them,
        // alternates x between 115 and 120, and gives each sphere the seed 300 plus j.
        for (int i = 124; i < 208; i += 11) {
            int sx = (j % 2 == 0 ? -2 : 3) + 117;
            double seamX = sx;
            double seamY = i;
            double wobbly = WaveMath.noiseOffset(1.5d, 5.0d, j, 71);
            TaskScreenKt.drawShadedSphere(ctx.canvas, ctx.palette, seamX, seamY, wobbly, 3.0d, j + 300, 0.08d);
            j++;
        }
        for (int w = 0; w < 3; w++) {
            // Three blobs centred at x 150, 168 and 186, with the middle one 14 rows lower, at y
            // 184.
            double cx = (w * 18) + 150.0d;
            double cy = (w % 2) * 14;
            double cloudCenterY = cy + 170.0d;
            for (int py = -5; py < 6; py++) {
                for (int px = -9; px < 10; px++) {
                    // The 1.8 factor squashes the blob vertically, and the noise pulls the edge in
                    // by 1.5 times its value; at px 0 and py 5 the distance is 9, above 8.5, so
                    // the outer rows stay empty.
                    boolean inside = Math.hypot(px, py * 1.8d) < 8.5d - (PixelScene.gridNoise((w * 31) + px, py) * 1.5d);
                    if (inside) {
                        int sx2 = PixelScene.roundToInt(cx) + px;
                        int sy2 = PixelScene.roundToInt(cloudCenterY) + py;
                        int c = 4087338;
                        if (PixelScene.gridNoise((px * 7) + w, py * 3) > 0.7d) {
                            c = 5929524;
                        }
                        ctx.canvas.setPixel(sx2, sy2, ctx.colorOf(c));
                    }
                }
            }
            TaskScreenKt.drawShadedSphere(ctx.canvas, ctx.palette, cx + 1.0d, cloudCenterY - 1.0d, 3.0d, 2.0d, w + 320, 0.3d);
        }
    }

    @Override
    public final int tileColor(int tx, int ty, TileKind tile, double district, double height, double heat, int seed) {
        int base2;
        // Adding 3 before the second % 3 maps the negative remainders Java gives into the range 0
        // to 2. For -4 the steps give -1, then 2, then 2, so only exact multiples of 3 take the
        // stripe colour.
        boolean wave = ((int) com.google.mediapipe.tasks.components.containers.a_2.b(tx, 0.11d, 1.6d, ty) % 3 + 3) % 3 == 0;
        if (wave) {
            base2 = 12630700;
        } else {
            base2 = PixelScene.blendColor(height, 13354680, 14209990);
        }
        // This blend runs before the district < 0.04 test, so a low district overrides both the
        // stripe and this blend.
        if (district > 0.9d) {
            base2 = PixelScene.blendColor(0.5d, base2, 9341308);
        }
        boolean z = district < 0.04d;
        if (z) {
            base2 = 15262936;
        }
        // Ordinals 0 and 3 keep the base colour, ordinals 1, 2 and 4 replace or blend it, and any
        // other ordinal throws CodedException.
        switch (tile.ordinal()) {
            case 0:
                break;
            case 1:
                if (heat > 0.44d) {
                    // The weight grows with heat above 0.44 and is capped at 1; heat 0.6 gives
                    // 0.416, and heat from about 0.825 upward gives the full second colour.
                    base2 = PixelScene.blendColor(UiUtilsKt.minDouble((heat - 0.44d) * 2.6d, 1.0d), 3033638, 5929524);
                } else if (heat > 0.38d) {
                    base2 = PixelScene.blendColor(0.55d, base2, 4876846);
                }
                break;
            case 2:
                // Every fifth row is a solid seam. Other rows form blocks 31 tiles wide that shift
                // by 23 tiles per band of five rows; for ty 7 and tx 10, (23 + 10) / 31 is 1,
                // which is odd, so the last colour applies.
                if (ty % 5 == 0) {
                    base2 = 4863526;
                } else if ((((ty / 5) * 23) + tx) / 31 % 2 == 0) {
                    base2 = 10123858;
                } else {
                    base2 = 9334856;
                }
                break;
            case 3:
                break;
            case 4:
                if (district > 0.92d) {
                    base2 = 6974578;
                } else {
                    base2 = PixelScene.blendColor(height, 5132374, 5921890);
                }
                break;
            default:
                throw new CodedException(false);
        }
        return base2;
    }

    @Override
    public final void drawSignage(SceneContext ctx, boolean window) {
        int neonColor;
        // With window set, the colour follows ctx.temperature through blendColor; otherwise a
        // fixed colour is used.
        if (window) {
            int warmth = PixelScene.blendColor(ctx.temperature, 5917232, 16765066);
            neonColor = -warmth;
        } else {
            neonColor = 2761760;
        }
        SpriteDraw.drawIsoTilesWithDefaults(ctx, 108, 60, 56, 18, 15, 7, 15130575, 4869976, 2,
                new ThemedComposeLambda(neonColor, 17), null, 2048);
        // A 5 by 3 block whose columns each sway sideways on their own phase of time * 1.5. Column
        // dx also drops by dx/2 rows, so columns 2 and 3 start at y 57 and column 4 at y 58; the
        // middle column takes a different colour.
        for (int dx = 0; dx < 5; dx++) {
            for (int dy = 0; dy < 3; dy++) {
                int bx = PixelScene.roundToInt(WaveMath.sinShifted(ctx.time * 1.5d, dx, 0.3d)) + (94 + dx);
                int by = dx / 2 + (56 + dy);
                int bc = 2767466;
                if (dx == 2) {
                    bc = 1845328;
                }
                ctx.canvas.setPixel(bx, by, ctx.colorOf(bc));
            }
        }
    }

    @Override
    public final void drawBuildings(SceneContext ctx) {
        // Skips columns 109 to 125, leaving the space between the posts drawn below at x 107 and
        // 126.
        for (int bx = 0; bx < 216; bx++) {
            if (Math.abs(bx - 117) >= 9) {
                // Eleven rows from y 214 up to 204: rows 0 and 1 form a base pattern, rows 9 and
                // 10 a cap, and the rows between alternate five-column panels with a dark line on
                // every fifth column.
                for (int row = 0; row < 11; ) {
                    int wallColor;
                    if (row <= 1) {
                        wallColor = (bx / 4 + row) % 3 == 0 ? 6974052 : 9079426;
                    } else if (row >= 9) {
                        wallColor = row == 10 ? (bx % 3 == 0 ? 5922922 : 4212046) : 2764342;
                    } else if (bx % 5 == 0) {
                        wallColor = 1710102;
                    } else if ((bx / 5) % 2 == 0) {
                        wallColor = 3025448;
                    } else {
                        wallColor = 3420204;
                    }
                    int y = 214 - row;
                    row = Easing.drawStep(ctx, wallColor, ctx.canvas, bx, y, row, 1);
                }
                ctx.canvas.setPixel(bx, 203, ctx.colorOf(6975610));
            }
        }
        int[] postOffsets = {-10, 9};
        for (int i = 0; i < 2; i++) {
            ctx.canvas.fillRect(117 + postOffsets[i], 200, 2, 15, ctx.colorOf(5915696));
        }
        // A beam from x 104 to 130 on row 199. The pixel above it sits on row 198, or on 197 where
        // |dx| exceeds 10, so the ends turn upward.
        for (int dx = -13; dx < 14; ) {
            int lift = Math.abs(dx) > 10 ? 1 : 0;
            int x = 117 + dx;
            ctx.canvas.setPixel(x, 198 - lift, ctx.colorOf(4212046));
            dx = Easing.drawStep(ctx, 2764342, ctx.canvas, x, 199, dx, 1);
        }
        // A shorter second beam, from x 107 to 127, on row 197.
        for (int dx = -10; dx < 11; ) {
            dx = Easing.drawStep(ctx, 6975610, ctx.canvas, 117 + dx, 197, dx, 1);
        }
        ctx.canvas.fillRect(102, 202, 5, 11, ctx.colorOf(6967352));
        ctx.canvas.fillRect(102, 202, 1, 11, ctx.colorOf(4863526));
        ctx.canvas.fillRect(128, 202, 5, 11, ctx.colorOf(6967352));
        ctx.canvas.fillRect(132, 202, 1, 11, ctx.colorOf(4863526));
    }

    @Override
    public final void drawFigures(SceneContext ctx) {
        double time = ctx.time;
        // Folding values from 3 to 6 back down makes a triangle wave from 0 to 3 and back, with a
        // period of 15 time units. At time 10 the raw value 4.0 folds to 2.0, so offset becomes 12
        // and bikeX 52.
        double tri = (0.4d * time) % 6.0d;
        if (tri >= 3.0d) {
            tri = 6.0d - tri;
        }
        int offset = PixelScene.roundToInt(tri * 6.0d);
        int bikeX = offset + 40;
        // Gives a one-pixel lift during the first fifth of each one-third-time-unit cycle.
        int bob = ((time * 3.0d) % 1.0d) < 0.2d ? 1 : 0;
        ctx.canvas.fillRect(bikeX, 200 - bob, 4, 2, ctx.colorOf(1447452));
        int py = 199 - bob;
        ctx.canvas.setPixel(offset + 44, py, ctx.colorOf(1447452));
        ctx.canvas.setPixel(Easing.drawStep(ctx, 3816000, ctx.canvas, offset + 45, py, offset, 39), 201 - bob,
                ctx.colorOf(1447452));
        int i2 = 0;
        while (i2 < 3) {
            // Three walkers spaced 9 pixels apart from x 70, each swaying on its own phase of time
            // * 0.6.
            int px3 = PixelScene.roundToInt(WaveMath.sinShifted(time * 0.6d, i2, 3.0d)) + (i2 * 9 + 70);
            int ty2 = Strings.pick(i2, 2, 5, 186);
            // When the sine is at or below 0.7, the upper pixel rises one row; otherwise it stays
            // on ty2.
            boolean step = Math.sin((time * 5.0d) + (i2 * 2)) > 0.7d;
            int ty3 = ty2 - (step ? 0 : 1);
            int headX = Easing.drawStep(ctx, 9071178, ctx.canvas, px3, ty3, px3, 1);
            ctx.canvas.setPixel(headX, ty2, ctx.colorOf(6965812));
            i2 = Easing.drawStep(ctx, 5917242, ctx.canvas, px3 - 1, ty2, i2, 1);
        }
        SpriteDraw.drawBadge(ctx, 176, 203, time, 15262422);
    }

    @Override
    public final void drawBushes(SceneContext ctx) {
        SpriteDraw.drawMailbox(ctx, 178, 82);
        double bushX = 187;
        TaskScreenKt.drawShadedSphere(ctx.canvas, ctx.palette, bushX, 86, 5.0d, 3.0d, 909, 0.35d);
        int v = ctx.colorOf(2767434);
        ctx.canvas.fillRect(185, 84, 4, 1, v);
        ctx.canvas.fillRect(186, 84, 2, 1, ctx.colorOf(PixelScene.blendColor(0.2d, 4876938, 16777215)));
        int i = 0;
        // Seven pixels from x 189 to 195, stepping down a row every third pixel (rows 79, 79, 79,
        // 80, 80, 80, 81); i of 0, 3 and 6 takes the first colour.
        while (i < 7) {
            int px = 189 + i;
            int py = 79 + (i / 3);
            int i2 = 6982202;
            if (i % 3 != 0) {
                i2 = 9087562;
            }
            i = Easing.drawStep(ctx, i2, ctx.canvas, px, py, i, 1);
        }
        // Fractional part of time * 1.4; the point rises from y 80 toward 76 while its alpha falls
        // from 0.9 to 0. At 0.5 it sits at y 78 with alpha 0.45.
        double shootMetrics2 = (ctx.time * 1.4d) % 1.0d;
        ctx.canvas.plotBlend(bushX + 2.0d, 80 - 4 * shootMetrics2, (1 - shootMetrics2) * 0.9d, 12574975);
    }

    @Override
    public final void drawHorizon(SceneContext ctx) {
        SpriteDraw.drawSignpost(ctx, 168, 96, 15259828);
    }

    @Override
    public final void drawWater(SceneContext ctx) {
        int[] hx = {10, 204};
        // Two poles at x 10 and 204, each 34 pixels tall from y 228 up to 195; rows where y is 0,
        // 9, 18 or 27 take the first colour.
        for (int signTint = 0; signTint < 2; signTint++) {
            int h = hx[signTint];
            TaskScreenKt.fillCircle(ctx.canvas, h + 9.0d, 229.0d, 10.0d, 1.4d, 0.25d);
            int y = 0;
            while (y < 34) {
                int i2 = 228 - y;
                int color = 6974054;
                if (y % 9 != 0) {
                    color = 10132116;
                }
                y = Easing.drawStep(ctx, color, ctx.canvas, h, i2, y, 1);
            }
            ctx.canvas.setPixel(h + 1, 208, ctx.colorOf(6974054));
            ctx.canvas.fillRect(h - 3, 195, 7, 1, ctx.colorOf(5921366));
            ctx.canvas.fillRect(h - 1, 197, 3, 2, ctx.colorOf(3815998));
        }
        for (int row = 0; row < 3; row++) {
            int end = hx[1];
            for (int bx = hx[0]; bx <= end; bx++) {
                // The cast applies to the numerator before dividing, so the quotient runs from 0
                // to 1 instead of truncating to 0. For bx 107 it is 0.5, the sine is 1, and row 0
                // lands at y 204; both ends sit at 195 plus 2 * row.
                int py2 = PixelScene.roundToInt(Math.sin((double) (bx - hx[0]) / (hx[1] - hx[0]) * 3.141592653589793d) * 9.0d
                        + (row * 2 + 195));
                ctx.canvas.setPixel(bx, py2, ctx.colorOf(2500138));
            }
        }
    }

    @Override
    public final SceneLayer createLayer(double vanishX, double horizonY, int seed) {
        Hill hill = new Hill(196.0d, 150.0d, 11.0d, 37.0d, 4, new int[]{926752, 1455144, 2246702, 3432506, 5143108});
        return new OverlayPainter(hill, 0);
    }

    @Override
    public final SceneLayer createOverlay() {
        // Returns null, so a caller must cope with this scene having no overlay.
        return null;
    }

    @Override
    public final SceneEffect createParticles(int count) {
        return new CloudScene(count, 0);
    }

    @Override
    public final Pair2 getTintFor(int weather) {
        // Codes 1 and 2 give a Pair2 of an Integer colour and 0.07, codes 7 and 8 one with 0.05,
        // and every other code gives null.
        if (weather == 1 || weather == 2) {
            return new Pair2(Integer.valueOf(13161700), Double.valueOf(0.07d));
        }
        if (weather == 7 || weather == 8) {
            return new Pair2(Integer.valueOf(15788248), Double.valueOf(0.05d));
        }
        return null;
    }

    @Override
    public final void drawNightSky(SceneContext ctx) {
        // Writes straight into ctx.canvas.pixels with no bounds check, covering rows 218 to 467
        // across all 216 columns, so the array must hold at least 468 * 216 entries.
        for (int y = 218; y < 468; y++) {
            for (int x = 0; x < 216; x++) {
                double noise = WaveMath.cellNoise(y, 7, x * 13, 9);
                int color = noise > 0.93d ? 6579820 : noise < 0.05d ? 4606030 : 5592924;
                // support columns
                if (x == 18 || x == 19 || x == 196 || x == 197) {
                    color = y / 2 % 9 == 0 ? 13158592 : 15263968;
                }
                // Runs after the column test but only covers x 0 to 17, so it never overrides
                // columns 18 and 19.
                if (x < 18) {
                    color = (x + y) % 7 == 0 ? 8026740 : 9079428;
                }
                ctx.canvas.pixels[y * 216 + x] = ctx.colorOf(color);
            }
        }
        for (int dy = -4; dy < 5; dy++) {
            for (int dx = -6; dx < 7; dx++) {
                double ex = dx;
                double ey = dy * 1.45d;
                // Keeps points within 6 of 147,284 after stretching dy by 1.45, so the shape is
                // wider than it is tall. Points inside 4.8 with (dx + dy) % 3 not 0 take the first
                // colour, and the rest take the rim colour.
                if (Math.hypot(ex, ey) < 6.0d) {
                    ctx.canvas.setPixel(147 + dx, 284 + dy,
                            ctx.colorOf(!(Math.hypot(ex, ey) > 4.8d) && (dx + dy) % 3 != 0 ? 4869202 : 3816512));
                }
            }
        }
        ctx.canvas.fillRect(26, 220, 10, 16, ctx.colorOf(15265006));
        double temperature = ctx.temperature;
        ctx.canvas.fillRect(27, 221, 8, 7,
                temperature > 0.1d ? PixelScene.blendColor(temperature, 5925498, 16055295) : ctx.colorOf(9085104));
        for (int i = 0; i < 4; ) {
            i = Easing.drawStep(ctx, (new int[]{14170666, 2779864, 15910986, 3840586})[i], ctx.canvas, i * 2 + 28, 224, i, 1);
        }
        ctx.canvas.fillRect(28, 231, 6, 2, ctx.colorOf(2764340));
        if (temperature > 0.1d) {
            TaskScreenKt.drawGlow(26 + 5.0d, 236 + 3.0d, 12.0d, 6.0d, temperature * 0.4d, 14676735, ctx.canvas);
        }
        double time = ctx.time;
        // Multiplication and % share precedence and group left, so this is (0.05 * time) mod 1.6,
        // a 32-time-unit cycle. At time 10, progress is 0.5, drop is 115 and the house base sits
        // at y 347.
        double progress = 0.05d * time % 1.6d;
        // Only the first 20 time units of each cycle draw anything; while progress runs from 1.0
        // to 1.6 the pair stays hidden.
        if (progress < 1.0d) {
            int drop = PixelScene.roundToInt(progress * 230);
            drawHouse(ctx, 164, drop + 232);
            SpriteDraw.drawVillagerWithDefaults(170, drop + 228, 2767466, 0, 176, ctx, Math.sin(time * 10) > 0.0d);
        }
    }

    @Override
    public final void drawBlossoms(SceneContext ctx) {
        for (int i = 0; i < 41; ) {
            // Draws 41 points along a straight line from 178,92 to 204,115; 26 * i is an int
            // product divided by 40.0, so the division is done in floating point.
            i = Easing.drawStep(ctx, 13152378, ctx.canvas, PixelScene.roundToInt(26 * i / 40.0d + 178),
                    PixelScene.roundToInt(46 * 0.5d * i / 40.0d + 92), i, 1);
        }
        ctx.canvas.fillRect(178, 92, 1, 14, ctx.colorOf(9079440));
        double top = 92;
        double sag = 0.5d * 46;
        // The right post starts at the line's far end, y 115, level with the last point above.
        ctx.canvas.fillRect(204, PixelScene.roundToInt(top + sag), 1, 14, ctx.colorOf(9079440));
        int[] colors = {15789282, 2767466, 9079952, 15789282};
        for (int i = 0; i < 4; i++) {
            double index = i;
            // Places the four items at 0.16, 0.38, 0.60 and 0.82 of the line. For i 1, lineX is
            // 188 and lineY 101, and the item's top edge is one row lower, at 102.
            double along = 0.22d * index + 0.16d;
            int lineX = PixelScene.roundToInt(26 * along + 178);
            int lineY = PixelScene.roundToInt(along * sag + top);
            int x = lineX + PixelScene.roundToInt(WaveMath.sinShifted(1.6d * ctx.time, index, 0.6d));
            int y = lineY + 1;
            ctx.canvas.fillRect(x, y, 4, 5, ctx.colorOf(colors[i]));
            // Redraws the item's top row blended a quarter of the way toward 16777215.
            ctx.canvas.fillRect(x, y, 4, 1, ctx.colorOf(PixelScene.blendColor(0.25d, colors[i], 16777215)));
        }
    }

    static {
        // The third array becomes the grid's pixels array itself, and the second is passed in as
        // shades.
        palette = new PixelGrid(
                new int[]{2767466, 15789282, 9079952, 13154458, 12073514, 3824186},
                new int[]{1717284, 2771502, 4090420, 6983230, 10138708},
                new int[]{1976866, 12892026, 11839594});
    }
}
