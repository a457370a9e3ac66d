/*
 * Paints a whole indoor frame: a brick wall over a perspective checker floor, an arched window
 * showing the sky, two shelf units filled from cars, a ladder, a desk with an optional open book,
 * a lamp, a tray of items sized by hydrantPulse and poleGlow, a chair and drifting particles.
 * render's first pass rewrites every pixel, so each frame starts fresh. Most writes go through
 * fillBlock, plot, fillPixels or putPixel, which shade colors with pixelColor; the window sky and
 * the lit flames are written raw. The DrawOps path methods do nothing.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.easing.Easing;
import app.overlay.OverlayUtilsKt;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.Sky;
import app.text2.Strings;
import app.ui.components3.WaveMath;

import java.util.List;
import java.util.Map;

public final class SceneLayer implements DrawOps {

    /**
     * Item types read as Numbers by render; only the first 182 entries (7 shelves × 2 units × 13
     * slots) are shown. The value 2 or 1 selects a fixed color, and any other value picks one of
     * two hashed colors.
     */
    public List cars = kotlin.collections.EmptyList.INSTANCE;
    /**
     * A negative value draws a closed block; 0 or more opens the book, with clamp01(flag) setting
     * the length of the progress line.
     */
    public double flag = -1.0F;
    /**
     * Item count on the tray, capped at 12 when drawn; 0 or less hides the tray.
     */
    public int hydrantPulse;
    /**
     * How many tray items are drawn lit, capped at the item count.
     */
    public int poleGlow;

    @Override
    public final void setAlpha(double v) {
    }

    @Override
    public final void setWidth(double v) {
    }

    @Override
    public final void addCurve(double a, double b, double c) {
    }

    @Override
    public final void addArc(double a, double b, double c) {
    }

    @Override
    public final void quadTo(double a, double b, double c) {
    }

    @Override
    public final void curveTo(double a, double b, double c, double d, double e) {
    }

    @Override
    public final void moveTo(double a, double b, double c) {
    }


    /**
     * fillPixels at glow 1.0. The x, y, width, height arguments come after sky here, unlike
     * fillPixels.
     */
    public static void fillBlock(
            PixelCanvas pixelcanvas, double darkness, Sky sky, int x, int y, int w, int h, int color) {
        fillPixels(darkness, 1.0d, x, y, w, h, color, pixelcanvas, sky);
    }

    /**
     * Single-pixel putPixel at glow 1.0.
     */
    public static void plot(double darkness, int x, int y, int color, PixelCanvas pixelcanvas, Sky sky) {
        putPixel(darkness, 1.0d, x, y, color, pixelcanvas, sky);
    }

    @Override
    public final void render(PixelCanvas pixelcanvas, double t, double phase, Double pulse) {
        Sky sky = PixelScene.skyStateAt(phase);
        // darkness is 0 at full brightness and rises as the sky dims; it feeds every pixelColor
        // call.
        double darkness = 1.0d - sky.brightness;
        for (int y = 0; y < pixelcanvas.height; y++) {
            for (int x = 0; x < pixelcanvas.width; x++) {
                int color;
                // Rows above 226 form a brick wall: 9-row courses with a mortar row at each
                // multiple of 9, odd courses shifted 11 pixels, and a joint every 22 columns.
                // Bricks whose gridNoise exceeds 0.7 take the second color.
                if (y < 226) {
                    int rowInBand = y / 9;
                    if (y % 9 == 0) {
                        color = 3816516;
                    } else {
                        int offset = (rowInBand % 2 != 0 ? 11 : 0) + x;
                        if (offset % 22 == 0) {
                            color = 3816516;
                        } else {
                            double noise = PixelScene.gridNoise(offset / 22, rowInBand);
                            color = noise > 0.7d ? 6053480 : 5395550;
                        }
                    }
                } else {
                    // Floor: taper grows from 0 at row 226 toward 1 at the bottom. bandSteps =
                    // floor(3.2·ln(9·taper+1)) gives bands that grow taller further down (taper 1
                    // gives 7). x is measured from column 108 and divided by 0.5 + 1.4·taper, so a
                    // 14-unit cell is 7 pixels wide at the top and about 27 at the bottom.
                    double taper = (double) (y - 226) / (double) (pixelcanvas.height - 226);
                    int bandSteps = (int) (Math.log(taper * 9.0 + 1.0) * 3.2);
                    int perspectiveX = (int) ((x - 108) / (taper * 1.4d + 0.5d));
                    int parity = (Math.floorDiv(perspectiveX, 14) + bandSteps) % 2 == 0 ? 13158596 : 2763310;
                    color = parity;
                }
                // Row-major index; this pass writes every pixel directly.
                int index = (pixelcanvas.width * y) + x;
                int pixel = pixelColor(darkness, sky, color, x, y, 0.95d);
                pixelcanvas.pixels[index] = pixel;
            }
        }
        // Rows 64 and below fill the full 41-pixel width, while rows above keep only points within
        // 20 of (108, 64), which gives the round top.
        for (int y = 44; y <= 150; y++) {
            for (int x = 88; x <= 128; x++) {
                // arched top of the window
                if (y >= 64 || Math.hypot(x - 108, y - 64) <= 20) {
                    // skyColor reaches sky.bottom at about row 120, since 106/1.4 rows is about
                    // 76. From about row 89, glowWash blends toward sky.mid, up to 0.8 at row 150.
                    double gradient = 1.4d * ((double) (y - 44) / 106);
                    int skyColor = PixelScene.blendColor(PixelScene.clamp01(gradient), sky.top, sky.bottom);
                    int glowWash = PixelScene.blendColor(PixelScene.clamp01(gradient - 0.6d), skyColor, sky.mid);
                    if (sky.brightness > 0.4d && PixelScene.gridNoise(x * 3, y * 5) > 0.975d) { // dark sky fleck
                        glowWash = 16053503;
                    }
                    // Written raw, so the window sky is not shaded by pixelColor.
                    pixelcanvas.setPixel(x, y, glowWash);
                }
            }
        }
        // Bright skies draw a disc with an offset disc in a sky blend over it, which leaves a
        // crescent; otherwise a larger disc with a soft halo sits lower right.
        if (sky.brightness > 0.4d) {
            pixelcanvas.fillCircle(99.0d + 0.5d, 70.0d + 0.5d, 6.0d, 16052448);
            pixelcanvas.fillCircle(99.0d + 3.0d, 70.0d - 1.5d, 5.2d, PixelScene.blendColor(0.3d, sky.top, sky.bottom));
        } else {
            pixelcanvas.fillCircle(99.0d + 14.0d, 70.0d + 4.0d, 6.5d, 16774352);
            pixelcanvas.drawSoftCircle(99.0d + 14.0d, 70.0d + 4.0d, 16.0d, 0.5d, 16773312);
        }
        // Frame: a center bar at x 108, crossbars at rows 64, 90, 116 and 142 where (y-44) % 26 ==
        // 20, and side lines at x 87 and 129.
        for (int y2 = 44; y2 < 151; y2++) {
            plot(darkness, 108, y2, 1842210, pixelcanvas, sky);
            if ((y2 - 44) % 26 == 20) {
                for (int x2 = 88; x2 < 129; x2++) {
                    plot(darkness, x2, y2, 1842210, pixelcanvas, sky);
                }
            }
            plot(darkness, 87, y2, 9079958, pixelcanvas, sky);
            plot(darkness, 129, y2, 9079958, pixelcanvas, sky);
        }
        // 41 points at angles π to 2π in steps of π/40, radius 21 around (108, 64), which trace
        // the arch just outside the 20-pixel fill.
        for (int step = 0; step < 41; step++) {
            double angle = step * 3.141592653589793d / 40 + 3.141592653589793d;
            double radius = 21;
            plot(darkness, WaveMath.scaledIndexOffset(Math.cos(angle), radius, 108), WaveMath.sinIndexOffset(angle, radius, 64), 9079958, pixelcanvas, sky);
        }
        fillBlock(pixelcanvas, darkness, sky, 84, 151, 49, 3, 9079958);
        List zoneCars = kotlin.collections.CollectionsKt.take(cars, 182);
        // Two units, at x 6 and 140. Each gets a back panel, a top board, then 7 shelves 23 rows
        // apart, each with a 20-row recess and a 2-row board starting at row sx + 80.
        for (int zone = 0; zone < 2; zone++) {
            int sy = zone == 0 ? 6 : 140;
            fillBlock(pixelcanvas, darkness, sky, sy - 2, 54, 74, 171, 1972760);
            fillBlock(pixelcanvas, darkness, sky, sy - 3, 52, 76, 3, 4866104);
            for (int s = 0; s < 7; s++) {
                int sx = s * 23;
                fillBlock(pixelcanvas, darkness, sky, sy, 60 + sx, 70, 20, 920588);
                fillBlock(pixelcanvas, darkness, sky, sy - 1, sx + 80, 72, 2, 5918276);
                for (int c = 0; c < 13; c++) {
                    // Slots interleave across units: shelf s of unit 0 holds indices 26s to
                    // 26s+12, and unit 1 holds 26s+13 to 26s+25. For example, unit 1, shelf 2,
                    // slot 0 reads index 65.
                    int ci = (zone * 13) + (s * 26) + c;
                    if (ci < zoneCars.size()) {
                        int carType = ((Number) zoneCars.get(ci)).intValue();
                        // The height is 13 plus a hash of the index, so a slot keeps its height
                        // from frame to frame; the item stands on the board at bodyBase = sx + 80.
                        int h = 13 + ((int) (PixelScene.hashToUnit(ci * 7) * 5));
                        int bodyBase = sx + 80;
                        int cx = sy + 2 + (c * 5);
                        int y3 = bodyBase - h;
                        // Types 2 and 1 get fixed colors, other types a stable hashed choice; type
                        // 1 is also raised one row.
                        int color = carType == 2 ? 15263456 : carType == 1 ? 12105392 : PixelScene.hashToUnit(ci * 11) > 0.5d ? 6974064 : 5592412;
                        int bodyTop = y3 - (carType == 1 ? 1 : 0);
                        fillPixels(darkness, 1.1d, cx, bodyTop, 4, h, color, pixelcanvas, sky);
                        // The top-left pixel and the right column take 30% blends, and two 2-pixel
                        // marks sit 3 rows below the top and 4 above the bottom.
                        plot(darkness, cx, bodyTop, PixelScene.blendColor(0.3d, color, 16777215), pixelcanvas, sky);
                        for (int py = 0; py < h; py++) {
                            plot(darkness, cx + 3, bodyTop + py, PixelScene.blendColor(0.3d, color, 0), pixelcanvas, sky);
                        }
                        int py2 = (bodyBase - h) + 3 - (carType == 1 ? 1 : 0);
                        plot(darkness, cx + 1, py2, 1710622, pixelcanvas, sky);
                        plot(darkness, cx + 2, py2, 1710622, pixelcanvas, sky);
                        int py3 = ((bodyBase - h) + h) - 4 - (carType == 1 ? 1 : 0);
                        plot(darkness, cx + 1, py3, 1710622, pixelcanvas, sky);
                        plot(darkness, cx + 2, py3, 1710622, pixelcanvas, sky);
                        if (carType == 1) {
                            int py4 = bodyBase - h;
                            plot(darkness, cx + 1, py4 - 2, 12597547, pixelcanvas, sky);
                            plot(darkness, cx + 1, py4 - 3, 12597547, pixelcanvas, sky);
                            plot(darkness, cx + 2, py4 - 3, 12597547, pixelcanvas, sky);
                        }
                    } else {
                        // Slots past the end of the list draw a placeholder only when
                        // hashToUnit(ci·3) exceeds 0.2. It uses glow 0.95, a base height of 12, a
                        // top-left mark and two pixels 3 rows above the board.
                        int h2 = 12 + ((int) (PixelScene.hashToUnit(ci * 7) * 5));
                        int cx2 = sy + 2 + (c * 5);
                        int py5 = (sx + 80) - h2;
                        if (PixelScene.hashToUnit(ci * 3) > 0.2d) {
                            int color2 = PixelScene.hashToUnit(ci * 13) > 0.5d ? 3420206 : 2894382;
                            fillPixels(darkness, 0.95d, cx2, py5, 4, h2, color2, pixelcanvas, sky);
                            putPixel(darkness, 0.95d, cx2, py5, 4736074, pixelcanvas, sky);
                            int stripY = sx + 77;
                            putPixel(darkness, 0.95d, cx2 + 1, stripY, 4736074, pixelcanvas, sky);
                            putPixel(darkness, 0.95d, cx2 + 2, stripY, 4736074, pixelcanvas, sky);
                        }
                    }
                }
            }
        }
        // Ladder rails at x 196 and 204 from row 60 to 225, with rungs on rows where y % 8 == 3.
        for (int y4 = 60; y4 < 226; y4++) {
            plot(darkness, 196, y4, 9075302, pixelcanvas, sky);
            plot(darkness, 204, y4, 9075302, pixelcanvas, sky);
            if (y4 % 8 == 3) {
                for (int x3 = 197; x3 < 204; x3++) {
                    plot(darkness, x3, y4, 6970444, pixelcanvas, sky);
                }
            }
        }
        fillBlock(pixelcanvas, darkness, sky, 194, 56, 13, 2, 11049088);
        fillBlock(pixelcanvas, darkness, sky, 106, 200, 5, 26, 4866104);
        fillBlock(pixelcanvas, darkness, sky, 99, 224, 19, 3, 3813932);
        // Desk top: each row is one pixel narrower, and the start moves right every second row, so
        // row 0 spans 92–123 and row 7 spans 95–119.
        for (int row = 0; row < 8; row++) {
            fillBlock(pixelcanvas, darkness, sky, (row / 2) + 92, 192 + row, 32 - row, 1, 5918276);
        }
        // Open book: two 14×7 pages meet at x 108, each with three text lines that gap where (x +
        // half) % 5 == 0. A progress line of round(26·clamp01(flag)) pixels ends in a 2-pixel
        // marker; flag 0.5 gives 13 pixels and puts the marker at x 108.
        if (flag >= 0.0d) {
            fillPixels(darkness, 1.3d, 94, 186, 14, 7, 16052970, pixelcanvas, sky);
            fillPixels(darkness, 1.3d, 108, 186, 14, 7, 15526626, pixelcanvas, sky);
            for (int y5 = 0; y5 < 7; y5++) {
                plot(darkness, 108, 186 + y5, 9078912, pixelcanvas, sky);
            }
            for (int half = 0; half < 3; half++) {
                for (int x4 = 2; x4 < 12; x4++) {
                    if ((x4 + half) % 5 != 0) {
                        plot(darkness, 94 + x4, 188 + (half * 2), 5592412, pixelcanvas, sky);
                        plot(darkness, 108 + x4, 188 + (half * 2), 5592412, pixelcanvas, sky);
                    }
                }
            }
            int unscrolled = PixelScene.roundToInt(26 * PixelScene.clamp01(flag));
            for (int px = 0; px < unscrolled; px++) {
                putPixel(darkness, 1.4d, 95 + px, 193, 12597547, pixelcanvas, sky);
            }
            putPixel(darkness, 1.4d, 95 + unscrolled, 194, 12597547, pixelcanvas, sky);
            putPixel(darkness, 1.4d, 95 + unscrolled, 195, 12597547, pixelcanvas, sky);
            // Shown only while sin(0.7t) > 0.96, a brief moment in each cycle.
            if (Math.sin(t * 0.7d) > 0.96d) {
                for (int sparkle = 0; sparkle < 6; sparkle++) {
                    putPixel(darkness, 1.3d, 112 + sparkle, (184 - (sparkle / 2)), 16052970, pixelcanvas, sky);
                }
            }
        } else {
            fillBlock(pixelcanvas, darkness, sky, 95, 190, 26, 3, 2763310);
        }
        fillBlock(pixelcanvas, darkness, sky, 130, 172, 1, 54, 9077880);
        fillBlock(pixelcanvas, darkness, sky, 126, 224, 9, 2, 5920334);
        // Lamp arm of 8 pixels going left from the pole top, rising one row per step for 3 steps,
        // then level.
        for (int step = 0; step < 8; step++) {
            plot(darkness, 130 - step, 172 - (step < 3 ? step : 3), 9077880, pixelcanvas, sky);
        }
        // Shade rows widen 5, 7, 9, 11 going down, followed by a glow-2.4 bulb row and a 15-row
        // cone blended with a per-row alpha.
        for (int step = 0; step < 4; step++) {
            fillPixels(darkness, 1.3d, 119 - step, 169 + step, 5 + (step * 2), 1, 3816512, pixelcanvas, sky);
        }
        fillPixels(darkness, 2.4d, 118, 173, 5, 1, 16773320, pixelcanvas, sky);
        for (int row = 0; row < 15; row++) {
            int halfWidth = Strings.rowHalfWidth(row, 2, 3, 2);
            for (int px = -halfWidth; px <= halfWidth; px++) {
                pixelcanvas.blendPixel(OverlayUtilsKt.scaledDifference(row, 15.0d, 1.0d, 0.16d), 120 + px, 174 + row, 16769192);
            }
        }
        // Width is 5 per item plus 5, with a 3-wide foot centered beneath; the first min(poleGlow,
        // count) items stand 9 tall and lit. With hydrantPulse 5 and poleGlow 2, the tray spans x
        // 49–78, the foot is at 63, and the items at 52 and 57 are lit.
        int visibleCars = hydrantPulse > 12 ? 12 : hydrantPulse;
        if (visibleCars > 0) {
            fillBlock(pixelcanvas, darkness, sky, 49, 222, (visibleCars * 5) + 5, 2, 4866104);
            fillBlock(pixelcanvas, darkness, sky, ((visibleCars * 5) / 2) + 51, 224, 3, 2, 4866104);
            for (int cap = 0; cap < visibleCars; cap++) {
                int n = poleGlow;
                if (n > visibleCars) {
                    n = visibleCars;
                }
                boolean active = cap < n;
                int capX = 52 + (cap * 5);
                int raise = active ? 9 : 4;
                fillPixels(darkness, 1.3d, capX, 222 - raise, 2, raise, 15262936, pixelcanvas, sky);
                if (active) {
                    int capTop = 221 - raise;
                    // The flame and glow are drawn raw, so they skip darkness shading; the tip
                    // flickers between two rows with sin(9t + cap).
                    pixelcanvas.setPixel(capX, capTop - (Math.sin(t * 9.0d + cap) > 0.0d ? 1 : 0), 16773280);
                    pixelcanvas.setPixel(capX, capTop, 16756800);
                    pixelcanvas.drawSoftCircle(capX + 0.5d, capTop, 6.0d, WaveMath.sinShiftedLinear(t * 7.0d, cap, 0.15d, 0.5d), 16760928);
                } else {
                    plot(darkness, capX, 221 - raise, 3815998, pixelcanvas, sky);
                }
            }
        }
        // Chair of back post, seat, front leg and backrest. The glyph rows then use a single
        // color, shaded once at (160, 212) rather than per pixel.
        fillBlock(pixelcanvas, darkness, sky, 150, 204, 4, 22, 3812906);
        fillBlock(pixelcanvas, darkness, sky, 150, 214, 22, 5, 5909034);
        fillBlock(pixelcanvas, darkness, sky, 168, 214, 4, 12, 3812906);
        fillBlock(pixelcanvas, darkness, sky, 150, 202, 6, 14, 6959152);
        Map palette = kotlin.collections.MapsKt.mapOf(new kotlin.Pair('c', Integer.valueOf(pixelColor(darkness, sky, 2763312, 160, 212, 1.0d))));
        Math.sin(t * 0.9d);
        PixelScene.drawPixelRows(pixelcanvas, new String[]{"    c  c", "   ccccc", "cccccccc", "cccccccc"}, palette, 156, 210);
        pixelcanvas.setPixel(162, 211, 15257696);
        // 27 particles fall at speed 2, 3 or 4 by index and wrap within a 150-row span from row
        // 70. They sway ±3 pixels around hashed columns within 60 of x 86, and their alpha depends
        // on darkness.
        for (int flake = 0; flake < 27; flake++) {
            pixelcanvas.plotBlend((86.0d + (PixelScene.hashToUnit(flake * 3) * 60.0d)) + (Math.sin((t * 0.3d) + flake) * 3.0d), 70.0d + (((((flake % 3) + 2) * t) + (PixelScene.hashToUnit(flake * 5) * 150.0d)) % 150.0d), Easing.interpolate(darkness, 0.6d, 0.4d, 0.22d), 16777215);
        }
    }

    /**
     * Fills rows y to y+height-1 and columns x to x+width-1, shading each pixel separately; a zero
     * or negative size draws nothing.
     */
    public static final void fillPixels(
            double darkness, double glow, int x, int y, int width, int height, int color, PixelCanvas canvas, Sky sky) {
        int boundY = y + height;

        while (y < boundY) {
            int boundX = x + width;

            for (int xx = x; xx < boundX; ++xx) {
                putPixel(darkness, glow, xx, y, color, canvas, sky);
            }

            ++y;
        }

    }

    // Shades a color by darkness, a radial glow and a slanted light band, then tints it with the sky.
    public static final int pixelColor(double darkness, Sky sky, int color, int x, int y, double glow) {
        double dx = x;
        // br is a radial falloff around (124, 178), with vertical distance stretched by 1.1. It is
        // 1.25 at the center, clamped to 1, and reaches 0 at distance 187.5; glow then scales it,
        // possibly past 1.
        double br = PixelScene.clamp01(1.25d - Math.hypot(dx - 124.0d, (y - 178.0d) * 1.1d) / 150.0d) * glow;
        // br2 peaks on the slanted line x = 108 + 0.22(y - 70) and fades over 34 pixels to each
        // side. It is weighted 0.5 below row 60 and 0.2 above, then mixed with darkness.
        double br2 = Easing.interpolate(darkness, 0.65d, 0.35d,
                PixelScene.clamp01(1.0d - Math.abs(dx - ((y - 70) * 0.22d + 108)) / 34.0d) * (y > 60 ? 0.5d : 0.2d));
        // The inner blend moves from a fixed dark constant to the input color as 0.34 +
        // 0.2·darkness + 0.5·br + 0.35·br2 grows, clamped to 1. Then a 0.1·br share of a second
        // constant and a 0.1·br2 share of sky.tint are mixed in.
        return PixelScene.blendColor(br2 * 0.1d,
                PixelScene.blendColor(br * 0.1d, PixelScene.blendColor(PixelScene.clamp01(0.35d * br2 + (0.5d * br + (darkness * 0.2d + 0.34d))), 395018, color), 16767392),
                sky.tint);
    }

    /**
     * Every shaded single-pixel write in this class ends here.
     */
    public static final void putPixel(double darkness, double glow, int x, int y, int color, PixelCanvas pixelcanvas, Sky sky) {
        pixelcanvas.setPixel(x, y, pixelColor(darkness, sky, color, x, y, glow));
    }

}
