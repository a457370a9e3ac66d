/*
 * Paints an animated pixel-art village scene into a PixelCanvas, with buildings that move from a
 * staked plot through construction to a finished state as savings grow. render paints back to
 * front: sky, hills, ground, trees, river, paths, bridge, buildings, fence, sign, then sparrows,
 * seeds and birds, so each later layer covers earlier ones. The public fields are the scene's only
 * state. savings sets each building's stage, workerCount and sparrowCount set how many sparrows
 * appear, and moveTo records the touch position and time that start a six-second sparrow and seed
 * animation. The static helpers do the drawing for paths, buildings and sparrows.
 */
package app.scene2;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.quest.alarm.QuestComparator;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.SceneRenderer7;
import app.scene.Sky;
import easing.Easing;
import kotlin.jvm.functions.Function2;
import geometry.EdgeMath;
import motion.Spread;
import progression.ProgressionUtil;
import kotlin.ranges.IntProgression;
import app.util.Pair2;
import tuples.Triple;
import app.ui.components3.WaveMath;
import kotlin.collections.CollectionsKt;

public final class VillageScene implements DrawOps {
    /**
     * Shared SegmentMath instance; render calls its static segmentFractions to turn savings into
     * one progress value per building type.
     */
    public static final SegmentMath Companion = new SegmentMath();
    /**
     * Five name and cost pairs, listed in the same order as the building type indices 0 to 4 that
     * drawBuilding switches on.
     */
    public static final List buildingCosts = CollectionsKt.listOf(new Pair2[]{new Pair2("Farm", Double.valueOf(250.0)), new Pair2("Kitchen", Double.valueOf(1000.0)), new Pair2("School", Double.valueOf(5000.0)), new Pair2("Workshop", Double.valueOf(12000.0)), new Pair2("Shelters", Double.valueOf(25000.0))});

    /**
     * Passed to SegmentMath.segmentFractions each frame, and the result is indexed by building
     * type, so it decides whether each building is staked, under construction or finished.
     */
    public double savings;
    /**
     * The x position of the last moveTo call; flying sparrows and scattered seeds start around it.
     */
    public double scroll;
    /**
     * Number of flying sparrows; render draws at most 28 of them.
     */
    public int sparrowCount;
    /**
     * Time of the last moveTo call; render measures elapsed time from it and runs the sparrow and
     * seed animation only while that elapsed time is between 0 and 6.
     */
    public double lastUpdate;
    /**
     * Number of sparrows perched on the fence; render draws at most 7 of them.
     */
    public int workerCount;

    /** Interpolates column 0 of the table over column 1 with a smoothstep curve; past the end the last row is used. */
    public static final double lerpTable(double[][] tableY, double y) {
        // Rows must be sorted by ascending column 1. With an empty table last is -1, so the loop
        // is skipped and the length check below throws. With one row the loop is also skipped and
        // that row's value is returned.
        int last = tableY.length - 1;
        for (int row = 0; row < last; row++) {
            int next = row + 1;
            double nextY = tableY[next][1];
            // The first row whose y is at or above the query picks the segment. For example, with
            // the river table and y 165, rows {160,140} and {104,178} are picked and t =
            // (165-140)/38, about 0.66.
            if (y <= nextY) {
                double rowY = tableY[row][1];
                double t = (y - rowY) / (nextY - rowY);
                double eased = WaveMath.cubic(2, t, 3, t * t);
                double nextValue = tableY[next][0];
                double rowValue = tableY[row][0];
                return com.google.mediapipe.tasks.components.containers.a_2.z(nextValue, rowValue, eased, rowValue);
            }
        }
        if (tableY.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return tableY[tableY.length - 1][0];
    }

    /**
     * Multiplies amount by factor and passes the result to mixColor together with the sky's dark
     * color.
     */
    public static final int shadeColor(Sky sky, double amount, int color, double factor) {
        return PixelScene.mixColor(factor * amount, color, sky.darkColor);
    }

    /**
     * The list holds Pair2 points with Number coordinates, and consecutive points are joined. With
     * fewer than two points the outer loop does not run and nothing is drawn.
     */
    public static final void drawPath(PixelCanvas pixelCanvas, Sky sky, double shade, List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            Pair2 pair = (Pair2) list.get(i);
            double startX = ((Number) pair.first).doubleValue();
            double startY = ((Number) pair.second).doubleValue();
            Pair2 pair2 = (Pair2) list.get(i + 1);
            double endX = ((Number) pair2.first).doubleValue();
            double endY = ((Number) pair2.second).doubleValue();
            double dx = endX - startX;
            double absDx = Math.abs(dx);
            double dy = endY - startY;
            // The step count is the Manhattan length of the segment, which is enough to leave no
            // gaps. For example, from (176,226) to (152,202) it is 24 + 24 = 48 steps.
            int steps = (int) (Math.abs(dy) + absDx);
            // A zero-length segment still plots its start point once, and clamping to 1 also stops
            // the division by zero in t below.
            if (steps < 1) {
                steps = 1;
            }
            for (int step = 0; step <= steps; step++) {
                double t = (double) step / steps;
                double x = dx * t + startX;
                double y = t * dy + startY;
                // the path widens towards the bottom of the scene
                double halfWidth = (y - 104) / 70 + 0.6;
                int from = PixelScene.roundToPixel(-halfWidth);
                int to = PixelScene.roundToPixel(halfWidth);
                for (int offset = from; offset <= to; offset++) {
                    // Below y 190 each point also paints the row underneath, which makes the near
                    // part of the path thicker.
                    int extraRows = y > 190.0 ? 1 : 0;
                    for (int row = 0; row <= extraRows; row++) {
                        int px = PixelScene.roundToPixel(x) + offset;
                        int py = PixelScene.roundToPixel(y) + row;
                        // A hash of the pixel position picks between two base colors, so about 18
                        // percent of path pixels show as speckles.
                        pixelCanvas.setPixel(px, py,
                                PixelScene.mixColor(shade * 1.0,
                                PixelScene.hash2(PixelScene.roundToPixel(x) + offset, PixelScene.roundToPixel(y) + row) > 0.82 ? 11573874 : 13153418,
                                sky.darkColor));
                    }
                }
            }
        }
    }

    /**
     * type indexes the size and color tables, so it must be 0 to 4, or array access throws.
     * progress picks the stage: 0.001 or less draws an empty staked plot, 0.999 or more draws the
     * finished building, and anything between draws construction. For type 0 the width is 36, so
     * the building spans x-18 to x+18.
     */
    public static void drawBuilding(PixelCanvas pixelCanvas, Sky sky, double time, int x, int baseY, int type, double progress, SkyDrawFunction skyDrawFunction) {
        // Goes from 0 at daylight 0.2 up to 1 at daylight 0.825. It sets the window color, and the
        // door glow is only drawn when it is above 0.2, that is at daylight above 0.325.
        double glow = PixelScene.clamp01((sky.daylight - 0.2d) * 1.6d);
        int width = (new int[]{36, 40, 38, 34, 40})[type];
        int height = (new int[]{16, 16, 20, 16, 15})[type];
        int halfWidth = width / 2;
        int left = x - halfWidth;
        if (progress <= 0.001d) {
            // nothing built yet: corner stakes, a string line and a marker flag
            for (Pair2 corner : (List<Pair2>) CollectionsKt.listOf(new Pair2[]{new Pair2(0, 0), new Pair2(width, 0), new Pair2(0, -4), new Pair2(width, -4)})) {
                // Four 1x4 stakes, two at ground level and two 4 pixels higher, at both ends of
                // the plot.
                pixelCanvas.fillRect(left + ((Number) corner.first).intValue(), ((Number) corner.second).intValue() + baseY - 3, 1, 4, colorOf(skyDrawFunction, 13150328));
            }
            for (int i = 0; i <= width; i++) {
                // Even columns only, which draws dashed string lines at two heights.
                if (i % 2 == 0) {
                    int px = left + i;
                    pixelCanvas.setPixel(px, baseY - 3, colorOf(skyDrawFunction, 15790312));
                    pixelCanvas.setPixel(px, baseY - 7, colorOf(skyDrawFunction, 14737624));
                }
            }
            int flagX = left + width;
            int flagY = baseY - 9;
            pixelCanvas.fillRect(flagX, flagY, 1, 6, colorOf(skyDrawFunction, 9071172));
            pixelCanvas.fillRect(flagX + 1, flagY, 3, 2, colorOf(skyDrawFunction, 16747098));
            return;
        }
        boolean finished = progress >= 0.999d;
        // A ground strip reaching 2 pixels past each side is drawn for both the construction and
        // finished stages.
        for (int i = -2; i <= width + 2; i++) {
            pixelCanvas.setPixel(left + i, baseY + 1, colorOf(skyDrawFunction, 9075290));
        }
        if (!finished) {
            // under construction: partial wall, scaffolding, ladder and a worker
            int top = baseY - height;
            // The wall fill grows from the left with progress. For example, width 36 at progress
            // 0.5 fills 18 columns.
            pixelCanvas.fillRect(left, top, (int) (width * progress), height, colorOf(skyDrawFunction, 14207144));
            // Scaffold posts every 6 pixels from the left edge up to the last multiple of 6 that
            // lastElement returns. The check skips the posts when that value is negative.
            int lastPost = ProgressionUtil.lastElement(0, width, 6);
            if (lastPost >= 0) {
                int post = 0;
                while (true) {
                    pixelCanvas.fillRect(left + post, top - 1, 1, height + 1, colorOf(skyDrawFunction, 10122312));
                    if (post == lastPost) {
                        break;
                    }
                    post += 6;
                }
            }
            int beamY = top - 1;
            pixelCanvas.fillRect(left, beamY, width, 1, colorOf(skyDrawFunction, 10122312));
            pixelCanvas.fillRect(left, baseY - height / 2, width, 1, colorOf(skyDrawFunction, 9069632));
            // Two diagonals rising one pixel for every two columns from each end of the top beam
            // draw the outline of the roof that is still to come.
            for (int i = 0; i <= halfWidth; i++) {
                pixelCanvas.setPixel(left + i, beamY - i / 2, colorOf(skyDrawFunction, 10122312));
            }
            for (int i = 0; i <= halfWidth; i++) {
                pixelCanvas.setPixel(left + width - i, beamY - i / 2, colorOf(skyDrawFunction, 10122312));
            }
            int right = left + width;
            // Ladder rails stand at right+3 and right+6, with rungs 4 pixels wide spaced every 3
            // rows above the base.
            int ladderX = right + 3;
            pixelCanvas.fillRect(ladderX, top, 1, height, colorOf(skyDrawFunction, 9069632));
            pixelCanvas.fillRect(right + 6, top, 1, height, colorOf(skyDrawFunction, 9069632));
            IntProgression rungs = UiUtilsKt.stepBy(UiUtilsKt.range(0, height), 3);
            int rung = rungs.getFirst();
            int lastRung = rungs.getLast();
            int rungStep = rungs.getStep();
            if ((rungStep > 0 && rung <= lastRung) || (rungStep < 0 && lastRung <= rung)) {
                while (true) {
                    pixelCanvas.fillRect(ladderX, baseY - rung - 1, 4, 1, colorOf(skyDrawFunction, 9069632));
                    if (rung == lastRung) {
                        break;
                    } else {
                        rung += rungStep;
                    }
                }
            }
            // The worker's head moves down by one pixel whenever the sine is not positive, with
            // type shifting the phase so that buildings do not bob together.
            int bob = Math.sin(6 * time + type) > 0.0 ? 0 : 1;
            int workerX = right + 4;
            pixelCanvas.fillRect(workerX, top - 4, 2, 2, colorOf(skyDrawFunction, 4861984));
            pixelCanvas.fillRect(workerX, top - 2, 2, 3, colorOf(skyDrawFunction, 15261900));
            pixelCanvas.setPixel(ladderX, top - 3 + bob, colorOf(skyDrawFunction, 6974058));
            return;
        }
        int wallBase = (new int[]{13146730, 15260868, 14182986, 11055288, 14996656})[type];
        int roofBase = (new int[]{9062954, 5923956, 4872826, 6967360, 11033146})[type];
        int wallColor = colorOf(skyDrawFunction, wallBase);
        int wallShadow = colorOf(skyDrawFunction, PixelScene.mixColor(0.2d, wallBase, 0));
        int top = baseY - height;
        pixelCanvas.fillRect(left, top, width, height, wallColor);
        int right = left + width;
        pixelCanvas.fillRect(right - 2, top, 2, height, wallShadow);
        // The roof has width/4 + 1 rows, each row 2 pixels further in on both sides. For example,
        // width 36 gives 10 rows, from 40 pixels wide down to 4, and every third row is drawn
        // darker.
        int roofRows = width / 4;
        for (int row = 0; row <= roofRows; row++) {
            int roofX = row * 2 + (left - 2);
            int roofY = top - 1 - row;
            int roofWidth = width + 4 - row * 4;
            pixelCanvas.fillRect(roofX, roofY, roofWidth, 1, row % 3 == 2 ? colorOf(skyDrawFunction, PixelScene.mixColor(0.25d, roofBase, 0)) : colorOf(skyDrawFunction, roofBase));
        }
        int windowColor = PixelScene.mixColor(glow, colorOf(skyDrawFunction, 3816010), 16767120);
        // Windows are 3x3 and spaced every 7 pixels along the range from 4 to width-4. The
        // direction check skips the loop when the progression is empty.
        IntProgression windows = UiUtilsKt.stepBy(UiUtilsKt.range(4, width - 4), 7);
        int windowX = windows.getFirst();
        int lastWindow = windows.getLast();
        int windowStep = windows.getStep();
        if ((windowStep > 0 && windowX <= lastWindow) || (windowStep < 0 && lastWindow <= windowX)) {
            while (true) {
                pixelCanvas.fillRect(left + windowX, top + 4, 3, 3, windowColor);
                if (windowX == lastWindow) {
                    break;
                } else {
                    windowX += windowStep;
                }
            }
        }
        if (glow > 0.2d) {
            pixelCanvas.drawGlow(x, baseY - 2.0, width * 0.4d, glow * 0.12d, 16762992);
        }
        // The door is 4x6 and centered on x. The school bell and workshop sparks reuse doorX and
        // doorY.
        int doorX = x - 2;
        int doorY = baseY - 6;
        pixelCanvas.fillRect(doorX, doorY, 4, 6, colorOf(skyDrawFunction, 5913124));
        switch (type) {
            case 0:
                // farm: swaying crop rows
                for (int row = 0; row < 5; row++) {
                    for (int col = 0; col < 22; col++) {
                        int stemX = right + 3 + col;
                        int stemY = baseY - 1 - row * 3;
                        int tipX = PixelScene.roundToPixel(WaveMath.wave(col * 0.4 + 1.8 * time, row, 0.6)) + stemX;
                        pixelCanvas.setPixel(tipX, stemY - 1, colorOf(skyDrawFunction, 6989898));
                        pixelCanvas.setPixel(stemX, stemY, colorOf(skyDrawFunction, 4885050));
                        if (col % 3 == 0) {
                            stemY -= 2;
                            pixelCanvas.setPixel(tipX, stemY, colorOf(skyDrawFunction, 15255648));
                        }
                    }
                }
                break;
            case 1:
                // kitchen: chimney smoke and a queue
                int chimneyTop = top - roofRows;
                pixelCanvas.fillRect(right - 8, chimneyTop - 3, 3, roofRows + 3, colorOf(skyDrawFunction, 9075306));
                for (int i = 0; i < 6; i++) {
                    // Each smoke puff rises 4 pixels per second and wraps back after 18, with an
                    // offset of 3 per puff. The size shrinks from 0.5 at rise 0 to 0.05 at rise
                    // 18.
                    double rise = (4 * time + i * 3) % 18;
                    pixelCanvas.drawSoftDot(right - 7 + Math.sin(rise * 0.5 + i) * 2, chimneyTop - 4 - rise, 0.5 - rise * 0.025, 16777215);
                }
                for (int i = 0; i < 4; i++) {
                    // Four people queue to the left of the door, 4 pixels apart, each with a fixed
                    // clothing color.
                    int personX = x - 6 - i * 4;
                    pixelCanvas.fillRect(personX, baseY - 5, 2, 2, colorOf(skyDrawFunction, 3811872));
                    pixelCanvas.fillRect(personX, baseY - 3, 2, 3, colorOf(skyDrawFunction, (new int[]{14182986, 4885208, 15255648, 8046730})[i]));
                }
                break;
            case 2:
                // school: bell tower and children running in front
                int towerTop = top - roofRows;
                pixelCanvas.fillRect(x - 1, towerTop - 5, 3, 4, colorOf(skyDrawFunction, 14263361));
                pixelCanvas.fillRect(doorX, towerTop - 6, 5, 1, colorOf(skyDrawFunction, 6965808));
                for (int i = 0; i < 5; i++) {
                    // Each child moves at speed i+6 and wraps within width+10 pixels starting 1
                    // pixel left of the wall, so the children run in front of the school at
                    // different speeds. A child jumps up one pixel while the sine is above 0.7.
                    int childX = left + 4 + (int) (((i + 6) * time + i * 17) % (width + 10)) - 5;
                    int jump;
                    if (Math.sin(5 * time + i) > 0.7) {
                        jump = -1;
                    } else {
                        jump = 0;
                    }
                    pixelCanvas.fillRect(childX, baseY + 3 + jump, 2, 2, colorOf(skyDrawFunction, 3811872));
                    pixelCanvas.fillRect(childX, baseY + 5 + jump, 2, 2, colorOf(skyDrawFunction, (new int[]{16765002, 4903167, 16743066, 9109370, 16777215})[i]));
                }
                break;
            case 3:
                // workshop: open bay, bench and occasional sparks
                pixelCanvas.fillRect(left + 3, top + 3, 12, height - 3, colorOf(skyDrawFunction, 2761760));
                pixelCanvas.fillRect(left + 4, baseY - 4, 10, 1, colorOf(skyDrawFunction, 9069632));
                // Sparks show only while sin(9·time) is above -0.2, so they flicker on and off.
                if (Math.sin(9 * time) > -0.2) {
                    int sparkX;
                    // The update step calls fillAndNext with the sparkX computed in the body and
                    // uses its return value as the next index.
                    for (int i = 0; i < 4; i = WaveMath.fillAndNext(doorY, i % 2, pixelCanvas, sparkX, 16765024, i, 1)) {
                        sparkX = WaveMath.scaleToInt(Math.cos(20 * time + i), 3, left + 9);
                    }
                }
                break;
            case 4:
                // shelters: two small houses and residents
                for (int i = 1; i < 3; i++) {
                    // Two small houses start at right+2 and right+15. Each is 11 pixels wide, with
                    // a four-row roof that narrows by 2 pixels per row.
                    int houseX = (i - 1) * 13 + (right + 2);
                    pixelCanvas.fillRect(houseX, baseY - 9, 11, 9, wallColor);
                    for (int row = 0; row < 4; row++) {
                        pixelCanvas.fillRect(houseX - 1 + row, baseY - 10 - row, 13 - row * 2, 1, colorOf(skyDrawFunction, roofBase));
                    }
                    pixelCanvas.fillRect(houseX + 4, baseY - 4, 3, 4, colorOf(skyDrawFunction, 5913124));
                    pixelCanvas.fillRect(houseX + 1, baseY - 7, 2, 2, windowColor);
                }
                for (int i = 0; i < 3; i++) {
                    int personX = i * 3 + (x + 4);
                    // Three residents stand to the right of the door, and the third one is drawn
                    // one pixel lower.
                    pixelCanvas.fillRect(personX, baseY - 4 + (i == 2 ? 1 : 0), 2, 2, colorOf(skyDrawFunction, 3811872));
                    pixelCanvas.fillRect(personX, baseY - 2 + (i == 2 ? 1 : 0), 2, 2, colorOf(skyDrawFunction, 15261900));
                }
                break;
        }
    }

    public static final int colorOf(SkyDrawFunction skyDrawFunction, int color) {
        // Calls the shader with brightness 1.0 and unboxes its Number result. Every building color
        // goes through this call.
        return ((Number) skyDrawFunction.invoke(color, 1.0)).intValue();
    }

    /**
     * A small sparrow sprite. The seed fixes which way it faces and its animation phase. Only a
     * sparrow that is not perched pecks, hops and gets the extra pixel under its body. shader must
     * return a Number for a color and brightness.
     */
    public static void drawSparrow(PixelCanvas pixelCanvas, double x, double y, double time, int seed, boolean perched, Function2 shader) {
        int px = PixelScene.roundToPixel(x);
        int py = PixelScene.roundToPixel(y);
        int facing = PixelScene.hash1(seed * 3) > 0.5 ? 1 : -1;
        // Pecking lowers the beak and chin by 2 pixels while the sine is above 0.6.
        int pecking = !perched && Math.sin(Easing.phase(PixelScene.hash1(seed), 2, 2.0, time) + seed) > 0.6 ? 1 : 0;
        // A hop lifts the whole body by one pixel, only while the sine is above 0.94, which is a
        // small part of each cycle.
        int hop = perched || !(Math.sin(seed * 2.1 + 1.3 * time) > 0.94) ? 0 : -1;
        int bodyColor = ((Number) shader.invoke(9071178, 1.0)).intValue();
        int bellyColor = ((Number) shader.invoke(12104876, 1.0)).intValue();
        int beakColor = ((Number) shader.invoke(8014378, 1.0)).intValue();
        int darkColor = ((Number) shader.invoke(3812902, 1.0)).intValue();
        int bodyY = py + hop;
        int backY = bodyY - 2;
        pixelCanvas.fillRect(px - 2, backY, 4, 2, bodyColor);
        pixelCanvas.fillRect(px - 1, bodyY, 3, 1, bellyColor);
        int headOffset = facing * 2;
        pixelCanvas.setPixel(px - headOffset, backY, darkColor);
        int tailY = bodyY - 3;
        pixelCanvas.setPixel(px - facing * 3, tailY, darkColor);
        int headX = headOffset + px;
        int beakY = tailY + (pecking == 0 ? 0 : 2);
        pixelCanvas.setPixel(headX, beakY, beakColor);
        int chinY = beakY + 1;
        pixelCanvas.setPixel(headX, chinY, bellyColor);
        pixelCanvas.setPixel(headX + facing, chinY, darkColor);
        if (!perched) {
            pixelCanvas.setPixel(px, bodyY + 1, darkColor);
        }
    }

    /**
     * Like the other path and style callbacks below, this does nothing in this scene; only moveTo
     * changes state.
     */
    @Override // app.scene.DrawOps
    public final void curveTo(double x1, double y1, double x2, double y2, double time) {
    }

    @Override // app.scene.DrawOps
    public final void setWidth(double time) {
    }

    @Override // app.scene.DrawOps
    public final void addArc(double x, double y, double time) {
    }

    @Override // app.scene.DrawOps
    public final void addCurve(double x, double y, double time) {
    }

    @Override // app.scene.DrawOps
    public final void setAlpha(double time) {
    }

    @Override // app.scene.DrawOps
    public final void quadTo(double x, double y, double time) {
    }

    @Override // app.scene.DrawOps
    public final void moveTo(double x, double y, double time) {
        // Resets the start of the six-second animation in render. y is ignored, so sparrows and
        // seeds always gather around a fixed row.
        this.lastUpdate = time;
        this.scroll = x;
    }

    @Override // app.scene.DrawOps
    public final void render(PixelCanvas pixelCanvas, double time, double dayPhase, Double extra) {
        Sky sky = PixelScene.skyAt(dayPhase);
        PixelScene.drawSkyGradient(pixelCanvas, sky, 106, 14);
        PixelScene.drawCloudBand(time, 0.013d, 86, 5, pixelCanvas, sky);
        PixelScene.drawHorizon(pixelCanvas, sky, 100, 5);
        double daylight = sky.daylight;
        int width = pixelCanvas.width;
        // Three drifting sprites are drawn only when daylight is below 0.6. Their x position wraps
        // across width+80 pixels starting at -40, so each one enters and leaves off screen.
        if (daylight < 0.6d) {
            for (int i = 0; i < 3; i++) {
                double spriteX = OverlayUtilsKt.drift(i, 0.3d, 0.7d, time, i * 83) % (width + 80) - 40;
                double size = i % 2 * 8 + 20.0;
                SceneRenderer7.drawSun(pixelCanvas, sky, spriteX, i * 17 + 34.0, size, PixelScene.roundToPixel(spriteX), i * 7 + 3);
            }
        }
        double shade = daylight * 0.6;
        // One progress value per building type. render reads entries 0 to 4, so the list must have
        // at least five.
        ArrayList progress = SegmentMath.segmentFractions(this.savings);
        int darkColor = sky.darkColor;
        int fogColor = sky.fogColor;
        // two layers of distant hills
        for (int x = 0; x < width; x++) {
            double column = x;
            double ridge = PixelScene.smoothNoise(51, column * 0.02);
            // Two hill layers per column. The ridge height comes from smooth noise scaled by
            // scaleToInt, each layer is filled down to row 108, and the nearer layer uses a
            // different noise seed and frequency.
            for (int y = WaveMath.scaleToInt(ridge, 24, 64); y < 108; y++) {
                pixelCanvas.setPixel(x, y, PixelScene.mixColor(0.5, PixelScene.mixColor(shade * 1.0, 8360116, darkColor), fogColor));
            }
            for (int y = WaveMath.scaleToInt(PixelScene.smoothNoise(53, column * 0.04 + 5), 12, 84); y < 108; y++) {
                pixelCanvas.setPixel(x, y, PixelScene.mixColor(0.3, PixelScene.mixColor(shade * 1.0, 6982248, darkColor), fogColor));
            }
        }
        int[] tileColors = {9091166, 13156448, 6986318, 11056232, 10127962, 8039512};
        int height = pixelCanvas.height;
        // ground: tiled rows near the horizon, striped fields further down
        for (int y = 104; y < height; y++) {
            double depth = y - 104;
            // The first 30 rows below the horizon use tiles, and the rest uses striped fields.
            boolean tiled = depth < 30.0;
            for (int x = 0; x < width; x++) {
                int color;
                if (tiled) {
                    double scaledDepth = 6 * depth;
                    // The tile row index is the floor of sqrt(6·depth), so rows get taller further
                    // down. For example, depth 24 gives row 12, with tiles 26+48 = 74 pixels wide,
                    // shifted by 156 pixels.
                    int row = (int) Math.sqrt(scaledDepth);
                    int shifted = row * 13 + x;
                    int tileWidth = row * 4 + 26;
                    int tile = shifted / tileWidth;
                    // Grout lines appear where the square root's fractional part is below 0.18 and
                    // at each tile's left edge. Both use the same dark color.
                    if (!(Math.sqrt(scaledDepth) % 1.0 < 0.18)) {
                        if (shifted % tileWidth != 0) {
                            int tileColor = tileColors[OverlayUtilsKt.wrapIndex(row, 3, tile * 7, 6)];
                            color = PixelScene.mixColor(shade * 1.0, tileColor, darkColor);
                            // On a checkerboard of pixels, about half the tiles, chosen by hash,
                            // are darkened slightly for texture.
                            if ((x + y & 1) == 0 && PixelScene.hash2(tile, row) > 0.5) {
                                color = PixelScene.mixColor(0.06, color, 0);
                            }
                        } else {
                            color = PixelScene.mixColor(shade * 1.0, 4090426, darkColor);
                        }
                    } else {
                        color = PixelScene.mixColor(shade * 1.0, 4090426, darkColor);
                    }
                } else {
                    double lit = shade * 1.0;
                    // Stripes switch color every 9 rows. Rare hashed pixels become dark tufts or
                    // light specks. Other pixels fade toward a distant color by up to half over
                    // the 400 rows below depth 30.
                    int stripe = PixelScene.mixColor(lit, ((int) (depth / 9) & 1) == 0 ? 7908442 : 7513174, darkColor);
                    if (PixelScene.hash2(x >> 1, y >> 1) > 0.93) {
                        color = PixelScene.mixColor(lit, 6197320, darkColor);
                    } else if (PixelScene.hash2(x, y * 3) > 0.993) {
                        color = PixelScene.mixColor(lit, 11063424, darkColor);
                    } else {
                        int distant = PixelScene.mixColor(lit, 5933640, darkColor);
                        color = PixelScene.mixColor(PixelScene.clamp01((depth - 30) / 400) * 0.5, stripe, distant);
                    }
                }
                // Writes straight to the pixel array. The loop bounds keep x and y inside the
                // canvas, so the index stays valid.
                pixelCanvas.pixels[y * width + x] = color;
            }
        }
        // trees
        for (int i = 0; i < 14; i++) {
            // Fourteen trees at hashed positions between x 6 and 210 and y 106 and 132. The crown
            // radius grows with y, from about 4.1 at 106 to 4.6 at 132.
            double treeX = PixelScene.hash1(i * 31) * 204 + 6;
            double treeY = PixelScene.hash1(i * 17) * 26 + 106;
            double radius = treeY * 0.02 + 2.0;
            double crownY = treeY - radius;
            double lit = shade * 1.0;
            pixelCanvas.fillCircle(treeX + 0.6, crownY + 0.8, radius, PixelScene.mixColor(lit, 3037744, darkColor));
            pixelCanvas.fillCircle(treeX, crownY, radius * 0.85, PixelScene.mixColor(lit, 4880960, darkColor));
            pixelCanvas.plot(treeX - radius * 0.4, treeY - radius * 1.4, PixelScene.mixColor(lit, 6986328, darkColor));
        }
        // river course as {x, y} control points
        double[][] riverPoints = {{200.0, 104.0}, {160.0, 140.0}, {104.0, 178.0}, {70.0, 215.0}, {40.0, height}};
        for (int y = 104; y < height; y++) {
            double rowY = y;
            double center = lerpTable(riverPoints, rowY);
            double depth = y - 104;
            // The river widens with depth. At depth 100 it is 0.95·10 + 1.5 = 11 pixels to each
            // side of the center.
            double halfWidth = Math.sqrt(depth) * 0.95 + 1.5;
            // Goes from 0 to 1 over the first 160 rows below the horizon and sets the water's base
            // color between the sky and fog colors.
            double reflection = PixelScene.clamp01(depth / 160.0);
            int waterBase = PixelScene.mixColor(reflection, sky.skyColor, fogColor);
            double lit = shade * 1.0;
            int water = PixelScene.mixColor(0.35, waterBase, PixelScene.mixColor(lit, 3828378, darkColor));
            double bank = 1;
            int from = PixelScene.roundToPixel(center - halfWidth - bank);
            int to = PixelScene.roundToPixel(center + halfWidth + bank);
            for (int x = from; x <= to; x++) {
                // Pixels beyond the half width, within the extra one-pixel bank, get the bank
                // color. Inside, edges beyond 0.82 are darkened. Hashed highlights, grouped in
                // 3-pixel lanes and shifting with time, appear only within 0.75 of the center.
                double distance = Math.abs(x - center) / halfWidth;
                if (distance > 1.0) {
                    pixelCanvas.setPixel(x, y, PixelScene.mixColor(lit, 6969914, darkColor));
                } else {
                    int lane = (x - PixelScene.roundToPixel(center)) / 3;
                    int color = PixelScene.hash2(y, WaveMath.scaleToInt(time, 0.8, lane)) > 0.93 && distance < 0.75 ? PixelScene.mixColor(0.45, water, 16777215)
                            : distance > 0.82 ? PixelScene.mixColor(0.4, water, PixelScene.mixColor(lit, 2771562, darkColor)) : water;
                    pixelCanvas.setPixel(x, y, color);
                }
            }
            // About 18 percent of rows, chosen by hash, get a reed near the edge on a hashed side,
            // with its top two pixels swaying with time.
            if (PixelScene.hash2(y, 91) > 0.82) {
                // reeds on the bank
                int reedX = PixelScene.roundToPixel(EdgeMath.offset(halfWidth, 2, PixelScene.hash2(y, 92) > 0.5 ? 1 : -1, center));
                int sway = PixelScene.roundToPixel(WaveMath.wave(time * 1.5, rowY, 0.6));
                pixelCanvas.setPixel(reedX, y, PixelScene.mixColor(lit, 4876852, darkColor));
                int tipX = reedX + sway;
                pixelCanvas.setPixel(tipX, y - 1, PixelScene.mixColor(lit, 5929530, darkColor));
                pixelCanvas.setPixel(tipX, y - 2, PixelScene.mixColor(lit, 6969914, darkColor));
            }
        }
        // building sites as {x, baseY, type}
        List buildings = CollectionsKt.listOf(new Triple[]{new Triple(40, 134, 0), new Triple(124, 126, 1), new Triple(182, 162, 2), new Triple(42, 172, 3), new Triple(150, 198, 4)});
        // The bridge crosses the river at row 165, so the main path goes through bridgeCenter±10
        // at rows 166 and 165 to meet it.
        double bridgeCenter = lerpTable(riverPoints, 165.0);
        double signX = 182;
        double signBaseY = 226;
        // Runs from near the sign board over the bridge up to the kitchen site at (124,130). The
        // two side paths branch off at (96,150) and at the bridge's west end and lead to the farm
        // and workshop sites.
        List mainPath = CollectionsKt.listOf(new Pair2[]{new Pair2(Double.valueOf(signX - 6.0), Double.valueOf(signBaseY)), new Pair2(Double.valueOf(152.0), Double.valueOf(202.0)), new Pair2(Double.valueOf(176.0), Double.valueOf(168.0)), new Pair2(Double.valueOf(bridgeCenter + 10), Double.valueOf(166.0)), new Pair2(Double.valueOf(bridgeCenter - 10), Double.valueOf(165.0)), new Pair2(Double.valueOf(96.0), Double.valueOf(150.0)), new Pair2(Double.valueOf(124.0), Double.valueOf(130.0))});
        List northPath = CollectionsKt.listOf(new Pair2[]{new Pair2(Double.valueOf(96.0), Double.valueOf(150.0)), new Pair2(Double.valueOf(62.0), Double.valueOf(146.0)), new Pair2(Double.valueOf(40.0), Double.valueOf(138.0))});
        List southPath = CollectionsKt.listOf(new Pair2[]{new Pair2(Double.valueOf(bridgeCenter - 10), Double.valueOf(165.0)), new Pair2(Double.valueOf(70.0), Double.valueOf(172.0)), new Pair2(Double.valueOf(44.0), Double.valueOf(176.0))});
        Iterable sidePaths = CollectionsKt.listOf(new List[]{northPath, southPath});
        // Paths are drawn after the river, so they cover the water where they cross it and the
        // bridge sits on top of that.
        drawPath(pixelCanvas, sky, shade, mainPath);
        for (List path : (Iterable<List>) sidePaths) {
            drawPath(pixelCanvas, sky, shade, path);
        }
        // bridge
        int bridgeX = PixelScene.roundToPixel(lerpTable(riverPoints, 165.0));
        for (int i = -9; i < 10; i++) {
            // 81 is 9 squared, matching the bridge's span of i from -9 to 9. Rows 163 and 164 form
            // the deck, raised by the arch offset. The darker row at 166 is only drawn for |i|
            // below 7.
            int arch = PixelScene.roundToPixel(OverlayUtilsKt.archOffset(i * i, 81.0, 1, 3.0));
            int x = bridgeX + i;
            double lit = shade * 1.0;
            pixelCanvas.setPixel(x, 163 - arch, PixelScene.mixColor(lit, 14209216, darkColor));
            pixelCanvas.setPixel(x, 164 - arch, PixelScene.mixColor(lit, 12103840, darkColor));
            if (Math.abs(i) < 7) {
                pixelCanvas.setPixel(x, 166 - arch, PixelScene.mixColor(shade * 0.3, 2767434, darkColor));
            }
        }
        double lit = shade * 1.0;
        pixelCanvas.setPixel(bridgeX - 9, 162, PixelScene.mixColor(lit, 14209216, darkColor));
        pixelCanvas.setPixel(bridgeX + 9, 162, PixelScene.mixColor(lit, 14209216, darkColor));
        // Buildings are drawn in the order given by QuestComparator(24), not in list order. This
        // decides which building covers another where they overlap. Each one gets the progress
        // entry at its type index.
        for (Triple building : (List<Triple>) CollectionsKt.sortedWith(buildings, new QuestComparator(24))) {
            int buildingX = ((Number) building.first).intValue();
            int buildingY = ((Number) building.second).intValue();
            int buildingType = ((Number) building.third).intValue();
            drawBuilding(pixelCanvas, sky, time, buildingX, buildingY, buildingType, ((Number) progress.get(buildingType)).doubleValue(), new SkyDrawFunction(shade, 1, sky));
        }
        // fence
        for (int x = 96; x < 170; x++) {
            if (x % 9 == 0) {
                pixelCanvas.fillRect(x, 224, 2, 9, PixelScene.mixColor(lit, 8018490, darkColor));
                pixelCanvas.setPixel(x, 223, PixelScene.mixColor(lit, 10123858, darkColor));
            }
            pixelCanvas.setPixel(x, 226, PixelScene.mixColor(lit, 9071172, darkColor));
            pixelCanvas.setPixel(x, 230, PixelScene.mixColor(lit, 9071172, darkColor));
        }
        // Up to 7 perched sparrows sit 10 pixels apart from x 101 along row 223. Seeds start at 40
        // so their look differs from the flying ones.
        int perched = Math.min(this.workerCount, 7);
        for (int i = 0; i < perched; i++) {
            drawSparrow(pixelCanvas, i * 10.0 + 101, 232 - 9.0, time, i + 40, true, new SkyDrawFunction(shade, 2, sky));
        }
        // sign board
        pixelCanvas.fillRect(190, 212, 2, 17, PixelScene.mixColor(lit, 6965804, darkColor));
        pixelCanvas.fillRect(164, 200, 46, 12, PixelScene.mixColor(lit, 14206108, darkColor));
        pixelCanvas.fillRect(164, 200, 46, 1, PixelScene.mixColor(lit, 15786168, darkColor));
        pixelCanvas.fillRect(164, 211, 46, 1, PixelScene.mixColor(lit, 10126424, darkColor));
        // Two words are painted at a fixed position on the 46x12 board, with a perched sparrow
        // above the board's right end.
        PixelScene.drawText(pixelCanvas, "GREY", 167, 203, PixelScene.mixColor(lit, 4864554, darkColor), 1);
        PixelScene.drawText(pixelCanvas, "SPARROW", 184, 203, PixelScene.mixColor(lit, 4864554, darkColor), 1);
        drawSparrow(pixelCanvas, signX + 22.0, signBaseY - 28.0, time, 99, true, new SkyDrawFunction(shade, 3, sky));
        // sparrows fly from the last touch position to their homes and back
        int flying = Math.min(this.sparrowCount, 28);
        double elapsed = time - this.lastUpdate;
        for (int i = 0; i < flying; i++) {
            double homeX = PixelScene.hash1(i * 13 + 1) * 118 + 92;
            double homeY = PixelScene.hash1(i * 7 + 3) * 34 + 240;
            double away;
            // Within the six-second window, away rises over the first 1.2 seconds and falls over
            // the last 1.5. For example, at 5.25 seconds back is 0.5 and the return factor is
            // 1-(3-1)·0.25 = 0.5. Outside the window, including before lastUpdate, away is 0.
            if (0.0 <= elapsed && elapsed <= 6.0) {
                double leave = PixelScene.clamp01(Math.min(elapsed / 1.2, 1.0));
                double leaveEased = WaveMath.cubic(2, leave, 3, leave * leave);
                double back = PixelScene.clamp01(Math.max(0.0, (elapsed - 4.5) / 1.5));
                away = (1 - (3 - 2 * back) * (back * back)) * leaveEased;
            } else {
                away = 0.0;
            }
            // Start points are spread 26 pixels wide around scroll and 16 rows deep from row 246.
            // Homes are fixed by hash within x 92 to 210 and y 240 to 274.
            double startX = (PixelScene.hash1(i * 5) - 0.5) * 26 + this.scroll;
            double startY = PixelScene.hash1(i * 9) * 16 + 246;
            drawSparrow(pixelCanvas, com.google.mediapipe.tasks.components.containers.a_2.z(startX, homeX, away, homeX),
                    com.google.mediapipe.tasks.components.containers.a_2.z(startY, homeY, away, homeY), time, i, false,
                    new SkyDrawFunction(shade, 4, sky));
        }
        if (0.0 <= elapsed && elapsed <= 6.0) {
            // scattered seeds around the touch position
            for (int i = 0; i < 24; i++) {
                // Seeds spread to their full offset within half a second. After 4.5 seconds, each
                // seed is dropped once the fading fraction passes its hashed threshold, so all of
                // them are gone by about 6 seconds.
                double spread = Math.min(elapsed / 0.5, 1.0);
                double origin = this.scroll;
                double offset = PixelScene.hash2(i, 3) - 0.5;
                double seedX = Spread.scaleAdd(offset, 30, spread, origin);
                double seedY = Spread.scaleAdd(PixelScene.hash2(i, 4), 16, spread, 246);
                if (elapsed < 4.5 || PixelScene.hash2(i, 5) > (elapsed - 4.5) / 1.5) {
                    pixelCanvas.plot(seedX, seedY, PixelScene.mixColor(lit, 15784080, darkColor));
                }
            }
        }
        // birds crossing the sky
        for (int i = 0; i < 5; i++) {
            double index = i;
            // Each of the five birds has a phase offset of 0.21 and crosses from x -10 to width+10
            // as its phase wraps. It bobs 8 pixels up and down, and its wing pixels flip rows with
            // the sign of a fast sine.
            double phase = WaveMath.wrapPhase(index, 0.21, time * 0.07, 1.0);
            double birdX = (width + 20) * phase + -10;
            double sin = Math.sin(phase * 9 + index);
            double birdY = sin * 8 + 52 + i * 6;
            boolean wingsUp = Math.sin(14 * time + index) > 0.0;
            pixelCanvas.plot(birdX, birdY, PixelScene.mixColor(lit, 6969930, darkColor));
            double one = 1;
            pixelCanvas.plot(birdX + one, birdY, PixelScene.mixColor(lit, 9071178, darkColor));
            pixelCanvas.plot(birdX - one, (wingsUp ? -1 : 1) + birdY, PixelScene.mixColor(lit, 5917242, darkColor));
            pixelCanvas.plot(birdX + 2, (wingsUp ? -1 : 1) + birdY, PixelScene.mixColor(lit, 5917242, darkColor));
        }
    }
}
