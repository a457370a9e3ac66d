/*
 * Paints one animated frame of a pixel scene per render call and keeps the state that links frames
 * together. The input callbacks only record times: moveTo sorts taps into single, double and
 * triple bursts, and quadTo stores a value that render compares against its clock. render turns
 * these times and the frame step into a fill level, flare events and a smoothed tilt, then paints
 * back to front: backdrop, stars, ground, crests, the large figure, beam, deck and small figures.
 * drawLandscape builds its region, tone and glow maps once and caches them in fields. It must run
 * before the beam is drawn, because it writes the anchor point and direction the beam starts from.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import app.anim.Lerp;
import app.motion.Easing;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Animated scene painter: sky and ground bands, stars, crests, a large figure with glowing fringes,
 * a beam effect and a few small figures. Taps and readings passed in through the draw calls trigger the events.
 */
public final class SkyPainter implements DrawOps {

    private static final Constants Companion = new Constants();

    /** Outline of the outer map region (region 1), as x, y pairs. */
    public static final double[] hillOutline = {
            -30.0, 8.0, -36.0, -3.0, -35.0, -14.0, -29.0, -26.0, -32.0, -40.0, -30.0, -54.0, -34.0, -68.0, -33.0, -84.0,
            -29.0, -98.0, -32.0, -110.0, -29.0, -122.0, -25.0, -132.0, -24.0, -142.0, -20.0, -150.0, -8.0, -156.0, 4.0,
            -150.0, 15.0, -137.0, 25.0, -118.0, 32.0, -97.0, 36.0, -76.0, 41.0, -58.0, 49.0, -44.0, 63.0, -33.0, 81.0,
            -23.0, 99.0, -14.0, 115.0, -7.0, 130.0, -1.0, 132.0, 8.0,
    };

    /** Outline of the inner map region (region 2), as x, y pairs. */
    public static final double[] doorOutline = {
            -27.0, -50.0, -12.0, -60.0, 8.0, -55.0, 21.0, -40.0, 22.0, -20.0, 14.0, -4.0, 10.0, 8.0, -28.0, 8.0, -34.0,
            -6.0, -31.0, -22.0, -27.0, -34.0};

    /** Outline of the flapping shape, as x, y pairs. */
    public static final double[] wingOutline = {
            -12.0, -110.0, -22.0, -113.0, -31.0, -103.0, -37.0, -90.0, -45.0, -87.0, -50.0, -82.0, -47.0, -77.0, -39.0,
            -77.0, -30.0, -80.0, -22.0, -88.0, -14.0, -98.0};

    /** Outline filled on the tilted body, as x, y pairs. */
    public static final double[] leafOutline = {
            8.0, 4.0, 10.0, -8.0, 4.0, -17.0, -7.0, -21.0, -18.0, -19.0, -25.0, -13.0, -36.0, -11.0, -42.0, -8.0, -44.0,
            -3.0, -41.0, 1.0, -24.0, 2.5, -10.0, 4.0, -2.0, 9.0, 6.0, 9.0,
    };

    /** The wedge that swings about (-5, 5) on the tilted body. */
    public static final double[] tailOutline = {-5.0, 2.5, -24.0, 2.5, -39.0, 1.5, -41.0, 5.0, -36.0, 9.0, -22.0, 11.5, -8.0, 12.0, 1.0, 9.0};

    /** Polyline along which the fringe shapes are placed, as x, y pairs. */
    public static final double[] ridgeOutline = {
            -12.0, -153.0, 2.0, -149.0, 13.0, -137.0, 23.0, -119.0, 30.0, -98.0, 34.0, -77.0, 39.0, -59.0, 47.0, -45.0,
            61.0, -34.0, 79.0, -24.0, 97.0, -15.0, 113.0, -8.0,
    };

    /** Fringe size per ridge segment. */
    public static final double[] waveHeights = {6.0, 10.0, 15.0, 19.0, 20.0, 18.0, 15.0, 13.0, 11.0, 9.0, 6.0};

    /** Fringe shape, as offset pairs scaled by the segment's size. */
    public static final double[] fringeOffsets = {
            -0.42, -0.2, -0.52, 0.3, -0.24, 0.4, -0.36, 0.8, -0.06, 0.86, 0.02, 1.34, 0.2, 0.88, 0.46, 0.66,
            0.3, 0.38, 0.5, 0.2, 0.42, -0.2,
    };

    public final PixelCanvas canvas = new PixelCanvas(); // backdrop canvas

    /**
     * NaN until the first render; render treats NaN or a clock that moved backwards as a restart
     * and resets the event timers.
     */
    public double lastTime = Double.NaN;
    /**
     * quadTo stores its x argument here, and render counts a reading as held while time minus this
     * value is below 0.25; -99 keeps it stale at start.
     */
    public double lastReading = -99.0;      // time of the last reading
    /**
     * A flare runs while time minus this lies in [0, 2.8], and moveTo ignores taps for 3.5 s after
     * it; -99 means no event yet.
     */
    public double lastEventTime = -99.0;    // start of the current flare event
    public double doubleTapTime = -99.0;    // time of the last double tap
    /**
     * Replaced on the first render by 40 s after its clock, by a triple tap with the tap time, and
     * after each flare by 70 s plus 60 × a grid-noise value later.
     */
    public double nextWindowTime = 60.0;    // when the next window opens
    public double lastPressTime = -99.0; // tap detection
    /**
     * Reset to 0 after a triple, so the next tap starts a new burst at 1 whether or not it comes
     * quickly.
     */
    public int tapCount;                  // taps in the current burst
    public double singleTapTime = -99.0;    // time of the last single tap

    /**
     * Rewritten by every drawLandscape call as (-cos tilt, -sin tilt); the initial (0, -1) applies
     * only before the first frame.
     */
    public double dirX;
    public double dirY = -1.0;        // beam direction (unit vector)

    /**
     * Reaching 1.0 starts a flare; the level then holds and drains at 2.5 per second once the
     * flare is 2.2 s old.
     */
    public double fillLevel;              // 0..1, rises while readings arrive or the window is open
    /**
     * Passed to drawLandscape as the tilt angle in radians, so the flare target of 1.22 turns the
     * body by about 70 degrees.
     */
    public double smoothedLevel;          // eased towards the target level

    /**
     * Null until drawLandscape first runs; then 190 × 178 cells, row-major, each 0 (empty), 1
     * (inside hillOutline only) or 2 (inside doorOutline).
     */
    public byte[] mask;                   // map regions, built on first use
    /**
     * Built together with mask, so empty until the first drawLandscape call; entries 0..5 index
     * the six-colour paint array.
     */
    public byte[] shadeMap = new byte[0]; // tone index per map cell
    /**
     * Nonzero only on cells whose down-right walk leaves into empty space; values 0..10, and only
     * those above 4 are tinted.
     */
    public byte[] glowMap = new byte[0];  // edge glow per map cell

    /** Draws a small striped badge with a stem and a base bar. */
    public static final void drawBadge(PixelCanvas sc, ShadeRef shade, int x, int y, int color) {
        // Rows widen downward: half-width floor(1.3 × row + 3) goes from 3 (7 px) on row 0 to 9
        // (19 px) on row 5.
        for (int row = 0; row < 6; row++) {
            final int half = (int) (row * 1.3 + 3);
            for (int dx = -half; dx <= half; dx++) {
                // dx + 20 keeps the dividend positive for dx from -9 to 9, so integer division
                // yields even 3-px stripes across the centre, alternating with the given colour.
                sc.setPixel(x + dx, y - 14 + row,
                        ((Number) shade.invoke((dx + 20) / 3 % 2 == 0 ? color : 16184038, 0.5)).intValue());
            }
        }
        // The stem is one pixel wide and nine rows tall, ending just above the base bar at y + 1.
        sc.fillRect(x, y - 8, 1, 9, ((Number) shade.invoke(8018490, 0.8)).intValue());
        final int left = x - 6;
        final int top = y + 1;
        // The base bar's fill depends on whether color equals 14178378; a one-row band in another
        // colour is then drawn over its top.
        sc.fillRect(left, top, 12, 3, ((Number) shade.invoke(color == 14178378 ? 4886196 : 15239848, 0.6)).intValue());
        sc.fillRect(left, top, 12, 1, ((Number) shade.invoke(16184038, 0.6)).intValue());
    }

    public static void drawCrest(
            PixelCanvas sc,
            final Function2 shade,
            final double cx,
            final double baseY,
            final int foam,
            final double time,
            final double storm
    ) {
        // Rounded once so every rectangle shares one anchor; storm is render's warmth (1 in a
        // flare, 0.5 after a double tap, else 0), so both events pass the 0.4 test and make the
        // crest jitter.
        final int bx = PixelScene.roundToInt(cx), by = PixelScene.roundToInt(baseY);
        // in a storm the crest jitters one pixel sideways
        final int lift = storm > 0.4 && Math.sin(9 * time) > 0.0 ? 1 : 0;
        final int s = bx - 4;
        sc.fillRect(s, by, 9, 2, ((Number) shade.invoke(8014388, 0.8)).intValue());
        sc.fillRect(bx - 3, by + 2, 7, 1, ((Number) shade.invoke(4861474, 0.8)).intValue());
        sc.fillRect(s, by, 9, 1, ((Number) shade.invoke(16184038, 0.6)).intValue());
        // Nine rows widening from 1 to 5 px (i / 2 + 1) form a triangle that grows downward to the
        // right of column bx + lift.
        for (int i = 0; i < 9; i++) {
            sc.fillRect(bx + lift, by - 9 + i, i / 2 + 1, 1, ((Number) shade.invoke(foam, 0.5)).intValue());
        }
        // Drawn after the triangle so the one-pixel column, ten rows tall just left of it, stays
        // on top.
        sc.fillRect(bx - 1 + lift, by - 10, 1, 10, ((Number) shade.invoke(4861474, 0.8)).intValue());
        // A smaller six-row triangle on the left, rows 1 to 3 px wide, growing leftward from bx -
        // 2.
        for (int i = 0; i < 6; i++) {
            final int half = i / 2;
            sc.fillRect(bx - 2 - half + lift, by - 6 + i, half + 1, 1, ((Number) shade.invoke(16184038, 0.6)).intValue());
        }
    }

    public static void drawPost(
            PixelCanvas sc,
            final Function2 shade,
            final int x,
            final int top,
            final int shade2d,
            final boolean lit
    ) {
        // Stacks from the top down: a 2 × 2 head at top - 9, a one-row band at top - 7, a 4 × 5
        // body from top - 6, then two feet covering top - 1 and top, the lowest row drawn.
        sc.fillRect(x, top - 9, 2, 2, ((Number) shade.invoke(3811874, 0.8)).intValue());
        sc.fillRect(x, top - 7, 2, 1, ((Number) shade.invoke(15251600, 0.6)).intValue());
        final int left = x - 1;
        sc.fillRect(left, top - 6, 4, 5, ((Number) shade.invoke(shade2d, 0.5)).intValue());
        final int footColor = ((Number) shade.invoke(3811874, 0.8)).intValue();
        final int footY = top - 1;
        sc.fillRect(x, footY, 1, 2, footColor);
        sc.fillRect(x + 1, footY, 1, 2, ((Number) shade.invoke(3811874, 0.8)).intValue());
        // When lit, one extra pixel in the band colour is set on row top - 8; its x comes from
        // WaveMath.addAfterNumberCall.
        if (lit) {
            final int litY = top - 8;
            sc.setPixel(WaveMath.addAfterNumberCall((Number) shade.invoke(15251600, 0.6), sc, left, litY, x, 2), litY,
                    ((Number) shade.invoke(15251600, 0.6)).intValue());
        }
    }

    public static final byte sampleMap(final byte[] m, final int x, final int y) {
        // Coordinates outside the 190 × 178 map read as 0, so edge walks that leave the grid stop
        // as if they reached empty space.
        return !(x >= 0 && y >= 0 && x < 190 && y < 178) ? 0 : m[(y * 190 + x)];
    }

    public static final int shadeColor(final double demand, final double phase, final int paint) {
        // The weight handed to PixelScene.blendColor is demand × 0.5 × phase; render passes light
        // as demand, so light 1 with phase 0.6 gives 0.3.
        return PixelScene.blendColor(demand * 0.5 * phase, paint, 791600);
    }

    public static final double rotateX(final double cx, final double cosA, final double sinA, final double dx, final double dy) {
        // With rotateY this applies the rotation [cos, -sin; sin, cos] to (dx, dy) and then adds
        // the centre; callers pass the tilt's cos and sin.
        return cx + dx * cosA - dy * sinA;
    }

    /**
     * rotateY takes sinA before cosA, the reverse of rotateX, so keep the argument order when
     * calling it.
     */
    public static final double rotateY(final double cy, final double sinA, final double cosA, final double dx, final double dy) {
        return dy * cosA + (dx * sinA + cy);
    }

    /** Rotates [points] by [angle] about (-5, 5), then places them with rotateX/rotateY. */
    public static final double[] rotatePoints(
            final double cx,
            final double cosA,
            final double sinA,
            final double cy,
            final double angle,
            final double[] points
    ) {
        final double ox = -5, oy = 5;
        // The angle is negated, so each point turns by -angle about (-5, 5) before the tilt is
        // applied.
        final double ca = Math.cos(-angle), sa = Math.sin(-angle);
        // A new array is returned and the input is only read, so the shared static outlines are
        // never changed.
        final double[] result = new double[points.length];
        for (int i = 0; i < points.length; i += 2) {
            double x = points[i], y = points[i + 1];
            // Angle 0 skips the pivot step; the leaf is drawn this way, with tilt only.
            if (angle != 0) {
                final double dx = x - ox, dy = y - oy;
                y = dy * ca + (dx * sa + oy);
                x = dx * ca + ox - dy * sa;
            }
            result[i] = rotateX(cx, cosA, sinA, x, y);
            result[i + 1] = rotateY(cy, sinA, cosA, x, y);
        }
        return result;
    }

    /** Blends [color] into a disk, fading towards the rim in four steps. */
    public static void fillDisk(final double cx, final double cy, final double radius, final double alpha, final int color, PixelCanvas sc) {
        // Row and column ranges are clamped to the canvas, so disks partly or wholly off-screen
        // never index outside pixels.
        final int y0 = Math.max(0, (int) Math.floor(cy - radius)), y1 = Math.min((sc.height - 1), (int) (cy + radius));
        for (int py = y0; py <= y1; py++) {
            final int x0 = Math.max(0, (int) Math.floor(cx - radius)), x1 = Math.min((sc.width - 1), (int) (cx + radius));
            for (int px = x0; px <= x1; px++) {
                // Distance from each pixel centre as a fraction of the radius; alpha steps in
                // quarters: d 0.1 gives ceil(3.6) / 4 = 1.0, d 0.6 gives 0.5, d 0.9 gives 0.25.
                final double d = Math.hypot(((px + 0.5) - cx), ((py + 0.5) - cy)) / radius;
                if (d >= 1.0) continue;
                final int index = py * sc.width + px;
                sc.pixels[index] = PixelScene.blendColor(Math.ceil((1 - d) * 4) / 4.0 * alpha, sc.pixels[index], color);
            }
        }
    }

    /** Even-odd point-in-polygon test over a [x1, y1, x2, y2, ...] outline. */
    public static boolean insidePolygon(double[] pts, double px, double py) {
        // j starts at the last pair so the first edge closes the outline from the final vertex; an
        // empty array returns false.
        int j = pts.length - 2;
        boolean inside = false;
        for (int i = 0; i < pts.length; i += 2) {
            final double xi = pts[i], yi = pts[i + 1], xj = pts[j], yj = pts[j + 1];
            // The division only runs when yi and yj lie on opposite sides of py, so yj - yi is
            // never zero there; each edge crossed to the right of px flips the result.
            if ((yi > py) != (yj > py) && px < (py - yi) * (xj - xi) / (yj - yi) + xi) {
                inside ^= true;
            }
            j = i;
        }
        return inside;
    }

    /** Fills a polygon with tones from [paint], picked by the depth from its edges plus noise. */
    public static void fillPolygon(
            PixelCanvas sc,
            double[] pts,
            int[] paint,
            final double hue,
            final int salt,
            final double clipY,
            final double litAbove
    ) {
        // Bounding box of the vertices; with an empty outline the 1E09 starts leave an inverted
        // box and nothing is drawn.
        double py0 = 1E09, px1 = -1E09, px0 = 1E09, py1 = -1E09;
        for (int i = 0; i < pts.length; i += 2) {
            px0 = Math.min(px0, pts[i]);
            px1 = Math.max(px1, pts[i]);
            py0 = Math.min(py0, pts[(i + 1)]);
            py1 = Math.max(py1, pts[(i + 1)]);
        }
        final int yStart = (int) Math.floor(py0), yEnd = (int) py1;
        for (int y = yStart; y <= yEnd; y++) {
            final int xStart = (int) Math.floor(px0), xEnd = (int) px1;
            for (int x = xStart; x <= xEnd; x++) {
                final double fx = x + 0.5;
                final double fy = y + 0.5;
                // Pixels whose centre lies below clipY are skipped; callers pass 1E09 to disable
                // clipping, and the wing passes the figure's base y.
                if (fy > clipY) continue;
                if (!insidePolygon(pts, fx, fy)) continue;
                // how far the polygon reaches up-left (dIn) and down-right (dOut) of this pixel
                int dIn = 6;
                int dOut = 5;
                // Steps of (0.9, 1.2) per k: dIn stays 6 and dOut stays 5 when the walk never
                // leaves the polygon, and 0 means the first step is already outside.
                for (int k = 1; k <= 6; k++) {
                    if (!insidePolygon(pts, (fx - (double) k * 0.9), (fy - (double) k * 1.2))) {
                        dIn = k - 1;
                        break;
                    }
                }
                for (int k = 1; k <= 5; k++) {
                    if (!insidePolygon(pts, ((double) k * 0.9 + fx), ((double) k * 1.2 + fy))) {
                        dOut = k - 1;
                        break;
                    }
                }
                // lightIn is 1 at an up-left edge and 0 six steps deep; shadeIn does the same for
                // the down-right edge over five steps.
                final double lightIn = PixelScene.clamp01(1 - (double) dIn / 6);
                final double shadeIn = PixelScene.clamp01(1 - (double) dOut / 5);
                // Deep inside (lightIn 0, shadeIn 0) with hue 0.15 the base is 2.65 plus
                // (valueNoise - 0.5) × 1.3; an up-left edge adds 1.9, a down-right edge subtracts
                // 2.5.
                double level = (TaskScreenKt.valueNoise(y * 0.05 + 0.16 * x, y * 0.06 - x * 0.03, salt) - 0.5) * 1.3
                        + (1.9 * lightIn + (hue + 2.5) - 2.5 * shadeIn);
                final double noise = PixelScene.gridNoise(x / 2 + salt, y / 2);
                // Grid-noise cells indexed by x / 2 and y / 2 darken by 0.7, or brighten by 0.7
                // near up-left edges only, giving small speckles.
                if (noise > 0.86) {
                    level -= 0.7;
                } else if (noise < 0.06 && lightIn > 0.2) {
                    level += 0.7;
                }
                // Pixels on the down-right edge always take paint[0], drawing an outline on that
                // side.
                if (dOut == 0) level = 0.0;
                // Clamped to 0..5 and truncated, so paint must hold at least six colours.
                int color = paint[(int) RangesKt.coerceIn(level, 0.0, 5.0)];
                // Only pixels within three steps of the down-right edge get the lit blend: dOut 3
                // gives shadeIn 0.4, dOut 4 gives 0.2 and is skipped.
                if (litAbove > 0.05 && shadeIn > 0.35) {
                    color = PixelScene.blendColor(litAbove * shadeIn * 0.8, color, 3840767);
                }
                sc.setPixel(x, y, color);
            }
        }
    }

    @Override
    public final void setWidth(double w) {
    }

    @Override
    public final void moveTo(double x, double y, double t) {
        // Taps less than 0.55 s apart form a burst: three schedule the window, two mark a double tap, one a single tap.
        if ((t - lastEventTime) < 3.5) return;      // ignore taps while an event plays out
        // A tap within 0.55 s of the previous one extends the burst, otherwise it starts at 1;
        // taps at 10.0, 10.4 and 10.8 give counts 1, 2 and 3, so the window opens at 10.8.
        tapCount = (((t - lastPressTime) < 0.55) ? (tapCount + 1) : 1);
        // Updated only for taps past the event guard, so taps ignored during an event cannot chain
        // into a burst.
        lastPressTime = t;
        if (tapCount >= 3) {
            nextWindowTime = t;
            tapCount = 0;
        } else if (tapCount == 2) {
            doubleTapTime = t;
        } else singleTapTime = t;
    }

    @Override
    public final void quadTo(double cx, double cy, double x) {
        final double reading = x;
        // render treats this value as a time, counting a reading as held for 0.25 s after it.
        lastReading = reading;
    }

    @Override
    public final void curveTo(double c1x, double c1y, double c2x, double c2y, double x) {
    }

    @Override
    public final void setAlpha(double a) {
    }

    @Override
    public final void addArc(double cx, double cy, double r) {
    }

    @Override
    public final void addCurve(double x, double y, double r) {
    }

    /**
     * time is the clock every event field is compared against; interval only feeds the sky state
     * and the backdrop copy.
     */
    @Override
    public final void render(PixelCanvas fb, double time, double interval, Double allowance) {
        // Only the light field of the sky state is used below.
        final Sky night = PixelScene.skyStateAt(interval);
        // On the first frame or a backwards clock, the first window is set 40 s ahead, fill
        // empties and any flare is cancelled.
        if (Double.isNaN(this.lastTime) || time < this.lastTime) {
            this.nextWindowTime = 40 + time;
            this.fillLevel = 0.0;
            this.lastEventTime = -99.0;
        }
        double dt = 0.0;
        if (!Double.isNaN(this.lastTime)) {
            // dt stays 0 on the first frame, when time goes backwards, or when the gap exceeds 0.5
            // s, so a pause cannot jump fill or smoothing forward.
            if (time < this.lastTime || (dt = (time - this.lastTime)) > 0.5) dt = 0.0;
        }
        this.lastTime = time;

        // Sky gradient
        final double light = night.light;
        final int scene = PixelScene.blendColor(0.92 * light, 15984335, 1186360);
        final int height = fb.height;
        // Horizon and ground sit at 66.5% and 80% of the height, e.g. rows 133 and 160 on a
        // 200-pixel canvas.
        final int horizon = PixelScene.roundToInt(0.665 * height);
        final int ground = PixelScene.roundToInt(height * 0.8);

        final double elapsed = (time - lastEventTime);
        // A flare lasts 2.8 s from lastEventTime; the -99 default makes elapsed huge, so none runs
        // at start.
        final boolean flare = 0.0 <= elapsed && elapsed <= 2.8;
        final boolean held = (time - lastReading) < 0.25;
        final double opened = nextWindowTime;
        // The window stays open 2.2 s; filling at 0.62 per second for that long adds 1.364, so an
        // open window alone fills from empty to a flare with no readings.
        final boolean windowOpen = time >= opened && time - opened < 2.2;
        if (!flare) {
            // Fill while a reading is recent or the window is open, otherwise drain
            this.fillLevel = (held || windowOpen) ? Math.min(1.0, dt * 0.62 + this.fillLevel) : Math.max(0.0, this.fillLevel - dt * 0.5);
            // Full fill starts a flare now and schedules the next window 70 s plus 60 × grid noise
            // ahead.
            if (this.fillLevel >= 1.0) {
                this.lastEventTime = time;
                this.nextWindowTime = PixelScene.gridNoise((int) time, 3) * 60 + (70 + time);
            }
        } else if (elapsed > 2.2) {
            this.fillLevel = Math.max(0.0, this.fillLevel - 2.5 * dt);
        }
        final double dticks = time - this.doubleTapTime;
        // A double tap opens a 1.1 s span that can set the target, drives wave1, makes figures hop
        // and sends out arcs.
        final boolean dtick = 0.0 <= dticks && dticks <= 1.1;

        // Target for smoothedLevel: 1.22 in a flare, 0.5 after a double tap while fill is below
        // 0.3, else a value from a_2.b over time and fill, plus 0.2 for 0.7 s after a single tap.
        final double target;
        if (flare) {
            target = 1.22;
        } else if (dtick && this.fillLevel < 0.3) {
            target = 0.5;
        } else {
            final double base = a_2.b(time, 0.35, 0.04, this.fillLevel * 0.6);
            final double sinceTap = time - this.singleTapTime;
            target = base + (0.0 <= sinceTap && sinceTap <= 0.7 ? 0.2 : 0.0);
        }
        // Moves a fraction min(1, dt × rate) of the way to the target, rate 7 in a flare and 4
        // otherwise; at 60 frames per second with rate 4 that is about 6.7% per frame.
        this.smoothedLevel = this.smoothedLevel + (Math.min(1.0, dt * (flare ? 7.0 : 4.0)) * (target - this.smoothedLevel));
        // Becomes drawLandscape's lift: 1 in a flare, a sine arch rising and falling over the
        // double-tap span, else 1.2 × (fill - 0.6) above 0.6, e.g. 0.48 at full fill.
        final double wave1 = flare ? 1.0 : dtick ? Math.sin(((time - this.doubleTapTime)) / 1.1 * Math.PI) : Math.max(0.0, (this.fillLevel - 0.6)) * 1.2;
        // Horizontal offset added to the large figure's x; zero outside a flare.
        final int moon = flare ? PixelScene.roundToInt(Oscillator.oscillate(time, 47, 1.2)) : 0;

        final double swayPhase = time * 1.1;
        final double bob = Math.sin(swayPhase) * 1.2;
        final int width = fb.width;
        final Backdrop backdrop = new Backdrop(this, fb, scene, width, height, horizon, ground, light);
        this.canvas.copyFrom(fb, (int) (interval * 10), backdrop);
        // Stars and the rotating streak are drawn only when light exceeds 0.3.
        if (light > 0.3) {
            for (int i = 0; i < 90; i++) {
                // Star positions use fixed noise seeds (i with 71 and 72), so the 90 stars keep
                // their places from frame to frame; only brightness changes with time.
                final double a = PixelScene.gridNoise(i, 71);
                final int sy = (int) (PixelScene.gridNoise(i, 72) * (horizon - 30));
                final int sx = (int) (a * width);
                final double tws = WaveMath.sinShiftedLinear(WaveMath.noiseScaled(1.6, 0.6, time, i, 73), i, 0.5, 0.5);
                if (tws * light > 0.3)
                    fb.blendPixel(Easing.fadeScale(tws, 0.6, 0.35, light), sx, sy, 16643814);
            }
            final double orbit = width * 0.115;
            final double sy = horizon - 20.0;
            final double angle = time * 0.7;
            // A rotating streak of fading points, hidden below the horizon
            for (int i = 4; i < 120; i++) {
                final double dist = i;
                // The streak widens with distance, half-width floor(0.12 × dist): dist 50 draws 13
                // points across, dist 119 draws 29.
                final int half = (int) (dist * 0.12);
                for (int o = -half; o <= half; o++) {
                    final double px = WaveMath.polarX(angle, dist, orbit) - Math.sin(angle) * o;
                    // Offsets along the streak are squashed to 35% vertically around horizon - 20,
                    // flattening its sweep.
                    final double py = (Math.cos(angle) * o + Math.sin(angle) * dist) * 0.35 + sy;
                    if (py < horizon + 6)
                        fb.plotBlend(px, py, OverlayUtilsKt.scaledDifference(dist, 120.0, 1, light * 0.2), 16773824);
                }
            }
        }

        // Drives the grass blades, the crest heights and the crest jitter: 1 in a flare, 0.5
        // during a double tap, else 0.
        final double warmth = flare ? 1.0 : dtick ? 0.5 : 0.0;
        for (int y = horizon; y < ground + 3; y++) {
            // t runs from 0 at the horizon to 1 at ground, slightly above 1 on the two rows past
            // it.
            final double t = ((double) (y - horizon)) / (ground - horizon);
            final int dark = shadeColor(light, 1.0, 3108506);
            final int mid = shadeColor(light, 1.0, 4886196);
            final int pale = shadeColor(light, 1.0, 9421012);
            for (int x = 0; x < width; x++) {
                final double n = TaskScreenKt.valueNoise(time * 0.12 + x * 0.06, y * 0.5, 31);
                int plain;
                // The top 12% of the band mixes dark and mid, the bottom 20% mixes pale and mid,
                // and the middle splits three ways at noise 0.62 and 0.3.
                if (t < 0.12) {
                    plain = n > 0.5 ? dark : mid;
                } else if (t > 0.8) {
                    plain = n > 0.45 ? pale : mid;
                } else if (n > 0.62) {
                    plain = dark;
                } else if (n < 0.3) {
                    plain = pale;
                } else {
                    plain = mid;
                }
                final double blades = OverlayUtilsKt.affineScale(warmth, 2, 1.2, time, 1.9 * y + x * 0.21);
                // A blade highlight appears where a warped sine beats a threshold that drops by
                // 0.2 × warmth and 0.08 × t, so flares and lower rows show more blades; grid noise
                // thins them.
                if (Math.sin(Math.sin(y * 0.7) * 3 + blades) > 0.9 - warmth * 0.2 - 0.08 * t && PixelScene.gridNoise(x / 3, y) > 0.35)
                    plain = shadeColor(light, 0.6, 16184038);
                // Rows ground to ground + 2 get flecks only where noise beats 0.4, 0.6 and 0.8 in
                // turn; the (int)(time * 2) term reshuffles them twice per second.
                if (y >= ground && PixelScene.gridNoise(x / 2, (int) (time * 2) + y) > (y - ground) * 0.2 + 0.4)
                    plain = shadeColor(light, 0.6, 16184038);
                // Written straight into the pixel array, replacing whatever the backdrop left on
                // these rows.
                fb.pixels[(y * width + x)] = plain;
            }
        }

        // Each crest gets its own ShadeRef index (10, 11, 13) with the same light; their vertical
        // bob grows with warmth.
        drawCrest(fb, new ShadeRef(10, light),
                Math.sin(0.21 * time) * 3 + 0.16 * width, Math.sin(1.3 * time) * (1 + warmth) + (horizon + 7), 14174266, time, warmth);
        drawCrest(fb, new ShadeRef(11, light),
                Math.sin(0.17 * time + 2) * 4 + width * 0.4, WaveMath.sinShiftedLinear(swayPhase, 1, 1 + warmth, horizon + 19), 15249978, time, warmth);

        final double centerX = width * 0.5;
        final double deckY = horizon + 12.0;
        // Must come before the beam code, which reads the anchorX, anchorY, dirX and dirY this
        // call writes; smoothedLevel serves as the body tilt and wave1 as its lift.
        drawLandscape(fb, centerX + moon, deckY, time, bob, this.smoothedLevel, wave1, this.fillLevel, flare, light, new ShadeRef(12, light));

        // A foam line from 38 px left to 132 px right of centre, drawn over the figure; dots bob
        // 1.5 px and are kept where grid noise beats 0.25, reshuffled three times per second.
        final int fromX = PixelScene.roundToInt(centerX - 38);
        final int toX = PixelScene.roundToInt(centerX + 132);
        for (int lx = fromX; lx <= toX; lx++) {
            final double fx = lx;
            final double rise = WaveMath.sinShiftedLinear(time * 2.4, fx * 0.4, 1.5, deckY - 1);
            if (PixelScene.gridNoise(lx, ((int) (time * 3))) > 0.25) {
                fb.plot(fx, rise, shadeColor(light, 0.5, 16184038));
                if (PixelScene.gridNoise(lx, 9) > 0.5)
                    fb.plot(fx, (rise + 2), shadeColor(light, 0.5, 16184038));
            }
        }
        drawCrest(fb, new ShadeRef(13, light), WaveMath.sinShiftedLinear(time * 0.19, 4, 3, width * 0.86),
                WaveMath.sinShiftedLinear(time * 1.2, 2, 1 + warmth, horizon + 30), 16052454, time, warmth);

        // Read after drawLandscape, so the beam starts from this frame's anchor; before any frame
        // the anchor is (0, 0).
        final double ax = this.anchorX, ay = this.anchorY, nx = this.dirX, ny = this.dirY;
        // (perpX, nx) is the beam direction turned a quarter turn, used to spread each beam slice
        // sideways.
        final double perpX = -ny;
        if (flare) {
            final double throwProgress = time - lastEventTime;
            // Length reaches full over the first 0.22 s and fade falls from 1 to 0 over the last
            // 0.45 s of the flare, e.g. at 2.5 s fade is 0.3 / 0.45 = 0.67.
            final double lengthen = PixelScene.clamp01(throwProgress / 0.22), fade = PixelScene.clamp01((2.8 - throwProgress) / 0.45);
            final double len = lengthen * (height + width);
            // Walks the beam in 0.7 px steps up to width + height, stopping once the centre passes
            // 30 px beyond the left, top or right edge.
            for (double d = 0.0; d < len; d += 0.7) {
                final double bx = nx * d + ax, yy = ny * d + ay;
                if (bx < -30.0 || yy < -30.0 || bx > width + 30) break;
                final double half = Easing.fadeScale(d, 0.03, Math.min(d, 26.0) * 0.26 + 2.6, fade);
                final double sway = Math.sin(d * 0.06 - 14 * time) * 1.1;
                // Samples 3.5 px past the nominal half-width on each side because the noisy edge u
                // can reach beyond it.
                for (double sxx = -half - 3.5; sxx <= 3.5 + half; sxx += 0.7) {
                    final double u = (TaskScreenKt.valueNoise(sxx * 0.5 + 40, d * 0.07 - time * 10, 41) - 0.5) * 6.5 + half;
                    final double dist = Math.abs(sxx + sway);
                    // Colour bands by distance from the swaying centre line: the inner 32% one
                    // colour, up to 58% a flutter mix, the rest an outer mix.
                    if (dist <= u) {
                        final double flutter = TaskScreenKt.valueNoise(sxx * 0.7 + 9, 0.045 * d - 12 * time, 42);
                        final int ribbon;
                        if (dist < 0.32 * u) {
                            ribbon = 16644330;
                        } else if (dist < u * 0.58) {
                            ribbon = flutter > 0.5 ? 16644330 : 10474751;
                        } else {
                            ribbon = flutter > 0.6 ? 4886772 : 1855702;
                        }
                        fb.plot(perpX * sxx + bx, nx * sxx + yy, ribbon);
                    }
                }
            }
            // A glow disk of radius 15 and a core circle of radius 4.2 × fade, 2 px along the
            // beam, both fading with it.
            fillDisk(ax, ay, 15.0, fade * 0.8, 12577023, fb);
            fb.fillCircle(nx * 2 + ax, ny * 2 + ay, fade * 4.2, 16644330);
            // Each of the sixteen rays plots seven dots 1.5 px apart starting at dd, which runs
            // from 14 to 64 px at 70 px per second and wraps, offset 19 px per ray.
            for (int ray = 0; ray < 16; ray++) {
                final double ang = a_2.z(ray, 7.5, 0.24, Math.atan2(ny, nx));
                final double dd = (70 * time + ray * 19) % 50 + 14;
                for (int k = 0; k < 7; k++) {
                    final double cos = Math.cos(ang);
                    final double r = k * 1.5 + dd;
                    fb.plot(cos * r + ax, a_2.a(ang, r, ay), (ray % 3 == 0) ? 8380671 : 3107560);
                }
            }
        } else {
            final double level = this.fillLevel;
            // Fill above 0.55 builds a glow: surge maps 0.55..1 onto 0..1, so fill 0.775 gives a
            // disk of radius 8.5 at alpha 0.3, with a solid core once surge passes 0.4.
            if (level > 0.55) {
                final double surge = (level - 0.55) / 0.45;
                fillDisk(ax, ay, 7 * surge + 5, surge * 0.6, 9425151, fb);
                if (surge > 0.4) fb.fillCircle(ax, ay, surge * 1.6 + 1.2, 15399167);
                // six points rising in a loop around the anchor
                for (int i = 0; i < 6; i++) {
                    final double fi = i;
                    final double ang = 1.05 * fi + time * 5;
                    // Radius shrinks from 16 to 0 and wraps, each point staggered by 0.17 of a
                    // cycle; one cycle takes 1 / 1.7, about 0.59 s.
                    final double r = (1 - (fi * 0.17 + 1.7 * time) % 1.0) * 16;
                    fb.plot(WaveMath.polarX(ang, r, ax), a_2.a(ang, r, ay), 5941503);
                }
            }
        }

        if (dtick && !flare) { // a double tap sends three growing arcs out from the anchor
            // ring goes 0..1 over the double-tap span; arcs start 6, 13 and 20 px out, grow by 28
            // px and fade from alpha 0.85 to 0.
            final double ring = (time - this.doubleTapTime) / 1.1;
            final double base = Math.atan2(ny, nx);
            for (int i = 0; i < 3; i++) {
                final double rri = 28 * ring + 6 + i * 7;
                // Seventeen samples 0.07 rad apart cover about ±0.56 rad around the beam
                // direction.
                for (int s = -8; s < 9; s++) {
                    final double ang = s * 0.07 + base;
                    fb.plotBlend(WaveMath.polarX(ang, rri, ax), a_2.a(ang, rri, ay), (1 - ring) * 0.85, shadeColor(light, 1.0, 3362658));
                }
            }
        }

        // The deck runs from 44% of the width to the right edge and its six rows from ground - 3
        // to ground + 2.
        final double deckStart = width * 0.44;
        final int deckX = PixelScene.roundToInt(deckStart);
        final int deckTop = ground - 3;
        final double deckSpan = width * 0.56;
        final int deckLength = PixelScene.roundToInt(deckSpan);
        for (int i = 0; i < deckLength; i++) {
            for (int row = 0; row < 6; row++) {
                // Row 0 and rows 4 and 5 are flat colours; rows 1 to 3 repeat 5-px blocks whose
                // pattern shifts one step per row.
                fb.setPixel(deckX + i, deckTop + row,
                        shadeColor(light, 0.8, row == 0 ? 14209728 : row > 3 ? 8026738 : (i / 5 + row) % 4 == 0 ? 10131596 : 12104868));
            }
        }
        final int postY = ground - 6;
        fb.fillRect(deckX + 3, postY, 2, 3, shadeColor(light, 0.8, 5921366));
        fb.fillRect(deckX + deckLength - 6, postY, 2, 3, shadeColor(light, 0.8, 5921366));

        final int hop;
        // Hop during the double-tap span or the first 0.6 s of a flare: |sin(16t)| × 3 rounded, so
        // 0 to 3 px.
        if (dtick || (flare && time - lastEventTime < 0.6)) {
            hop = PixelScene.roundToInt(Math.abs(Math.sin(16 * time)) * 3);
        } else {
            hop = 0;
        }
        final ShadeRef postShade = new ShadeRef(14, light);
        final int standX = PixelScene.roundToInt(width * 0.6);
        final int standY = ground - 4;
        drawPost(fb, postShade, standX, standY - hop, 14178378, flare);
        // The second post moves in counterpoint: hop 1, 2, 3 raise it 2, 1, 0 px, and hop 0 leaves
        // it level.
        drawPost(fb, new ShadeRef(15, light), PixelScene.roundToInt(width * 0.6) + 6, standY - (hop > 0 ? 3 - hop : 0), 15247418, flare);

        final ShadeRef shade = new ShadeRef(16, light);
        final boolean lively = flare || dtick;
        final int leftX = PixelScene.roundToInt(width * 0.2);
        // Height of the field below the ground line; badges, boat and small figures are placed at
        // fractions of it.
        final int gh = height - ground;
        final double fieldSpan = gh;
        drawBadge(fb, shade, leftX, WaveMath.addScaled(fieldSpan, 0.36, ground), 14178378);
        drawBadge(fb, shade, PixelScene.roundToInt(0.8 * width), WaveMath.addScaled(fieldSpan, 0.5, ground), 15249978);
        final int boatX = PixelScene.roundToInt(deckStart);
        final int boatY = WaveMath.addScaled(fieldSpan, 0.44, ground);
        // Five rows, each 2 px shorter and 1 px further right, from 18 px down to 10 px, so the
        // hull stays centred on boatX.
        for (int row = 0; row < 5; row++) {
            int color = 16184038;
            if (row != 0) color = row < 3 ? 4881064 : 3493983;
            fb.fillRect(boatX - 9 + row, boatY + row, 18 - row * 2, 1, ((Number) shade.invoke(color, 0.7)).intValue());
        }
        fb.fillRect(boatX - 6, boatY, 12, 1, ((Number) shade.invoke(8014388, 0.8)).intValue());
        fb.fillRect(boatX - 12, boatY - 2, 9, 1, ((Number) shade.invoke(8018490, 0.8)).intValue());

        // x percent, y percent of the field, color
        final int[][] figures = {{30, 22, 4886196}, {62, 60, 16184038}, {68, 30, 6986330}, {12, 62, 14178378}};
        for (int i = 0; i < 4; i++) {
            final int[] figure = figures[i];
            // Each figure bounces up to 2 px with a phase offset of i radians, only while a flare
            // or double tap is active.
            final int bounce = lively ? PixelScene.roundToInt(Math.abs(Math.sin(15 * time + i)) * 2) : 0;
            // Percentages of the width and of the field: {30, 22} on a 320 × 200 canvas (ground
            // 160, field 40) gives x 96 and y 160 + round(8.8) = 169.
            drawPost(fb, shade, PixelScene.roundToInt(figure[0] * width / 100.0),
                    PixelScene.roundToInt(figure[1] * gh / 100.0) + ground - bounce, figure[2], lively);
        }

        final int figX = PixelScene.roundToInt(deckSpan);
        // Raised 1 px on alternate half-periods of sin(20t) while lively, the same condition that
        // adds two pixels further down.
        final int figY = WaveMath.addScaled(fieldSpan, 0.28, ground) - (lively && Math.sin(20 * time) > 0.0 ? 1 : 0);
        fb.fillRect(figX, figY - 3, 6, 3, ((Number) shade.invoke(12092490, 0.7)).intValue());
        final int headX = figX - 2;
        fb.fillRect(headX, figY - 5, 3, 3, ((Number) shade.invoke(12092490, 0.7)).intValue());
        final int topY = figY - 6;
        final int markX = WaveMath.addAfterNumberCall((Number) shade.invoke(8016432, 0.8), fb, headX, topY, figX, 6);
        final int markY = figY - 4;
        fb.setPixel(markX, markY, ((Number) shade.invoke(12092490, 0.7)).intValue());
        fb.setPixel(WaveMath.addAfterNumberCall((Number) shade.invoke(8016432, 0.8), fb, figX, figY, figX, 5), figY,
                ((Number) shade.invoke(8016432, 0.8)).intValue());
        if (lively && Math.sin(20 * time) > 0.0) {
            fb.setPixel(figX - 5, topY, ((Number) shade.invoke(4872806, 0.8)).intValue());
            fb.setPixel(figX - 6, markY, ((Number) shade.invoke(4872806, 0.8)).intValue());
        }

        // A ground glow at 33% of the width, only when light exceeds 0.5, with a base bar and
        // three pixels, one swaying with sin(11t).
        if (light > 0.5) {
            final double sx = width * 0.33;
            final double sy = fieldSpan * 0.62 + ground;
            TaskScreenKt.drawGlow(sx, sy, 22.0, 13.0, a_2.b(time, 9, 0.06, 0.6), 16751178, fb);
            fb.fillRect(PixelScene.roundToInt(sx) - 2, PixelScene.roundToInt(sy), 5, 1, 4861474);
            final double above = sy - 1;
            fb.plot(sx, above, 16765562);
            fb.plot(Math.sin(11 * time) + sx, sy - 2, 16747066);
            fb.plot(sx - 1, above, 16747066);
        }

        if (!flare) {
            // three small wandering five-pixel sprites
            for (int i = 0; i < 3; i++) {
                final double fi = i;
                // Per-sprite noise offsets (9.1 × i and 5.3 × i) and fixed seeds 61 and 62 keep
                // the three sprites moving independently.
                final double cx = WaveMath.noiseWander(fi * 9.1, time * 0.07, width, 0.5, 0.15 * width, 61);
                final double cy = WaveMath.noiseWander(fi * 5.3, time * 0.05, height, 0.25, height * 0.2, 62);
                final int c = shadeColor(light, 1.0, 4872806);
                // When up, all four side pixels sit one row above the centre; otherwise the inner
                // pair is level and the outer pair one row below.
                final boolean up = Math.sin(5 * time + i * 2) > 0.0;
                fb.plot(cx, cy, c);
                fb.plot(cx - 1, (up ? -1 : 0) + cy, c);
                fb.plot(cx + 1, (up ? -1 : 0) + cy, c);
                fb.plot(cx - 2, (up ? -1 : 1) + cy, c);
                fb.plot(cx + 2, (up ? -1 : 1) + cy, c);
            }
        }
    }

    /** Draws the large figure at (x, y): the map, its glowing fringes, reflection, tilted body and wing. */
    public final void drawLandscape(PixelCanvas sc, double x, double y, double time, double bob, double tilt,
            double lift, double fill, boolean flare, double light, ShadeRef shade) {
        // The maps depend only on the static outlines and fixed noise seeds, not on any argument,
        // so building them once on the first call is enough.
        byte[] mask = this.mask;
        if (mask == null) {
            byte[] regions = new byte[33820];
            for (int row = 0; row < 178; row++) {
                for (int col = 0; col < 190; col++) {
                    // Local (0, 0) falls at col 54, row 168, so the map extends above and to both
                    // sides of the base point.
                    final double px = col - 54 + 0.5;
                    final double py = row - 168 + 0.5;
                    regions[row * 190 + col] = insidePolygon(doorOutline, px, py) ? (byte) 2 : insidePolygon(hillOutline, px, py) ? (byte) 1 : (byte) 0;
                }
            }
            byte[] tones = new byte[33820];
            byte[] glints = new byte[33820];
            for (int row = 0; row < 178; row++) {
                for (int col = 0; col < 190; col++) {
                    final int index = row * 190 + col;
                    final byte region = regions[index];
                    if (region != 0) {
                        int depthIn = 13;
                        // depthIn counts steps k = 1..13 through WaveMath.subtractScaled offsets
                        // until the sample leaves this region, 13 if it never does; depthOut does
                        // the same with addScaled, up to 11.
                        for (int k = 1; k < 14; k++) {
                            if (sampleMap(regions, WaveMath.subtractScaled(k, 0.6, col), WaveMath.subtractScaled(k, 0.8, row)) != region) {
                                depthIn = k - 1;
                                break;
                            }
                        }
                        int depthOut = 11;
                        boolean openEdge = false;
                        for (int k = 1; k < 12; k++) {
                            final byte neighbour = sampleMap(regions, WaveMath.addScaled(k, 0.6, col), WaveMath.addScaled(k, 0.8, row));
                            if (neighbour != region) {
                                depthOut = k - 1;
                                // Set only when the walk leaves into empty space, not into the
                                // other region, so the seam between the regions gets no glint.
                                openEdge = neighbour == 0;
                                break;
                            }
                        }
                        // leftRun counts cells to the left before empty space, at most 12;
                        // stepping into the other region does not stop it.
                        int leftRun = 12;
                        for (int k = 1; k < 13; k++) {
                            if (sampleMap(regions, col - k, row) == 0) {
                                leftRun = k - 1;
                                break;
                            }
                        }
                        final int dx = col - 54;
                        final int dy = row - 168;
                        // inner is 1 at depthIn 0 and 0 at 13; innerCurve = inner^1.5, e.g.
                        // depthIn 4 gives inner 0.69 and innerCurve 0.58.
                        final double inner = PixelScene.clamp01(1 - depthIn / 13.0);
                        final double innerCurve = Math.sqrt(inner) * inner;
                        final double outer = PixelScene.clamp01(1 - depthOut / 11.0);
                        final double fx = dx;
                        final double fy = dy;
                        // Deep cells with neither edge near start at 2.45 plus scaled noise;
                        // region 2 adds 0.25.
                        double level = (TaskScreenKt.valueNoise(0.045 * fy + 0.13 * fx, fy * 0.05 - 0.02 * fx, 93) - 0.5) * 1.5
                                + (innerCurve * 2.0 + 2.45 - outer * 2.6) + (region == 2 ? 0.25 : 0.0);
                        // Region 1 left of local x 46 gets a horizontal gradient: +1.25 at x -32
                        // or less, 0 at x 8, about -1.19 at x 46.
                        if (region == 1 && dx < 46) {
                            level += PixelScene.clamp((8.0 - fx) / 40, -1.0, 1.0) * 1.25;
                        }
                        if (region == 2) {
                            final double shift = PixelScene.clamp((-6.0 - fx) / 24, -1.0, 1.0) * 0.8;
                            level = Easing.scaleAdd(PixelScene.clamp((-28.0 - fy) / 30, -1.0, 1.0), 0.55, shift, level);
                        }
                        // Between local y -128 and -33, region 1 cells near empty space on the
                        // left brighten, and every sixth row darkens by 1.3 unless the cell
                        // touches that edge.
                        if (region == 1 && leftRun < 11 && -128 <= dy && dy < -33) {
                            level = (1 - leftRun / 11.0) * 0.75 + level;
                            if ((row + 132) % 6 == 0 && leftRun > 0) {
                                level -= 1.3;
                            }
                        }
                        // Noise cells span 2 × 3 map cells, and odd cell rows shift by one through
                        // cellY % 2, staggering the speckles.
                        final int cellX = (col + 346) / 2;
                        final int cellY = (row + 232) / 3;
                        final double n = PixelScene.gridNoise(cellY % 2 + cellX, cellY);
                        if (n > 0.84) {
                            level -= 0.75;
                        } else if (n < 0.07 && innerCurve > 0.1) {
                            level += 0.8;
                        }
                        // The + 600 keeps both modulo operands positive (Java's % keeps the sign
                        // of a negative operand), giving diagonal hatch lines in two parts of
                        // region 1.
                        if (region == 1 && (-140 <= dy && dy < -117 && (dx * 2 + dy + 600) % 9 == 0
                                || dx > 52 && ((dx - dy * 2 + 600) % 11 == 0 && depthOut > 2 && depthIn > 2))) {
                            level -= 0.8;
                        }
                        // Clamped to 0..5 and truncated; cells on the down-right edge (depthOut 0)
                        // are forced to tone 0.
                        tones[index] = (byte) (int) RangesKt.coerceIn(depthOut == 0 ? 0.0 : level, 0.0, 5.0);
                        // Glint is 10 × outer truncated: 10 on an open edge, 5 at depthOut 5, and
                        // 0 where the walk ended in the other region.
                        glints[index] = (byte) (int) (openEdge ? 10 * outer : 0.0);
                    }
                }
            }
            // Set only after all three arrays are complete, so the null check on mask covers
            // shadeMap and glowMap too.
            this.mask = regions;
            shadeMap = tones;
            glowMap = glints;
        }
        final byte[] regions = this.mask;
        // Six colours indexed by the 0..5 tones, each from shade.invoke with factor 0.7.
        final int[] paint = {((Number) shade.invoke(1583162, 0.7)).intValue(), ((Number) shade.invoke(2439499, 0.7)).intValue(),
                ((Number) shade.invoke(3362658, 0.7)).intValue(), ((Number) shade.invoke(4548473, 0.7)).intValue(),
                ((Number) shade.invoke(6062484, 0.7)).intValue(), ((Number) shade.invoke(8364210, 0.7)).intValue()};
        final int baseX = PixelScene.roundToInt(x);
        final int baseY = PixelScene.roundToInt(y);
        final double pulse;
        // In a flare the fringe glow is multiplied by a pulse from a_2.b; otherwise it stays at
        // full strength.
        if (flare) {
            pulse = a_2.b(time, 31, 0.2, 0.8);
        } else {
            pulse = 1.0;
        }
        // Fringe shapes along the ridge, a small back pass and a full front pass
        for (int pass = 0; pass < 2; pass++) {
            for (int seg = 0; seg < 11; seg++) {
                final double[] ridge = ridgeOutline;
                final int k = seg * 2;
                final double x0 = ridge[k];
                final double y0 = ridge[k + 1];
                final double x1 = ridge[k + 2];
                final double y1 = ridge[k + 3];
                final double dx = x1 - x0;
                final double dy = y1 - y0;
                final double length = Math.hypot(dx, dy);
                final double ux = dx / length;
                final double uy = dy / length;
                // The back pass sits at each segment's start, shrunk to 62% and shifted 2 px
                // right; the front pass sits at the midpoint at full size.
                final double along = pass == 0 ? 0.0 : 0.5;
                final double cx = dx * along + (baseX + x0);
                final double cy = dy * along + (baseY + y0);
                final double size = waveHeights[seg] * (pass == 0 ? 0.62 : 1.0);
                // The normal is (uy, -ux - 0.55) normalised: the segment's perpendicular bent
                // towards negative y; (mx, nx) is the sideways axis.
                final double rawY = -ux - 0.55;
                final double normLength = Math.hypot(uy, rawY);
                final double nx = uy / normLength;
                final double ny = rawY / normLength;
                final double mx = -ny;
                final double[] shape = new double[22];
                for (int i = 0; i < 22; i += 2) {
                    final double[] fringe = fringeOffsets;
                    final double across = fringe[i] * size;
                    final double up = (fringe[i + 1] - (pass == 0 ? 0.0 : 0.1)) * size;
                    shape[i] = nx * up + (mx * across + cx) + (pass == 0 ? 2 : 0);
                    shape[i + 1] = up * ny + (across * nx + cy);
                }
                // Segments light from the last one backwards: at fill 0.5, segment 10 gets 1,
                // segment 5 gets (0.65 - 0.455) × 4 = 0.78 and segment 0 gets 0; at fill 1 all are
                // fully lit.
                final double glow = PixelScene.clamp01((fill * 1.3 - (10 - seg) / (12 - 1.0)) * 4) * pulse;
                if (glow > 0.05 && pass == 1) {
                    fillDisk(Lerp.along(nx, size, 0.7, cx), Lerp.along(ny, size, 0.7, cy), size * 1.5, glow * 0.5,
                            light > 0.5 ? 2779888 : 9423103, sc);
                }
                final double tipX = Lerp.along(nx, size, 1.2, cx);
                final double tipY = Lerp.along(ny, size, 1.2, cy);
                double maxX = -1E09;
                double maxY = -1E09;
                double minX = 1E09;
                double minY = 1E09;
                for (int i = 0; i < 22; i += 2) {
                    minX = Math.min(minX, shape[i]);
                    maxX = Math.max(maxX, shape[i]);
                    minY = Math.min(minY, shape[i + 1]);
                    maxY = Math.max(maxY, shape[i + 1]);
                }
                final int yStart = (int) Math.floor(minY);
                final int yEnd = (int) maxY;
                for (int py = yStart; py <= yEnd; py++) {
                    final int xStart = (int) Math.floor(minX);
                    final int xEnd = (int) maxX;
                    for (int px = xStart; px <= xEnd; px++) {
                        final double fy = py;
                        // Pixels below the base y are skipped, so fringes never hang beneath it.
                        if (!(fy > y)) {
                            final double fx = px;
                            final double sampleX = fx + 0.5;
                            final double sampleY = fy + 0.5;
                            if (insidePolygon(shape, sampleX, sampleY)) {
                                final double rx = sampleX - cx;
                                final double ry = sampleY - cy;
                                final double side = ry * nx + rx * mx;
                                final double lengthwise = (ry * ny + rx * nx) / size;
                                // A pixel whose down-right neighbour lies outside the shape
                                // becomes the outline, with tone 0 and a fixed blend colour.
                                final boolean interior = insidePolygon(shape, fx + 1.5, fy + 1.5);
                                final int tone;
                                if (!interior) {
                                    tone = 0;
                                } else if (pass != 0) {
                                    // On the front pass the side below -8% of size takes tone 3,
                                    // the rest tone 2 with noise flecks of tone 1; the back pass
                                    // is tone 1 throughout.
                                    if (side < -size * 0.08) {
                                        tone = 3;
                                    } else if (PixelScene.gridNoise(px / 2 + seg, py / 2) > 0.8) {
                                        tone = 1;
                                    } else {
                                        tone = 2;
                                    }
                                } else {
                                    tone = 1;
                                }
                                final int color = paint[tone];
                                // core is 1 on the centre line and 0 at 34% of size to either
                                // side; the brightest blend colour also needs lengthwise beyond
                                // 0.15, measured along the normal.
                                final double core = PixelScene.clamp01(1 - Math.abs(side) / (0.34 * size));
                                sc.setPixel(px, py,
                                        PixelScene.blendColor(glow * (pass == 0 ? 0.75 : 1.0), color,
                                                !interior ? 1724376
                                                : core > 0.55 && lengthwise > 0.15 ? 15399167 : core > 0.2 ? 8376575 : 3111664));
                            }
                        }
                    }
                }
                // Sparks rise from the tips of even front segments once glow passes 0.6, cycling
                // over 6 px every 0.3 s and flickering with sin(2 × seg + 23t).
                if (glow > 0.6 && pass == 1 && seg % 2 == 0) {
                    final double fs = seg;
                    if (Math.sin(fs * 2.0 + 23 * time) > 0.2) {
                        sc.plot(Math.sin(17 * time + fs) * 3 + tipX, tipY - 2 - (20 * time + seg * 7) % 6, 12577023);
                    }
                }
            }
        }
        // Maps fill 0.15..0.98 onto 0..1; a glint of 10 at full glowAmount gives weight 6 / 6 ×
        // 0.75 = 0.75.
        final double glowAmount = PixelScene.clamp01((fill - 0.15) * 1.2);
        for (int row = 0; row < 178; row++) {
            final int py = baseY + row - 168;
            // Only map rows up to local y 1 are copied, leaving out rows 170 to 177, and canvas
            // rows outside 0..height - 1 are skipped.
            if (py >= 0 && py < sc.height && row - 168 <= 1) {
                for (int col = 0; col < 190; col++) {
                    final int index = row * 190 + col;
                    if (regions[index] != 0) {
                        int color = paint[shadeMap[index]];
                        if (glowAmount > 0.05) {
                            final byte glint = glowMap[index];
                            if (glint > 4) {
                                color = PixelScene.blendColor((glint - 4) * glowAmount / 6.0 * 0.75, color, 3840767);
                            }
                        }
                        sc.setPixel(baseX + col - 54, py, color);
                    }
                }
            }
        }
        // Faint wavy reflection of the map's lower rows
        for (int i = 2; i < 21; i++) {
            final double fi = i;
            // Line i copies map row 168 - floor(1.5 i), so rows 165 down to 138 are squashed into
            // 19 lines below the base, with every third column skipped and a sine shift of up to 2
            // px.
            final int row = 168 - (int) (fi * 1.5);
            if (row < 0) {
                break;
            }
            final int py = baseY + i;
            final int shift = PixelScene.roundToInt(Math.sin(time * 2.2 + 0.9 * fi) * 2);
            for (int col = 0; col < 190; col++) {
                if (regions[row * 190 + col] != 0 && (i + col) % 3 != 0) {
                    sc.blendPixel(OverlayUtilsKt.scaledDifference(fi, 22.0, 1, 0.34), baseX + col - 54 + shift, py, 1452090);
                }
            }
        }
        // The body point sits 13 px left of and 143 px above the base point and bobs at 80% of
        // bob; body parts below go through rotateX/rotateY with the tilt.
        final double bodyX = x + -13.0;
        final double bodyY = bob * 0.8 + (y + -143.0);
        final double cos = Math.cos(tilt);
        final double sin = Math.sin(tilt);
        // 0.52 × lift, e.g. 0.52 rad in a flare; the wedge needs more than 0.03 and the back marks
        // more than 0.08.
        final double tailAngle = 0.52 * lift;
        for (int dy = -11; dy < 12; dy++) {
            for (int dx = -11; dx < 12; dx++) {
                if (Math.hypot(dx + 0.0, dy + 0.0) < 11.3) {
                    final int px = PixelScene.roundToInt(bodyX) + 2 + dx;
                    final int py = PixelScene.roundToInt(bodyY) + 5 + dy;
                    final int sum = dx + dy;
                    // An unrotated disk of radius 11.3: index 1 on the rim where dx + dy > 9,
                    // index 4 where dx + dy < -8, else 2 or 3 by grid noise.
                    sc.setPixel(px, py, paint[sum > 9 ? 1 : sum < -8 ? 4 : PixelScene.gridNoise(px / 2, py / 2) > 0.8 ? 2 : 3]);
                }
            }
        }
        if (tailAngle > 0.03) {
            final double[] tail = rotatePoints(bodyX, cos, sin, bodyY, tailAngle, tailOutline);
            // Joins three fixed body points to the turned tail's first three points in reverse,
            // filling the gap that opens as the tail swings.
            final double[] wedge = {rotateX(bodyX, cos, sin, -8.0, 3.0), rotateY(bodyY, sin, cos, -8.0, 3.0),
                    rotateX(bodyX, cos, sin, -24.0, 2.0), rotateY(bodyY, sin, cos, -24.0, 2.0),
                    rotateX(bodyX, cos, sin, -41.0, 0.0), rotateY(bodyY, sin, cos, -41.0, 0.0),
                    tail[4], tail[5], tail[2], tail[3], tail[0], tail[1]};
            // Blend weight for 12577023 starts once fill exceeds 0.75, e.g. fill 0.875 gives 0.5,
            // and is 1 in a flare.
            final int color = !flare && !(fill > 0.75) ? ((Number) shade.invoke(Integer.valueOf(3806754), Double.valueOf(0.5))).intValue()
                    : PixelScene.blendColor(PixelScene.clamp01(flare ? 1.0 : (fill - 0.75) * 4), 3806754, 12577023);
            double maxY = -1E09;
            double maxX = -1E09;
            double minY = 1E09;
            double minX = 1E09;
            for (int i = 0; i < 12; i += 2) {
                minX = Math.min(minX, wedge[i]);
                maxX = Math.max(maxX, wedge[i]);
                minY = Math.min(minY, wedge[i + 1]);
                maxY = Math.max(maxY, wedge[i + 1]);
            }
            final int yStart = (int) Math.floor(minY);
            final int yEnd = (int) maxY;
            for (int py = yStart; py <= yEnd; py++) {
                final int xStart = (int) Math.floor(minX);
                final int xEnd = (int) maxX;
                for (int px = xStart; px <= xEnd; px++) {
                    if (insidePolygon(wedge, px + 0.5, py + 0.5)) {
                        sc.setPixel(px, py, color);
                    }
                }
            }
        }
        // Drawn after the wedge, with the leaf after it, so later shapes cover earlier ones; both
        // get the same edge tint, 20% of glowAmount.
        final double[] tail = rotatePoints(bodyX, cos, sin, bodyY, tailAngle, tailOutline);
        final double tailGlow = glowAmount * 0.2;
        fillPolygon(sc, tail, paint, -0.35, 95, 1E09, tailGlow);
        fillPolygon(sc, rotatePoints(bodyX, cos, sin, bodyY, 0.0, leafOutline), paint, 0.15, 94, 1E09, tailGlow);
        // Marks at fixed body-local points, so they turn with the tilt, using paint[5] and, below,
        // paint[0].
        for (int i = 0; i < 10; i++) {
            final double fi = i;
            final double dx = -9.0 - fi;
            final double dy = fi * 0.25 + -17.5;
            sc.plot(rotateX(bodyX, cos, sin, dx, dy), rotateY(bodyY, sin, cos, dx, dy), paint[5]);
        }
        for (int i = 0; i < 7; i++) {
            final double dx = -12.0 - i;
            sc.plot(rotateX(bodyX, cos, sin, dx, -13.2), rotateY(bodyY, sin, cos, dx, -13.2), paint[0]);
        }
        final double eyeX = rotateX(bodyX, cos, sin, -16.0, -11.0);
        final double eyeY = rotateY(bodyY, sin, cos, -16.0, -11.0);
        // Lit once fill passes 0.3 or in a flare; glow alpha is 0.55 × clamp01(fill, plus 1 in a
        // flare).
        final boolean lit = fill > 0.3 || flare;
        if (lit) {
            fillDisk(eyeX, eyeY, 6.0, PixelScene.clamp01(fill + (flare ? 1.0 : 0.0)) * 0.55, 4903167, sc);
        }
        sc.fillRect(PixelScene.roundToInt(eyeX) - 1, PixelScene.roundToInt(eyeY) - 1, 3, 2,
                lit ? 13629183 : ((Number) shade.invoke(Integer.valueOf(15260856), Double.valueOf(0.4))).intValue());
        if (!lit) {
            // When unlit, the pixel above the eye switches to paint[1] while sin(0.7t) exceeds
            // 0.985, a brief blink about every 9 s.
            sc.setPixel(PixelScene.roundToInt(eyeX), PixelScene.roundToInt(eyeY) - 1, Math.sin(0.7 * time) > 0.985 ? paint[1] : 790552);
        }
        sc.plot(rotateX(bodyX, cos, sin, -39.0, -6.5), rotateY(bodyY, sin, cos, -39.0, -6.5), paint[0]);
        sc.plot(rotateX(bodyX, cos, sin, -38.0, -6.0), rotateY(bodyY, sin, cos, -38.0, -6.0), paint[0]);
        for (int i = 0; i < 15; i++) {
            final double fi = i;
            final double dx = -10.0 - 2.1 * fi;
            final double dy = 3.2 - fi * 0.2;
            sc.plot(rotateX(bodyX, cos, sin, dx, dy), rotateY(bodyY, sin, cos, dx, dy), paint[0]);
        }
        final int pale = ((Number) shade.invoke(16184038, 0.35)).intValue();
        for (int i = 0; i < 9; i++) {
            final double fi = i;
            final double step = fi * 0.2;
            final double dx = -14.0 - 3.1 * fi;
            final double dy = 3.4 - step;
            sc.plot(rotateX(bodyX, cos, sin, dx, dy), rotateY(bodyY, sin, cos, dx, dy), pale);
            final double lowerY = 4.6 - step;
            sc.plot(rotateX(bodyX, cos, sin, dx, lowerY), rotateY(bodyY, sin, cos, dx, lowerY), pale);
        }
        // Repeats rotatePoints' turn by tailAngle about (-5, 5) inline for points (-13 - 3.2i, 3),
        // so these marks follow the swung tail.
        if (tailAngle > 0.08) {
            final double back = -tailAngle;
            final double backCos = Math.cos(back);
            final double backSin = Math.sin(back);
            for (int i = 0; i < 8; i++) {
                final double rel = -13.0 - i * 3.2 - -5.0;
                final double ry = -2.0 * backCos + (rel * backSin + 5.0);
                final double rx = rel * backCos + -5.0 - -2.0 * backSin;
                sc.plot(rotateX(bodyX, cos, sin, rx, ry), rotateY(bodyY, sin, cos, rx, ry), pale);
                final double lowerY = ry - 1.2;
                sc.plot(rotateX(bodyX, cos, sin, rx, lowerY), rotateY(bodyY, sin, cos, rx, lowerY), pale);
            }
        }
        final double[] wing = new double[22];
        // Gets a second Oscillator term only during a flare.
        final double flap = Oscillator.oscillate(time, 0.9, 0.8) + (flare ? Oscillator.oscillate(time, 40, 0.6) : 0.0);
        for (int i = 0; i < 22; i += 2) {
            final double[] outline = wingOutline;
            final double px = outline[i];
            wing[i] = (px < -30.0 ? 1.0 : 0.3) * flap + (x + px);
            wing[i + 1] = bob * 0.5 + (y + outline[i + 1]);
        }
        // Clipped at y so the wing stops at the base line; the three pale dots after it move with
        // the same flap and half of bob.
        fillPolygon(sc, wing, paint, 0.35, 96, y, 0.0);
        for (int i = 0; i < 3; i++) {
            final double fi = i;
            final double px = Easing.scaleAdd(fi, 2.6, x - 47, flap);
            final double py = bob * 0.5 + (fi * 1.6 + (y - 80));
            sc.plot(px, py, pale);
            sc.plot(px - 1, py + 1, pale);
        }
        // The anchor is body point (-37, 3 + 5.5 × lift), and the direction points along the
        // body's negative x axis: tilt 1.22 gives about (-0.34, -0.94).
        final double anchorOffset = 5.5 * lift + 3.0;
        this.anchorX = rotateX(bodyX, cos, sin, -37.0, anchorOffset);
        this.anchorY = rotateY(bodyY, sin, cos, -37.0, anchorOffset);
        this.dirX = -cos;
        this.dirY = -sin;
        // Idle puffs with no flare and fill below 0.05, shown in the first 0.3 of each 2.86 s
        // cycle, moving along local -x and fading from alpha 0.75 to about 0.09.
        if (!flare && fill < 0.05) {
            final double cycle = 0.35 * time % 1.0;
            if (cycle < 0.3) {
                for (int i = 0; i < 6; i++) {
                    final double dx = -44.0 - 34 * cycle - i * 2;
                    final double dy = -3.0 - (3 * cycle + 0.6) * i;
                    sc.plotBlend(rotateX(bodyX, cos, sin, dx, dy), rotateY(bodyY, sin, cos, dx, dy), 0.75 - cycle * 2.2,
                            ((Number) shade.invoke(16184038, 0.4)).intValue());
                }
            }
        }
    }

    /**
     * 0 until the first drawLandscape call, which writes them at its end; render reads them for
     * the beam, the glow and the double-tap arcs.
     */
    public double anchorX, anchorY;          // beam origin
}
