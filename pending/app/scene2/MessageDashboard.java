/*
 * Paints a complete pixel-art room scene into a PixelCanvas on each render call: a tiled wall, a
 * hanging lamp, a five-column board filled from items, a box showing todayCount, a clock set by
 * phase, a counter holding parcels taken from history, a moving tube token and two labelled trays.
 * Callers assign the public fields and then call render, which casts them back to lists. Most
 * fills go through shadeColor, so the lamp's falloff tints the whole scene. The DrawOps path
 * callbacks do nothing.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.util.Pair2;
import app.math.UiUtilsKt;
import app.scene.Animator2;
import app.scene.DrawOps;
import app.scene.PixelScene;
import kotlin.collections.EmptyList;
import app.text2.Strings;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MessageDashboard implements DrawOps {
    /**
     * Indexed by category 0 to 4 along with categoryColors; render loops over exactly five
     * columns, so both arrays must keep five entries.
     */
    public final String[] categoryLabels = {"WA", "TG", "SMS", "SIG", "ETC"};
    public final int[] categoryColors = {4177770, 3840728, 9097322, 4881136, 11053232};
    public final Animator2 animator = new Animator2();
    public int todayCount;
    /**
     * Read in render as a List of Numbers, one parcel kind each; a value of any other type fails
     * at the cast there. Only the first five are drawn, and its emptiness switches the busy and
     * idle states.
     */
    public Object history = EmptyList.INSTANCE;
    /**
     * Read as a List of Pair2 holding a category index and a status; only its first element gets
     * the pulsing highlight.
     */
    public Object items = EmptyList.INSTANCE;

    /**
     * The y parameter doubles as the row counter; a zero or negative width or height draws
     * nothing.
     */
    public static final void fillArea(PixelCanvas pixelCanvas, int x, int y, int width, int height, int color, double light) {
        int bottom = height + y;
        for (; y < bottom; y++) {
            int right = x + width;
            for (int i = x; i < right; i++) {
                plotBlended(light, i, y, color, pixelCanvas);
            }
        }
    }

    public static void fillAreaUnit(PixelCanvas pixelCanvas, int x, int y, int width, int height, int color) {
        fillArea(pixelCanvas, x, y, width, height, color, 1.0d);
    }

    /**
     * The two horizontal passes draw the top and bottom rows and the vertical pass the side
     * columns, so corners are plotted twice; with height 1 the top and bottom rows coincide.
     */
    public static final void strokeRect(PixelCanvas pixelCanvas, int x, int y, int width, int height, int color) {
        int right = width + x;
        for (int i = x; i < right; i++) {
            plotPixel(pixelCanvas, i, y, color);
            plotPixel(pixelCanvas, i, y + height - 1, color);
        }
        int bottom = height + y;
        for (; y < bottom; y++) {
            plotPixel(pixelCanvas, x, y, color);
            plotPixel(pixelCanvas, right - 1, y, color);
        }
    }

    // Lamp light centred near (108, 50) that fades with distance, plus a warm tint.
    public static final int shadeColor(double light, int color, int x, int y) {
        // The vertical distance is scaled by 0.8, so the lit pool is wider than it is tall; d1 is
        // 1 within 47.5 px of the centre and 0 beyond 237.5 px, then it is multiplied by light, so
        // a light above 1 can push it past 1.
        double d1 = PixelScene.clamp01(1.25d - Math.hypot(x - 108.0d, (y - 50.0d) * 0.8d) / 190.0d) * light;
        // The inner mix weight is 0.42 + 0.58·d1 clamped to 0..1, so even unlit pixels keep weight
        // 0.42; the outer tint weight is 0.09·d1 and is not clamped.
        return PixelScene.blendColor(d1 * 0.09d, PixelScene.blendColor(PixelScene.clamp01((0.58d * d1) + 0.42d), 591624, color), 16763000);
    }

    public static final void plotBlended(double light, int x, int y, int color, PixelCanvas pixelCanvas) {
        pixelCanvas.setPixel(x, y, shadeColor(light, color, x, y));
    }

    public static void plotPixel(PixelCanvas pixelCanvas, int x, int y, int color) {
        plotBlended(1.0d, x, y, color, pixelCanvas);
    }

    @Override
    public final void moveTo(double d, double d2, double d3) {
    }

    @Override
    public final void addArc(double d, double d2, double d3) {
    }

    @Override
    public final void addCurve(double d, double d2, double d3) {
    }

    @Override
    public final void curveTo(double d, double d2, double d3, double d4, double d5) {
    }

    @Override
    public final void quadTo(double d, double d2, double d3) {
    }

    @Override
    public final void setAlpha(double d) {
    }

    @Override
    public final void setWidth(double d) {
    }

    /**
     * Redraws every canvas pixel back to front, so later steps cover earlier ones; time drives
     * blinking and motion, phase sets the clock, and the final argument is unused.
     */
    @Override
    public final void render(PixelCanvas pixelCanvas, double time, double phase, Double d3) {
        // Captured once and reused for the idle label, the status lamp, the animator mode, the
        // stamp and the tube token.
        boolean isEmpty = ((Collection) this.history).isEmpty();
        // Background bands: tiled wall above row 168, panels down to row 266, checkered floor below.
        for (int i6 = 0; i6 < pixelCanvas.height; i6++) {
            for (int i7 = 0; i7 < pixelCanvas.width; i7++) {
                int blendColor;
                if (i6 >= 266) {
                    // Floor checks are 12 px and shift one column per two rows below row 206; e.g.
                    // row 270, column 0: (64/2)/12 = 2, plus 270/12 = 22 gives an even sum, so the
                    // first colour.
                    int i8 = ((i6 - 206) / 2 + i7) / 12;
                    blendColor = (i6 / 12 + i8) % 2 == 0 ? 2893346 : 3813932;
                } else if (i6 >= 168) {
                    blendColor = i7 % 27 == 0 ? 3023384 : 4863526;
                } else {
                    // Bricks are 6 rows by 14 columns, and alternate courses are offset by 7; the
                    // first row of each course and every 14th shifted column are mortar, and
                    // cellNoise for each brick chooses the accent colour.
                    int row = i6 / 6;
                    int shift = row % 2 == 0 ? 0 : 7;
                    blendColor = i6 % 6 != 0 && (i7 + shift) % 14 != 0
                            ? PixelScene.cellNoise((i7 + shift) / 14, row) > 0.8d ? 8013366 : 6962222
                            : 3810848;
                }
                // Writes straight into the row-major array at width·y + x, still shaded at light
                // 0.95.
                pixelCanvas.pixels[(pixelCanvas.width * i6) + i7] = shadeColor(0.95d, blendColor, i7, i6);
            }
        }
        // Lamp parts: a cord in column 108 over rows 0–38, a shade on rows 39–45 with half-widths
        // 4 to 10, and a bulb on rows 46–48 under a glow centred where shadeColor puts the light.
        for (int i13 = 0; i13 < 39; i13++) {
            plotPixel(pixelCanvas, 108, i13, 1710622);
        }
        for (int i14 = 0; i14 < 7; i14++) {
            int i15 = 4 + i14;
            int i16 = -i15;
            if (i16 <= i15) {
                while (true) {
                    int i17 = i16;
                    plotBlended(1.3d, i17 + 108, i14 + 39, 2906696, pixelCanvas);
                    if (i16 == i15) {
                        break;
                    } else {
                        i16++;
                    }
                }
            }
        }
        fillArea(pixelCanvas, 105, 46, 7, 3, 16773312, 2.0d);
        pixelCanvas.drawSoftCircle(108.5d, 50.0d, 40.0d, 0.5d, 16769184);
        fillAreaUnit(pixelCanvas, 19, 54, 181, 100, 5914148);
        strokeRect(pixelCanvas, 19, 54, 181, 100, 2759182);
        // Each item's category is coerced into 0..4, and a bucket keeps at most 12 statuses, which
        // matches 6 rows × 2 slots; later items are dropped.
        ArrayList[] arrayListArr = {new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()};
        for (Iterator iterator1 = ((List) this.items).iterator(); iterator1.hasNext();) {
            Pair2 pair = (Pair2) iterator1.next();
            int intValue = ((Number) pair.first).intValue();
            int intValue2 = ((Number) pair.second).intValue();
            if (arrayListArr[UiUtilsKt.coerceInInt(intValue, 0, 4)].size() < 12) {
                arrayListArr[UiUtilsKt.coerceInInt(intValue, 0, 4)].add(Integer.valueOf(intValue2));
            }
        }
        for (int i18 = 0; i18 < 5; i18++) {
            int i19 = i18 * 35;
            fillArea(pixelCanvas, i19 + 28, 56, 23, 8, 13148234, 1.2d);
            String label = this.categoryLabels[i18];
            PixelScene.drawText(pixelCanvas, label, (i19 + 39) - (PixelScene.textWidth(label) / 2), 58, 2759182, 1);
            plotBlended(2.0d, i19 + 25, 60, this.categoryColors[i18], pixelCanvas);
            plotBlended(2.0d, i19 + 26, 60, this.categoryColors[i18], pixelCanvas);
            for (int i20 = 0; i20 < 6; i20++) {
                int i21 = (i20 * 14) + 66;
                fillAreaUnit(pixelCanvas, i19 + 23, i21, 33, 12, 1839626);
                for (int i22 = i19 + 23; i22 < i19 + 56; i22++) {
                    plotPixel(pixelCanvas, i22, i21 + 12, 9069114);
                }
                for (int i23 = 0; i23 < 2; i23++) {
                    // Slot index is row·2 + side, so a bucket of 5 fills rows 0–1 and the left
                    // slot of row 2.
                    int i24 = (i20 * 2) + i23;
                    if (i24 < arrayListArr[i18].size()) {
                        int i25 = ((Number) arrayListArr[i18].get(i24)).intValue();
                        int i26 = (i19 + 26) + (i23 * 14);
                        // (i24·7) % 2 is 1 only for odd slots, which are the right-hand ones, so
                        // those drop one pixel; e.g. i24 = 3 gives 21 % 2 = 1.
                        int i27 = i21 + 3 + ((i24 * 7) % 2);
                        fillArea(pixelCanvas, i26, i27, 12, 8, i25 == 1 ? 11052186 : 15788244, 1.25d);
                        pixelCanvas.drawLine(i26, i27, i26 + 6, i27 + 4, shadeColor(1.0d, 12103840, i26, i27));
                        int i29 = i26 + 11;
                        pixelCanvas.drawLine(i29, i27, i26 + 6, i27 + 4, shadeColor(1.0d, 12103840, i26, i27));
                        int i30 = i26 + 9;
                        int i31 = i27 + 5;
                        // Statuses 0 and 2 each get their own marker colour, and every other
                        // status shares the third.
                        int i32 = i25 != 0 ? i25 != 2 ? 6974058 : 14698042 : 4177770;
                        plotBlended(2.0d, i30, i31, i32, pixelCanvas);
                        plotBlended(2.0d, i30 + 1, i31, i32, pixelCanvas);
                        plotBlended(2.0d, i30, i27 + 6, i32, pixelCanvas);
                        plotBlended(2.0d, i30 + 1, i27 + 6, i32, pixelCanvas);
                        // Buckets start empty, so the first item is always slot 0 of its own
                        // category, and this test finds exactly that card.
                        Pair2 pair2 = (Pair2) CollectionsKt.firstOrNull((List) this.items);
                        if (pair2 != null && i18 == ((Number) pair2.first).intValue() && i24 == 0) {
                            pixelCanvas.drawSoftCircle(i26 + 6.0d, i27 + 4.0d, 9.0d, a_2.b(time, 2, 0.2d, 0.5d), 16773312);
                        }
                    }
                }
            }
        }
        fillArea(pixelCanvas, 150, 22, 52, 22, 1318938, 1.6d);
        strokeRect(pixelCanvas, 150, 22, 52, 22, 13148234);
        PixelScene.drawText(pixelCanvas, "OUT TODAY", 153, 25, 9091226, 1);
        String valueOf = String.valueOf(this.todayCount);
        PixelScene.drawText(pixelCanvas, valueOf, 176 - PixelScene.textWidth(valueOf), 32, 6283402, 2);
        // Wall clock: hour and minute hands
        pixelCanvas.fillCircle(34.5d, 34.5d, 11.0d, shadeColor(1.0d, 2759182, 34, 34));
        pixelCanvas.fillCircle(34.5d, 34.5d, 9.5d, 15788760);
        // Hour hand turns once per 12 units of phase and minute hand once per unit; the −π/2 makes
        // phase 0 point where sin is −1. E.g. phase 3.5: hour ≈ 0.26 rad, minute π/2.
        double hourAngle = phase / 12.0d * 2.0d * 3.141592653589793d - 1.5707963267948966d;
        double minuteAngle = phase % 1.0d * 2.0d * 3.141592653589793d - 1.5707963267948966d;
        pixelCanvas.drawLine(34, 34, WaveMath.scaledIndexOffset(Math.cos(hourAngle), 5.0d, 34), WaveMath.sinIndexOffset(hourAngle, 5.0d, 34), 1710618);
        pixelCanvas.drawLine(34, 34, WaveMath.scaledIndexOffset(Math.cos(minuteAngle), 8.0d, 34), WaveMath.sinIndexOffset(minuteAngle, 8.0d, 34), 3815994);
        fillAreaUnit(pixelCanvas, 0, 206, pixelCanvas.width, 5, 11565636);
        fillAreaUnit(pixelCanvas, 0, 211, pixelCanvas.width, 2, 5913116);
        // Drawer front on rows 213–265, with a seam every 54 columns and grooves on rows 218 and
        // 260; the drawer centres below sit midway between the seams.
        for (int i33 = 0; i33 < pixelCanvas.width; i33++) {
            for (int i34 = 213; i34 < 266; i34++) {
                plotPixel(pixelCanvas, i33, i34, i33 % 54 == 0 ? 3810324 : i34 != 218 && i34 != 260 ? 7227432 : 4861464);
            }
        }
        int[] drawerCenters = {27, 81, 135, 189};
        for (int i35 = 0; i35 < 4; i35++) {
            int center = drawerCenters[i35];
            strokeRect(pixelCanvas, center - 18, 222, 36, 34, 4861464);
            plotBlended(1.5d, center, 239, 13148234, pixelCanvas);
        }
        // Pending parcels stacked on the counter
        Iterator iterator = CollectionsKt.take((Iterable) this.history, 5).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int next = index + 1;
            int kind = ((Number) iterator.next()).intValue();
            // Sizes vary by index with no randomness: widths alternate 22 and 18, heights for
            // indices 0–4 are 14, 19, 18, 17, 16, boxes start 25 px apart from x = 10, and each
            // box's bottom row is 205.
            int boxWidth = 22 - index % 2 * 4;
            int boxHeight = index * 5 % 6 + 14;
            int left = index * 25 + 10;
            int top = 206 - boxHeight;
            fillArea(pixelCanvas, left, top, boxWidth, boxHeight, 12619864, 1.15d);
            strokeRect(pixelCanvas, left, top, boxWidth, boxHeight, 6965798);
            int bottom = top + boxHeight;
            for (int i36 = top; i36 < bottom; i36++) {
                plotPixel(pixelCanvas, boxWidth / 2 + left, i36, 15260864);
            }
            int right = left + boxWidth;
            for (int i37 = left; i37 < right; i37++) {
                plotPixel(pixelCanvas, i37, boxHeight / 2 + top, 15260864);
            }
            // Kinds 1 and 2 get their own seal colours and any other kind the default; only kind 2
            // adds a time-driven glow.
            int sealColor = kind != 1 ? kind != 2 ? 4889312 : 14698042 : 16756800;
            int sealX = boxWidth / 2 + left;
            double sealCenterX = sealX + 0.5d;
            int sealY = boxHeight / 2 + top;
            double sealCenterY = sealY + 0.5d;
            pixelCanvas.fillCircle(sealCenterX, sealCenterY, 2.6d, sealColor);
            pixelCanvas.setPixel(sealX, sealY, PixelScene.blendColor(0.5d, sealColor, 16777215));
            if (kind == 2) {
                pixelCanvas.drawSoftCircle(sealCenterX, sealCenterY, 8.0d, a_2.b(time, 4, 0.3d, 0.4d), sealColor);
            }
            index = next;
        }
        // A history longer than five shows the remainder after '+', so 8 entries show 3.
        if (((List) this.history).size() > 5) {
            PixelScene.drawText(pixelCanvas, Strings.prefixed(((List) this.history).size() - 5, "+"), 135, 197, 15788244, 1);
        }
        if (isEmpty) {
            PixelScene.drawText(pixelCanvas, "ALL CLEAR", 14, 197, 9075290, 1);
        }
        for (int i38 = 0; i38 < 5; i38++) {
            int halfWidth = i38 + 1;
            int i39 = -halfWidth;
            if (i39 <= halfWidth) {
                while (true) {
                    plotBlended(1.3d, 144 + i39, 199 + i38, 14267482, pixelCanvas);
                    if (i39 == halfWidth) {
                        break;
                    } else {
                        i39++;
                    }
                }
            }
        }
        plotBlended(1.3d, 144, 197, 14267482, pixelCanvas);
        fillAreaUnit(pixelCanvas, 138, 204, 13, 2, 9071146);
        // (int)(2.4·time) changes parity every 1/2.4 s, so the lamp blinks only while history is
        // non-empty; e.g. time 0.5 gives 1, which is odd, so off.
        boolean blinking = !isEmpty && (int) (2.4d * time) % 2 == 0;
        plotBlended(2.0d, 153, 202, blinking ? 16756800 : !isEmpty ? 5913104 : 4177770, pixelCanvas);
        if (blinking) {
            pixelCanvas.drawSoftCircle(144 + 9.5d, 206 - 3.5d, 8.0d, 0.7d, 16756800);
        }
        animator.drawFrame(pixelCanvas, time, 184, 206, 0.0d, isEmpty ? 2 : 1);
        // 2·time % 1 < 0.25 holds for the first 0.125 s of every 0.5 s, which lowers the stamp 6
        // rows and adds a glow; while idle it stays raised.
        boolean stamping = !isEmpty && 2.0d * time % 1.0d < 0.25d;
        fillAreaUnit(pixelCanvas, 160, 206 - (stamping ? 5 : 11), 7, 4, 2763312);
        fillAreaUnit(pixelCanvas, 162, 206 - (stamping ? 9 : 15), 3, 5, 9067050);
        fillArea(pixelCanvas, 156, 204, 15, 2, 15788244, 1.2d);
        if (stamping) {
            pixelCanvas.drawSoftCircle(163.5d, 206 - 2.0d, 6.0d, 0.6d, 14698042);
        }
        fillAreaUnit(pixelCanvas, 118, 203, 16, 3, 4868690);
        fillAreaUnit(pixelCanvas, 125, 192, 2, 11, 6974068);
        double d8 = time * 0.8d;
        pixelCanvas.drawLine(116, WaveMath.sinIndexOffset(d8, 1.0d, 192), 136, 192 - PixelScene.roundToInt(Math.sin(d8) * 1.0d), 13158608);
        fillAreaUnit(pixelCanvas, 113, 195, 7, 2, 13148234);
        fillAreaUnit(pixelCanvas, 133, 195, 7, 2, 13148234);
        fillAreaUnit(pixelCanvas, 206, 60, 8, 146, 3816002);
        strokeRect(pixelCanvas, 206, 60, 8, 146, 1973796);
        if (!isEmpty || !((Collection) this.items).isEmpty()) {
            // Fractional part of 0.35·time scaled to 0..128, so the token covers rows 64–195 once
            // about every 2.86 s, inside the tube's rows 60–205.
            int offset = PixelScene.roundToInt(0.35d * time % 1.0d * 128);
            fillArea(pixelCanvas, 207, offset + 64, 6, 4, 15788244, 1.3d);
            plotPixel(pixelCanvas, 211, offset + 66, 14698042);
        }
        int[] trayCenters = {40, 150};
        for (int i40 = 0; i40 < 2; i40++) {
            int center = trayCenters[i40];
            // Tray half-width is 9 − (r−12)²/18 in integer arithmetic: 1 on the top row, 9 on row
            // 12, 4 on the last row; each row's two end pixels use the darker colour.
            for (int i41 = 0; i41 < 23; i41++) {
                int i42 = i41 - 12;
                int halfWidth = 9 - i42 * i42 / 18;
                int start = -halfWidth;
                if (start <= halfWidth) {
                    int i43 = start;
                    while (true) {
                        plotPixel(pixelCanvas, center + i43, 292 + i41, i43 != start && i43 != halfWidth ? 11048040 : 6969914);
                        if (i43 == halfWidth) {
                            break;
                        }
                        i43++;
                    }
                }
            }
            fillAreaUnit(pixelCanvas, center - 3, 289, 7, 3, 9075282);
            PixelScene.drawText(pixelCanvas, i40 == 0 ? "IN" : "OUT", center - 5, 301, 4864546, 1);
        }
    }
}
