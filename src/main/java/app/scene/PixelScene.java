/*
 * Pixel-art drawing helpers shared by the scenes: hash-based noise, per-channel colour blending,
 * 4x4 ordered dithering, sky colours keyed by hour, and routines that draw a sky gradient, stars,
 * the sun or moon, palette sprites and 3x5 text onto a PixelCanvas. skyStateAt builds a Sky, which
 * drawSkyGradient, drawStars and drawSunOrMoon then read. Every random-looking value here comes
 * from gridNoise, so the same seeds give the same picture on every frame. Many trailing methods
 * simply forward to these under other names.
 */
package app.scene;

import java.util.Locale;
import java.util.Map;

import app.celestial.Anchor;
import app.code.ui.PixelCanvas;
import kotlin.Pair;
import app.grid.GridMath;
import app.layout.Arcs;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import kotlin.collections.MapsKt;

public abstract class PixelScene {
    /**
     * Ten ascending hours from 0 to 24; row i of palettes belongs to keyframe i.
     */
    public static final double[][] keyframes = new double[][]{new double[]{0.0}, new double[]{4.5}, new double[]{5.8}, new double[]{7.0}, new double[]{12.0}, new double[]{16.5}, new double[]{18.0}, new double[]{19.0}, new double[]{20.2}, new double[]{24.0}};
    /**
     * Each row holds top, middle, bottom, sun and moon colours, in the order skyStateAt passes
     * them to Sky. The last row equals the first, so colours wrap smoothly at midnight.
     */
    public static final int[][] palettes = new int[][]{new int[]{461599, 857910, 1714773, 9414360, 329487}, new int[]{725040, 1844310, 3816056, 10135772, 461074}, new int[]{2763370, 9064330, 15901562, 16765088, 1709872}, new int[]{5214166, 10274794, 16639680, 16774364, 2767450}, new int[]{4165600, 8371696, 13626104, 16777215, 3098216}, new int[]{4884178, 9682918, 16179896, 16773328, 3031136}, new int[]{3885722, 14185610, 16757854, 16763274, 2300988}, new int[]{2039644, 8011654, 15759962, 15769744, 1380138}, new int[]{856632, 2304611, 4865916, 10135260, 526870}, new int[]{461599, 857910, 1714773, 9414360, 329487}};
    /**
     * A 4x4 threshold matrix holding each of 0 to 15 once, indexed by (x & 3) | ((y & 3) << 2).
     */
    public static final int[] ditherMatrix = new int[]{0, 8, 2, 10, 12, 4, 14, 6, 3, 11, 1, 9, 15, 7, 13, 5};

    /**
     * dither is the gradient's height in rows and dither_levels is the number of colour steps;
     * rows past the canvas height are skipped.
     */
    public static final void drawSkyGradient(PixelCanvas fb, Sky sky, int dither, int dither_levels) {
        int hh = Math.min(dither, fb.height);
        for (int h = 0; h < hh; h++) {
            // Max(1, dither - 1) avoids division by zero for a one-row gradient; the last row gets
            // t = 1.
            double t = ((double) h) / ((double) Math.max(1, dither - 1));
            int ca;
            int cb;
            // The first 55% of the height blends top to middle, and the rest blends middle to
            // bottom, each rescaled to [0, 1].
            if (t < 0.55d) {
                ca = sky.colorTop;
                cb = sky.colorMiddle;
                t /= 0.55d;
            } else {
                ca = sky.colorMiddle;
                cb = sky.colorBottom;
                t = (t - 0.55d) / 0.45d;
            }
            // Example: dither 101 and h 50 give t 0.5, rescaled to about 0.909. With 4 levels that
            // is scaled 3.636, so lvl 3 and sub 0.636: c0 is the blend at 0.75 and c1 at 1.0, and
            // the dither test picks between them per pixel.
            double scaled = t * ((double) dither_levels);
            int lvl = (int) Math.floor(scaled);
            double sub = scaled - ((double) lvl);
            int c0 = blendColor(((double) lvl) / ((double) dither_levels), ca, cb);
            int c1 = blendColor(((double) Math.min(dither_levels, lvl + 1)) / ((double) dither_levels), ca, cb);
            for (int x = 0; x < fb.width; x++) {
                // Pixels are written directly, overwriting whatever was drawn there before.
                fb.pixels[fb.width * h + x] = passesDither(sub, x, h) ? c1 : c0;
            }
        }
    }

    public static final void drawStars(double t, double density, int horizon, int seed, PixelCanvas fb, Sky sky) {
        double nightAmount = sky.starFade;
        // Stars are not drawn at all while starFade is below 0.25.
        if (nightAmount < 0.25d) {
            return;
        }
        // Example: a 200 px wide canvas with horizon 60 and density 0.012 gives 144 stars.
        int count = (int) Math.floor(fb.width * horizon * density);
        for (int starIndex = 0; starIndex < count; starIndex++) {
            int sx = (int) Math.floor(gridNoise(starIndex, seed) * ((double) fb.width));
            // Raising the noise to the power 1.6 pushes stars toward the top rows. Each star uses
            // seeds seed to seed + 3 for its x, y, twinkle speed and size.
            int sy = (int) Math.floor(Math.pow(gridNoise(starIndex, seed + 1), 1.6d) * ((double) horizon));
            double twinkle = WaveMath.sinShiftedLinear((gridNoise(starIndex, seed + 2) * 1.8d + 0.6d) * t, starIndex, 0.5d, 0.5d);
            // About one star in ten is big; big stars are always drawn, even when dim.
            boolean big = gridNoise(starIndex, seed + 3) > 0.9d;
            if (!(twinkle * nightAmount < 0.3d) || big) {
                int above = fb.getPixel(sx, sy);
                fb.setPixel(sx, sy, blendColor(Oscillator.remap(twinkle, 0.55d, 0.45d, nightAmount), above, 16777215));
                // A bright big star also lights its four neighbours with a white halo, scaled by
                // night amount.
                if (big && twinkle > 0.6d) {
                    int halo = blendColor(0.35d * nightAmount, fb.getPixel(sx + 1, sy), 16777215);
                    fb.setPixel(sx + 1, sy, halo);
                    fb.setPixel(sx - 1, sy, halo);
                    fb.setPixel(sx, sy + 1, halo);
                    fb.setPixel(sx, sy - 1, halo);
                }
            }
        }
    }

    // Bit 16 of the mask selects the default seed of 7.
    public static void drawStarsDefault(double t, int horizon, int seed, int mask, PixelCanvas fb, Sky sky) {
        drawStars(t, 0.012d, horizon, (mask & 16) != 0 ? 7 : seed, fb, sky);
    }

    /**
     * Returns an Anchor holding x, colour and true for the sun or false for the moon, or null when
     * neither is visible. The sun wins when both are visible, and both travel from 8% to 92% of
     * the width as their progress goes from 0 to 1.
     */
    public static final Anchor drawSunOrMoon(PixelCanvas fb, Sky sky, int horizon, int r) {
        int sx;
        if (sky.sunVisible) {
            double d = (double) fb.width;
            double d2 = (double) fb.width;
            sx = roundToInt(lerp(d * 0.08d, d2 * 0.92d, sky.sunProgress));
            int sy = roundToInt(Arcs.arcY(sky.sunArc, (double) horizon, 0.82d, (double) horizon));
            // Near the horizon sunArc is small, so closeness nears 1 and the glow and disc blend
            // toward their second colours.
            double closeness = 1.0d - sky.sunArc;
            int glowColor = blendColor(closeness * closeness, 16776166, 16756832);
            double d3 = (double) sx;
            double d4 = (double) sy;
            fb.drawSoftCircle(d3, d4, Oscillator.remap(closeness, 2, 2.6d, (double) r), 0.55d, blendColor(closeness, 16773824, 16751194));
            fb.fillCircle(d3, d4, (double) r, glowColor);
            return new Anchor(sx, glowColor, true);
        } else if (!sky.moonVisible) {
            return null;
        } else {
            sx = fb.width;
            double d5 = (double) sx;
            double d6 = (double) sx;
            sx = roundToInt(lerp(d5 * 0.08d, d6 * 0.92d, sky.moonProgress));
            int sy2 = roundToInt(Arcs.arcY(sky.moonArc, (double) horizon, 0.82d, (double) horizon));
            final int moonColor = 15921636;
            fb.drawSoftCircle((double) sx, (double) sy2, ((double) r) * 2.4d, 0.3d, 10466559);
            fb.fillCircle((double) sx, (double) sy2, ((double) r) - 1.0d, 15921636);
            double rr = ((double) r) - 1.4d;
            // Shade a crescent: pixels inside the disc and inside a circle shifted to the right.
            int row = -r;
            if (row <= r) {
                do {
                    int col = -r;
                    if (col <= r) {
                        do {
                            double dx = (((double) col) + 0.5d) - 2.2d;
                            double dy = (((double) row) + 0.5d) + 1.0d;
                            // A pixel is shaded when it lies inside a circle whose centre is
                            // shifted by 2.2 right and 1 up, and also inside radius r - 1 of the
                            // disc centre. It gets a colour mixed from the sky's middle colour,
                            // which cuts the crescent.
                            if (((dx * dx) + (dy * dy) <= rr * rr) && Math.hypot(((double) col) + 0.5d, ((double) row) + 0.5d) <= ((double) (r - 1))) {
                                fb.setPixel(sx + col, sy2 + row, blendColor(0.3d, sky.colorMiddle, 857910));
                            }
                            if (col != r) {
                                col++;
                            } else {
                                break;
                            }
                        } while (true);
                    }
                    if (row != r) {
                        row++;
                    } else {
                        break;
                    }
                } while (true);
            }
            // Two fixed pixels mark the moon's surface.
            fb.setPixel(sx - 2, sy2 + 1, 14276808);
            fb.setPixel(sx - 1, sy2 - 2, 14276808);
            return new Anchor(sx, moonColor, false);
        }
    }

    /**
     * Value noise: the lattice values at floor(x) and floor(x) + 1 are blended with weight
     * smoothstep of the fractional part. Example: x = 2.25 blends cells 2 and 3 by
     * smoothstep(0.25).
     */
    public static final double smoothNoise(int seed, double x) {
        int fx = (int) Math.floor(x);
        return lerp(gridNoise(fx, seed), gridNoise(fx + 1, seed), smoothstep(x - fx));
    }

    public static final double lerp(double a, double b, double t) {
        return AnimationUtil.interpolate(b, a, t, a);
    }

    public static final double smoothstep(double edge0) {
        double t = clamp01(edge0);
        return WaveMath.hermite(2, t, 3, t * t);
    }

    /**
     * The products may overflow int and wrap; the result is still fixed for each (x, y) pair.
     */
    public static final double gridNoise(int x, int y) {
        return hashToUnit((x * 73856093) ^ (y * 19349663));
    }

    // Integer hash mapped to [0, 1).
    public static final double hashToUnit(int value) {
        value = (value ^ 0x9e3779b9) * -2048144789;
        value = (value ^ (value >>> 13)) * -1028477387;
        // Masking to unsigned 32 bits and dividing by 2^32 gives a value in [0, 1).
        return ((value ^ (value >>> 16)) & 0xffffffffL) / 4.294967296E9d;
    }

    // Ordered 4x4 dithering threshold test.
    public static final boolean passesDither(double strength, int x, int y) {
        // The threshold is (m + 0.5) / 16, so strength 0 never passes and strength 1 always does.
        // Example: strength 0.5 passes in the 8 cells with m from 0 to 7.
        return strength > (((double) (((ditherMatrix[(x & 3) | ((y & 3) << 2)] + 0) + 0)) + 0.5d) / ((double) 16));
    }

    /**
     * t is clamped, then each 8-bit channel is interpolated on its own and cut to int by the cast.
     * Any top byte of the inputs is dropped.
     */
    public static final int blendColor(double t, int a, int b) {
        t = clamp01(t);
        return (((int) lerp((double) ((a >> 16) & 255), (double) ((b >> 16) & 255), t)) << 16) | ((((int) lerp((double) ((a >> 8) & 255), (double) ((b >> 8) & 255), t)) << 8) | ((int) lerp((double) (a & 255), (double) (b & 255), t)));
    }

    /**
     * Pulls the three gradient colours partway toward fixed colours, keeping the sun and moon
     * colours and all timing fields.
     */
    public static final Sky tintSky(Sky sky) {
        return new Sky(blendColor(0.55d, sky.colorTop, 1711918), blendColor(0.5d, sky.colorMiddle, 2764864), blendColor(0.45d, sky.colorBottom, 3817552), sky.sunColor, sky.moonColor, sky.starFade, sky.hour, sky.sunProgress, sky.sunArc, sky.sunVisible, sky.moonProgress, sky.moonArc, sky.moonVisible);
    }

    public static final int roundToInt(double d) {
        // Halves round up, toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
        return (int) Math.floor(d + 0.5d);
    }

    public static final Sky skyStateAt(double hour) {
        // Wraps any hour into [0, 24): for example, -1 becomes 23.
        double h = (hour % 24 + 24) % 24;
        int i = 0;
        // Finds the last keyframe at or below h. The cap at 8 keeps i + 1 within the ten
        // keyframes, even for h just under 24.
        while (i < 8 && keyframes[i + 1][0] <= h) {
            i++;
        }
        // Example: h 6.4 lies between 5.8 and 7.0, so i is 2 and t is 0.6 / 1.2 = 0.5.
        double t = (h - keyframes[i][0]) / (keyframes[i + 1][0] - keyframes[i][0]);
        // The sun runs from 06:00 at sunT 0 to 19:00 at sunT 1, and counts as visible for 0.02 of
        // that span, about 0.26 h, beyond each end.
        double sunT = (h - 6.0d) / 13.0d;
        // The moon runs from 19.5 to 6.0 the next day (19.5 + 10.5 = 30, i.e. 6) and counts as
        // visible strictly inside that span.
        double moonT = (h + 24 - 19.5d) % 24 / 10.5d;
        // The starFade product is 1 from 7.0 to 18.2 and 0 before 5.6 or after 19.8; starFade is 1
        // minus its smoothstep. Each arc is sin(pi * progress), so 0 at both ends and 1 half-way.
        return new Sky(blendColor(t, palettes[i][0], palettes[i + 1][0]), blendColor(t, palettes[i][1], palettes[i + 1][1]), blendColor(t, palettes[i][2], palettes[i + 1][2]), blendColor(t, palettes[i][3], palettes[i + 1][3]), blendColor(t, palettes[i][4], palettes[i + 1][4]), 1.0d - smoothstep(clamp01((19.8d - h) / 1.6d) * clamp01((h - 5.6d) / 1.4d)), h, sunT, Math.sin(clamp01(sunT) * 3.141592653589793d), sunT > -0.02d && sunT < 1.02d, moonT, Math.sin(clamp01(moonT) * 3.141592653589793d), moonT > 0.0d && moonT < 1.0d);
    }

    /**
     * Each character is one pixel looked up in pal; characters absent from the map are left
     * transparent.
     */
    public static final void drawPixelRows(PixelCanvas fb, String[] rows, Map pal, int ox, int oy) {
        for (int ry = 0; ry < rows.length; ry++) {
            String row = rows[ry];
            for (int rx = 0; rx < row.length(); rx++) {
                Integer c = (Integer) pal.get(Character.valueOf(row.charAt(rx)));
                if (c != null) {
                    fb.setPixel(ox + rx, oy + ry, c.intValue());
                }
            }
        }
    }

    /**
     * Same lookup as drawPixelRows, but each character fills a px-by-px block.
     */
    public static final void drawScaledRows(PixelCanvas fb, String[] rows, Map pal, int ox, int oy, int px) {
        for (int ry = 0; ry < rows.length; ry++) {
            for (int rx = 0; rx < rows[ry].length(); rx++) {
                Integer c = (Integer) pal.get(Character.valueOf(rows[ry].charAt(rx)));
                if (c != null) {
                    fb.fillRect(ox + (rx * px), oy + (ry * px), px, px, c.intValue());
                }
            }
        }
    }

    // 3x5 glyphs, row by row.
    public static final Object glyphMap = MapsKt.mapOf(new Pair[]{new Pair('0', "111101101101111"), new Pair('1', "010110010010111"), new Pair('2', "111001111100111"), new Pair('3', "111001111001111"), new Pair('4', "101101111001001"), new Pair('5', "111100111001111"), new Pair('6', "111100111101111"), new Pair('7', "111001010010010"), new Pair('8', "111101111101111"), new Pair('9', "111101111001111"), new Pair('A', "111101111101101"), new Pair('B', "110101110101110"), new Pair('C', "111100100100111"), new Pair('D', "110101101101110"), new Pair('E', "111100110100111"), new Pair('F', "111100110100100"), new Pair('G', "111100101101111"), new Pair('H', "101101111101101"), new Pair('I', "111010010010111"), new Pair('J', "001001001101111"), new Pair('K', "101101110101101"), new Pair('L', "100100100100111"), new Pair('M', "101111111101101"), new Pair('N', "110101101101101"), new Pair('O', "111101101101111"), new Pair('P', "111101111100100"), new Pair('Q', "111101101111001"), new Pair('R', "111101110101101"), new Pair('S', "111100111001111"), new Pair('T', "111010010010010"), new Pair('U', "101101101101111"), new Pair('V', "101101101101010"), new Pair('W', "101101111111101"), new Pair('X', "101101010101101"), new Pair('Y', "101101010010010"), new Pair('Z', "111001010100111"), new Pair('-', "000000111000000"), new Pair('.', "000000000000010"), new Pair('$', "111100111001111"), new Pair('%', "101001010100101"), new Pair(':', "000010000010000"), new Pair('/', "001001010100100"), new Pair('+', "000010111010000"), new Pair(' ', "000000000000000"), new Pair('!', "010010010000010")});

    /**
     * Text is uppercased with the ROOT locale so lowercase letters find their glyphs, and
     * characters without a glyph draw as a blank space. Each character takes 4 columns (3 lit plus
     * a gap) scaled by px.
     */
    public static final void drawText(PixelCanvas fb, String str, int x, int y, int color, int px) {
        str = str.toUpperCase(Locale.ROOT);
        for (int ci = 0; ci < str.length(); ci++) {
            String g = (String) ((Map) glyphMap).get(Character.valueOf(str.charAt(ci)));
            if (g == null) {
                g = (String) MapsKt.getValue((Map) glyphMap, (char) 32);
            }
            for (int gi = 0; gi < 15; gi++) {
                if (g.charAt(gi) == '1') {
                    // The column is x + ((gi % 3) + ci * 4) * px. Example: ci 2 and gi 5 give
                    // column 10, so x + 10 * px.
                    fb.fillRect((x + ((((gi % 3) + (ci * 4)) * px))), GridMath.cellOffset(gi, 3, px, y), px, px, color);
                }
            }
            // Dollar sign gets its vertical stroke above and below the S shape.
            if (str.charAt(ci) == '$') {
                // Column ci * 4 + 1 is the middle column of the glyph.
                fb.fillRect((x + (((ci * 4) + 1) * px)), y - px, px, px, color);
                fb.fillRect((x + (((ci * 4) + 1) * px)), y + (5 * px), px, px, color);
            }
        }
    }

    public static void drawTextDefault(PixelCanvas fb, String str, int x, int y, int color) {
        drawText(fb, str, x, y, color, 1);
    }

    /**
     * Width is in unscaled pixels, ignoring px: 4 per character minus the trailing gap, so "AB"
     * gives 7 and an empty string gives -1.
     */
    public static final int textWidth(String str) {
        return (4 * str.length()) - 1;
    }

    /**
     * A NaN input fails both comparisons and is returned unchanged.
     */
    public static final double clamp(double d, double from, double to) {
        double d2;
        if (d < from) {
            d2 = from;
        } else if (d > to) {
            d2 = to;
        } else {
            d2 = d;
        }
        return d2;
    }

    public static double clamp01(double d) {
        return clamp(d, 0.0d, 1.0d);
    }

    public static double norm(double d) {
        return clamp01(d);
    }

    // The helpers below are the same noise, colour, rounding and drawing calls under the names
    // other scene files call them by.

    public static double hash(int x, int y) {
        return gridNoise(x, y);
    }

    public static double hash2(int x, int y) {
        return gridNoise(x, y);
    }

    public static double hashNoise(int x, int y) {
        return gridNoise(x, y);
    }

    public static double hashUnit(int x, int y) {
        return gridNoise(x, y);
    }

    public static double noise(int x, int y) {
        return gridNoise(x, y);
    }

    public static double noise2(int x, int y) {
        return gridNoise(x, y);
    }

    public static double cellNoise(int x, int y) {
        return gridNoise(x, y);
    }

    public static double hash1(int value) {
        return hashToUnit(value);
    }

    public static double hash01(int value) {
        return hashToUnit(value);
    }

    public static double noise(int seed, double x) {
        return smoothNoise(seed, x);
    }

    public static double wave(int seed, double x) {
        return smoothNoise(seed, x);
    }

    public static double harmonic(int seed, double x) {
        return smoothNoise(seed, x);
    }

    /**
     * Three octaves of smoothNoise, each at twice the frequency and half the weight of the one
     * before, divided by the total weight so the result stays in [0, 1).
     */
    public static double fractalNoise(int seed, double x) {
        return (smoothNoise(seed, x) + smoothNoise(seed + 1, x * 2) * 0.5d + smoothNoise(seed + 2, x * 4) * 0.25d) / 1.75d;
    }

    public static int mixColor(double t, int a, int b) {
        return blendColor(t, a, b);
    }

    public static int lerpColor(double t, int a, int b) {
        return blendColor(t, a, b);
    }

    public static int blend(double t, int a, int b) {
        return blendColor(t, a, b);
    }

    public static int mix(double t, int a, int b) {
        return blendColor(t, a, b);
    }

    public static int round(double d) {
        return roundToInt(d);
    }

    public static int roundToPixel(double d) {
        return roundToInt(d);
    }

    public static double smooth(double edge0) {
        return smoothstep(edge0);
    }

    public static double ease(double edge0) {
        return smoothstep(edge0);
    }

    public static boolean dither(double strength, int x, int y) {
        return passesDither(strength, x, y);
    }

    public static Sky skyAt(double hour) {
        return skyStateAt(hour);
    }

    public static void drawSky(PixelCanvas fb, Sky sky, int dither, int dither_levels) {
        drawSkyGradient(fb, sky, dither, dither_levels);
    }

    public static void drawHorizon(PixelCanvas fb, Sky sky, int dither, int dither_levels) {
        drawSkyGradient(fb, sky, dither, dither_levels);
    }

    public static void drawDistantStars(double t, int horizon, int seed, int mask, PixelCanvas fb, Sky sky) {
        drawStarsDefault(t, horizon, seed, mask, fb, sky);
    }

    /** The night band of stars above the village's hills (drawStars). */
    public static void drawCloudBand(double t, double density, int horizon, int seed, PixelCanvas fb, Sky sky) {
        drawStars(t, density, horizon, seed, fb, sky);
    }

    public static void drawLabel(PixelCanvas fb, String str, int x, int y, int color) {
        drawTextDefault(fb, str, x, y, color);
    }

    public static void drawTextSmall(PixelCanvas fb, String str, int x, int y, int color) {
        drawTextDefault(fb, str, x, y, color);
    }

    public static void drawSprite(PixelCanvas fb, String[] rows, Map pal, int ox, int oy, int px) {
        drawScaledRows(fb, rows, pal, ox, oy, px);
    }

    /**
     * A flat ground shadow: the ellipse of half-axes rx and ry around (cx, cy) is darkened toward
     * black by alpha. Pixels whose centre lies inside are blended.
     */
    public static void fillCircle(PixelCanvas fb, double cx, double cy, double rx, double ry, double alpha) {
        for (int y = (int) Math.floor(cy - ry); y <= (int) Math.ceil(cy + ry); y++) {
            for (int x = (int) Math.floor(cx - rx); x <= (int) Math.ceil(cx + rx); x++) {
                // Offsets are divided by the half-axes, so the ellipse test becomes a unit-circle
                // test.
                double dx = (x + 0.5d - cx) / rx;
                double dy = (y + 0.5d - cy) / ry;
                if (dx * dx + dy * dy <= 1.0d) {
                    fb.blendPixel(alpha, x, y, 0);
                }
            }
        }
    }

    /**
     * A soft elliptical glow of half-axes rx and ry around (cx, cy): colour is blended in with
     * strength (1 - d)^2, where d is 0 at the centre and 1 on the rim, so half-way out gets a
     * quarter of the strength.
     */
    public static void drawGlow(double cx, double cy, double rx, double ry, double strength, int color, PixelCanvas fb) {
        for (int y = (int) Math.floor(cy - ry); y <= (int) Math.ceil(cy + ry); y++) {
            for (int x = (int) Math.floor(cx - rx); x <= (int) Math.ceil(cx + rx); x++) {
                double d = Math.hypot((x + 0.5d - cx) / rx, (y + 0.5d - cy) / ry);
                // The test is strict, so pixels on the rim get no colour.
                if (d < 1.0d) {
                    double falloff = 1.0d - d;
                    fb.blendPixel(falloff * falloff * strength, x, y, color);
                }
            }
        }
    }
}
