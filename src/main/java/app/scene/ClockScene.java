/*
 * Draws an animated pixel scene into a PixelCanvas once per frame and reacts to input callbacks.
 * Input methods only change shared fields (tiltTarget, lastInputT, nextChimeT, pointerT, rings),
 * and render reads them on the next frame. render rebuilds its layout and a grass mask whenever
 * the canvas size changes. It then paints the layers back to front, so later calls cover earlier
 * ones. A repeating cycle measured from nextChimeT drives a wide panel that slides in and out, a
 * light that fades on and off, a moving beacon and the countdown clock.
 */
package app.scene;

import app.anim.Easing;
import motion.Curves;
import app.code.ui.PixelCanvas;
import kotlin.collections.EmptyList;
import app.math.UiUtilsKt;
import kotlin.ranges.IntProgression;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.ui.screens3.GaugeFunction;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import static app.math.UiUtilsKt.coerceInInt;
import static app.scene.PixelScene.blendColor;
import static app.scene.PixelScene.clamp;
import static app.scene.PixelScene.clamp01;
import static app.scene.PixelScene.gridNoise;
import static app.scene.PixelScene.lerp;
import static app.scene.PixelScene.roundToInt;
import static app.scene.PixelScene.skyStateAt;
import static app.scene.PixelScene.smoothstep;
import static app.scene.PixelScene.tintSky;
import static app.ui.screens.TaskScreenKt.drawGlow;
import static app.ui.screens.TaskScreenKt.drawRing;
import static app.ui.screens.TaskScreenKt.fillCircle;

public final class ClockScene implements DrawOps {

    public final PixelCanvas canvas;
    /**
     * NaN until the first render. It is used to get the frame step dt and to detect time running
     * backwards.
     */
    public double prevT;
    /**
     * Set by curveTo from its last argument. Seven seconds later render resets tiltTarget, and
     * within six seconds it raises the streak count.
     */
    public double lastInputT;
    /**
     * Time of the last press near the compass. Starting at -99 keeps the compass in its idle sway.
     */
    public double pointerT;
    /**
     * Time of the last moveTo that missed the compass. Two such calls within 0.55 s can pull the
     * cycle forward.
     */
    public double lastMotionT;
    /**
     * Start time of the current cycle. render works in chime = t - nextChimeT: the panel enters
     * over 0–5 s, holds until 13 s and leaves by 19 s.
     */
    public double nextChimeT;
    /**
     * Current slant of the streaks. Each frame it eases toward tiltTarget.
     */
    public double tilt;
    public double tiltTarget;
    public List<Shrub> sprites;
    /**
     * One flag per canvas pixel, indexed y * width + x, marking where flakes may draw full rings
     * below bottomLimit.
     */
    public boolean[] grassMask;
    /**
     * Last canvas size seen by render. A mismatch triggers the rebuild of the layout, sprites and
     * mask.
     */
    public int solidW;
    public int solidH;
    /**
     * Fractions of the canvas height: topLimit 0.2, bottomLimit 0.385, groundY 0.5. A height of
     * 200 gives 40, 77 and 100.
     */
    public int topLimit;
    public int bottomLimit;
    public int groundY;
    public int cx;
    /**
     * Each entry holds {x, y, startTime, scale}, added by moveTo and drawn as an expanding ring.
     */
    public final ArrayList<double[]> rings;
    /**
     * Passed to every sprite's leaves and to the wind shapes. curveTo refreshes it.
     */
    public final SignalState light;

    public ClockScene() {
        SignalState signal = new SignalState();
        signal.dirX = -0.6;
        signal.baseLevel = 0.8;
        light = signal;
        canvas = new PixelCanvas();
        sprites = EmptyList.INSTANCE;
        grassMask = new boolean[0];
        // NaN makes the first render set nextChimeT to t + 7 and use a zero step, so the start
        // value of 8.0 only matters to calls made before that.
        prevT = Double.NaN;
        nextChimeT = 8.0;
        pointerT = -99.0;
        tilt = -0.35;
        tiltTarget = -0.35;
        rings = new ArrayList<>();
        lastMotionT = -99.0;
    }

    /**
     * Draws a post with a round head and a label box under the head. The label is the countdown
     * truncated and clamped to 0..599 and shown as m:ss. For example, 75.9 becomes 75 and shows
     * "1:15", while 0.5 shows "0:00".
     */
    public static void drawClock(double countdown, int x, int cy, PixelCanvas fb, Palette2 sp) {

        int C_FRAME = sp.mapColor(0x8A90A0, 0.6);
        fillCircle(fb, x + 4.0, cy + 1.0, 4.0, 1.5, 0.3);

        fb.fillRect(x, cy - 24, 1, 25, C_FRAME);
        fb.fillRect(x + 1, cy - 24, 1, 25, sp.mapColor(0x5A5E6A, 0.6));

        // Disc of radius 4.6 centred 28 pixels above cy. Only row py = 0, with |px| ≤ 2, gets the
        // pale bar.
        for (int py = -4; py < 5; py++) {
            for (int px = -4; px < 5; px++) {
                if (Math.hypot(px, py) < 4.6) {
                    fb.setPixel(x + px, cy - 28 + py, Math.abs(py) < 1 && Math.abs(px) < 3 ? 0xF4F0E6 : sp.mapColor(0x2A5AB8, 0.4));
                }
            }
        }
        int total = coerceInInt((int) countdown, 0, 600 - 1);
        String label;
        // Only a countdown of zero or less shows "NOW", drawn in green instead of amber.
        if (countdown <= 0) label = "NOW";
        else label = Oscillator.concat(total / 60, ":", StringsKt.padStart(String.valueOf(total % 60), 2, '0'));
        int tw = PixelScene.textWidth(label);
        // The label is centred on x, and its dark backing extends 2 pixels past the text on each
        // side.
        int lx = x - (tw / 2);
        fb.fillRect(lx - 2, cy - 21, tw + 4, 9, 0x14181F);
        PixelScene.drawText(fb, label, lx, cy - 19, countdown <= 0 ? 0x5AFF9A : 0xFFB84A, 1);

    }

    public static void drawThermometer(double warmth, double t, int x, int y, PixelCanvas fb, Palette2 sp) {
        fillCircle(fb, x + 8.0, y + 1.0, 8.0, 2.5, 0.3);
        int C_GLASS = sp.mapColor(0x3A6AB0, 0.5);
        int C_TUBE = sp.mapColor(0x284A80, 0.6);

        fb.fillRect(x, y - 20, 11, 21, C_GLASS);
        fb.fillRect(x + 11, y - 19, 3, 20, C_TUBE);
        fb.fillRect(x, y - 22, 13, 2, sp.mapColor(0x5A8AD0, 0.5));
        // The helper value of t drops by 0.4 on frames whose noise sample exceeds 0.97. It is then
        // scaled by warmth and clamped to 0..1 before choosing the blend colour.
        double level = (com.google.mediapipe.tasks.components.containers.a_2.b(t, 31, 0.04, 0.9) + (gridNoise((int) (8 * t), 3) > 0.97 ? -0.4 : 0.0)) * warmth;
        level = clamp01(level);
        int mc = blendColor(level, 0x1C2C4A, 0xE6F4FF);
        fb.fillRect(x + 1, y - 19, 9, 11, mc);
        // Nine colours read row-major as row * 3 + col into a 3×3 grid of 2×3 cells spaced 3
        // across and 4 down.
        int[] digits = {0xE8483A, 0x3AA86A, 0xF2A83A, 0x4A8AE8, 0xF4F0E6, 0xB85AD0, 0xE8483A, 0x4A8AE8, 0x3AA86A};
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                fb.fillRect(x + 2 + col * 3, y - 18 + row * 4, 2, 3, digits[row * 3 + col]);
            }
        }
        fb.fillRect(x + 2, y - 6, 7, 3, 0x14181F);
        fb.setPixel(x + 8, y - 8, 0x3AFF8A);
    }

    public static void drawBeacon(double t, int x, int y, PixelCanvas fb, Palette2 sp) {
        // on flips every sixth of a second: t = 0.2 gives (int) 1.2 = 1, which is odd, so the
        // beacon is off.
        boolean on = ((int) (6 * t)) % 2 == 0;
        fillCircle(fb, x + 1.5, y + 1.0, 4.0, 1.6, 0.3);
        int C_TOWER = sp.mapColor(0xE8C84A, 0.35);
        int C_DARK = sp.mapColor(0xB89A2A, 0.4);
        fb.fillRect(x - 2, y - 9, 5, 4, C_TOWER);
        fb.fillRect(x - 2, y - 9, 5, 1, blendColor(0.3, C_TOWER, 0xFFFFFF));
        fb.fillRect(x - 2, y - 5, 5, 4, C_DARK);
        fb.fillRect(x - 2, y - 5, 2, 4, C_TOWER);
        // The two dark 2×2 squares shift by one pixel between the two states.
        fb.fillRect(x - 2 + (on ? 0 : 1), y - 1, 2, 2, sp.mapColor(0x2A2A34, 1.0));
        fb.fillRect(x + 1 - (on ? 0 : 1), y - 1 + (on ? 1 : 0), 2, 2, sp.mapColor(0x2A2A34, 1.0));
        if (on) {
            fb.blendPixel(0.6, x + 3, y + 1, 0xCFE0F4);
        }
    }

    /**
     * Instance method because it reads pointerT. The face rotates by angle, which is an idle sway
     * unless a press happened within the last 1.2 seconds.
     */
    public final void drawCompass(double t, int x, int bottomY, PixelCanvas fb, Palette2 sp) {
        double cx = x;
        double cy = bottomY;

        fillCircle(fb, cx + 3.0, cy + 1.0, 8.0, 2.6, 0.3);

        int C_HOUSE = sp.mapColor(0x3A4660, 0.6);
        int C_SHADOW = sp.mapColor(0x55648A, 0.6);

        fb.fillRect(x - 3, bottomY - 11, 6, 9, C_HOUSE);
        fb.fillRect(x - 3, bottomY - 11, 2, 9, C_SHADOW);
        fb.fillRect(x - 2, bottomY - 2, 2, 3, sp.mapColor(0x2A2A34, 1.0));
        fb.fillRect(x + 1, bottomY - 2, 2, 3, sp.mapColor(0x2A2A34, 1.0));
        fb.fillRect(x + 3, bottomY - 9, 3, 2, sp.mapColor(0x8A5A3A, 1.0));

        double quietT = t - pointerT;
        // true while the time since the last tap is negative or NaN
        boolean snapT = !(quietT >= 0.0);
        // A press from 0 to 1.2 s ago replaces the sway with Easing.damped of the elapsed time.
        double angle = (snapT || quietT > 1.2)
                ? Oscillator.sway(t, 0.6, 0.15)
                : Easing.damped(quietT, 1.2, 1, quietT * 9);

        int C_FACE = sp.mapColor(0xD8483A, 0.35);
        int C_FACE_DIM = sp.mapColor(0xA8302A, 0.4);
        int C_FACE_EDGE = sp.mapColor(0xF07A5A, 0.3);
        double faceX = cx + 0.5;
        double faceY = cy - 15.0;

        // Ellipse with horizontal radius 9 and vertical radius 6.5. The row loop to ±7 covers the
        // 6.5 radius, and pixels whose normalised distance exceeds 1 are skipped.
        int cr = 7;
        int rx = 9;
        double ry = 6.5;
        for (int py = -cr; py <= cr; py++) {
            for (int px = -rx; px <= rx; px++) {
                double nx = px / (double) rx;
                double ny = py / ry;
                double d = Math.hypot(nx, ny);
                if (d > 1.0) continue;
                double a = Math.atan2(ny, nx);
                // Splits the rotated angle into eighths of a turn. The +16 keeps the floor
                // argument non-negative for sums down to -4π, so the % 2 test below sees 0 or 1.
                int seg8 = (int) Math.floor(16 + (a + angle) / (Math.PI / 4.0));
                double aRel = a + angle;
                double aNorm = aRel / (Math.PI / 4.0);
                // Marks pixels in the first 0.12 of each eighth, together with the outer ring past
                // 0.88, as dim lines.
                boolean edge = Math.abs((aNorm - Math.floor(aNorm)) - 0.0) < 0.12;
                int c;
                if (d > 0.88 || edge) {
                    c = C_FACE_DIM;
                } else if (seg8 % 2 == 0) {
                    c = py + px < -3 ? C_FACE_EDGE : C_FACE;
                } else {
                    c = py + px >= -3 ? C_FACE_DIM : C_FACE;
                }
                fb.plot(faceX + px, faceY + py, c);
            }
        }
        fb.plot(faceX, faceY, 0xF4F0E6);
        // For 0.8 s after a press, eight dots spaced about π/4 apart spin at 6 rad/s. Their alpha
        // falls from 0.8 to 0.
        if (!snapT && quietT <= 0.8) {
            for (int i = 0; i < 8; i++) {
                double a = 6 * quietT + i * 0.785;
                fb.plotBlend(Curves.spread(quietT, 12, 9, Math.cos(a), faceX), Curves.spread(quietT, 8, 6.5, Math.sin(a), faceY), 0.8 - quietT, 0xCFE0F4);
            }
        }

    }


    @Override
    public final void curveTo(double offsetX, double offsetY, double velocity, double time, double parallax) {
        // A velocity of 35 gives a target of 0.5, and 140 is capped at 1.1.
        tiltTarget = clamp(velocity / 70, -1.1, 1.1);
        lastInputT = parallax;
        light.setup(offsetX, offsetY, velocity, time, parallax, 1.1);
    }

    @Override
    public final void quadTo(double x, double y, double t) {
        // Only a point strictly between topLimit and groundY counts.
        boolean inFrame = y > topLimit && y < groundY;
        // If the next start is more than 2 s ahead, or more than 26 s past, the cycle is moved to
        // start 0.6 s from now. For example, t = 10 with nextChimeT = 15 gives 10.6. A start 5 s
        // in the past is left alone, so a running cycle is not restarted.
        if (inFrame && (((nextChimeT - t) > 2) || (t - nextChimeT) > 26)) {
            nextChimeT = t + 0.6;
        } else if (inFrame && nextChimeT > t + 1.5) {
            nextChimeT = t + 1.2;
        }
    }

    @Override
    public final void moveTo(double x, double y, double t) {
        // A point within 13 pixels of the compass area counts as a press on the compass and adds
        // no rings.
        if (Math.hypot(x - (cx + 14), y - (groundY - 10)) < 13) {
            pointerT = t;
        } else {
            if (t - lastMotionT < 0.55 && y > topLimit && y < groundY) {
                quadTo(x, y, t);
            }
            lastMotionT = t;
            // One ring at scale 1.6 plus four smaller ones. Their offsets are (noise - 0.5) × 16
            // across and × 10 down, keyed to the tenth of a second, and they start 0.08 s apart.
            rings.add(new double[]{x, y, t, 1.6});
            for (int k = 0; k < 4; k++) {
                rings.add(new double[]{x + (gridNoise(k, (int) (t * 10)) - 0.5) * 16, y + (gridNoise(k + 5, (int) (t * 10)) - 0.5) * 10, t + k * 0.08, 0.9});
            }
        }
    }

    /**
     * This and the three overrides below ignore their calls.
     */
    @Override
    public final void addCurve(double x, double y, double t) {
    }

    @Override
    public final void addArc(double w, double h, double t) {
    }

    @Override
    public final void setAlpha(double count) {
    }

    @Override
    public final void setWidth(double replayMs) {
    }


    @Override
    public final void render(PixelCanvas fb, double t, double dayT, Double amount) {

        // Fields start at 0, so the first canvas with a non-zero size runs this block.
        if (fb.width != solidW || fb.height != solidH) {
            solidW = fb.width;
            solidH = fb.height;
            topLimit = roundToInt(fb.height * 0.2);
            bottomLimit = roundToInt(0.385 * fb.height);
            groundY = roundToInt(fb.height * 0.5);
            cx = roundToInt(fb.width * 0.5);
            // Nine sprites placed at fractions of the canvas. They are split into two draw passes
            // by whether their groundY lies above topLimit.
            sprites = CollectionsKt.listOf(new Shrub[]{
                    new Shrub(fb.width * 0.10, fb.height * 0.11, 24.0, 81, Shrub.EARTH_PALETTE, null, 12, 0.0, 0.0, 0.0, 928),
                    new Shrub(fb.width * 0.42, fb.height * 0.06, 20.0, 82, Shrub.OLIVE_PALETTE, null, 0, 0.0, 0.0, 0.0, 992),
                    new Shrub(fb.width * 0.70, fb.height * 0.12, 23.0, 83, Shrub.EARTH_PALETTE, null, 12, 0.0, 0.0, 0.0, 928),
                    new Shrub(fb.width * 0.97, fb.height * 0.09, 22.0, 84, Shrub.SUNSET_PALETTE, null, 12, 0.0, 0.0, 0.0, 928),
                    new Shrub(fb.width * 0.02, fb.height * 0.66, 24.0, 85, Shrub.SUNSET_PALETTE, null, 13, 0.0, 0.0, 0.0, 928),
                    new Shrub(fb.width * 0.93, fb.height * 0.71, 21.0, 86, Shrub.EARTH_PALETTE, null, 0, 0.0, 0.0, 0.0, 992),
                    new Shrub(fb.width * 0.72, fb.height * 0.84, 18.0, 87, Shrub.OLIVE_PALETTE, null, 10, 0.0, 0.0, 0.0, 928),
                    new Shrub(fb.width * 0.10, fb.height * 0.93, 25.0, 88, Shrub.OLIVE_PALETTE, null, 13, 0.0, 0.0, 0.0, 928),
                    new Shrub(fb.width * 0.98, fb.height * 0.97, 24.0, 89, Shrub.EARTH_PALETTE, null, 12, 0.0, 0.0, 0.0, 928)
            });
            // Grass is only possible more than 6 rows below groundY, where two noise layers sum
            // past 0.86. It is kept more than 9 pixels clear of the path given by curveAt at that
            // row.
            boolean[] mask = new boolean[fb.width * fb.height];
            for (int n = 0; n < mask.length; n++) {
                int x = n % fb.width;
                int y = n / fb.width;
                boolean solid = false;
                if (y > groundY + 6) {
                    double nv = TaskScreenKt.valueNoise(x * 0.045 + 2, y * 0.055, 21) + 0.3 * TaskScreenKt.valueNoise(x * 0.13, y * 0.13, 22);
                    solid = nv > 0.86 && Math.abs(x - curveAt(y, fb.width, fb.height)) > 9;
                }
                mask[n] = solid;
            }
            grassMask = mask;
        }
        Sky sky = tintSky(skyStateAt(dayT));
        Palette2 sp = new Palette2(sky);
        double dt = 0;
        // On the first frame, or when t goes backwards, the cycle is rescheduled 7 s ahead.
        if (Double.isNaN(prevT) || t < prevT) {
            nextChimeT = 7 + t;
        }
        // dt stays 0 across gaps longer than 0.5 s. With dt = 0.1, tilt moves 20% of the way to
        // its target.
        if (!Double.isNaN(prevT) && !(t < prevT) && !((t - prevT) > 0.5)) {
            dt = t - prevT;
        }
        prevT = t;
        double dark = clamp01(sky.nightLevel + 0.35);
        tilt += (tiltTarget - tilt) * Math.min(1, dt * 2);
        if (t - lastInputT > 7) tiltTarget = -0.35;

        // The background is painted first. Everything after this draws over it.
        canvas.copyFrom(fb, sp.getIntensity(), new SceneRenderer4(this, fb, sp, fb.width, fb.height, 0));

        double chime = t - nextChimeT;
        // Once more than 30 s have passed since the start, the next start is set to t + 14 plus
        // the noise × 10, so chime turns negative.
        if (chime > 30) chime = t - (nextChimeT = gridNoise((int) (3 * t), 7) * 10 + (14 + t));

        double bellX;
        double lit;

        // Entering uses ease = 1 - smoothstep(chime / 5) and an offset of ease² × (width + 60). At
        // chime 0 the panel sits a full width plus 30 right of cx.
        if (chime >= 0.0) {
            bellX = cx - 30.0;
            if (chime < 5) {
                double ease = 1 - smoothstep(chime / 5);
                bellX += ease * ease * (fb.width + 60);
            } else if (!(chime < 13)) {
                double ease = smoothstep((chime - 13) / 6);
                bellX -= ease * ease * (fb.width + 166);
            }
            // lit ramps from 0 to 1 over 5.3–6.1 s, holds, and falls back to 0 over 11.6–12.4 s.
            // For example, chime 5.7 gives 0.5.
            if (chime < 5.3) {
                lit = 0;
            } else if (chime < 6.1) {
                lit = (chime - 5.3) / 0.8;
            } else if (chime < 11.6) {
                lit = 1;
            } else if (chime < 12.4) {
                lit = 1 - (chime - 11.6) / 0.8;
            } else {
                lit = 0;
            }
        } else {
            bellX = Double.NaN;
            lit = 0;
        }
        int shelfY = bottomLimit - 4;
        int sunX = roundToInt(fb.width * 0.86);
        int moonX = roundToInt(fb.width * 0.2);

        if (dark > 0.3) {
            drawGlow(sunX - 8.0, groundY - 10.0, 34.0, 27.200000000000003, dark * 0.5, 0xFFD08A, fb);
            drawGlow(moonX + 6.0, groundY - 4.0, 20.0, 16.0, dark * 0.42, 0x9FD8FF, fb);
            drawGlow(cx + 2.0, groundY - 12.0, 26.0, 20.8, dark * 0.3, 0xFFE2B0, fb);
            // Up to 26 shimmer pixels rise from bottomLimit - 3 and stop at topLimit. Their alpha
            // fades linearly with height, and the noise reseeds six times a second.
            for (int i = 0; i < 26; i++) {
                int ty = (bottomLimit - 3) - i;
                if (ty < topLimit) break;
                if (gridNoise(i, (int) (6 * t)) > 0.3) {
                    fb.blendPixel(dark * 0.34 * (1 - i / 26.0), sunX - 8 + roundToInt(WaveMath.sinShifted((i * 0.9), 3 * t, 1.5)), ty, 0xFFD08A);
                    fb.blendPixel(dark * 0.26 * (1 - i / 26.0), moonX + 5 + roundToInt(WaveMath.sinShifted((i * 1.1), 3 * t, 1.2)), ty, 0x9FD8FF);
                }
            }
        }

        if (!Double.isNaN(bellX)) {
            // Glows are brighter while the panel is moving. halfW is half of its 86-pixel width.
            boolean ringing = chime < 5 || chime > 13;
            drawGlow(bellX - 16, shelfY - 6.0, 30.0, 24.0, ringing ? 0.6 : 0.42, 0xFFF0C0, fb);
            drawGlow(bellX - 34, shelfY - 5.0, 22.0, 17.6, ringing ? 0.34 : 0.2, 0xFFF0C0, fb);
            double halfW = 43;
            fillCircle(fb, bellX + halfW + 3, shelfY + 2.0, halfW + 2.0, 5.0, 0.4);
        }

        for (int flake = 0; flake < 40; flake++) {
            // Each flake has its own phase in a 0.7 s loop. lap advances by 13 on every loop, so
            // each pass takes new noise positions.
            double age = (t + gridNoise(flake, 31) * 0.7) % 0.7;
            int lap = flake + (int) Math.floor((t + gridNoise(flake, 31) * 0.7) / 0.7) * 13;
            double px = gridNoise(lap, 32) * fb.width;
            double py = topLimit + gridNoise(lap, 33) * (fb.height - topLimit);
            if (py >= bottomLimit) {
                // The bounds check comes before indexing grassMask. Flakes above bottomLimit skip
                // the mask entirely.
                int gx = (int) px;
                int gy;
                // outside the grass the flake only shows as a brief dot
                if (gx < 0 || gx >= fb.width || (gy = (int) py) < 0 || gy >= fb.height || !grassMask[gy * fb.width + gx]) {
                    if (age < 0.2) {
                        fb.plotBlend(px, py, 0.4, 0xCFE0F4);
                    }
                    continue;
                }
            }
            double k = age / 0.7;
            // The ring grows from radius 1 to 4.5 while its alpha falls from 0.5 to 0.
            drawRing(px, py, 3.5 * k + 1, (1 - k) * 0.5, 0.55, 0xCFE0F4, fb);
        }

        CollectionsKt.removeAll(rings, new GaugeFunction(3, t));

        for (double[] ring : rings) {
            // Delayed rings from moveTo stay hidden until their start time. With scale 1.6, at 0.5
            // s the radius is 8.7 and the alpha is 0.35.
            double life = t - ring[2];
            if (life < 0) continue;
            double k = life / 1.0;
            drawRing(ring[0], ring[1], 1.5 + k * 9 * ring[3], 0.7 * (1 - k), 0.55, 0xE8F2FF, fb);

            if (k < 0.4) {
                // During the first 0.4 s, five dots arch upward and peak at 0.2 s. Each step out
                // from the centre lifts 25% less.
                double hm = Math.sin((k / 0.4) * Math.PI);
                for (int pi = -2; pi < 3; pi++) {
                    fb.plotBlend(ring[0] + pi * 2.0 * ring[3], ring[1] - hm * 5 * ring[3] * (1 - Math.abs(pi) * 0.25), 0.8, 0xE8F2FF);
                }
            }

        }

        // Sprites above topLimit are drawn here, behind the panel and desk. The rest are drawn
        // near the end.
        for (Shrub tree : sprites) {
            if (tree.groundY < topLimit) {
                tree.drawTrunk(fb, sp);
                tree.drawLeaves(fb, sp, light, t);
            }
        }

        if (!Double.isNaN(bellX)) {
            int sax = roundToInt(bellX);
            int CLOCK_F = sp.mapColor(0xC4C8D2, 0.55);
            int CLOCK_L = sp.mapColor(0x9AA0B0, 0.55);
            int CLOCK_HUB = sp.mapColor(0xE2E6EE, 0.5);
            int CLOCK_SHIRT = sp.mapColor(0xE4DFD4, 0.5);
            int CLOCK_SOCK = sp.mapColor(0xB8402E, 0.5);
            int CLOCK_DARK = sp.mapColor(0x2A2A34, 1.0);
            int BOOK_DK = sp.mapColor(0x5A5E6A, 0.6);
            // While moving, the panel jumps up one pixel on frames where sin(22t) > 0.6. The discs
            // below add the pixel back so they stay in place.
            boolean swinging = (chime < 5 || chime > 13) && Math.sin(22 * t) > 0.6;
            int shelfY0 = shelfY - (swinging ? 1 : 0);
            fb.fillRect(sax, shelfY0 - 19, 86, 19, CLOCK_SHIRT);

            fb.fillRect(sax, shelfY0 - 6, 86, 2, CLOCK_SOCK);

            fb.fillRect(sax, shelfY0 - 2, 86, 2, sp.mapColor(0xA8A49A, 0.6));
            fb.fillRect(sax, shelfY0, 86, 1, CLOCK_DARK);
            fb.fillRect(sax + 1, shelfY0 - 32, 84, 14, CLOCK_F);
            fb.fillRect(sax, shelfY0 - 31, 86, 12, CLOCK_F);
            fb.fillRect(sax + 2, shelfY0 - 32, 82, 1, CLOCK_HUB);
            fb.fillRect(sax, shelfY0 - 20, 86, 1, CLOCK_L);

            fb.fillRect(sax + 12, shelfY0 - 29, 20, 6, CLOCK_L);
            fb.fillRect(sax + 13, shelfY0 - 28, 18, 4, CLOCK_HUB);
            fb.fillRect(sax + 46, shelfY0 - 29, 28, 1, CLOCK_L);
            fb.fillRect(sax + 46, shelfY0 - 26, 28, 1, CLOCK_L);
            fb.fillRect(sax + 46, shelfY0 - 23, 28, 1, CLOCK_L);
            int sx = sax + 4;
            int si = 0;
            // Cells start at offsets 4, 15, 26 and 37, then 50, 61 and 72, giving seven in all.
            // The fourth is 11 wide on a 13 step.
            while (sx < sax + 78) {
                if (si == 3) {
                    fb.fillRect(sx, shelfY0 - 17, 11, 16, BOOK_DK);
                    // The lit strip is 2 × round(4 × lit) wide and centred, so lit 0.5 gives 4
                    // pixels. At zero, two side panels fill the cell instead.
                    int bulb = roundToInt(4 * lit);
                    fb.fillRect(sx + 1, shelfY0 - 16, 9, 15, 0x3A3020);
                    fb.fillRect(sx + 5 - bulb, shelfY0 - 16, bulb * 2, 15, 0xFFD98A);
                    if (bulb == 0) {
                        fb.fillRect(sx + 1, shelfY0 - 16, 4, 9, 0xE8B868);
                        fb.fillRect(sx + 6, shelfY0 - 16, 4, 9, 0xE8B868);
                    }
                    sx += 13;
                } else {
                    fb.fillRect(sx, shelfY0 - 17, 9, 8, BOOK_DK);
                    fb.fillRect(sx + 1, shelfY0 - 16, 7, 6, si == 0 ? sp.mapColor(0x9FC0E0, 0.4) : 0xFFE6A8);
                    fb.fillRect(sx + 1, shelfY0 - 16, 7, 1, 0xFFF6D8);
                    // The noise depends only on the cell index, so the same cells always carry the
                    // dark mark.
                    if (si > 0 && gridNoise(si, 5) > 0.45) {
                        int hc = sx + 3;
                        fb.fillRect(hc, shelfY0 - 14, 3, 4, 0x4A3A34);
                        fb.fillRect(hc, shelfY0 - 15, 3, 1, 0x2A2228);
                    }
                    sx += 11;
                }
                si++;
            }

            for (int pi = 0; pi < 2; pi++) {
                // Two discs, at offsets 15 and 69, have radius 4.6 and a lighter core inside
                // radius 2.
                int pcx = sax + 15 + pi * 54;
                for (int py2 = -4; py2 < 5; py2++) {
                    for (int px2 = -4; px2 < 5; px2++) {
                        double dd = Math.hypot(px2, py2);
                        if (dd >= 4.6) continue;
                        fb.setPixel(pcx + px2, shelfY0 - 1 + py2 + (swinging ? 1 : 0), Math.hypot(px2, py2) < 2.0 ? 0x8A8F9A : 0x1C1C24);
                    }
                }
            }

            fb.fillRect(sax, shelfY0 - 5, 2, 3, 0xFFF6D8);
            fb.fillRect(sax + 84, shelfY0 - 6, 2, 3, 0xE8483A);

            if (lit > 0.2) drawGlow(sax + 43.0, shelfY0 + 4.0, 13.0, 10.4, lit * 0.5, 0xFFD98A, fb);

            fb.fillRect(sax + 2, shelfY0 - 31, 9, 5, 0x1C1C24);
            PixelScene.drawText(fb, "12", sax + 3, shelfY0 - 31, 0xFFB84A, 1);

        }

        int deskX = cx - 26;
        int deskTop = groundY - 9;

        WetnessMixer drier = new WetnessMixer(sp, 1);
        int DESK_M = sp.mapColor(0x3A444E, 0.6);
        // The mixer returns a Number, unboxed here to a packed colour.
        int WOOD = ((Number) drier.invoke(0x34525A, 0.7)).intValue();
        int WOOD_DK = ((Number) drier.invoke(0x4F7680, 0.7)).intValue();
        int PLANK_LT = ((Number) drier.invoke(0x8A5A3A, 0.7)).intValue();
        int deskLeg = cx - 4;

        fillCircle(fb, deskLeg + 4.0, deskTop + 5.0, 22 + 3.0, 4.0, 0.3);

        for (int py = -16; py < 1; py++) {
            for (int px = 2; px < 42; px++) {
                // A checkerboard haze: only pixels whose px + py is even are blended, including
                // negative sums.
                if (((px + py) % 2) != 0) continue;
                fb.blendPixel(0.18, deskX + px, deskTop + py, 0xBFE0EA);
            }
        }

        int legTop = groundY - 26;
        fb.fillRect(cx - 25, legTop, 2, 20, DESK_M);
        fb.fillRect(cx + 15, legTop, 2, 20, DESK_M);

        fb.fillRect(deskLeg, legTop, 1, 17, DESK_M);
        fb.fillRect(cx - 20, groundY - 12, 32, 3, PLANK_LT);
        fb.fillRect(cx - 20, groundY - 12, 32, 1, blendColor(0.2, PLANK_LT, 0xFFFFFF));

        fb.fillRect(cx - 18, deskTop, 2, 3, DESK_M);
        fb.fillRect(cx + 8, deskTop, 2, 3, DESK_M);
        fb.fillRect(cx - 22, groundY - 23, 9, 8, sp.mapColor(0xE8ECF0, 0.5));
        for (int i = 0; i < 3; i++) fb.fillRect(cx - 21, groundY - 22 + i * 2, 7, 1, sp.mapColor(0x6A7A90, 0.5));

        if (dark > 0.3) {
            fb.fillRect(cx - 18, groundY - 27, 28, 1, 0xFFF2C0);
        }

        fb.fillRect(cx - 28, groundY - 35, 48, 9, WOOD);
        fb.fillRect(cx - 28, groundY - 35, 48, 2, WOOD_DK);
        fb.fillRect(cx - 28, groundY - 27, 48, 1, blendColor(0.35, WOOD, 0));
        // Ticks at 0, 6, …, 42 make eight of them. The loop runs from first to last inclusive and
        // exits on equality.
        IntProgression plankSteps = UiUtilsKt.progressionWithStep(UiUtilsKt.rangeUntil(0, 48), 6);
        int plankIndex = plankSteps.getFirst();
        int plankLast = plankSteps.getLast();
        int plankStep = plankSteps.getStep();
        if (plankStep > 0 && plankIndex <= plankLast || plankStep < 0 && plankLast <= plankIndex) {
            while (true) {
                fb.fillRect(cx - 28 + plankIndex, groundY - 33, 1, 6, blendColor(0.2, WOOD, 0));
                if (plankIndex == plankLast) break;
                plankIndex += plankStep;
            }
        }
        IntProgression plank2Steps = UiUtilsKt.progressionWithStep(UiUtilsKt.rangeUntil(0, 44), 5);
        int plankIndex2 = plank2Steps.getFirst();
        int plankLast2 = plank2Steps.getLast();
        int plankStep2 = plank2Steps.getStep();
        if (plankStep2 > 0 && plankIndex2 <= plankLast2 || plankStep2 < 0 && plankLast2 <= plankIndex2) {
            while (true) {
                // Nine pixels at 5-pixel spacing cycle through six rows below legTop. The phase
                // moves 14 steps per second, and each pixel is offset by 7 × index.
                fb.blendPixel(0.5, deskX + plankIndex2 + 1, (plankIndex2 * 7 + (int) (14 * t)) % 6 + legTop, 0xCFE0F4);
                if (plankIndex2 == plankLast2) break;
                plankIndex2 += plankStep2;
            }
        }

        drawThermometer(dark, t, moonX, groundY - 8, fb, sp);

        int wfX = cx + 30;
        int wfY = groundY - 12;

        // Before the cycle starts, the clock counts to its start. It shows "NOW" during 0–13 s.
        // After that it counts to 49 s past the start, so chime 20 shows "0:29".
        double toNext = Math.max(0.0, nextChimeT - t);
        if (chime >= 0 && chime < 13) {
            toNext = 0;
        } else if (chime >= 13) {
            toNext = Math.max(0.0, nextChimeT + 30 + 19 - t);
        }
        drawClock(toNext, wfX, wfY, fb, sp);

        final int C_WALL = sp.mapColor(0x5A5E6A, 0.6);

        int buoyX = sunX;
        int buoyY = groundY - 5;
        int baseY = groundY;
        fillCircle(fb, buoyX + 5.0, buoyY + 1.0, 4.0, 1.5, 0.3);
        fb.fillRect(buoyX, baseY - 39, 2, 35, C_WALL);
        fb.fillRect(buoyX - 9, baseY - 40, 11, 2, C_WALL);
        // The lamp at the top of the post turns pale and gains a glow once dark exceeds 0.3.
        fb.fillRect(buoyX - 11, baseY - 39, 5, 3, dark > 0.3 ? 0xFFF2C0 : sp.mapColor(0xD8D2C0, 1.0));
        if (dark > 0.3) drawGlow(buoyX - 8.5, buoyY - 32.0, 12.0, 9.600000000000001, dark * 0.6, 0xFFD08A, fb);

        if (chime >= 6.4 && chime <= 20) {
            // k runs from 0 to 1 over the 13.6 s span, and ty eases from just below bottomLimit to
            // 8 pixels past the bottom edge.
            double k = (chime - 6.4) / 13.6;
            double sk = smoothstep(0.1 * k + 0.9 * k);
            double ty = lerp(bottomLimit + 6.0, fb.height + 8.0, sk);
            double tx;
            // During the first 8% of travel, x slides from cx - 12 to cx - 6.
            if (k < 0.08) {
                tx = cx - 12.0 + (k / 0.08) * 6;
            } else {
                int gndP = coerceInInt((int) ty, groundY, fb.height - 1);
                double gX = curveAt(gndP, fb.width, fb.height);
                // After that, x follows curveAt at the current row, clamped into the canvas. The
                // extra term starts x near cx - 6 and fades to zero by k ≈ 0.25.
                double clear = 1 - Math.min(1, (k - 0.08) * 6);
                tx = gX + (cx - 6 - curveAt(groundY + 2, fb.width, fb.height)) * clear;
            }
            drawBeacon(t, roundToInt(tx), roundToInt(ty), fb, sp);
        }
        drawCompass(t, cx + 14, groundY - 1, fb, sp);
        for (Shrub tree : sprites) {
            if (tree.groundY >= topLimit) {
                tree.drawTrunk(fb, sp);
                tree.drawLeaves(fb, sp, light, t);
            }
        }

        TaskScreenKt.drawWindShapes(fb, sp, light, t, fb.width * 0.30, fb.height * 0.66, 9.0, 91, Shrub.EARTH_PALETTE, 0);
        TaskScreenKt.drawWindShapes(fb, sp, light, t, fb.width * 0.78, fb.height * 0.60, 8.0, 92, Shrub.OLIVE_PALETTE, 0xD8483A);
        TaskScreenKt.drawWindShapes(fb, sp, light, t, fb.width * 0.40, fb.height * 0.99, 11.0, 93, Shrub.EARTH_PALETTE, 0);

        double windT = t - lastInputT;
        double windAmp = windT < 6 ? 1.4 : 1.0;

        // Integer division happens before the double scale. A 320×200 canvas gives 193 streaks, or
        // 270 within 6 s of input.
        int count = (int) (fb.width * fb.height / 330 * windAmp);
        int lineColor = blendColor(0.2, 0xBCD0F0, sky.ambientColor);
        for (int i = 0; i < count; i++) {
            double speed = 300 + gridNoise(i, 41) * 120;
            int len = 4 + (int) (gridNoise(i, 42) * 4);
            int h = fb.height + 60;
            // front wraps over height + 60 and is shifted up 30, so each streak enters above the
            // top.
            double front = (t * speed + gridNoise(i, 43) * h) % h - 30;
            double x0 = t * speed * tilt + (front * tilt + gridNoise(i, 44) * (fb.width + 80));
            // Java % can be negative. Adding the modulus and taking % again wraps x into [-40,
            // width + 40).
            x0 = ((x0 % (fb.width + 80)) + (fb.width + 80)) % (fb.width + 80) - 40;
            for (int k = 0; k < len; k++) {
                // Each streak steps tilt pixels across per row down, and its alpha drops 0.03 per
                // pixel.
                double px = x0 + tilt * k;
                double py = front + k;
                fb.plotBlend(px, py, 0.34 - k * 0.03, lineColor);
            }
        }
    }

    /**
     * Horizontal path position for row y. k is 0 at groundY and 1 at h, giving w/2 at groundY and
     * about 0.35 w at the bottom row, since sin(4.4) ≈ -0.95. The grass mask and the beacon both
     * use it.
     */
    public final double curveAt(int y, int w, int h) {
        double k = (double) (y - groundY) / (h - groundY);
        return w * ((0.5 - 0.08 * k) + (0.07 * Math.sin(k * 4.4)));
    }
}
