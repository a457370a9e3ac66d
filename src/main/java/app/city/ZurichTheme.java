/*
 * Paints a pixel-art city scene for the "zurich" theme: a per-tile ground colour function, a
 * seasonal tint, and a set of draw hooks that put fixed-coordinate sprites on ctx.canvas. Most
 * hooks pass colours through ctx.colorOf before writing, and animate from ctx.time.
 * PixelScene.gridNoise seeds the texture, so a given coordinate always gets the same pattern.
 * drawNightSky reuses tileColor to pave a band of rows and finishes by calling drawHouseAt. The
 * class keeps no instance fields, so every hook depends only on its arguments, ctx and, in
 * drawNightSky, the system date.
 */
package app.city;

import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import app.core.CodedException;
import app.motion.Easing;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.overlay.ThemedComposeLambda;
import app.code.ui.PixelCanvas;
import app.scene.Hill;
import app.scene.PixelScene;
import app.scene3.SceneContext;
import app.scene3.SpriteDraw;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.util.Pair2;
import java.time.LocalDate;

public final class ZurichTheme implements Scene {
    /**
     * Shared singleton; the class has no per-instance state, so one object serves every caller.
     */
    public static final ZurichTheme INSTANCE = new ZurichTheme();
    public static final PixelGrid palette = new PixelGrid(
            new int[]{0xD8202A, 0xF2ECE0, 0x2A6AB8, 0x3A6A4A, 0xF2C84A, 0x6A6A70},
            new int[]{0x183A26, 0x265630, 0x3E7E38, 0x68A442, 0x98C85A},
            new int[]{0x8A1A1C, 0xD8202A, 0xF2ECE0});

    @Override
    public String getId() {
        return "zurich";
    }

    @Override
    public String getDisplayName() {
        return "Zurich";
    }

    @Override
    public PixelGrid getPalette() {
        return palette;
    }

    @Override
    public int tileColor(int x, int y, TileKind surface, double variation, double daylight, double humidity, int month) {
        // Stripe index mixes a parabola across each 14-column band with the row; e.g. x=10, y=3
        // gives 3*3 + 3*2 = 15, a multiple of 5, so that tile takes the darker base.
        int stripe = (x % 14 - 7) * (x % 14 - 7) + y % 10 * 2;
        int base = stripe % 5 == 0 ? 0x7C7A74 : PixelScene.blend(PixelScene.gridNoise(x / 3, y / 3), 0xA09C92, 0xB4B0A6);
        // Tiles whose variation exceeds 0.94 are blended halfway toward a darker stone.
        if (variation > 0.94) base = PixelScene.blend(0.5, base, 0x6A6862);
        // Winter is months 12, 1 and 2 only; the blend weight drops from 0.74 to 0.44 when
        // variation is above 0.88.
        if (month == 12 || month == 1 || month == 2)
            base = PixelScene.blend(0.74 - (variation > 0.88 ? 0.3 : 0.0), base, 0xF4F6FA);
        int color;
        // The switch is on declaration order of TileKind, so reordering or adding constants
        // changes which branch runs; any ordinal above 4 throws CodedException.
        switch (surface.ordinal()) {
            case 0:
                color = base;
                break;
            case 1:
                // Above 0.5 humidity the weight rises with humidity, e.g. 0.7 gives 0.2 * 2.4 =
                // 0.48, and atMost bounds it by 1.0; in winter the fixed 0xE8ECF2 is used instead.
                if (humidity > 0.5)
                    color = month == 12 || month == 1 || month == 2 ? 0xE8ECF2 : PixelScene.blend(UiUtilsKt.atMost((humidity - 0.5) * 2.4, 1.0), 0x265630, 0x68A442);
                else if (humidity > 0.42) color = PixelScene.blend((double) 0.4, (int) base, 0x4A6A3A);
                else color = base;
                break;
            case 2:
                // Joint pixels: every eighth row, plus one column in 20 whose position shifts by
                // 11 in each 8-row band, e.g. y=9, x=9 gives 11 + 9 = 20.
                if (y % 8 == 0 || (y / 8 * 11 + x) % 20 == 0)
                    color = 0x8A8880;
                else
                    color = PixelScene.blend(daylight, 0xC4C0B6, 0xD4D0C6);
                break;
            case 3:
                color = base;
                break;
            case 4:
                // Same stripe test as the base, but on a darker set of colours; in winter tiles
                // with variation over 0.7 are overwritten with 0xD8DCE4.
                int park = stripe % 5 == 0 ? 0x5E5C58 : PixelScene.blend(PixelScene.gridNoise(x / 3, y / 3), 0x74726C, 0x84827C);
                if ((month == 12 || month == 1 || month == 2) && variation > 0.7) park = 0xD8DCE4;
                color = park;
                break;
            default:
                throw new CodedException(false);
        }
        return color;
    }

    @Override
    public void drawBackdrop(SceneContext ctx, int screenHeight) {
    }

    @Override
    public void drawSignage(SceneContext ctx, boolean isNight) {
        // At night the roof colour comes from a temperature-weighted blend; by day it is the fixed
        // 0x34424A.
        int roof = isNight ? -PixelScene.blend(ctx.temperature, 0x5A4A30, 0xFFE2A8) : 0x34424A;
        SpriteDraw.drawIsoTilesWithDefaults(ctx, 108, 60, 56, 18, 28, 12, 0xF0E8D4, 0x9A5238, 2,
                new ThemedComposeLambda(roof, 21), null, 2048);
    }

    @Override
    public void drawStars(SceneContext ctx) {
        // Scatters pixels over rows 209 down to 206 across the 216-column width, leaving columns
        // 105 to 129 empty.
        for (int x = 0; x < 216; x++) {
            if (Math.abs(x - 117) < 13) continue;
            for (int rows = 5; rows < 9; rows++) {
                if (PixelScene.gridNoise(x, rows) > 0.25) {
                    // A second noise sample at row + 9 picks between the two colours, so each
                    // pixel keeps its colour between frames.
                    double twinkle = PixelScene.gridNoise(x, rows + 9);
                    int base = twinkle > 0.5 ? 0x265630 : 0x3E7E38;
                    int color = ctx.colorOf(base);
                    ctx.canvas.setPixel(x, 214 - rows, color);
                }
            }
        }
    }

    @Override
    public SceneLayer createLayer(double depth, double scroll, int scatter) {
        Hill hill = new Hill(196.0, 150.0, 12.0, 3 + 38.0, 4, new int[]{0x0E2A22, 0x163C2C, 0x225234, 0x346C40, 0x4C864C});
        return new OverlayPainter(hill, 2);
    }

    @Override
    public SceneLayer createOverlay() {
        return null;
    }

    @Override
    public SceneEffect createParticles(int scatter) {
        return new CityTile(scatter, 2);
    }

    @Override
    public Pair2 getTintFor(int month) {
        // November through February return a tint with weight 0.11; every other month returns
        // null, which callers must handle.
        if (month == 1 || month == 2 || month == 11 || month == 12) return new Pair2(0xDCE2EA, 0.11);
        return null;
    }

    @Override
    public void drawHorizon(SceneContext ctx) {
        SpriteDraw.drawSignpost(ctx, 168, 96, 0xF4ECD8);
    }

    @Override
    public void drawWater(SceneContext ctx) {
    }

    @Override
    public void drawMoon(SceneContext ctx) {
        // Two floodlight masts, each a bar on row 96 with legs at both ends.
        int[] floodlights = {124, 138};
        for (int floodlight : floodlights) {
            ctx.canvas.fillRect(floodlight, 96, 5, 1, ctx.colorOf(0x3A6A4A));
            ctx.canvas.fillRect(floodlight, 97, 1, 4, ctx.colorOf(0x24262A));
            ctx.canvas.fillRect(floodlight + 4, 97, 1, 4, ctx.colorOf(0x24262A));
            // The left mast's head sits over its left leg (x 124) and the right mast's over its
            // right leg (x 142).
            int headX = floodlight + (floodlight == 124 ? 0 : 4);
            ctx.canvas.fillRect(headX, 91, 1, 5, ctx.colorOf(0x3A6A4A));
        }
        ctx.canvas.fillRect(130, 95, 7, 1, ctx.colorOf(0xC8CCD0));
        ctx.canvas.fillRect(133, 96, 1, 5, ctx.colorOf(0x24262A));
        ctx.canvas.setPixel(131, 94, ctx.colorOf(0xF2ECE0));
        ctx.canvas.fillRect(134, 94, 3, 1, ctx.colorOf(0xE8E4D8));
        // The beam fraction repeats every 1/0.6 time units: the point rises from y 93 to 88 while
        // its alpha falls from 0.4 to 0.
        double beam = (ctx.time * 0.6) % 1.0;
        ctx.canvas.plotBlend(124.0 + 7.5, 93.0 - (5.0 * beam), 0.4 * (1 - beam), 0xFFFFFF);
    }

    @Override
    public void drawBuildings(SceneContext ctx) {
        for (int x = 0; x < 216; x++) {
            // Columns 109 to 125 are left blank for the central gap.
            if (Math.abs(x - 117) < 9) continue;
            for (int floor = 0; floor < 5; ) {
                int color;
                // Five rows, 214 up to 210; the top row is a cap colour, and seam columns fall
                // every 10 pixels, shifted by 5 on odd rows.
                if (floor == 4) {
                    color = 0xC8C4BA;
                } else if ((floor % 2 * 5 + x) % 10 == 0) {
                    color = 0x7C7A74;
                } else {
                    color = PixelScene.blend(PixelScene.gridNoise(x / 10, floor), 0x9A968C, 0xAEAAA0);
                }
                // plots one pixel and returns the index advanced by the step
                floor = Easing.plotAndAdd(ctx, color, ctx.canvas, x, 214 - floor, floor, 1);
            }
            // Every third column gets a post over rows 209 to 203.
            if (x % 3 == 0) {
                for (int floor = 5; floor < 12; ) {
                    floor = Easing.plotAndAdd(ctx, 0x24262A, ctx.canvas, x, 214 - floor, floor, 1);
                }
            }
            ctx.canvas.setPixel(x, 205, ctx.colorOf(0x24262A));
            if (x % 3 == 0) {
                ctx.canvas.setPixel(x, 202, ctx.colorOf(0x3A3C42));
            }
        }

        // Offsets from the centre column 117 place the two towers at x 106 and 126, each 3 wide
        // and 14 tall from row 201.
        int[] cranes = {-11, 9};
        for (int c = 0; c < 2; ++c) {
            int cx = 117 + cranes[c];
            ctx.canvas.fillRect(cx, 201, 3, 14, ctx.colorOf(0xB4B0A6));
            ctx.canvas.fillRect(cx - 1, 200, 5, 1, ctx.colorOf(0xC8C4BA));
            ctx.canvas.fillRect(cx, 198, 3, 2, ctx.colorOf(0xC8C4BA));
        }
    }

    @Override
    public void drawBushes(SceneContext ctx) {
        TaskScreenKt.fillCircle(ctx.canvas, 190.0, 89.0, 10.0, 2.6, 0.26);
        for (int i = 0; i < 5; i++) {
            // Rows 1 to 3 of the five are widened by 2 and shifted one pixel left, giving a
            // rounded outline.
            int reach = 1 <= i && i < 4 ? 1 : 0;
            int by = 83 + i;
            int bx = 184 - reach;
            int bw = 12 + (1 <= i && i < 4 ? 2 : 0);
            ctx.canvas.fillRect(bx, by, bw, 1, ctx.colorOf(i == 0 ? 0xC8C4BA : 0x9A968C));
        }
        int hedge = PixelScene.blend(AnimationUtil.pulse(ctx.time, 3, 0.2, 0.3), 0x4A7A9A, 0xBFE0FF);
        ctx.canvas.fillRect(185, 83, 10, 1, ctx.colorOf(hedge));
        ctx.canvas.fillRect(189, 75, 2, 8, ctx.colorOf(0xB4B0A6));
        ctx.canvas.fillRect(188, 74, 4, 1, ctx.colorOf(0xC8C4BA));
        ctx.canvas.setPixel(189, 73, ctx.colorOf(0xD8202A));
        ctx.canvas.setPixel(190, 73, ctx.colorOf(0x3E7E38));
        int[] tipSides = {-1, 1};
        for (int s = 0; s < 2; ++s) {
            int side = tipSides[s];
            ctx.canvas.setPixel(189 + (side > 0 ? 2 : -1), 78, ctx.colorOf(0x8A6A2A));
            for (int k = 0; k < 4; k++) {
                double fx = OverlayUtilsKt.spreadOffset(k, 0.5, 1.5, side, 184.0 + 5.5);
                // The fractional part cycles every 1/6 time unit, so each of the four points per
                // side slides down one pixel and jumps back.
                double fy = (6.0 * ctx.time) % 1.0 + (87.0 - 8.0 + k);
                ctx.canvas.plotBlend(fx, fy, 0.8, 0xDFF2FF);
            }
        }
    }

    @Override
    public void drawFigures(SceneContext ctx) {
        for (int p = 0; p < 3; ) {
            int x = p * 5;
            // The figure's upper pixel lifts one row while the sine term is above 0.7.
            int body = Math.sin(ctx.time * 5 + p * 2) > 0.7 ? 1 : 0;
            // plotAndAdd returns x + 111 here, the column of the figure's lower pixel on row 148;
            // the second call then moves on to the next figure, five columns to the right.
            int nextX = Easing.plotAndAdd(ctx, 0x8A6A4A, ctx.canvas, x + 110, 148 - body, x, 111);
            p = Easing.plotAndAdd(ctx, 0x5A4A3A, ctx.canvas, nextX, 148, p, 1);
        }
        // drift runs 0 to 6 over 15 time units and px folds it into a 0 to 3 to 0 ramp, so
        // pennantX swings between 0 and 18.
        double drift = (ctx.time * 0.4) % 6.0;
        double px = drift < 3.0 ? drift : 6.0 - drift;
        int pennantX = PixelScene.roundToInt(px * 6.0);
        ctx.canvas.fillRect(pennantX + 44, 200, 4, 2, ctx.colorOf(0x16161C));
        // The inner call plots at pennantX + 48 and returns pennantX + 49, where the accent pixel
        // goes.
        ctx.canvas.setPixel(Easing.plotAndAdd(ctx, 0x16161C, ctx.canvas, pennantX + 48, 199, pennantX, 49), 199, ctx.colorOf(0xF2A01A));
        SpriteDraw.drawBadge(ctx, 176, 208, ctx.time, 0x8A8A90);
    }

    @Override
    public void drawBlossoms(SceneContext ctx) {
        // 41 points from (178, 92) to (204, 115), since 46 * 0.5 = 23 rows over 26 columns.
        for (int v = 0; v < 41; ) {
            v = Easing.plotAndAdd(ctx, 0xB0B4B8, ctx.canvas, PixelScene.roundToInt(26 * v / 40.0 + 178), PixelScene.roundToInt(46 * 0.5 * v / 40.0 + 92), v, 1);
        }
        ctx.canvas.fillRect(178, 92, 1, 14, ctx.colorOf(0x6A6A70));
        ctx.canvas.fillRect(204, PixelScene.roundToInt(92 + 46 * 0.5), 1, 14, ctx.colorOf(0x6A6A70));
        int[] blooms = {0xF4F2EC, 0xF4F2EC, 0x2A6AB8, 0xF4F2EC, 0xD8202A};
        for (int i = 0; i < 5; i++) {
            // Each flag sits at t = 0.1, 0.28 up to 0.82 along the same line; e.g. t = 0.1 gives x
            // = round(180.6) = 181 and y = round(94.3) + 1 = 95.
            double t = 0.18 * i + 0.1;
            int fx = PixelScene.roundToInt(26 * t + 178);
            int fy = PixelScene.roundToInt(t * (46 * 0.5) + 92) + 1;
            int sway = PixelScene.roundToInt(WaveMath.sinShifted(1.3 * ctx.time, i, 0.6));
            ctx.canvas.fillRect(fx + sway, fy, 5, 6, ctx.colorOf(blooms[i]));
            // A one-row highlight, 30% toward white, tops each flag.
            ctx.canvas.fillRect(fx + sway, fy, 5, 1, ctx.colorOf(PixelScene.blend(0.3, blooms[i], 0xFFFFFF)));
        }
    }

    @Override
    public void drawNightSky(SceneContext ctx) {
        // The month comes from the system clock, so this output depends on the date the frame is
        // drawn.
        LocalDate today = LocalDate.now();
        int month = today.getMonthValue();
        // Writes pixels straight into the row-major array with stride 216, which needs the canvas
        // to be 216 wide and at least 468 rows tall.
        for (int y = 218; y < 468; y++) {
            for (int x = 0; x < 216; x++) {
                double variation = WaveMath.seededNoise(y, 7, x * 13, 9);
                int color = tileColor(x, y, TileKind.Street, variation, 0.5, 0.0, month);
                ctx.canvas.pixels[y * 216 + x] = ctx.colorOf(color);
            }
        }

        for (int x = 0; x < 216; x++) {
            int[] stripes = {0, 9};
            for (int s = 0; s < stripes.length; ) {
                int stripeOffset = stripes[s];
                // plotAndAdd returns stripeOffset + 259 here, the row directly under the light
                // line, so each stripe (rows 258 and 267) gets a dark line beneath it.
                int shadowY = Easing.plotAndAdd(ctx, 0xC8CCD0, ctx.canvas, x, 258 + stripeOffset, stripeOffset, 259);
                s = Easing.plotAndAdd(ctx, 0x3A3C42, ctx.canvas, x, shadowY, s, 1);
            }
        }

        // arc repeats every 1.8 / 0.045 = 40 time units; the vehicle is drawn only while arc < 1,
        // moving bx from -70 to 286.
        double arc = (ctx.time * 0.045) % 1.8;
        double temperature = ctx.temperature;
        if (arc < 1.0) {
            int bx = PixelScene.roundToInt(arc * 356 + -70);
            TaskScreenKt.fillCircle(ctx.canvas, bx + 30.0, 266 + 3.0, 32.0, 2.6, 0.28);
            ctx.canvas.fillRect(bx, 250, 60, 9, ctx.colorOf(0xF2F4F6));
            ctx.canvas.fillRect(bx, 259, 60, 8, ctx.colorOf(0x1E5AA8));
            ctx.canvas.fillRect(bx, 248, 60, 2, ctx.colorOf(0xC8CCD0));
            ctx.canvas.fillRect(bx + 28, 242, 1, 6, ctx.colorOf(0x3A3C42));
            ctx.canvas.fillRect(bx + 22, 241, 13, 1, ctx.colorOf(0x3A3C42));
            for (int w = 0; w < 7; w++) {
                // Seven windows 8 pixels apart; above 0.1 temperature they take a warm blend,
                // otherwise a fixed dim colour.
                ctx.canvas.fillRect(w * 8 + (bx + 3), 252, 6, 5,
                        temperature > 0.1 ? PixelScene.blend(temperature, 0x5A6A7A, 0xFFF4D0) : ctx.colorOf(0x4A6A80));
            }

            for (int w = 0; w < 4; w++) {
                ctx.canvas.fillRect(w * 15 + (bx + 6), 267, 4, 2, ctx.colorOf(0x1A1A1E));
            }
        }

        ctx.canvas.fillRect(147, 225, 14, 1, ctx.colorOf(0x6A4A2A));
        ctx.canvas.fillRect(147, 222, 14, 1, ctx.colorOf(0x6A4A2A));
        ctx.canvas.fillRect(148, 226, 1, 3, ctx.colorOf(0x24262A));
        ctx.canvas.fillRect(159, 226, 1, 3, ctx.colorOf(0x24262A));
        // A 22-pixel pole at x 141, rows 228 up to 207, under the lamp head at rows 204 and 205.
        for (int y = 0; y < 22; ) {
            y = Easing.plotAndAdd(ctx, 0x24262A, ctx.canvas, 141, 228 - y, y, 1);
        }
        int lamp = temperature > 0.1 ? PixelScene.blend(temperature, 0x5A5A40, 0xFFF0C0) : ctx.colorOf(0xD8D8D0);
        ctx.canvas.fillRect(139, 204, 5, 2, lamp);
        if (temperature > 0.1)
            TaskScreenKt.drawGlow(147 - 6.0, 228 + 2.0, 14.0, 6.0, temperature * 0.4, 0xFFF0C0, ctx.canvas);

        drawHouseAt(ctx, 30, 223);
    }

    @Override
    public void drawHouseAt(SceneContext ctx, int left, int baseBottom) {
        PixelCanvas canvas = ctx.canvas;
        TaskScreenKt.fillCircle(canvas, left + 6.0, baseBottom + 1.0, 8.0, 1.6, 0.25);
        int sideTop = baseBottom - 2;
        int right = left + 11;
        int apex = left + 5;
        int apexY = baseBottom - 6;
        // Draws a 12-point circle of radius 2.5 centred two rows above baseBottom at each end; for
        // the call at (30, 223) the centres are at x 30 and 41.
        for (int side : new int[]{left, right})
            for (int i = 0; i < 12; ) {
                double angle = i * Math.PI / 6;
                i = Easing.plotAndAdd(ctx, 0x1A1A1E, canvas, PixelScene.roundToInt(Math.cos(angle) * 2.5) + side, WaveMath.sinScaledIndex(angle, 2.5, baseBottom - 2), i, 1);
            }

        // Three lines meet at the apex five columns right of left and six rows above baseBottom,
        // e.g. (35, 217) for that call.
        canvas.drawLine(left, sideTop, apex, apexY, ctx.colorOf(0xD8202A));
        canvas.drawLine(apex, apexY, right, sideTop, ctx.colorOf(0xD8202A));
        canvas.drawLine(left + 4, sideTop, apex, apexY, ctx.colorOf(0xD8202A));
        canvas.fillRect(left + 9, baseBottom - 9, 4, 3, ctx.colorOf(0x8A6A48));
        canvas.fillRect(left + 3, baseBottom - 7, 3, 1, ctx.colorOf(0x2A2A2E));
    }

}
