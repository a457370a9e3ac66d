/*
 * Draws one of seven pixel-art room screens onto a PixelCanvas, chosen by the screenIndex given to
 * the constructor. render first fills the whole canvas with a wall, ledge and floor pattern plus
 * fixed fittings, passing every pixel through shade so that colours dim with distance from a light
 * point at x 96 or 104, y 13. It then dispatches on screenIndex to a room method or an inline
 * block, and ends by writing a room name and a "D" label. The public fields hold the data those
 * room drawings read; the constructor gives them empty lists and allWell true, and nothing in this
 * class assigns them afterwards. The DrawOps path and stroke overrides have empty bodies, so
 * render is the only call that draws.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.easing.Easing;
import kotlin.collections.EmptyList;
import app.util.MapUtil;
import progression.ProgressionUtil;
import kotlin.ranges.IntProgression;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.text.Oscillator;
import app.text2.Strings;
import app.util.Pair2;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;

import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Implements DrawOps only so it can be driven through render; each room helper receives adapter
 * objects built from the canvas, the light x and this.
 */
public final class SceneRenderer3 implements DrawOps {
    /**
     * Read by drawGaugePanel twice: as the first argument of the Easing.phase call that gives the
     * rotation angle, and as the value of the right-hand gauge. Above 0.85 that gauge draws in its
     * highlight colours.
     */
    public double offset;
    /**
     * Value of the left-hand gauge in drawGaugePanel; clamped to 0..1 inside drawGauge, so values
     * out of range pin the needle at an end.
     */
    public double offset2;
    /**
     * Value of the middle gauge in drawGaugePanel, with the same 0.85 highlight threshold as the
     * other two.
     */
    public double amount;
    /**
     * Fill level of the vertical bar in drawGaugePanel: clamped to 0..1 and scaled to at most 36
     * rows. Below 0.15 the bar uses a second colour.
     */
    public double selectedIndex;
    /**
     * Printed as a number in drawFailurePanel; divided by 60 it also sets how many crates ride the
     * belt, from 1 up to 7.
     */
    public int ageInDays;
    /**
     * When positive, drawFailurePanel adds sparks, a pulsing glow and a text built from this
     * number and " FAILED"; zero or negative shows none of these.
     */
    public int furnaceIndex;
    public final int screenIndex;
    /**
     * Drives the status block in drawNightScene: true gives a steady lamp and "ALL WELL", false a
     * blinking lamp, blinking indicators and "LOOK".
     */
    public boolean allWell;
    /**
     * Cast to a List of Numbers by drawDeviceSlots. Each value modulo 10 picks the device kind,
     * and a value of 10 or more flags the slot so its status pixel blinks. Only the first four
     * entries are drawn.
     */
    public Object slotState;
    /**
     * Cast to a List of Numbers by the tank screen (case 3). Each value is a fill fraction; a
     * negative or missing entry draws "?" instead of liquid, and 0 to 0.25 counts as low.
     */
    public Object slotValues;
    /**
     * Cast to a List of Strings by the tank screen; a missing entry becomes "" and each label is
     * cut to a quarter of the tank width.
     */
    public Object slotLabels;
    /**
     * Cast to a List of Booleans by drawCatchPanel, which reads at most 12 entries; any entry that
     * is not a Boolean fails the cast or the unboxing.
     */
    public Object levels;
    /**
     * Cast to a List of Numbers by the default log screen, which reads at most 40 entries; the
     * values 1 and 2 pick their own colours and every other value shares a third.
     */
    public Object hours;
    /**
     * Maps each sprite character to a colour; it is handed to PixelScene.drawPixelRows along with
     * sprite or openSprite. The space character has no entry.
     */
    public final Object keyColors;
    /**
     * Ten rows, each six characters wide, whose letters are keys of keyColors; drawn at a
     * different x on each screen, with its bottom area near y 74.
     */
    public final String[] sprite;
    /**
     * Same shape and lower rows as sprite; the top rows use 'o' and the middle rows use 'b' in
     * place of 'h', 'c' and 'g'. Rooms 1, 2 and 4 draw this one.
     */
    public final String[] openSprite;

    /**
     * Every list field starts as the shared EmptyList, so each size() is 0 and render takes its
     * empty-data branches ("FREE", "?", "NOTHING CAUGHT") until a caller replaces the fields.
     */
    public SceneRenderer3(int screenIndex) {
        this.screenIndex = screenIndex;
        this.allWell = true;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.slotState = emptyList;
        this.slotValues = emptyList;
        this.slotLabels = emptyList;
        this.levels = emptyList;
        this.hours = emptyList;
        this.keyColors = MapUtil.mapOfPairs(new Pair2[]{new Pair2('h', 2767450), new Pair2('f', 15911328), new Pair2('c', 15262936), new Pair2('b', 2906762), new Pair2('d', 1712690), new Pair2('g', 14263361), new Pair2('o', 14711354)});
        this.sprite = new String[]{" hhhh ", "hhhhhh", " ffff ", " ffff ", "gccccg", "cccccc", "cccccc", " bbbb ", " b  b ", " d  d "};
        this.openSprite = new String[]{"  oo  ", " oooo ", " ffff ", " ffff ", "bbbbbb", "bbbbbb", "bbbbbb", " bbbb ", " b  b ", " d  d "};
    }

    /**
     * Draws a round dial centred on pixel (i, i2) with value d and highlight flag z. The dial is
     * two filled circles of radius 7 and 6 around the pixel centre (i + 0.5, i2 + 0.5), seven tick
     * points at radius 5 (the first five in one colour, the last two in another) and a needle of
     * length 4. The needle angle is (clamp01(d) * 1.3 + 0.85) * pi, so d = 0 gives 0.85 pi, d =
     * 0.5 gives 1.5 pi and d = 1 gives 2.15 pi. A point 9 pixels below the centre is passed to
     * putDrawAdapter, with a colour chosen by z.
     */
    public static void drawGauge(PixelCanvas pixelCanvas, int i, int i2, double d, boolean z, PutDrawAdapter putDrawAdapter) {
        double d2 = i + 0.5d;
        double d3 = i2 + 0.5d;
        pixelCanvas.fillCircle(d2, d3, 7.0d, 6965790);
        pixelCanvas.fillCircle(d2, d3, 6.0d, 15788760);
        for (int i3 = 0; i3 < 7; i3++) {
            double d4 = Easing.phase(i3, 0.217d, 0.85d, 3.141592653589793d);
            double cos = Math.cos(d4);
            double d5 = 5;
            pixelCanvas.setPixel(WaveMath.eraseOffset(cos, d5, i), WaveMath.sinScaledIndex(d4, d5, i2), i3 < 5 ? 3354666 : 16734794);
        }
        double clamp01 = ((PixelScene.clamp01(d) * 1.3d) + 0.85d) * 3.141592653589793d;
        double cos = Math.cos(clamp01);
        double d4 = 4;
        pixelCanvas.drawLine(i, i2, WaveMath.eraseOffset(cos, d4, i), WaveMath.sinScaledIndex(clamp01, d4, i2), z ? 16734794 : 1710618);
        pixelCanvas.setPixel(i, i2, 1710618);
        putDrawAdapter.invoke(i, i2 + 9, z ? 16756800 : 6283402, 2.0d);
    }

    /**
     * Walks rows i2 up to i2 + i4 - 1 and, within each row, columns i up to i + i3 - 1, shading
     * every pixel with colour i5 at light scale d3. The parameter i2 doubles as the row counter.
     * Zero or negative width or height draws nothing.
     */
    public static final void shadeRectScaled(PixelCanvas pixelCanvas, double d, double d2, SceneRenderer3 sceneRenderer3, int i, int i2, int i3, int i4, int i5, double d3) {
        int i6 = i2 + i4;
        while (i2 < i6) {
            int i7 = i + i3;
            for (int i8 = i; i8 < i7; i8++) {
                shadePixelScaled(pixelCanvas, d, d2, sceneRenderer3, i8, i2, i5, d3);
            }
            i2++;
        }
    }

    /**
     * Shorthand that fixes the light y at 13 and the light scale at 1, matching the light point
     * render uses everywhere.
     */
    public static void shadeRect(PixelCanvas pixelCanvas, double d, SceneRenderer3 sceneRenderer3, int i, int i2, int i3, int i4, int i5) {
        shadeRectScaled(pixelCanvas, d, 13.0d, sceneRenderer3, i, i2, i3, i4, i5, 1.0d);
    }

    /**
     * Outlines a w-by-h rectangle: the loop over columns draws the top row i2 and the bottom row
     * i2 + i4 - 1, and the loop over rows draws the left column i and the right column i6 - 1.
     * Each corner is written twice with the same shaded colour. With a height of 1 the top and
     * bottom lines fall on the same row.
     */
    public static final void shadeRectFrame(PixelCanvas pixelCanvas, double d, double d2, SceneRenderer3 sceneRenderer3, int i, int i2, int i3, int i4, int i5) {
        int i6 = i + i3;
        for (int i7 = i; i7 < i6; i7++) {
            shadePixel(pixelCanvas, d, d2, sceneRenderer3, i7, i2, i5);
            shadePixel(pixelCanvas, d, d2, sceneRenderer3, i7, (i2 + i4) - 1, i5);
        }
        int i7 = i2 + i4;
        while (i2 < i7) {
            shadePixel(pixelCanvas, d, d2, sceneRenderer3, i, i2, i5);
            shadePixel(pixelCanvas, d, d2, sceneRenderer3, i6 - 1, i2, i5);
            i2++;
        }
    }

    // Lights a colour by the distance of (i2, i3) from the light at (d, d2), scaled by d3.
    public static final int shade(double d, double d2, SceneRenderer3 sceneRenderer3, int i, int i2, int i3, double d3) {
        double light = PixelScene.clamp01(1.2d - (Math.hypot(i2 - d, (i3 - d2) * 1.5d) / 120.0d)) * d3;
        int lit = PixelScene.blendColor(PixelScene.clamp01((0.58d * light) + 0.42d), 329742, i);
        return PixelScene.blendColor(light * 0.08d, lit, 16763000);
    }

    public static final void shadePixelScaled(PixelCanvas pixelCanvas, double d, double d2, SceneRenderer3 sceneRenderer3, int i, int i2, int i3, double d3) {
        pixelCanvas.setPixel(i, i2, shade(d, d2, sceneRenderer3, i3, i, i2, d3));
    }

    public static void shadePixel(PixelCanvas pixelCanvas, double d, double d2, SceneRenderer3 sceneRenderer3, int i, int i2, int i3) {
        shadePixelScaled(pixelCanvas, d, d2, sceneRenderer3, i, i2, i3, 1.0d);
    }

    /**
     * Path-building overrides have empty bodies: calls to them leave the canvas and fields
     * unchanged.
     */
    @Override
    public final void curveTo(double d, double d2, double d3, double d4, double d5) {
    }

    @Override
    public final void addCurve(double d, double d2, double d3) {
    }

    @Override
    public final void moveTo(double d, double d2, double d3) {
    }

    /**
     * Draws the full frame; d is the animation clock that every moving element reads. Layer order
     * matters because later draws overwrite earlier pixels: background, side beams, rivets,
     * ceiling pipes, the small wheel, rising puffs, porthole (screens other than 0), ladder, lamp,
     * room content, then the two labels.
     */
    @Override
    public final void render(PixelCanvas pixelCanvas, double d, double d2, Double d3) {
        int screenIndex = this.screenIndex;
        // Only screen 0 puts the light at x 96; all others use 104. The light y is always 13,
        // which is why 13.0 is passed to every shade call below.
        double lightX = screenIndex == 0 ? 96.0d : 104.0d;
        int width;
        int height;
        int y = 0;
        // width and height are read again on each pass, so after the loop they hold the canvas
        // size used by everything below. With a height of 0 the loop still assigns them before
        // breaking.
        while (true) {
            width = pixelCanvas.width;
            height = pixelCanvas.height;
            if (y >= height) {
                break;
            }
            for (int x = 0; x < width; x++) {
                int color;
                // Three horizontal bands. Rows 87 and below are floor, with a speckle on every
                // seventh diagonal. Rows 84 to 86 are a ledge: row 84 is solid and rows 85 to 86
                // form a checker of 2-pixel cells. Everything above 84 is wall.
                if (y >= 87) {
                    color = (x + y) % 7 == 0 ? 1844784 : 1186338;
                } else if (y >= 84) {
                    if (y != 84) {
                        color = ((x / 2) + y) % 2 == 0 ? 5597308 : 1976886;
                    } else {
                        color = 4874360;
                    }
                } else {
                    // Wall panels are 40 pixels wide. Column 0 of each panel and row 46 are seams,
                    // and columns 3 and 37 carry a bolt on rows where y % 10 == 4, such as rows 4,
                    // 14 and 24. Otherwise a gridNoise value above 0.94, sampled on a 2x2 cell
                    // grid, gives a speckle, and below row 46 the wall is mixed toward the seam
                    // colour.
                    int column = x % 40;
                    if (column == 0 || y == 46) {
                        color = 2372162;
                    } else if ((column != 3 && column != 37) || y % 10 != 4) {
                        color = PixelScene.gridNoise(x >> 1, y >> 1) > 0.94d ? PixelScene.blendColor(0.5d, 3425882, 6965818)
                                : y < 46 ? 3425882 : PixelScene.blendColor(0.35d, 3425882, 2372162);
                    } else {
                        color = 4874360;
                    }
                }
                // Writes straight into the row-major pixel array at index y * width + x; each
                // pixel is still passed through shade, like the other layers.
                pixelCanvas.pixels[y * width + x] = shade(lightX, 13.0d, this, color, x, y, 1.0d);
            }
            y++;
        }
        // A 5-pixel beam runs down each side edge, mirrored by using (width - 1) - i2; the
        // innermost column (i2 == 4) takes the lighter colour.
        for (int i1 = 0; i1 < height; i1++) {
            for (int i2 = 0; i2 < 5; i2++) {
                shadePixel(pixelCanvas, lightX, 13.0d, this, i2, i1, i2 == 4 ? 4874360 : 1581612);
                shadePixel(pixelCanvas, lightX, 13.0d, this, (width - 1) - i2, i1, i2 == 4 ? 4874360 : 1581612);
            }
        }
        // Rivets sit every 9 rows starting at row 4 and stop before height, at x 2 and width - 3.
        // For a height of 90 that gives rows 4, 13, ... 85. The step and first/last checks make
        // the loop skip entirely when height is 4 or less.
        IntProgression rivets = RangesKt.step(RangesKt.until(4, height), 9);
        int i1 = rivets.getFirst();
        int i2 = rivets.getLast();
        int i3 = rivets.getStep();
        if ((i3 > 0 && i1 <= i2) || (i3 < 0 && i2 <= i1)) {
            while (true) {
                shadePixel(pixelCanvas, lightX, 13.0d, this, 2, i1, 14263361);
                shadePixel(pixelCanvas, lightX, 13.0d, this, width - 3, i1, 14263361);
                if (i1 == i2) {
                    break;
                }
                i1 += i3;
            }
        }
        // A 3-row band across the top, then pipe lines on rows 4, 5, 8 and 9 running from x 5 to
        // width - 6.
        shadeRect(pixelCanvas, lightX, this, 0, 0, width, 3, 1581612);
        int i4 = width - 5;
        for (int i5 = 5; i5 < i4; i5++) {
            shadePixel(pixelCanvas, lightX, 13.0d, this, i5, 4, 14719570);
            shadePixel(pixelCanvas, lightX, 13.0d, this, i5, 5, 12088115);
            shadePixel(pixelCanvas, lightX, 13.0d, this, i5, 8, 12088115);
            shadePixel(pixelCanvas, lightX, 13.0d, this, i5, 9, PixelScene.blendColor(0.4d, 12088115, 0));
        }
        // Pipe brackets repeat every 26 pixels from x 16 to before width - 5. Each step draws one
        // 3x4 block hanging from row 3 and a second one 11 pixels further right from row 7.
        IntProgression pipes = RangesKt.step(RangesKt.until(16, i4), 26);
        int i5 = pipes.getFirst();
        int i6 = pipes.getLast();
        int i8 = pipes.getStep();
        if ((i8 > 0 && i5 <= i6) || (i8 < 0 && i6 <= i5)) {
            while (true) {
                shadeRect(pixelCanvas, lightX, this, i5, 3, 3, 4, 14263361);
                shadeRect(pixelCanvas, lightX, this, i5 + 11, 7, 3, 4, 14263361);
                if (i5 == i6) {
                    break;
                }
                i5 += i8;
            }
        }
        // Eight points at radius 3 around (150, 12), spaced pi/4 apart and advanced by 0.2 * d, so
        // the ring turns once every 10 pi units of d.
        for (int i9 = 0; i9 < 8; i9++) {
            double d16 = (0.2d * d) + ((i9 * 3.141592653589793d) / 4);
            double cos = Math.cos(d16);
            double d6 = 3;
            shadePixel(pixelCanvas, lightX, 13.0d, this, WaveMath.eraseOffset(cos, d6, 150), WaveMath.sinScaledIndex(d16, d6, 12), 16734794);
        }
        shadePixel(pixelCanvas, lightX, 13.0d, this, 150, 12, 14263361);
        shadePixel(pixelCanvas, lightX, 13.0d, this, 150, 10, 12088115);
        // d5 = d / 2 steps by one every 2 units of d. For each step, hashToUnit(screenIndex * 7 +
        // step) decides whether four faint white pixels appear. While shown, d6 (the fractional
        // part) raises them up to 10 rows and fades their alpha from 0.25 to 0. d5 is reused later
        // by the default screen.
        double d5 = d * 0.5d;
        double d6 = d5 % 1.0d;
        if (PixelScene.hashToUnit((screenIndex * 7) + ((int) d5)) > 0.5d) {
            for (int i9 = 0; i9 < 4; i9++) {
                pixelCanvas.blendPixel((1 - d6) * 0.25d, PixelScene.roundToInt(WaveMath.sinShifted(d * 3, i9, 1.5d)) + 61, PixelScene.roundToInt(10 * d6) + 12 + i9, 16777215);
            }
        }
        // Every screen except 0 gets a round window at (24, 32): a shaded rim of radius 12, a dark
        // disc of radius 10, and a vertical gradient limited to pixel centres within 9.5. A
        // slanted light band runs through the gradient and shifts sideways by up to 2 pixels with
        // sin(0.4 * d).
        if (screenIndex != 0) {
            pixelCanvas.fillCircle(24.0d, 32.0d, 12.0d, shade(lightX, 13.0d, this, 14263361, 24, 32, 1.0d));
            pixelCanvas.fillCircle(24.0d, 32.0d, 10.0d, 666688);
            for (int i21 = 22; i21 < 43; i21++) {
                for (int i22 = 14; i22 < 35; i22++) {
                    if (Math.hypot((i22 + 0.5d) - 24.0d, (i21 + 0.5d) - 32.0d) < 9.5d) {
                        double d20 = i21 - 22;
                        int blendColor = PixelScene.blendColor(d20 / 20.0d, 2064278, 401454);
                        if (Math.abs(((i22 - 20) - (d20 * 0.35d)) - (Math.sin(0.4d * d) * 2)) < 2.2d) {
                            blendColor = PixelScene.blendColor(0.22d, blendColor, 12580095);
                        }
                        pixelCanvas.setPixel(i22, i21, blendColor);
                    }
                }
            }
            // A 5-pixel streak crosses the window. Its offset (6d + 13 * screenIndex) % 44 - 10
            // puts its left end at x 2 to 45, and it bobs 4 pixels around y 30. Pixels are plotted
            // only inside radius 9, and the streak's colour depends on whether screenIndex is even
            // or odd.
            double d7 = (((6 * d) + (screenIndex * 13)) % 44) - 10;
            double sin = Math.sin((0.9d * d) + screenIndex);
            double d8 = 4;
            double d9 = (sin * d8) + 30;
            for (int i23 = 0; i23 < 5; i23++) {
                double d10 = 12 + d7 + i23;
                double d11 = d9 + 0.0d;
                if (Math.hypot(d10 - 24.0d, d11 - 32.0d) < 9.0d) {
                    int i24 = screenIndex % 2;
                    pixelCanvas.plot(d10, d11, i24 == 0 ? 16757575 : 10479871);
                    if (1 <= i23 && i23 < 4) {
                        pixelCanvas.plot(d10, d11 - 1, i24 == 0 ? 16757575 : 10479871);
                    }
                }
            }
            // Three points rise from y 42 and wrap every 20 pixels, each offset by 7 pixels, with
            // a sideways wave from sinShiftedLinear; like the streak, they are drawn only inside
            // radius 9.
            for (int i25 = 0; i25 < 3; i25++) {
                double d27 = 42 - (((5 * d) + (i25 * 7)) % 20);
                double wave = WaveMath.sinShiftedLinear(d, i25, 1.2d, (i25 * 4) + 20);
                if (Math.hypot(wave - 24.0d, d27 - 32.0d) < 9.0d) {
                    pixelCanvas.plot(wave, d27, 14219007);
                }
            }
            // Eight rim rivets at radius 11; d8, still 4 from above, serves here as the divisor,
            // so the angles step by pi/4.
            for (int i26 = 0; i26 < 8; i26++) {
                double d29 = (i26 * 3.141592653589793d) / d8;
                double cos = Math.cos(d29);
                double d11 = 11;
                shadePixel(pixelCanvas, lightX, 13.0d, this, PixelScene.roundToInt((cos * d11) + 24.0d), PixelScene.roundToInt(AnimationUtil.sinOffset(d29, d11, 32.0d)), 6965790);
            }
            pixelCanvas.setPixel(19, 26, 16777215);
            pixelCanvas.setPixel(20, 25, 16777215);
        }
        // Ladder rails at x 180 and 188 for rows 0 to 83, with rungs filling x 181 to 187 on rows
        // 2, 8, 14 and so on (i28 % 6 == 2). A base plate with an outline finishes it at row 84.
        for (int i28 = 0; i28 < 84; i28++) {
            shadePixel(pixelCanvas, lightX, 13.0d, this, 180, i28, 13161180);
            shadePixel(pixelCanvas, lightX, 13.0d, this, 188, i28, 13161180);
            if (i28 % 6 == 2) {
                for (int i29 = 181; i29 < 188; i29++) {
                    shadePixel(pixelCanvas, lightX, 13.0d, this, i29, i28, 10135734);
                }
            }
        }
        shadeRect(pixelCanvas, lightX, this, 176, 84, 17, 3, 658964);
        shadeRectFrame(pixelCanvas, lightX, 13.0d, this, 176, 84, 17, 3, 14263361);
        // The lamp housing is placed at the truncated light x, so it sits where shade brightens
        // most. Its body uses scale 1.6, which lifts the glow weight in shade, and a soft circle
        // of radius 26 spreads its light.
        int lampX = (int) lightX;
        shadePixel(pixelCanvas, lightX, 13.0d, this, lampX, 10, 1581612);
        shadeRectScaled(pixelCanvas, lightX, 13.0d, this, lampX - 2, 11, 5, 4, 16763000, 1.6d);
        shadeRectFrame(pixelCanvas, lightX, 13.0d, this, lampX - 3, 10, 7, 6, 1581612);
        pixelCanvas.drawSoftCircle(lightX, 15.0d, 26.0d, 0.55d, 16763000);
        // Room index maps to the name table below: 0 BRIDGE (drawNightScene), 1 ENGINE
        // (drawGaugePanel), 2 DOCK (drawDeviceSlots), 3 TANKS (inline), 4 WORKSHOP
        // (drawFailurePanel) and 5 LAB (drawCatchPanel). Every other index, including negative
        // ones, falls to the default log screen. The int passed to each adapter differs between
        // cases.
        switch (screenIndex) {
            case 0:
                drawNightScene(pixelCanvas, d, new PutDrawAdapter(pixelCanvas, lightX, this, 3), new BoxDrawFunction(pixelCanvas, lightX, this, 4), new FrameDrawAdapter(pixelCanvas, lightX, this, 2));
                break;
            case 1:
                drawGaugePanel(pixelCanvas, d, new PutDrawAdapter(pixelCanvas, lightX, this, 4), new BoxDrawFunction(pixelCanvas, lightX, this, 5), new FrameDrawAdapter(pixelCanvas, lightX, this, 3));
                break;
            case 2:
                drawDeviceSlots(pixelCanvas, d, new PutDrawAdapter(pixelCanvas, lightX, this, 5), new BoxDrawFunction(pixelCanvas, lightX, this, 6), new FrameDrawAdapter(pixelCanvas, lightX, this, 4));
                break;
            case 3: {
                BoxDrawFunction boxDrawFunction6 = new BoxDrawFunction(pixelCanvas, lightX, this, 0);
                // Tank count is the number of slotValues clamped to 1..5, so an empty list still
                // draws one tank showing "?". Each column is 104 / count wide and each tank is
                // column - 8 wide, capped at 26. For example, 3 values give columns of 34 and
                // tanks of 26, while 5 values give 20 and 12.
                int coerceInInt = RangesKt.coerceIn(((List) this.slotValues).size(), 1, 5);
                int i42 = 104 / coerceInInt;
                int i43 = i42 - 8;
                if (i43 > 26) {
                    i43 = 26;
                }
                for (int i45 = 0; i45 < coerceInInt; i45++) {
                    // Centres each tank in its column starting at x 42. With 3 tanks, tank 1
                    // starts at 42 + 34 + (34 - 26) / 2 = 80.
                    int i46 = ((i42 - i43) / 2) + ((i45 * i42) + 42);
                    List values = (List) this.slotValues;
                    // An index past the list's end reads as -1, which takes the "?" branch; z
                    // marks a level between 0 and 0.25 as low.
                    double doubleValue = ((Number) (i45 >= 0 && i45 < values.size() ? values.get(i45) : Double.valueOf(-1.0d))).doubleValue();
                    boolean z = 0.0d <= doubleValue && doubleValue <= 0.25d;
                    int i16 = i46 - 1;
                    int i17 = i43 + 2;
                    // Cap at y 24, foot at y 79 (both 2 pixels wider than the tank), then the dark
                    // tank body from y 27, 52 rows tall.
                    boxDrawFunction6.invoke(i16, 24, i17, 3, 14263361, 1.0d);
                    boxDrawFunction6.invoke(i16, 79, i17, 4, 5662842, 1.0d);
                    boxDrawFunction6.invoke(i46, 27, i43, 52, 793126, 2.0d);
                    if (doubleValue >= 0.0d) {
                        // Fill height is the clamped value times 50, but at least 2 rows, so a
                        // value of 0 still shows a thin layer. The liquid spans rows 78 - h to 78,
                        // and only its top row ripples with sinShifted over time and x.
                        int i47 = PixelScene.roundToInt(PixelScene.clamp01(doubleValue) * 50);
                        if (i47 < 2) {
                            i47 = 2;
                        }
                        int i48 = 78 - i47;
                        for (int i49 = i48; i49 < 79; i49++) {
                            int i20 = (i46 + i43) - 1;
                            for (int i50 = i46 + 1; i50 < i20; i50++) {
                                int ripple;
                                if (i49 == i48) {
                                    ripple = PixelScene.roundToInt(WaveMath.sinShifted(d * 2, i50 * 0.8d, 0.8d));
                                } else {
                                    ripple = 0;
                                }
                                pixelCanvas.setPixel(i50, ripple + i49, PixelScene.blendColor((i49 - i48) / 50.0d, z ? 16756800 : 3854496, z ? 9062928 : 682586));
                            }
                        }
                        for (int i51 = 0; i51 < 4; i51++) {
                            // Four points rise through the liquid, wrapping by the fill height (at
                            // least 3 so the modulo stays positive). Their x wraps by tank width -
                            // 5, which is at least 7 because tanks are never narrower than 12.
                            double d36 = 78 - (((i51 + 6) * d) + (i51 * 9) + (i45 * 5)) % (i47 < 3 ? 3 : i47);
                            int i20 = i46 + 3;
                            pixelCanvas.plot(((i51 * 5) + i45) % (i43 - 5) + i20, d36, 15269876);
                        }
                    } else {
                        PixelScene.drawText(pixelCanvas, "?", ((i43 / 2) + i46) - 1, 50, 6978704, 1);
                    }
                    // A faint light column on the tank's left inner edge and a dark one on its
                    // right inner edge.
                    for (int i52 = 27; i52 < 79; i52++) {
                        pixelCanvas.blendPixel(0.22d, i46 + 1, i52, 16777215);
                        pixelCanvas.blendPixel(0.25d, (i46 + i43) - 2, i52, 0);
                    }
                    // Scale marks sit 3 and 4 pixels from the tank's right edge, stepping by 8
                    // from row 30 until the loop reaches k0.
                    int k0 = ProgressionUtil.lastElement(30, 76, 8);
                    if (30 <= k0) {
                        int i53 = 30;
                        while (true) {
                            int i19 = i46 + i43;
                            pixelCanvas.setPixel(i19 - 3, i53, 13161180);
                            pixelCanvas.setPixel(i19 - 4, i53, 13161180);
                            if (i53 == k0) {
                                break;
                            }
                            i53 += 8;
                        }
                    }
                    shadeRectFrame(pixelCanvas, lightX, 13.0d, this, i16, 26, i17, 54, 6978704);
                    List labels = (List) this.slotLabels;
                    String str = (String) (i45 >= 0 && i45 < labels.size() ? labels.get(i45) : "");
                    // The label keeps at most tank width / 4 characters (6 for a 26-wide tank) and
                    // is centred over the tank at y 17.
                    String j2 = StringsKt.take(str, i43 / 4);
                    int i19 = (i43 / 2) + i46;
                    PixelScene.drawText(pixelCanvas, j2, i19 - (PixelScene.textWidth(j2) / 2), 17, 15265524, 1);
                    // The status pixel at y 82 has three states: missing data gets a fixed colour;
                    // a low level alternates between two colours as (int)(3d) changes parity; any
                    // other level is steady. A soft glow is added only on the lit half of the low
                    // blink.
                    shadePixelScaled(pixelCanvas, lightX, 13.0d, this, i19, 82,
                            doubleValue < 0.0d ? 5662842
                            : z ? ((int) (d * 3)) % 2 == 0 ? 16756800 : 5913104 : 6283402, 2.0d);
                    if (z && ((int) (3 * d)) % 2 == 0) {
                        pixelCanvas.drawSoftCircle(i19 + 0.5d, 82.5d, 9.0d, 0.6d, 16756800);
                    }
                    // A 13-pixel feed line from y 11 to y 23 above each tank's centre.
                    for (int i54 = 0; i54 < 13; i54++) {
                        shadePixelScaled(pixelCanvas, lightX, 13.0d, this, i19, i54 + 11, 12088115, 1.0d);
                    }
                }
                PixelScene.drawPixelRows(pixelCanvas, this.sprite, (Map) this.keyColors, 34, 74);
                break;
            }
            case 4:
                drawFailurePanel(pixelCanvas, d, new PutDrawAdapter(pixelCanvas, lightX, this, 0), new BoxDrawFunction(pixelCanvas, lightX, this, 1), new FrameDrawAdapter(pixelCanvas, lightX, this, 0));
                break;
            case 5:
                drawCatchPanel(pixelCanvas, d, new PutDrawAdapter(pixelCanvas, lightX, this, 1), new BoxDrawFunction(pixelCanvas, lightX, this, 2), new FrameDrawAdapter(pixelCanvas, lightX, this, 1));
                break;
            default: {
                PutDrawAdapter putDrawAdapter4 = new PutDrawAdapter(pixelCanvas, lightX, this, 2);
                BoxDrawFunction boxDrawFunction5 = new BoxDrawFunction(pixelCanvas, lightX, this, 3);
                // Hour cells come from the first 40 entries of hours, 20 per shelf on two shelves
                // at y 40 and y 62. The inner loop breaks as soon as the data runs out, so shorter
                // lists leave the rest of a shelf empty.
                List take = CollectionsKt.take((Iterable) this.hours, 40);
                for (int i30 = 0; i30 < 2; i30++) {
                    int i31 = i30 * 22;
                    int i12 = i31 + 40;
                    boxDrawFunction5.invoke(42, i12, 100, 2, 9069114, 1.0d);
                    boxDrawFunction5.invoke(42, i31 + 42, 100, 1, 4863008, 1.0d);
                    for (int i32 = 0; i32 < 20; i32++) {
                        int i33 = (i30 * 20) + i32;
                        if (i33 >= take.size()) {
                            break;
                        }
                        int intValue = ((Number) take.get(i33)).intValue();
                        int i34;
                        if (intValue != 1) {
                            if (intValue != 2) {
                                i34 = 4892896;
                            } else {
                                i34 = 13161180;
                            }
                        } else {
                            i34 = 14711354;
                        }
                        // Height is 12 to 16 pixels, taken from hashToUnit(index * 5), so each
                        // position keeps the same height from frame to frame. The cell stands on
                        // its shelf with a lighter 1-pixel left edge and two accent pixels on top.
                        int hashToUnit = ((int) (5 * PixelScene.hashToUnit(i33 * 5))) + 12;
                        int i17 = i32 * 5;
                        int i18 = i17 + 43;
                        int i19 = i12 - hashToUnit;
                        boxDrawFunction5.invoke(i18, i19, 4, hashToUnit, i34, 1.0d);
                        boxDrawFunction5.invoke(i18, i19, 1, hashToUnit, PixelScene.blendColor(0.3d, i34, 16777215), 1.0d);
                        int i20 = (i31 + 43) - hashToUnit;
                        putDrawAdapter4.invoke(i17 + 44, i20, 14263361, 1.0d);
                        putDrawAdapter4.invoke(i17 + 45, i20, 14263361, 1.0d);
                    }
                }
                boxDrawFunction5.invoke(46, 70, 78, 3, 9069114, 1.0d);
                boxDrawFunction5.invoke(50, 73, 3, 11, 5914664, 1.0d);
                boxDrawFunction5.invoke(118, 73, 3, 11, 5914664, 1.0d);
                boxDrawFunction5.invoke(52, 64, 34, 6, 15260856, 1.3d);
                for (int i35 = 0; i35 < 8; i35++) {
                    putDrawAdapter4.invoke((i35 * 4) + 54, ((i35 * 3) % 3) + 66, 9067050, 1.0d);
                }
                pixelCanvas.drawLine(56, 68, 70, 65, 12601914);
                pixelCanvas.setPixel(71, 65, 12601914);
                boxDrawFunction5.invoke(92, 65, 20, 5, 16052448, 1.4d);
                int i36 = 93;
                // Marks every 2 pixels from x 93 on row 66 and, for x below 104, a second row at
                // 68.
                int k0 = ProgressionUtil.lastElement(93, 110, 2);
                if (93 <= k0) {
                    while (true) {
                        putDrawAdapter4.invoke(i36, 66, 4874360, 1.0d);
                        if (i36 < 104) {
                            putDrawAdapter4.invoke(i36, 68, 4874360, 1.0d);
                        }
                        if (i36 == k0) {
                            break;
                        }
                        i36 += 2;
                    }
                }
                putDrawAdapter4.invoke(101, 65, 9069114, 1.0d);
                boxDrawFunction5.invoke(128, 56, 5, 8, 3811856, 1.0d);
                pixelCanvas.fillCircle(130.5d, 60.0d, 2.0d, 16763000);
                // The glow alpha comes from AnimationUtil.pulse driven by d; the small disc under
                // it is steady.
                pixelCanvas.drawSoftCircle(130.5d, 60.0d, 14.0d, AnimationUtil.pulse(d, 5, 0.1d, 0.5d), 16763000);
                pixelCanvas.fillCircle(152.0d, 34.0d, 8.0d, 2779802);
                // The loop step draws each pixel and yields the next index.
                for (int i37 = 0; i37 < 6; i37 = WaveMath.addAndCall(i37, 30, pixelCanvas,
                        ((PixelScene.roundToInt(d * 2) + (i37 * 3)) % 9) + 148, 4892778, i37, 1)) {
                }
                boxDrawFunction5.invoke(151, 43, 2, 4, 14263361, 1.0d);
                boxDrawFunction5.invoke(147, 47, 10, 2, 9069114, 1.0d);
                pixelCanvas.fillCircle(152.0d, 62.0d, 5.0d, 15788760);
                // d5 is d / 2 from the puff block above, so this hand turns at half the rate of d
                // around (152, 62); the second line is a fixed hand pointing up.
                double cos = Math.cos(d5);
                double d31 = 3;
                pixelCanvas.drawLine(152, 62, WaveMath.eraseOffset(cos, d31, 152), WaveMath.sinScaledIndex(d5, d31, 62), 1710618);
                pixelCanvas.drawLine(152, 62, 152, 59, 1710618);
                PixelScene.drawPixelRows(pixelCanvas, this.sprite, (Map) this.keyColors, 80, 74);
                break;
            }
        }
        // screenIndex is clamped to 0..6 for the name, so an index outside that range, even one
        // drawn by the default branch, shows BRIDGE or LOG ROOM. The name is right-aligned to end
        // at x 174.
        String[] strArr = {"BRIDGE", "ENGINE", "DOCK", "TANKS", "WORKSHOP", "LAB", "LOG ROOM"};
        String str2 = strArr[RangesKt.coerceIn(screenIndex, 0, 6)];
        PixelScene.drawText(pixelCanvas, str2, 174 - PixelScene.textWidth(str2), 16, PixelScene.blendColor(0.25d, 15265524, 3425882), 1);
        // The second label is built from screenIndex + 1 and "D", so screen 0 is numbered 1.
        PixelScene.drawText(pixelCanvas, Strings.withPrefix(screenIndex + 1, "D"), 162, 76, PixelScene.blendColor(0.55d, 15265524, 3425882), 1);
    }

    @Override
    public final void setAlpha(double d) {
    }

    @Override
    public final void quadTo(double d, double d2, double d3) {
    }

    @Override
    public final void addArc(double d, double d2, double d3) {
    }

    @Override
    public final void setWidth(double d) {
    }

    /**
     * Draws room 0. It has a window region (x 10 to 120, y 18 to 52) with animated contents, a
     * console with a sweep display, a tank, indicator pairs, a turning spoke shape and a status
     * lamp driven by allWell.
     */
    public final void drawNightScene(PixelCanvas pixelCanvas, double d, PutDrawAdapter putDrawAdapter, BoxDrawFunction boxDrawFunction, FrameDrawAdapter frameDrawAdapter) {
        for (int i = 18; i < 53; i++) {
            for (int i2 = 10; i2 < 121; i2++) {
                // A vertical gradient over 34 rows. Slanted bands, 7 pixels of every 34, lean half
                // a pixel per row and sway by 4 * sin(0.3 d); the double modulo keeps negative
                // positions inside 0..34.
                double d1 = i - 18;
                int blendColor = PixelScene.blendColor(d1 / 34.0d, 2461864, 400426);
                double d2 = (Math.sin(d * 0.3d) * 4) + ((i2 - 20) - (d1 * 0.5d));
                double d3 = 34;
                if (((d2 % d3) + d3) % d3 < 7.0d) {
                    blendColor = PixelScene.blendColor(0.16d, blendColor, 13170431);
                }
                // Below row 44 a ground shape is cut from gridNoise sampled every 3 columns: a
                // pixel turns dark when noise * 9 exceeds 52 - y, so deeper rows are covered more.
                if (i > 44 && PixelScene.gridNoise(i2 / 3, 3) * 9 > 52 - i) {
                    blendColor = 267294;
                }
                pixelCanvas.setPixel(i2, i, blendColor);
            }
        }
        // Six stalks at x 16 + 19k start at rows 31 to 38 ((k * 5) % 9 + 30) and sway with a
        // per-stalk phase; every third row adds a second pixel to the right.
        for (int i3 = 0; i3 < 6; i3++) {
            int i4 = (i3 * 19) + 16;
            for (int i5 = 30; i5 < 53; i5++) {
                int sway = PixelScene.roundToInt(WaveMath.sinShifted(0.2d * i5, (d * 0.7d) + i3, 1.2d));
                if (i5 > ((i3 * 5) % 9) + 30) {
                    int x = sway + i4;
                    pixelCanvas.setPixel(x, i5, 2058826);
                    if (i5 % 3 == 0) {
                        pixelCanvas.setPixel(x + 1, i5, 3115610);
                    }
                }
            }
        }
        // A 13-pixel shape moves right 5 pixels per unit of d. Its left anchor cycles through
        // -20..130 every 30 units, and pixels are clipped to x 11..119 so it only shows inside the
        // window. The middle 5 columns are 2 pixels tall.
        double d4 = ((5 * d) % 150) - 20;
        for (int i6 = -6; i6 < 7; i6++) {
            int i7 = (Math.abs(i6) / 2) + 27;
            int a = PixelScene.roundToInt(Oscillator.wave(d, 1.2d, 1.0d)) + i7;
            int roundToInt2 = PixelScene.roundToInt(10 + d4 + i6);
            if (11 <= roundToInt2 && roundToInt2 < 120) {
                pixelCanvas.setPixel(roundToInt2, a, 664112);
                if (Math.abs(i6) < 3) {
                    pixelCanvas.setPixel(roundToInt2, a + 1, 664112);
                }
            }
        }
        for (int i7 = 0; i7 < 8; i7++) {
            // Eight two-pixel points drift right at speeds 3 to 5 (i7 % 3 + 3) across a 104-pixel
            // span from x 14, on fixed rows 22 to 43.
            double d5 = (((((i7 % 3) + 3) * d) + (i7 * 37)) % 104) + 14;
            double d6 = ((i7 * 11) % 22) + 22;
            int parity = i7 % 2;
            pixelCanvas.plot(d5, d6, parity == 0 ? 16765562 : 12578815);
            pixelCanvas.plot(d5 - 1, d6, parity == 0 ? 14721088 : 9425120);
        }
        frameDrawAdapter.invoke(9, 17, 113, 37, 14263361);
        frameDrawAdapter.invoke(8, 16, 115, 39, 6965790);
        // Two mullions divide the window at x 46 and x 84.
        for (int i8 : new int[]{46, 84}) {
            for (int i9 = 17; i9 < 54; i9++) {
                putDrawAdapter.invoke(i8, i9, 14263361, 1.0d);
            }
        }
        boxDrawFunction.invoke(10, 60, 112, 24, 2766404, 1.0d);
        boxDrawFunction.invoke(10, 58, 112, 3, 5662842, 1.0d);
        pixelCanvas.fillCircle(26.5d, 71.5d, 8.0d, 666138);
        // Sweep at angle 1.6 * d around (26, 71), drawn pixel by pixel for radius 1 to 7, with a
        // faint trail 0.4 radians behind.
        double d6 = d * 1.6d;
        for (int i10 = 1; i10 < 8; i10++) {
            double cos = Math.cos(d6);
            double d7 = i10;
            pixelCanvas.setPixel(WaveMath.eraseOffset(cos, d7, 26), WaveMath.sinScaledIndex(d6, d7, 71), 6283402);
            double d9 = d6 - 0.4d;
            pixelCanvas.blendPixel(0.4d, PixelScene.roundToInt(Math.cos(d9) * d7) + 26, WaveMath.sinScaledIndex(d9, d7, 71), 6283402);
        }
        double scale = 2;
        pixelCanvas.setPixel(30, 68, ((int) (d * scale)) % 2 == 0 ? 12582864 : 3115594);
        pixelCanvas.setPixel(22, 75, 3115594);
        boxDrawFunction.invoke(40, 64, 26, 14, 662058, 2.0d);
        double wave;
        // The loop step draws each water pixel and yields the next index.
        for (int i11 = 0; i11 < 24; i11 = WaveMath.addSecondAndCall(77, PixelScene.roundToInt((PixelScene.hashToUnit(i11) * scale) + wave), pixelCanvas, i11 + 41, 7000319, i11, 1)) {
            wave = (Math.sin((i11 * 0.5d) + d) * 3) + 6;
        }
        for (int i12 = 0; i12 < 12; i12++) {
            // Twelve indicator pairs in two rows of six, 5 pixels apart. When allWell is false,
            // indices 1, 5 and 9 alternate colours with the parity of (int)(3d).
            boolean z = !this.allWell && i12 % 4 == 1;
            int i4 = (i12 % 6) * 5;
            int row = Strings.rowOffset(i12, 6, 6, 65);
            pixelCanvas.setPixel(i4 + 72, row, z ? ((int) (3 * d)) % 2 == 0 ? 16756800 : 5913104 : 6283402);
            pixelCanvas.setPixel(i4 + 73, row, z ? 5913104 : 3115594);
        }
        for (int i13 = 0; i13 < 5; i13++) {
            // Five bars, 3 pixels apart, whose tops step by (i * 5) % 4, so their heights run from
            // 10 down to 7.
            int i3 = (i13 * 5) % 4;
            boxDrawFunction.invoke((i13 * 3) + 104, i3 + 66, 2, 10 - i3, 9083048, 1.0d);
        }
        for (int i14 = 0; i14 < 16; i14++) {
            double d5 = 8;
            // Sixteen rim points at radius 8 and eight spokes at radius 10 around (140, 62). Both
            // take their angles from AnimationUtil.pulse with d and a base of k * pi/8 or k *
            // pi/4.
            double b = AnimationUtil.pulse(d, 0.5d, 0.3d, (i14 * 3.141592653589793d) / d5);
            pixelCanvas.setPixel(PixelScene.roundToInt(Math.cos(b) * d5) + 140, WaveMath.sinScaledIndex(b, d5, 62), 9067050);
        }
        for (int i15 = 0; i15 < 8; i15++) {
            double b2 = AnimationUtil.pulse(d, 0.5d, 0.3d, (i15 * 3.141592653589793d) / 4);
            double cos = Math.cos(b2);
            double d5 = 10;
            pixelCanvas.drawLine(140, 62, WaveMath.eraseOffset(cos, d5, 140), WaveMath.sinScaledIndex(b2, d5, 62), 11565626);
        }
        pixelCanvas.fillCircle(140 + 0.5d, 62 + 0.5d, 2.0d, 14263361);
        boxDrawFunction.invoke(139, 71, 3, 13, 5662842, 1.0d);
        PixelScene.drawPixelRows(pixelCanvas, this.sprite, (Map) this.keyColors, 150, 74);
        boolean allWell = this.allWell;
        // When allWell is true the lamp is always lit; when false it is lit only while (int)(2.5d)
        // is even. The unlit state darkens the colour by 0.7, and the soft glow is drawn only when
        // lit.
        boolean z2 = allWell || ((int) (2.5d * d)) % 2 == 0;
        int i16 = allWell ? 6283402 : 16756800;
        boxDrawFunction.invoke(126, 22, 14, 4, 1581612, 1.0d);
        pixelCanvas.fillCircle(133.0d, 32.0d, 6.0d, z2 ? i16 : PixelScene.blendColor(0.7d, i16, 0));
        pixelCanvas.fillCircle(131.5d, 30.5d, 1.5d, z2 ? 16777215 : 4473924);
        if (z2) {
            pixelCanvas.drawSoftCircle(133.0d, 32.0d, 20.0d, 0.8d, i16);
        }
        String str = this.allWell ? "ALL WELL" : "LOOK";
        PixelScene.drawText(pixelCanvas, str, 133 - (PixelScene.textWidth(str) / 2), 42, this.allWell ? 6283402 : 16756800, 1);
    }

    /**
     * Draws room 2: four bays 33 pixels apart from x 44, one per slotState entry. A bay past the
     * list's end shows "FREE".
     */
    public final void drawDeviceSlots(PixelCanvas pixelCanvas, double d, PutDrawAdapter putDrawAdapter, BoxDrawFunction boxDrawFunction, FrameDrawAdapter frameDrawAdapter) {
        for (int i = 0; i < 4; i++) {
            int i2 = i * 33;
            int i3 = i2 + 44;
            List slots = (List) this.slotState;
            boolean z = i < slots.size();
            // The low digit selects the kind: 0 LAP, 1 PHN, 2 TG, and anything else DEV, each with
            // its own colour. A value of 10 or more also flags the bay, so 12 is a flagged TG.
            // Java's % keeps the sign, so a negative value lands on DEV and is never flagged.
            int intValue = z ? ((Number) slots.get(i)).intValue() % 10 : -1;
            boolean z2 = z && ((Number) slots.get(i)).intValue() >= 10;
            boxDrawFunction.invoke(i3, 28, 28, 56, 1581612, 1.0d);
            frameDrawAdapter.invoke(i3, 28, 28, 56, 4874360);
            int i6 = i2 + 46;
            boxDrawFunction.invoke(i6, 30, 24, 52, 923168, 1.0d);
            // Side studs every 5 rows from row 30 down to k0, on both inner walls of the bay.
            int k0 = ProgressionUtil.lastElement(30, 80, 5);
            if (30 <= k0) {
                int i4 = 30;
                while (true) {
                    putDrawAdapter.invoke(i6, i4, 2766404, 1.0d);
                    putDrawAdapter.invoke(i2 + 69, i4, 2766404, 1.0d);
                    if (i4 == k0) {
                        break;
                    }
                    i4 += 5;
                }
            }
            int i9 = i2 + 47;
            boxDrawFunction.invoke(i9, 80, 22, 2, z ? 6978704 : 2766404, 1.0d);
            for (int i5 = 0; i5 < 6; i5++) {
                // Six lights along the base; when occupied, a light is on when (int)(2d + i5) is a
                // multiple of 6, giving a chasing pattern. Empty bays show them all off.
                putDrawAdapter.invoke((i5 * 4) + (i2 + 48), 81, (z && ((int) ((2 * d) + i5)) % 6 == 0) ? 16763000 : 9075242, 1.0d);
            }
            if (!z) {
                int i7 = i2 + 58;
                PixelScene.drawText(pixelCanvas, "FREE", i7 - (PixelScene.textWidth("FREE") / 2), 52, 3820122, 1);
            } else {
                // The body bobs vertically by the rounded sinShifted value, phased by bay index,
                // and every part below is offset by roundToInt.
                int roundToInt = PixelScene.roundToInt(WaveMath.sinShifted(d * 1.3d, i, 1.0d));
                int i7 = intValue != 0 ? intValue != 1 ? intValue != 2 ? 10128064 : 4892896 : 14711354 : 13161180;
                double d1 = i3;
                double d2 = d1 + 14.0d;
                double d3 = roundToInt + 46;
                pixelCanvas.fillCircle(d2, d3 + 12.0d, 10.0d, PixelScene.blendColor(0.35d, i7, 0));
                pixelCanvas.fillCircle(d2, d3 + 11.0d, 9.0d, i7);
                double d4 = d3 + 9.0d;
                pixelCanvas.fillCircle(d2, d4, 4.5d, 666688);
                pixelCanvas.fillCircle(d2, d4, 3.5d, 7000319);
                pixelCanvas.setPixel(i2 + 56, roundToInt + 53, 16777215);
                int i11 = roundToInt + 60;
                boxDrawFunction.invoke(i9, i11, 3, 6, PixelScene.blendColor(0.3d, i7, 0), 1.0d);
                boxDrawFunction.invoke(i2 + 66, i11, 3, 6, PixelScene.blendColor(0.3d, i7, 0), 1.0d);
                boxDrawFunction.invoke(i2 + 55, roundToInt + 67, 6, 3, 5662842, 1.0d);
                for (int i8 = 0; i8 < 3; i8++) {
                    pixelCanvas.blendPixel(0.5d, i2 + 57 + i8, PixelScene.roundToInt(((8 * d) + (i8 * 2)) % 4) + (roundToInt + 71), 10479871);
                }
                String str = intValue != 0 ? intValue != 1 ? intValue != 2 ? "DEV" : "TG" : "PHN" : "LAP";
                int i10 = i2 + 58;
                PixelScene.drawText(pixelCanvas, str, i10 - (PixelScene.textWidth(str) / 2), 34, 15265524, 1);
                // The status pixel at (bay + 58, 30) is steady for an unflagged bay. A flagged bay
                // blinks with the parity of (int)(3d) and gains a soft glow on the lit half.
                boolean z3 = !z2 || (((int) (3 * d)) % 2 == 0);
                pixelCanvas.setPixel(i10, 30, z3 ? z2 ? 16756800 : 6283402 : 3811856);
                if (z2 && z3) {
                    pixelCanvas.drawSoftCircle(d1 + 14.5d, 30.5d, 8.0d, 0.7d, 16756800);
                }
                // Nine stepped points down the right side, moving one pixel left every three rows.
                for (int i12 = 0; i12 < 9; i12++) {
                    putDrawAdapter.invoke((i2 + 68) - (i12 / 3), (i12 * 2) + 40, 12088115, 1.0d);
                }
            }
        }
        PixelScene.drawPixelRows(pixelCanvas, this.openSprite, (Map) this.keyColors, 34, 74);
    }

    /**
     * Draws room 1. All rotation comes from b, computed once from offset and d, so the wheel,
     * pistons and connecting rod stay in step.
     */
    public final void drawGaugePanel(PixelCanvas pixelCanvas, double d, PutDrawAdapter putDrawAdapter, BoxDrawFunction boxDrawFunction, FrameDrawAdapter frameDrawAdapter) {
        double b = Easing.phase(this.offset, 5.0d, 1.2d, d);
        boxDrawFunction.invoke(42, 44, 34, 40, 6961706, 1.0d);
        boxDrawFunction.invoke(44, 42, 30, 3, 12088115, 1.0d);
        // A grid of dots on the cabinet: rows from 46 in steps of 6, columns from 43 in steps of
        // 8, each loop ending when it reaches its last element.
        int row = 46;
        int lastRow = ProgressionUtil.lastElement(46, 82, 6);
        if (46 <= lastRow) {
            while (true) {
                int column = 43;
                int lastColumn = ProgressionUtil.lastElement(43, 75, 8);
                if (43 <= lastColumn) {
                    while (true) {
                        putDrawAdapter.invoke(column, row, 14719570, 1.0d);
                        if (column == lastColumn) {
                            break;
                        }
                        column += 8;
                    }
                }
                if (row == lastRow) {
                    break;
                }
                row += 6;
            }
        }
        boxDrawFunction.invoke(50, 62, 18, 14, 1575430, 1.0d);
        // Flicker area (x 52 to 66, y 64 to 74): each pixel blends two colours by a clamped wave
        // that moves with 7 * d and shifts with x and with the row's depth (y - 62) / 12.
        for (int i = 64; i < 75; i++) {
            for (int i2 = 52; i2 < 67; i2++) {
                pixelCanvas.setPixel(i2, i, PixelScene.blendColor(PixelScene.clamp01(WaveMath.sinShiftedLinear(d * 7, i2 * 1.3d, 0.25d, (i - 62) / 12.0d)), 16734746, 16769162));
            }
        }
        frameDrawAdapter.invoke(50, 62, 18, 14, 14263361);
        pixelCanvas.drawSoftCircle(59.0d, 70.0d, 16.0d, 0.5d, 16742954);
        boxDrawFunction.invoke(56, 30, 6, 13, 12088115, 1.0d);
        // Six rising puffs above the chimney at x 58 that fade from 0.3 alpha by 0.04 per step and
        // repeat every third of a unit of d.
        for (int i3 = 0; i3 < 6; i3++) {
            double d2 = 2;
            double d3 = i3;
            pixelCanvas.blendPixel(0.3d - (d3 * 0.04d), PixelScene.roundToInt(WaveMath.sinShifted(d * d2, d3, d2)) + 58, (28 - (i3 * 2)) - PixelScene.roundToInt((6 * d) % 3), 16777215);
        }
        double d2 = 116 + 0.5d;
        double d3 = 58 + 0.5d;
        pixelCanvas.fillCircle(d2, d3, 19.0d, 1581612);
        pixelCanvas.fillCircle(d2, d3, 17.0d, 5926016);
        pixelCanvas.fillCircle(d2, d3, 14.0d, 2371646);
        // Six spokes at pi/3 spacing, turned by b, each with a bright tip at radius 16 on a wheel
        // centred at (116, 58).
        for (int i4 = 0; i4 < 6; i4++) {
            double d4 = ((i4 * 3.141592653589793d) / 3) + b;
            double cos = Math.cos(d4);
            double d5 = 15;
            pixelCanvas.drawLine(116, 58, WaveMath.eraseOffset(cos, d5, 116), WaveMath.sinScaledIndex(d4, d5, 58), 9084080);
            double cos1 = Math.cos(d4);
            double d6 = 16;
            pixelCanvas.setPixel(WaveMath.eraseOffset(cos1, d6, 116), WaveMath.sinScaledIndex(d4, d6, 58), 14263361);
        }
        pixelCanvas.fillCircle(d2, d3, 3.5d, 14263361);
        pixelCanvas.setPixel(116, 58, 6965790);
        for (int i5 = 0; i5 < 3; i5++) {
            int i2 = i5 * 10;
            int i6 = i2 + 138;
            // Three pistons 10 pixels apart whose heads move 6 pixels up and down with sin(2.1 * i
            // + b); each rod height is chosen to stop at y 48.
            int roundToInt = PixelScene.roundToInt(Math.sin((i5 * 2.1d) + b) * 6);
            int top = roundToInt + 40;
            boxDrawFunction.invoke(i6, 30, 7, 26, 2371646, 1.0d);
            frameDrawAdapter.invoke(i6, 30, 7, 26, 6978704);
            boxDrawFunction.invoke(i2 + 139, top, 5, 8, 13161180, 1.4d);
            boxDrawFunction.invoke(i2 + 141, roundToInt + 48, 1, 48 - top, 9084080, 1.0d);
            boxDrawFunction.invoke(i2 + 140, 56, 3, 28, 3820122, 1.0d);
        }
        double cos = Math.cos(b);
        double d4 = 10;
        // The connecting rod runs from the wheel at radius 10 and angle b to the fixed point (141,
        // 62).
        pixelCanvas.drawLine(WaveMath.eraseOffset(cos, d4, 116), WaveMath.sinScaledIndex(b, d4, 58), 141, 62, 14719570);
        boxDrawFunction.invoke(134, 82, 34, 2, 5662842, 1.0d);
        double offset2 = this.offset2;
        // Gauge order left to right is offset2, amount, offset; each is highlighted above 0.85.
        drawGauge(pixelCanvas, 96, 26, offset2, offset2 > 0.85d, putDrawAdapter);
        double amount = this.amount;
        drawGauge(pixelCanvas, 114, 24, amount, amount > 0.85d, putDrawAdapter);
        double offset = this.offset;
        drawGauge(pixelCanvas, 132, 22, offset, offset > 0.85d, putDrawAdapter);
        boxDrawFunction.invoke(86, 40, 5, 40, 662058, 2.0d);
        // Bar rows grow upward from y 78: selectedIndex 0.5 gives 18 rows, filling y 78 to 61.
        int roundToInt2 = PixelScene.roundToInt(PixelScene.clamp01(this.selectedIndex) * 36);
        for (int i7 = 0; i7 < roundToInt2; i7++) {
            for (int i8 = 87; i8 < 90; i8++) {
                pixelCanvas.setPixel(i8, 78 - i7, this.selectedIndex < 0.15d ? 16756800 : 4894944);
            }
        }
        frameDrawAdapter.invoke(85, 39, 7, 42, 14263361);
        PixelScene.drawPixelRows(pixelCanvas, this.openSprite, (Map) this.keyColors, 76, 74);
        boxDrawFunction.invoke(72, 81, 4, 3, 12601914, 1.0d);
    }

    /**
     * Draws room 5: two shelves with 12 jar positions, six per row 21 pixels apart. The first 12
     * entries of levels decide what each filled jar holds.
     */
    public final void drawCatchPanel(PixelCanvas pixelCanvas, double d, PutDrawAdapter putDrawAdapter, BoxDrawFunction boxDrawFunction, FrameDrawAdapter frameDrawAdapter) {
        List take = CollectionsKt.take((Iterable) this.levels, 12);
        for (int i = 0; i < 2; i++) {
            int i2 = i * 28;
            boxDrawFunction.invoke(42, i2 + 44, 128, 2, 9069114, 1.0d);
            int shelfY = i2 + 46;
            boxDrawFunction.invoke(42, shelfY, 128, 1, 4863008, 1.0d);
            for (int i3 : new int[]{44, 166}) {
                boxDrawFunction.invoke(i3, shelfY, 2, 5, 2762288, 1.0d);
            }
        }
        for (int i4 = 0; i4 < 12; i4++) {
            int i3 = (i4 % 6) * 21;
            int i5 = (i4 / 6) * 28;
            int x = i3 + 46;
            int y = i5 + 26;
            // A position past the data stays empty except at indices where i4 % 3 == 1 (1, 4, 7,
            // 10), which draw a small placeholder box.
            if (i4 >= take.size()) {
                if (i4 % 3 == 1) {
                    boxDrawFunction.invoke(i3 + 48, i5 + 34, 9, 10, 2766404, 1.0d);
                    frameDrawAdapter.invoke(i3 + 48, i5 + 34, 9, 10, 5662842);
                }
            } else {
                // The jar body spans 14 by 15 pixels with a light left edge and a dark right edge;
                // true and false entries get different lid, body and outline colours.
                boolean booleanValue = (Boolean) take.get(i4);
                boxDrawFunction.invoke(i3 + 48, y, 10, 3, booleanValue ? 9067050 : 5662842, 1.0d);
                int i6 = i5 + 29;
                boxDrawFunction.invoke(x, i6, 14, 15, booleanValue ? 2761744 : 925720, 2.0d);
                int i9 = i5 + 43;
                for (int i10 = i6; i10 <= i9; i10++) {
                    pixelCanvas.blendPixel(0.25d, i3 + 47, i10, 16777215);
                    pixelCanvas.blendPixel(0.3d, i3 + 58, i10, 0);
                }
                frameDrawAdapter.invoke(x, i6, 14, 15, booleanValue ? 11569722 : 4885098);
                if (booleanValue) {
                    double d1 = i4;
                    // A true jar gets a small shape circling within radius 3 (sine on x, cosine on
                    // y at different rates), a tail pixel that flips every 1/8 unit of d, and a
                    // pulsing glow.
                    double sin = Math.sin((1.7d * d1) + (2.3d * d));
                    double d2 = 3;
                    int fishX = WaveMath.eraseOffset(sin, d2, i3 + 53);
                    int fishY = PixelScene.roundToInt(Math.cos((1.9d * d) + d1) * d2) + (i5 + 37);
                    pixelCanvas.setPixel(fishX, fishY, 1708552);
                    pixelCanvas.setPixel(fishX + 1, fishY, 1708552);
                    pixelCanvas.setPixel(fishX, fishY - 1, 16734794);
                    int i8 = ((int) (8 * d)) % 2;
                    pixelCanvas.setPixel(WaveMath.addAndCall(fishY, i8, pixelCanvas, fishX - 1, 1708552, fishX, 2), (fishY + 1) - i8, 1708552);
                    pixelCanvas.drawSoftCircle(x + 7.0d, y + 10.0d, 10.0d, WaveMath.sinShiftedLinear(d * d2, d1, 0.15d, 0.55d), 16756800);
                } else {
                    // A false jar gets a fixed cluster of pixels instead.
                    int i10 = i3 + 52;
                    int i11 = i5 + 41;
                    pixelCanvas.setPixel(i10, i11, 3828298);
                    int i12 = i3 + 53;
                    pixelCanvas.setPixel(i12, i11, 3828298);
                    int i13 = i5 + 34;
                    pixelCanvas.setPixel(i3 + 50, i13, 6283402);
                    int i14 = i5 + 35;
                    pixelCanvas.setPixel(i3 + 51, i14, 6283402);
                    pixelCanvas.setPixel(i10, i5 + 36, 6283402);
                    pixelCanvas.setPixel(i12, i14, 6283402);
                    pixelCanvas.setPixel(WaveMath.addFirstAndCall(i3, 54, pixelCanvas, i13, 6283402, i3, 55), i5 + 33, 6283402);
                }
            }
        }
        // The message appears only when levels is empty; a non-empty list of all false still draws
        // no message.
        if (take.isEmpty()) {
            PixelScene.drawText(pixelCanvas, "NOTHING CAUGHT", 106 - (PixelScene.textWidth("NOTHING CAUGHT") / 2), 20, 9084080, 1);
        }
        boxDrawFunction.invoke(44, 78, 30, 6, 6965806, 1.0d);
        boxDrawFunction.invoke(50, 70, 3, 8, 13161180, 1.0d);
        boxDrawFunction.invoke(48, 68, 8, 3, 9084080, 1.0d);
        boxDrawFunction.invoke(47, 76, 10, 2, 5662842, 1.0d);
        boxDrawFunction.invoke(62, 75, 9, 3, 15262936, 1.0d);
        putDrawAdapter.invoke(64, 76, 4874360, 1.0d);
        putDrawAdapter.invoke(66, 76, 4874360, 1.0d);
        PixelScene.drawPixelRows(pixelCanvas, this.sprite, (Map) this.keyColors, 152, 74);
    }

    /**
     * Draws room 4: a tool board, a number display for ageInDays, a moving belt with crates, a
     * reciprocating arm and, when furnaceIndex is positive, sparks and a failure count.
     */
    public final void drawFailurePanel(PixelCanvas pixelCanvas, double d, PutDrawAdapter putDrawAdapter, BoxDrawFunction boxDrawFunction, FrameDrawAdapter frameDrawAdapter) {
        boxDrawFunction.invoke(42, 22, 46, 26, 4864554, 1.0d);
        frameDrawAdapter.invoke(42, 22, 46, 26, 2760728);
        for (int i = 0; i < 6; i++) {
            int i2 = i * 7;
            boxDrawFunction.invoke(i2 + 46, 26, 1, ((i * 3) % 6) + 10, 13161180, 1.0d);
            boxDrawFunction.invoke(i2 + 45, 25, 3, 3, i % 2 == 0 ? 12601914 : 14263361, 1.0d);
        }
        for (int i2 = 0; i2 < 4; i2++) {
            pixelCanvas.fillCircle((i2 * 10) + 50.0d, 43.0d, 2.0d, 9084080);
        }
        boxDrawFunction.invoke(96, 22, 44, 16, 662034, 2.0d);
        frameDrawAdapter.invoke(96, 22, 44, 16, 14263361);
        String str = String.valueOf(this.ageInDays);
        // The number is drawn at scale 2 and right-aligned to end at x 118.
        PixelScene.drawText(pixelCanvas, str, 118 - PixelScene.textWidth(str), 25, 6283402, 2);
        boxDrawFunction.invoke(40, 66, 134, 4, 1712168, 1.0d);
        for (int i3 = 40; i3 < 174; i3++) {
            // Belt marks every 6 pixels, shifted by round(14 * d) so they move with the crates.
            if ((PixelScene.roundToInt(14 * d) + i3) % 6 == 0) {
                putDrawAdapter.invoke(i3, 67, 5662842, 1.0d);
            }
        }
        for (int i4 : new int[]{42, 86, 130, 170}) {
            // Four rollers; each has one pixel circling at radius 2 with angle 4 * d.
            pixelCanvas.fillCircle(i4 + 0.5d, 66 + 5.5d, 3.0d, 9084080);
            double d2 = 4 * d;
            double cos = Math.cos(d2);
            double d3 = 2;
            pixelCanvas.setPixel(WaveMath.eraseOffset(cos, d3, i4), WaveMath.sinScaledIndex(d2, d3, 71), 1581612);
            boxDrawFunction.invoke(i4, 74, 2, 10, 3820122, 1.0d);
        }
        // Crate count is clamp(age / 60, 0.12, 1) * 7, rounded and clamped to 1..7. Age 0 gives
        // 0.84 and so 1 crate; age 20 gives 2.33 and so 2; age 60 or more gives 7.
        int coerceInInt = RangesKt.coerceIn(PixelScene.roundToInt(PixelScene.clamp(this.ageInDays / 60.0d, 0.12d, 1.0d) * 7), 1, 7);
        for (int i5 = 0; i5 < coerceInInt; i5++) {
            // Crates are spaced evenly over 134 pixels and move 14 pixels per unit of d. Only
            // crates whose left edge is at x 164 or less are drawn, and those past x 150 get an
            // extra mark.
            int i7 = (int) (((14 * d) + ((i5 * 134) / coerceInInt)) % 134);
            int i8 = i7 + 40;
            if (i8 <= 164) {
                boxDrawFunction.invoke(i8, 57, 9, 9, 11565626, 1.0d);
                frameDrawAdapter.invoke(i8, 57, 9, 9, 6965790);
                pixelCanvas.drawLine(i7 + 41, 58, i7 + 47, 64, 9067050);
                if (i8 > 150) {
                    pixelCanvas.setPixel(i7 + 44, 61, 6283402);
                }
            }
        }
        // d4 is the fractional part of 2.2 * d. d5 rises from 0 to 1 over its first 0.3 and falls
        // back over the remaining 0.7, so the arm drops quickly and lifts slowly. For example, d4
        // = 0.15 gives 0.5, a 6-pixel drop.
        double d4 = (2.2d * d) % 1.0d;
        double d5 = d4 < 0.3d ? d4 / 0.3d : 1 - ((d4 - 0.3d) / 0.7d);
        boxDrawFunction.invoke(152, 10, 4, 18, 5662842, 1.0d);
        double d6 = 12;
        int roundToInt = PixelScene.roundToInt(d5 * d6);
        int headY = roundToInt + 36;
        int elbowY = roundToInt + 30;
        pixelCanvas.drawLine(154, 28, 146, elbowY, 14721088);
        pixelCanvas.drawLine(155, 28, 147, elbowY, 11565600);
        pixelCanvas.drawLine(146, elbowY, 156, headY, 14721088);
        boxDrawFunction.invoke(153, headY, 7, 4, 9084080, 1.4d);
        pixelCanvas.fillCircle(154.5d, 28.5d, 2.0d, 14263361);
        pixelCanvas.fillCircle(146.5d, headY - 5.5d, 1.5d, 14263361);
        if (this.furnaceIndex > 0) {
            for (int i9 = 0; i9 < 9; i9++) {
                double d7 = i9;
                // Nine sparks leave (104, 58) along fixed directions cos(1.9 * i) at an animated
                // distance from WaveMath.wrapModulo; d6, still 12, scales the horizontal spread.
                // Their height follows 14w - 16w^2, which peaks near w = 0.44.
                double wrapModulo = WaveMath.wrapModulo(d7, 0.37d, d * 3, 1.0d);
                pixelCanvas.setPixel(PixelScene.roundToInt(Math.cos(d7 * 1.9d) * wrapModulo * d6) + 104, 58 - PixelScene.roundToInt((14 * wrapModulo) - (wrapModulo * wrapModulo * 16)), i9 % 2 == 0 ? 16773280 : 16734794);
            }
            pixelCanvas.drawSoftCircle(104.0d, 58.0d, 12.0d, AnimationUtil.pulse(d, 9, 0.3d, 0.5d), 16734794);
            String failed = Easing.concat(this.furnaceIndex, " FAILED");
            PixelScene.drawText(pixelCanvas, failed, 118 - (PixelScene.textWidth(failed) / 2), 42, 16734794, 1);
        }
        PixelScene.drawPixelRows(pixelCanvas, this.openSprite, (Map) this.keyColors, 142, 74);
        boxDrawFunction.invoke(44, 76, 12, 8, 9067050, 1.0d);
        frameDrawAdapter.invoke(44, 76, 12, 8, 4861976);
        boxDrawFunction.invoke(58, 79, 8, 5, 11565626, 1.0d);
    }
}
