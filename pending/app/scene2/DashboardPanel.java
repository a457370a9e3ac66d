/*
 * Draws an indoor pixel-art room into a PixelCanvas from an hour of day and an animation time. The
 * room has a wall and plank floor, a window, a peg board, a wall calendar, a clock, counter props
 * and small item tallies. The public fields are set from outside before render is called.
 * pegCount, marked, bonusCount and tokenCount decide how many items appear, and firstIndex,
 * currentIndex, lastIndex, selected and label drive the calendar. Most colors go through
 * shadeColor with one daylight-derived brightness, so the room's tint follows the hour. Of the
 * DrawOps methods, only render draws anything, and it delegates counter and side props to helper
 * and Animator2.
 */
package app.scene2;

import app.text2.Strings;

import java.util.Locale;
import java.util.Set;

import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.scene.Animator2;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.Sky;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import collections.AnswerMarker;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;

public final class DashboardPanel implements DrawOps {

    /**
     * How many pegs the board shows. Up to 15 are drawn in full; above 15 only 14 are drawn and
     * the rest appear as a "+n" count, so 16 gives 14 pegs and "+2". Zero shows "CLEAR", and the
     * floor stack shows at most 14.
     */
    public int pegCount;
    /**
     * Pegs whose index is below this value get a fixed tab color instead of the cycling one.
     */
    public int marked;
    public int bonusCount;
    public int tokenCount;
    /**
     * Offset of the first calendar day. Day d lands in slot firstIndex + d − 1, with seven slots
     * per row.
     */
    public int firstIndex;
    /**
     * Day drawn highlighted; days before it get the "past" tint.
     */
    public int currentIndex = 1;
    /**
     * Number of calendar days drawn. Nothing is drawn when it is below 1.
     */
    public int lastIndex = 30;
    /**
     * Days in this set receive a small dot. It is queried with boxed Integer day numbers.
     */
    public Set selected = AnswerMarker.INSTANCE;
    /**
     * Only the first three characters are shown, upper-cased with the root locale.
     */
    public String label = "";
    public final Animator2 helper = new Animator2();

    /**
     * Mixes color with a fixed color using the weight clamp01(brightness × factor × 0.8). With
     * brightness 0.5 and factor 1.2 the weight is 0.48. Factor 0.5, used for peg tabs, halves the
     * weight.
     */
    public static final int shadeColor(double brightness, double factor, int color) {
        return PixelScene.blendColor(PixelScene.clamp01(brightness * factor * 0.8), color, 723476);
    }

    /**
     * No-op, like the other path and style commands below; the panel ignores them and draws only
     * in render.
     */
    @Override
    public final void curveTo(double x1, double y1, double x2, double y2, double time) {
    }

    @Override
    public final void moveTo(double x, double y, double time) {
    }

    @Override
    public final void lineTo(double x, double y, double time) {
    }

    /**
     * Layers are painted back to front, so later fills overwrite earlier ones. The full-width
     * loops index pixels directly, so the canvas must be at least 207 rows tall.
     */
    @Override
    public final void render(PixelCanvas canvas, double time, double hour, Double rain) {
        Sky sky = PixelScene.skyStateAt(hour);
        // Scaling by 0.72 keeps the room dimmer than full daylight, and clamp01 holds the value in
        // [0, 1].
        double brightness = PixelScene.clamp01(sky.daylight * 0.72);
        int phase;
        // The phase is 0 for hours in [5, 12), 1 for [12, 19.5), and 2 otherwise, including hours
        // of 24 or more. The helper props receive it.
        if (hour >= 5.0 && hour < 12.0) {
            phase = 0;
        } else if (hour >= 12.0 && hour < 19.5) {
            phase = 1;
        } else {
            phase = 2;
        }
        int wallSurface = shadeColor(brightness, 1.2, 4867682);
        int wallEdge = shadeColor(brightness, 1.2, 3814992);
        int wallHighlight = shadeColor(brightness, 1.2, 6051960);
        int[] pixels = canvas.pixels;
        int width = canvas.width;
        // Wall rows 0–201. Every 29th column is a seam, row 56 is a highlight line, and hashNoise
        // on 4×4 blocks (col>>2, row>>2) adds sparse highlight speckles.
        int wallRow = 0;
        while (true) {
            if (wallRow >= 202) {
                break;
            }
            int wallCol = 0;
            for (int width2 = canvas.width; wallCol < width2; width2 = width2) {
                pixels[(wallRow * width) + wallCol] = wallCol % 29 == 0 ? wallEdge : wallRow == 56 || PixelScene.hashNoise(wallCol >> 2, wallRow >> 2) > 0.94d ? wallHighlight : wallSurface;
                wallCol++;
            }
            wallRow++;
        }
        // The skirting board covers rows 197–201 over the wall, with a one-pixel highlight on row
        // 196.
        canvas.fillRect(0, 197, canvas.width, 5, shadeColor(brightness, 1.2, 3025472));
        canvas.fillRect(0, 196, canvas.width, 1, wallHighlight);
        int floorStripe = shadeColor(brightness, 1.0, 4863014);
        int floorDark = shadeColor(brightness, 1.0, 8018500);
        int floorAccent = shadeColor(brightness, 1.0, 9202256);
        // Floor planks are 13 px wide. A pixel takes the stripe color on a plank's edge column or
        // where lcgNext returns 0. Otherwise the plank's noise value picks the accent color (above
        // 0.6) or the dark color.
        for (int floorRow = 202; floorRow < canvas.height; floorRow++) {
            int floorCol = 0;
            for (int width3 = canvas.width; floorCol < width3; width3 = width3) {
                int plankIndex = floorCol / 13;
                boolean plankEdge = floorCol % 13 == 0;
                boolean plankGap = OverlayUtilsKt.lcgNext(plankIndex, 37, floorRow - 202, 61) == 0;
                pixels[(floorRow * width) + floorCol] = ((!plankEdge && !plankGap) ? 0 : 1) != 0 ? floorStripe : PixelScene.hashNoise(plankIndex, 7) > 0.6d ? floorAccent : floorDark;
                floorCol++;
            }
        }
        // Shadow under the skirting board. The alpha starts at 0.3 on row 202 and drops 0.06 per
        // row, down to 0.06 on row 206.
        for (int shadowRow = 202; shadowRow < 207; shadowRow++) {
            int shadowCol = 0;
            for (int width4 = canvas.width; shadowCol < width4; width4 = width4) {
                canvas.blendPixel(0.3d - ((shadowRow - 202) * 0.06d), shadowCol, shadowRow, 329228);
                shadowCol++;
            }
        }
        Animator2.drawWindow(canvas, sky, time, 106, 66, 44, 40);
        // Board frame at (6,60), 88×60, with a top highlight and a one-pixel shadow line along row
        // 120.
        canvas.fillRect(6, 60, 88, 60, shadeColor(brightness, 1.0, 8018488));
        canvas.fillRect(6, 60, 88, 1, shadeColor(brightness, 1.0, 10122312));
        canvas.fillRect(7, 120, 88, 1, wallEdge);
        // The 84×56 cork inset starts at (8,62). Noise above 0.8 draws a speckle; otherwise
        // coarser 2×2 noise picks between two cork tones.
        for (int insetRow = 0; insetRow < 56; insetRow++) {
            for (int insetCol = 0; insetCol < 84; insetCol++) {
                if (PixelScene.hashNoise(insetCol, insetRow + 40) > 0.8d) {
                    canvas.setPixel(8 + insetCol, 62 + insetRow, shadeColor(brightness, 1.0, 12094034));
                } else {
                    canvas.setPixel(8 + insetCol, 62 + insetRow, shadeColor(brightness, 1.0, PixelScene.hashNoise(insetCol / 2, (insetRow / 2) + 9) > 0.9d ? 13936238 : 13146722));
                }
            }
        }
        int[] pegColors = {16774320, 15921900, 12574975, 16765144, 13693120, 16774320};
        // Beyond a full board the last slot is left for the overflow count
        int maxPegs = this.pegCount > 15 ? 14 : this.pegCount;
        // Pegs sit five per row, 16 px apart across and 17 down from (11,65), then get a noise
        // jitter. Peg 7, for example, is column 2 and row 1, with base position (43,82).
        for (int pegIdx = 0; pegIdx < maxPegs; pegIdx++) {
            int pegCol = pegIdx % 5;
            int pegRow = pegIdx / 5;
            int pegX = WaveMath.jitter(PixelScene.hashNoise(pegIdx, 11) - 0.5d, 3, pegCol * 16 + 11);
            int pegY = WaveMath.jitter(PixelScene.hashNoise(pegIdx, 12) - 0.5d, 2, pegRow * 17 + 65);
            int pegShellColor = shadeColor(brightness, 1.0, pegColors[pegIdx % 6]);
            // Only pegs whose noise exceeds 0.6 shift their bottom band sideways over time.
            int wiggle = PixelScene.hashNoise(pegIdx, 13) > 0.6d ? PixelScene.roundToInt(WaveMath.sinShifted(time * 1.2d, pegIdx, 0.6d)) : 0;
            canvas.fillRect(pegX + 1, pegY + 1, 12, 13, shadeColor(brightness, 1.0, 9071170));
            canvas.fillRect(pegX, pegY, 12, 13, pegShellColor);
            canvas.fillRect(pegX + wiggle, pegY + 11, 12, 2, PixelScene.blendColor(0.1d, pegShellColor, 0));
            canvas.setPixel(pegX + 11, pegY + 12, shadeColor(brightness, 1.0, 9071170));
            for (int strip = 0; strip < 3; strip++) {
                // The three strips sit at pegY+4, +6 and +9, because strip/2 adds an extra pixel
                // only for strip 2.
                canvas.fillRect(pegX + 2, pegY + 4 + strip / 2 + (strip * 2), 5 + ((pegIdx + strip) * 5) % 5, 1, shadeColor(brightness, 1.0, 6974066));
            }
            int[] tabColors = {2779832, 3836506, 15909914};
            int pegMarkColor = pegIdx < this.marked ? 15216682 : tabColors[pegIdx % 3];
            canvas.fillRect(pegX + 5, pegY - 1, 3, 3, shadeColor(brightness, 0.5, pegMarkColor));
            canvas.setPixel(pegX + 5, pegY - 1, PixelScene.blendColor(0.5d, shadeColor(brightness, 0.5d, pegMarkColor), 16777215));
        }
        // The overflow count is right-aligned to end at x 89, near the board's lower-right corner.
        if (this.pegCount > maxPegs) {
            String overflowText = Strings.prefixed(this.pegCount - maxPegs, "+");
            PixelScene.drawText(canvas, overflowText, 89 - PixelScene.textWidth(overflowText), 110, shadeColor(brightness, 1.0, 5914146), 1);
        }
        if (this.pegCount == 0) {
            // Centered within the 84-px inset that starts at x 8.
            PixelScene.drawText(canvas, "CLEAR", (84 - PixelScene.textWidth("CLEAR")) / 2 + 8, 87, shadeColor(brightness, 1.0, 9071170), 1);
        }
        for (int sizerIdx = 0; sizerIdx < 4; sizerIdx++) {
            // Four swatches at x 14, 35, 56 and 77, each 7 px wide, 21 px apart.
            int sizerX = 14 + (sizerIdx * 21);
            canvas.fillRect(sizerX, 53, 7, 6, shadeColor(brightness, 1.0, 15920352));
            int[] grooveColors = {5933752, 14189658, 5937770, 9071288};
            canvas.fillRect(sizerX + 1, 54, 5, 3, shadeColor(brightness, 1.0, grooveColors[sizerIdx]));
            canvas.setPixel(sizerX + 3, 52, shadeColor(brightness, 1.0, 14200906));
        }
        for (int railCol = 10; railCol < 90; railCol++) {
            // Within each swatch's 7 columns the offset falls in [6, 13), so the rail pixel rises
            // to row 52 above the swatch. Between swatches it sits on row 53.
            int railOffset = (railCol - 8) % 21;
            canvas.setPixel(railCol, (((6 <= railOffset && railOffset < 13) ? 1 : 0) ^ 1) + 52, shadeColor(brightness, 1.0, 2762288));
        }
        // The calendar card has a shadow offset by one pixel, an 11-px colored header band and six
        // binding rings along its top.
        canvas.fillRect(165, 63, 46, 56, wallEdge);
        canvas.fillRect(164, 62, 46, 56, shadeColor(brightness, 1.0, 16184040));
        canvas.fillRect(164, 62, 46, 11, shadeColor(brightness, 1.0, 13119530));
        canvas.fillRect(164, 73, 46, 1, shadeColor(brightness, 1.0, 10101792));
        for (int rungIdx = 0; rungIdx < 6; rungIdx++) {
            canvas.fillRect((rungIdx * 7) + 168, 60, 2, 4, shadeColor(brightness, 1.0, 10133672));
        }
        String upperLabel = StringsKt.take(this.label, 3).toUpperCase(Locale.ROOT);
        PixelScene.drawText(canvas, upperLabel, (46 - PixelScene.textWidth(upperLabel)) / 2 + 164, 65, shadeColor(brightness, 1.0, 16774376), 1);
        // Calendar grid, seven days per row, shifted by the first weekday
        if (1 <= this.lastIndex) {
            // Days run from 1 through lastIndex inclusive. For example, with firstIndex 3, day 1
            // goes to column 3 of row 0 and day 5 wraps to column 0 of row 1.
            int dayIndex = 1;
            while (true) {
                int dayCursor = this.firstIndex + dayIndex;
                int cellCol = (dayCursor - 1) % 7;
                int cellRow = (dayCursor - 1) / 7;
                int cellX = 166 + (cellCol * 6);
                int cellY = 76 + (cellRow * 7);
                boolean isCurrentDay = dayIndex == this.currentIndex;
                boolean isPastDay = dayIndex < this.currentIndex;
                if (isCurrentDay) {
                    // The current day gets a wider header-colored 6×7 frame behind its light 4×5
                    // cell.
                    canvas.fillRect(165 + (cellCol * 6), 75 + (cellRow * 7), 6, 7, shadeColor(brightness, 1.0, 13119530));
                    canvas.fillRect(cellX, cellY, 4, 5, shadeColor(brightness, 1.0, 16774376));
                } else {
                    canvas.fillRect(cellX, cellY, 4, 5, shadeColor(brightness, 1.0, isPastDay ? 13617853 : 15131350));
                }
                if (this.selected.contains(dayIndex)) {
                    int markCellX = 167 + (cellCol * 6);
                    int markCellY = 78 + (cellRow * 7);
                    // On the current day the dot uses the header color so it stays visible on the
                    // light cell.
                    if (isCurrentDay) {
                        canvas.fillRect(markCellX, markCellY, 2, 2, shadeColor(brightness, 1.0, 13119530));
                    } else {
                        canvas.fillRect(markCellX, markCellY, 2, 2, shadeColor(brightness, 1.0, 2779832));
                    }
                }
                if (dayIndex == this.lastIndex) {
                    break;
                }
                dayIndex++;
            }
        }
        // Wall clock with hour, minute and second hands
        canvas.fillCircle(190.0d, 36.0d, 11.0d, shadeColor(brightness, 1.0, 2762288));
        canvas.fillCircle(190.0d, 36.0d, 9.5d, shadeColor(brightness, 1.0, 16184040));
        for (int tickIdx = 0; tickIdx < 12; tickIdx++) {
            // Twelve ticks at 30° steps on radius 8 around (190,36). Y subtracts the cosine, so
            // angle 0 points straight up.
            double tickAngle = (tickIdx * 3.141592653589793d) / 6.0d;
            canvas.plot(AnimationUtil.orbitX(tickAngle, 8.0d, 190.0d), 36.0d - (Math.cos(tickAngle) * 8.0d), shadeColor(brightness, 1.0, 4868688));
        }
        // The hour hand uses hour mod 12, and the minute hand uses the fractional hour. For hour
        // 14.25, the hour hand is 2.25/12 of a turn and the minute hand a quarter turn, pointing
        // right. The second hand follows time mod 60.
        double hourAngle = (((hour % 12.0d) / 12.0d) * 2.0d) * 3.141592653589793d;
        double minuteAngle = (((hour % 1.0d) / 1.0d) * 2.0d) * 3.141592653589793d;
        double secondAngle = (((time % 60.0d) / 60.0d) * 2.0d) * 3.141592653589793d;
        canvas.drawLine(PixelScene.roundToInt(190.0d), PixelScene.roundToInt(36.0d), PixelScene.roundToInt(AnimationUtil.orbitX(hourAngle, 4.5d, 190.0d)), PixelScene.roundToInt(36.0d - (Math.cos(hourAngle) * 4.5d)), shadeColor(brightness, 1.0, 1973794));
        canvas.drawLine(PixelScene.roundToInt(190.0d), PixelScene.roundToInt(36.0d), PixelScene.roundToInt(AnimationUtil.orbitX(minuteAngle, 7.5d, 190.0d)), PixelScene.roundToInt(36.0d - (Math.cos(minuteAngle) * 7.5d)), shadeColor(brightness, 1.0, 1973794));
        canvas.drawLine(PixelScene.roundToInt(190.0d), PixelScene.roundToInt(36.0d), PixelScene.roundToInt(Math.sin(secondAngle) * 8.0d + 190.0d), PixelScene.roundToInt(36.0d - (Math.cos(secondAngle) * 8.0d)), shadeColor(brightness, 1.0, 13119530));
        // Counter props are drawn after the wall so they cover it. Their order decides their
        // overlap.
        Animator2.drawCornerProp(time, brightness, 196, 174, canvas);
        Animator2.drawCounter(canvas, 108, 174, 98, 202, brightness);
        this.helper.drawCounterItems(canvas, time, 108, 174, brightness, phase);
        Animator2.drawCounterLight(time, brightness, 108, 174, phase, canvas, sky);
        this.helper.drawSideProp(canvas, time, 46, 174, brightness, phase);
        // Up to 14 layers rise one row each from y 171, alternately shifted 1 px. Every third
        // layer uses a darker tone.
        int seedsShown = Math.min(this.pegCount, 14);
        canvas.fillRect(14, 172, 22, 2, shadeColor(brightness, 1.0, 2762288));
        for (int seedIdx = 0; seedIdx < seedsShown; seedIdx++) {
            canvas.fillRect(15 + (seedIdx % 2), 171 - seedIdx, 20, 1, shadeColor(brightness, 1.0, seedIdx % 3 == 0 ? 14210248 : 16184040));
        }
        this.helper.drawCounterDetails(time, brightness, 119, 174, 202, phase, canvas);
        // Nine motes drift with smoothNoise over time. Their alpha scales with brightness, so they
        // fade when it is dark.
        for (int starIdx = 0; starIdx < 9; starIdx++) {
            double area = starIdx;
            canvas.plotBlend(148.0d + (PixelScene.smoothNoise(81, (4.3d * area) + (time * 0.08d)) * 56.0d), 114.0d + (PixelScene.smoothNoise(82, (area * 2.9d) + (time * 0.06d)) * 60.0d), 0.35d * brightness, 16769696);
        }
        for (int crystalRow = 0; crystalRow < 20; crystalRow++) {
            // Half-width steps down every five rows: 9, 8, 7, then 6 across the 20 rows from y
            // 194. The top row is lighter and every fourth row is darker.
            int crystalHalf = 9 - (crystalRow / 5);
            int crystalY = 194 + crystalRow;
            canvas.fillRect(200 - crystalHalf, crystalY, crystalHalf * 2, 1, crystalRow == 0 ? shadeColor(brightness, 1.0, 10133672) : shadeColor(brightness, 1.0, crystalRow % 4 == 0 ? 5922920 : 8028296));
            if (crystalRow > 0) {
                // Dotted marks every fourth column across the row
                IntProgression range = UiUtilsKt.progressionWithStep(UiUtilsKt.rangeUntil(-crystalHalf + 2, crystalHalf), 4);
                int alt = range.getFirst();
                int altLast = range.getLast();
                int altSign = range.getStep();
                // The guard skips an empty progression, so the loop only runs when the first value
                // reaches the last in the step's direction.
                if ((altSign > 0 && alt <= altLast) || (altSign < 0 && altLast <= alt)) {
                    while (true) {
                        canvas.setPixel(200 + alt, crystalY, shadeColor(brightness, 1.0, 5922920));
                        if (alt == altLast) {
                            break;
                        } else {
                            alt += altSign;
                        }
                    }
                }
            }
        }
        // At most nine gems, three per row, with each row 4 px higher starting at y 192.
        int crystalGemCount = Math.min(this.bonusCount, 9);
        for (int gemIdx = 0; gemIdx < crystalGemCount; gemIdx++) {
            int gemX = Strings.gridOffset(gemIdx, 3, 5, 194) + (PixelScene.roundToInt(PixelScene.hashNoise(gemIdx, 31) * 2.0d));
            int gemY = 192 - ((gemIdx / 3) * 4);
            canvas.fillRect(gemX, gemY, 4, 4, shadeColor(brightness, 1.0, 16184040));
            canvas.setPixel(gemX + 1, 193 - ((gemIdx / 3) * 4), shadeColor(brightness, 1.0, 13157560));
            canvas.setPixel(gemX + 3, 194 - ((gemIdx / 3) * 4), shadeColor(brightness, 1.0, 13157560));
            canvas.setPixel(gemX, gemY, shadeColor(brightness, 1.0, 14210248));
        }
        // Gems beyond nine appear as a "+n" count centered on x 200.
        if (this.bonusCount > 9) {
            String gemOverflowText = Strings.prefixed(this.bonusCount - 9, "+");
            PixelScene.drawText(canvas, gemOverflowText, 200 - (PixelScene.textWidth(gemOverflowText) / 2), 174, shadeColor(brightness, 1.0, 14210248), 1);
        }
        // Up to five tokens alternate between two columns at x 3 and x 18 and stack upward 11 px
        // per pair. Token 0 is 16×11 at y 207, token 1 is 13×8 at y 210, and token 2 is 10×11 at y
        // 196.
        int coinCount = Math.min(this.tokenCount, 5);
        for (int coinIdx = 0; coinIdx < coinCount; coinIdx++) {
            int coinW = 16 - ((coinIdx % 3) * 3);
            int coinCol = coinIdx % 2;
            int coinH = 11 - (coinCol * 3);
            int coinX = 3 + (coinCol * 15);
            int coinY = 218 - coinH - ((coinIdx / 2) * 11);
            int[] tokenFaceColors = {13148266, 12094034};
            int tokenFace = tokenFaceColors[coinCol];
            canvas.fillRect(coinX, coinY, coinW, coinH, shadeColor(brightness, 1.0, tokenFace));
            canvas.fillRect(coinX, coinY, coinW, 1, PixelScene.blendColor(0.2d, shadeColor(brightness, 1.0, tokenFace), 16777215));
            canvas.fillRect((coinX + (coinW / 2)) - 1, coinY, 2, coinH, shadeColor(brightness, 1.0, 15259824));
            canvas.fillRect((coinCol * 15) + 5, coinY + coinH - 4, 4, 2, shadeColor(brightness, 1.0, 16184040));
        }
    }

    @Override
    public final void setWidth(double width) {
    }

    @Override
    public final void arcTo(double x, double y, double time) {
    }

    @Override
    public final void quadTo(double x, double y, double time) {
    }

    @Override
    public final void setAlpha(double alpha) {
    }
}
