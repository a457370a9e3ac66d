/*
 * Paints a full pixel background for one of seven scenes into a shared PixelCanvas, chosen by kind
 * in invoke: case 0 is painted inline, cases 1 to 5 call renderShrine, renderCastle, renderRiver,
 * renderMountain and renderSea, and any other value calls renderLake. Each path casts source to
 * the scene type it needs, so kind and source must agree or the cast throws ClassCastException.
 * Each path starts with a y/x loop that writes every entry of canvas.pixels at y * width + x, then
 * layers scattered details, props and a collected shadow mask on top, so later steps overwrite
 * earlier ones. Case 0 maps its colors through a WetnessMixer; the other paths use
 * palette.mapColor with factor 1.0. Every path returns Unit.INSTANCE.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import easing.Easing;
import kotlin.jvm.functions.Function0;
import java.util.Iterator;
import kotlin.Unit;
import app.anim.Lerp;
import app.overlay.OverlayUtilsKt;
import kotlin.ranges.IntProgression;
import app.ui.screens.TaskScreenKt;
import app.text2.Strings;
import app.ui.components3.WaveMath;
import kotlin.ranges.RangesKt;

/**
 * Paints the pixel background of one scene; {@link #kind} selects which scene is drawn.
 */
public final class SceneRenderer4 implements Function0 {
    /**
     * Selects the scene in invoke: 0 is the inline clock-road scene, 1 to 5 call the named render
     * methods, and any other value, negative ones included, falls to renderLake.
     */
    public final int kind;
    /**
     * Scene data read by the painters; each branch casts it to the one type it expects, such as
     * IslandScene for kind 1 or WaterScene for the default.
     */
    public final DrawOps source;
    /**
     * Drawing target; the base loops write canvas.pixels directly at y * width + x, so its buffer
     * must hold at least width * height entries laid out row by row.
     */
    public final PixelCanvas canvas;
    public final Palette2 palette;
    /**
     * Width and height bound every base loop and scale most prop positions, for example w * 0.8 or
     * h * 0.86, so the layout stretches with the canvas.
     */
    public final int width;
    public final int height;

    /**
     * Stores the arguments unchanged; note that kind is the last parameter here but the first
     * field. No drawing happens until invoke is called.
     */
    public SceneRenderer4(DrawOps scene, PixelCanvas pixelCanvas, Palette2 palette2, int width, int height, int kind) {
        this.kind = kind;
        this.source = scene;
        this.canvas = pixelCanvas;
        this.palette = palette2;
        this.width = width;
        this.height = height;
    }

    /**
     * Island scene: colors each pixel by its value in IslandScene.heights as water below 0, sand
     * from 0 to 2.6 and grass above, then adds stalks, a winding path, a mat with items, spheres,
     * flowers, tufts, a dock, collected shadows and finally a hut. Because the hut is drawn last
     * it covers any shadow or tuft beneath it.
     */
    private final Object renderShrine() {
        IslandScene islandScene = (IslandScene) this.source;
        // Four grass tones indexed by the dithered tone value below; index 0 doubles as the dark
        // base for flowers and low grass.
        int[] grass = new int[4];
        for (int k = 0; k < 4; k++) {
            grass[k] = this.palette.mapColor(new int[]{5012562, 6591578, 8432738, 10667116}[k], 1.0d);
        }
        int deepWater = this.palette.mapColor(1391188, 1.0d);
        int midWater = this.palette.mapColor(1854054, 1.0d);
        int shallowWater = this.palette.mapColor(2778752, 1.0d);
        int wetSand = this.palette.mapColor(4863014, 1.0d);
        int drySand = this.palette.mapColor(6965812, 1.0d);
        int foam = this.palette.mapColor(9421012, 1.0d);
        this.palette.mapColor(12103818, 1.0d);
        // Base pass over every pixel; heights must hold at least width * height values in the same
        // row-major order as the canvas.
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                int index = y * this.width + x;
                double level = islandScene.heights[index];
                int color;
                if (level < 0.0d) {
                    double dx = x;
                    double dy = y;
                    // Depth mixes value noise weighted 0.45 with how far the height is below zero,
                    // clamped at level -26 and weighted 0.75. Example: level -13 gives
                    // clamp01(0.5) * 0.75 = 0.375 plus the noise term.
                    double depth = TaskScreenKt.valueNoise(0.012d * dy + dx * 0.03d, dy * 0.04d, 3) * 0.45d + ColorMath.clamp01(-level / 26) * 0.75d;
                    // Depth bands: above 0.72 deep water; 0.66 to 0.72 dithered between deep and
                    // mid using (depth - 0.66) / 0.06, so 0.69 passes 0.5; 0.3 to 0.66 mid; 0.22
                    // to 0.3 dithered between mid and shallow; 0.22 or less shallow.
                    if (!(depth > 0.72d)) {
                        if (depth > 0.66d) {
                            if (ColorMath.passesDither((depth - 0.66d) / 0.06d, x, y)) {
                                color = deepWater;
                            } else {
                                color = midWater;
                            }
                        } else if (!(depth > 0.3d) && (!(depth > 0.22d) || !ColorMath.passesDither((depth - 0.22d) / 0.08d, x, y))) {
                            color = shallowWater;
                        } else {
                            color = midWater;
                        }
                    } else {
                        color = deepWater;
                    }
                    // Near the shoreline a noise test turns water within 1.3 of zero into foam;
                    // because this is an if/else, foam pixels skip the sand blend, and the
                    // remaining water above -3.5 is tinted 35% toward wet sand.
                    if (level > -1.3d && ColorMath.smoothNoise(12, dy * 0.17d + dx * 0.3d) > 0.35d) {
                        color = foam;
                    } else if (level > -3.5d) {
                        color = ColorMath.blendColor(0.35d, color, wetSand);
                    }
                } else if (level < 2.6d) {
                    if (level < 1.1d) {
                        color = wetSand;
                    } else {
                        color = drySand;
                    }
                } else {
                    double dx = x;
                    double dy = y;
                    // Grass shade sums coarse and fine noise, stretches it by 1.35, lowers it by
                    // 0.12, clamps to 0..1 and scales to 0..3. Example: shade 2.4 gives tone 2
                    // with fraction 0.4 sent to the dither test, which may raise tone to 3. The
                    // coerce to 2 keeps tone at most 3 after the increment, matching the
                    // four-entry grass array.
                    double coarse = TaskScreenKt.valueNoise(dx * 0.045d, 0.045d * dy, 1) * 0.6d;
                    double shade = ColorMath.clamp01((TaskScreenKt.valueNoise(dx * 0.13d, dy * 0.13d, 2) * 0.4d + coarse) * 1.35d - 0.12d) * 3;
                    int tone = OverlayUtilsKt.coerceInInt((int) Math.floor(shade), 0, 2);
                    // Low grass under 4.2 is forced to the darkest tone where gridNoise exceeds
                    // 0.4, which roughens the sand-to-grass edge; otherwise the dithered tone is
                    // used.
                    if (level < 4.2d && ColorMath.gridNoise(x, y) > 0.4d) {
                        color = grass[0];
                    } else {
                        if (ColorMath.passesDither(shade - tone, x, y)) {
                            tone++;
                        }
                        color = grass[tone];
                    }
                }
                // Writes the array directly instead of through setPixel; index is already known to
                // be inside width * height.
                this.canvas.pixels[index] = color;
            }
        }
        // Stalks rising from the lowest deep-water cell of random columns.
        for (int k = 0; k < 26; k++) {
            // Column picked from gridNoise at seed 241, so stalk positions repeat for the same
            // size. The scan starts at row height - 2 and climbs until a cell below -1.5 is found,
            // giving the lowest such cell in that column.
            int stalkX = (int) (ColorMath.gridNoise(k, 241) * this.width);
            int stalkY = this.height - 2;
            while (true) {
                // Reaching the top row without a hit pins stalkY to 0, and the check below then
                // skips the stalk, so a hit on row 0 itself is treated the same as no hit.
                if (stalkY <= 0) {
                    stalkY = 0;
                    break;
                }
                if (islandScene.heights[stalkY * this.width + stalkX] < -1.5d) {
                    break;
                }
                stalkY--;
            }
            // A second noise draw above 0.75 also skips the stalk. extra is gridNoise * 5
            // truncated, so length is extra + 4. Example extra 2: six steps drawn upward; step 5
            // shifts one column right and steps 4 and 5 take the tip color when k is a multiple of
            // 3.
            if (stalkY != 0 && !(ColorMath.gridNoise(k, 242) > 0.75d)) {
                int extra = (int) (ColorMath.gridNoise(k, 243) * 5);
                int length = extra + 4;
                for (int step = 0; step < length; step++) {
                    this.canvas.setPixel((step > extra + 2 ? 1 : 0) + stalkX, stalkY - step,
                            this.palette.mapColor(step > extra + 1 && k % 3 == 0 ? 6964784 : k % 2 == 0 ? 4160074 : 5937746, 1.0d));
                }
            }
        }
        // Path runs from 0.6 of the height down to the bottom row. t grows from 0 at pathTop; the
        // center slides from 0.64w leftward by 0.2 * t with a sine sway of 0.06w, and the half
        // width widens from 3 by 2.5 * t. Example h = 200: row 170 gives t = 50 / 80 = 0.625 and
        // halfWidth 4.5625.
        double h = this.height;
        double pathTop = h * 0.6d;
        for (int row = ColorMath.roundToInt(pathTop); row < this.height; row++) {
            double rowD = row;
            double t = (rowD - pathTop) / (h * 0.4d);
            double center = (Math.sin(5.0d * t) * 0.06d + (0.64d - t * 0.2d)) * this.width;
            double halfWidth = t * 2.5d + 3.0d;
            double margin = 2;
            // The scan range is widened by margin 2 on each side so that the noise-shifted
            // distance and jittered edge can still reach pixels just past the nominal half width.
            int col = ColorMath.roundToInt(center - halfWidth - margin);
            int colEnd = ColorMath.roundToInt(center + halfWidth + margin);
            // Inclusive scan from col to colEnd: the guard skips an empty range, and the loop
            // breaks after handling colEnd instead of testing col < colEnd.
            if (col <= colEnd) {
                while (true) {
                    double offset = col - center;
                    // Each row shifts the path sideways by (smoothNoise - 0.5) * 2, making the
                    // edge wander; dist is the shifted horizontal distance from the center.
                    double dist = Math.abs((ColorMath.smoothNoise(14, rowD * 0.2d) - 0.5d) * margin + offset);
                    // Only pixels on grass above height 3 and inside the canvas are painted, so
                    // the path stops at sand and water; the edge limit is jittered per pixel by
                    // (gridNoise - 0.5) * 1.8.
                    if (col >= 0 && col < this.width && islandScene.heights[row * this.width + col] > 3.0d && dist < (ColorMath.gridNoise(col, row) - 0.5d) * 1.8d + halfWidth) {
                        int pathColor;
                        // The outer 1.2 pixels of the path get the edge color; inside it, blocks
                        // of 2 by 2 pixels where gridNoise exceeds 0.85 get the lighter speck
                        // color.
                        if (dist > halfWidth - 1.2d) {
                            pathColor = 9077328;
                        } else {
                            pathColor = ColorMath.gridNoise(col / 2, row / 2 + 3) > 0.85d ? 12759162 : 11049570;
                        }
                        this.canvas.setPixel(col, row, this.palette.mapColor(pathColor, 1.0d));
                    }
                    if (col == colEnd) {
                        break;
                    }
                    col++;
                }
            }
        }
        double w = this.width;
        // Mat of 24 columns by 15 rows anchored at 0.22w, 0.8h. Every three rows shift one pixel
        // right (row / 3), giving a slanted outline; the first and last row and column take the
        // border color, and inner cells alternate in 3-column bands offset by the same shift.
        int matX = ColorMath.roundToInt(0.22d * w);
        int matY = ColorMath.roundToInt(h * 0.8d);
        for (int row = 0; row < 15; row++) {
            for (int col = 0; col < 24; col++) {
                int shift = row / 3;
                int px = matX + col + shift;
                int py = matY + row;
                boolean light = (col / 3 + shift) % 2 == 0;
                this.canvas.setPixel(px, py,
                        this.palette.mapColor(col != 0 && row != 0 && col != 23 && row != 14 ? light ? 15226954 : 16050904 : 12075054, 1.0d));
            }
        }
        // Items are placed relative to matX and matY after the mat, so they sit on top of its
        // pattern; each filled block gets a one-row top highlight drawn over it.
        int plateX = matX + 5;
        int plateY = matY + 3;
        this.canvas.fillRect(plateX, plateY, 7, 5, this.palette.mapColor(11565128, 1.0d));
        this.canvas.fillRect(plateX, plateY, 7, 1, this.palette.mapColor(14264424, 1.0d));
        this.canvas.fillRect(matX + 7, matY + 1, 3, 2, this.palette.mapColor(9067066, 1.0d));
        int boxX = matX + 16;
        int boxY = matY + 8;
        this.canvas.fillRect(boxX, boxY, 5, 4, this.palette.mapColor(4876954, 1.0d));
        this.canvas.fillRect(boxX, boxY, 5, 1, this.palette.mapColor(16052454, 1.0d));
        this.canvas.fillRect(matX + 14, matY + 4, 2, 2, this.palette.mapColor(14174778, 1.0d));
        // Four shaded spheres at fixed fractions of the canvas; each call gets its own integer
        // argument, which keeps their drawn results distinct.
        TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.8d, h * 0.86d, 5.0d, 3.0d, 71, 0.3d);
        TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.12d, h * 0.93d, 4.0d, 2.5d, 72, 0.0d);
        TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.56d, h * 0.44d, 5.0d, 3.0d, 77, 0.4d);
        TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.2d, h * 0.12d, 4.0d, 2.5d, 78, 0.3d);
        // 130 flower candidates; only spots whose height is 6 or more (high grass) are used. The
        // color comes from a five-entry table indexed by gridNoise * 5, count is gridNoise * 3
        // truncated plus 1, and each bloom gets a darkest-grass pixel just below it.
        for (int k = 0; k < 130; k++) {
            double fx = ColorMath.gridNoise(k, 201) * w;
            double fy = ColorMath.gridNoise(k, 202) * h;
            // The height lookup truncates the noise coordinates, so fx and fy must stay below
            // width and height to keep the index in range.
            if (!(islandScene.heights[(int) fy * this.width + (int) fx] < 6.0d)) {
                int kindIndex = (int) (ColorMath.gridNoise(k, 203) * 5);
                int flowerColor = this.palette.mapColor(new int[]{16052448, 15912778, 16052448, 9086708, 15902408}[kindIndex], 1.0d);
                int count = (int) (3 * ColorMath.gridNoise(k, 204)) + 1;
                for (int n = 0; n < count; n++) {
                    double jitterX = ColorMath.gridNoise(k, n + 205) - 0.5d;
                    double py = (ColorMath.gridNoise(k, n + 215) - 0.5d) * 6 + fy;
                    double px = jitterX * 9 + fx;
                    this.canvas.plot(px, py, flowerColor);
                    this.canvas.plot(px, py + 1, grass[0]);
                }
            }
        }
        // 240 grass tufts on heights of 5 or more, each three pixels: the base, the one above, and
        // one up-right two rows above, in either the lightest or darkest grass tone.
        for (int k = 0; k < 240; k++) {
            double tx = ColorMath.gridNoise(k, 231) * w;
            double ty = ColorMath.gridNoise(k, 232) * h;
            if (!(islandScene.heights[(int) ty * this.width + (int) tx] < 5.0d)) {
                int tuftColor = ColorMath.gridNoise(k, 233) > 0.5d ? grass[3] : grass[0];
                this.canvas.plot(tx, ty, tuftColor);
                double one = 1;
                this.canvas.plot(tx, ty - one, tuftColor);
                this.canvas.plot(tx + one, ty - 2, tuftColor);
            }
        }
        // Dock anchored at 0.03w with its top on the path's start row and a length of 0.1h. The
        // shadow is drawn first, offset 3 right and 4 down and 4 rows longer, so the planks then
        // cover most of it and only the lower and right fringe stays darkened at 30%.
        int dockX = ColorMath.roundToInt(0.03d * w);
        int dockY = ColorMath.roundToInt(pathTop);
        int dockLength = ColorMath.roundToInt(h * 0.1d);
        int shadowRows = dockLength + 4;
        for (int row = 0; row < shadowRows; row++) {
            for (int col = 0; col < 24; col++) {
                this.canvas.blendPixel(0.3d, dockX + col + 3, dockY + row + 4, 266266);
            }
        }
        for (int row = 0; row < dockLength; row++) {
            for (int col = 0; col < 24; col++) {
                // Planks are 5 columns wide with column 0 of each plank as a seam; every third
                // combination of plank and 9-row band takes the lighter board, gridNoise above 0.8
                // picks a knot tone, and row 0 is overwritten with the front-edge color.
                int plank = col / 5;
                int plankColor = col % 5 == 0 ? 4861984
                        : (row / 9 + plank) % 3 == 0 ? 10119748 : ColorMath.gridNoise(plank, row / 3) > 0.8d ? 8147508 : 9067578;
                int px = dockX + col;
                int py = dockY + row;
                if (row == 0) {
                    plankColor = 11565648;
                }
                this.canvas.setPixel(px, py, this.palette.mapColor(plankColor, 1.0d));
            }
        }
        // Four posts at dock columns 0 and 22 and rows -2 and dockLength - 3; the -2 row makes the
        // top posts stick two rows above the deck. Each post is 3 by 5 with a one-row cap.
        int[] postColumns = {0, 22};
        for (int a = 0; a < 2; a++) {
            int postColumn = postColumns[a];
            int[] postRows = {-2, dockLength - 3};
            for (int b = 0; b < 2; b++) {
                int postRow = postRows[b];
                int px = dockX + postColumn;
                int py = postRow + dockY;
                this.canvas.fillRect(px, py, 3, 5, this.palette.mapColor(4861984, 1.0d));
                this.canvas.fillRect(px, py, 3, 1, this.palette.mapColor(11039818, 1.0d));
            }
        }
        // Shadows from the three shrubs and five ellipses are gathered into one mask and painted
        // in a single call at strength 0.36; the ellipse centers are offset from the anchor and
        // hut positions so the shadow falls down and to the right.
        PaintMask paintMask = new PaintMask(this.width, this.height);
        islandScene.firstShrub.addShadow(paintMask);
        islandScene.secondShrub.addShadow(paintMask);
        islandScene.thirdShrub.addShadow(paintMask);
        paintMask.addEllipse(islandScene.anchorX + 4.0d, islandScene.anchorY + 6.0d, 9.0d, 3.0d);
        paintMask.addEllipse(islandScene.anchorX + 15.0d, islandScene.anchorY + 19.0d, 5.0d, 2.0d);
        paintMask.addEllipse(islandScene.anchorX + 23.0d, islandScene.anchorY + 3.0d, 6.0d, 2.5d);
        paintMask.addEllipse(0.82d * w + 6, h * 0.69d + 2, 9.0d, 4.0d);
        double hutX = w * 0.66d;
        double hutY = h * 0.745d;
        paintMask.addEllipse(hutX + 10, hutY + 3, 9.0d, 3.5d);
        paintMask.paintShadow(this.canvas, 0.36d, 267292);
        // Hut 12 pixels wide: roof rows from hutBase - 9 to hutBase - 5, walls from hutBase - 4 to
        // hutBase + 1. The roof and dark colors are derived from the wall base by blending 20% and
        // 40% toward fixed colors before palette mapping.
        int hutLeft = ColorMath.roundToInt(hutX);
        int hutBase = ColorMath.roundToInt(hutY);
        int roofColor = this.palette.mapColor(ColorMath.blendColor(0.2d, 11886910, 16777215), 1.0d);
        int wallColor = this.palette.mapColor(11886910, 1.0d);
        int darkColor = this.palette.mapColor(ColorMath.blendColor(0.4d, 11886910, 0), 1.0d);
        int roofTop = hutBase - 9;
        this.canvas.fillRect(hutLeft, roofTop, 12, 5, roofColor);
        int wallTop = hutBase - 4;
        this.canvas.fillRect(hutLeft, wallTop, 12, 6, wallColor);
        // Wall stripes at columns 0, 3, 6 and 9: the progression over 0 until 12 with step 3 has
        // first 0, last 9, step 3, and the guard lets an empty progression draw nothing.
        IntProgression stripes = RangesKt.step(RangesKt.until(0, 12), 3);
        int stripe = stripes.getFirst();
        int lastStripe = stripes.getLast();
        int stripeStep = stripes.getStep();
        if (stripeStep > 0 && stripe <= lastStripe || stripeStep < 0 && lastStripe <= stripe) {
            while (true) {
                this.canvas.fillRect(hutLeft + stripe, wallTop, 1, 6, darkColor);
                if (stripe == lastStripe) {
                    break;
                }
                stripe += stripeStep;
            }
        }
        // Top highlight blends the already mapped roof color again, so it is not passed through
        // the palette a second time; the dark line at hutBase - 5 sits on the last roof row, above
        // the dark and inner blocks.
        this.canvas.fillRect(hutLeft, roofTop, 12, 1, ColorMath.blendColor(0.2d, roofColor, 16777215));
        this.canvas.fillRect(hutLeft, hutBase - 5, 12, 1, darkColor);
        this.canvas.fillRect(hutLeft + 2, hutBase - 8, 8, 3, darkColor);
        this.canvas.fillRect(hutLeft + 3, hutBase - 7, 6, 2, this.palette.mapColor(2759702, 1.0d));
        return Unit.INSTANCE;
    }

    /**
     * Castle scene built around the FlappyScene layout fields birdX, ledgeY and the play
     * rectangle. Per-pixel rules run in a fixed order, each overwriting the last: grass, wall,
     * sand, road, stone column, then the play floor, so the floor wins anywhere it overlaps.
     */
    private final Object renderCastle() {
        FlappyScene flappyScene = (FlappyScene) this.source;
        int[] grass = new int[4];
        for (int k = 0; k < 4; k++) {
            grass[k] = this.palette.mapColor(new int[]{4026432, 5211206, 6592590, 8301656}[k], 1.0d);
        }
        int stone = this.palette.mapColor(9077880, 1.0d);
        int stoneDark = this.palette.mapColor(6972764, 1.0d);
        int stoneLight = this.palette.mapColor(13159636, 1.0d);
        int stoneShade = this.palette.mapColor(5914672, 1.0d);
        int floorTile = this.palette.mapColor(12894130, 1.0d);
        int floorLine = this.palette.mapColor(10656910, 1.0d);
        int carpet = this.palette.mapColor(15910970, 1.0d);
        int floorEdge = this.palette.mapColor(15921126, 1.0d);
        int roadTone = this.palette.mapColor(4870240, 1.0d);
        int roadSpeck = this.palette.mapColor(3817552, 1.0d);
        int roadEdge = this.palette.mapColor(15263982, 1.0d);
        int wallTone = this.palette.mapColor(5934752, 1.0d);
        int wallMoss = this.palette.mapColor(9091268, 1.0d);
        int wallGap = this.palette.mapColor(5925434, 1.0d);
        int wallStud = this.palette.mapColor(9097306, 1.0d);
        int sand = this.palette.mapColor(11577488, 1.0d);
        int sandSpeck = this.palette.mapColor(9735286, 1.0d);
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                double dx = x;
                double dy = y;
                double coarse = TaskScreenKt.valueNoise(dx * 0.05d, dy * 0.05d, 1) * 0.6d;
                double shade = ColorMath.clamp01((TaskScreenKt.valueNoise(dx * 0.14d, 0.14d * dy, 2) * 0.4d + coarse) * 1.35d - 0.12d) * 3;
                int tone = OverlayUtilsKt.coerceInInt((int) Math.floor(shade), 0, 2);
                if (ColorMath.passesDither(shade - tone, x, y)) {
                    tone++;
                }
                int color = grass[tone];
                // Wall area lies left of birdX - 13 and more than 14 rows below ledgeY. Cells
                // repeat every 34 columns and 44 rows; the first 3 columns and rows of a cell form
                // the gap, studs fall where cellX % 4 == 1 and cellY % 5 == 2, and a noise
                // threshold of 0.66 adds moss.
                if (x < flappyScene.birdX - 13) {
                    int ledgeY = flappyScene.ledgeY;
                    if (y > ledgeY + 14) {
                        int cellX = (x + 6) % 34;
                        int cellY = (y - ledgeY) % 44;
                        color = cellX >= 3 && cellY >= 3
                                ? cellX % 4 == 1 && cellY % 5 == 2 ? wallStud : TaskScreenKt.valueNoise(0.08d * dx, 0.2d * dy, 9) > 0.66d ? wallMoss : wallTone
                                : wallGap;
                    }
                }
                // Sand strip right of playRight - 6 between 0.52 and 0.8 of the height and left of
                // 0.95 of the width; the next test adds sand inside the play columns below
                // playBottom, with 2 by 2 specks where gridNoise exceeds 0.8.
                if (x > flappyScene.playRight - 6) {
                    double h = this.height;
                    if (dy > 0.52d * h && dy < h * 0.8d && dx < this.width * 0.95d) {
                        color = ColorMath.gridNoise(x / 2, y / 2) > 0.8d ? sandSpeck : sand;
                    }
                }
                if (x > flappyScene.playLeft + 8 && x < flappyScene.playRight && y >= flappyScene.playBottom && dy < this.height * 0.8d) {
                    color = ColorMath.gridNoise(x / 2, y / 2) > 0.8d ? sandSpeck : sand;
                }
                // Road band covers 17 rows, those within 8 of ledgeY; rows exactly 8 away take the
                // edge color. Within 11 columns of birdX, (x + y) % 4 < 2 alternates two stone
                // colors in diagonal stripes two pixels wide.
                if (Math.abs(y - flappyScene.ledgeY) < 9) {
                    color = Math.abs(y - flappyScene.ledgeY) == 8 ? roadEdge : ColorMath.gridNoise(x / 3, y) > 0.9d ? roadSpeck : roadTone;
                    if (Math.abs(x - flappyScene.birdX) < 12) {
                        if ((x + y) % 4 < 2) {
                            color = this.palette.mapColor(6972764, 1.0d);
                        } else {
                            color = this.palette.mapColor(9077880, 1.0d);
                        }
                    }
                }
                // Stone column 21 pixels wide centered on birdX, outside the road rows. Columns at
                // distance 4 and 5 are the light lines; elsewhere rows with y % 5 < 2 and distance
                // under 9 are shaded, and the rest are stone or dark stone by noise. Inside the
                // road only distance 4 is relit.
                int distance = Math.abs(x - flappyScene.birdX);
                if (distance < 11 && Math.abs(y - flappyScene.ledgeY) >= 9) {
                    color = distance != 4 && distance != 5 ? y % 5 < 2 && distance < 9 ? stoneShade : ColorMath.gridNoise(x, y) > 0.7d ? stoneDark : stone : stoneLight;
                }
                if (distance == 4 && Math.abs(y - flappyScene.ledgeY) < 9) {
                    color = stoneLight;
                }
                // Play rectangle uses inclusive bounds. Its left, top and bottom lines take
                // floorEdge, but x == playRight is not in that test, so the right column is drawn
                // as interior. Columns left + 4 and left + 5 form a carpet striped by y % 4, and
                // lines run every 8 pixels from left and top.
                int left = flappyScene.playLeft;
                if (x <= flappyScene.playRight && left <= x) {
                    int top = flappyScene.playTop;
                    int bottom = flappyScene.playBottom;
                    if (y <= bottom && top <= y) {
                        if (x != left && y != top && y != bottom) {
                            if (x <= left + 5 && left + 4 <= x) {
                                if (y % 4 < 3) {
                                    color = carpet;
                                } else {
                                    color = floorTile;
                                }
                            } else if ((x - left) % 8 == 0 || (y - top) % 8 == 0) {
                                color = floorLine;
                            } else {
                                color = floorTile;
                            }
                        } else {
                            color = floorEdge;
                        }
                    }
                }
                this.canvas.pixels[y * this.width + x] = color;
            }
        }
        // 260 tuft candidates are kept only where the pixel still holds one of the four grass
        // colors, which keeps them off the wall, road, stone, sand and floor without repeating
        // those region tests. Every fourth tuft adds a flower pixel picked by k % 3.
        for (int k = 0; k < 260; k++) {
            double fx = ColorMath.gridNoise(k, 231) * this.width;
            double fy = ColorMath.gridNoise(k, 232) * this.height;
            int px = (int) fx;
            int py = (int) fy;
            if (this.canvas.getPixel(px, py) == grass[0] || this.canvas.getPixel(px, py) == grass[1] || this.canvas.getPixel(px, py) == grass[2] || this.canvas.getPixel(px, py) == grass[3]) {
                int tuftColor;
                if (ColorMath.gridNoise(k, 233) > 0.5d) {
                    tuftColor = grass[3];
                } else {
                    tuftColor = grass[0];
                }
                this.canvas.plot(fx, fy, tuftColor);
                double one = 1;
                this.canvas.plot(fx, fy - one, tuftColor);
                if (k % 4 == 0) {
                    this.canvas.plot(fx + one, fy - 2, this.palette.mapColor(new int[]{16052448, 15912778, 15902408}[k % 3], 1.0d));
                }
            }
        }
        // Building placed just right of the play area: roof top at 0.36h, width 0.27w (86.4 before
        // rounding for w = 320) and roof height 0.16h. Its shadow is drawn first, 4 right and 6
        // down, with 3 extra columns and 5 extra rows, at strength 0.28.
        int playRight = flappyScene.playRight;
        int buildingLeft = playRight + 1;
        double h = this.height;
        int roofTop = ColorMath.roundToInt(0.36d * h);
        double w = this.width;
        int buildingWidth = ColorMath.roundToInt(0.27d * w);
        int roofHeight = ColorMath.roundToInt(0.16d * h);
        int shadowRows = roofHeight + 5;
        for (int row = 0; row < shadowRows; row++) {
            int shadowCols = buildingWidth + 3;
            for (int col = 0; col < shadowCols; col++) {
                this.canvas.blendPixel(0.28d, buildingLeft + col + 4, roofTop + row + 6, 267292);
            }
        }
        // Wall strip of 7 rows directly under the roof, a centered door block 8 wide, and a window
        // 6 by 3 near each end. When palette.baseTone exceeds 0.3 the windows use an unmapped
        // constant, otherwise a palette-mapped color.
        int wallTop = roofTop + roofHeight;
        this.canvas.fillRect(playRight + 3, wallTop, buildingWidth - 4, 7, this.palette.mapColor(15260870, 1.0d));
        int centerX = buildingWidth / 2 + buildingLeft;
        this.canvas.fillRect(centerX - 4, wallTop + 1, 8, 6, this.palette.mapColor(6964784, 1.0d));
        int windowTop = wallTop + 2;
        boolean bright = this.palette.baseTone > 0.3d;
        this.canvas.fillRect(playRight + 6, windowTop, 6, 3, bright ? 16767370 : this.palette.mapColor(6982320, 1.0d));
        this.canvas.fillRect(buildingLeft + buildingWidth - 11, windowTop, 6, 3, bright ? 16767370 : this.palette.mapColor(6982320, 1.0d));
        // Roof rows: the ridge row roofHeight / 2 gets its own color, the outer frame another, and
        // inner tiles take a darker tone where (row / 4 * 3 + col) % 6 == 0, which shifts the
        // pattern 3 columns per 4-row band. Rows above the ridge use one color pair and rows below
        // use the other. Example: roofHeight 32 puts the ridge on row 16.
        for (int row = 0; row < roofHeight; row++) {
            for (int col = 0; col < buildingWidth; col++) {
                int ridge = roofHeight / 2;
                boolean upper = row < ridge;
                int px = buildingLeft + col;
                int py = roofTop + row;
                int roofColor;
                if (row == ridge) {
                    roofColor = 9093308;
                } else {
                    roofColor = col != 0 && col != buildingWidth - 1 && row != roofHeight - 1 && row != 0
                            ? (row / 4 * 3 + col) % 6 == 0 ? upper ? 2778214 : 3436658 : upper ? 3173486 : 3832442
                            : 2382428;
                }
                this.canvas.setPixel(px, py, this.palette.mapColor(roofColor, 1.0d));
            }
        }
        // Label centered on the building by subtracting half its measured width from centerX, and
        // placed 9 rows above the ridge line.
        ColorMath.drawText(this.canvas, "INARI", centerX - ColorMath.textWidth("INARI") / 2, roofHeight / 2 + roofTop - 9, this.palette.mapColor(16184038, 1.0d), 1);
        // Two benches 26 columns right of playLeft, at playTop + 20 and playBottom - 26; each is 4
        // by 14 with a light first column and a dark column at playLeft + 30, one past the bench.
        int[] benchRows = {flappyScene.playTop + 20, flappyScene.playBottom - 26};
        for (int k = 0; k < 2; k++) {
            int benchY = benchRows[k];
            int playLeft = flappyScene.playLeft;
            int benchX = playLeft + 26;
            this.canvas.fillRect(benchX, benchY, 4, 14, this.palette.mapColor(11040840, 1.0d));
            this.canvas.fillRect(benchX, benchY, 1, 14, this.palette.mapColor(13146722, 1.0d));
            this.canvas.fillRect(playLeft + 30, benchY, 1, 14, this.palette.mapColor(6964784, 1.0d));
        }
        // Board hanging left of the play rectangle's right edge with its bottom at 0.63h: a 9 by
        // 15 frame, a 7 by 8 panel that also switches on baseTone, six dots placed with
        // Strings.gridX and gridY, and a dark bar near the bottom. The dot and bar colors bypass
        // the palette.
        int boardRight = flappyScene.playRight;
        int boardBottom = ColorMath.roundToInt(0.63d * h);
        this.canvas.fillRect(boardRight - 12, boardBottom - 14, 9, 15, this.palette.mapColor(14174266, 1.0d));
        this.canvas.fillRect(boardRight - 11, boardBottom - 13, 7, 8, bright ? 15135999 : this.palette.mapColor(12572904, 1.0d));
        for (int k = 0; k < 6; k++) {
            this.canvas.setPixel(Strings.gridX(k, 3, 2, boardRight - 10), Strings.gridY(k, 3, 3, boardBottom - 12),
                    new int[]{15222842, 3844202, 15902778, 4885224, 16052454, 12081872}[k]);
        }
        this.canvas.fillRect(boardRight - 10, boardBottom - 3, 5, 2, 1316895);
        // Three stalls stacked 12 rows apart inside the right edge of the play area, each a 6 by 6
        // base, a 4 by 3 top whose color alternates with k, and one pixel above.
        for (int k = 0; k < 3; k++) {
            int top = flappyScene.playTop;
            int stallX = flappyScene.playRight - 9;
            int offset = k * 12;
            this.canvas.fillRect(stallX, top + 6 + offset, 6, 6, this.palette.mapColor(11886910, 1.0d));
            this.canvas.fillRect(flappyScene.playRight - 8, flappyScene.playTop + 5 + offset, 4, 3, this.palette.mapColor(k % 2 == 0 ? 15239848 : 15912778, 1.0d));
            this.canvas.setPixel(flappyScene.playRight - 7, flappyScene.playTop + 4 + offset, this.palette.mapColor(5216858, 1.0d));
        }
        // Kiosk near 0.8w, 0.7h. The fillCircle call comes first so the later rectangles cover it,
        // then the back panel, upper strip, body and counter are drawn from back to front.
        int kioskX = ColorMath.roundToInt(w * 0.8d);
        int kioskY = ColorMath.roundToInt(h * 0.7d);
        TaskScreenKt.fillCircle(this.canvas, kioskX + 4.0d, kioskY + 3.0d, 10.0d, 15.0d, 0.28d);
        int kioskLeft = kioskX - 7;
        this.canvas.fillRect(kioskLeft, kioskY - 14, 14, 9, this.palette.mapColor(15920610, 1.0d));
        int kioskInner = kioskX - 6;
        this.canvas.fillRect(kioskInner, kioskY - 12, 12, 3, this.palette.mapColor(4876938, 1.0d));
        this.canvas.fillRect(kioskLeft, kioskY - 5, 14, 18, this.palette.mapColor(9083552, 1.0d));
        this.canvas.fillRect(kioskInner, kioskY - 4, 12, 16, this.palette.mapColor(6978176, 1.0d));
        int counterX = kioskX - 4;
        this.canvas.fillRect(counterX, kioskY - 2, 8, 6, this.palette.mapColor(14201944, 1.0d));
        this.canvas.fillRect(counterX, kioskY + 6, 5, 5, this.palette.mapColor(12884578, 1.0d));
        // Three poles 5 pixels apart starting at 0.7w, each 10 tall with a colored 3-wide band and
        // a dark base block.
        for (int k = 0; k < 3; k++) {
            int poleX = k * 5 + ColorMath.roundToInt(w * 0.7d);
            int poleY = ColorMath.roundToInt(h * 0.6d);
            this.canvas.fillRect(poleX, poleY, 1, 10, this.palette.mapColor(2763312, 1.0d));
            int flagX = poleX - 1;
            this.canvas.fillRect(flagX, poleY + 2, 3, 1, this.palette.mapColor(new int[]{14174266, 4885224, 15912778}[k], 1.0d));
            this.canvas.fillRect(flagX, poleY + 6, 3, 2, this.palette.mapColor(3813432, 1.0d));
        }
        double crateX = w * 0.92d;
        int crateLeft = ColorMath.roundToInt(crateX);
        double crateY = h * 0.58d;
        this.canvas.fillRect(crateLeft, ColorMath.roundToInt(crateY), 5, 6, this.palette.mapColor(14170158, 1.0d));
        this.canvas.fillRect(ColorMath.roundToInt(crateX), ColorMath.roundToInt(crateY), 5, 1, this.palette.mapColor(15759962, 1.0d));
        // The cast to List of Shrub is unchecked, so a non-Shrub element in decorObjects throws
        // ClassCastException during this loop; the collected shadows are painted once at 0.3.
        PaintMask paintMask = new PaintMask(this.width, this.height);
        for (Shrub shrub : (java.util.List<Shrub>) flappyScene.decorObjects) {
            shrub.addShadow(paintMask);
        }
        paintMask.paintShadow(this.canvas, 0.3d, 267292);
        return Unit.INSTANCE;
    }

    /**
     * River scene: the area left of a wobbly bank near playRight is sand with decks cut from
     * GameScene.contacts, the right side is grass, and pebbles, spheres, tufts, a bench and the
     * drawGround calls are layered on top.
     */
    private final Object renderRiver() {
        GameScene gameScene = (GameScene) this.source;
        int[] sand = new int[4];
        for (int k = 0; k < 4; k++) {
            sand[k] = this.palette.mapColor(new int[]{14068834, 14727792, 15320958, 15782540}[k], 1.0d);
        }
        int[] deck = new int[4];
        for (int k = 0; k < 4; k++) {
            deck[k] = this.palette.mapColor(new int[]{10120250, 11369542, 12553812, 13409890}[k], 1.0d);
        }
        int[] grass = new int[4];
        for (int k = 0; k < 4; k++) {
            grass[k] = this.palette.mapColor(new int[]{5810236, 7388228, 9097294, 10936924}[k], 1.0d);
        }
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                double dx = x;
                double dy = y;
                // Same shading recipe as the other scenes but stretched by 1.3 and lowered by
                // 0.15; the resulting tone indexes sand, deck or grass alike, so all three arrays
                // need four entries.
                double coarse = TaskScreenKt.valueNoise(dx * 0.045d, dy * 0.045d, 1) * 0.6d;
                double blend = ColorMath.clamp01((TaskScreenKt.valueNoise(dx * 0.14d, 0.14d * dy, 2) * 0.4d + coarse) * 1.3d - 0.15d);
                double spread = 3;
                double shade = blend * spread;
                int tone = OverlayUtilsKt.coerceInInt((int) Math.floor(shade), 0, 2);
                if (ColorMath.passesDither(shade - tone, x, y)) {
                    tone++;
                }
                // Bank edge sits at playRight + 3 and sways by (smoothNoise - 0.5) * 5 per row;
                // spread and corner are reused here as the offset and sway amplitude.
                double bankBase = gameScene.playRight + spread;
                double wobble = ColorMath.smoothNoise(21, 0.09d * dy) - 0.5d;
                double corner = 5;
                double bankEdge = wobble * corner + bankBase;
                int color;
                if (dx > bankEdge) {
                    color = grass[tone];
                } else {
                    color = sand[tone];
                }
                if (dx <= bankEdge) {
                    // Every contact is tested for every sand pixel, so cost grows with width *
                    // height * contacts. A pixel is inside when it is inside any contact, and
                    // onEdge is set if any containing contact has it within 1.6 of its border, so
                    // overlapping decks keep their seam lines.
                    Iterator<?> iterator = gameScene.contacts.iterator();
                    boolean inside = false;
                    boolean onEdge = false;
                    while (iterator.hasNext()) {
                        Contact contact = (Contact) iterator.next();
                        double top = contact.top;
                        // Each contact's top and bottom borders wobble with x and its left and
                        // right borders wobble with y, by up to 1.6 either way; insetX and insetY
                        // are the distances to the nearest wobbled side.
                        double wobbleY = (ColorMath.smoothNoise(22, 0.16d * dx + top) - 0.5d) * 3.2d;
                        double left = contact.left;
                        double wobbleX = (ColorMath.smoothNoise(23, 0.2d * dy + left) - 0.5d) * 3.2d;
                        double insetX = Math.min(dx - left - wobbleX, contact.right + wobbleX - dx);
                        double insetY = Math.min(dy - top - wobbleY, contact.bottom + wobbleY - dy);
                        double inset = Math.min(insetX, insetY);
                        // Rounded corners: points outside the corner arc are excluded.
                        boolean cutCorner = insetX < 5.0d && insetY < 5.0d && Math.hypot(corner - insetX, corner - insetY) > 5.0d;
                        if (inset > 0.0d && !cutCorner) {
                            inside = true;
                            if (inset < 1.6d) {
                                onEdge = true;
                            }
                        }
                    }
                    // Deck shading: edges use deck[0]; rows with y % 4 == 0 drop one tone where
                    // noise allows, bounded at 0 by Math.max; sparse pixels above 0.94 use
                    // deck[3]. Sand outside decks gets rare 2 by 2 dark specks above 0.965.
                    if (inside) {
                        color = deck[tone];
                        if (onEdge) {
                            color = deck[0];
                        } else if (y % 4 == 0 && ColorMath.gridNoise(x / 3, y) > 0.35d) {
                            color = deck[Math.max(0, tone - 1)];
                        } else if (ColorMath.gridNoise(x, y) > 0.94d) {
                            color = deck[3];
                        }
                    } else if (ColorMath.gridNoise(x / 2, y / 2 + 9) > 0.965d) {
                        color = sand[0];
                    }
                }
                this.canvas.pixels[y * this.width + x] = color;
            }
        }
        // 60 pebbles in the play strip; every third uses the lighter color, and every fourth is
        // two pixels wide.
        for (int k = 0; k < 60; k++) {
            double start = gameScene.playLeft + 6;
            double fraction = ColorMath.gridNoise(k, 211);
            double px = com.google.mediapipe.tasks.components.containers.a_2.z(gameScene.playRight - gameScene.playLeft, 12, fraction, start);
            double py = ColorMath.gridNoise(k, 212) * this.height;
            int pebbleColor = this.palette.mapColor(k % 3 == 0 ? 16179880 : 12095570, 1.0d);
            this.canvas.plot(px, py, pebbleColor);
            if (k % 4 == 0) {
                this.canvas.plot(px + 1, py, pebbleColor);
            }
        }
        // Nine shaded spheres on the left side; their sizes rise from 2.5 and 1.8 by noise, and k
        // + 40 gives each call its own integer argument.
        for (int k = 0; k < 9; k++) {
            double half = gameScene.playLeft * 0.5d;
            TaskScreenKt.drawShadedSphere(this.canvas, this.palette, Lerp.scaleAdd(ColorMath.gridNoise(k, 216) - 0.5d, gameScene.playLeft, 0.5d, half),
                    Easing.stepFraction(k, 0.11d, 0.06d, this.height), ColorMath.gridNoise(k, 217) * 2 + 2.5d, ColorMath.gridNoise(k, 218) + 1.8d, k + 40, 0.0d);
        }
        // 90 tufts spread from 5 pixels right of playRight to the right edge; every ninth adds a
        // flower three pixels to the right with a darkest-grass pixel below it.
        for (int k = 0; k < 90; k++) {
            double bankRight = gameScene.playRight;
            double gap = 5;
            double fraction = ColorMath.gridNoise(k, 221);
            double px = (this.width - gameScene.playRight - gap) * fraction + (bankRight + gap);
            double py = ColorMath.gridNoise(k, 222) * this.height;
            int tuftColor = k % 2 == 0 ? grass[3] : grass[0];
            this.canvas.plot(px, py, tuftColor);
            double one = 1;
            this.canvas.plot(px, py - one, tuftColor);
            this.canvas.plot(px + one, py - 2, tuftColor);
            if (k % 9 == 0) {
                int white = this.palette.mapColor(16777215, 1.0d);
                double flowerX = 3 + px;
                this.canvas.plot(flowerX, py, white);
                this.canvas.plot(flowerX, py + one, grass[0]);
            }
        }
        // Bench drawn only when more than 16 pixels remain right of playRight, 5 pixels past it
        // and at 0.86 of the height.
        int benchX = ColorMath.roundToInt(gameScene.playRight + 5);
        int benchY = ColorMath.roundToInt(this.height * 0.86d);
        if (this.width - gameScene.playRight > 16.0d) {
            this.canvas.fillRect(benchX, benchY, 12, 7, this.palette.mapColor(9409676, 1.0d));
            this.canvas.fillRect(benchX, benchY, 12, 1, this.palette.mapColor(11843758, 1.0d));
            int seatY = benchY + 2;
            this.canvas.fillRect(benchX + 1, seatY, 10, 3, this.palette.mapColor(4890832, 1.0d));
            this.canvas.fillRect(benchX + 2, seatY, 4, 1, this.palette.mapColor(12576511, 1.0d));
            this.canvas.fillRect(benchX, benchY + 6, 12, 1, this.palette.mapColor(6054494, 1.0d));
        }
        // The static drawGround is called last, once for each rounded play edge, so whatever it
        // paints lands above the base, pebbles, spheres, tufts and bench.
        GameScene.drawGround(ColorMath.roundToInt(gameScene.playLeft), this.height, this.canvas, this.palette);
        GameScene.drawGround(ColorMath.roundToInt(gameScene.playRight), this.height, this.canvas, this.palette);
        return Unit.INSTANCE;
    }

    /**
     * Meadow scene: the WaveScene meadow mask chooses one of three light levels per pixel, the
     * noise tone chooses a shade within that level, and a trail following WaveScene.pathX is cut
     * through it. Pebbles, flowers, collected shadows, a fence, spheres, a stump and small marks
     * follow.
     */
    private final Object renderMountain() {
        WaveScene waveScene = (WaveScene) this.source;
        int[] grassBase = {3832378, 5541432, 7906876, 10271304};
        int[] shadowBase = {796208, 1193016, 1721404, 2314816};
        int trailTone = this.palette.mapColor(9400392, 1.0d);
        int trailDark = this.palette.mapColor(6705199, 1.0d);
        int trailLight = this.palette.mapColor(11374174, 1.0d);
        int trailRut = this.palette.mapColor(8019516, 1.0d);
        int[] litGrass = new int[4];
        for (int k = 0; k < 4; k++) {
            litGrass[k] = this.palette.mapColor(grassBase[k], 1.0d);
        }
        int[] darkGrass = new int[4];
        for (int k = 0; k < 4; k++) {
            darkGrass[k] = this.palette.mapColor(shadowBase[k], 1.0d);
        }
        // The middle grass ramp is a 50/50 blend of the lit and dark ramps after both were mapped
        // through the palette.
        int[] midGrass = new int[4];
        for (int k = 0; k < 4; k++) {
            midGrass[k] = ColorMath.blendColor(0.5d, litGrass[k], darkGrass[k]);
        }
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                double dx = x;
                double dy = y;
                double surface = WaveScene.meadowMask(dx, dy, this.width, this.height);
                double coarse = TaskScreenKt.valueNoise(dx * 0.05d, dy * 0.05d, 1) * 0.6d;
                double blend = ColorMath.clamp01((TaskScreenKt.valueNoise(dx * 0.14d, 0.14d * dy, 2) * 0.4d + coarse) * 1.3d - 0.15d);
                double spread = 3;
                double shade = blend * spread;
                int tone = OverlayUtilsKt.coerceInInt((int) Math.floor(shade), 0, 2);
                if (ColorMath.passesDither(shade - tone, x, y)) {
                    tone++;
                }
                int light;
                // Light levels from the mask: above 0.44 lit; 0.4 to 0.44 dithered between lit and
                // mid by (surface - 0.4) / 0.04; 0.3 to 0.4 mid; 0.26 to 0.3 dithered between mid
                // and dark; 0.26 or less dark.
                if (!(surface > 0.44d)) {
                    if (surface > 0.4d) {
                        if (ColorMath.passesDither((surface - 0.4d) / 0.04d, x, y)) {
                            light = 2;
                        } else {
                            light = 1;
                        }
                    } else if (!(surface > 0.3d) && (!(surface > 0.26d) || !ColorMath.passesDither((surface - 0.26d) / 0.04d, x, y))) {
                        light = 0;
                    } else {
                        light = 1;
                    }
                } else {
                    light = 2;
                }
                // Noise above 0.74 lifts dark or mid pixels by one level, scattering brighter
                // patches; lit pixels are capped at 2.
                if (light < 2 && TaskScreenKt.valueNoise(0.1d * dx, dy * 0.13d, 7) > 0.74d) {
                    light++;
                }
                int color;
                if (light != 1) {
                    if (light != 2) {
                        color = darkGrass[tone];
                    } else {
                        color = litGrass[tone];
                    }
                } else {
                    color = midGrass[tone];
                }
                // Trail center comes from pathX at the row's fraction of the height; its half
                // width is 6.5 plus 3.5 times noise, and the center sways by (noise - 0.5) * 3 per
                // row.
                double trailCenter = WaveScene.pathX(this.width, dy / this.height);
                double trailWidth = ColorMath.smoothNoise(9, dy * 0.06d) * 3.5d + 6.5d;
                double dist = Math.abs((ColorMath.smoothNoise(10, dy * 0.19d) - 0.5d) * spread + (dx - trailCenter));
                if (dist < trailWidth) {
                    double speck = ColorMath.gridNoise(x / 2, y / 2 + 77);
                    if (!(dist > trailWidth - 1.6d)) {
                        // Inside the trail, ruts run where dist is within 0.9 of 45% of the half
                        // width, giving one line on each side of the center; example half width 8
                        // puts them near dist 3.6. The outer 1.6 pixels are dark, and the rest is
                        // toned by a 2 by 2 speck noise.
                        if (Math.abs(dist - trailWidth * 0.45d) < 0.9d && ColorMath.gridNoise(x / 3, y / 5) > 0.3d) {
                            color = trailRut;
                        } else if (speck > 0.9d) {
                            color = trailLight;
                        } else if (!(speck < 0.07d)) {
                            color = trailTone;
                        } else {
                            color = trailDark;
                        }
                    } else {
                        color = trailDark;
                    }
                    // Trail pixels take on the meadow's light: dark level blends 55% toward
                    // darkGrass[1], mid blends 30% toward darkGrass[2], lit stays unchanged. Just
                    // outside the trail, up to 2.5 pixels, noisy pixels blend 45% toward the dark
                    // trail color.
                    if (light != 0) {
                        if (light == 1) {
                            color = ColorMath.blendColor(0.3d, color, darkGrass[2]);
                        }
                    } else {
                        color = ColorMath.blendColor(0.55d, color, darkGrass[1]);
                    }
                } else if (dist < trailWidth + 2.5d && ColorMath.gridNoise(x, y) > 0.55d) {
                    color = ColorMath.blendColor(0.45d, color, trailDark);
                }
                this.canvas.pixels[y * this.width + x] = color;
            }
        }
        // 26 three-pixel pebbles placed within 4.5 pixels of the trail center at random rows.
        for (int k = 0; k < 26; k++) {
            double fraction = ColorMath.gridNoise(k, 221);
            double h = this.height;
            double py = fraction * h;
            double px = WaveScene.pathX(this.width, py / h) + (ColorMath.gridNoise(k, 222) - 0.5d) * 9;
            this.canvas.plot(px, py, this.palette.mapColor(13221798, 1.0d));
            double one = 1;
            this.canvas.plot(px + one, py, this.palette.mapColor(10129272, 1.0d));
            this.canvas.plot(px, py + one, this.palette.mapColor(5916208, 1.0d));
        }
        // 110 flower clumps kept where the mask is at least 0.46 and at least 10 pixels from the
        // trail center. count is gridNoise * 4 truncated plus 1, and the first bloom of kind 1
        // becomes a plus shape with a different center pixel.
        for (int k = 0; k < 110; k++) {
            double fx = ColorMath.gridNoise(k, 201) * this.width;
            double fraction = ColorMath.gridNoise(k, 202);
            double h = this.height;
            double fy = fraction * h;
            if (!(WaveScene.meadowMask(fx, fy, this.width, this.height) < 0.46d) && !(Math.abs(fx - WaveScene.pathX(this.width, fy / h)) < 10.0d)) {
                int kindIndex = (int) (ColorMath.gridNoise(k, 203) * 5);
                int flowerColor = this.palette.mapColor(new int[]{16052448, 15912778, 15229002, 9086708, 15902408}[kindIndex], 1.0d);
                int count = (int) (ColorMath.gridNoise(k, 204) * 4) + 1;
                for (int n = 0; n < count; n++) {
                    double px = (ColorMath.gridNoise(k, n + 205) - 0.5d) * 10 + fx;
                    double py = (ColorMath.gridNoise(k, n + 215) - 0.5d) * 7 + fy;
                    this.canvas.plot(px, py, flowerColor);
                    double one = 1;
                    this.canvas.plot(px, py + one, this.palette.mapColor(2976316, 1.0d));
                    if (kindIndex == 1 && n == 0) {
                        this.canvas.plot(px + one, py, flowerColor);
                        this.canvas.plot(px - one, py, flowerColor);
                        this.canvas.plot(px, py - one, flowerColor);
                        this.canvas.plot(px, py, this.palette.mapColor(15243818, 1.0d));
                    }
                }
            }
        }
        // Both lists are cast without checks, so elements of another type throw ClassCastException
        // here; shadows from obstacles and platforms share one mask painted at 0.42.
        PaintMask paintMask = new PaintMask(this.width, this.height);
        for (Shrub shrub : (java.util.List<Shrub>) waveScene.obstacles) {
            shrub.addShadow(paintMask);
        }
        for (Hill hill : (java.util.List<Hill>) waveScene.platforms) {
            hill.addShadow(paintMask);
        }
        paintMask.paintShadow(this.canvas, 0.42d, 267292);
        double w = this.width;
        int fenceX = ColorMath.roundToInt(0.6d * w);
        double h = this.height;
        int fenceY = ColorMath.roundToInt(0.8d * h);
        // Fence 22 by 6 at 0.6w, 0.8h over a fillCircle laid down first. Row 0 is the top color,
        // row 1 varies by column noise, rows 2 and 3 are mid and rows 4 and 5 dark; rows from 2
        // down switch to a post color where wrapIndex(col, 3, row, 11) returns 0.
        TaskScreenKt.fillCircle(this.canvas, fenceX + 9.0d, fenceY + 4.0d, 13.0d, 3.0d, 0.3d);
        for (int col = 0; col < 22; col++) {
            for (int row = 0; row < 6; row++) {
                int py = fenceY + row;
                int fenceColor = row == 0 ? 7313982
                        : row == 1 ? ColorMath.gridNoise(col, 5) > 0.4d ? 5541432 : 8018490 : row < 4 ? 6964784 : 3810332;
                int px = fenceX + col;
                if (OverlayUtilsKt.wrapIndex(col, 3, row, 11) == 0 && row > 1) {
                    fenceColor = 4861474;
                }
                this.canvas.setPixel(px, py, this.palette.mapColor(fenceColor, 1.0d));
            }
        }
        // End cap three columns wide starting at column 21, which overwrites the fence's last
        // column. The ellipse test passes for all 18 cells, since the farthest corner gives
        // hypot(1, 1.75) = 2.02 under 2.2; rows 2 and 3 of the middle column take the inner color.
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 3; col++) {
                if (Math.hypot(col - 1.0d, (row - 2.5d) * 0.7d) < 2.2d) {
                    this.canvas.setPixel(fenceX + 21 + col, fenceY + row, this.palette.mapColor(2 <= row && row < 4 && col == 1 ? 9071172 : 13215864, 1.0d));
                }
            }
        }
        TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.33d, 0.535d * h, 9.0d, 6.0d, 31, 0.45d);
        TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.62d, h * 0.67d, 6.0d, 4.0d, 32, 0.3d);
        TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.71d, h * 0.43d, 4.0d, 3.0d, 33, 0.0d);
        TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.3d, h * 0.86d, 5.0d, 3.5d, 34, 0.5d);
        // Stump: a fillCircle, then a 9 by 6 log with a darker left edge, then a top made of
        // rings. cy = (row + 3) * 1.9 squashes rows -5 to -1 into an ellipse; example row -3, col
        // 0 gives distance 0, the center color, and row -5, col 0 gives 3.8, the outer ring.
        int stumpX = ColorMath.roundToInt(w * 0.2d);
        int stumpY = ColorMath.roundToInt(h * 0.735d);
        TaskScreenKt.fillCircle(this.canvas, stumpX + 5.0d, stumpY + 3.0d, 6.0d, 3.0d, 0.3d);
        int logX = stumpX - 4;
        int logY = stumpY - 2;
        this.canvas.fillRect(logX, logY, 9, 6, this.palette.mapColor(4861474, 1.0d));
        this.canvas.fillRect(logX, logY, 2, 6, this.palette.mapColor(6964784, 1.0d));
        for (int row = -5; row < 0; row++) {
            for (int col = -4; col < 5; col++) {
                double cx = col;
                double cy = (row + 3) * 1.9d;
                if (Math.hypot(cx, cy) < 4.6d) {
                    int px = stumpX + col;
                    int py = stumpY + row;
                    this.canvas.setPixel(px, py,
                            this.palette.mapColor(Math.hypot(cx, cy) < 1.2d ? 9071172 : Math.hypot(cx, cy) < 3.0d ? 13215864 : 11110488, 1.0d));
                }
            }
        }
        // Three small marks 3 pixels apart right of the stump, alternating one row up and down by
        // k % 2, each a center pixel with a 3-wide row and one pixel above.
        for (int k = 0; k < 3; k++) {
            int px = k * 3 + (stumpX + 7);
            int py = stumpY + 2 - k % 2;
            this.canvas.setPixel(px, py, this.palette.mapColor(15787728, 1.0d));
            this.canvas.fillRect(px - 1, py - 1, 3, 1, this.palette.mapColor(14174778, 1.0d));
            this.canvas.setPixel(px, py - 2, this.palette.mapColor(14174778, 1.0d));
        }
        return Unit.INSTANCE;
    }

    /**
     * Meadow crossed by a wavy water band whose center row per column comes from
     * SceneRenderer2.waveHeight, with a plank bridge crossing it vertically, plus tufts, flowers,
     * a raft on the water, spheres and shadows.
     */
    private final Object renderSea() {
        SceneRenderer2 sceneRenderer2 = (SceneRenderer2) this.source;
        int[] grass = new int[4];
        for (int k = 0; k < 4; k++) {
            grass[k] = this.palette.mapColor(new int[]{5013576, 6461008, 8170584, 10273382}[k], 1.0d);
        }
        int water = this.palette.mapColor(3835552, 1.0d);
        int waterRipple = this.palette.mapColor(2780296, 1.0d);
        int bankEdge = this.palette.mapColor(4864554, 1.0d);
        int shallows = this.palette.mapColor(13155480, 1.0d);
        int plank = this.palette.mapColor(11843240, 1.0d);
        int plankDark = this.palette.mapColor(9079936, 1.0d);
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                double dx = x;
                double dy = y;
                double coarse = TaskScreenKt.valueNoise(dx * 0.045d, dy * 0.045d, 1) * 0.6d;
                double shade = ColorMath.clamp01((TaskScreenKt.valueNoise(dx * 0.13d, 0.13d * dy, 2) * 0.4d + coarse) * 1.35d - 0.12d) * 3;
                int tone = OverlayUtilsKt.coerceInInt((int) Math.floor(shade), 0, 2);
                if (ColorMath.passesDither(shade - tone, x, y)) {
                    tone++;
                }
                int color = grass[tone];
                // dist is the vertical distance from the band center; the half width is 5 plus 2.5
                // times noise. The outer 1.2 pixels form the bank edge, the next 1.4 the shallows,
                // and the rest is water with ripple noise above 0.55.
                double dist = Math.abs(dy - SceneRenderer2.waveHeight(this.height, dx));
                double halfWidth = ColorMath.smoothNoise(9, dx * 0.07d) * 2.5d + 5.0d;
                if (dist < halfWidth) {
                    if (dist > halfWidth - 1.2d) {
                        color = bankEdge;
                    } else if (dist > halfWidth - 2.6d) {
                        color = shallows;
                    } else {
                        color = TaskScreenKt.valueNoise(dx * 0.1d, dy * 0.3d, 7) > 0.55d ? waterRipple : water;
                    }
                }
                double w = this.width;
                // Bridge center sways around 0.52w by 0.05w along y; the bridge is 12 pixels wide
                // and is drawn only where dist >= halfWidth, so it stops at the water band.
                double bridgeOffset = dx - (Math.sin(dy * 0.02d + 1.0d) * 0.05d + 0.52d) * w;
                if (Math.abs(bridgeOffset) < 6.0d && dist >= halfWidth) {
                    // column runs 0..11 across the bridge and boards are 9 rows tall; row 0 of
                    // each board and cells where wrapIndex returns 0 become gap lines blended 40%
                    // between grass and dark plank, others pick plank tones by seededNoise.
                    int column = (int) (bridgeOffset + 6);
                    int board = y / 9;
                    if (y % 9 != 0 && OverlayUtilsKt.wrapIndex(board, 5, column, 7) != 0) {
                        if (WaveMath.seededNoise(board, 3, column / 7, board) > 0.7d) {
                            color = plankDark;
                        } else {
                            color = plank;
                        }
                    } else {
                        color = ColorMath.blendColor(0.4d, grass[0], plankDark);
                    }
                }
                this.canvas.pixels[y * this.width + x] = color;
            }
        }
        // 380 tufts kept at least 8 pixels from the band center and 9 pixels from the straight
        // line at 0.52w, which ignores the bridge's sway; every third tuft gets a third pixel.
        for (int k = 0; k < 380; k++) {
            double fraction = ColorMath.gridNoise(k, 231);
            double w = this.width;
            double tx = fraction * w;
            double ty = ColorMath.gridNoise(k, 232) * this.height;
            if (!(Math.abs(ty - SceneRenderer2.waveHeight(this.height, tx)) < 8.0d) && !(Math.abs(tx - w * 0.52d) < 9.0d)) {
                int tuftColor;
                if (ColorMath.gridNoise(k, 233) > 0.5d) {
                    tuftColor = grass[3];
                } else {
                    tuftColor = grass[0];
                }
                this.canvas.plot(tx, ty, tuftColor);
                double one = 1;
                this.canvas.plot(tx, ty - one, tuftColor);
                if (k % 3 == 0) {
                    this.canvas.plot(tx + one, ty - 2, tuftColor);
                }
            }
        }
        // Flower clumps avoid only the water band, so they can land on the bridge; five is reused
        // both to index the five-color table and to scale the vertical spread of 2.5 each way.
        for (int k = 0; k < 120; k++) {
            double fx = ColorMath.gridNoise(k, 201) * this.width;
            double fy = ColorMath.gridNoise(k, 202) * this.height;
            if (!(Math.abs(fy - SceneRenderer2.waveHeight(this.height, fx)) < 8.0d)) {
                int[] flowerColors = {16052448, 15912778, 15902408, 16052448, 11832048};
                double fraction = ColorMath.gridNoise(k, 203);
                double five = 5;
                int flowerColor = this.palette.mapColor(flowerColors[(int) (fraction * five)], 1.0d);
                int count = (int) (3 * ColorMath.gridNoise(k, 204)) + 1;
                for (int n = 0; n < count; n++) {
                    this.canvas.plot((ColorMath.gridNoise(k, n + 205) - 0.5d) * 8 + fx, (ColorMath.gridNoise(k, n + 215) - 0.5d) * five + fy, flowerColor);
                }
            }
        }
        double w = this.width;
        double bridgeX = w * 0.52d;
        double h = this.height;
        // Raft column comes from WaveMath.sinScaled with the bridge's 0.52w base, and its row from
        // waveHeight at that column, so the raft is centered on the band.
        int raftX = ColorMath.roundToInt(WaveMath.sinScaled(Lerp.scaleAdd(h, 0.8d, 0.02d, 1.0d), w, 0.05d, bridgeX));
        int raftY = ColorMath.roundToInt(SceneRenderer2.waveHeight(this.height, raftX));
        // Raft 17 by 19. Columns at plus or minus 8 are rails and rows divisible by 3 are seams.
        // Java's division truncates toward zero, so col / 5 is -1 for -8..-5, 0 for -4..4 and 1
        // for 5..8, making the middle block nine columns wide.
        for (int row = -9; row < 10; row++) {
            for (int col = -8; col < 9; col++) {
                int px = raftX + col;
                int py = raftY + row;
                int raftColor;
                if (Math.abs(col) == 8) {
                    raftColor = 4861984;
                } else if (row % 3 == 0) {
                    raftColor = 6964784;
                } else {
                    int band = row / 3;
                    raftColor = (col / 5 + band) % 2 == 0 ? 11040840 : 9726014;
                }
                this.canvas.setPixel(px, py, this.palette.mapColor(raftColor, 1.0d));
            }
        }
        TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.33d, h * 0.785d, 5.0d, 3.0d, 141, 0.4d);
        TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.7d, h * 0.775d, 4.0d, 2.6d, 142, 0.3d);
        TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.42d, h * 0.44d, 4.0d, 2.5d, 143, 0.0d);
        // Tree shadows plus two fixed ellipses share one mask painted at 0.3; it is painted after
        // the raft and spheres, so it can darken them too.
        PaintMask paintMask = new PaintMask(this.width, this.height);
        for (Shrub shrub : (java.util.List<Shrub>) sceneRenderer2.trees) {
            shrub.addShadow(paintMask);
        }
        paintMask.addEllipse(bridgeX + 5, h * 0.5d + 2, 6.0d, 2.5d);
        paintMask.addEllipse(w * 0.6d + 9, h * 0.555d + 3, 9.0d, 2.5d);
        paintMask.paintShadow(this.canvas, 0.3d, 267292);
        return Unit.INSTANCE;
    }

    /**
     * Lake scene keyed by WaterScene.terrainHeights: water below 0 in five depth tones, shore from
     * 0 to 3.4, sand above. Lily pads, streaks, specks, a dotted trail through terrainStops to the
     * moon position and sprouts are layered on top.
     */
    private final Object renderLake() {
        WaterScene waterScene = (WaterScene) this.source;
        int[] sand = new int[4];
        for (int k = 0; k < 4; k++) {
            sand[k] = this.palette.mapColor(new int[]{14465144, 15124104, 15651480, 16179116}[k], 1.0d);
        }
        int[] water = new int[5];
        for (int k = 0; k < 5; k++) {
            water[k] = this.palette.mapColor(new int[]{9364166, 6277810, 3845790, 2396302, 1733758}[k], 1.0d);
        }
        int shoreLight = this.palette.mapColor(12622950, 1.0d);
        int shoreDark = this.palette.mapColor(11570266, 1.0d);
        int surf = this.palette.mapColor(14209178, 1.0d);
        double w = this.width;
        double deepestX = 0.72d * w;
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                int index = y * this.width + x;
                double level = waterScene.terrainHeights[index];
                int color;
                if (level < 0.0d) {
                    double dx = x;
                    double dy = y;
                    // Depth blends noise weighted 0.3 with depth below zero clamped at -46 and
                    // weighted 0.85; example level -23 adds 0.425.
                    double depth = TaskScreenKt.valueNoise(0.01d * dy + 0.028d * dx, dy * 0.035d, 3) * 0.3d + ColorMath.clamp01(-level / 46) * 0.85d;
                    double one = 1;
                    // Shade subtracts up to 0.22 inside an ellipse centered at (0.72w, 0) with
                    // radii 0.5w and 0.5h, pulling water near that point toward lower indices,
                    // then scales to 0..4.
                    double shade = ColorMath.clamp01(depth - ColorMath.clamp01(one - Math.hypot((dx - deepestX) / (w * 0.5d), dy / (this.height * 0.5d))) * 0.22d) * 4;
                    int tone = OverlayUtilsKt.coerceInInt((int) Math.floor(shade), 0, 3);
                    // The dither input is stretched: fraction 0.5 stays 0.5 and 0.25 becomes 0.1.
                    // tone is coerced to 0..3 before the increment, so at most 4, the last index
                    // of water.
                    if (ColorMath.passesDither((shade - tone) * 1.6d - 0.3d, x, y)) {
                        tone++;
                    }
                    color = water[tone];
                    // Water shallower than 9 blends toward surf by (level / 9 + 1) * 0.55; example
                    // level -4.5 gives 0.275, and level -9 gives 0.
                    if (level > -9.0d) {
                        color = ColorMath.blendColor((level / 9 + one) * 0.55d, color, surf);
                    }
                    // Wave lines within 16 of the surface: rows where the noise-shifted y is
                    // divisible by 5, broken into dashes by gridNoise over 4-column blocks, blend
                    // a further 22% toward surf, on top of any shallow blend.
                    if (level > -16.0d && ((int) (ColorMath.smoothNoise(15, dx * 0.1d) * 5) + y) % 5 == 0
                            && ColorMath.gridNoise(x / 4, y) > 0.4d) {
                        color = ColorMath.blendColor(0.22d, color, surf);
                    }
                } else if (level < 3.4d) {
                    // Below 1.6 the shore is dark; from 1.6 to 3.4 a dither at 0.5 mixes light and
                    // dark pixels.
                    if (!(level < 1.6d) && !ColorMath.passesDither(0.5d, x, y)) {
                        color = shoreLight;
                    } else {
                        color = shoreDark;
                    }
                } else {
                    double dx = x;
                    double dy = y;
                    double scaledY = 0.05d * dy;
                    double coarse = TaskScreenKt.valueNoise(dx * 0.05d, scaledY, 1) * 0.6d;
                    double blend = (TaskScreenKt.valueNoise(dx * 0.15d, dy * 0.15d, 2) * 0.4d + coarse) * 1.3d - 0.12d;
                    // Sand shade adds up to 0.2 for heights approaching 30, so higher land leans
                    // toward higher tones. Low sand under 5.5 gets light specks, and slanted
                    // ripple lines where (2y + x + noise offset) % 9 == 0 take sand[0].
                    double shade = ColorMath.clamp01(ColorMath.clamp01(level / 30) * 0.2d + blend) * 3;
                    int tone = OverlayUtilsKt.coerceInInt((int) Math.floor(shade), 0, 2);
                    if (ColorMath.passesDither(shade - tone, x, y)) {
                        tone++;
                    }
                    color = sand[tone];
                    if (level < 5.5d && ColorMath.gridNoise(x, y) > 0.45d) {
                        color = shoreLight;
                    } else if ((y * 2 + x + (int) (ColorMath.smoothNoise(16, dx * 0.07d + scaledY) * 9)) % 9 == 0
                            && ColorMath.gridNoise(x / 3, y / 2) > 0.5d) {
                        color = sand[0];
                    }
                }
                this.canvas.pixels[index] = color;
            }
        }
        // 34 pads scattered around (0.9w, 0.6h) within 0.1w and 0.065h, kept only on water at -8
        // or deeper. Each pad is an ellipse squashed 1.3 vertically with a noisy edge; its
        // upper-left half (ox + oy < 0) is tinted 25% toward a fixed color, and all pad pixels
        // blend in at 0.42.
        double clusterX = 0.9d * w;
        double h = this.height;
        double clusterY = h * 0.6d;
        for (int k = 0; k < 34; k++) {
            double cx = (ColorMath.gridNoise(k, 141) - 0.5d) * w * 0.2d + clusterX;
            double cy = (ColorMath.gridNoise(k, 142) - 0.5d) * h * 0.13d + clusterY;
            double radius = WaveMath.noiseOffset(2.6d, 1.6d, k, 143);
            if (!(cx >= w) && !(cy >= h) && !(cx < 0.0d) && !(waterScene.terrainHeights[(int) cy * this.width + (int) cx] > -8.0d)) {
                int padColor = new int[]{6970040, 4156112, 9063080, 2788016}[k % 4];
                int reach = (int) radius;
                for (int oy = -reach; oy <= reach; oy++) {
                    for (int ox = -reach; ox <= reach; ox++) {
                        double fx = ox;
                        double fy = oy;
                        if (Math.hypot(fx, fy * 1.3d) < (ColorMath.gridNoise(ox + k, oy) - 0.5d) * 1.6d + radius) {
                            double px = cx + fx;
                            double py = cy + fy;
                            int tint;
                            if (ox + oy < 0) {
                                tint = ColorMath.blendColor(0.25d, padColor, 16777215);
                            } else {
                                tint = padColor;
                            }
                            this.canvas.plotBlend(px, py, 0.42d, this.palette.mapColor(tint, 1.0d));
                        }
                    }
                }
            }
        }
        // 22 streaks in the upper-left 0.7w by 0.5h, kept on water at -14 or deeper; each is 3 to
        // 5 pixels long by k % 3, one row per step, blended at 0.5.
        for (int k = 0; k < 22; k++) {
            double sx = ColorMath.gridNoise(k, 151) * w * 0.7d;
            double sy = ColorMath.gridNoise(k, 152) * h * 0.5d;
            if (!(waterScene.terrainHeights[(int) sy * this.width + (int) sx] > -14.0d)) {
                int length = k % 3 + 3;
                for (int n = 0; n < length; n++) {
                    double step = n;
                    this.canvas.plotBlend(WaveMath.sinShiftedLinear(step * 1.2d, k, 1.4d, sx), sy + step, 0.5d, this.palette.mapColor(1335402, 1.0d));
                }
            }
        }
        // 46 specks on land of height 6 or more in four variants by k % 4: a horizontal pair, a
        // single pixel, a vertical pair and a diagonal pair.
        for (int k = 0; k < 46; k++) {
            double px = ColorMath.gridNoise(k, 161) * w;
            double py = ColorMath.gridNoise(k, 162) * h;
            if (!(waterScene.terrainHeights[(int) py * this.width + (int) px] < 6.0d)) {
                int variant = k % 4;
                if (variant == 0) {
                    this.canvas.plot(px, py, this.palette.mapColor(16774886, 1.0d));
                    px += 1;
                    this.canvas.plot(px, py, this.palette.mapColor(15255728, 1.0d));
                } else if (variant == 1) {
                    this.canvas.plot(px, py, this.palette.mapColor(12622950, 1.0d));
                } else if (variant == 2) {
                    this.canvas.plot(px, py, this.palette.mapColor(16038048, 1.0d));
                    this.canvas.plot(px, py - 1, this.palette.mapColor(16774886, 1.0d));
                } else {
                    this.canvas.plot(px, py, this.palette.mapColor(11047530, 1.0d));
                    this.canvas.plot(px + 1, py + 1, this.palette.mapColor(11047530, 1.0d));
                }
            }
        }
        // Dotted trail through the stops, ending at the moon position.
        double[][] stops = waterScene.terrainStops;
        // Segments start at stops[1]: segment s runs from stops[s + 1] to stops[s + 2], and the
        // last one ends at moonX, moonY, so stops[0] and the final stop are never endpoints. Fewer
        // than three stops give no segments. Stops are fractions of the canvas, while moonX and
        // moonY are used as pixel positions.
        int segments = stops.length - 2;
        for (int s = 0; s < segments; s++) {
            double[] from = stops[s + 1];
            double fromX = from[0] * w;
            double fromY = from[1] * h;
            boolean lastSegment = s == stops.length - 3;
            double toX;
            if (lastSegment) {
                toX = waterScene.moonX;
            } else {
                toX = stops[s + 2][0] * w;
            }
            double toY;
            if (lastSegment) {
                toY = waterScene.moonY;
            } else {
                toY = stops[s + 2][1] * h;
            }
            // One dot per 5 pixels of segment length, truncated; t runs from 0 up to but excluding
            // 1. Example: a 23-pixel segment gives 4 dots at t 0, 0.25, 0.5 and 0.75. Dots zigzag
            // by plus or minus 1.6 in x and 0.8 in y, are shifted 2 rows down, and are drawn two
            // pixels wide only on land above 4.
            int dots = (int) (Math.hypot(toX - fromX, toY - fromY) / 5);
            for (int n = 0; n < dots; n++) {
                double t = (double) n / dots;
                double swing;
                if (n % 2 == 0) {
                    swing = 1.6d;
                } else {
                    swing = -1.6d;
                }
                double px = ColorMath.lerp(fromX, toX, t) + swing;
                double py = swing * 0.5d + ColorMath.lerp(fromY, toY, t) + 2;
                // The height lookup clamps both coordinates into the canvas, so zigzag offsets
                // near the border cannot index outside terrainHeights.
                if (waterScene.terrainHeights[(int) ColorMath.clamp(py, 0.0d, h - 1.0d) * this.width + (int) ColorMath.clamp(px, 0.0d, w - 1.0d)] > 4.0d) {
                    this.canvas.plot(px, py, this.palette.mapColor(12886120, 1.0d));
                    this.canvas.plot(px + 1, py, this.palette.mapColor(12886120, 1.0d));
                }
            }
        }
        // 40 sprouts in the left 30% of the width, kept on land of height 14 or more; the row
        // index is capped at height - 1. Each has a two-pixel stem and a pixel on each side at the
        // top, the left one in a different color.
        for (int k = 0; k < 40; k++) {
            double px = ColorMath.gridNoise(k, 171) * w * 0.3d;
            double py = WaveMath.noiseScaled(0.14d, 0.86d, h, k, 172);
            if (!(waterScene.terrainHeights[Math.min(this.height - 1, (int) py) * this.width + (int) px] < 14.0d)) {
                int sproutColor = this.palette.mapColor(k % 2 == 0 ? 7255108 : 3836476, 1.0d);
                this.canvas.plot(px, py, sproutColor);
                double one = 1;
                this.canvas.plot(px, py - one, sproutColor);
                double topY = py - 2;
                this.canvas.plot(px + one, topY, sproutColor);
                this.canvas.plot(px - one, topY, this.palette.mapColor(11851866, 1.0d));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind. Case 0 paints inline and maps colors through a WetnessMixer built with
     * this palette and 0, whose invoke returns a Number unboxed with intValue, instead of
     * palette.mapColor.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WetnessMixer wetnessMixer = new WetnessMixer(this.palette, 0);
                ClockScene clockScene = (ClockScene) this.source;
                int[] grass = new int[4];
                for (int k = 0; k < 4; k++) {
                    grass[k] = ((Number) wetnessMixer.invoke(new int[]{2445374, 3105348, 4027466, 5212240}[k], Double.valueOf(1.0d))).intValue();
                }
                int roadTone = ((Number) wetnessMixer.invoke(3818072, Double.valueOf(1.0d))).intValue();
                int roadDark = ((Number) wetnessMixer.invoke(3028296, Double.valueOf(1.0d))).intValue();
                int roadPatch = ((Number) wetnessMixer.invoke(4871280, Double.valueOf(1.0d))).intValue();
                int roadLine = ((Number) wetnessMixer.invoke(14212328, Double.valueOf(1.0d))).intValue();
                int curb = ((Number) wetnessMixer.invoke(9080992, Double.valueOf(1.0d))).intValue();
                int tile = ((Number) wetnessMixer.invoke(11051152, Double.valueOf(1.0d))).intValue();
                int tileGap = ((Number) wetnessMixer.invoke(8748656, Double.valueOf(1.0d))).intValue();
                int tileStain = ((Number) wetnessMixer.invoke(12564646, Double.valueOf(1.0d))).intValue();
                int earth = ((Number) wetnessMixer.invoke(4865588, Double.valueOf(1.0d))).intValue();
                int outline = ((Number) wetnessMixer.invoke(3616296, Double.valueOf(1.0d))).intValue();
                int roof = ((Number) wetnessMixer.invoke(4873862, Double.valueOf(1.0d))).intValue();
                int roofLight = ((Number) wetnessMixer.invoke(6980268, Double.valueOf(1.0d))).intValue();
                int pathTone = ((Number) wetnessMixer.invoke(6969924, Double.valueOf(1.0d))).intValue();
                for (int y = 0; y < this.height; y++) {
                    for (int x = 0; x < this.width; x++) {
                        double dx = x;
                        double coarseX = dx * 0.05d;
                        double dy = y;
                        double coarse = TaskScreenKt.valueNoise(coarseX, dy * 0.05d, 1) * 0.6d;
                        double blend = ColorMath.clamp01((TaskScreenKt.valueNoise(dx * 0.14d, dy * 0.14d, 2) * 0.4d + coarse) * 1.35d - 0.12d);
                        double spread = 3;
                        double shade = blend * spread;
                        int tone = OverlayUtilsKt.coerceInInt((int) Math.floor(shade), 0, 2);
                        if (ColorMath.passesDither(shade - tone, x, y)) {
                            tone++;
                        }
                        int color = grass[tone];
                        // Road spans topLimit to bottomLimit inclusive. Example top 100, bottom
                        // 120: rows 100, 101, 119 and 120 are curb, rows 103 and 117 are lane
                        // lines, and row 110 (middle offset 10) is a center line dashed in 7-pixel
                        // runs where x / 7 is even.
                        int top = clockScene.topLimit;
                        int bottom = clockScene.bottomLimit;
                        if (y <= bottom && top <= y) {
                            int offset = y - top;
                            int middle = (bottom - top) / 2;
                            if (offset >= 2 && y <= bottom - 2) {
                                if (offset != 3 && y != bottom - 3 && (Math.abs(offset - middle) >= 1 || x / 7 % 2 != 0)) {
                                    // Road surface: noise above 0.72 marks patches; otherwise a
                                    // second noise above 0.7 or a sparse gridNoise above 0.94
                                    // picks the dark tone, and the rest is plain road.
                                    color = TaskScreenKt.valueNoise(dx * 0.07d, dy * 0.2d, 11) > 0.72d ? roadPatch
                                            : !(TaskScreenKt.valueNoise(coarseX + 9, dy * 0.12d, 12) > 0.7d)
                                            && !(ColorMath.gridNoise(x / 2, y) > 0.94d) ? roadTone : roadDark;
                                } else {
                                    color = roadLine;
                                }
                            } else {
                                color = curb;
                            }
                        } else {
                            int groundY = clockScene.groundY;
                            // Tile rows fill from bottomLimit + 1 to groundY inclusive between
                            // 0.08w and 0.94w. Tiles are 6 rows tall counted from the curb, so the
                            // first row has rowInTile 1; rowInTile 0 and cells where wrapIndex
                            // returns 0 form the gaps, and noisy tiles are stained.
                            if (y <= groundY && bottom + 1 <= y && dx > this.width * 0.08d && dx < this.width * 0.94d) {
                                int fromCurb = y - bottom;
                                int tileRow = fromCurb / 6;
                                int cell = OverlayUtilsKt.wrapIndex(tileRow, 5, x, 10);
                                int rowInTile = fromCurb % 6;
                                if (cell != 0 && rowInTile != 0) {
                                    color = ColorMath.gridNoise(x / 10, tileRow + 5) > 0.75d ? tileStain : tile;
                                } else {
                                    color = tileGap;
                                }
                            } else if (y > groundY) {
                                // Below groundY a winding path follows clockScene.curveAt with
                                // half width 4.5 plus twice a noise value and a row sway of (noise
                                // - 0.5) * 3; its outer 1.3 pixels form the outline and its inside
                                // is speckled with earth.
                                double pathCenter = clockScene.curveAt(y, this.width, this.height);
                                double widthNoise = ColorMath.smoothNoise(9, dy * 0.08d);
                                double two = 2;
                                double halfWidth = widthNoise * two + 4.5d;
                                double dist = Math.abs((ColorMath.smoothNoise(10, dy * 0.2d) - 0.5d) * spread + (dx - pathCenter));
                                if (dist < halfWidth) {
                                    if (!(dist > halfWidth - 1.3d)) {
                                        if (ColorMath.gridNoise(x / 2, y / 2) > 0.85d) {
                                            color = earth;
                                        } else {
                                            color = pathTone;
                                        }
                                    } else {
                                        color = outline;
                                    }
                                } else {
                                    // Off the path, grassMask decides: unmasked pixels stay grass
                                    // and blend 60% toward earth where combined noise exceeds 0.8;
                                    // masked pixels form shapes with outlines and shading.
                                    boolean[] solid = clockScene.grassMask;
                                    int rowStart = y * this.width;
                                    if (!solid[rowStart + x]) {
                                        double patch = TaskScreenKt.valueNoise(0.045d * dx + two, 0.055d * dy, 21);
                                        if (TaskScreenKt.valueNoise(dx * 0.13d, dy * 0.13d, 22) * 0.3d + patch > 0.8d) {
                                            color = ColorMath.blendColor(0.6d, color, earth);
                                        }
                                    } else {
                                        int above = y - 1;
                                        if (above < 0) {
                                            above = 0;
                                        }
                                        // A masked pixel is a border when any of its four
                                        // neighbours is unmasked; neighbour coordinates are
                                        // clamped, so on the canvas edge the pixel stands in for
                                        // its missing neighbour. Non-border pixels whose cell 3
                                        // above or 3 to the left is unmasked become earth, giving
                                        // a shaded lip, and the rest pick two tones by noise.
                                        boolean border = !(solid[above * this.width + x] && solid[Math.min(this.height - 1, y + 1) * this.width + x]
                                                && clockScene.grassMask[Math.max(0, x - 1) + rowStart]
                                                && clockScene.grassMask[Math.min(this.width - 1, x + 1) + rowStart]);
                                        int farAbove = y - 3;
                                        if (farAbove < 0) {
                                            farAbove = 0;
                                        }
                                        boolean shadowed = !(clockScene.grassMask[farAbove * this.width + x] && clockScene.grassMask[Math.max(0, x - 3) + rowStart]);
                                        if (!border) {
                                            if (shadowed) {
                                                color = earth;
                                            } else {
                                                color = TaskScreenKt.valueNoise(dx * 0.2d, dy * 0.35d, 23) > 0.62d ? roofLight : roof;
                                            }
                                        } else {
                                            color = outline;
                                        }
                                    }
                                }
                            }
                        }
                        this.canvas.pixels[y * this.width + x] = color;
                    }
                }
                // 300 tufts skip rows from topLimit - 1 to groundY + 1 inclusive, keeping them off
                // the road and tiles with one row to spare, and skip masked cells; every third
                // tuft gets a third pixel.
                for (int k = 0; k < 300; k++) {
                    double tx = ColorMath.gridNoise(k, 231) * this.width;
                    double ty = ColorMath.gridNoise(k, 232) * this.height;
                    int skipTop = clockScene.topLimit - 1;
                    int skipBottom = clockScene.groundY + 1;
                    int row = (int) ty;
                    if ((skipTop > row || row > skipBottom) && !clockScene.grassMask[row * this.width + (int) tx]) {
                        int tuftColor;
                        if (ColorMath.gridNoise(k, 233) > 0.5d) {
                            tuftColor = grass[3];
                        } else {
                            tuftColor = grass[0];
                        }
                        this.canvas.plot(tx, ty, tuftColor);
                        double one = 1;
                        this.canvas.plot(tx, ty - one, tuftColor);
                        if (k % 3 == 0) {
                            this.canvas.plot(tx + one, ty - 2, tuftColor);
                        }
                    }
                }
                // 70 flowers use a two-row margin around the road and tiles and skip masked cells;
                // every other flower gets a second pixel 2 right and 1 down.
                for (int k = 0; k < 70; k++) {
                    double fx = ColorMath.gridNoise(k, 201) * this.width;
                    double fy = ColorMath.gridNoise(k, 202) * this.height;
                    int skipTop = clockScene.topLimit - 2;
                    int skipBottom = clockScene.groundY + 2;
                    int row = (int) fy;
                    if ((skipTop > row || row > skipBottom) && !clockScene.grassMask[row * this.width + (int) fx]) {
                        int flowerColor = ((Number) wetnessMixer.invoke(new int[]{16052448, 15917216, 15906512}[k % 3], Double.valueOf(1.0d))).intValue();
                        this.canvas.plot(fx, fy, flowerColor);
                        if (k % 2 == 0) {
                            this.canvas.plot(fx + 2, fy + 1, flowerColor);
                        }
                    }
                }
                // Sprites are matched by reference to Shrub.FLOWER_PALETTE. Each match scatters 46
                // petals at noise angles up to 6.28 and radii up to 1.5 times its size, with x
                // offset by 0.3 * size and y by 2; petals skip the road rows but are not checked
                // against grassMask.
                for (Shrub shrub : clockScene.sprites) {
                    if (shrub.palette == Shrub.FLOWER_PALETTE) {
                        for (int k = 0; k < 46; k++) {
                            int seed = shrub.seed;
                            double angle = ColorMath.gridNoise(k, seed) * 6.28d;
                            double fraction = ColorMath.gridNoise(k, seed + 1);
                            double size = shrub.size;
                            double radius = fraction * size * 1.5d;
                            double px = size * 0.3d + WaveMath.cosScaled(angle, radius, shrub.centerX);
                            double py = WaveMath.sinScaled(angle, radius, 0.5d, shrub.groundY) + 2;
                            int skipTop = clockScene.topLimit - 2;
                            int skipBottom = clockScene.groundY + 1;
                            int row = (int) py;
                            if (skipTop > row || row > skipBottom) {
                                this.canvas.plot(px, py,
                                        ((Number) wetnessMixer.invoke(k % 2 == 0 ? 16170192 : 15111860, Double.valueOf(1.0d))).intValue());
                            }
                        }
                    }
                }
                double w = this.width;
                double h = this.height;
                // Three spheres at fixed fractions of the canvas, drawn before the sprite shadows
                // so those shadows can fall across them.
                TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.62d, h * 0.6d, 5.0d, 3.0d, 61, 0.3d);
                TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.22d, h * 0.78d, 4.0d, 2.6d, 62, 0.0d);
                TaskScreenKt.drawShadedSphere(this.canvas, this.palette, w * 0.58d, h * 0.9d, 6.0d, 3.5d, 63, 0.4d);
                // All sprites, flower ones included, add their shadows to one mask painted at 0.3
                // as the last step of this case.
                PaintMask paintMask = new PaintMask(this.width, this.height);
                for (Shrub shrub : clockScene.sprites) {
                    shrub.addShadow(paintMask);
                }
                paintMask.paintShadow(this.canvas, 0.3d, 267292);
                return Unit.INSTANCE;
            }
            // Cases 1 to 5 delegate to the private painters; default catches every other kind, so
            // no value of kind leaves the canvas unpainted.
            case 1:
                return renderShrine();
            case 2:
                return renderCastle();
            case 3:
                return renderRiver();
            case 4:
                return renderMountain();
            case 5:
                return renderSea();
            default:
                return renderLake();
        }
    }
}
