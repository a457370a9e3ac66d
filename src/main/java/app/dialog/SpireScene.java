/*
 * Draws an animated pixel-art scene of a tower on a floating island in a storm, whose look follows
 * the inherited item list. drawContent is the entry point: it builds the sky and a SceneContext
 * from the time of day, and resizes the shared scratch grid. It then paints back to front:
 * darkened sky, periodic lightning, upper clouds, islets, lower haze, the tower through drawTower,
 * lower clouds, rain, a bolt for the last toggled item, and a storm once complete. The tower's
 * height follows minCount, the cable nodes follow items, and the climber, orb and coil lighting
 * follow countActive and isComplete. angleFor and getArcPoint hold the spiral geometry that the
 * cable, the nodes and the toggle bolt share.
 */
package app.dialog;

import app.anim.UiCallback;
import app.code.ui.PixelCanvas;
import app.easing.Easing;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import app.scene.Brush;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.SignalState;
import app.scene.Sky;
import app.scene3.SceneContext;
import app.text.Oscillator;
import app.util.Pair2;
import tuples.Triple;
import app.ui.components3.WaveMath;
import app.ui.screens3.GaugeFunction;

import com.google.mediapipe.tasks.components.containers.AnimationUtil;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SpireScene extends ComplicationBase {

    private static final app.scene.Constants Companion = new app.scene.Constants();
    /**
     * Handed to every SceneContext built in drawContent, so this state persists across frames.
     */
    public final SignalState particles = new SignalState();
    /**
     * One scratch layer reused for every drawn piece: each use clears it, sets its colorFn and
     * blends it into the canvas, so only one layer is live at a time. It starts at 1x1 and
     * drawContent replaces it whenever the canvas size changes.
     */
    public PixelGrid canvas = new PixelGrid(1, 1);
    /**
     * Fixed palettes indexed by position in the drawing code; callers index stoneColors up to 4
     * and clamp shades into that range.
     */
    public static final int[] flameColors = {1982004, 2774080, 3960396, 6197344};
    public static final int[] sparkColors = {1971736, 3417642, 4600884};
    public static final int[] mistColors = {5913343, 7002367, 14219519};
    public static final int[] glowColors = {8817830, 6580868, 4869992, 3422286, 1974322};
    public static final int[] emberColors = {5910038, 10114086, 13666880, 16171120};
    public static final int[] ropeColors = {1316902, 1975350, 2896976, 4608110};
    public static final int[] stoneColors = {14736594, 12894390, 10657430, 8157298, 5657166};
    public static final int[] ashColors = {1975352, 2896976, 3950704, 5662362};

    @Override // app.dialog.ComplicationBase
    public final String getDescription() {
        return "The Spire";
    }

    @Override // app.dialog.ComplicationBase
    public final String getUnit() {
        return "Charge the coils. Call the storm.";
    }

    /**
     * Two items share each full turn of the spiral, even indexes on the negative side and odd on
     * the positive. Integer division picks the turn: i=0 gives -0.85, i=1 gives 0.85, i=2 gives
     * 2π-0.85 ≈ 5.43, and i=3 gives 2π+0.85 ≈ 7.13.
     */
    public static double angleFor(int i) {
        return ((i / 2) * 6.283185307179586d) + (i % 2 == 0 ? -0.85d : 0.85d);
    }

    /**
     * Maps a spiral angle to a screen point, so the cable, the nodes and the toggle bolt all land
     * on the same path. Height runs from near the tower base up toward its top as the angle
     * advances.
     */
    public final Pair2 getArcPoint(int yOffset, double angle) {
        // Normalizes the angle over the same range the cable sweep uses, -1.4 to
        // angleFor(last)+0.9, so the cable start gives 0 and its end gives 1. With 4 items the
        // denominator is 7.133+0.9+1.4 ≈ 9.43, so item 0 at -0.85 sits at about 0.058. Max(1,
        // size) keeps an empty list from indexing -1.
        double progress = (angle + 1.4d) / (angleFor(Math.max(1, this.items.size()) - 1) + 0.9d + 1.4d);
        Double x = AnimationUtil.orbit(angle, 16.5d, 112);
        // The upper target uses the same level count as towerTop (3 to 6 levels of 24 px), plus 9,
        // so the spiral top follows the tower height. For example, minCount below 10 gives
        // 186-72+9 = 123.
        double baseY = PixelScene.lerp(176.0d, 186 - (Math.min(3, this.minCount / 10) + 3) * 24 + 9.0d, progress);
        Double y = Math.cos(angle) * 2 + baseY + yOffset;
        return new Pair2(x, y);
    }

    /**
     * Paints the island, wall, path, hut, tower, coils, antenna, cable, nodes, tree, lamp and
     * climber, shifted down by yOffset. Each piece drawn in the scratch grid replaces the previous
     * one there and is blended at 0.68 before the next starts, so order sets what overlaps what.
     * Pixels set to -1 in a layer act as holes, later filled straight on the target with lit
     * colors.
     */
    public final void drawTower(int yOffset, Brush brush, SceneContext sceneContext) {
        PixelCanvas target = sceneContext.canvas;
        double offset = yOffset;
        double islandY = 214.0d + offset;
        Branch island = new Branch(108.0d, islandY, 92.0d, 28.0d, 74.0d, 61);
        // The same Branch arguments are rebuilt as island2 further down, for hit tests on the path
        // and the flowers.
        PixelGrid islandBuffer = this.canvas;
        islandBuffer.clear();
        islandBuffer.colorFn = brush;
        int[] flame = flameColors;
        int[] spark = sparkColors;
        int[] glow = glowColors;
        island.draw(islandBuffer, flame, spark, glow);
        PixelGrid.blendInto(islandBuffer, target, 0.68d);

        // Outer wall around the tower base
        PixelGrid wall = this.canvas;
        wall.clear();
        wall.colorFn = brush;
        WallProfile profile = new WallProfile(yOffset, 0);
        int wallBottom = yOffset + 228;
        // Fills the wall band between rows yOffset+170 and yOffset+228. The loop below reads its
        // cells back, so the wall must be drawn before the speckle pass.
        DialogRenderer.drawCells(wall, 58, yOffset + 170, 166, wallBottom, 71, 8.5d, glow, 112.0d, profile);
        int coilBase = yOffset + 168;
        // Scans from coilBase, two rows above the wall, down to its bottom. Out-of-grid reads
        // count as -1, so speckles go only on cells the wall actually filled.
        for (int y = coilBase; y <= wallBottom; y++) {
            for (int x = 58; x < 167; x++) {
                int pixel;
                if (x >= 0 && x < wall.width && y >= 0 && y < wall.height) {
                    pixel = wall.cells[wall.width * y + x];
                } else {
                    pixel = -1;
                }
                // Value noise above 0.72 picks sparse clustered spots, and the hash chooses
                // between two flame shades per pixel.
                if (pixel != -1 && WaveMath.valueNoise(x * 0.15d, y * 0.2d, 73) > 0.72d) {
                    wall.setPixel(x, y, PixelScene.hash(x, y) > 0.5d ? flame[2] : flame[1]);
                }
            }
        }

        // Stairs up the wall
        int[] stone = stoneColors;
        // 13 steps each rise 3 px and move 3 px right, from (66, yOffset+222) to (102,
        // yOffset+186), which is the tower base row. The climber's path further down follows these
        // steps.
        for (int step = 0; step < 13; step++) {
            int stepX = 66 + step * 3;
            int stepY = (yOffset + 222) - step * 3;
            for (int dx = 0; dx < 6; dx++) {
                wall.setPixel(stepX + dx, stepY, stone[1]);
                wall.setPixel(stepX + dx, stepY + 1, stone[3]);
            }
            // Overwrites the left end of each step's top row to give it a lit edge.
            wall.setPixel(stepX, stepY, stone[0]);
        }
        PixelGrid.blendInto(wall, target, 0.68d);

        Branch island2 = new Branch(108.0d, islandY, 92.0d, 28.0d, 74.0d, 61);
        int[] bushColors = {928292, 1589294, 2644538, 4356682};
        PixelCanvas pathCanvas = sceneContext.canvas;
        PixelGrid path = this.canvas;
        path.clear();
        path.colorFn = brush;
        // Winding path down the island
        for (int segment = 0; segment < 9; segment++) {
            // Each segment steps 4 px left and 2 px down from x=62, jittered by a sine.
            int pathX = WaveMath.offsetBy(Math.sin(segment * 0.9d), 2, 62 - segment * 4);
            int pathY = (yOffset + 226) + segment * 2;
            // Stops at the first segment off the island, so later segments are never drawn even if
            // they would fall back on it.
            if (!island2.contains(pathX, pathY)) {
                break;
            }
            for (int row = 0; row < 3; row++) {
                for (int dx = -2; dx < 4; dx++) {
                    // The top and bottom rows are 3 px wide (dx -1..1); the middle row spans dx
                    // -2..3. The top row is lighter than the rest.
                    if (Math.abs(dx) < 2 || row == 1) {
                        path.setPixel(pathX + dx, pathY + row, row == 0 ? stone[1] : stone[2]);
                    }
                }
            }
        }
        // Each triple is x, y and blob size; x+y also seeds the blob pattern so each bush keeps
        // its shape between frames.
        for (Triple bush : (List<Triple>) CollectionsKt.listOf(new Triple[]{new Triple(36, 206, 6.0d), new Triple(186, 216, 5.0d),
                new Triple(148, 232, 4.0d), new Triple(24, 222, 4.5d)})) {
            int bushX = ((Number) bush.first).intValue();
            int bushY = ((Number) bush.second).intValue();
            DialogRenderer.drawBlobs(path, bushX, bushY + offset, ((Number) bush.third).doubleValue(), bushColors, bushX + bushY, 3);
        }
        // Each rock is three overlapping rectangles in glow shades: a base, a lighter top and a
        // shaded right side.
        Pair2[] rocks = new Pair2[3];
        rocks[0] = new Pair2(46, 230);
        rocks[1] = new Pair2(166, 238);
        rocks[2] = new Pair2(98, 236);
        for (Pair2 rock : (List<Pair2>) CollectionsKt.listOf(rocks)) {
            int rockX = ((Number) rock.first).intValue();
            int rockY = ((Number) rock.second).intValue();
            path.fillRect(rockX - 3, rockY - 2 + yOffset, 7, 4, glow[1]);
            path.fillRect(rockX - 2, rockY - 3 + yOffset, 5, 1, glow[0]);
            path.fillRect(rockX + 1, rockY - 1 + yOffset, 3, 3, glow[2]);
        }
        PixelGrid.blendInto(path, pathCanvas, 0.68d);

        // Swaying flowers, kept off the walled area
        for (int flower = 0; flower < 60; flower++) {
            // Positions come from hashes of the flower index, so each flower stays put between
            // frames; x lies in [18, 194).
            double flowerX = PixelScene.hash(flower, 31) * 176 + 18;
            double flowerY = app.anim.Easing.offset(PixelScene.hash(flower, 32), 42, 200, offset);
            // Flowers must sit on the island and, per the next test, not inside the walled band
            // within 56 px of x=112 above wallBottom.
            if (island2.contains(PixelScene.round(flowerX), PixelScene.round(flowerY))) {
                double distance = Math.abs(flowerX - 112);
                if (!(distance < 56.0d) || !(flowerY < wallBottom)) {
                    // Sin times 0.6 minus 0.4 lies in [-1.0, 0.2], so the petal leans left more
                    // often than right.
                    int sway = PixelScene.round(Math.sin(sceneContext.time * 3 + flower) * 0.6d - 0.4d);
                    int stemX = PixelScene.round(flowerX);
                    int stemY = PixelScene.round(flowerY);
                    // Flowers go straight onto the canvas, not the scratch grid, so each color is
                    // passed through the brush by hand here.
                    int stemColor = ((Number) brush.invoke(flame[1])).intValue();
                    PixelCanvas flowerCanvas = sceneContext.canvas;
                    flowerCanvas.setPixel(stemX, stemY, stemColor);
                    int petal = flower % 3;
                    flowerCanvas.setPixel(PixelScene.round(flowerX) + sway, PixelScene.round(flowerY) - 1,
                            ((Number) brush.invoke(petal == 0 ? 15257712 : petal == 1 ? 14196960 : 15790320)).intValue());
                }
            }
        }

        // Hut next to the tower
        int towerBottom = yOffset + 186;
        // towerBottom is the row the stairs end on and the door and tower base stand on.
        PixelCanvas hutCanvas = sceneContext.canvas;
        PixelGrid hut = this.canvas;
        hut.clear();
        hut.colorFn = brush;
        // The hut spans 14 rows, from yOffset+172 down to just above towerBottom.
        int hutTop = yOffset + 172;
        hut.fillRect(77, hutTop, 18, 14, stone[1]);
        hut.fillRect(77, hutTop, 2, 14, stone[0]);
        for (int y = hutTop; y < towerBottom; y++) {
            // y - towerBottom runs from -14 to -1, and Java's remainder is 0 for -12, -8 and -4,
            // so three shaded courses are drawn.
            if ((y - towerBottom) % 4 == 0) {
                hut.fillColumns(77, 94, y, stone[2]);
            }
        }
        int hutWindowY = yOffset + 176;
        // Cut out here with -1 and painted after the blend with a temperature-driven color, so the
        // window stays bright regardless of the blend.
        hut.fillRect(82, hutWindowY, 4, 4, -1);
        int[] ash = ashColors;
        // Row 0 runs dx -13..9 and each row loses one pixel per side, down to -6..2 at row 7,
        // giving an off-center pitched roof. Row 0 is the eave color; above it a diagonal stripe
        // every third pixel.
        for (int row = 0; row < 8; row++) {
            int end = 9 - row;
            for (int dx = -(13 - row); dx <= end; dx++) {
                hut.setPixel(86 + dx, hutTop - row, row == 0 ? ash[0] : (dx + row) % 3 == 0 ? ash[1] : ash[2]);
            }
        }
        PixelGrid.blendInto(hut, hutCanvas, 0.68d);
        double glowLevel = sceneContext.temperature;
        // Temperature mixes the window between a dark and a bright color; the glow below uses 0.4
        // of the same level.
        int hutWindowColor = PixelScene.mixColor(glowLevel, 3813408, 16765562);
        sceneContext.canvas.fillRect(82, hutWindowY, 4, 4, hutWindowColor);
        sceneContext.canvas.drawGlow(88 - 4.0d, towerBottom - 8.0d, 7.0d, glowLevel * 0.4d, 16761962);

        // Tower body
        PixelCanvas towerCanvas = sceneContext.canvas;
        // Levels = min(3, minCount/10) + 3, so the tower grows one 24 px level per 10 of minCount,
        // from 3 levels (top at yOffset+114) to 6 (top at yOffset+42).
        int towerTop = 186 - (Math.min(3, this.minCount / 10) + 3) * 24 + yOffset;
        PixelGrid tower = this.canvas;
        tower.clear();
        tower.colorFn = brush;
        // The wider base, 37 px across over the rows yOffset+181 to towerBottom, split into three
        // shades left to right.
        for (int y = yOffset + 181; y <= towerBottom; y++) {
            for (int dx = -18; dx <= 18; dx++) {
                double u = (double) dx / 18;
                tower.setPixel(dx + 112, WaveMath.offsetBy(1 - Math.sqrt(Math.max(0.0d, 1 - u * u)), 2, y),
                        dx < -9 ? stone[1] : dx < 6 ? stone[2] : stone[3]);
            }
        }
        // Brick body 33 px across. u is the position across the round face in -1..1 and depth its
        // circle height, used for both the vertical curve and seam spacing.
        for (int y = towerTop; y <= yOffset + 180; y++) {
            for (int dx = -16; dx < 17; dx++) {
                double u = (double) dx / 16;
                double depth = Math.sqrt(Math.max(0.0d, 1 - u * u));
                int shade;
                // Five shade bands from left to right, stoneColors 0 to 4.
                if (u < -0.62d) {
                    shade = 0;
                } else if (u < -0.12d) {
                    shade = 1;
                } else if (u < 0.38d) {
                    shade = 2;
                } else if (u < 0.78d) {
                    shade = 3;
                } else {
                    shade = 4;
                }
                int row = y - towerTop;
                // Four rows per course; the fourth row of each is mortar.
                int course = row / 4;
                boolean mortar = row % 4 == 3;
                // Odd courses shift the angle by 0.32, half the 0.64 joint spacing, so vertical
                // seams stagger like brickwork.
                double angle = Math.asin(UiUtilsKt.clamp(u, -1.0d, 1.0d)) + (course % 2 == 0 ? 0.0d : 0.32d);
                boolean seam;
                // Seams are skipped where depth is 0.25 or less, near the edges, where asin
                // changes fast and joints would crowd together.
                if (depth > 0.25d) {
                    double joint = (angle + 3.0d) / 0.64d;
                    seam = joint - Math.floor(joint) < 0.12d;
                } else {
                    seam = false;
                }
                // About 7% of bricks, chosen per column and course, use the next lower palette
                // index; mortar and seams use the next higher one, capped at 4.
                boolean worn = WaveMath.noise(dx, 7, course, course) > 0.93d;
                tower.setPixel(dx + 112, WaveMath.offsetBy(1 - depth, 2, y),
                        !mortar && !seam ? worn ? stone[Math.max(0, shade - 1)] : stone[shade] : stone[Math.min(4, shade + 1)]);
            }
        }
        // One coil window per tower level, 24 px apart upward from coilBase.
        int coilCount = Math.min(3, this.minCount / 10) + 3;
        for (int coil = 0; coil < coilCount; coil++) {
            int coilY = coilBase - coil * 24;
            for (int row = 0; row < 8; row++) {
                for (int dx = -2; dx < 3; dx++) {
                    // Eight rows by five columns, with the corners dropped in rows 6 and 7 and all
                    // but the center in row 7, giving an arched top. The window is left as -1 for
                    // the lit pass.
                    if ((row < 6 || Math.abs(dx) != 2) && (row != 7 || Math.abs(dx) != 1)) {
                        tower.setPixel(dx + 110, coilY - row, -1);
                    }
                }
            }
            // A 7 px sill one row below each window.
            for (int dx = -3; dx < 4; dx++) {
                tower.setPixel(dx + 110, coilY + 1, stone[0]);
            }
        }
        // Door
        for (int row = 0; row < 11; row++) {
            // Above row 7 the door narrows by one pixel per side per row, to a single pixel at row
            // 10, giving a pointed top.
            for (int dx = -3; dx < 4; dx++) {
                if (row < 8 || Math.abs(dx) <= 3 - (row - 7)) {
                    // Edge columns and the top row form the frame; the inside alternates two
                    // colors by column parity.
                    tower.setPixel(dx + 109, towerBottom - row, Math.abs(dx) != 3 && row != 10 ? dx % 2 == 0 ? 4861468 : 6175266 : stone[4]);
                }
            }
        }
        // Ivy climbing the tower
        for (int step = 0; step < 74; step++) {
            // The ivy climbs 74 rows up from the base and sways up to 3 px on a sine.
            double position = step;
            int sway = PixelScene.round(Math.sin(0.21d * position) * 3);
            int ivyX = 125 - sway;
            int ivyY = towerBottom - step;
            // Noise above 0.42 keeps only some rows, leaving gaps along the vine.
            if (WaveMath.valueNoise(position * 0.3d, 1.0d, 9) > 0.42d) {
                tower.setPixel(ivyX, ivyY, step % 4 == 0 ? flame[3] : flame[2]);
                tower.setPixel(126 - sway, ivyY, flame[1]);
                if (PixelScene.hash(step, 6) > 0.55d) {
                    tower.setPixel(124 - sway, ivyY, flame[2]);
                }
            }
        }
        // Gallery rim at the top of the tower
        for (int y = towerTop - 4; y <= towerTop; y++) {
            // Rim rows above towerTop use the three side shades; the row at towerTop is dotted
            // every third pixel, with +30 keeping dx+30 positive for the remainder.
            for (int dx = -18; dx <= 18; dx++) {
                tower.setPixel(dx + 112, y,
                        y == towerTop ? (dx + 30) % 3 == 0 ? stone[4] : stone[2] : dx < -9 ? stone[0] : dx < 6 ? stone[1] : stone[3]);
            }
        }
        // Tiled roof
        for (int row = 0; row < 34; row++) {
            // t runs 0 to just under 1 over 34 rows; the (1-t)*22 width narrows toward the top.
            double t = (double) row / 34;
            double halfWidth = WaveMath.taper(t, 0.15d, 1.0d, (1 - t) * 22);
            int end = PixelScene.round(halfWidth);
            for (int dx = -PixelScene.round(halfWidth); dx <= end; dx++) {
                // Max(1, halfWidth) keeps u finite on the narrow top rows.
                double u = dx / Math.max(1.0d, halfWidth);
                int band = row % 4;
                // Every fourth row is a full tile edge, and the row after it gets short joints
                // every fourth pixel, shifted by two each course.
                boolean tileEdge = band == 0 || (band == 1 && (row / 4 * 2 + dx + 40) % 4 == 0);
                int shade;
                if (u < -0.45d) {
                    shade = 3;
                } else if (u < 0.15d) {
                    shade = 2;
                } else {
                    shade = 1;
                }
                int color;
                // Tile edges use one shade lower, clamped at index 0, so edges stand out from the
                // tile face.
                if (tileEdge) {
                    shade--;
                    color = ash[Math.max(0, shade)];
                } else {
                    color = ash[shade];
                }
                tower.setPixel(dx + 112, towerTop - 5 - row, color);
            }
        }
        // Lamp housing above the roof with a 4x4 hole at lampY, filled later with the coil color.
        tower.fillRect(108, towerTop - 16, 6, 6, stone[1]);
        int lampY = towerTop - 14;
        tower.fillRect(109, lampY, 4, 4, -1);
        // Four-row cap over the lamp, 9 px wide at its base and narrowing by one pixel per side
        // per row.
        for (int row = 0; row < 4; row++) {
            int half = 4 - row;
            for (int dx = -half; dx <= half; dx++) {
                tower.setPixel(dx + 111, towerTop - 17 - row, ash[3]);
            }
        }
        // After this blend the coil windows and the lamp hole remain as holes for the direct lit
        // pass below.
        PixelGrid.blendInto(tower, towerCanvas, 0.68d);

        // Coils, lit once the spire is complete
        boolean complete = isComplete();
        // Complete towers use a fixed bright coil color; otherwise the color follows temperature.
        int[] mist = mistColors;
        int coilColor;
        if (complete) {
            coilColor = mist[2];
        } else {
            coilColor = PixelScene.mixColor(sceneContext.temperature, 2366488, 16765562);
        }
        int litCoilCount = Math.min(3, this.minCount / 10) + 3;
        // Repeats the window shape from the tower layer exactly so the lit color fills each hole.
        for (int coil = 0; coil < litCoilCount; coil++) {
            int coilY = coilBase - coil * 24;
            for (int row = 0; row < 8; row++) {
                for (int dx = -2; dx < 3; dx++) {
                    if ((row < 6 || Math.abs(dx) != 2) && (row != 7 || Math.abs(dx) != 1)) {
                        int color;
                        // While incomplete, the center column is dimmed toward a dark color to
                        // suggest a filament.
                        if (dx == 0 && !isComplete()) {
                            color = PixelScene.mixColor(0.4d, coilColor, 2366488);
                        } else {
                            color = coilColor;
                        }
                        towerCanvas.setPixel(dx + 110, coilY - row, color);
                    }
                }
            }
            double glowY = coilY - 4.0d;
            int glowColor = isComplete() ? mist[1] : 16761962;
            // Max with 1.0 forces full glow once complete; before that the glow tracks
            // temperature.
            towerCanvas.drawGlow(110.0d, glowY, 9.0d, Math.max(sceneContext.temperature, isComplete() ? 1.0d : 0.0d) * 0.42d, glowColor);
        }
        // Fills the lamp hole cut in the tower layer.
        towerCanvas.fillRect(109, lampY, 4, 4, coilColor);

        // Antenna and the orb on top of it
        int orbY = towerTop - 50;
        int[] ember = emberColors;
        // The loop relies on plotAndAdvance to return the next step; it ends only when that value
        // reaches 12.
        int step = 0;
        while (step < 12) {
            int antennaY = towerTop - 38 - step;
            towerCanvas.setPixel(112, antennaY, ((Number) brush.invoke(ember[2])).intValue());
            step = WaveMath.plotAndAdvance((Number) brush.invoke(ember[0]), towerCanvas, 113, antennaY, step, 1);
        }
        double progress;
        // Guarded so an empty item list gives progress 0, not a division by zero.
        if (this.items.size() == 0) {
            progress = 0.0d;
        } else {
            progress = (double) countActive() / this.items.size();
        }
        double orbCenterY = orbY;
        // With no active item the orb is a dim ember shade through the brush; otherwise it shifts
        // toward mist[2] as progress rises.
        towerCanvas.fillCircle(112.5d, orbCenterY, 2.4d, countActive() > 0 ? PixelScene.mixColor(progress, mist[1], mist[2]) : ((Number) brush.invoke(Integer.valueOf(ember[3]))).intValue());
        if (countActive() > 0) {
            // The glow grows with progress: radius 6 to 16, strength 0.25 to 0.65.
            towerCanvas.drawGlow(112.5d, orbCenterY, 10 * progress + 6.0d, progress * 0.4d + 0.25d, mist[1]);
        }

        // Spiral cable around the tower, lit up to the last active item
        int slotCount = Math.max(1, this.items.size());
        // Items are Pair2 values whose second field is a Boolean active flag; this gathers the
        // indexes whose flag is true.
        IntRange indices = UiUtilsKt.range(0, this.items.size());
        ArrayList activeIndices = new ArrayList<>();
        IntIterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int index = ((Number) element).intValue();
            if ((Boolean) ((Pair2) this.items.get(index)).second) {
                activeIndices.add(element);
            }
        }
        // Only the highest active index matters: the cable is lit from its start up to that item's
        // angle.
        Number lastActive = (Integer) CollectionsKt.lastOrNull(activeIndices);
        double litAngle;
        if (lastActive != null) {
            litAngle = angleFor(lastActive.intValue());
        } else {
            // No active item gives -99, below the cable's first angle of -1.4, so nothing is lit.
            litAngle = -99.0d;
        }
        // The cable runs 0.9 rad past the last item so it ends beyond the top node.
        double endAngle = angleFor(slotCount - 1) + 0.9d;
        for (double angle = -1.4d; angle <= endAngle; angle += 0.02d) {
            // Only angles with cos above 0.05 are drawn, so the back of each turn is hidden and
            // the cable seems to wrap round the tower. Items at ±0.85 (cos ≈ 0.66) always fall on
            // the visible part.
            if (Math.cos(angle) > 0.05d) {
                Pair2 arcPoint = getArcPoint(yOffset, angle);
                double pointX = ((Number) arcPoint.first).doubleValue();
                double pointY = ((Number) arcPoint.second).doubleValue();
                // Since angle only rises, lit marks one unbroken span from the start.
                boolean lit = angle <= litAngle;
                // Bright pulses move along the lit span over time. The double remainder keeps the
                // result in [0, 6) even when Java's % is negative, and 0.7 of that range is
                // bright.
                boolean pulse = lit && ((9 * angle - sceneContext.time * 14) % 6.0d + 6.0d) % 6.0d < 0.7d;
                towerCanvas.setPixel(PixelScene.round(pointX), PixelScene.round(pointY),
                        pulse ? mist[2]
                        : lit ? mist[1]
                        : ((Number) brush.invoke(Integer.valueOf(Math.sin(angle) < -0.3d ? ember[3] : ember[2]))).intValue());
                // A second, darker pixel below each cable point gives it thickness.
                towerCanvas.setPixel(PixelScene.round(pointX), PixelScene.round(pointY) + 1,
                        lit ? mist[0] : ((Number) brush.invoke(Integer.valueOf(ember[0]))).intValue());
            }
        }
        int itemCount = this.items.size();
        for (int index = 0; index < itemCount; index++) {
            // Nodes use the same angles as the cable, so each node sits on its item's place on the
            // spiral.
            Pair2 arcPoint = getArcPoint(yOffset, angleFor(index));
            double pointX = ((Number) arcPoint.first).doubleValue();
            double pointY = ((Number) arcPoint.second).doubleValue();
            boolean active = (Boolean) ((Pair2) this.items.get(index)).second;
            int nodeX = PixelScene.round(pointX);
            int nodeY = PixelScene.round(pointY);
            int side;
            // Side matches angleFor: even items sit at -0.85 on the left, odd at +0.85 on the
            // right, so the node's ear and sparks point outward.
            if (index % 2 == 0) {
                side = -1;
            } else {
                side = 1;
            }
            towerCanvas.fillRect(nodeX - 1, nodeY - 2, 3, 3, active ? mist[2] : ((Number) brush.invoke(Integer.valueOf(15262940))).intValue());
            towerCanvas.setPixel(nodeX + side, nodeY - 2, active ? mist[1] : ((Number) brush.invoke(Integer.valueOf(11052188))).intValue());
            towerCanvas.setPixel(nodeX, nodeY - 3, active ? mist[2] : ((Number) brush.invoke(Integer.valueOf(ember[2]))).intValue());
            if (active) {
                double centerX = nodeX;
                double centerY = nodeY;
                towerCanvas.drawGlow(centerX + 0.5d, centerY - 1.0d, 7.0d, 0.35d, mist[1]);
                // The seed changes seven times a second, so sparks flicker while keeping each
                // shape for that time.
                int seed = index * 11 + (int) (sceneContext.time * 7);
                // Occasional sparks jumping off an active node
                if (PixelScene.hash(seed, index) > 0.45d) {
                    double direction = side;
                    double sparkX = 2.0d * direction + centerX;
                    double sparkY = centerY - 2.0d;
                    // Four segments step outward on that side, with hashed vertical jitter up to
                    // ±3 px.
                    for (int segment = 0; segment < 4; segment++) {
                        double nextX = OverlayUtilsKt.affineScale(PixelScene.hash(seed, segment), 3, 2, direction, sparkX);
                        double nextY = (PixelScene.hash(seed, segment + 9) - 0.5d) * 6 + sparkY;
                        towerCanvas.drawLine(PixelScene.round(sparkX), PixelScene.round(sparkY), PixelScene.round(nextX), PixelScene.round(nextY), mist[2]);
                        sparkX = nextX;
                        sparkY = nextY;
                    }
                }
            }
        }

        // Tree by the wall
        PixelGrid tree = this.canvas;
        // The trunk is 8 px of one color, topped by a blob canopy with seed 8.
        tree.clear();
        tree.colorFn = brush;
        for (int row = 0; row < 8; row++) {
            tree.setPixel(172, yOffset + 222 - row, 3810336);
        }
        DialogRenderer.drawBlobs(tree, 172.0d, offset + 206.0d, 9.0d, new int[]{928292, 1589294, 2644538, 4356682}, 8, 4);
        PixelGrid.blendInto(tree, target, 0.68d);

        // Lamp post
        PixelGrid lamp = this.canvas;
        // The post and housing go through the scratch grid; the lit pane and glow below are drawn
        // straight on the target so temperature controls their brightness.
        lamp.clear();
        lamp.colorFn = brush;
        lamp.fillRect(58, yOffset + 216, 1, 9, 2763312);
        lamp.fillRect(56, yOffset + 213, 5, 4, 3816004);
        PixelGrid.blendInto(lamp, target, 0.68d);
        target.fillRect(57, yOffset + 214, 3, 2, PixelScene.mixColor(sceneContext.temperature, 5917232, 16765562));
        target.drawGlow(58.0d, offset + 215.0d, 8.0d, sceneContext.temperature * 0.45d, 16761962);

        // Climber walks up the stairs as items become active
        double climb = this.items.size() == 0 ? 0.0d : (double) countActive() / this.items.size();
        // The climber walks the stair line in proportion to the active fraction. For 2 of 4
        // active, climb = 0.5 gives x = 87 and y = yOffset+204, halfway up.
        Pair2 climber;
        // Once complete the climber stands at the door column on the base row instead of on the
        // stairs.
        if (isComplete()) {
            climber = new Pair2(109, towerBottom);
        } else {
            climber = new Pair2(PixelScene.round(PixelScene.lerp(69.0d, 105.0d, climb)),
                    PixelScene.round(PixelScene.lerp(222.0d, 186.0d, climb)) + yOffset);
        }
        int climberX = ((Number) climber.first).intValue();
        int climberY = ((Number) climber.second).intValue();
        FigureSprites.drawFigure(sceneContext, climberX, climberY - 1, this.title, statKey, sceneContext.time, mistColors[1], 1);
    }

    /**
     * Draws one cloud set: true gives nine clouds high in the sky, false two lower clouds. Each
     * cloud is rendered in the scratch grid and blended at 0.3.
     */
    public final void drawWeather(SceneContext sceneContext, boolean foreground) {
        double time = sceneContext.time;
        double phase = time % 6.3d;
        // Matches the lightning timing in drawContent: full flash for the first 0.12 s of each 6.3
        // s cycle, 0.6 in [0.25, 0.32], otherwise none.
        double flash = phase < 0.12d ? 1.0d : 0.25d <= phase && phase <= 0.32d ? 0.6d : 0.0d;
        List clouds;
        if (foreground) {
            IntRange indices = UiUtilsKt.range(0, 9);
            ArrayList<double[]> cloudList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
            clouds = cloudList;
            IntIterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                int index = iterator.nextInt();
                double position = index;
                // Entries are x, y, size and a per-cloud index: x = 28i - 10, y cycles 14, 23, 32
                // and size alternates 18 and 24.
                cloudList.add(new double[]{28.0d * position - 10, index % 3 * 9 + 14.0d, index % 2 * 6 + 18.0d, position});
            }
        } else {
            // The two lower clouds use indexes 20 and 21, which give them distinct seeds and drift
            // phases.
            clouds = CollectionsKt.listOf(new double[][]{{-8.0d, 296.0d, 18.0d, 20.0d}, {222.0d, 284.0d, 16.0d, 21.0d}});
        }
        for (double[] cloud : (List<double[]>) clouds) {
            double startX = cloud[0];
            // Drift moves 2.2 px/s and wraps every 40 px, so each cloud sways within
            // startX-20..startX+20, jumping back about every 18 s. The index term offsets each
            // cloud's phase.
            double cloudX = (cloud[3] * 13 + 2.2d * time) % 40 + startX - 20;
            PixelGrid buffer = this.canvas;
            // The storm flash level is handed to the color function so clouds light up with the
            // lightning.
            GaugeFunction shade = new GaugeFunction(18, flash);
            buffer.clear();
            buffer.colorFn = shade;
            double cloudY = cloud[1];
            double size = cloud[2];
            int[] colors = ropeColors;
            // The cast applies to cloud[3] before the multiply; +1 and +2 give the main blob and
            // its smaller puff different seeds.
            DialogRenderer.drawBlobs(buffer, cloudX, cloudY, size, colors, (int) cloud[3] * 5 + 1, 5);
            double puffSize = cloud[2];
            DialogRenderer.drawBlobs(buffer, 0.8d * puffSize + cloudX, cloud[1] + 4, puffSize * 0.7d, colors, (int) cloud[3] * 5 + 2, 3);
            PixelGrid.blendInto(buffer, sceneContext.canvas, 0.3d);
        }
    }

    /**
     * Renders one frame at elapsed seconds for the given day position. The scratch grid is resized
     * before any drawing, and everything is painted back to front onto the given canvas.
     */
    @Override // app.dialog.ComplicationBase
    public final void drawContent(PixelCanvas canvas, double elapsed, double dayPosition) {
        Sky sky = PixelScene.skyStateAt(dayPosition);
        Palette2 palette2 = new Palette2(sky);
        // The ramp of daylight goes through smoothstep for a smooth curve; the particles state is
        // reused each frame.
        SceneContext sceneContext = new SceneContext(canvas, palette2, elapsed, PixelScene.smoothstep(AnimationUtil.ramp(sky.daylight, 0.1d, 1.6d, 0.35d)), sky.daylight, this.particles);
        PixelGrid pixelBuffer = this.canvas;
        // Must run before any layer uses this.canvas, since drawTower and the cloud code index it
        // in canvas coordinates.
        if (pixelBuffer.width != canvas.width || pixelBuffer.height != canvas.height) {
            this.canvas = new PixelGrid(canvas.width, canvas.height);
        }
        Brush brush = new Brush(palette2, 6);
        // The tower and its spiral bob with elapsed time around a fixed downward offset of 34 px.
        int towerOffset = PixelScene.round(Oscillator.oscillate(elapsed, 0.5d, 1.3d)) + 34;
        PixelScene.drawSky(canvas, sky, canvas.height, 18);
        // Every sky pixel is mixed 45% toward a fixed color to darken it.
        for (int i = 0; i < canvas.pixels.length; i++) {
            canvas.pixels[i] = PixelScene.mixColor(0.45d, canvas.pixels[i], 790560);
        }

        // Distant lightning once per storm cycle
        double time = sceneContext.time;
        // The bolt shows while time % 6.3 is at most 0.35, the same cycle drawWeather's flash
        // uses.
        if (!(time % 6.3d > 0.35d)) {
            // The cycle number seeds every hash, so a bolt keeps its shape through its flash and
            // changes each cycle.
            int strike = (int) (time / 6.3d);
            // x lies in [20, 190) and the bolt ends between y 150 and 230.
            double boltX = PixelScene.hash(strike, 1) * 170 + 20;
            double boltBottom = PixelScene.hash(strike, 2) * 80 + 150;
            double boltY = 30.0d;
            // The bolt descends in 6 px segments, each jittered up to ±6 px horizontally.
            while (boltY < boltBottom) {
                double nextX = (PixelScene.hash(PixelScene.round(boltY), strike) - 0.5d) * 12 + boltX;
                double nextY = 6 + boltY;
                sceneContext.canvas.drawLine(PixelScene.round(boltX), PixelScene.round(boltY), PixelScene.round(nextX), PixelScene.round(nextY),
                        PixelScene.mixColor(PixelScene.hash(PixelScene.round(boltY), strike + 3), 14215423, 9087231));
                boltY = nextY;
                boltX = nextX;
            }
        }
        // The high cloud set is drawn before the islets and the tower so they cover it.
        drawWeather(sceneContext, true);

        // Floating islets on both sides
        PixelCanvas isletCanvas = sceneContext.canvas;
        // The islets use their own color function built from the brush, not the tower's.
        UiCallback baseTint = new UiCallback(brush, 15);
        double sceneTime = sceneContext.time;
        // The two islets bob in opposite directions: the left one adds bob and the right one
        // subtracts it.
        double bob = WaveMath.bob(sceneTime * 0.4d, 1.0d, 1.5d);
        Branch branch = new Branch(30.0d, bob + 128.0d, 18.0d, 6.0d, 22.0d, 5);
        Branch branch2 = new Branch(194.0d, 196.0d - bob, 13.0d, 5.0d, 16.0d, 6);
        PixelGrid pixelBuffer2 = this.canvas;
        pixelBuffer2.clear();
        pixelBuffer2.colorFn = baseTint;
        int[] flame = flameColors;
        int[] spark = sparkColors;
        int[] glow = glowColors;
        branch.draw(pixelBuffer2, flame, spark, glow);
        branch2.draw(pixelBuffer2, flame, spark, glow);
        // An 18 px pole on the left islet, banded every fifth row.
        for (int row = 0; row < 18; row++) {
            int poleY = PixelScene.round(126 + bob) - row;
            int[] ember = emberColors;
            pixelBuffer2.setPixel(32, poleY, row % 5 == 0 ? ember[0] : ember[1]);
        }
        DialogRenderer.drawBlobs(pixelBuffer2, 190.0d, 192.0d - bob, 4.0d, flame, 3, 3);
        PixelGrid.blendInto(pixelBuffer2, isletCanvas, 0.68d);
        // A beacon on the pole top blinks for the first 0.5 s of every 2 s.
        if (sceneTime % 2.0d < 0.5d) {
            isletCanvas.setPixel(32, PixelScene.round(126 + bob) - 18, 16734794);
            isletCanvas.drawGlow(32.5d, bob + 108.0d, 5.0d, 0.5d, 16734794);
        }

        DialogRenderer.drawTexture(sceneContext, 330, PixelScene.mixColor(0.6d, sky.base, 1712178), Math.max(sky.daylight, 0.65d));
        // From row 324 down, pixels are mixed toward a fixed color by 0.42 plus 0.2 times a
        // smoothstep of depth over 140 rows, so lower rows darken more.
        for (int y = 324; y < canvas.height; y++) {
            for (int x = 0; x < canvas.width; x++) {
                int[] pixels = canvas.pixels;
                int index = (canvas.width * y) + x;
                pixels[index] = PixelScene.mixColor(PixelScene.smoothstep((y - 324) / 140.0d) * 0.2d + 0.42d, pixels[index], 2501696);
            }
        }
        // The tower is drawn after the haze so it stands in front of it.
        drawTower(towerOffset, brush, sceneContext);
        // The lower clouds go after the tower, passing in front of its base.
        drawWeather(sceneContext, false);

        // Rain
        PixelCanvas pixelCanvas = sceneContext.canvas;
        // 140 drops, each with hashed speed in [180, 260) px/s and a hashed start position, so the
        // pattern repeats each frame without stored state.
        for (int drop = 0; drop < 140; drop++) {
            double speed = PixelScene.hash(drop, 2) * 80 + 180;
            double startY = PixelScene.hash(drop, 3);
            int height = pixelCanvas.height;
            double fall = sceneContext.time * speed;
            double startX = PixelScene.hash(drop, 4);
            int width = pixelCanvas.width;
            // y wraps over height + 20 and is shifted by -10, so drops enter above the top edge
            // and leave below the bottom.
            double dropY = (startY * height + fall) % (height + 20) - 10;
            double span = width + 60;
            // Drops slide 0.28 px left per pixel fallen. The double remainder keeps x positive
            // after subtraction, and the range is width + 60 shifted by -30, so drops wrap
            // off-screen.
            double dropX = ((startX * span - fall * 0.28d) % span + width + 60) % span - 30;
            // A four-pixel trail along the slant, fading from 0.35 to 0.17.
            for (int trail = 0; trail < 4; trail++) {
                double t = trail;
                pixelCanvas.blendPoint(dropX - t * 0.28d, dropY - t, 0.35d - t * 0.06d, 11059432);
            }
        }

        // Bolt from the last toggled item up to the top coil
        Pair2 toggle = this.pendingEntry;
        // pendingEntry pairs an item key with the scene time it was toggled; the bolt runs from
        // that item's node upward.
        int[] mist = mistColors;
        if (toggle != null) {
            // A key no longer in the list gives a negative index and no bolt.
            int toggledIndex = indexOfKey((String) toggle.first);
            if (toggledIndex >= 0) {
                double age = sceneContext.time - ((Number) toggle.second).doubleValue();
                // The bolt shows for 1.2 s after the toggle; an age outside that range, including
                // a future time, shows nothing.
                if (0.0d <= age && age <= 1.2d) {
                    Pair2 arcPoint = getArcPoint(towerOffset, angleFor(toggledIndex));
                    double boltX = ((Number) arcPoint.first).doubleValue();
                    int startY = PixelScene.round(((Number) arcPoint.second).doubleValue());
                    PixelCanvas boltCanvas = sceneContext.canvas;
                    double boltY = startY;
                    // Fade falls linearly from 1 to 0 over the 1.2 s, shrinking the node glow from
                    // radius 30 to 6.
                    double fade = 1 - age / 1.2d;
                    boltCanvas.drawGlow(boltX, boltY, 24 * fade + 6, fade * 0.7d, mist[1]);
                    // Seeded by the toggle time, so the bolt keeps one shape for its whole life.
                    int seed = (int) (((Number) toggle.second).doubleValue() * 10);
                    // The stop row is 40 px above towerTop (146 against 186), so the bolt climbs
                    // past the roof toward the antenna.
                    while (boltY > 146 - (Math.min(3, this.minCount / 10) + 3) * 24 + towerOffset) {
                        double nextX = (PixelScene.hash(PixelScene.round(boltY), seed) - 0.5d) * 8 + boltX;
                        int fromX = PixelScene.round(boltX);
                        int fromY = PixelScene.round(boltY);
                        int toX = PixelScene.round(nextX);
                        // Each segment rises 6 px with up to ±4 px of hashed sideways drift.
                        boltY -= 6;
                        boltCanvas.drawLine(fromX, fromY, toX, PixelScene.round(boltY), mist[2]);
                        boltX = nextX;
                    }
                }
            }
        }

        // Storm called down on the spire once complete
        if (isComplete()) {
            PixelCanvas stormCanvas = sceneContext.canvas;
            // Same formula as orbY in drawTower, so the storm targets the antenna orb.
            int stormY = 186 - (Math.min(3, this.minCount / 10) + 3) * 24 + towerOffset - 50;
            double stormTime = sceneContext.time;
            // Storm cycles last 3.6 s; the glow pulses throughout and the strike happens in the
            // first 0.4 s.
            double stormPhase = stormTime % 3.6d;
            double strikeY = stormY;
            stormCanvas.drawGlow(112.0d, strikeY, 16.0d, AnimationUtil.pulse(stormTime, 6, 0.1d, 0.4d), mist[1]);
            // During the strike the whole canvas is mixed toward a light color by up to 25%,
            // fading linearly over the 0.4 s.
            if (!(stormPhase > 0.4d)) {
                double flash = 1 - stormPhase / 0.4d;
                int[] pixels = stormCanvas.pixels;
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] = PixelScene.mixColor(0.25d * flash, pixels[i], 15266047);
                }
                // The cycle number seeds the strike, so its shape holds during the flash and
                // changes each cycle.
                int strike = (int) (stormTime / 3.6d);
                // The strike starts at the top edge within ±25 px of the tower center x=112.
                double boltX = (PixelScene.hash(strike, 3) - 0.5d) * 50 + 112;
                double boltY = 0.0d;
                while (boltY < strikeY) {
                    double nextY = boltY + 6;
                    // The pull toward x=112 grows as smoothstep squared of the descent, so the
                    // bolt wanders early and ends on the orb.
                    double pull = PixelScene.smoothstep(nextY / strikeY);
                    double nextX = PixelScene.lerp((PixelScene.hash(PixelScene.round(boltY), strike) - 0.5d) * 12 + boltX, 112.0d, pull * pull);
                    stormCanvas.drawLine(PixelScene.round(boltX), PixelScene.round(boltY), PixelScene.round(nextX), PixelScene.round(nextY), 16777215);
                    stormCanvas.drawLine(PixelScene.round(boltX) + 1, PixelScene.round(boltY), PixelScene.round(nextX) + 1, PixelScene.round(nextY), mist[1]);
                    boltY = nextY;
                    boltX = nextX;
                }
                // The impact glow at the orb peaks at radius 42 and strength 0.7 and shrinks with
                // the flash.
                stormCanvas.drawGlow(112.0d, strikeY, 34 * flash + 8, flash * 0.7d, 16777215);
            }
        }
    }
}
