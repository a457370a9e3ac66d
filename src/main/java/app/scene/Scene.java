/*
 * Draws an animated pixel-art room into a PixelCanvas and turns point-and-time input into an
 * activity level between 0 and 1 that drives the animation. The input methods write level,
 * boostLevel and boostUntil, which act as a temporary override while time is below boostUntil.
 * render reads these once per frame, eases smoothedLevel toward the level in effect, and from it
 * derives a day state, the lamp state and a beat phase. It then paints from back to front: floor,
 * wall, window, furniture, lights, the walking person and the pet. render keeps state from one
 * frame to the next (lastTime, smoothedLevel, walkerX/Y, petX/Y), so it expects steadily rising
 * times, and nearly every color it paints is darkened by the sky's darkness.
 */
package app.scene;

import easing.Easing;
import effects.SteamEffect;
import kotlin.jvm.functions.Function2;
import app.code.ui.PixelCanvas;
import lighting.Glow;
import app.ui.components3.WaveMath;
import motion.Wander;
import noise.Hash;
import app.text.Oscillator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

/**
 * Of the DrawOps callbacks, only moveTo, setWidth, quadTo and addCurve change state; curveTo,
 * addArc and setAlpha are empty.
 */
public final class Scene implements DrawOps {
    /**
     * Base activity level, kept within 0..1 by setWidth.
     */
    public double level;
    /**
     * While the time a method receives is below boostUntil, boostLevel replaces level; moveTo and
     * addCurve set both fields together.
     */
    public double boostLevel;
    public double boostUntil;
    /**
     * The press point and the level in effect when quadTo ran, kept so that addCurve can measure a
     * swipe from its start.
     */
    public double pressX;
    public double pressY;
    public double pressLevel;
    /**
     * The level that is actually shown, moved toward the level in effect a little on each render.
     */
    public double smoothedLevel;
    /**
     * NaN until the first render, which then places the person straight on its first target
     * instead of walking there.
     */
    public double walkerX = Double.NaN;
    public double walkerY;
    /**
     * Time of the previous render, used to work out the frame step dt.
     */
    public double lastTime;
    /**
     * Time of the last tap that hit the pet; drawSprite plays a 0.9 s jump after it.
     */
    public double petTapTime;
    /**
     * Written by render each frame, so the hit test in moveTo uses where the pet was last drawn.
     */
    public double petX;
    public double petY;

    public static int tintFull(int color, double lightness) {
        // Same as blendScaled with scale 1.
        return blendScaled(lightness, 1.0d, color);
    }

    /** The shade of the room's local "of" function (ShadeRef kinds 0 to 8): blendScaled. */
    public static int resolve(double lightness, double scale, int color) {
        return blendScaled(lightness, scale, color);
    }

    // Darkens a color towards the night tone by the given lightness.
    public static final int blendScaled(double lightness, double scale, int color) {
        // The blend weight is lightness × 0.66 × scale; for example lightness 0.5 at scale 1 gives
        // 0.33, and full darkness with the lamp off gives at most 0.66.
        return ColorMath.lerpColor(lightness * 0.66d * scale, color, 725810);
    }

    /**
     * Draws the desk, monitor, mug, notepad and chair at fixed rows 34..76, offset horizontally by
     * x, with each color passed through shade. screenOn lights the screen, animates its text lines
     * and adds steam over the mug.
     */
    public static void drawDesk(PixelCanvas pixelCanvas, ShadeRef shade, int x, double time, boolean screenOn) {
        pixelCanvas.fillRect(x, 34, 56, 16, ((Number) shade.invoke(12092490, 1.0d)).intValue());
        pixelCanvas.fillRect(x, 34, 56, 1, ((Number) shade.invoke(14198888, 1.0d)).intValue());
        pixelCanvas.fillRect(x, 50, 56, 8, ((Number) shade.invoke(8016432, 1.0d)).intValue());
        pixelCanvas.fillRect(x + 4, 52, 14, 4, ((Number) shade.invoke(5913126, 1.0d)).intValue());
        pixelCanvas.fillRect(x + 38, 52, 14, 4, ((Number) shade.invoke(5913126, 1.0d)).intValue());
        pixelCanvas.fillRect(x + 20, 36, 18, 11, ((Number) shade.invoke(9080992, 1.0d)).intValue());
        int screenX = x + 21;
        pixelCanvas.fillRect(screenX, 37, 16, 6, screenOn ? 13625599 : ((Number) shade.invoke(2764864, 1.0d)).intValue());
        int lineX = x + 22;
        pixelCanvas.fillRect(lineX, 44, 14, 2, ((Number) shade.invoke(5922410, 1.0d)).intValue());
        if (screenOn) {
            for (int row = 0; row < 4; row++) {
                // Each text line is (row*5 + floor(3·time)) % 9 + 4 pixels wide, so between 4 and
                // 12, and the pattern changes every third of a second; row 2 at time 1 gives
                // (10+3)%9+4 = 8.
                pixelCanvas.fillRect(lineX, 38 + row, (row * 5 + (int) (3 * time)) % 9 + 4, 1, 4876954);
            }
        }
        double mugX = x + 46.0d;
        double mugY = 40.0d;
        pixelCanvas.fillCircle(mugX, mugY, 3.0d, ((Number) shade.invoke(15919832, 1.0d)).intValue());
        pixelCanvas.fillCircle(mugX, mugY, 1.8d, ((Number) shade.invoke(4861474, 1.0d)).intValue());
        if (screenOn) {
            SteamEffect.draw(pixelCanvas, mugX, 37.0d, time, 0.3d);
        }
        pixelCanvas.fillRect(x + 6, 37, 9, 10, ((Number) shade.invoke(16184038, 1.0d)).intValue());
        int noteX = x + 7;
        pixelCanvas.fillRect(noteX, 39, 6, 1, ((Number) shade.invoke(9080992, 1.0d)).intValue());
        pixelCanvas.fillRect(noteX, 42, 5, 1, ((Number) shade.invoke(9080992, 1.0d)).intValue());
        int chairColor = ((Number) shade.invoke(3813432, 1.0d)).intValue();
        double chairX = x + 26.5d;
        // The chair is two stacked circles plus a seat bar at rows 71..73.
        pixelCanvas.fillCircle(chairX, 67.0d, 6.5d, chairColor);
        pixelCanvas.fillCircle(chairX, 66.0d, 5.2d, ((Number) shade.invoke(14178378, 1.0d)).intValue());
        pixelCanvas.fillRect(screenX, 71, 11, 3, ((Number) shade.invoke(12075054, 1.0d)).intValue());
    }

    @Override
    public final void curveTo(double x, double y, double dx, double dy, double time) {}

    @Override
    public final void addArc(double x, double y, double time) {}

    @Override
    public final void moveTo(double x, double y, double time) {
        // A point within 9 px of the pet's last drawn position only starts the pet's jump and
        // leaves the level alone.
        if (Math.hypot(x - petX, y - petY) < 9.0d) {
            this.petTapTime = time;
            return;
        }
        int duration;
        // This toggles the level in effect. If it is above 0.05, a boost of 0 silences it for 12
        // s; otherwise a boost of 0.8 runs for 30 s. From rest, one call sets 0.8 until time+30,
        // and a second call made during that window sees 0.8 and sets 0 for 12 s.
        if ((time < boostUntil ? boostLevel : level) > 0.05d) {
            boostLevel = 0.0d;
            duration = 12;
        } else {
            boostLevel = 0.8d;
            duration = 30;
        }
        boostUntil = time + duration;
    }

    @Override
    public final void setWidth(double value) {
        // Values outside the range are clamped, so -0.2 becomes 0 and 1.5 becomes 1.
        level = RangesKt.coerceIn(value, 0.0d, 1.0d);
    }

    @Override
    public final void quadTo(double x, double y, double time) {
        this.pressX = x;
        this.pressY = y;
        // Takes the boost into account if one is running, so a later swipe adjusts from the level
        // that was showing at press time.
        pressLevel = time < boostUntil ? boostLevel : level;
    }

    @Override
    public final void addCurve(double x, double y, double time) {
        // dy is positive when y got smaller since the press.
        double dy = pressY - y;
        // A mostly vertical swipe sets the level for the next 30 seconds.
        if (Math.abs(dy) > 10.0d && Math.abs(dy) > Math.abs(x - this.pressX) * 1.2d) {
            // The new level is the press-time level shifted by dy/130 and clamped. For example,
            // pressLevel 0.2 and dy 65 give 0.7, and a 130 px change covers the whole range. The
            // horizontal movement must stay below |dy|/1.2 for the swipe to count.
            boostLevel = ColorMath.clamp01(dy / 130 + pressLevel);
            boostUntil = time + 30;
        }
    }

    @Override
    public final void setAlpha(double time) {}

    @Override
    public final void render(PixelCanvas pixelCanvas, double timeSeconds, double hour, Double lightOverride) {
        Sky sky = ColorMath.skyAt(hour);
        double dt;
        // dt is 0 when lastTime is NaN, when time went backwards, or when more than 0.5 s has
        // passed. A pause therefore does not make the level or the walking person jump.
        if (!Double.isNaN(this.lastTime) && !(timeSeconds < this.lastTime) && !(timeSeconds - this.lastTime > 0.5d)) {
            dt = timeSeconds - this.lastTime;
        } else {
            dt = 0.0d;
        }
        this.lastTime = timeSeconds;
        double previous = this.smoothedLevel;
        // The level moves a fraction min(1, 3·dt) of the remaining gap. At dt 0.1 it covers 30% of
        // the way; from 0 toward 1 that gives 0.3, then 0.51 on the next frame.
        double lifeLevel = Math.min(1.0d, dt * 3.0d) * ((timeSeconds < this.boostUntil ? this.boostLevel : this.level) - previous) + previous;
        this.smoothedLevel = lifeLevel;
        // The night window wraps past midnight, covering 22.5 up to 6.5.
        boolean nightHours = hour >= 22.5d || hour < 6.5d;
        int dayState;
        // dayState: 0 is quiet at night, 1 is quiet in daytime, 2 is a level below 0.45, and 3 is
        // a level of 0.45 or more. It decides the lamps, where the person walks to, the pose, and
        // where the pet sits.
        if (lifeLevel < 0.05d) {
            dayState = nightHours ? 0 : 1;
        } else if (lifeLevel < 0.45d) {
            dayState = 2;
        } else {
            dayState = 3;
        }
        double darkness = sky.darkness;
        // The lamps are on whenever there is activity, and in the quiet daytime state once
        // darkness passes 0.3.
        boolean lampOn = dayState >= 2 || dayState == 1 && darkness > 0.3d;
        // sunLight is the lightness given to every darkening blend; lit lamps cut it to 30%, so
        // darkness 0.8 gives 0.24.
        double sunLight = darkness * (lampOn ? 0.3d : 1.0d);
        // phase counts 1.87 beats per second. rain falls from 1 to 0 once per beat, squared, so a
        // beat halfway through gives 0.25.
        double phase = timeSeconds * 1.87d;
        double inv = 1 - phase % 1.0d;
        double rain = inv * inv;
        // energy runs from 0 at a level of 0.45 to 1 at a level of 1; a level of 0.725 gives 0.5.
        double energy = ColorMath.clamp01((lifeLevel - 0.45d) / 0.55d);
        int width = pixelCanvas.width;
        int height = pixelCanvas.height;
        double midx = width * 0.5d;
        // The rug's center, also used as the base for the active-state targets.
        double midy = height * 0.615d;
        int[] pixels = pixelCanvas.pixels;

        // floor tiles
        for (int y = 30; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int tx = x / 9;
                boolean divider = x % 9 == 0 || Hash.cellParity(tx, 23, y, 41) == 0;
                double noise = ColorMath.gridNoise(tx, (tx * 23 + y) / 41);
                pixels[y * width + x] = blendScaled(sunLight, 1.0d, divider ? 7227952 : noise > 0.7d ? 11896406 : noise < 0.25d ? 10120772 : 11041356);
            }
        }
        // wall
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < width; x++) {
                // Row 26 is drawn as a light strip and rows 27..29 as a dark band.
                pixels[y * width + x] = blendScaled(sunLight, 1.0d, y > 26 ? 5917266 : y > 25 ? 15260872 : 14207156);
            }
        }

        // window with the sky behind it
        int sx = ColorMath.roundToInt(midx);
        // sx is the window's left edge and sy is its width, 30% of the canvas width; the frame
        // extends 2 px past the window on each side and covers rows 4..25.
        int sy = ColorMath.roundToInt(width * 0.3d);
        int frameX = sx - 2;
        int frameW = sy + 4;
        pixelCanvas.fillRect(frameX, 4, frameW, 22, blendScaled(sunLight, 1.0d, 15919832));
        for (int y = 6; y < 24; y++) {
            for (int x = sx; x < sx + sy; x++) {
                // The glass rows run from 6 to 23; the dither test gets (y-6)/18, which rises from
                // 0 to 17/18, and picks the bottom or top sky color.
                pixelCanvas.setPixel(x, y, ColorMath.passesDither((y - 6) / 18.0d, x, y) ? sky.bottomColor : sky.topColor);
            }
        }
        boolean sunVisible = sky.sunVisible;
        if (sky.moonVisible || sunVisible) {
            double left = sx;
            // The sun or moon x is a 0..1 fraction across the window, kept 3 px inside each edge.
            // Its y is 20 - 11·Y, so Y of 1 draws it at row 9 and Y of 0 at row 20.
            double orbX = sy * ColorMath.clamp01(sunVisible ? sky.sunX : sky.moonX) + left;
            double orbY = sunVisible ? sky.sunY : sky.moonY;
            pixelCanvas.fillCircle(RangesKt.coerceIn(orbX, left + 3.0d, sx + sy - 3.0d), 20 - orbY * 11, 2.6d, sunVisible ? 16773824 : 15921636);
        }
        if (darkness > 0.4d) {
            // Star positions depend only on the star index, so they stay put; each star's color is
            // re-rolled on a 7-second step.
            for (int star = 0; star < 9; star++) {
                int starX = sx + 1 + (int) (ColorMath.gridNoise(star, 3) * (sy - 2));
                int starY = (int) (ColorMath.gridNoise(star, 4) * 4) + 20;
                int starCol = ColorMath.gridNoise((int) (timeSeconds / 7) + star, 5) > 0.2d ? 16765562 : sky.starColor;
                pixelCanvas.setPixel(starX, starY, starCol);
            }
        }
        int halfW = sy / 2;
        // Window bars: one vertical bar at the middle and one horizontal bar at row 14, with 3-px
        // posts just outside the frame.
        pixelCanvas.fillRect(sx + halfW, 6, 1, 18, blendScaled(sunLight, 1.0d, 15919832));
        pixelCanvas.fillRect(sx, 14, sy, 1, blendScaled(sunLight, 1.0d, 15919832));
        pixelCanvas.fillRect(sx - 4, 5, 3, 20, blendScaled(sunLight, 1.0d, 6982320));
        pixelCanvas.fillRect(sx + sy + 1, 5, 3, 20, blendScaled(sunLight, 1.0d, 6982320));

        // wall clock showing the given hour
        int sunOx = ColorMath.roundToInt(width * 0.9d);
        double clockX = sunOx + 0.5d;
        double clockY = 13.5d;
        pixelCanvas.fillCircle(clockX, clockY, 6.5d, blendScaled(sunLight, 1.0d, 3813432));
        pixelCanvas.fillCircle(clockX, clockY, 5.4d, blendScaled(sunLight, 1.0d, 16184038));
        // The long hand uses the fraction of the hour; a quarter turn is subtracted from the
        // angle. At hour 15.25 this gives 0 rad, and the short hand gives (3.25/12)·6.283 - 1.5708
        // ≈ 0.13 rad.
        double angle1 = hour % 1.0d * 6.283d - 1.5708d;
        int hx = ColorMath.roundToInt(Math.cos(angle1) * 4.4d) + sunOx;
        int hy = WaveMath.polarYInt(angle1, 4.4d, 13);
        int minuteColor = blendScaled(sunLight, 1.0d, 3813432);
        double angleH = hour % 12.0d / 12.0d * 6.283d - 1.5708d;
        pixelCanvas.drawLine(sunOx, 13, hx, hy, minuteColor);
        pixelCanvas.drawLine(sunOx, 13, ColorMath.roundToInt(Math.cos(angleH) * 2.8d) + sunOx, WaveMath.polarYInt(angleH, 2.8d, 13), blendScaled(sunLight, 1.0d, 12075054));

        // picture frame
        int cloudX = energy > 0.75d && Math.sin(6.283d * phase) > 0.0d ? 1 : 0;
        double frameLeft = width * 0.08d;
        pixelCanvas.fillRect(ColorMath.roundToInt(frameLeft), cloudX + 6, 16, 13, blendScaled(sunLight, 1.0d, 3813432));
        pixelCanvas.fillRect(ColorMath.roundToInt(frameLeft) + 1, cloudX + 7, 14, 11, blendScaled(sunLight, 1.0d, 15900778));
        pixelCanvas.fillRect(ColorMath.roundToInt(frameLeft) + 1, cloudX + 13, 14, 5, blendScaled(sunLight, 1.0d, 4876954));
        pixelCanvas.fillCircle(ColorMath.roundToInt(frameLeft) + 10.5d, 10.5d + cloudX, 2.0d, blendScaled(sunLight, 1.0d, 16773824));

        // shelf with books and a small plant
        int cx4 = ColorMath.roundToInt(width * 0.27d);
        pixelCanvas.fillRect(cx4, 17, 30, 2, blendScaled(sunLight, 1.0d, 9067066));
        pixelCanvas.fillRect(cx4 + 2, 9, 3, 8, blendScaled(sunLight, 1.0d, 14178378));
        pixelCanvas.fillRect(cx4 + 5, 11, 2, 6, blendScaled(sunLight, 1.0d, 4886196));
        pixelCanvas.fillRect(cx4 + 7, 8, 3, 9, blendScaled(sunLight, 1.0d, 15249978));
        pixelCanvas.fillRect(cx4 + 10, 10, 2, 7, blendScaled(sunLight, 1.0d, 15919832));
        int ccx = cx4 + 20;
        pixelCanvas.fillRect(ccx, 13, 6, 4, blendScaled(sunLight, 1.0d, 11886910));
        for (int leaf = 0; leaf < 5; leaf++) {
            // The five leaf pixels zigzag: odd leaves move one extra pixel right, and the rows
            // step up by 0, 2 and 4.
            pixelCanvas.setPixel(ccx + leaf + (leaf % 2 == 0 ? 0 : 1), 12 - leaf % 3 * 2, blendScaled(sunLight, 1.0d, 5216858));
        }
        pixelCanvas.fillRect(cx4 + 21, 9, 4, 3, blendScaled(sunLight, 1.0d, 5216858));

        // light falling in through the window
        int fallCol = darkness > 0.5d ? 9414376 : 16773312;
        double fallDensity = lampOn && darkness > 0.5d ? 0.1d : darkness > 0.5d ? 0.3d : 0.22d;
        // The patch has 64 rows and frameW columns and shifts 1 px left every 3 rows. Column
        // halfW+2 lands on frameX+halfW+2 = sx+halfW, the vertical bar, so it is left out. Row 30
        // is left out as well.
        for (int row = 0; row < 64; row++) {
            for (int col = 0; col < frameW; col++) {
                int fx = frameX + col - row / 3;
                int fy = 30 + row;
                if (col != halfW + 2 && row != 30) {
                    pixelCanvas.blendPixel(Hash.fade(row, 80.0d, 1.0d, fallDensity), fx, fy, fallCol);
                }
            }
        }

        // round rug
        for (int dy = -30; dy < 31; dy++) {
            for (int dx = -40; dx < 41; dx++) {
                double hypot = Math.hypot(dx / 40.0d, dy / 30.0d);
                if (!(hypot > 1.0d)) {
                    int ring = (int) Math.floor(hypot * 6);
                    int col;
                    if (ring == 1) {
                        col = 14189626;
                    } else if (ring == 2) {
                        col = 15918796;
                    } else if (ring == 3) {
                        col = 3832458;
                    } else if (ring == 4) {
                        col = 15918796;
                    } else {
                        col = 11882554;
                    }
                    // The outer ring is split into sectors that alternate color by the parity of
                    // atan2·9.
                    if (ring == 5 && (int) (Math.atan2(dy, dx) * 9) % 2 == 0) {
                        col = 9058858;
                    }
                    pixelCanvas.plot(midx + dx, midy + dy, blendScaled(sunLight, 1.0d, col));
                }
            }
        }

        // sound waves from the two speakers
        double leftSpeakerY = height * 0.67d;
        // The speakers sit at x 15 and width-15; the arcs start 8 px toward the room, and ox
        // points each side's arcs inward.
        double rightSpeakerX = width - 15.0d;
        double rightSpeakerY = height * 0.6d;
        if (lifeLevel > 0.05d) {
            for (int arm = 0; arm < 2; arm++) {
                double originX = arm == 0 ? 15.0d + 8 : rightSpeakerX - 8;
                double originY = arm == 0 ? leftSpeakerY : rightSpeakerY;
                int ox = arm == 0 ? 1 : -1;
                for (int j = 0; j < 4; j++) {
                    // Each side has four arcs spread a quarter of the cycle apart, moving at half
                    // the beat rate; the arm index adds a side offset.
                    double progress = WaveMath.phaseOffset(arm, 0.125d, j * 0.25d + phase * 0.5d, 1.0d);
                    double len = Hash.waveMix(lifeLevel, 60, 30, progress, 6);
                    for (double t = -1.15d; t <= 1.15d; t += 0.045d) {
                        // The arcs are dashed. The dash pattern flips every 0.05 rad of t and is
                        // shifted by j.
                        if (((int) (20 * t) + j) % 2 == 0) {
                            double px = Math.cos(t) * len * ox + originX;
                            double py = WaveMath.arcY(t, len, 0.8d, originY);
                            // Points at or above row 32 are skipped so the arcs stay off the wall.
                            if (py > 32) {
                                double pa = 1.0d - progress;
                                pixelCanvas.blendPoint(px, py, Easing.pulse(lifeLevel, 0.6d, 0.35d, pa), 16752714);
                                if (lifeLevel > 0.5d) {
                                    pixelCanvas.blendPoint(px + ox, py, pa * 0.5d, 16765562);
                                }
                            }
                        }
                    }
                }
            }
        }

        // colored light blobs at high energy
        if (energy > 0.02d) {
            int[] colors = {16730792, 3856616, 16761402, 9067263};
            for (int s2i = 0; s2i < 4; s2i++) {
                double angle = s2i * 1.57d + Easing.pulse(s2i, 0.13d, 0.7d, timeSeconds);
                double cx = WaveMath.orbitX(angle, width, 0.26d, midx);
                double cy = Math.sin(angle * 1.3d) * height * 0.2d + midy;
                // The color assignment rotates by one each beat.
                int color = colors[((int) Math.floor(phase) + s2i) % 4];
                double growth = Easing.pulse(rain, 0.2d, 0.34d, energy);
                // The bounding box is clipped to row 30 and the canvas edges, so the direct pixel
                // index never goes out of range.
                int y1 = Math.max(30, (int) Math.floor(cy - 23.0d));
                int y2 = Math.min(pixelCanvas.height - 1, (int) (cy + 23.0d));
                for (int y = y1; y <= y2; y++) {
                    int x1 = Math.max(0, (int) Math.floor(cx - 30.0d));
                    int rowWidth = pixelCanvas.width;
                    int x2 = Math.min(rowWidth - 1, (int) (cx + 30.0d));
                    for (int x = x1; x <= x2; x++) {
                        double distance = Math.hypot(WaveMath.normalizedOffset(x, 0.5d, cx, 30.0d), WaveMath.normalizedOffset(y, 0.5d, cy, 23.0d));
                        if (!(distance >= 1.0d)) {
                            // Strength is rounded up to quarters, so the glow has stepped bands;
                            // distance 0.6 gives ceil(1.6)/4 = 0.5.
                            double strength = Math.ceil((1.0d - distance) * 4) / 4.0d;
                            int index = y * rowWidth + x;
                            pixels[index] = ColorMath.lerpColor(strength * growth, pixels[index], color);
                        }
                    }
                }
            }
        }

        // The sleeper counts as asleep only in state 0, after the person has reached the bed spot
        // (31, 48).
        boolean asleep = dayState == 0 && !Double.isNaN(this.walkerX) && Math.hypot(this.walkerX - 31, this.walkerY - 48) < 3.0d;

        // bed
        ShadeRef bedShade = new ShadeRef(0, sunLight);
        pixelCanvas.fillRect(7, 28, 48, 6, ((Number) bedShade.invoke(6964784, 1.0d)).intValue());
        pixelCanvas.fillRect(7, 28, 48, 1, ((Number) bedShade.invoke(9067066, 1.0d)).intValue());
        pixelCanvas.fillRect(8, 34, 46, 60, ((Number) bedShade.invoke(15919832, 1.0d)).intValue());
        pixelCanvas.fillRect(14, 36, 34, 12, ((Number) bedShade.invoke(16777215, 1.0d)).intValue());
        pixelCanvas.fillRect(14, 47, 34, 1, ((Number) bedShade.invoke(14208960, 1.0d)).intValue());
        // When asleep, a small rounded vertical offset that moves the blanket bump.
        int shake = asleep ? ColorMath.roundToInt(Oscillator.wave(timeSeconds, 1.6d, 0.6d)) : 0;
        pixelCanvas.fillRect(8, 52, 46, 42, ((Number) bedShade.invoke(4881050, 1.0d)).intValue());
        pixelCanvas.fillRect(8, 52, 46, 4, ((Number) bedShade.invoke(15266036, 1.0d)).intValue());
        pixelCanvas.fillRect(8, 56, 46, 1, ((Number) bedShade.invoke(3826304, 1.0d)).intValue());
        // Rows 0, 9, 18 and 27 crossed with columns 0, 9, 18, 27 and 36 give 20 dots of 3×3 pixels
        // on the blanket. Each loop runs from first to last inclusive.
        IntProgression rows = RangesKt.step(RangesKt.until(0, 36), 9);
        int rr = rows.getFirst();
        int rowLast = rows.getLast();
        int rowStep = rows.getStep();
        if (rowStep > 0 && rr <= rowLast || rowStep < 0 && rowLast <= rr) {
            while (true) {
                IntProgression cols = RangesKt.step(RangesKt.until(0, 46), 9);
                int cc = cols.getFirst();
                int colLast = cols.getLast();
                int colStep = cols.getStep();
                if (colStep > 0 && cc <= colLast || colStep < 0 && colLast <= cc) {
                    while (true) {
                        pixelCanvas.fillRect(cc + 11, 59 + rr, 3, 3, ((Number) bedShade.invoke(6986424, 1.0d)).intValue());
                        if (cc == colLast) {
                            break;
                        }
                        cc += colStep;
                    }
                }
                if (rr == rowLast) {
                    break;
                }
                rr += rowStep;
            }
        }
        if (asleep) {
            // A faint elliptical bump under the blanket, with the head drawn above it.
            for (int dy = 0; dy < 30; dy++) {
                for (int dx = -9; dx < 10; dx++) {
                    if (Math.hypot(dx / 9.5d, (dy - 15) / 16.0d) < 1.0d) {
                        pixelCanvas.blendPixel(0.1d, 31 + dx, 54 + dy - shake, 16777215);
                    }
                }
            }
            pixelCanvas.fillRect(26, 38, 10, 9, ((Number) bedShade.invoke(2760752, 1.0d)).intValue());
            pixelCanvas.fillRect(28, 43, 7, 5, ((Number) bedShade.invoke(15251600, 1.0d)).intValue());
            pixelCanvas.fillRect(26, 38, 10, 3, ((Number) bedShade.invoke(3812416, 1.0d)).intValue());
        }
        pixelCanvas.fillRect(8, 94, 46, 5, ((Number) bedShade.invoke(5913126, 1.0d)).intValue());
        pixelCanvas.fillRect(8, 94, 46, 1, ((Number) bedShade.invoke(9067066, 1.0d)).intValue());

        // nightstand with lamp
        pixelCanvas.fillRect(58, 33, 14, 10, blendScaled(sunLight, 1.0d, 9067066));
        pixelCanvas.fillRect(58, 43, 14, 4, blendScaled(sunLight, 1.0d, 5913126));
        pixelCanvas.fillRect(63, 45, 4, 1, blendScaled(sunLight, 1.0d, 14201944));
        // Row 30 anchors the nightstand lamp, its glow cone, the quiet daytime target and the
        // pet's spot on the bed.
        double nightstandTop = 30;
        double lampY = nightstandTop + 7.0d;
        pixelCanvas.fillCircle(65.0d, lampY, 4.2d, lampOn ? 16770728 : blendScaled(sunLight, 1.0d, 14208952));
        pixelCanvas.fillCircle(65.0d, lampY, 1.6d, lampOn ? 16776166 : blendScaled(sunLight, 1.0d, 12103320));

        // The desk stands 62 px from the right edge.
        drawDesk(pixelCanvas, new ShadeRef(1, sunLight), width - 62, timeSeconds, dayState == 1 && darkness < 0.9d || dayState == 1);

        // bookcase
        ShadeRef caseShade = new ShadeRef(2, sunLight);
        int caseX = width - 17;
        int caseY = ColorMath.roundToInt(height * 0.3d);
        int caseH = ColorMath.roundToInt(height * 0.2d);
        pixelCanvas.fillRect(caseX, caseY, 13, caseH, ((Number) caseShade.invoke(6964784, 1.0d)).intValue());
        pixelCanvas.fillRect(caseX, caseY, 1, caseH, ((Number) caseShade.invoke(9067066, 1.0d)).intValue());
        int bookY = caseY + 2;
        int[] bookColors = {14178378, 4886196, 15249978, 15919832, 6986330, 12081872, 3832458, 15900778};
        int book = 0;
        // Books are stacked downward. Each takes bookH+1 rows, leaving a 1-px gap, and stacking
        // stops once fewer than 3 rows remain in the case.
        while (bookY < caseY + caseH - 3) {
            int extra = (int) (3 * ColorMath.gridNoise(book, 11));
            int bookH = extra + 2;
            int bookW = (int) (4 * ColorMath.gridNoise(book, 12)) + 7;
            // When energy is above 0.75, every third book moves 1 px right, and the pattern
            // advances every half beat.
            int bookX = caseX + 2 + (energy > 0.75d && ((int) Math.floor(2 * phase) + book) % 3 == 0 ? 1 : 0);
            // Colors cycle through the eight entries, and the left edge of each book is lightened
            // 30% toward white.
            int colorIndex = book % 8;
            pixelCanvas.fillRect(bookX, bookY, bookW, bookH, ((Number) caseShade.invoke(bookColors[colorIndex], 1.0d)).intValue());
            pixelCanvas.fillRect(bookX, bookY, 1, bookH, ((Number) caseShade.invoke(ColorMath.lerpColor(0.3d, bookColors[colorIndex], 16777215), 1.0d)).intValue());
            bookY = extra + 3 + bookY;
            book++;
        }

        // The cabinet's top sits at 38.5% of the canvas height.
        drawBadge(pixelCanvas, new ShadeRef(3, sunLight), ColorMath.roundToInt(0.385d * height), timeSeconds, lifeLevel, phase);
        // round(15) - 9 = 6, so the left cabinet spans x 6..23 and centers its speaker cone on the
        // x 15 where the arcs start.
        drawCard(pixelCanvas, new ShadeRef(4, sunLight), ColorMath.roundToInt(15.0d) - 9, ColorMath.roundToInt(leftSpeakerY) - 14, lifeLevel, rain);
        drawCard(pixelCanvas, new ShadeRef(5, sunLight), ColorMath.roundToInt(rightSpeakerX) - 9, ColorMath.roundToInt(rightSpeakerY) - 14, lifeLevel, rain);

        // floor lamp
        int mastX = width - 13;
        // The base of the floor lamp sits at 80% of the height; the shade is centered 24 px above
        // it.
        int mastY = ColorMath.roundToInt(height * 0.8d);
        pixelCanvas.fillRect(mastX, mastY - 22, 1, 22, blendScaled(sunLight, 1.0d, 3813432));
        pixelCanvas.fillRect(width - 15, mastY, 5, 2, blendScaled(sunLight, 1.0d, 3813432));
        double lu = mastX + 0.5d;
        double mastBase = mastY;
        double lv = mastBase - 24.0d;
        pixelCanvas.fillCircle(lu, lv, 5.5d, lampOn ? 16769184 : blendScaled(sunLight, 1.0d, 15260872));
        pixelCanvas.fillCircle(lu, lv, 2.0d, lampOn ? 16776166 : blendScaled(sunLight, 1.0d, 13155496));

        // bush
        for (int dy = -10; dy < 11; dy++) {
            for (int dx = -13; dx < 14; dx++) {
                double fx = dx;
                double fy = dy;
                // Noise varies the bush's ellipse edge by up to ±5%; the diagonal dx+dy splits it
                // into a light upper-left band, a dark lower-right band and a middle tone.
                if (Math.hypot(fx / 13.0d, fy / 10.0d) < (ColorMath.valueNoise(7, 0.4d * fx + fy) - 0.5d) * 0.1d + 1.0d) {
                    int diagonal = dx + dy;
                    pixelCanvas.plot(width - 34.0d + fx, 0.84d * height + fy, blendScaled(sunLight, 1.0d, diagonal < -8 ? 5810344 : diagonal > 9 ? 2779762 : 4164240));
                }
            }
        }

        // The plant pot sits at 90% of the canvas height.
        drawRing(pixelCanvas, new ShadeRef(6, sunLight), ColorMath.roundToInt(height * 0.9d), timeSeconds, energy);

        // doormat, side walls and baseboard
        double matX = width * 0.34d;
        pixelCanvas.fillRect(ColorMath.roundToInt(matX), height - 14, 26, 8, blendScaled(sunLight, 1.0d, 6978122));
        int matInnerY = height - 13;
        pixelCanvas.fillRect(ColorMath.roundToInt(matX) + 1, matInnerY, 24, 6, blendScaled(sunLight, 1.0d, 9083482));
        // Two light stripes on the mat, at offsets 30 and 35 from its left edge.
        pixelCanvas.fillRect(30 + ColorMath.roundToInt(matX), height - 12, 3, 6, blendScaled(sunLight, 1.0d, 16184038));
        pixelCanvas.fillRect(ColorMath.roundToInt(matX) + 35, matInnerY, 3, 6, blendScaled(sunLight, 1.0d, 16184038));
        pixelCanvas.fillRect(0, 26, 4, height, blendScaled(sunLight, 1.0d, 5917266));
        pixelCanvas.fillRect(width - 4, 26, 4, height, tintFull(5917266, sunLight));
        int baseboard = tintFull(4865092, sunLight);
        int floorEdgeY = height - 5;
        pixelCanvas.fillRect(0, floorEdgeY, width, 5, baseboard);
        pixelCanvas.fillRect(ColorMath.roundToInt(matX) + 2, floorEdgeY, 22, 5, tintFull(9067066, sunLight));
        // Glow cones are drawn last over the furniture, with strength 30% of darkness.
        if (lampOn && darkness > 0.15d) {
            double glow = darkness * 0.3d;
            Glow.drawCone(65.0d, nightstandTop + 12.0d, 40.0d, 34.0d, glow, 16754768, pixelCanvas);
            Glow.drawCone(lu, mastBase - 10.0d, 40.0d, 36.0d, glow, 16754768, pixelCanvas);
        }

        // where the person wants to be in the current state
        double targetX;
        double targetY;
        if (dayState == 0) {
            targetX = 31.0d;
            targetY = 48.0d;
        } else if (dayState == 1) {
            targetX = width - 35.0d;
            targetY = nightstandTop + 40.0d;
        } else if (dayState == 2) {
            targetX = midx - 8.0d;
            targetY = midy + 8.0d;
        } else {
            // The dance target swings on half- and quarter-beat sine waves, and energy scales how
            // far.
            double sway = Math.sin(phase * 0.5d * 3.1416d);
            targetX = Wander.offset(sway, 9.0d, energy, midx);
            targetY = Wander.offset(Math.cos(0.25d * phase * 3.1416d), 4, energy, midy + 9.0d);
        }
        if (Double.isNaN(this.walkerX)) {
            this.walkerX = targetX;
            this.walkerY = targetY;
        }
        double distance = Math.hypot(targetX - this.walkerX, targetY - this.walkerY);
        boolean moving = distance > 2.5d;
        if (moving) {
            // Each frame the person moves at most 46·dt px straight toward the target. At distance
            // 20 and dt 0.1 that is 4.6 px; with dt 0 they stay still.
            double stepLength = Math.min(distance, 46 * dt);
            double oldX = this.walkerX;
            this.walkerX = (targetX - oldX) / distance * stepLength + oldX;
            double oldY = this.walkerY;
            targetY = (targetY - oldY) / distance * stepLength + oldY;
        } else {
            // Within 2.5 px the person snaps exactly onto the target. Once at the bed spot they
            // stay within 3 px, so the asleep test holds on later frames.
            this.walkerX = targetX;
        }
        this.walkerY = targetY;
        // Pose 4 is used while walking. In state 0 a person who is standing still is not drawn,
        // because the bed shows them asleep.
        if (dayState != 0 || moving) {
            drawPortrait(pixelCanvas, new ShadeRef(7, sunLight), ColorMath.roundToInt(this.walkerX), ColorMath.roundToInt(this.walkerY), moving ? 4 : dayState, timeSeconds, phase, energy);
        }

        boolean petOnBed = dayState < 2;
        // Stored positions feed the tap hit test in moveTo. The pet lies on the bed in states 0
        // and 1 and sits by the rug otherwise.
        double petDrawX = this.petX = !petOnBed ? midx + 22 : 40.0d;
        this.petY = petOnBed ? nightstandTop + 54.0d : midy + 14;
        drawSprite(pixelCanvas, new ShadeRef(8, sunLight), ColorMath.roundToInt(petDrawX), ColorMath.roundToInt(this.petY), timeSeconds, dayState, phase);
        if (asleep) {
            // drift repeats every 4 s, moving the Z through values 0 to 2.
            double drift = timeSeconds * 0.5d % 2.0d;
            ColorMath.drawText(pixelCanvas, "Z", WaveMath.intOffset(drift, 3, 44), WaveMath.intRise(drift, 4, 38), ColorMath.lerpColor(0.3d, 16777215, 9414376), 1);
        }
    }

    /**
     * Draws a speaker cabinet 18 px wide and 31 px tall, with its woofer at y+21 and tweeter at
     * y+11.5.
     */
    public static void drawCard(PixelCanvas pixelCanvas, Function2 shade, int x, int y, double activity, double phase) {
        pixelCanvas.fillRect(x, y, 18, 7, ((Number) shade.invoke(4866120, 1.0d)).intValue());
        pixelCanvas.fillRect(x, y, 18, 1, ((Number) shade.invoke(6970984, 1.0d)).intValue());
        int bodyY = y + 7;
        pixelCanvas.fillRect(x, bodyY, 18, 24, ((Number) shade.invoke(2761776, 1.0d)).intValue());
        pixelCanvas.fillRect(x, bodyY, 1, 24, ((Number) shade.invoke(3814464, 1.0d)).intValue());
        // While activity is above 0.05, the woofer's rings grow by 0.8 × the pulse value;
        // otherwise they keep radii 6 and 4.2.
        double pulse = activity > 0.05d ? Easing.pulse(activity, 1.2d, 0.6d, phase) : 0.0d;
        double cx = x + 9.0d;
        double cy = y + 21.0d;
        double grow = pulse * 0.8d;
        pixelCanvas.fillCircle(cx, cy, grow + 6.0d, ((Number) shade.invoke(4867664, 1.0d)).intValue());
        pixelCanvas.fillCircle(cx, cy, grow + 4.2d, ((Number) shade.invoke(1578524, 1.0d)).intValue());
        pixelCanvas.fillCircle(cx, cy, 1.6d, ((Number) shade.invoke(6973042, 1.0d)).intValue());
        int tweeterColor = ((Number) shade.invoke(4867664, 1.0d)).intValue();
        double tweeterY = y + 11.5d;
        pixelCanvas.fillCircle(cx, tweeterY, 2.6d, tweeterColor);
        pixelCanvas.fillCircle(cx, tweeterY, 1.4d, ((Number) shade.invoke(1578524, 1.0d)).intValue());
        // A status pixel that is only lit while active.
        if (activity > 0.05d) {
            pixelCanvas.setPixel(x + 15, y + 9, 5963674);
        }
    }

    // pose: 1 lying, 2 sitting, 3 dancing, other values standing or walking
    public static void drawPortrait(PixelCanvas pixelCanvas, ShadeRef shade, int x, int y, int pose, double time, double phase, double energy) {
        // The person's colors are all shaded at scale 0.7, less darkening than the furniture gets
        // at 1.0.
        int hairColor = ((Number) shade.invoke(2760752, 0.7d)).intValue();
        int darkHairColor = ((Number) shade.invoke(4535890, 0.7d)).intValue();
        int skinColor = ((Number) shade.invoke(15251600, 0.7d)).intValue();
        int shirtColor = ((Number) shade.invoke(15245882, 0.7d)).intValue();
        int shirtShade = ((Number) shade.invoke(12549152, 0.7d)).intValue();
        int beltColor = ((Number) shade.invoke(16184038, 0.7d)).intValue();
        int pantsColor = ((Number) shade.invoke(3424350, 0.7d)).intValue();
        int pantsShade = ((Number) shade.invoke(2502728, 0.7d)).intValue();
        int shoeColor = ((Number) shade.invoke(16184038, 0.7d)).intValue();
        int accessoryColor = ((Number) shade.invoke(14178378, 0.7d)).intValue();
        if (pose == 1) {
            // The arm lengths swap between 5 and 6 every 0.2 s.
            int armSwap = (int) (5 * time) % 2;
            pixelCanvas.fillRect(x - 5, y - 13, 11, 12, shirtColor);
            pixelCanvas.fillRect(x + 3, y - 13, 3, 12, shirtShade);
            pixelCanvas.fillRect(x - 5, y - 8, 11, 2, beltColor);
            drawLeg(x - 6.0d, y - 11.0d, -1.9d, skinColor, armSwap + 5, shirtColor, pixelCanvas);
            drawLeg(x + 5.0d, y - 11.0d, -1.25d, skinColor, 6 - armSwap, shirtColor, pixelCanvas);
            drawHeadShape(pixelCanvas, darkHairColor, hairColor, skinColor, shade, accessoryColor, x, y - 17, true, false);
        } else if (pose == 2) {
            // The head rises 1 px in the part of each beat where the sine is above 0.3.
            int bob = Math.sin(6.283d * phase) > 0.3d ? 1 : 0;
            for (int dy = -2; dy < 3; dy++) {
                for (int dx = -8; dx < 9; dx++) {
                    if (Math.hypot(dx / 8.5d, dy / 2.6d) < 1.0d) {
                        pixelCanvas.blendPixel(0.3d, x + dx, y + 3 + dy, 397340);
                    }
                }
            }
            for (int dy = -3; dy < 3; dy++) {
                for (int dx = -8; dx < 9; dx++) {
                    if (Math.hypot(dx / 8.5d, dy / 3.2d) < 1.0d) {
                        pixelCanvas.setPixel(x + dx, y - 1 + dy, dx > 3 ? pantsShade : pantsColor);
                    }
                }
            }
            pixelCanvas.fillRect(x - 9, y - 1, 3, 2, shoeColor);
            pixelCanvas.fillRect(x + 7, y - 1, 3, 2, shoeColor);
            pixelCanvas.fillRect(x - 5, y - 13, 11, 10, shirtColor);
            pixelCanvas.fillRect(x + 3, y - 13, 3, 10, shirtShade);
            pixelCanvas.fillRect(x - 5, y - 9, 11, 2, beltColor);
            drawLeg(x - 6.0d, y - 11.0d, 1.2d, skinColor, 6, shirtColor, pixelCanvas);
            drawLeg(x + 5.0d, y - 11.0d, 1.9d, skinColor, 6, shirtColor, pixelCanvas);
            drawHeadShape(pixelCanvas, darkHairColor, hairColor, skinColor, shade, accessoryColor, x, y - 18 + bob, false, true);
        } else {
            // step cycles 0..3 every half beat and sets the dance bounce, lean and arm pose.
            int step = (int) Math.floor(phase * 2.0d) % 4;
            boolean dancing = pose == 3;
            int bounce;
            if (dancing) {
                if (step == 0) {
                    bounce = WaveMath.intOffset(energy, 2.0d, 2);
                } else if (step != 2) {
                    bounce = 1;
                } else {
                    bounce = 0;
                }
            } else {
                bounce = 0;
            }
            int lean;
            if (dancing) {
                if (step == 1) {
                    lean = -1;
                } else if (step == 3) {
                    lean = 1;
                } else {
                    lean = 0;
                }
            } else {
                lean = 0;
            }
            // When not dancing, the legs alternate 7 times per second; when dancing, they
            // alternate with the even steps.
            int stride = (dancing ? step % 2 == 0 : (int) (7 * time) % 2 == 0) ? 1 : 0;
            for (int dy = -2; dy < 3; dy++) {
                for (int dx = -7; dx < 8; dx++) {
                    if (Math.hypot(dx / 7.5d, dy / 2.4d) < 1.0d) {
                        pixelCanvas.blendPixel(0.3d, x + dx, y + 2 + dy, 397340);
                    }
                }
            }
            int baseY = y - bounce;
            int legTop = baseY - 8;
            pixelCanvas.fillRect(x - 4 - stride, legTop, 4, 8, pantsColor);
            int rightLegX = x + 1 + stride;
            // lift is 1 when stride is 0; the right leg gets 1 px shorter and its shoe rises 1 px.
            int lift = stride ^ 1;
            pixelCanvas.fillRect(rightLegX, legTop, 4, 8 - lift, pantsShade);
            int leftShoeX = x - 5;
            pixelCanvas.fillRect(leftShoeX - stride, baseY, 5, 2, shoeColor);
            pixelCanvas.fillRect(rightLegX, baseY - lift, 5, 2, shoeColor);
            int torsoX = leftShoeX + lean;
            int torsoY = baseY - 18;
            pixelCanvas.fillRect(torsoX, torsoY, 11, 10, shirtColor);
            pixelCanvas.fillRect(x + 3 + lean, torsoY, 3, 10, shirtShade);
            pixelCanvas.fillRect(torsoX, baseY - 14, 11, 2, beltColor);
            double rightAngle;
            double leftAngle;
            if (!dancing) {
                // Walking arms swing ±0.3 rad around 1.4 and 1.75.
                rightAngle = 1.4d - (stride == 0 ? -0.3d : 0.3d);
                leftAngle = (stride != 0 ? 0.3d : -0.3d) + 1.75d;
            } else if (step == 0) {
                leftAngle = -2.0d;
                rightAngle = -1.15d;
            } else if (step == 1) {
                leftAngle = -2.3d;
                rightAngle = 0.7d;
            } else if (step == 2) {
                rightAngle = 0.55d;
                leftAngle = 2.6d;
            } else {
                leftAngle = 2.45d;
                rightAngle = -0.85d;
            }
            double armY = baseY - 16.0d;
            drawLeg(x - 6.0d + lean, armY, leftAngle, skinColor, 7, shirtColor, pixelCanvas);
            drawLeg(x + 5.0d + lean, armY, rightAngle, skinColor, 7, shirtColor, pixelCanvas);
            drawHeadShape(pixelCanvas, darkHairColor, hairColor, skinColor, shade, accessoryColor, x + lean, baseY - 23, false, false);
        }
    }

    public static final void drawHeadShape(PixelCanvas pixelCanvas, int darkHairColor, int hairColor, int faceColor, ShadeRef shade, int accessoryColor, int x, int y, boolean facingAway, boolean wearingAccessory) {
        // A disk of radius 5.3, slightly squashed in height. The face covers the lower middle
        // unless facingAway; dark hair fills the upper left.
        for (int dy = -5; dy < 6; dy++) {
            for (int dx = -5; dx < 6; dx++) {
                if (!(Math.hypot(dx + 0.0d, dy * 1.05d) > 5.3d)) {
                    pixelCanvas.setPixel(x + dx, y + dy, !facingAway && dy >= 0 && Math.abs(dx) <= 3 ? faceColor : dx < -1 && dy < -1 ? darkHairColor : hairColor);
                }
            }
        }
        if (!facingAway) {
            int eyeY = y + 2;
            pixelCanvas.setPixel(x - 2, eyeY, 1840152);
            pixelCanvas.setPixel(x, WaveMath.plotAndOffset(x, 2, pixelCanvas, eyeY, 1840152, y, 4), ((Number) shade.invoke(13142138, 0.7d)).intValue());
        }
        if (wearingAccessory) {
            // Side pads at x-6 and x+5, joined by an arc that drops one row for every 3 px away
            // from the center.
            int bandY = y - 1;
            pixelCanvas.fillRect(x - 6, bandY, 2, 5, accessoryColor);
            pixelCanvas.fillRect(x + 5, bandY, 2, 5, accessoryColor);
            for (int dx = -5; dx < 6; dx++) {
                pixelCanvas.setPixel(x + dx, Math.abs(dx) / 3 + (y - 6), accessoryColor);
            }
        }
    }

    // The pet: jumps right after a tap, otherwise curled up (state < 2) or sitting.
    public final void drawSprite(PixelCanvas pixelCanvas, ShadeRef shade, int x, int y, double time, int state, double phase) {
        // A negative sinceTap, or one above 0.9, skips the jump.
        double sinceTap = time - petTapTime;
        int bob = 0;
        int tailDirection = 1;
        if (0.0d <= sinceTap && sinceTap <= 0.9d) {
            // The height follows a half sine over 0.9 s, peaking at 9 px; sinceTap 0.45 gives
            // round(sin(1.57)·9) = 9.
            int jump = ColorMath.roundToInt(Math.sin(sinceTap / 0.9d * 3.14d) * 9);
            for (int dy = -2; dy < 3; dy++) {
                for (int dx = -5; dx < 6; dx++) {
                    if (Math.hypot(dx / 5.5d, dy / 2.0d) < 1.0d) {
                        pixelCanvas.blendPixel(0.3d, x + dx, y + 3 + dy, 397340);
                    }
                }
            }
            int bodyX = x - 5;
            pixelCanvas.fillRect(bodyX, y - 4 - jump, 10, 5, ((Number) shade.invoke(15262420, 0.7d)).intValue());
            int headX = x + 3;
            pixelCanvas.fillRect(headX, y - 8 - jump, 5, 5, ((Number) shade.invoke(15262420, 0.7d)).intValue());
            int earY = y - 9 - jump;
            int earX = WaveMath.fillAndOffset((Number) shade.invoke(12101776, 0.7d), pixelCanvas, headX, earY, x, 7);
            pixelCanvas.setPixel(earX, earY, ((Number) shade.invoke(12101776, 0.7d)).intValue());
            pixelCanvas.fillRect(x - 7, y - 7 - jump, 2, 4, ((Number) shade.invoke(12101776, 0.7d)).intValue());
            int eyeY = y - 6 - jump;
            pixelCanvas.setPixel(5 + x, eyeY, 1840152);
            pixelCanvas.setPixel(earX, eyeY, 1840152);
            for (int leg = 0; leg < 4; leg++) {
                pixelCanvas.fillRect(leg * 3 + bodyX, y + 1 - jump, 1, 2, ((Number) shade.invoke(12101776, 0.7d)).intValue());
            }
            return;
        }
        // States 0 and 1 draw a curled ellipse whose top rows lift 1 px when sin(1.4·time) is
        // above 0.6.
        if (state < 2) {
            for (int dy = -4; dy < 5; dy++) {
                for (int dx = -6; dx < 7; dx++) {
                    double hypot = Math.hypot(dx / 6.2d, dy / 4.2d);
                    if (hypot < 1.0d) {
                        pixelCanvas.setPixel(x + dx, y + dy + (Math.sin(1.4d * time) > 0.6d && dy < -2 ? -1 : 0),
                                ((Number) shade.invoke(hypot > 0.75d && dx > 0 || dx < -2 && dy < 0 ? 12101776 : 15262420, 0.7d)).intValue());
                    }
                }
            }
            int eyeY = y - 4;
            pixelCanvas.setPixel(x - 4, eyeY, ((Number) shade.invoke(12101776, 0.7d)).intValue());
            pixelCanvas.setPixel(x - 2, eyeY, ((Number) shade.invoke(12101776, 0.7d)).intValue());
        } else {
            // The sitting head bobs 1 px when sin(2π·phase) is above 0.2.
            if (Math.sin(6.283d * phase) > 0.2d) {
                bob = 1;
            }
            for (int dy = -2; dy < 3; dy++) {
                for (int dx = -5; dx < 6; dx++) {
                    if (Math.hypot(dx / 5.5d, dy / 2.0d) < 1.0d) {
                        pixelCanvas.blendPixel(0.3d, x + dx, y + 4 + dy, 397340);
                    }
                }
            }
            int bodyX = x - 3;
            pixelCanvas.fillRect(bodyX, y - 2, 7, 7, ((Number) shade.invoke(15262420, 0.7d)).intValue());
            pixelCanvas.fillRect(bodyX, y - 7 + bob, 7, 5, ((Number) shade.invoke(15262420, 0.7d)).intValue());
            int earY = y - 8 + bob;
            pixelCanvas.setPixel(WaveMath.fillAndOffset((Number) shade.invoke(12101776, 0.7d), pixelCanvas, bodyX, earY, x, 3), earY,
                    ((Number) shade.invoke(12101776, 0.7d)).intValue());
            int eyeY = y - 5 + bob;
            pixelCanvas.setPixel(x - 1, eyeY, 1840152);
            pixelCanvas.setPixel(x + 1, eyeY, 1840152);
            pixelCanvas.setPixel(x, y - 4 + bob, 15182240);
            // The tail flips side every beat, following the sign of sin(π·phase).
            if (!(Math.sin(3.1416d * phase) > 0.0d)) {
                tailDirection = -1;
            }
            int tailX = x + 4;
            int tailY = y + 3;
            pixelCanvas.fillRect(tailX, tailY, 3, 1, ((Number) shade.invoke(12101776, 0.7d)).intValue());
            pixelCanvas.setPixel(WaveMath.fillAndOffset((Number) shade.invoke(12101776, 0.7d), pixelCanvas, x + 7, tailY - tailDirection, x, 8), tailY - tailDirection * 2,
                    ((Number) shade.invoke(12101776, 0.7d)).intValue());
        }
    }

    public static void drawBadge(PixelCanvas pixelCanvas, ShadeRef shade, int y, double time, double activity, double phase) {
        // A cabinet 18×55 px at x 5..22, with a dial, a level meter and a row of colored strips.
        pixelCanvas.fillRect(5, y, 18, 50, ((Number) shade.invoke(5913126, 1.0d)).intValue());
        pixelCanvas.fillRect(5, y, 18, 1, ((Number) shade.invoke(9067066, 1.0d)).intValue());
        pixelCanvas.fillRect(22, y, 1, 50, ((Number) shade.invoke(3810328, 1.0d)).intValue());
        pixelCanvas.fillRect(5, y + 50, 18, 5, ((Number) shade.invoke(3810328, 1.0d)).intValue());
        double dialX = 14.0d;
        double dialY = y + 11.0d;
        pixelCanvas.fillRect(6, y + 2, 16, 18, ((Number) shade.invoke(2763312, 1.0d)).intValue());
        pixelCanvas.fillCircle(dialX, dialY, 7.0d, ((Number) shade.invoke(1315866, 1.0d)).intValue());
        pixelCanvas.fillCircle(dialX, dialY, 2.4d, ((Number) shade.invoke(15226954, 1.0d)).intValue());
        pixelCanvas.plot(dialX, dialY, ((Number) shade.invoke(16184038, 1.0d)).intValue());
        // The dial turns at 3.4 rad/s while active and rests at 0.6 rad otherwise.
        double angle = activity > 0.05d ? 3.4d * time : 0.6d;
        pixelCanvas.blendPoint(WaveMath.polarX(angle, 4.5d, dialX), com.google.mediapipe.tasks.components.containers.a_2.a(angle, 4.5d, dialY), 0.5d, 16777215);
        pixelCanvas.blendPoint(dialX - Math.cos(angle) * 5.5d, dialY - Math.sin(angle) * 5.5d, 0.3d, 16777215);
        // The lever line leans in to x 17 while active and stays vertical at x 21 otherwise.
        pixelCanvas.drawLine(21, y + 3, activity > 0.05d ? 17 : 21, y + 10, ((Number) shade.invoke(14209728, 1.0d)).intValue());
        int panelY = y + 23;
        pixelCanvas.fillRect(6, panelY, 16, 10, ((Number) shade.invoke(9080992, 1.0d)).intValue());
        pixelCanvas.fillRect(6, panelY, 16, 1, ((Number) shade.invoke(11844296, 1.0d)).intValue());
        for (int bar = 0; bar < 6; bar++) {
            // A bar is lit while its index is below (0.7 + 0.3·sin)·5·activity + 1. At activity
            // 0.6 with a sine of 0, bars 0..3 are lit; at activity 1 with a sine of 1, all six are
            // lit. Bars 4 and 5 take a second color.
            boolean lit = activity > 0.05d && bar < (Math.sin(6.283d * phase + bar) * 0.3d + 0.7d) * (activity * 5.0d) + 1;
            pixelCanvas.fillRect(bar * 2 + 8, y + 26, 1, 4,
                    lit ? bar > 3 ? 16734794 : 5963674 : ((Number) shade.invoke(3817032, 1.0d)).intValue());
        }
        pixelCanvas.fillRect(6, y + 36, 16, 12, ((Number) shade.invoke(11886910, 1.0d)).intValue());
        int[] iArr = {15919832, 3832458, 15249978, 2763312, 14178378, 15919832, 4886196};
        for (int i3 = 0; i3 < 7; i3++) {
            pixelCanvas.fillRect(i3 * 2 + 7, y + 37, 1, 10, ((Number) shade.invoke(iArr[i3], 1.0d)).intValue());
        }
    }

    public static void drawRing(PixelCanvas pixelCanvas, ShadeRef shade, int y, double time, double energy) {
        // A pot at x 16 with eight leaves spaced 0.785 rad apart; energy and time feed each leaf's
        // angle.
        double centerX = 16;
        double potY = y;
        int potColor = ((Number) shade.invoke(11886910, 1.0d)).intValue();
        double potX = centerX + 0.5d;
        pixelCanvas.fillCircle(potX, potY + 0.5d, 6.0d, potColor);
        pixelCanvas.fillCircle(potX, potY - 0.5d, 4.6d, ((Number) shade.invoke(3810328, 1.0d)).intValue());
        for (int leaf = 0; leaf < 8; leaf++) {
            double leafIndex = leaf;
            double angle = Hash.waveMix(energy, 0.1d, 0.04d, Math.sin(Hash.waveMix(energy, 6, 0.8d, time, leafIndex)), 0.785d * leafIndex + 0.3d);
            // Leaf lengths cycle 13, 11 and 9 px.
            int length = 13 - leaf % 3 * 2;
            for (int step = 2; step <= length; step++) {
                double distance = step;
                int halfWidth = (int) Oscillator.wave(distance / length, 3.14d, 3.2d);
                for (int side = -halfWidth; side <= halfWidth; side++) {
                    double px = WaveMath.polarX(angle, distance, centerX);
                    // y is scaled by 0.8, so the leaves spread flatter than they are wide.
                    pixelCanvas.plot(px - Math.sin(angle) * side, (Math.cos(angle) * side + Math.sin(angle) * distance) * 0.8d + (y - 1),
                            ((Number) shade.invoke(side == 0 ? 3041850 : side < 0 ? 5809754 : 4164170, 1.0d)).intValue());
                }
            }
        }
    }

    // Draws an arm as a row of points along the angle, ending in a 2x2 hand.
    public static final void drawLeg(double x, double y, double angle, int handColor, int segments, int sleeveColor, PixelCanvas pixelCanvas) {
        // Each of the segments+1 points gets a 3-pixel blob in the sleeve color, and the hand sits
        // one step further out.
        for (int i = 0; i <= segments; i++) {
            double d = i;
            double px = Math.cos(angle) * d + x;
            double a = com.google.mediapipe.tasks.components.containers.a_2.a(angle, d, y);
            pixelCanvas.plot(px, a, sleeveColor);
            pixelCanvas.plot(px + 1, a, sleeveColor);
            pixelCanvas.plot(px, a + 1, sleeveColor);
        }
        double reach = segments + 1;
        double a2 = com.google.mediapipe.tasks.components.containers.a_2.a(angle, reach, y);
        pixelCanvas.fillRect(ColorMath.roundToInt(Math.cos(angle) * reach + x), ColorMath.roundToInt(a2), 2, 2, handColor);
    }
}
