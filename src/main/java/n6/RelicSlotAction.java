/*
 * Draws one animated frame of a pixel-art stage into a PixelCanvas, painting back to front so
 * later fills cover earlier ones: sky and skyline, room walls, checkered floor and spotlight, then
 * a day or night centrepiece chosen by the night flag, curtains, valance, sign, a lower band and
 * audience seats. The three constructor fields stay fixed, while timeMs drives every animation and
 * rainIntensity is turned into two eased progress values that open the curtains and move the day
 * figure. Seats are built, ordered with a comparator, and the first limit of them get an extra
 * ornament.
 */
package n6;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import app.code.ui.PixelCanvas;
import app.grid.GridMath;
import app.quest.alarm.QuestComparator;
import app.ui.components3.WaveMath;
import app.scene.PixelScene;
import app.scene.SceneLayer;
import app.scene.Sky;
import app.math.UiUtilsKt;
import app.motion.Easing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Implements SceneLayer, so callers pass the target canvas and the time values on every frame
 * instead of this object keeping animation state.
 */
public final class RelicSlotAction implements SceneLayer {

    /**
     * Text for the sign above the stage; it is upper-cased and cut to 18 characters when drawn.
     */
    public final String sign;
    /**
     * Requested count of highlighted seats; render clamps it to 0..number of seats, so a negative
     * value highlights none and an oversized one highlights all.
     */
    public final int limit;
    /**
     * Picks the night scene: both rain values become 0, and the day figure, stand and bars are
     * replaced by the board with the writing animation.
     */
    public final boolean night;

    public RelicSlotAction(String sign, int limit, boolean night) {
        Intrinsics.checkNotNullParameter(sign, "sign");
        this.sign = sign;
        this.limit = limit;
        this.night = night;
    }

    @Override
    public final void render(PixelCanvas fb, double timeMs, double timeOfDayHours, Double rainIntensity) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        // Null intensity counts as 0. Each progress value starts at 0.05 and saturates 0.7 later,
        // then is eased; for intensity 0.4 the clamped value is (0.4-0.05)/0.7 = 0.5.
        double rainFront = night ? 0.0 : PixelScene.smoothstep(PixelScene.clamp01(((rainIntensity != null ? rainIntensity.doubleValue() : 0.0) - 0.05d) / 0.7d));
        // Same ramp started at 0.25, so the figure lags the curtains; intensity 0.4 gives
        // (0.4-0.25)/0.7 ≈ 0.21 before easing.
        double rainBack = night ? 0.0 : PixelScene.smoothstep(PixelScene.clamp01(((rainIntensity != null ? rainIntensity.doubleValue() : 0.0) - 0.25d) / 0.7d));
        Sky sky = PixelScene.skyStateAt(timeOfDayHours);
        int W = fb.width;
        int innerW = W - 24;
        int H = fb.height;
        double heightD = H;
        int ceilingY = PixelScene.roundToInt(0.13d * heightD);
        int skyEnd = PixelScene.roundToInt(heightD * 0.6d);
        int groundY = WaveMath.roundedProductPlus(heightD, 0.085d, skyEnd);
        int cx = W / 2;
        PixelScene.drawSkyGradient(fb, sky, skyEnd, 14);
        PixelScene.drawStars(timeMs, 0.006d, skyEnd - 20, 31, fb, sky);
        PixelScene.drawSunOrMoon(fb, sky, skyEnd + 30, 5);
        // city skyline behind the stage
        for (int x = 0; x < W; x++) {
            // The skyline is built from 12-pixel-wide segments; every column of a segment shares
            // the same noise, so it reads as one building.
            int seg = x / 12;
            int mh = WaveMath.roundedProductPlus(PixelScene.noise(seg, 5), 15, 5);
            // Columns 3..6 of some segments get 4 extra pixels, making a small tower on the roof.
            if (PixelScene.noise(seg, 6) > 0.7d) {
                int px = x % 12;
                if (3 <= px && px < 7) {
                    mh += 4;
                }
            }
            int shade = PixelScene.blendColor(WaveMath.offsetNoise(0.08d, 0.16d, seg, 8), sky.buildingColor, sky.buildingShadeColor);
            int vy = skyEnd - mh;
            for (int y = vy; y < skyEnd; y++) {
                fb.setPixel(x, y, shade);
            }
            // Windows appear only once nightAmount passes 0.35, on every third column within
            // columns 2..9 of a segment, at most three stacked 4 pixels apart, and only if they
            // stay below the roof.
            if (sky.nightAmount > 0.35d) {
                int px2 = x % 12;
                if (2 <= px2 && px2 < 10 && x % 3 == 0) {
                    for (int i2 = 0; i2 < 3; i2++) {
                        if (PixelScene.noise(x, (seg * 7) + i2) > 0.62d) {
                            int py = i2 * 4;
                            if (py + 4 < mh - 1) {
                                fb.setPixel(x, vy + 3 + py, 16766346);
                            }
                        }
                    }
                }
            }
        }
        fb.fillRect(0, 0, W, ceilingY, 526092);
        int wallH = H - ceilingY;
        fb.fillRect(0, ceilingY, 12, wallH, 789266);
        int rightWall = W - 12;
        fb.fillRect(rightWall, ceilingY, W, wallH, 789266);
        int featureY = PixelScene.roundToInt(heightD * 0.055d);
        fb.fillRect(20, featureY, W - 40, 1, 2763314);
        int lampX;
        // The step expression receives lampX, so the body must assign it before each step runs.
        for (int v = 0; v < 5; v = WaveMath.plotAtYSum(featureY, 1, fb, lampX, 2763314, v, 1)) {
            // Spreads five fixtures across W-68 pixels; for W=160 the offsets are 0, 23, 46, 69
            // and 92, and the middle one (v == 2) gets a different lens colour.
            int offset = ((W - 68) * v) / 4;
            lampX = offset + 34;
            fb.fillRect(offset + 32, featureY + 1, 5, 4, 1842212);
            fb.fillRect(offset + 33, featureY + 5, 3, 1, v == 2 ? 16773824 : 3816004);
        }
        // checkered stage floor
        for (int y2 = skyEnd; y2 < groundY; y2++) {
            // Depth runs from 0 at the horizon to just under 1 at groundY and drives the checker
            // scaling and the darkening.
            double depth = (double) (y2 - skyEnd) / (groundY - skyEnd);
            for (int x2 = 12; x2 < rightWall; x2++) {
                int px5 = x2 - cx;
                // Stripe width is 11 pixels at the horizon and 11/1.5 ≈ 7.3 at the front. Left of
                // centre Java's % yields -1 for odd stripes, which still differs from 0, so the
                // alternation continues across cx.
                int checker = (int) Math.floor(((depth * 0.5d) + 1.0d) * px5 / 11.0d) % 2 == 0 ? 7031340 : 6242598;
                // Tiles fade toward a darker tone with horizontal distance from cx, reaching 75%
                // blend at the walls.
                int base = PixelScene.blendColor((double) Math.abs(px5) / (innerW / 2) * 0.75d, checker, 2759698);
                fb.setPixel(x2, y2, PixelScene.blendColor((1 - depth) * 0.35d, base, 1708556));
            }
        }
        fb.fillRect(12, groundY, innerW, 2, 3811094);
        fb.fillRect(12, groundY + 2, innerW, PixelScene.roundToInt(0.02d * heightD), 1708556);
        // spotlight cone
        double archBottomY = ((groundY - skyEnd) * 0.55d) + skyEnd;
        double archTopY = featureY + 6.0d;
        int beamEnd = PixelScene.roundToInt(archBottomY);
        for (int y3 = PixelScene.roundToInt(archTopY); y3 < beamEnd; y3++) {
            double v3 = (y3 - archTopY) / (archBottomY - archTopY);
            // Half-width grows linearly from 2 at the top to 40 at the bottom.
            double half = (38 * v3) + 2;
            int left = PixelScene.roundToInt(cx - half);
            int right = PixelScene.roundToInt(cx + half);
            for (int x3 = left; x3 <= right; x3++) {
                double edge = 1 - (Math.abs(x3 - cx) / half);
                // Above the ceiling line the beam may cross the wall columns, below it only the
                // space between the walls, and dithering thins the pixels toward the cone edge.
                if ((y3 < ceilingY || (12 <= x3 && x3 < rightWall)) && PixelScene.passesDither(Easing.blend(v3, 0.16d, 0.2d, edge), x3, y3)) {
                    fb.blendPixel(0.22d, x3, y3, 16773312);
                }
            }
        }
        for (int dy = -6; dy < 7; dy++) {
            for (int dx = -40; dx < 41; dx++) {
                // Normalised ellipse distance with semi-axes 40 and 6, so only pixels inside the
                // ellipse are drawn.
                double d = ((dy * dy) / 36.0d) + ((dx * dx) / 1600.0d);
                if (d <= 1.0d) {
                    int py2 = PixelScene.roundToInt(archBottomY) + dy;
                    fb.blendPixel(com.google.mediapipe.tasks.components.containers.a_2.z(1, d, 0.42d, 0.12d), cx + dx, py2, 16770728);
                }
            }
        }
        for (int i4 = 0; i4 < 14; i4++) {
            double speedJitter = WaveMath.scaledNoise(0.05d, 0.05d, timeMs, i4, 2);
            // Each of the 14 motes gets its own noise start plus a time drift, wrapped with % 1.0
            // so it loops from near the top of the beam back down.
            double py3 = PixelScene.lerp(archTopY + 10, archBottomY - 6, (PixelScene.noise(i4, 3) + speedJitter) % 1.0d);
            double fi = i4;
            double width = ((py3 - archTopY) / (archBottomY - archTopY) * 32) + 2;
            double px6 = (Math.sin((1.7d * fi) + (timeMs * 0.4d)) * width * 0.8d) + cx;
            // Motes above the ceiling line are skipped.
            if (py3 > ceilingY) {
                fb.plotBlend(px6, py3, WaveMath.wave(timeMs * 2, fi, 0.3d, 0.35d), 16777215);
            }
        }
        int standY = PixelScene.roundToInt(archBottomY);
        int railTop = standY + 2;
        // Top of the stand and of the night board's inner panel, 48 pixels above the floor line.
        int top = standY - 48;
        if (!night) {
            fb.fillRect(cx, standY - 40, 2, railTop - top - 8, 10132132);
            fb.fillRect(cx - 6, railTop, 14, 2, 6974068);
            int postLeft = cx - 2;
            fb.fillRect(postLeft, top, 6, 9, 2894900);
            fb.fillRect(postLeft, top, 6, 2, 13158608);
            int postInner = cx - 1;
            fb.fillRect(postInner, standY - 44, 4, 1, 5921382);
            fb.fillRect(postInner, standY - 39, 4, 2, 4868692);
        }
        if (!night) {
            // The figure slides from x=16 to cx-19 as rainBack goes from 0 to 1.
            int heroX = PixelScene.roundToInt(PixelScene.lerp(12 + 4.0d, cx - 19.0d, rainBack));
            // While sliding, breathe flips between 0 and 1 every sixteenth of progress, giving a
            // two-frame walk; at either end it stays 0.
            int breathe = (rainBack > 0.0d && rainBack < 1.0d) ? (int) Math.floor(16 * rainBack) % 2 : 0;
            // Body parts are given in 2-pixel units above railTop, so every block shifts up
            // together by breathe.
            drawBlock(fb, heroX, railTop, breathe, 0, 27, 6, 2, 1513244);
            drawBlock(fb, heroX, railTop, breathe, 0, 25, 6, 5, 14858636);
            drawBlock(fb, heroX, railTop, breathe, 0, 25, 1, 3, 1513244);
            fb.fillRect(heroX + 8, standY - 44 - breathe, 2, 2, 1513244);
            drawBlock(fb, heroX, railTop, breathe, -1, 20, 8, 10, 16053490);
            drawBlock(fb, heroX, railTop, breathe, -1, 12, 8, 2, 13224399);
            drawBlock(fb, heroX, railTop, breathe, -1, 19, 1, 6, 13224399);
            int armY;
            int armH;
            // At full progress the arm is drawn shorter with an extra skin block, a finished pose;
            // before that it hangs straight.
            if (rainBack >= 1.0d) {
                drawBlock(fb, heroX, railTop, breathe, 7, 22, 2, 2, 14858636);
                armY = 20;
                armH = 3;
            } else {
                armY = 19;
                armH = 7;
            }
            drawBlock(fb, heroX, railTop, breathe, 6, armY, 2, armH, 16053490);
            int legH = breathe + 18;
            // Opposite legs shorten by stride or by (1-breathe)*2 and the feet move in opposite
            // directions, so the two breathe values mirror each other.
            int stride = breathe * 2;
            int legY = standY - 18 - breathe;
            fb.fillRect(heroX, legY, 6, legH - stride, 2764092);
            int rightLegX = heroX + 6;
            fb.fillRect(rightLegX, legY, 6, legH - ((1 - breathe) * 2), 2764092);
            fb.fillRect(heroX - 2 + stride, standY, 8, 2, 1052692);
            fb.fillRect(rightLegX - stride, standY, 8, 2, 1052692);
            // Shadow under the figure, two rows of decreasing darkness 25 pixels wide.
            for (int dx = -8; dx < 17; dx++) {
                int sx = heroX + dx;
                fb.blendPixel(0.3d, sx, standY + 3, 0);
                fb.blendPixel(0.16d, sx, standY + 4, 0);
            }
        }
        if (!night) {
            double sunX = cx + 30.0d;
            double sunY = (standY - 40) + Math.sin(timeMs * 1.6d) * 3;
            // Ornament brightness grows from 0.6 to 1.4 with rainBack; railTop is passed as the
            // row for its shadow.
            drawSun(sunX, sunY, timeMs, (rainBack * 0.8d) + 0.6d, railTop, fb);
        }
        // curtains on both sides
        double halfInner = innerW / 2;
        // Number of curtain columns per side, derived from rainFront and half the inner width.
        int sheetDrop = PixelScene.roundToInt(WaveMath.scaledDifference(rainFront, 0.84d, 1.0d, halfInner));
        for (int side = 0; side < 2; side++) {
            for (int i5 = 0; i5 < sheetDrop; i5++) {
                // Side 0 fills inward from the left wall at x=12, side 1 from x=W-13 toward the
                // centre.
                int px7 = side == 0 ? 12 + i5 : (W - 13) - i5;
                double fi = i5;
                double gust = WaveMath.wave(side * 1.3d, Easing.blend(rainFront, 0.75d, 0.55d, fi), 0.5d, 0.5d) * 0.85d;
                double baseRain = WaveMath.shiftedSin(0.12d * fi, timeMs * 0.7d, 0.04d);
                int base2 = PixelScene.blendColor(PixelScene.clamp01(gust + baseRain), 4852500, 11542574);
                double sway = WaveMath.shiftedSin(timeMs * 0.5d, fi * 0.6d, 1.2d);
                // When open, columns next to the wall lift the hem by up to 6*rainFront pixels,
                // tapering to 0 at the inner edge, so the cloth looks gathered.
                double gather = rainFront > 0.02d ? (1.0d - (fi / sheetDrop)) * 6 * rainFront : 0.0d;
                int top2 = (groundY - 1) - PixelScene.roundToInt(sway + gather);
                for (int y4 = ceilingY; y4 < top2; y4++) {
                    // Vertical gradient from the ceiling to the hem, with a dithered 0.03 added on
                    // alternate pixels for texture.
                    double shade2 = (double) (y4 - ceilingY) / (top2 - ceilingY);
                    int col = PixelScene.blendColor((shade2 * 0.38d) + (PixelScene.passesDither(0.5d, px7, y4) ? 0.03d : 0.0d), base2, 1836040);
                    fb.setPixel(px7, y4, col);
                }
                // Hem pixel on every column and a tassel pixel below every third column.
                fb.setPixel(px7, top2, 14263361);
                if (i5 % 3 == 0) {
                    fb.setPixel(px7, top2 + 1, 11566890);
                }
            }
            if (sheetDrop > 2) {
                // Both formulas land on the innermost curtain column (12+sheetDrop-1 on the left,
                // W-13-(sheetDrop-1) on the right), adding a highlight edge.
                int px8 = side == 0 ? sheetDrop + 11 : rightWall - sheetDrop;
                for (int y5 = ceilingY; y5 < groundY - 3; y5++) {
                    fb.blendPixel(0.22d, px8, y5, 16747130);
                }
            }
        }
        // valance along the top
        for (int x4 = 12; x4 < rightWall; x4++) {
            double v4 = x4 - 12;
            // Scallops repeat every 22 pixels and hang 0..5 pixels below the 8-pixel band.
            int h = PixelScene.roundToInt(Math.abs(Math.sin(3.141592653589793d * v4 / 22)) * 5);
            double rim = com.google.mediapipe.tasks.components.containers.a_2.b(v4, 0.9d, 0.5d, 0.5d);
            int hemY = ceilingY + 8 + h;
            for (int y6 = ceilingY; y6 < hemY; y6++) {
                fb.setPixel(x4, y6, PixelScene.blendColor(rim * 0.8d, 5901848, 11017258));
            }
            fb.setPixel(x4, hemY, 14263361);
        }
        fb.fillRect(10, ceilingY - 3, W - 20, 3, 2760728);
        fb.fillRect(10, ceilingY - 3, W - 20, 1, 7032880);
        // Locale.ROOT keeps upper-casing independent of the device locale.
        String label = StringsKt.take(this.sign.toUpperCase(Locale.ROOT), 18);
        // Doubles the text only if its doubled width plus 12 fits in W-54 pixels, otherwise uses
        // scale 1.
        int scale = ((PixelScene.textWidth(label) * 2) + 12 <= W - 54) ? 2 : 1;
        int tw = PixelScene.textWidth(label) * scale;
        int textX = cx - (tw / 2);
        // Box height is scale*5+6 with 5 pixels of padding either side of the text; the bottom
        // border row sits at its last line.
        fb.fillRect(textX - 5, ceilingY + 15, tw + 10, (scale * 5) + 6, 723472);
        fb.fillRect(textX - 5, ceilingY + 15, tw + 10, 1, 14263361);
        fb.fillRect(textX - 5, ceilingY + 15 + (scale * 5) + 5, tw + 10, 1, 8018464);
        // Two one-pixel hangers link the box to the rail above it.
        fb.fillRect(textX - 3, ceilingY + 12, 1, 3, 7032880);
        fb.fillRect((textX - 5) + tw + 7, ceilingY + 12, 1, 3, 7032880);
        // Fixed colour at night; during the day the colour pulses with time.
        PixelScene.drawText(fb, label, textX, ceilingY + 18, night ? 9079444 : PixelScene.blendColor(com.google.mediapipe.tasks.components.containers.a_2.b(timeMs, 1.4d, 0.4d, 0.6d), 12105920, 16777215), scale);
        if (night) {
            int moonX = cx - 34;
            for (int dx = -6; dx < 75; dx++) {
                int sx2 = moonX + dx;
                fb.blendPixel(0.4d, sx2, standY + 3, 0);
                fb.blendPixel(0.2d, sx2, standY + 4, 0);
            }
            fb.fillRect(cx - 12, standY - 4, 4, 8, 3811094);
            fb.fillRect(cx - 22, standY + 3, 24, 2, 2759698);
            // Frame 52x48 around the inner panel at (cx-34, standY-48), 48x44, split by a vertical
            // divider at cx-11.
            fb.fillRect(cx - 36, standY - 50, 52, 48, 1513244);
            fb.fillRect(moonX, top, 48, 44, 15854812);
            fb.fillRect(cx - 11, top, 2, 44, 13222574);
            fb.fillRect(moonX, standY - 5, 48, 1, 13222574);
            // timeMs*0.5 % 5 repeats every 10 time units; times 1.6 gives stage in [0, 8), so six
            // lines draw during 0..6 and the board holds complete until 8.
            double stage = timeMs * 0.5d % 5.0d * 1.6d;
            for (int i6 = 0; i6 < 6; i6++) {
                int col2 = i6 / 3;
                int row = i6 % 3;
                // Line i6 grows while stage goes from i6 to i6+1; lines sit in two columns (i6/3)
                // of three rows (i6%3).
                double amount = PixelScene.clamp01(stage - i6);
                int fullWidth = WaveMath.roundedProductPlus(PixelScene.noise(i6, 9), 5, 13);
                int ax = (col2 * 25) + (cx - 31);
                int ay = (row * 12) + (standY - 40);
                fb.fillRect(ax, ay, PixelScene.roundToInt((double) fullWidth * amount), 2, 3816008);
                if (amount >= 1.0d) {
                    fb.fillRect(ax, ay + 4, PixelScene.roundToInt(fullWidth * 0.6d), 1, 10130564);
                }
                if (amount >= 1.0d && row == 2) {
                    fb.fillRect(ax + 12, ay + 6, 2, 2, 3116885);
                    fb.fillRect(ax + 14, ay + 8, 2, 2, 3116885);
                    fb.fillRect(ax + 16, ay + 6, 2, 2, 3116885);
                    fb.fillRect(ax + 18, ay + 4, 2, 2, 3116885);
                }
            }
            // Index of the line being written, capped at 5 so the indexing stays in range.
            int i7 = (int) Math.floor(PixelScene.clamp(stage, 0.0d, 5.99d));
            // The pen shows only while a line is still growing.
            if (stage < 6.0d) {
                // Position uses the same 3-row, 25- and 12-pixel spacing as ax and ay, and the
                // same noise(i7, 9) width source, so the pen tip follows line i7's growing end.
                int lineX = GridMath.cellOffset(i7, 3, 25, cx - 31);
                int ex = WaveMath.roundedProductPlus(stage % 1.0d, (PixelScene.noise(i7, 9) * 5) + 13, lineX);
                int sy = GridMath.modOffset(i7, 3, 12, standY - 40);
                fb.drawLine(ex, sy - 1, ex + 7, sy - 9, 15774268);
                fb.drawLine(ex + 1, sy - 1, ex + 8, sy - 9, 14259498);
                fb.fillRect(ex, sy, 1, 2, 1513244);
            }
            double sunX2 = moonX + 68.0d;
            double sunY2 = (standY - 34) + Math.sin(timeMs * 1.6d) * 3;
            drawSun(sunX2, sunY2, timeMs, 1.4d, railTop, fb);
        }
        // Seven bars 4 pixels apart, each 1..6 pixels tall, bouncing at phases offset by 0.9 and
        // brightening with rainFront.
        if (!night) {
            for (int i8 = 0; i8 < 7; i8++) {
                double bounce = Easing.blend(rainFront, 0.75d, 0.25d, (Math.abs(Math.sin((i8 * 0.9d) + (3.1d * timeMs))) * 0.8d) + 0.2d);
                int bx = (i8 * 4) + (cx - 13);
                int bh = PixelScene.roundToInt((bounce * 5) + 1.0d);
                fb.fillRect(bx, (groundY + 1) - bh + 5, 2, bh, PixelScene.blendColor((rainFront * 0.6d) + 0.4d, 3811094, 8050074));
            }
        }
        // The band below waterTop is filled solid, covering anything drawn lower so the seats
        // start on a plain background.
        int waterTop = WaveMath.roundedProductPlus(heightD, 0.045d, groundY);
        fb.fillRect(0, waterTop, W, H - waterTop, 526092);
        // audience seats in four rows
        ArrayList<Seat> seats = new ArrayList<>();
        for (int layer = 0; layer < 4; layer++) {
            // Row depth is 0, 1/3, 2/3 and 1; rows move down and seats grow from 13 to 24 pixels
            // with gaps from 4 to 7.
            double depth2 = (double) layer / 3;
            int y7 = PixelScene.roundToInt(PixelScene.lerp(waterTop + 12.0d, heightD - 24.0d, depth2));
            int wave = PixelScene.roundToInt(PixelScene.lerp(13.0d, 24.0d, depth2));
            int len = PixelScene.roundToInt(PixelScene.lerp(4.0d, 7.0d, depth2));
            int stride = wave + len;
            // Enough seats to cover the width, and startX centres the run; for W=160 in row 0,
            // stride 17 gives 10 seats spanning 166 pixels, so startX = -3.
            int segs = ((W + len) / stride) + 1;
            int startX = -((((segs * stride) - len) - W) / 2);
            for (int s = 0; s < segs; s++) {
                int sx4 = (s * stride) + startX;
                int rowPriority = new int[]{3, 0, 1, 5}[layer];
                // The fifth argument adds distance of the seat centre from cx (in 8-pixel steps),
                // a per-row offset {3, 0, 1, 5} and a noise-based 0 or 1.
                Seat seat = new Seat(sx4, y7, wave, depth2, (Math.abs(((wave / 2) + sx4) - cx) / 8) + rowPriority + (PixelScene.noise(s, layer + 40) > 0.5d ? 1 : 0));
                seats.add(seat);
            }
        }
        // Seats are sorted with QuestComparator(14) and the first limit, clamped to
        // 0..seats.size(), form the set drawn with an ornament.
        Set sparkle = CollectionsKt.toSet(CollectionsKt.take(CollectionsKt.sortedWith(seats, new QuestComparator(14)), UiUtilsKt.coerceInInt(this.limit, 0, seats.size())));
        // Counts every seat in list order, not just highlighted ones, and gives each ornament its
        // own bob phase.
        int spIdx = 0;
        for (Seat r : seats) {
            int idx = spIdx + 1;
            int color = PixelScene.blendColor((r.depth * 0.45d) + 0.15d, 3804180, 1378059);
            if (sparkle.contains(r)) {
                // Ornament size follows the seat: dome radius 0.3 of the seat width, base bar 0.8
                // of it.
                double radius = r.size * 0.3d;
                double spX = (r.size / 2.0d) + r.x;
                double spY = r.y - radius - 1.0d;
                if (!night) {
                    spY += WaveMath.shiftedSin(spIdx * 1.9d, timeMs * 0.8d, 0.6d);
                }
                int len2 = PixelScene.roundToInt(r.size * 0.8d);
                double halfLen = len2 / 2.0d;
                // Base bar and dome are drawn before the seat, so the seat rectangle then covers
                // the bar's bottom row.
                fb.fillRect(PixelScene.roundToInt(spX - halfLen), r.y - 3, len2, 4, 1907494);
                fb.fillCircle(spX, spY, radius, 1907494);
                for (int dx2 = -4; dx2 < 5; dx2++) {
                    double lift = Math.abs(dx2) * 0.45d;
                    double px9 = (dx2 * radius / 4.5d) + spX;
                    double py4 = spY - radius + lift;
                    double bright2 = WaveMath.scaledDifference(r.depth, 0.4d, 1.0d, 0.6d);
                    fb.plotBlend(px9, py4, bright2, 16767392);
                }
                fb.blendPixel(0.3d, PixelScene.roundToInt(spX - halfLen), r.y - 3, 16767392);
                fb.blendPixel(0.3d, PixelScene.roundToInt(spX + halfLen) - 1, r.y - 3, 16767392);
            }
            // Seat body is 85% as tall as it is wide, with a lighter one-pixel rim above it.
            fb.fillRect(r.x, r.y, r.size, PixelScene.roundToInt(r.size * 0.85d), color);
            fb.fillRect(r.x + 1, r.y - 1, r.size - 2, 1, PixelScene.blendColor(0.5d, color, 9054774));
            spIdx = idx;
        }
    }

    /**
     * Converts grid units to pixels: offsets and sizes are doubled and dy counts upward from
     * baseY, then lift raises the block; dx=-1, dy=20, w=8, h=10 at x=16 fills 16x20 pixels
     * starting at (14, baseY-40-lift).
     */
    public static final void drawBlock(PixelCanvas fb, int x, int baseY, int lift, int dx, int dy, int w, int h, int color) {
        fb.fillRect((dx * 2) + x, (baseY - (dy * 2)) - lift, w * 2, h * 2, color);
    }

    /**
     * Draws a soft halo, 14 orbiting sparkles, a solid core with a highlight, and a 13-pixel
     * shadow row at top+1.
     */
    public static void drawSun(double sunX, double sunY, double timeMs, double brightness, int top, PixelCanvas fb) {
        fb.drawSoftCircle(sunX, sunY, 17.0d, 0.4d, 13623551);
        // Sparkles are spaced 2π/14 apart and rotate by 0.9 radians per time unit, and each one's
        // distance from the centre varies over time with brightness.
        for (int i12 = 0; i12 < 14; i12++) {
            double fi = i12;
            double radius = WaveMath.wave(timeMs * 2.2d, fi, brightness, 10.5d);
            double glow = WaveMath.wave(fi * 0.9d, timeMs * 3, 0.45d, 0.55d);
            int shade = PixelScene.blendColor(glow, 6975624, 16777215);
            double angle = (timeMs * 0.9d) + (i12 * 2 * 3.141592653589793d) / 14;
            int ox = PixelScene.roundToInt(WaveMath.cosOffset(angle, radius, sunX));
            int oy = PixelScene.roundToInt(com.google.mediapipe.tasks.components.containers.a_2.a(angle, radius, sunY));
            fb.setPixel(ox, oy, shade);
            // Brighter sparkles are drawn two pixels wide.
            if (glow > 0.75d) {
                fb.setPixel(ox + 1, oy, shade);
            }
        }
        fb.fillCircle(sunX, sunY, 3.6d, 16777215);
        fb.setPixel(PixelScene.roundToInt(sunX) - 2, PixelScene.roundToInt(sunY) - 1, 13623551);
        // Shadow spans dx -6..6 and sits one row under the given top, so it depends on the
        // caller's row rather than on sunY.
        for (int dx = -6; dx < 7; dx++) {
            fb.blendPixel(0.22d, PixelScene.roundToInt(sunX) + dx, top + 1, 0);
        }
    }
}
