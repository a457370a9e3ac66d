/*
 * Paints a full frame of a pixel scene into a PixelCanvas from six public counters and the sky
 * state sampled at tiltNorm. render fills the backdrop pixel by pixel, then layers fixed props and
 * the counter-driven indicators in painting order, so later shapes overwrite earlier ones. Most
 * drawing goes through fillRect, fillRegion and plotPixel down to pixelColor, which darkens by the
 * night factor and warms pixels near the light at x 164. A few calls write setPixel directly and
 * skip that tint. The path-building DrawOps methods do nothing here.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.scene.DrawOps;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.Sky;
import app.text.Oscillator;
import app.text2.EntryResolver;
import app.ui.components3.WaveMath;
import app.util.MapUtil;
import app.util.Pair2;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import java.util.Map;

public final class SceneRenderer4 implements DrawOps {
    /**
     * Counters read only by render; each is capped where it is used: level at 10, tokens and
     * progress at 40, lives at 9, and totalSlots raised to at least 1.
     */
    public int totalSlots;
    public int filledSlots;
    public int lives;
    public int progress;
    public int level;
    public int tokens;

    @Override
    public void moveTo(double v, double v1, double v2) {
    }

    @Override
    public void curveTo(double v, double v1, double v2, double v3, double v4) {
    }

    @Override
    public void quadTo(double v, double v1, double v2) {
    }

    @Override
    public void setAlpha(double v) {
    }

    @Override
    public void setWidth(double v) {
    }

    @Override
    public void addArc(double v, double v1, double v2) {
    }

    @Override
    public void addCurve(double v, double v1, double v2) {
    }

    @Override
    public void render(PixelCanvas fb, double dtMs, double tiltNorm, Double temporalDepth) {
        // night runs opposite to daylight and is the n factor that every pixelColor call uses for
        // darkening.
        Sky sky = PixelScene.skyStateAt(tiltNorm);
        double night = 1 - sky.daylight;
        // floorY (80) is the y of the light centre, passed as f to every pixelColor call.
        double floorY = 102 - 22.0;
        int width = fb.getWidth();
        int height = fb.getHeight();
        int stars = level > 10 ? 10 : level;
        // star sets both the light radius in pixelColor (5 * star + 90) and the flame height;
        // level 4 gives star 7 and a radius of 125.
        int star = 3 + stars;

        // Backdrop in three bands (up to y 250, 251..329, 330 and below);
        // every pixel is tinted through pixelColor.
        for (int dy = 0; dy < height; dy++) {
            for (int dx = 0; dx < width; dx++) {
                int backdrop;
                if (dy >= 330) {
                    // Courses of 12 px, each shifted 23 px (half a 46-px brick) from the one
                    // below; mortar lines fall where band % 12 or brick % 46 is zero. Example: dy
                    // 342, dx 23 gives course 1, brick 46, so mortar.
                    int band = dy - 330;
                    int course = band / 12;
                    int brick = course * 23 + dx;
                    backdrop = (band % 12 != 0 && brick % 46 != 0)
                            ? (PixelScene.gridNoise(brick / 46, course) > 0.5 ? 0x6a4c36 : 0x5e4230)
                            : 0x3a2a20;
                } else if (dy > 250) {
                    // Darker seams every 36 px across and on rows 251 and 258.
                    backdrop = (dx % 36 != 0 && dy != 251 && dy != 258) ? 0x3a4a44 : 0x2e3a36;
                } else if (PixelScene.gridNoise(dx >> 1, dy >> 1) > 0.94) {
                    backdrop = 0x4a5a54;
                } else if (((dy / 14) * 9 + dx) % 27 == 0 && (dy % 14) >= 4 && (dy % 14) < 10) {
                    backdrop = 0x5c6e66;
                } else {
                    backdrop = 0x52625c;
                }
                int grad = pixelColor(floorY, star, night, backdrop, dx, dy, 0.9);
                // Direct row-major write into the pixel array, which needs width * height entries.
                fb.getPixels()[dy * width + dx] = grad;
            }
        }

        // Frame with a sky gradient inside it.
        fillRect(fb, floorY, star, night, 11, 39, 40, 44, 0xd8d0c0);
        for (int sy = 42; sy < 80; sy++) {
            for (int sx = 14; sx < 48; sx++) {
                // t runs from 0 at row 42 to about 0.97 at row 79; the first mix saturates once t
                // reaches about 0.71, the second only starts above t of about 0.36.
                double t = (sy - 42) / 38.0;
                int col = PixelScene.blendColor(PixelScene.clamp01(t * 1.4), sky.skyTop, sky.bottom);
                col = PixelScene.blendColor(PixelScene.clamp01(t * 1.4 - 0.5), col, sky.mid);
                if (sky.daylight > 0.4 && PixelScene.gridNoise(sx * 5, sy * 3) > 0.975) {
                    col = 0xf4f4ff;
                }
                // setPixel is used directly, so the sky inside the frame is not darkened by night.
                fb.setPixel(sx, sy, col);
            }
        }
        // Two overlapping discs when daylight is above 0.4, otherwise a disc
        // with a soft halo.
        if (sky.daylight > 0.4) {
            fb.fillCircle(14 + 30.0, 42 + 16.0, 5.0, 0xf4f0e0);
            fb.fillCircle(14 + 32.5, 42 + 14.5, 4.4, PixelScene.blendColor(0.3, sky.skyTop, sky.bottom));
        } else {
            fb.fillCircle(14 + 14.0, 42 + 18.0, 5.5, 0xfff4d0);
            fb.drawSoftCircle(14 + 14.0, 42 + 18.0, 13.0, 0.5, 0xfff0c0);
        }
        // Dark specks along the bottom of the frame.
        for (int hx = 14; hx < 48; hx++) {
            for (int hy = 0; hy < 7; hy++) {
                if (PixelScene.hashToUnit((hx / 3) + hy * 9) > 0.55) {
                    // Each 6-px column group gets its own hashed vertical offset, so the specks
                    // form an uneven skyline.
                    fb.setPixel(hx, 79 - hy - (int) (PixelScene.hashToUnit(hx / 6) * 8), PixelScene.blendColor(0.4, 0x1c2c24, sky.horizon));
                }
            }
        }
        // Cross bars of the frame.
        for (int ly = 42; ly < 80; ly++) {
            plotPixelDefault(floorY, night, star, 31, ly, 0xd8d0c0, fb);
        }
        for (int lx = 14; lx < 48; lx++) {
            plotPixelDefault(floorY, night, star, lx, 61, 0xd8d0c0, fb);
        }
        // Ledge below the frame and a box with wavy green strands above it.
        fillRect(fb, floorY, star, night, 8, 83, 46, 3, 0xe8e0d0);
        fillRect(fb, floorY, star, night, 18, 76, 7, 7, 0xb8623a);
        for (int bx = 0; bx < 7; bx++) {
            int wy = 74 - bx;
            // Strand rows climb from y 74 to 68, one per bx.
            plotPixelDefault(floorY, night, star, WaveMath.scaledIndexOffset(Math.sin(1.1 * bx), 5, 21), wy, 0x4a9a5a, fb);
            plotPixelDefault(floorY, night, star, WaveMath.scaledIndexOffset(Math.sin(bx * 1.7), 4, 22), wy + 1, 0x3a7a48, fb);
        }
        // Framed dark board.
        fillRect(fb, floorY, star, night, 138, 40, 68, 32, 0x8a6a48);
        fillRect(fb, floorY, star, night, 140, 42, 64, 28, 0x1e2a28);
        // Tally marks for the tokens: groups of five, four groups per row,
        // at most 40.
        int tallies = (tokens > 40) ? 40 : tokens;
        for (int i = 0; i < tallies; i++) {
            int group = i / 5;
            int slot = i % 5;
            int gx = 144 + group % 4 * 15;
            int gy = 45 + group / 4 * 13;
            if (slot < 4) {
                for (int py = 0; py < 8; py++) {
                    plotPixel(fb, floorY, star, night, gx + slot * 3, gy + py, 0xe8e8e0, 1.3);
                }
            } else {
                // Diagonal stroke across the four upright marks.
                for (int dia = 0; dia < 11; dia++) {
                    // Integer dia * 7 / 10 lowers y by 7 over 11 steps, from gy + 7 up to gy,
                    // while x runs gx - 1..gx + 9.
                    plotPixel(fb, floorY, star, night, gx - 1 + dia, gy + 7 - dia * 7 / 10, 0xe8e8e0, 1.3);
                }
            }
        }
        if (tokens > 40) {
            // Above 40 tokens an extra pixel at (198, 68) appears beside the tallies.
            for (int over = 0; over < 3; over++) {
                plotPixelDefault(floorY, night, star, 198, 68, 0xe8e8e0, fb);
            }
        }

        // Band across the full width at y 102..108 with a lighter top edge.
        fillRect(fb, floorY, star, night, 0, 102, width, 7, 0x8a5c3a);
        for (int rx = 0; rx < width; rx++) {
            plotPixel(fb, floorY, star, night, rx, 102, 0xb88a5c, 1.1);
        }
        // Lower band with a block every 54 px, each marked by a bright pixel.
        fillRect(fb, floorY, star, night, 0, 109, width, 20, 0x5e3c26);
        // Steps of 54 px from 0 up to width - 1.
        for (int sx : UiUtilsKt.progressionWithStep(UiUtilsKt.rangeUntil(0, width), 54)) {
            fillRect(fb, floorY, star, night, 16 + sx, 114, 22, 9, 0x4a2e1c);
            plotPixel(fb, floorY, star, night, 27 + sx, 118, 0xd9b45a, 1.3);
        }
        // Two vertical posts and the base line for the slot rows.
        fillRect(fb, floorY, star, night, 10, 129, 8, 206, 0x4a2e1c);
        fillRect(fb, floorY, star, night, width - 18, 129, 8, 206, 0x4a2e1c);
        fillRect(fb, floorY, star, night, 52, 101, 104, 2, 0x2e6a48);
        // Slots stacked in rows that shrink by one per level; each slot has
        // two halves, filled in order up to filledSlots.
        {
            int total = totalSlots < 1 ? 1 : totalSlots;
            // Smallest row count whose capacity rows * (rows + 1) covers the total.
            int watershed = 1;
            // Row r holds rows - r slots, so rows rows hold rows * (rows + 1) / 2 slots, that is
            // rows * (rows + 1) halves. Example: total 7 stops at 3 rows, capacity 12.
            while (watershed * (watershed + 1) < total) {
                watershed++;
            }
            int capacity = watershed * (watershed + 1);
            int rows = watershed;
            // Example with 5 rows: marks = clamp(19, 6, 14) = 14, dy = min(about 18, 10) = 10, run
            // 70, left 69.
            int marks = UiUtilsKt.coerceInInt(96 / rows, 6, 14);
            int dy = Math.min(PixelScene.roundToInt(marks * 1.25), 54 / rows);
            int run = rows * marks;
            int left = 104 - run / 2;
            int dealt = 0;
            for (int r = 0; r < rows; r++) {
                int row = rows - r;
                // Rows rise by dy from y 101.
                int y = 101 - r * dy;
                for (int s = 0; s < row; s++) {
                    int x = s * marks + EntryResolver.layoutOffset(r, marks, 2, left);
                    // Halves are dealt bottom row first, left half then right, so filledSlots
                    // counts halves, not whole slots.
                    boolean[] sides = { false, true };
                    for (boolean last : sides) {
                        if (dealt < filledSlots) {
                            dealt++;
                            for (int k = 0; k < dy; k++) {
                                double t = (double) k / dy;
                                // The left half starts from x and the right half from x + marks -
                                // 1, giving mirrored shapes.
                                int px = !last ? WaveMath.scaledIndexOffset(t, (marks / 2) - 1, x) : WaveMath.subtractScaledIndex(t, (marks / 2) - 1, ((x + marks) - 1));
                                // Every fifth pixel row (k % 5 == 2) is a stripe whose colour
                                // alternates with the parity of r + s; otherwise the right half is
                                // a slightly darker mix of the base colour.
                                int hew = (k % 5 == 2) ? (((r + s) % 2 == 0) ? 0xb83a3a : 0x2a2a34) : !last ? 0xf4f0e6 : PixelScene.blendColor(0.18, 0xf4f0e6, 0);
                                plotPixel(fb, floorY, star, night, px, y - k, hew, 1.25);
                                // A second, darker pixel sits beside each one, on the side toward
                                // the middle of the slot.
                                plotPixel(fb, floorY, star, night, px + (!last ? 1 : -1), y - k, PixelScene.blendColor(0.12, hew, 0), 1.25);
                            }
                        }
                    }
                    if (s < row - 1) {
                        // A bridge needs slots s and s + 1 of this row full: all halves of earlier
                        // rows plus 2 * (s + 2) in this one. Example: 3 rows, r 1, s 0 needs 6 + 4
                        // = 10. The top row never gets one.
                        int need = (s + 2) * 2;
                        int earlier = 0;
                        for (int i : UiUtilsKt.rangeUntil(0, r)) {
                            earlier += (rows - i) * 2;
                        }
                        if (dealt >= need + earlier && r < rows - 1) {
                            // Bridge between two neighbouring slots once both are filled.
                            for (int p = x + marks / 2 - 1; p <= x + marks + marks / 2; p++) {
                                // Drawn at y - dy, the base height of the next row up.
                                plotPixel(fb, floorY, star, night, p, y - dy, 0xe0dcd0, 1.2);
                            }
                        }
                    }
                }
            }
            // Bobbing marker to the right of the rows while slots remain.
            if (filledSlots < totalSlots && filledSlots < capacity) {
                // The marker offset comes from Oscillator.sample over dtMs, rounded to whole
                // pixels.
                int bob = PixelScene.roundToInt(Oscillator.sample(dtMs, 2.2, 1.5));
                int gx = left + run + 6;
                fillRegion(fb, floorY, star, night, gx, 72 + bob, 7, 10, 0xf4f0e6, 1.3);
                fillRegion(fb, floorY, star, night, gx + 2, 75 + bob, 3, 4, 0xb83a3a, 1.3);
            }
        }
        // Progress stack: one row per two points (at most 40), topped by a
        // highlighted row.
        {
            int energy = progress > 40 ? 40 : progress;
            // One row per two points, rounded up: energy 5 gives rows at y 100, 99, 98 and the
            // highlight at 97.
            int rows = (energy + 1) / 2;
            for (int r = 0; r < rows; r++) {
                int col = (r % 2 == 0) ? 0xf4f0e6 : 0xd8d4c8;
                fillRegion(fb, floorY, star, night, 22, 100 - r, 16, 1, col, 1.2);
            }
            if (energy > 0) {
                int ly = 100 - rows;
                fillRegion(fb, floorY, star, night, 22, ly, 16, 1, 0xb83a3a, 1.2);
                for (int br = 0; br < 4; br++) {
                    plotPixel(fb, floorY, star, night, 24 + br * 4, ly, 0xf4d0d0, 1.2);
                }
            }
        }
        // Lives: up to nine small bars, three per step.
        {
            int standing = lives > 9 ? 9 : lives;
            for (int i = 0; i < standing; i++) {
                // Each group of three bars moves 3 px right and 1 px up.
                int px = EntryResolver.rowOffset(i, 3, 11, 174) + i / 3 * 3;
                int py = 100 - i / 3;
                fillRegion(fb, floorY, star, night, px, py, 10, 2, 0xe8e4d8, 1.1);
                plotPixel(fb, floorY, star, night, px + 2, py, 0xd08a1e, 1.3);
                plotPixel(fb, floorY, star, night, px + 3, py, 0xd08a1e, 1.3);
            }
        }
        // Candle at x 164: holder, body and wick.
        {
            // x 164 matches the light centre in pixelColor (128 + 36).
            int cursorX = 164;
            fillRect(fb, floorY, star, night, cursorX - 5, 99, 11, 2, 0xb89a4a);
            fillRegion(fb, floorY, star, night, cursorX - 2, 85, 5, 14, 0xf0ead8, 1.3);
            plotPixelDefault(floorY, night, star, cursorX, 84, 0x2a2a2a, fb);
        }
        // Flame rising from the wick, wider in its lower half and swaying
        // above its third row.
        for (int sep = 0; sep < star; sep++) {
            // The lowest three rows stay straight; higher rows sway with dtMs.
            int bend = sep > 2 ? PixelScene.roundToInt(WaveMath.sinShifted(sep * 0.7, dtMs * 8.0, 1.1)) : 0;
            double tone = (double) sep / star;
            // Rows below half the flame height are 3 px wide, higher ones 1 px.
            for (int k = -(sep < star * 0.5 ? 1 : 0); k <= (sep < star * 0.5 ? 1 : 0); k++) {
                // Written untinted with setPixel, shading from one colour to the other with
                // height.
                fb.setPixel(164 + k + bend, 83 - sep, PixelScene.blendColor(PixelScene.clamp01(tone * 1.2), 0xfff4b0, 0xff8a2a));
            }
        }
        // Integer star / 2 puts the halo centre at y 81 - star / 2, for example 78 when star is 7.
        fb.drawSoftCircle(164 + 0.5, 101 - 20.0 - star / 2, star * 0.8 + 7.0, AnimationUtil.pulse(dtMs, 6, 0.06, 0.4), 0xffb85a);

        // Checkered panel with a border.
        for (int py = 344; py < 390; py++) {
            for (int px = 30; px < 186; px++) {
                int hint = 0xd9b45a;
                // A 4-px border surrounds 6-px checks laid out on absolute canvas coordinates.
                if (px >= 34 && px <= 181 && py >= 347 && py <= 386) {
                    int lx = px / 6;
                    int ly = py / 6;
                    hint = ((lx + ly) % 2 == 0) ? 0x8a2e3a : 0x9c3a44;
                }
                plotPixelDefault(floorY, night, star, px, py, hint, fb);
            }
        }
        // Table: top, two legs and a crossbar.
        fillRect(fb, floorY, star, night, 80, 272, 56, 7, 0x8a5c3a);
        fillRect(fb, floorY, star, night, 80, 272, 56, 2, 0xb88a5c);
        fillRect(fb, floorY, star, night, 85, 279, 6, 52, 0x4a2e1c);
        fillRect(fb, floorY, star, night, 80 + 45, 279, 6, 52, 0x4a2e1c);
        fillRect(fb, floorY, star, night, 80 + 11, 306, 34, 3, 0x4a2e1c);
        // Pixel sprite on the checkered panel, hopping by one pixel with time.
        {
            // The sprite shifts down one pixel whenever sin(dtMs * 1.2) is not positive.
            int bob = Math.sin(dtMs * 1.2) > 0 ? 0 : 1;
            String[] glyphs = {
            " c   c       ",
            " ccccc       ",
            " ceceC  ccc  ",
            " ccccccccccc ",
            "  cCccccCccCc",
            "  ccccccccc c"
            };
            Pair2[] entries = new Pair2[3];
            // Both body colours are tinted at one fixed point, so the whole sprite shares a single
            // tint; 'e' bypasses tinting.
            entries[0] = new Pair2('c', pixelColor(floorY, star, night, 0xd8a060, 150, 360, 1.6));
            entries[1] = new Pair2('C', pixelColor(floorY, star, night, 0xb88040, 150, 360, 1.6));
            entries[2] = new Pair2('e', 0x1a1a1a);
            Map<Character, Integer> palette = MapUtil.mapOf(entries);
            PixelScene.drawScaledRows(fb, glyphs, palette, 140, 352 + bob, 3);
        }
    }
    public static void fillRect(app.code.ui.PixelCanvas c, double f, int s, double n, int x, int y, int w, int h, int col) {
        // Same as fillRegion with neutral glow 1.0.
        fillRegion(c, f, s, n, x, y, w, h, col, 1.0);
    }
    public static final void fillRegion(app.code.ui.PixelCanvas c, double f, int s, double n, int x, int y, int w, int h, int col, double glow) {
        // Row-major fill; a width or height of zero or below draws nothing.
        int py = y;
        int y2 = y + h;
        while (py < y2) {
            int px = x;
            int x2 = x + w;
            while (px < x2) {
                plotPixel(c, f, s, n, px, py, col, glow);
                px++;
            }
            py++;
        }
    }
    public static final void plotPixel(app.code.ui.PixelCanvas c, double f, int s, double n, int x, int y, int col, double glow) {
        c.setPixel(x, y, pixelColor(f, s, n, col, x, y, glow));
    }
    public static void plotPixelDefault(double f, double n, int s, int x, int y, int col, app.code.ui.PixelCanvas c) {
        // Parameter order differs from plotPixel (f, n, s first, canvas last), so call sites must
        // keep it.
        plotPixel(c, f, s, n, x, y, col, 1.0);
    }
    // Darkens a colour by the night factor and warms it near the light at (164, f).
    public static final int pixelColor(double f, int s, double n, int col, int x, int y, double glow) {
        // Distance from (164, f), with vertical gaps weighted 1.15. With s 7, sun is glow at the
        // centre (1.15 clamped to 1) and reaches 0 at distance 143.75.
        double dist = Math.hypot(x - 128 - 36.0, (y - f) * 1.15);
        double sun = PixelScene.clamp01(1.15 - dist / (s * 5 + 90.0)) * glow;
        // The colour keeps at least 0.3 + 0.22 * n of its mix weight and more close to the light;
        // a further 0.14 * sun of the warm colour is then mixed in.
        int warm = PixelScene.blendColor(PixelScene.clamp01(sun * 0.6 + (n * 0.22 + 0.3)), 0x08080c, col);
        return PixelScene.blendColor(sun * 0.14, warm, 0xffc878);
    }
}
