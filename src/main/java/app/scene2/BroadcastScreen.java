/*
 * Paints one full frame of a pixel-art broadcast studio into a PixelCanvas, driven by public
 * counters that the caller sets before each render call. render first writes a shaded background
 * straight into fb.pixels, then draws props in a fixed order, so later props cover earlier ones.
 * Most props go through plot, fillRect, fillLitRect and strokeRect, which pass every color through
 * shade to give a positional light falloff. The flag "live" (onAir with typedCount above zero)
 * gates all time-driven animation. The DrawOps path methods do nothing.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.scene.Animator2;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.text.Oscillator;
import app.text2.Strings;
import app.ui.components3.WaveMath;
import motion.Easing;
import numeric.IntOps;

import java.util.List;

public final class BroadcastScreen implements DrawOps {

    /**
     * Sets the paper stack height, which saturates at 1500. Together with onAir it decides whether
     * the scene is live.
     */
    public int typedCount;

    /**
     * Read by hour index 0..23, and indices past the list size count as 0. Each value is divided
     * by the list maximum to set bulb brightness.
     */
    public List<Integer> hourlyCounts;

    /**
     * Up to 11 figures are drawn; any excess is printed as a count followed by "+".
     */
    public int viewerCount;

    /**
     * Clamped to 0..200 and mapped onto the gauge needle sweep.
     */
    public int wordsPerMinute;

    /**
     * Clamped over 0..30 minutes to fill the hourglass; the whole-minute part is printed with "M".
     */
    public double sessionMinutes;

    /**
     * Up to 6 strips are stacked, and any positive value blinks the indicator.
     */
    public int letterCount;

    /**
     * Up to 5 small circles are drawn.
     */
    public int tokenCount;

    /**
     * The bulb at this hour gets a ring of pixels. A value outside 0..23 matches no bulb, so no
     * ring is drawn.
     */
    public int currentHour;

    public boolean onAir;

    /**
     * Walks a w by h block from (x,y), shading each pixel with the given intensity. It reuses y as
     * the row counter, and a zero or negative w or h draws nothing.
     */
    public static final void fillLitRect(PixelCanvas fb, int x, int y, int w, int h, int color, double intensity) {
        int bottom = h + y;
        for (; y < bottom; y++) {
            int right = x + w;
            for (int px = x; px < right; px++) {
                fb.setPixel(px, y, shade(intensity, color, px, y));
            }
        }
    }

    public static void fillRect(PixelCanvas fb, int x, int y, int w, int h, int color) {
        fillLitRect(fb, x, y, w, h, color, 1.0d);
    }

    /**
     * Draws a one-pixel outline: rows y and y+h-1, columns x and x+w-1. right is computed before y
     * is advanced by the second loop.
     */
    public static final void strokeRect(PixelCanvas fb, int x, int y, int w, int h, int color) {
        int right = w + x;
        for (int px = x; px < right; px++) {
            plot(fb, px, y, color);
            plot(fb, px, y + h - 1, color);
        }
        int bottom = h + y;
        for (; y < bottom; y++) {
            plot(fb, x, y, color);
            plot(fb, right - 1, y, color);
        }
    }

    // Darkens the color with distance from the light source at (186, 170) and tints it warm.
    public static final int shade(double intensity, int color, int x, int y) {
        // Light is 1.3 minus distance/170, clamped to 0..1, with vertical distance stretched by
        // 1.1. It is 1 near the source, 0.3 at distance 170 and 0 beyond about 221, then scaled by
        // intensity.
        double light = PixelScene.clamp01(1.3d - Math.hypot(x - 186.0d, (y - 170.0d) * 1.1d) / 170.0d) * intensity;
        // The inner blend moves from the dark base toward color with weight 0.4 at no light up to
        // 1.0 at full light. The outer blend then adds at most 10 percent of the warm tint.
        return PixelScene.lerpColor(light * 0.1d, PixelScene.lerpColor(PixelScene.clamp01(0.6d * light + 0.4d), 526092, color), 16763000);
    }

    public static void plot(PixelCanvas fb, int x, int y, int color) {
        fb.setPixel(x, y, shade(1.0d, color, x, y));
    }

    /**
     * The path-building DrawOps calls are accepted and ignored; this scene draws only through
     * render.
     */
    @Override
    public final void curveTo(double d, double d2, double d3, double d4, double d5) {
    }

    @Override
    public final void moveTo(double d, double d2, double d3) {
    }

    @Override
    public final void addCurve(double d, double d2, double d3) {
    }

    @Override
    public final void render(PixelCanvas fb, double time, double clock, Double extra) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fb, "fb");
        // Every animation below checks this flag, so with typedCount at 0 the scene is static even
        // when onAir is set.
        boolean live = this.onAir && this.typedCount > 0;
        int width = fb.width;
        for (int y = 0; y < fb.height; y++) {
            for (int x = 0; x < width; x++) {
                int color;
                if (y >= 270) {
                    // Floor area: a horizontal seam falls every 14 rows counted from 208, so y=278
                    // is a seam. Vertical seams every 52 px are shifted by 37 per 14-row band,
                    // which staggers them.
                    color = (y - 208) % 14 != 0 && (y / 14 * 37 + x) % 52 != 0 ? 3023384 : 1840144;
                } else if (y >= 150) {
                    if (y != 150 && y != 152) {
                        int column = x % 36;
                        // Column 0 of each 36-px panel is a dark seam. Columns 4 and 32 get a
                        // lighter strip only between rows 158 and 264.
                        color = column == 0 ? 2760728 : column != 4 && column != 32 || 158 > y || y > 264 ? 3943968 : 4864552;
                    } else {
                        color = 6967864;
                    }
                } else {
                    // Every 54th column is a stripe. Noise sampled at half resolution speckles
                    // pixels where it exceeds 0.95.
                    color = x % 54 == 0 ? 2373678 : PixelScene.noise(x >> 1, y >> 1) > 0.95d ? 4086344 : 3428415;
                }
                // Writes the array directly at y*width+x, so the pixel array must hold
                // width*height entries.
                fb.pixels[y * width + x] = shade(0.95d, color, x, y);
            }
        }
        Integer maxCount = (Integer) kotlin.collections.CollectionsKt.maxOrNull(this.hourlyCounts);
        int peak = maxCount != null ? maxCount : 0;
        // A floor of 1 keeps the division below finite when the list is empty or all zeros.
        if (peak < 1) {
            peak = 1;
        }
        for (int x = 10; x < 206; x++) {
            plot(fb, x, 60, 12095546);
            plot(fb, x, 61, 8018464);
        }
        for (int hour = 0; hour < 24; hour++) {
            int left = hour * 8;
            int center = left + 14;
            List<Integer> counts = this.hourlyCounts;
            // Example: with a maximum of 40, an hour holding 10 gets level 0.25. An hour past the
            // list end gets 0.
            double level = (double) ((Number) (hour >= 0 && hour < counts.size() ? counts.get(hour) : Integer.valueOf(0))).intValue() / peak;
            plot(fb, center, 62, 8018464);
            plot(fb, center, 63, 4864536);
            boolean lit = level > 0.0d;
            // Lit bulbs blend from weight 0.35 up to 1.0 with level; unlit bulbs use a fixed grey.
            int bulbColor = lit ? PixelScene.lerpColor(0.65d * level + 0.35d, 8018474, 16770720) : 3815988;
            int leftX = left + 13;
            fb.setPixel(leftX, 64, bulbColor);
            fb.setPixel(center, 64, bulbColor);
            int rightX = left + 15;
            fb.setPixel(rightX, 64, bulbColor);
            fb.setPixel(leftX, 65, bulbColor);
            fb.setPixel(center, 65, lit ? 16776160 : 4868676);
            fb.setPixel(rightX, 65, bulbColor);
            fb.setPixel(center, 66, bulbColor);
            if (lit) {
                fb.drawSoftCircle(center + 0.5d, 64 + 1.5d, 6.0d * level + 4.0d, level * 0.5d + 0.35d, 16765562);
            }
            if (hour == this.currentHour) {
                // Angle is ray*pi/4, so the 8 pixels sit 45 degrees apart on a radius of 4 around
                // the bulb.
                for (int ray = 0; ray < 8; ray++) {
                    double radius = 4;
                    double angle = ray * 3.141592653589793d / radius;
                    fb.setPixel(PixelScene.roundToInt(Math.cos(angle) * radius) + center, WaveMath.sinOffset(angle, radius, 65), 16052452);
                }
            }
            if (hour % 6 == 0) {
                // Only hours 0, 6, 12 and 18 are labelled, as 12A, 6A, 12P and 6P.
                PixelScene.drawText(fb, hour != 0 ? hour != 6 ? hour != 12 ? "6P" : "12P" : "6A" : "12A", leftX, 72, 11057320, 1);
            }
        }
        Animator2.drawWindow(fb, PixelScene.skyStateAt(clock), time, 12, 92, 44, 38);
        fillRect(fb, 152, 84, 50, 15, 1707791);
        strokeRect(fb, 152, 84, 50, 15, 5917242);
        PixelScene.drawText(fb, "ON AIR", 177 - PixelScene.textWidth("ON AIR"), 87, live ? 16730682 : 4860454, 2);
        if (live) {
            // The glow alpha comes from a time-based pulse and is drawn only while live.
            fb.drawSoftCircle(152 + 25.0d, 91.0d, 26.0d, com.google.mediapipe.tasks.components.containers.a_2.b(time, 2, 0.08d, 0.35d), 16726570);
        }
        int shownViewers = this.viewerCount;
        if (shownViewers > 11) {
            shownViewers = 11;
        }
        for (int x = 62; x < 147; x++) {
            plot(fb, x, WaveMath.roundScaled(Math.sin((x - 62) / 84.0d * 3.141592653589793d), 3.0d, 80), 13156520);
        }
        for (int person = 0; person < shownViewers; person++) {
            double index = person;
            // Figures are spread evenly over 84 px. Person 0 gets position 0.5/11, about 0.045, so
            // offsetX is 4 and bodyX is 63. The same sine curve lifts each figure onto the arc
            // drawn above.
            double position = (index + 0.5d) / 11.0d;
            int offsetX = PixelScene.roundToInt(position * 84.0d);
            int bodyX = offsetX + 59;
            int offsetY = PixelScene.roundToInt(Oscillator.sine(position, 3.141592653589793d, 3.0d));
            int headY = offsetY + 81;
            // Each figure's sway has a phase of 0.9 times its index, so neighbours move out of
            // step.
            int sway = PixelScene.roundToInt(WaveMath.shift(0.9d * index, time * 1.1d, 0.8d));
            fillLitRect(fb, bodyX + sway, offsetY + 82, 6, 8, 16052452, 1.2d);
            for (int stripe = 0; stripe < 3; stripe++) {
                plot(fb, offsetX + 60 + sway, stripe * 2 + (offsetY + 84), 6974066);
            }
            for (int stripe = 0; stripe < 3; stripe++) {
                plot(fb, offsetX + 62 + sway, stripe * 2 + (offsetY + 84), 9079442);
            }
            plot(fb, offsetX + 61 + sway, headY, 12601914);
            plot(fb, offsetX + 62 + sway, headY, 12601914);
            if (person == shownViewers - 1 && live) {
                fb.drawSoftCircle(bodyX + 3.0d, headY + 5.0d, 7.0d, 0.5d, 16773312);
            }
        }
        int viewers = this.viewerCount;
        if (viewers > 11) {
            // Example: 15 viewers draw 11 figures plus the text "4+".
            PixelScene.drawText(fb, Strings.concat(viewers - 11, "+"), 138, 94, 13156520, 1);
        }
        double gaugeX = 176 + 0.5d;
        double gaugeY = 122 + 0.5d;
        fb.fillCircle(gaugeX, gaugeY, 14.0d, shade(1.0d, 6965790, 176, 122));
        fb.fillCircle(gaugeX, gaugeY, 12.5d, 15788760);
        // Nine ticks are drawn around the dial; ticks 7 and 8 use the warning color.
        for (int tick = 0; tick < 9; tick++) {
            double angle = Easing.angleStep(tick, 0.175d, 0.8d, 3.141592653589793d);
            double tickRadius = 10;
            fb.setPixel(WaveMath.roundScaled(Math.cos(angle), tickRadius, 176), WaveMath.sinOffset(angle, tickRadius, 122), tick >= 7 ? 12601914 : 3354666);
        }
        // The angle is (0.8 + 1.4*f)*pi with f = wpm/200 clamped. So 0 wpm gives 0.8pi, 100 gives
        // 1.5pi and 200 gives 2.2pi, and a small sine wobble is added while live.
        double needleAngle = (PixelScene.clamp01(this.wordsPerMinute / 200.0d) * 1.4d + 0.8d) * 3.141592653589793d + (live ? Oscillator.sine(time, 5, 0.02d) : 0.0d);
        double needleLength = 9;
        fb.drawLine(176, 122, WaveMath.roundScaled(Math.cos(needleAngle), needleLength, 176), WaveMath.sinOffset(needleAngle, needleLength, 122), 12593178);
        fb.fillCircle(gaugeX, gaugeY, 1.5d, 1710618);
        PixelScene.drawText(fb, "WPM", 171, 127, 5591114, 1);
        String wpmText = String.valueOf(this.wordsPerMinute);
        PixelScene.drawText(fb, wpmText, 177 - PixelScene.textWidth(wpmText) / 2, 139, 15261896, 1);
        fillRect(fb, 0, 208, width, 4, 10120770);
        fillRect(fb, 0, 212, width, 2, 5914148);
        // Cabinet rows 214..269 are split into 72-px bays with dark columns at each bay edge and a
        // groove at row 238.
        for (int x = 0; x < width; x++) {
            for (int y = 214; y < 270; y++) {
                int column = x % 72;
                plot(fb, x, y, column != 0 && column != 71 ? y == 238 ? 4862494 : 6965804 : 3810838);
            }
        }
        // One pair of handles is centered in each of the three 72-px bays.
        int[] handleCenters = {36, 108, 180};
        for (int handle = 0; handle < 3; handle++) {
            int handleX = handleCenters[handle] - 5;
            fillRect(fb, handleX, 224, 10, 2, 12095546);
            fillRect(fb, handleX, 250, 10, 2, 12095546);
        }
        // Height is 12 + 60*min(typed/1500, 1). Example: 750 typed gives 42, so stackTop is 132.
        int stackHeight = (int) (PixelScene.clamp01(this.typedCount / 1500.0d) * 60 + 12);
        int stackTop = 174 - stackHeight;
        int jitter = live ? PixelScene.roundToInt(Oscillator.sine(time, 0.8d, 0.6d)) : 0;
        fillLitRect(fb, 93, stackTop, 30, stackHeight + 6, 16184038, 1.25d);
        int stackBottom = stackTop + stackHeight + 6;
        // Darkens the left and right edge columns of the stack for depth.
        for (int y = stackTop; y < stackBottom; y++) {
            fb.blendPixel(0.12d, 93, y, 0);
            fb.blendPixel(0.18d, 122, y, 0);
        }
        plot(fb, 93 + jitter, stackTop, 14209728);
        plot(fb, 122 + jitter, stackTop, 14209728);
        // One text line every 4 px, with at least one line so tiny stacks still show text.
        int lineCount = (stackHeight - 2) / 4;
        if (lineCount < 1) {
            lineCount = 1;
        }
        double frame = time * 9.0d;
        // One frame counter, advancing 9 per time unit, drives the typing line, striking bar,
        // pressed key, flash and falling grain together.
        int frameIndex = (int) frame;
        for (int line = 0; line < lineCount; line++) {
            int lineY = line * 4 + (177 - stackHeight);
            int lineLength;
            if (line == lineCount - 1 && live) {
                // While live, the last line grows from 0 to 23 px and then restarts.
                lineLength = frameIndex % 24;
            } else {
                // Other lines get a fixed length of 14..23 px from a hash of typedCount mod 7 and
                // the line index, so they only change when typedCount changes.
                lineLength = (int) (PixelScene.hash01(this.typedCount % 7 + line * 13) * 10) + 14;
            }
            int lineEnd = 96 + lineLength;
            int x = 96;
            int word = 0;
            // Words are 2..5 px wide with a 1 px gap, because the advance is the hash length plus
            // 3. They are clipped at x=120 and at the line end.
            while (x < lineEnd && x < 120) {
                int wordLength = (int) (PixelScene.hash01(line * 31 + word) * 4);
                int wordWidth = wordLength + 2;
                for (int offset = 0; offset < wordWidth; offset++) {
                    int px = x + offset;
                    if (px < 120 && px < lineEnd) {
                        fb.setPixel(px, lineY, 3816004);
                    }
                }
                x += wordLength + 3;
                word++;
            }
        }
        fillRect(fb, 84, 178, 48, 6, 1973796);
        fillRect(fb, 86, 174, 44, 4, 2894900);
        int keyX = 88;
        while (keyX <= 128) {
            plot(fb, keyX, 176, 5592414);
            keyX += 3;
        }
        fillRect(fb, 81, 175, 4, 6, 9079444);
        fillRect(fb, 131, 175, 4, 6, 9079444);
        fillRect(fb, 86, 184, 44, 10, 2767412);
        fillRect(fb, 82, 194, 52, 14, 3426367);
        strokeRect(fb, 82, 194, 52, 14, 1713696);
        // While not live, -1 matches no bar, so none is raised.
        int strikingBar = live ? frameIndex % 9 : -1;
        for (int bar = 0; bar < 9; bar++) {
            int barX = bar * 3 + 96;
            boolean striking = bar == strikingBar;
            // The nine bars fan from x 96..120 at row 193. The striking one reaches row 179
            // instead of 189.
            fb.drawLine(barX, 193, 104 + bar, 208 - (striking ? 29 : 19), striking ? 15263984 : 8026756);
        }
        for (int row = 0; row < 3; row++) {
            int keysInRow = 11 - row;
            for (int key = 0; key < keysInRow; key++) {
                int keyLeft = key * 4 + (row * 2 + 87);
                int rowOffset = row * 4;
                // The row is chosen by frameIndex mod 3 and the key by IntOps.affineMod over that
                // row's key count. A pressed key is drawn 1 px lower.
                int pressed = live && IntOps.affineMod(frameIndex, 7, 3, keysInRow) == key && frameIndex % 3 == row ? 1 : 0;
                int topY = 197 + rowOffset + pressed;
                fb.setPixel(keyLeft, topY, 15788760);
                fb.setPixel(keyLeft + 1, topY, 15788760);
                int bottomY = 198 + rowOffset + pressed;
                fb.setPixel(keyLeft, bottomY, 9077880);
                fb.setPixel(keyLeft + 1, bottomY, 9077880);
            }
        }
        fillRect(fb, 96, 206, 24, 2, 14209728);
        // Fires on frame 23 of each 24-frame cycle, the same frame on which the live line reaches
        // its full 23 px before wrapping.
        if (live && frameIndex % 24 == 23) {
            fb.drawSoftCircle(108 + 24.0d, 208 - 30.0d, 7.0d, 0.8d, 16773280);
        }
        fillRect(fb, 36, 205, 14, 3, 2763312);
        fillRect(fb, 42, 168, 2, 37, 4868690);
        fb.drawLine(43, 168, 54, 164, 6974068);
        fb.drawLine(43, 167, 54, 163, 4868690);
        fillLitRect(fb, 53, 158, 11, 13, 9079444, 1.2d);
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 5; col++) {
                // Only cells whose column plus row is even are drawn, giving a checkerboard
                // grille.
                if ((col + row) % 2 == 0) {
                    int grilleX = col * 2 + 54;
                    int grilleY = row * 2 + 159;
                    fb.setPixel(grilleX, grilleY, shade(1.2d, 3816002, grilleX, grilleY));
                }
            }
        }
        strokeRect(fb, 52, 157, 13, 15, 13158608);
        fillRect(fb, 56, 172, 5, 3, 4868690);
        // Shading at intensity 2.0 keeps this single indicator pixel brighter than its
        // surroundings.
        fb.setPixel(58, 155, shade(2.0d, live ? 16730682 : 4860454, 58, 155));
        if (live) {
            for (int wave = 0; wave < 3; wave++) {
                // The three waves are offset by a third of a cycle. Each expands from radius 6 to
                // 26 and fades as phase rises, drawing 7 points over plus or minus 0.48 radians.
                double phase = (wave / 3.0d + 0.9d * time) % 1.0d;
                double radius = 20 * phase + 6;
                for (int step = -3; step < 4; step++) {
                    double angle = step * 0.16d;
                    fb.blendPixel((1 - phase) * 0.55d, PixelScene.roundToInt(Math.cos(angle) * radius) + 66, WaveMath.sinOffset(angle, radius, 164), 16773312);
                }
            }
        }
        fillRect(fb, 12, 181, 13, 2, 12095546);
        fillRect(fb, 12, 207, 13, 2, 12095546);
        double elapsed = PixelScene.clamp01(this.sessionMinutes / 30.0d);
        for (int row = 0; row < 24; row++) {
            // The top half narrows from half-width 5 at row 0 to 1 at row 11. The bottom widens
            // from 0 at row 12 to 5 at row 23.
            int halfWidth = row < 12 ? 5 - row * 5 / 12 : (row - 12) * 5 / 11;
            int left = -halfWidth;
            if (left <= halfWidth) {
                int x = left;
                while (true) {
                    boolean sand;
                    if (row < 12) {
                        // Top sand fills rows where 11-row < (1-elapsed)*11. At elapsed 0.5 that
                        // is rows 6..11, so it drains toward the neck. Interior pixels only.
                        sand = 11 - row < (1 - elapsed) * 11 && left + 1 <= x && x < halfWidth;
                    } else {
                        // Bottom sand fills rows where 23-row < 11*elapsed+1. At elapsed 0 that is
                        // only row 23; at 0.5 it is rows 17..23.
                        sand = 23 - row < 11 * elapsed + 1;
                    }
                    // The two end pixels of every row take the glass color. Row 12, whose
                    // half-width is 0, is a single glass pixel.
                    fb.setPixel(18 + x, 183 + row, x != left && x != halfWidth ? sand ? 14725216 : 1845808 : 12574952);
                    if (x == halfWidth) {
                        break;
                    }
                    x++;
                }
            }
        }
        if (live && elapsed < 1.0d) {
            // A falling grain cycles through rows 195..202 at the neck until the glass is full.
            fb.setPixel(18, PixelScene.roundToInt(frame) % 8 + 195, 14725216);
        }
        String minutesText = Easing.concat((int) this.sessionMinutes, "M");
        PixelScene.drawText(fb, minutesText, 18 - PixelScene.textWidth(minutesText) / 2, 173, 15261896, 1);
        fillRect(fb, 150, 203, 26, 5, 5914664);
        strokeRect(fb, 150, 203, 26, 5, 3810838);
        int letters = this.letterCount;
        // Strips stack upward 3 px apart from row 200, at most 6 of them.
        int shownLetters = letters > 6 ? 6 : letters;
        for (int letter = 0; letter < shownLetters; letter++) {
            int offset = letter * 3;
            int letterY = 200 - offset;
            fillLitRect(fb, 152, letterY, 22, 3, 15788240, 1.2d);
            plot(fb, 162, 201 - offset, 12601914);
            plot(fb, 153, letterY, 12103840);
        }
        if (this.letterCount > 0) {
            // (int)(2*time) mod 2 switches the blink every half time unit.
            boolean blink = (int) (2 * time) % 2 == 0;
            fb.setPixel(178, 204, shade(2.0d, blink ? 16756800 : 5913104, 178, 204));
            if (blink) {
                fb.drawSoftCircle(150 + 28.5d, 208 - 3.5d, 7.0d, 0.6d, 16756800);
            }
        }
        Animator2.drawCornerProp(time, 0.0d, 196, 208, fb);
        // Glow drawn 8 px below the light source used by shade.
        fb.drawSoftCircle(186.0d, 170.0d + 8, 30.0d, 0.45d, 16769184);
        fillRect(fb, 134, 201, 7, 7, 15262936);
        plot(fb, 141, 203, 15262936);
        plot(fb, 142, 204, 15262936);
        plot(fb, 141, 205, 15262936);
        for (int puff = 0; puff < 4; puff++) {
            double puffIndex = puff;
            // Four puffs rise 2 px apart, fading from alpha 0.22 down to 0.10, each drifting
            // sideways on its own phase.
            fb.blendPixel(0.22d - puffIndex * 0.04d, PixelScene.roundToInt(WaveMath.shift(time * 1.4d, puffIndex, 1.5d)) + 136, 198 - puff * 2, 16777215);
        }
        for (int row = 0; row < 16; row++) {
            // The inset grows by 1 every 6 rows, so rows 0-5 are 17 px wide, rows 6-11 are 15 px
            // and rows 12-15 are 13 px.
            int inset = row / 6;
            int from = inset - 8;
            int to = 8 - inset;
            if (from <= to) {
                int x = from;
                while (true) {
                    // Every third diagonal gets the lighter color, giving diagonal stripes.
                    plot(fb, 84 + x, 282 + row, (x + row) % 3 == 0 ? 6967864 : 4864552);
                    if (x == to) {
                        break;
                    }
                    x++;
                }
            }
        }
        int tokens = this.tokenCount;
        int shownTokens = tokens > 5 ? 5 : tokens;
        for (int token = 0; token < shownTokens; token++) {
            // x is 80 + (token*3 mod 9), giving 80, 83, 86, 80, 83. Tokens 3 and 4 move up 3 px
            // into a second row.
            fb.fillCircle(84.0d - 4.0d + token * 3 % 9, 282 - 1.0d - token / 3 * 3, 2.2d, 15262418);
        }
    }

    @Override
    public final void setWidth(double d) {
    }

    @Override
    public final void addArc(double d, double d2, double d3) {
    }

    @Override
    public final void quadTo(double d, double d2, double d3) {
    }

    @Override
    public final void setAlpha(double d) {
    }
}
