/*
 * Draws one animated pixel-art frame into a PixelCanvas from state held in volatile fields:
 * samples, a forecast series, a count, a current and maximum level, a fraction and a reset flag.
 * render paints the sky, a noise-driven skyline, the wall, window light, counter and floor
 * straight onto the canvas. The skyline only shows through the arched window that isMasked cuts
 * out. Finer props go into one reused offscreen PixelGrid, which is cleared, filled and blended
 * onto the canvas at 0.68 two or three times per frame. The level ratio tilts a balance beam whose
 * pan positions come from computeHandTip. Setting resetPending starts a timed sequence measured
 * from anchorTime: a segment drops onto the left pan, then the beam is struck, while the newest
 * line on the dial face grows.
 */
package app.scene2;

import app.arrays.ListUtils;
import app.code.ui.PixelCanvas;
import app.dialog.PixelGrid;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.Sky;
import app.text.Oscillator;
import app.text2.Strings;
import app.util.Pair2;
import app.ui.components3.WaveMath;
import app.ui.screens3.GaugeFunction;

import com.google.mediapipe.tasks.components.containers.a_2;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;

/**
 * Renders a layered pixel-art scene into a {@link PixelCanvas}. Only {@link #render} draws;
 * the other callbacks are ignored.
 */
public final class WatchFaceRenderer implements DrawOps {

    public static final BookPalette Companion = new BookPalette();

    /**
     * Read as a List of Pair2 whose first is a color int and whose second is a numeric size;
     * render casts the elements that way and uses only the first five.
     */
    public volatile Object samples = EmptyList.INSTANCE;
    /**
     * Read as a List of Double; render charts the last twelve, right-aligned on the shelf.
     */
    public volatile Object forecastData = EmptyList.INSTANCE;
    /**
     * Sets both how many sheets sit on the spike (at most 7) and how many lines appear on the dial
     * face (at most 8).
     */
    public volatile int count;
    /**
     * Null means no reference level: the beam rests at ratio 0.5, the left pan shows three fixed
     * stacks and the right-pan weight is not drawn.
     */
    public volatile Double maxLevel;
    public volatile double currentLevel;
    /**
     * Only read through computeBarHeight, which clamps it to 0..1 before use.
     */
    public volatile double fraction = 0.5;
    /**
     * Consumed at the start of the next render, which copies that frame's dt into anchorTime and
     * clears the flag.
     */
    public volatile boolean resetPending;

    /**
     * Starts far in the past so that, for small dt, sinceAnchor (dt + 99 at dt = 0) lies outside
     * the 0..0.35 drop window, the 0.35..1.6 strike window and the dial's 0..1.2 writing window.
     */
    public double anchorTime = -99.0;

    /**
     * Offscreen layer reused for the frame, hand and drop passes; render replaces it whenever the
     * canvas size changes, and each pass clears it first.
     */
    public PixelGrid canvas = new PixelGrid(1, 1);

    /**
     * Bar colors for the forecast chart, picked by k % 6; the last bar ignores them and uses gold.
     */
    public final int[] handColors = {
            0x8A3A34, 0x2E5A7A, 0x6A5A2A, 0x4A3A6A,
            0x2A6A5A, 0x7A4A2A
    };

    /**
     * Stacks n segments upward from row py, two rows apart. Each segment has three rows, light
     * over mid over dark, so each new segment covers the top row of the one below. For example, n
     * = 3 and py = 250 put segment bottoms at rows 250, 248 and 246, with the topmost highlight
     * row at 244.
     */
    public static void drawSegments(PixelGrid grid, int px, int py, int n, Integer beadColor) {
        for (int i = 0; i < n; i++) {
            int y = py - i * 2;
            grid.fillColumns(px + 1, px + 7, y - 2, 0xFFE9A0);
            grid.fillColumns(px, px + 8, y - 1, 0xE8B84A);
            grid.fillColumns(px + 1, px + 7, y, 0xA87A2A);
            grid.setPixel(px + 2, y - 2, 0xFFFFFF);
        }
        // The colored base (a band at py + 1 and a darker one at py + 2) is drawn only when there
        // is at least one segment to sit on it.
        if (beadColor != null && n > 0) {
            grid.fillColumns(px, px + 8, py + 1, beadColor.intValue());
            grid.fillColumns(px + 1, px + 7, py + 2,
                    PixelScene.blendColor(0.35d, beadColor.intValue(), 0));
        }
    }

    /**
     * True inside the window opening: columns 128..194 and rows up to 168, a rectangle from row
     * 104 down plus a semicircle of radius 33 centred at (161, 104) above it. So (161, 71) is
     * inside (distance squared exactly 1089), but (128, 100) is outside (1089 + 16).
     */
    public static boolean isMasked(int x, int y) {
        if (x < 128 || x > 194 || y > 168) {
            return false;
        }
        if (y >= 104) {
            return true;
        }
        double dx = x - 161.0d;
        double dy = y - 104.0d;
        return (dx * dx) + (dy * dy) <= 1089.0d;
    }

    /**
     * Plots a line by stepping along its longer axis, rounding the other coordinate each step. For
     * example, (0, 0) to (4, -4) takes 4 steps and sets (0, 0), (1, -1) … (4, -4).
     */
    public static void drawLine(PixelGrid grid, int x0, int y0, int x1, int y1, int color) {
        int dx = x1 - x0;
        int dy = y1 - y0;
        int steps = Math.max(Math.abs(dx), Math.abs(dy));
        // A zero-length line still gets one step, so it plots its start point instead of nothing.
        if (steps < 1) {
            steps = 1;
        }
        for (int i = 0; i <= steps; i++) {
            grid.setPixel(PixelScene.roundToInt(x0 + (i * dx) / (double) steps),
                    PixelScene.roundToInt(y0 + (i * dy) / (double) steps), color);
        }
    }

    /**
     * Returns the pan centre hanging under one end of the beam. It uses the same 0.24 scaling,
     * 30-pixel arm and pivot (108, 190) as render's sngX/sngY (pendulum true) and dyX/dyY (false)
     * beam ends, so the strings meet the beam.
     */
    public static Pair2 computeHandTip(double angle, boolean pendulum) {
        double amplitude = 0.24d * angle;
        double tx = WaveMath.cosScaled(amplitude, pendulum ? -1 : 1, 30.0d, 108);
        double ty = 190.0d;
        Math.sin(amplitude);
        if (pendulum) {
            ty = a_2.a(amplitude, 30.0d, 190.0d);
        } else {
            ty += -Math.sin(amplitude) * 30.0d;
        }
        // The pan sits 30 rows below the beam end, but never lower than row 248 however far the
        // beam tilts.
        return new Pair2(PixelScene.roundToInt(tx),
                PixelScene.roundToInt(Math.min(ty + 30.0d, 248.0d)));
    }

    @Override
    public void moveTo(double x, double y, double stroke) {
    }

    @Override
    public void setWidth(double alpha) {
    }

    @Override
    public void curveTo(double x, double y, double a, double b, double strokeWidth) {
    }

    @Override
    public void setAlpha(double strokeStyle) {
    }

    @Override
    public void addCurve(double strokeIndex, double clipPath, double endColor) {
    }

    @Override
    public void quadTo(double x, double y, double strokeWidth) {
    }

    @Override
    public void addArc(double r, double alpha, double dashPhase) {
    }

    @Override
    public void render(PixelCanvas fb, double dt, double energy, Double strength) {
        // Taking the anchor from this frame's dt makes sinceAnchor start at 0 in this same frame.
        if (this.resetPending) {
            this.anchorTime = dt;
            this.resetPending = false;
        }
        Sky sky = PixelScene.skyStateAt(energy);
        double day = sky.daylight;
        PixelGrid grid = this.canvas;
        int w = fb.width;
        int h = fb.height;
        // grid only serves this size check; every later pass reads this.canvas, so the new grid is
        // the one drawn into.
        if (grid.width != w || grid.height != h) {
            this.canvas = new PixelGrid(w, h);
        }

        // Color transform built from the night level; it is either invoked on colors directly or
        // set as a layer's colorFn, so most scene colors shift with time of day.
        GaugeFunction gray = new GaugeFunction(15, day);

        PixelScene.drawSkyGradient(fb, sky, 170, 12);
        PixelScene.drawStars(dt, 0.03d, 168, 11, fb, sky);
        PixelScene.drawSunOrMoon(fb, sky, 188, 5);

        double accent = sky.daylight;
        {
            // Skyline blocks of noise-driven width and height, with lit windows at dusk.
            int peak = 0;
            // Blocks start at the window's left edge, column 128, and are cut off at column 194 by
            // fxEnd.
            int bx = 128;
            while (bx <= 194) {
                int wallH = PixelScene.roundToInt(PixelScene.gridNoise(peak, 21) * 8);
                // A block wallH + 7 wide is followed by a step of wallH + 8, which leaves a
                // one-column gap. For example, noise giving wallH = 3 makes a 10-wide block and
                // moves bx on by 11.
                int wallW = wallH + 7;
                int peak3 = WaveMath.scaledIndexOffset(
                        PixelScene.gridNoise(peak, 22), 16, 8);
                int wy = 168 - peak3;
                while (wy < 169) {
                    int fxEnd = Math.min(195, bx + wallW);
                    for (int bx2 = bx; bx2 < fxEnd; bx2++) {
                        // The top three rows of each block take the lighter roof color, and accent
                        // darkens all of it.
                        int horizonCol = PixelScene.blendColor(accent * 0.6d,
                                wy < 171 - peak3 ? 0x5A4A6A : 0x3A3450, 0x0C0A1C);
                        fb.setPixel(bx2, wy, horizonCol);
                    }
                    wy++;
                }
                // Window lights appear only when accent exceeds 0.3. They form a grid every 4
                // columns and 6 rows; the lit or dark choice is reseeded by (int)(dt * 0.2), so it
                // changes once per 5 units of dt.
                if (accent > 0.3d) {
                    for (int pr = 0; pr < peak3 / 6; pr++) {
                        for (int pc = 0; pc < wallW / 4; pc++) {
                            if (PixelScene.gridNoise(peak * 9 + pc, pr + 40) > 0.45d) {
                                fb.setPixel((bx + 1) + (pc * 4),
                                        ((168 + 5) - peak3) + (pr * 6),
                                        PixelScene.gridNoise(peak + pc, (int) (dt * 0.2d) + pr) > 0.1d
                                                ? 0xFFD27A : 0x3A3450);
                            }
                        }
                    }
                }
                wallH += 8;
                bx += wallH;
                peak++;
            }
        }

        // Wall with a diagonal tile pattern, left open where the window is cut.
        int fy = 0;
        // This pass repaints every unmasked pixel in rows 0..245, so only the skyline pixels
        // inside the window survive.
        while (fy < 246) {
            for (int fx = 0; fx < w; fx++) {
                if (!isMasked(fx, fy)) {
                    int fl = (fx + fy) % 16;
                    // Adding 400 keeps fx - fy positive (fy is below 246), because Java's %
                    // returns negatives for negative operands and would miss the matching dots.
                    boolean flat = fl == 0 && ((fx - fy) + 400) % 16 == 0
                            || fl == 8 && ((fx - fy) + 400) % 16 == 8;
                    // From row 206 down the wall becomes a panel: two dark rows, two light trim
                    // rows, then a fill broken by a dark seam every 27 columns.
                    int col = fy >= 206
                            ? ((fx % 27 < 2 || fy < 208) ? 0x3A2618 : (fy < 210 ? 0x6A4A30 : 0x54381F))
                            : (flat ? 0x3D6258 : 0x2F4F48);
                    // The blend factor falls from 1 at row 20 to about 0.83 at row 245, so the
                    // wall darkens lower down.
                    double depth = PixelScene.clamp01((fy - 20) / 240.0d);
                    fb.setPixel(fx, fy, ((Number) gray.invoke(PixelScene.blendColor(
                            1.0d - (depth * 0.18d), 0x000000, col))).intValue());
                }
            }
            fy++;
        }

        // Light falling in through the window by day (day is the sky's night level).
        if (day < 0.6d) {
            // A trapezoid below the window: its left edge slides from 128 to about 82 and its
            // right edge from 194 to about 165 over the 110 rows, so the beam leans left.
            for (int vy = 168; vy < 277; vy++) {
                double vt = (vy - 168) / 110.0d;
                for (int vx = 60; vx < 199; vx++) {
                    if (vx > 128 - 46 * vt && vx < 194 - (30 * vt)) {
                        fb.blendPixel(OverlayUtilsKt.scaledDifference(day, 0.6d, 1, 0.1d),
                                vx, vy, 0xFFF0C0);
                    }
                }
            }
        }

        PixelGrid frame = this.canvas;
        frame.clear();
        frame.colorFn = gray;
        int fy2 = 68;
        while (fy2 < 169) {
            for (int fx2 = 125; fx2 < 198; fx2++) {
                // Marks pixels outside the opening that lie within about three pixels of it,
                // giving a border round the arch. Pixels directly beside the opening to the right
                // or below take the lighter shade.
                if (!isMasked(fx2, fy2)
                        && (isMasked(fx2 + 3, fy2) || isMasked(fx2 - 3, fy2)
                        || isMasked(fx2, fy2 + 3) || isMasked(fx2 + 2, fy2 + 2)
                        || isMasked(fx2 - 2, fy2 + 2))) {
                    frame.setPixel(fx2, fy2,
                            (isMasked(fx2 + 1, fy2) || isMasked(fx2, fy2 + 1))
                                    ? 0xA8794A : 0x7A5432);
                }
            }
            fy2++;
        }
        // The vertical bar starts at row 71, the arch's top (104 - 33).
        int ey = 71;
        while (ey < 169) {
            frame.setPixel(161, ey, 0x7A5432);
            frame.setPixel(162, ey, 0xA8794A);
            ey++;
        }
        // Horizontal bars at the arch base (row 104) and at row 136 span the opening's full width,
        // 128..194.
        int ey2 = 128;
        while (ey2 < 195) {
            frame.setPixel(ey2, 104, 0x7A5432);
            frame.setPixel(ey2, 105, 0xA8794A);
            frame.setPixel(ey2, 136, 0x7A5432);
            ey2++;
        }

        // Sill under the window, then a pot on it with a lighter rim row and six 3x3 leaves placed
        // relative to (183, 168).
        frame.fillRect(122, 169, 79, 3, 0xA8794A);
        frame.fillRect(122, 172, 79, 2, 0x7A5432);
        frame.fillRect(180, 162, 8, 7, 0xC8704A);
        frame.fillColumns(179, 188, 161, 0xE8905A);
        // The leaf shade depends on whether bx3 + by is even; odd negative sums give -1 in Java,
        // so they take the second color.
        for (Pair2 bl : (List<Pair2>) ListUtils.listOf(new Pair2[]{
                new Pair2(0, -9), new Pair2(-3, -11), new Pair2(3, -12),
                new Pair2(-1, -14), new Pair2(2, -16), new Pair2(-4, -15)})) {
            int bx3 = ((Number) bl.first).intValue();
            int by = ((Number) bl.second).intValue();
            frame.fillRect(bx3 + 183, by + 168, 3, 3,
                    (bx3 + by) % 2 == 0 ? 0x4A9A50 : 0x3A7A44);
        }

        // Bar chart of the last twelve forecast values on a shelf.
        List buf = CollectionsKt.takeLast((List) forecastData, 12);
        Double pv = (Double) CollectionUtils.maxOrNull(buf);
        // Using at least 1 means a series with all values below 1, or an empty one, is not
        // stretched to full height.
        double peakVal = UiUtilsKt.maxDouble(pv != null ? pv.doubleValue() : 1.0d, 1.0d);
        frame.fillRect(8, 150, 104, 2, 0xB88450);
        frame.fillRect(8, 152, 104, 2, 0x6A4424);
        // Brackets at both shelf ends, each with a short arm turned inward (+3 on the left, -3 on
        // the right).
        for (Number hnRaw : (List<Number>) ListUtils.listOf(new Integer[]{12, 105})) {
            int hn = hnRaw.intValue();
            frame.fillRect(hn, 154, 3, 7, 0x54381F);
            frame.fillRect(hn + (hn == 12 ? 3 : -3), 154, 3, 3, 0x54381F);
        }

        int xc = 13;
        for (int k = 0; k < 12; k++) {
            // Offsetting by 12 - size right-aligns the data: with five values, k = 0..6 get null
            // and draw as 0, and k = 7..11 show the values.
            Double bv = (Double) CollectionsKt.getOrNull(buf, k - (12 - buf.size()));
            double value = bv != null ? bv : 0.0d;
            boolean flagges = k == 11;
            int wArg = WaveMath.scaledIndexOffset(value / peakVal, 30, 12);
            int wArg2 = flagges ? 8 : 6;
            int color = flagges ? 0xE8C35A : this.handColors[k % this.handColors.length];
            frame.fillRect(xc, 150 - wArg, wArg2, wArg, color);
            for (int yy2 = 150 - wArg; yy2 < 150; yy2++) {
                frame.setPixel(xc, yy2, PixelScene.blendColor(0.22d, color, 0xFFFFFF));
                frame.setPixel((xc + wArg2) - 1, yy2,
                        PixelScene.blendColor(0.30d, color, 0x000000));
            }
            frame.fillColumns(xc + 1, (xc + wArg2) - 2, 153 - wArg,
                    PixelScene.blendColor(0.45d, color, 0xFFFFFF));
            frame.fillColumns(xc + 1, (xc + wArg2) - 2, 146,
                    PixelScene.blendColor(0.45d, color, 0xFFFFFF));
            if (flagges) {
                frame.fillRect(xc + 3, 147 - wArg, 2, 4, 0xD04A3A);
            }
            // Ten-and-one spacing: bars 0..10 are 6 wide with 1-pixel gaps, except a 3-pixel gap
            // before the wider last bar. That puts the last bar at columns 92..99, inside the
            // 8..111 shelf.
            xc += wArg2 + (k == 10 ? 3 : 1);
        }

        // Wall clock: rim, face, hour ticks and two hands.
        for (int yy3 = -13; yy3 < 14; yy3++) {
            for (int xi2 = -13; xi2 < 14; xi2++) {
                int distSq = (xi2 * xi2) + (yy3 * yy3);
                if (distSq <= 169) {
                    int rim;
                    // Radius 11..13 forms the outer rim, lit on the upper-left half (xi2 + yy3 <
                    // 0) and shaded on the lower-right; radius 10..11 is a paler ring; the rest is
                    // the face.
                    if (distSq > 121) {
                        rim = xi2 + yy3 < 0 ? 0xA8794A : 0x7A5432;
                    } else if (distSq > 100) {
                        rim = 0xD8CCB0;
                    } else {
                        rim = 0xF4EEDC;
                    }
                    frame.setPixel(60 + xi2, 90 + yy3, rim);
                }
            }
        }
        // Twelve tick dots at radius 9, one every 30 degrees, measured clockwise from twelve
        // o'clock.
        for (int hi = 0; hi < 12; hi++) {
            double hFrac = (hi * 3.141592653589793d) / 6.0d;
            frame.setPixel(PixelScene.roundToInt(60 + (Math.sin(hFrac) * 9.0d)),
                    PixelScene.roundToInt(90 - (Math.cos(hFrac) * 9.0d)), 0x4A4458);
        }
        // energy is read as hours: at 3.25 the hour hand points 97.5 degrees past twelve, and the
        // minute hand (fraction 0.25) reaches (68, 90), straight right.
        double hAngle = ((energy % 12.0d) / 12.0d) * 2.0d * 3.141592653589793d;
        double mAngle = (energy % 1.0d) * 2.0d * 3.141592653589793d;
        drawLine(frame, 60, 90, PixelScene.roundToInt(60 + (Math.sin(hAngle) * 5.0d)),
                PixelScene.roundToInt(90 - (Math.cos(hAngle) * 5.0d)), 0x2A2A3A);
        drawLine(frame, 60, 90, PixelScene.roundToInt(60 + (Math.sin(mAngle) * 8.0d)),
                PixelScene.roundToInt(90 - (Math.cos(mAngle) * 8.0d)), 0x2A2A3A);
        frame.setPixel(60, 90, 0xD04A3A);

        PixelGrid.blendInto(frame, fb, 0.68d);

        // Counter top, its front edge, and the tiled floor below.
        int fy3 = 246;
        // Rows 246..283 are the counter top (first row highlighted), 284..286 its front edge, and
        // from 287 down, floor tiles of 72 by 64 pixels.
        while (fy3 < h) {
            int fx3 = 0;
            while (fx3 < w) {
                // Specks come from noise sampled per 9-column, 2-row block, so they appear as
                // small patches rather than single pixels.
                boolean speck = PixelScene.gridNoise(fx3 / 9, (fy3 / 2) + 7) > 0.78d;
                int colr;
                if (fy3 < 284) {
                    colr = fy3 == 246 ? 0xD8A468 : (speck ? 0xA87440 : 0xB88450);
                } else if (fy3 < 287) {
                    colr = 0x6A4424;
                } else {
                    int tx = fx3 % 72;
                    int ty = (fy3 - 287) % 64;
                    // Each tile has a 5-pixel border, a light bevel on its first inner row and
                    // column, a dark bevel on its last, and a small gold emblem near its middle.
                    boolean border = !(tx >= 5 && tx <= 66 && ty >= 5 && ty <= 58);
                    colr = (28 <= ty && ty < 32 && 28 <= tx && tx < 44)
                            || (26 <= ty && ty < 34 && (28 <= tx && tx < 30 || 42 <= tx && tx < 44))
                            ? (ty <= 28 ? 0xFFE08A : 0xD8A848)
                            : border ? 0x5A3A20
                            : (tx == 5 || ty == 5) ? 0x9A7040
                            : (tx == 66 || ty == 58) ? 0x4A2E18
                            : speck ? 0x7A5230 : 0x86603A;
                }
                // plotAndStep draws the pixel, and its return value becomes the next column; it is
                // the loop's only advance.
                fx3 = WaveMath.plotAndStep((Number) gray.invoke(colr), fb, fx3, fy3, fx3, 1);
            }
            fy3++;
        }

        Double maxLvl = this.maxLevel;
        // Ratio of current to maximum level; with no positive maximum the beam gets the neutral
        // 0.5.
        double angle = maxLvl != null && maxLvl.doubleValue() > 0.0d
                ? this.currentLevel / maxLvl.doubleValue() : 0.5d;
        boolean full = maxLvl != null && this.currentLevel > maxLvl.doubleValue();
        double sinceAnchor = dt - this.anchorTime;
        // After the drop ends at 0.35, an oscillation runs for 1.25 time units and is added to the
        // beam's tilt target.
        double strike = (0.35d <= sinceAnchor && sinceAnchor <= 1.6d)
                ? OverlayUtilsKt.scaledDifference(sinceAnchor - 0.35d, 1.25d, 1,
                Oscillator.oscillate(sinceAnchor - 0.35d, 9, 0.25d))
                : 0.0d;
        // The tilt target maps ratio 0..1 to -1..1 with clamping. For example, current 3 and
        // maximum 4 give ratio 0.75, so 0.5 is passed on together with any strike.
        double amplitude = a_2.b(dt, 0.7d, 0.012d,
                strike + PixelScene.clamp((angle - 0.5d) * 2.0d, -1.0d, 1.0d));
        PixelGrid hand = this.canvas;
        hand.clear();
        hand.colorFn = gray;

        // Stacks for the first five samples, scaled to the largest one.
        List sample = CollectionsKt.take((Iterable) this.samples, 5);
        if (!sample.isEmpty()) {
            Iterator samplesIter = sample.iterator();
            if (!samplesIter.hasNext()) {
                throw new NoSuchElementException();
            }
            // The largest size among the first five samples sets the scale.
            double pk = ((Number) ((Pair2) samplesIter.next()).second).doubleValue();
            while (samplesIter.hasNext()) {
                pk = Math.max(pk, ((Number) ((Pair2) samplesIter.next()).second).doubleValue());
            }
            // A floor of 0.01 keeps the division below finite when every size is zero or negative.
            double norm = UiUtilsKt.maxDouble(pk, 0.01d);
            int index = 0;
            for (Object p : sample) {
                int ix = index + 1;
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                Pair2 pair = (Pair2) p;
                int color2 = ((Number) pair.first).intValue();
                double size = ((Number) pair.second).doubleValue();
                // The largest sample gets 18 segments and every sample at least one; sizes 2 and 1
                // give 18 and 9.
                int beadCount = Math.max(1, PixelScene.roundToInt(size / norm * 18.0d));
                // Samples 0..2 stand on row 255 and samples 3..4 on row 268, with the second group
                // shifted 6 columns right.
                int cx2 = Strings.cellOffset(index, 3, 13, 8) + (index >= 3 ? 6 : 0);
                drawSegments(hand, cx2, (index >= 3 ? 22 : 9) + 246, beadCount, Integer.valueOf(color2));
                index = ix;
            }
        }

        // Balance beam and stand.
        double simAngle = 0.24d * amplitude;
        int sngX = PixelScene.roundToInt(108.0d - (Math.cos(simAngle) * 30.0d));
        int sngY = PixelScene.roundToInt(a_2.a(simAngle, 30.0d, 190.0d));
        int dyX = PixelScene.roundToInt(WaveMath.cosLinear(simAngle, 30.0d, 108.0d));
        int dyY = PixelScene.roundToInt(190.0d - (Math.sin(simAngle) * 30.0d));
        hand.fillRect(96, 249, 25, 3, 0x8A6426);
        hand.fillRect(99, 246, 19, 3, 0xD8A848);
        hand.fillColumns(100, 116, 246, 0xFFE08A);
        hand.fillRect(107, 190, 3, 56, 0xD8A848);
        int hx = 190;
        while (hx < 246) {
            hand.setPixel(107, hx, 0xFFE08A);
            hx++;
        }
        hand.fillRect(105, 208, 7, 2, 0x8A6426);
        hand.fillRect(106, 184, 5, 6, 0xD8A848);
        hand.fillRect(107, 181, 3, 3, 0xFFE08A);
        // The beam is drawn twice, one row apart, for a two-tone bar; the cap drawn next covers
        // the pivot.
        drawLine(hand, sngX, sngY, dyX, dyY, 0xD8A848);
        drawLine(hand, sngX, sngY - 1, dyX, dyY - 1, 0xFFE08A);
        hand.fillRect(106, 188, 5, 4, 0x8A6426);

        // Two pans: the left holds segments for the current level, the right a weight.
        for (Boolean bo : (List<Boolean>) ListUtils.listOf(new Boolean[]{true, false})) {
            boolean brk = bo;
            Pair2 tGfx = computeHandTip(amplitude, brk);
            int tipX = ((Number) tGfx.first).intValue();
            int tipY = ((Number) tGfx.second).intValue();

            int ggX = brk ? sngX : dyX;
            int ggY = brk ? sngY : dyY;
            int tipGreen = tipY - 2;
            // Three strings run from the beam end to the pan's corners and to its centre.
            drawLine(hand, ggX, ggY, tipX - 11, tipGreen, 0x9A8A6A);
            drawLine(hand, ggX, ggY, tipX + 11, tipGreen, 0x9A8A6A);
            int tipLen = tipY - 3;
            drawLine(hand, ggX, ggY, tipX, tipLen, 0x7A6A4A);
            if (brk) {
                // The ratio, clamped to 0..1.3, becomes up to 12 segments (1.3 * 9 rounds to 12),
                // spread over at most four stacks 3 columns apart.
                int count = this.maxLevel == null ? 3
                        : PixelScene.roundToInt((PixelScene.clamp(angle, 0.0d, 1.3d)) * 9);
                int n = Math.min(count, 4);
                int rk = 0;
                while (rk < n) {
                    int part = tipX - 9 + (rk * 3);
                    // Stack heights share count out, left stacks first: count = 6 gives heights 3,
                    // 3, 2, 2; count = 0 draws no stacks.
                    drawSegments(hand, part, tipGreen, ((count + 3 - rk) / 4) + 1,
                            null);
                    rk++;
                }
            } else {
                // The weight on the right pan is drawn only when a maximum level exists.
                if (this.maxLevel != null) {
                    int hbx = tipX - 5;
                    int hby = tipY - 9;
                    hand.fillRect(hbx, hby, 11, 7, 0xD8A848);
                    hand.fillColumns(hbx, tipX + 5, hby, 0xFFE08A);
                    int yy4 = hby;
                    while (yy4 <= tipLen) {
                        hand.setPixel(tipX + 5, yy4, 0x8A6426);
                        yy4++;
                    }
                    hand.fillRect(tipX - 2, tipY - 12, 5, 3, 0x8A6426);
                    hand.fillRect(tipX - 1, tipY - 14, 3, 2, 0xD8A848);
                }
            }
            int yy5 = 0;
            while (yy5 < 4) {
                // The dish is drawn after the contents, four rows narrowing from half-width 12 to
                // 6, so it covers the bottom rows of the stacks.
                int wing = 12 - (yy5 * 2);
                hand.fillColumns(tipX - wing, tipX + wing, tipGreen + yy5,
                        yy5 == 0 ? 0xFFE08A : (yy5 < 3 ? 0xD8A848 : 0x8A6426));
                yy5++;
            }
        }
        // When the current level exceeds the maximum, a red marker sits on the left beam end.
        if (full) {
            hand.fillRect(sngX - 1, sngY - 4, 3, 3, 0xE0483A);
        }

        // Spike with a base; sheets pile up 3 rows apart, each nudged sideways by an oscillation
        // of its index.
        hand.fillRect(170, 254, 13, 3, 0x6A4424);
        hand.fillColumns(170, 182, 254, 0x9A6A3A);
        for (int gi = 1; gi < 27; gi++) {
            hand.setPixel(176, 254 - gi, gi > 23 ? 0xE8E8F0 : 0x9AA0AA);
        }
        int bars = Math.min(this.count, 7);
        for (int bi = 0; bi < bars; bi++) {
            int by2 = 249 - (bi * 3);
            int dx2 = PixelScene.roundToInt(Oscillator.oscillate(bi, 2.1d, 2));
            hand.fillRect(169 + dx2, by2, 15, 3, bi % 2 == 0 ? 0xF4EEDC : 0xE6DCC4);
            hand.fillColumns(171 + dx2, 179 + dx2, by2 + 1, 0x8A8478);
        }

        // Column height from computeBarHeight; it stands on the holder at row 248, and its two
        // dark wick pixels sit just above its top.
        int wIf = computeBarHeight();
        hand.fillRect(143, 250, 15, 2, 0x8A6426);
        hand.fillRect(145, 248, 11, 2, 0xD8A848);
        hand.fillColumns(145, 155, 248, 0xFFE08A);
        int jB = 248 - wIf;
        hand.fillRect(147, jB, 7, wIf, 0xF4EAD8);
        for (int se = jB; se < 248; se++) {
            hand.setPixel(147, se, 0xFFFFFF);
            hand.setPixel(153, se, 0xC8B89A);
        }
        hand.fillRect(146, 245, 2, 3, 0xF4EAD8);
        hand.fillRect(153, 242, 2, 6, 0xE8DCC4);
        hand.setPixel(150, 247 - wIf, 0x2A1C16);
        hand.setPixel(150, 246 - wIf, 0x2A1C16);

        // Draws onto the hand layer, so it is blended in together with the props above.
        drawDialFace(hand, dt, sinceAnchor);

        // Dome rows from 276 upward: half-width sqrt(1 - t^2) * 13, with height 11 plus a rounded
        // oscillation of dt.
        int steam = PixelScene.roundToInt(Oscillator.oscillate(dt, 1.3d, 0.9d));
        int rows = steam + 11;
        for (int gs = 0; gs < rows; gs++) {
            double gt = gs / (steam + 11.0d);
            int gw = PixelScene.roundToInt(Math.sqrt(1.0d - (gt * gt)) * 13.0d);
            hand.fillColumns(196 - gw, 194 + gw, 276 - gs,
                    gs > 8 ? 0xFFC88A : ((196 + gs) % 5 == 0 ? 0xB8703A : 0xE8A05A));
        }
        hand.fillRect(181, 269, 9, 7, 0xE8A05A);
        hand.fillColumns(181, 189, 269, 0xFFC88A);
        hand.setPixel(181, 268, 0xE8A05A);
        hand.setPixel(182, 267, 0xE8A05A);
        hand.setPixel(182, 268, 0xFFB0A0);
        hand.setPixel(187, 268, 0xE8A05A);
        hand.setPixel(188, 267, 0xE8A05A);
        hand.fillColumns(183, 184, 272, 0x3A2418);
        hand.fillColumns(186, 187, 272, 0x3A2418);
        hand.fillColumns(184, 205, 276, 0xB8703A);
        hand.fillColumns(180, 184, 275, 0xB8703A);

        // Overflow effect: six single segments scattered on the counter by fixed noise, so they
        // stay in place from frame to frame.
        if (full) {
            for (int wn = 0; wn < 6; wn++) {
                int ox = WaveMath.scaledIndexOffset(PixelScene.gridNoise(wn, 3), 4,
                        44 + (wn * 9));
                int oy = WaveMath.scaledIndexOffset(PixelScene.gridNoise(wn, 5), 14, 260);
                drawSegments(hand, ox, oy, 1, null);
            }
        }
        PixelGrid.blendInto(hand, fb, 0.68d);

        // A single segment dropping onto the left pan right after the anchor time.
        if (0.0d <= sinceAnchor && sinceAnchor <= 0.35d) {
            // The falling segment lines up with the left pan's current centre.
            Pair2 simpullerPair = computeHandTip(amplitude, true);
            int bollX = ((Number) simpullerPair.first).intValue();
            double baseBol = ((Number) simpullerPair.second).intValue();
            // Quadratic ease: at sinceAnchor 0.175 the factor is 0.25, so the segment is 54 rows
            // above the pan, falling from 70 to 6 above it.
            double bop = PixelScene.lerp(baseBol - 70.0d, baseBol - 6.0d,
                    (sinceAnchor / 0.35d) * (sinceAnchor / 0.35d));
            PixelGrid bolt = this.canvas;
            bolt.clear();
            bolt.colorFn = gray;
            drawSegments(bolt, bollX - 4, PixelScene.roundToInt(bop), 1,
                    null);
            // Blended after the hand layer so the falling segment is drawn over the scale, then a
            // soft glow is added straight onto the canvas.
            PixelGrid.blendInto(bolt, fb, 0.68d);
            fb.drawSoftCircle(bollX + 0.5d, bop, 7.0d, 0.5d, 0xFFE08A);
        }

        // Flickering flame with its glow.
        wIf = computeBarHeight();
        // computeBarHeight is read again so the flame follows the column's top.
        int rimY = 244 - wIf;
        double rim = a_2.b(dt, 23,
                0.4d, Oscillator.oscillate(dt, 9, 0.6d));
        int flameX = WaveMath.scaledIndexOffset(rim, 0.6d, 150);
        // The glow widens and strengthens with the night level: at full night its radius grows by
        // 18 and its strength reaches 0.68.
        fb.drawSoftCircle(150.5d, rimY - 2.0d, 26.0d + (rim * 2.0d) + (18.0d * day),
                0.28d + (day * 0.4d), 0xFFB050);
        int rj = 0;
        while (rj < 7) {
            // Seven flame rows: rows 0, 1, 5 and 6 are one pixel wide, rows 2..4 three wide,
            // shading from pale at the base to orange at the tip.
            int xHalf = rj < 2 || rj >= 5 ? 1 : 2;
            int x4 = -xHalf + 1;
            int we = xHalf - 1;
            if (x4 <= we) {
                while (true) {
                    fb.setPixel(flameX + x4, rimY - rj,
                            rj < 3 ? 0xFFF6C8 : (rj < 5 ? 0xFFC850 : 0xFF8A3A));
                    if (x4 == we) {
                        break;
                    }
                    x4++;
                }
            }
            rj++;
        }
        // The extra pixel at rimY - 7 tips the flame.
        fb.setPixel(flameX, 237 - wIf, 0xFF8A3A);

        // Vignette around the flame at night.
        if (day > 0.2d) {
            for (int vy2 = 0; vy2 < h; vy2++) {
                for (int vx2 = 0; vx2 < w; vx2++) {
                    if (!isMasked(vx2, vy2)) {
                        // Zero within 57 pixels (0.3 * 190) of (150, 216), rising to full strength
                        // at 247 pixels; vertical distance counts 1.1 times, and the whole effect
                        // scales with the night level.
                        double bld = PixelScene.clamp01(Math.hypot(vx2 - 150, (vy2 - 216) * 1.1d) / 190.0d - 0.3d) * 0.4d;
                        fb.blendPixel(bld * day, vx2, vy2, 0x06040E);
                    }
                }
            }
        }
    }

    /**
     * Maps fraction, clamped to 0..1, through 1 - fraction, so values outside the range give the
     * same height as 0 or 1.
     */
    public int computeBarHeight() {
        return WaveMath.scaledIndexOffset(1.0d - PixelScene.clamp01(this.fraction), 24, 6);
    }

    /**
     * The strike parameter receives render's sinceAnchor; while it lies in 0..1.2, the newest line
     * grows and the marker follows it, otherwise the marker rests at column 128.
     */
    public void drawDialFace(PixelGrid grid, double dt, double strike) {
        grid.fillRect(61, 263, 56, 15, 0x6A2A24);
        grid.fillRect(63, 264, 25, 12, 0xF4EEDC);
        grid.fillRect(90, 264, 25, 12, 0xECE4D0);
        for (int yy = 264; yy < 276; yy++) {
            grid.setPixel(88, yy, 0xB8AC94);
            grid.setPixel(89, yy, 0xB8AC94);
        }
        // Up to eight lines, in two columns of four rows, on the two panels either side of the
        // divider at columns 88..89.
        int n = Math.min(this.count, 8);
        for (int i = 0; i < n; i++) {
            int col = i / 4;
            int row = i % 4;
            int segs = i == n - 1 && 0.0d <= strike && strike <= 1.2d
                    ? PixelScene.roundToInt(PixelScene.clamp01(strike / 1.2d) * 19)
                    : 19 - ((i * 5) % 7);
            int cx3 = col * 27 + 65;
            grid.fillColumns(cx3, cx3 + segs, (row * 3) + 266, 0x4A4458);
        }
        grid.fillRect(74, 275, 2, 4, 0xD04A3A);

        boolean spr = 0.0d <= strike && strike <= 1.2d;
        int bfx = spr
                ? PixelScene.roundToInt(Math.sin(30 * dt))
                + (PixelScene.roundToInt(PixelScene.clamp01(strike / 1.2d) * 19) + 68)
                : 128;
        int bfy = spr ? 267 : 268;
        // The dark block is drawn only at rest, under the marker parked at column 128.
        if (!spr) {
            grid.fillRect(bfx - 4, bfy, 9, 8, 0x2A2A3A);
            grid.fillColumns(bfx - 4, bfx + 4, bfy, 0x4A4A62);
        }
        // A 16-row marker slanting right as it rises, one pixel wide at the bottom, three in the
        // middle and two near the top.
        for (int wi = 0; wi < 16; wi++) {
            int w = wi < 4 ? 0 : (wi < 12 ? 2 : 1);
            int wyy = wi;
            for (int wxx = 0; wxx <= w; wxx++) {
                grid.setPixel((wxx + bfx) + (wi / 2), bfy - wyy,
                        wxx == 0 ? 0xFFFFFF : 0xDCE6F0);
            }
        }
    }
}
