/*
 * Paints an animated pixel-art scene of a stone gate whose details follow progress through the
 * inherited item list. drawContent fills the frame with an hour-tinted sky gradient, an aurora
 * band, twinkling stars and drifting islands, then calls drawScene, and finally adds floating
 * motes and a burst for the pending entry. drawScene draws terrain, tree rows, walls, a glowing
 * portal with a rank medallion, stairs, ruined arches, braziers for items and a figure. Most
 * layers share one off-screen PixelGrid: each is cleared, given the shade function, drawn into and
 * blended onto the output before the next layer reuses it, so layers run strictly in sequence and
 * later ones cover earlier ones. One vertical bob offset, oy, moves every layer together.
 */
package app.dialog;

import app.code.ui.PixelCanvas;
import app.easing.Easing;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.SignalState;
import app.scene.Sky;
import app.scene3.SceneContext;
import app.text.Oscillator;
import app.text2.Strings;
import app.util.Pair2;
import tuples.Triple;
import app.ui.components3.WaveMath;
import app.ui.screens3.GaugeFunction;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class GateFace extends ComplicationBase {
    private static final app.scene.Constants Companion = new app.scene.Constants();

    /**
     * Flame and glow palette read by index: 1 for flame edges and upper rows, 2 for halos and the
     * flame body, 3 for the flame core and sparks.
     */
    public static final int[] glowColors = {1981096, 2779903, 6998271, 14218495};

    public static final int[] mistColors = {1985082, 2778184, 3834966, 6466154};

    public static final int[] waveColors = {2364958, 4074030, 5519928};

    public static final int[] skyColors = {11054280, 8554664, 6449288, 4606570, 2895434};

    /**
     * Stone palette used by every masonry routine: index 0 for left or top edges, 3 for right
     * edges, mortar and joints, 1 and 2 for the faces in between.
     */
    public static final int[] stoneColors = {14081260, 11581648, 9081520, 6580874};

    public static final int[] pillarColors = {928298, 1590332, 2516560, 4493418};

    public static final int[] lightColors = {2767560, 4881151, 10143999, 15661311};

    /**
     * Ten brazier sites as (x, layout base y), in pairs mirrored about x 108 (92 and 124, 86 and
     * 130, and so on), climbing from y 232 to 191 toward the gate. Indices 0 to 9 come from
     * clampSlot, and the y gets ty added when drawn.
     */
    public static final int[][] slotPositions = {new int[]{92, 232}, new int[]{124, 232}, new int[]{86, 222}, new int[]{130, 222}, new int[]{82, 211}, new int[]{134, 211}, new int[]{88, 200}, new int[]{128, 200}, new int[]{94, 191}, new int[]{122, 191}};
    public final SignalState state = new SignalState();
    /**
     * One-pixel placeholder; drawContent swaps it for a grid matching the framebuffer before any
     * layer is drawn, so drawScene must not run first.
     */
    public PixelGrid canvas = new PixelGrid(1, 1);

    /**
     * Grades minCount by descending thresholds, so the first bound met wins: 47 gives "A", 60 or
     * more gives "S", and anything under 10 gives "E".
     */
    public final String getRankLetter() {
        return minCount >= 60 ? "S" : minCount >= 45 ? "A" : minCount >= 30 ? "B" : minCount >= 20 ? "C" : minCount >= 10 ? "D" : "E";
    }

    /**
     * Draws a 7-pixel-wide column on a 9-wide, 3-row plinth spanning centerX-4 to centerX+4.
     * Column rows run from y 3 to height-1 above baseY. An intact column gets a 2-row slab above
     * its top row at baseY-height, while a jagged one gets no capital.
     */
    public static void drawArch(PixelGrid grid, int centerX, int baseY, int height, boolean jagged) {
        int left = centerX - 4;
        int top = baseY - 3;
        grid.fillRect(left, top, 9, 3, stoneColors[2]);
        grid.fillColumns(left, centerX + 4, top, stoneColors[0]);
        for (int y = 3; y < height; y++) {
            for (int dx = -3; dx < 4; dx++) {
                // A jagged (broken) column loses every third pixel near its top
                if (!jagged || y <= height - 4 || (dx + y) % 3 != 0) {
                    // Shading across the seven columns: left edge tone 0, right edge tone 3, a
                    // dark mark on the centre line every seventh row (y % 7 == 3), and tones 1 and
                    // 2 for the left and right halves. With height 16 and jagged set, rows 13 to
                    // 15 lose pixels where dx+y divides by 3, so y 13 with dx -1 is skipped. dx+y
                    // stays positive there, so % never sees a negative operand.
                    grid.setPixel(centerX + dx, baseY - y, dx == -3 ? stoneColors[0] : dx == 3 ? stoneColors[3] : (dx == 0 && y % 7 == 3) ? stoneColors[3] : dx < 0 ? stoneColors[1] : stoneColors[2]);
                }
            }
        }
        if (!jagged) {
            int topY = baseY - height;
            grid.fillRect(left, topY - 2, 9, 2, stoneColors[0]);
            grid.fillColumns(centerX - 3, centerX + 3, topY, stoneColors[2]);
        }
    }

    /**
     * Builds a bush from three lobes side by side, with side -1, 0 and 1. The middle lobe has
     * radius size and the side lobes have integer two thirds of it, so size 1 leaves the side
     * lobes at 0 rows and size 0 draws nothing. Because r is then 0, the division by r is never
     * reached.
     */
    public static void drawBush(PixelGrid grid, int centerX, int baseY, int size) {
        for (int lobe = 0; lobe < 3; lobe++) {
            int side = lobe - 1;
            int cx = Strings.scaledOffset(size, 2, side, centerX);
            int r = lobe == 1 ? size : (size * 2) / 3;
            double lean = 0.3d * side;
            for (int y = 0; y < r; y++) {
                // Half-width shrinks with height, plus one pixel except in the top two rows. With
                // r 9: row 0 gives 2+1, which is 7 pixels wide; row 5 gives 0+1, which is 3 wide;
                // rows 7 and 8 give a single pixel.
                int halfW = Math.max(0, ((r - y) * 2) / r) + (y < r - 2 ? 1 : 0);
                for (int dx = -halfW; dx <= halfW; dx++) {
                    // The row index and the lobe's lean (±0.3, or 0 for the middle lobe) feed
                    // WaveMath.scaledIndexOffset to place each pixel's x. The centre pixel takes a
                    // different tone from the left and right sides.
                    grid.setPixel(WaveMath.scaledIndexOffset(y, lean, cx + dx), baseY - y, dx < 0 ? lightColors[2] : dx == 0 ? lightColors[3] : lightColors[1]);
                }
            }
        }
    }

    /**
     * Spreads item indices over slots 0 to 10 by rounding idx × 10 / (total - 1). With total 4,
     * idx 2 gives round(6.67) = 7. The last index and any list of one or fewer give 10, which
     * callers treat as having no brazier site.
     */
    public static int clampSlot(int idx, int total) {
        if (total <= 1) {
            return 10;
        }
        return UiUtilsKt.coerceInInt(PixelScene.roundToInt((double) idx * 10 / (total - 1)), 0, 10);
    }

    /**
     * Terrain line as a parabola centred on x 108: y is 100 at the centre and 122 at x 52 or 164,
     * where d is 1. Noise can add steps of 3 and 6; the integer divisions x/3 and x/7 make each
     * step span groups of 3 or 7 adjacent columns.
     */
    public static double heightAt(int x) {
        double d = Math.abs(x - 108) / 56.0d;
        double base = (d * d * 22) + 100;
        double base2 = base + (PixelScene.gridNoise(x / 3, 91) > 0.55d ? 3.0d : 0.0d);
        return base2 + (PixelScene.gridNoise(x / 7, 92) > 0.7d ? 6.0d : 0.0d);
    }

    @Override
    public final String getUnit() {
        return "Light the way. Open the gate.";
    }

    @Override
    public final String getDescription() {
        return "The Gate";
    }

    /**
     * Draws the gate scene over the sky already in ctx.canvas, back to front. shade becomes every
     * grid layer's colour function and is also applied by hand to pixels written straight onto the
     * output. oy is the bob offset from drawContent.
     */
    public final void drawScene(SceneContext ctx, GaugeFunction shade, int oy) {
        double d2 = ctx.time;
        PixelCanvas out = ctx.canvas;
        // Positions here are written in layout coordinates shifted up by 26 and then moved by the
        // bob, so a slot base of 232 lands at row 206 + oy.
        int ty = oy - 26;
        Branch rock2 = new Branch(108.0d, ty + 206.0d, 98.0d, 32.0d, 92.0d, 41);
        PixelGrid addRot2 = this.canvas;
        // Clearing first keeps the previous layer's pixels from being blended a second time, and
        // colorFn must be set again because every layer reuses this one grid. The same 0.68 factor
        // goes to every blendInto in this class.
        addRot2.clear();
        addRot2.colorFn = shade;
        rock2.draw(addRot2, mistColors, waveColors, skyColors);
        PixelGrid.blendInto(addRot2, out, 0.68d);
        // Three bushes given as (x, layout y, size). Each gets a soft light circle half a size
        // above its base with radius 1.8 × size; for example (140, 274, 10) gives a circle at
        // (140, 269 + ty) with radius 18.
        for (Triple item2 : (List<Triple>) CollectionsKt.listOf(new Triple[]{new Triple(64, 262, 8), new Triple(140, 274, 10), new Triple(104, 300, 7)})) {
            int bx = ((Number) item2.first).intValue();
            int by = ((Number) item2.second).intValue();
            int bs = ((Number) item2.third).intValue();
            PixelGrid addRot3 = this.canvas;
            addRot3.clear();
            addRot3.colorFn = shade;
            drawBush(addRot3, bx, by + ty, bs);
            PixelGrid.blendInto(addRot3, out, 0.68d);
            out.drawSoftCircle(bx, (by - (bs * 0.5d)) + ty, bs * 1.8d, 0.4d, lightColors[1]);
        }
        int[] bushColors = {531488, 928300, 1458234, 2383946};
        // (index, row): row 0 is the near tree line, row 1 the far one
        Pair2[] pairArr = new Pair2[9];
        pairArr[0] = new Pair2(0, 0);
        pairArr[1] = new Pair2(1, 0);
        pairArr[2] = new Pair2(2, 0);
        pairArr[3] = new Pair2(3, 0);
        pairArr[4] = new Pair2(4, 0);
        pairArr[5] = new Pair2(5, 1);
        pairArr[6] = new Pair2(6, 1);
        pairArr[7] = new Pair2(7, 1);
        pairArr[8] = new Pair2(8, 1);
        int pillarIdx = 0;
        for (Pair2 column : (List<Pair2>) CollectionsKt.listOf(pairArr)) {
            // The index is captured before the increment, so the nine tree groups get drawBlobs
            // seeds 50 to 58.
            int bayIdx = pillarIdx;
            pillarIdx++;
            int index = ((Number) column.first).intValue();
            boolean isBack = ((Number) column.second).intValue() == 1;
            // Front trees sit at index × 34 (0 to 136) with width 40, and back trees at (index -
            // 5) × 40 (0 to 120) with width 48. Their x is the right end px + pw: front index 2
            // lands at 108 and back index 7 at 128.
            double px = isBack ? (index - 5) * 40.0d : index * 34.0d;
            double pw = isBack ? 48.0d : 40.0d;
            double py = isBack ? 112.0d : 96.0d;
            double px2 = px + pw;
            double py3 = app.anim.Easing.offset(PixelScene.gridNoise(index, 3), 8, py, ty);
            // Crown size is 13 for the near row and 15 for the far row, plus per-index noise times
            // 4.
            double ph = (isBack ? 15.0d : 13.0d) + (PixelScene.gridNoise(index, 4) * 4);
            PixelGrid addRot4 = this.canvas;
            PixelCanvas out2 = ctx.canvas;
            addRot4.clear();
            addRot4.colorFn = shade;
            // A 24-row trunk in one fixed colour, at the group's x and starting 0.4 × ph below its
            // y, drawn before the blobs so the crown covers its top.
            for (int stripY = 0; stripY < 24; stripY++) {
                addRot4.setPixel(PixelScene.roundToInt(px2), PixelScene.roundToInt(py3 + (ph * 0.4d)) + stripY, 2759708);
            }
            DialogRenderer.drawBlobs(addRot4, px2, py3, ph, isBack ? pillarColors : bushColors, 50 + bayIdx, 5);
            PixelGrid.blendInto(addRot4, out2, 0.68d);
        }
        PixelGrid addRot5 = this.canvas;
        PixelCanvas out3 = ctx.canvas;
        addRot5.clear();
        addRot5.colorFn = shade;
        // Brick wall below the terrain line
        for (int x = 52; x < 165; x++) {
            // Each column of wall starts at the terrain line and runs down to the ground row at oy
            // + 164. Since heightAt is at least 100, localY stays positive, which keeps the / and
            // % below free of negative rounding.
            int py4 = PixelScene.roundToInt(heightAt(x)) + ty;
            for (int y = py4; y <= oy + 164; y++) {
                int localY = y - ty;
                // Courses are 5 rows tall, odd courses are shifted 5 pixels for a running bond,
                // and block width is 10 plus the truncated value of three times the course's
                // noise. Mortar falls on each course's first row and on each block's left edge.
                int course = localY / 5;
                int courseOffset = course % 2 == 0 ? 0 : 5;
                int blockW = 10 + ((int) (PixelScene.gridNoise(course, 93) * 3));
                int blockX = x + courseOffset;
                int blockIdx = blockX / blockW;
                boolean mortar = localY % 5 == 0 || blockX % blockW == 0;
                boolean moss = WaveMath.seededNoise(blockIdx, 7, course, 94) > 0.95d;
                double blockTone = PixelScene.gridNoise((course * 13) + blockIdx, 95);
                int c = blockTone > 0.8d ? stoneColors[0] : PixelScene.gridNoise((course * 13) + blockIdx, 96) > 0.55d ? stoneColors[1] : stoneColors[2];
                // Order of precedence: moss wins over mortar, mortar wins over the highlight on
                // the top pixel, and the noise-picked face tone applies otherwise.
                if (moss) {
                    c = 1710128;
                } else if (mortar) {
                    c = stoneColors[3];
                } else if (y == py4) {
                    c = stoneColors[0];
                }
                addRot5.setPixel(x, y, c);
            }
        }
        // Two round bosses of radius 8, at x 68 and 148, centred on row oy + 114. From the outside
        // in: a tone-3 rim past 7, a band from 5.5 to 7 lit with tone 0 on its upper half and tone
        // 2 below, tone 1 from 3.5, a tone-3 ring from 2, and a tone-2 core.
        int[] tipX = {68, 148};
        for (int i = 0; i < 2; i++) {
            int cx = tipX[i];
            int cy = oy + 114;
            for (int y2 = oy + 106; y2 <= oy + 122; y2++) {
                for (int x2 = cx - 8; x2 <= cx + 8; x2++) {
                    double md = Math.hypot(x2 - cx, y2 - cy);
                    if (md <= 8.0d) {
                        int c2 = md > 7.0d ? stoneColors[3] : md > 5.5d ? y2 < cy ? stoneColors[0] : stoneColors[2] : md > 3.5d ? stoneColors[1] : md > 2.0d ? stoneColors[3] : stoneColors[2];
                        addRot5.setPixel(x2, y2, c2);
                    }
                }
            }
        }
        for (int i2 = 0; i2 < 6; i2++) {
            int spineX = Strings.stepOffset(i2, 2, 4, (i2 * 19) + 56);
            int spineY = PixelScene.roundToInt(heightAt(spineX)) + ty;
            // Frond lengths for i = 0 to 5 come out as 6, 11, 16, 21, 10 and 15. Each frond hangs
            // down from the terrain line, and every fourth pixel takes the other pillar tone.
            int frondLen = 6 + ((i2 * 5) % 16);
            for (int k = 0; k < frondLen; k++) {
                addRot5.setPixel(PixelScene.roundToInt(WaveMath.sinShifted(k * 0.4d, i2, 1.2d)) + spineX, spineY + k, (k % 4 == 0 ? pillarColors[3] : pillarColors[2]));
            }
        }
        int bx2 = 52;
        while (bx2 < 165) {
            // Ground fringe along the bottom row: each column from 52 to 164 rises 0 to 6 pixels
            // from smoothed noise, and a height of 0 draws nothing. The top pixel of each column
            // gets a lighter mist tone.
            int height = (int) (PixelScene.smoothNoise(97, bx2 * 0.2d) * 7);
            for (int dy = 0; dy < height; dy++) {
                addRot5.setPixel(bx2, (oy + 164) - dy, dy == height - 1 ? mistColors[3] : mistColors[2]);
            }
            bx2++;
        }
        PixelGrid.blendInto(addRot5, out3, 0.68d);
        PixelCanvas out4 = ctx.canvas;
        PixelGrid addRot6 = this.canvas;
        addRot6.clear();
        addRot6.colorFn = shade;
        int wallTop = oy + 86;
        // Five strands start at wallTop, each 2.2 pixels further right than the one before, and
        // lean from -0.4 to +0.24 pixels per row with a sine wiggle. Their lengths are 50 to 118
        // rows, but they stop once past oy + 166. They are 3 pixels wide for the first 12 rows and
        // 2 after that.
        for (int r = 0; r < 5; r++) {
            double wx = 158 - 4.0d;
            double wx2 = wx + (r * 2.2d);
            double wy = wallTop;
            double lean = (r - 2.5d) * 0.16d;
            int tall = 50 + (r * 17);
            for (int t = 0; t < tall; t++) {
                wx2 += lean + (Math.sin((t * 0.17d) + r) * 0.45d);
                wy += 1.0d;
                if (wy > oy + 166) {
                    break;
                }
                int highA = t < 12 ? 2 : 1;
                for (int dxOff = 0; dxOff < highA + 1; dxOff++) {
                    addRot6.setPixel(PixelScene.roundToInt(wx2) + dxOff, PixelScene.roundToInt(wy), dxOff == 0 ? 9067070 : dxOff == highA ? 3810336 : 6963760);
                }
            }
        }
        // A 7-wide, 12-row block rises from wallTop at x 158 in the same three colours as the
        // strands; the three blob clusters below then sit above it.
        for (int up = 0; up < 12; up++) {
            for (int dxOff2 = -3; dxOff2 < 4; dxOff2++) {
                addRot6.setPixel(158 + dxOff2, wallTop - up, dxOff2 < -1 ? 9067070 : dxOff2 > 1 ? 3810336 : 6963760);
            }
        }
        double d3 = wallTop;
        DialogRenderer.drawBlobs(addRot6, 158 - 4.0d, d3 - 20.0d, 14.0d, pillarColors, 41, 5);
        DialogRenderer.drawBlobs(addRot6, 158 + 12.0d, d3 - 14.0d, 10.0d, pillarColors, 43, 4);
        DialogRenderer.drawBlobs(addRot6, 158 - 18.0d, d3 - 12.0d, 9.0d, pillarColors, 47, 3);
        PixelGrid.blendInto(addRot6, out4, 0.68d);
        PixelCanvas out5 = ctx.canvas;
        PixelGrid addRot7 = this.canvas;
        addRot7.clear();
        addRot7.colorFn = shade;
        double gateTop = ty + 210.0d;
        // Stone platform as an ellipse centred at (108, ty + 210), 66 wide either way and 20 tall
        // either way, with value noise moving the edge by up to ±0.175 in d4. Noise can push the
        // edge to about 21.7 rows, which is why rows span ±22; columns stop at ±66, which trims
        // any sideways overflow.
        double archRadius = 66;
        for (int y3 = PixelScene.roundToInt(gateTop - 22); y3 <= PixelScene.roundToInt(gateTop + 22); y3++) {
            for (int x3 = PixelScene.roundToInt(108.0d - archRadius); x3 <= PixelScene.roundToInt(108.0d + archRadius); x3++) {
                double nx = (x3 - 108.0d) / archRadius;
                double ny = (y3 - gateTop) / 20;
                double d4 = (nx * nx) + (ny * ny) + ((WaveMath.valueNoise(x3 * 0.15d, y3 * 0.2d, 71) - 0.5d) * 0.35d);
                if (!(d4 > 1.0d)) {
                    // 6-row courses, with vertical joints wherever OverlayUtilsKt.lcgNext returns
                    // 0. Each later test overrides the earlier ones: noise patches take two fixed
                    // tones, speckles in the outer rim (d4 > 0.8) take a mist tone, and
                    // smoothed-noise streaks above 0.93 take tone 3.
                    int vTone = y3 / 6;
                    int sw = OverlayUtilsKt.lcgNext(vTone, 3, x3, 9);
                    int hJoint = y3 % 6;
                    int shade2 = (sw == 0 || hJoint == 0) ? stoneColors[3] : (vTone + (x3 / 9)) % 3 == 0 ? stoneColors[1] : stoneColors[2];
                    if (WaveMath.valueNoise(x3 * 0.11d, y3 * 0.18d, 72) > 0.68d) {
                        shade2 = PixelScene.gridNoise(x3, y3) > 0.8d ? 14203008 : 15256726;
                    }
                    if (d4 > 0.8d && PixelScene.gridNoise(x3 * 3, y3) > 0.5d) {
                        shade2 = mistColors[2];
                    }
                    if (PixelScene.smoothNoise(73, (y3 * 0.3d) + (x3 * 0.7d)) > 0.93d) {
                        shade2 = stoneColors[3];
                    }
                    addRot7.setPixel(x3, y3, shade2);
                }
            }
        }
        PixelGrid.blendInto(addRot7, out5, 0.68d);
        PixelCanvas out6 = ctx.canvas;
        // gy is the ground row under the portal. cy2 = oy + 122 is the centre of its round top:
        // rows below cy2 fill all 45 columns, and rows above keep only pixels within radius 22.
        int gy = oy + 164;
        double cy2 = ty + 148.0d;
        boolean isDone = isComplete();
        // Portal: a round top over a rectangular opening, swirling while closed
        for (int y4 = PixelScene.roundToInt(cy2 - 22.0d); y4 <= gy; y4++) {
            for (int x4 = 108 - PixelScene.roundToInt(22.0d); x4 <= 108 + PixelScene.roundToInt(22.0d); x4++) {
                double dx = x4 - 108.0d;
                double dy2 = y4 - cy2;
                if (y4 >= cy2 || Math.hypot(dx, dy2) <= 22.0d) {
                    double a = Math.atan2(dy2, dx);
                    double d5 = Math.hypot(dx, dy2 * 0.8d);
                    // A three-armed spiral, from 3a, that winds with distance and turns with time.
                    // Distance d5 squashes vertical offsets by 0.8, and the mix weight falls by d5
                    // / 48.4 (2.2 × 22) toward the edge. Completion swaps the hot colour, then
                    // adds a second blend toward another colour that is full at the centre and
                    // gone at d5 = 24.2.
                    double pulse = (Math.sin((3 * a) + (0.22d * d5) + (d2 * (-1.6d))) * 0.5d) + 0.5d;
                    double flame = WaveMath.valueNoise((Math.cos(a) * 2) + (d2 * 0.2d), d5 * 0.1d, 81);
                    int hot = isDone ? 9091327 : 3811978;
                    int glowC = PixelScene.blendColor(PixelScene.clamp01(((pulse * 0.6d) + (flame * 0.5d)) - (d5 / 48.400000000000006d)), 656924, hot);
                    if (isDone) {
                        glowC = PixelScene.blendColor(PixelScene.clamp01(1 - (d5 / 24.200000000000003d)), glowC, 15660799);
                    }
                    out6.setPixel(x4, y4, glowC);
                }
            }
        }
        // Ten sparks spaced 0.63 rad apart, turning at 0.8 rad per time unit. Each spark's radius
        // comes from WaveMath.wrapModulo of time with a 2.1 offset per spark and a limit of 22, so
        // they stay inside the portal. They orbit a point 10 rows below cy2.
        for (int i3 = 0; i3 < 10; i3++) {
            double ang = (i3 * 0.63d) + (d2 * 0.8d);
            double len = WaveMath.wrapModulo(d2, 4, 2.1d * i3, 22.0d);
            out6.plotBlend(WaveMath.cosLinear(ang, len, 108), WaveMath.sinScaled(ang, len, 0.9d, cy2 + 10), 0.7d, isDone ? 16777215 : 9091327);
        }
        PixelGrid addRot8 = this.canvas;
        addRot8.clear();
        addRot8.colorFn = shade;
        // Stone frame around the portal: voussoirs on the arch, courses on the sides
        for (int y5 = PixelScene.roundToInt((cy2 - 22.0d) - 8); y5 <= gy; y5++) {
            for (int x5 = 100 - PixelScene.roundToInt(22.0d); x5 <= 116 + PixelScene.roundToInt(22.0d); x5++) {
                double dx2 = x5 - 108.0d;
                double dy3 = y5 - cy2;
                if (y5 >= cy2) {
                    if (22.0d <= Math.abs(dx2) && Math.abs(dx2) <= 29.0d) {
                        double ang2 = Math.atan2(dy3, dx2);
                        double fa = ang2 + 3.141592653589793d;
                        // Above the centre, atan2 gives angles in (-π, 0), so fa lies in (0, π)
                        // and splits into nine 20° voussoirs. A pixel is mortar when it lies
                        // within 0.08 of a wedge boundary, and the rim outside 27.5 and the lining
                        // inside 23.2 get their own tones.
                        int fr = y5 < cy2 ? (int) (fa / 0.3490658503988659d) : (y5 - PixelScene.roundToInt(cy2)) / 7;
                        double fil = y5 < cy2 ? fa / 0.3490658503988659d : y5 - PixelScene.roundToInt(cy2);
                        boolean fGap = y5 < cy2 ? Math.abs((fil - fr) - 0.5d) > 0.42d : fil % 7.0d == 0.0d;
                        boolean fTip = y5 < cy2 ? Math.hypot(dx2, dy3) > 27.5d : Math.abs(dx2) > 27.5d;
                        boolean fCol = y5 < cy2 ? Math.hypot(dx2, dy3) < 23.2d : Math.abs(dx2) < 23.2d;
                        int fc = fGap ? stoneColors[3] : fCol ? stoneColors[2] : fTip ? stoneColors[1] : dx2 < 0.0d ? stoneColors[0] : stoneColors[1];
                        addRot8.setPixel(x5, y5, fc);
                    }
                } else {
                    double d6 = Math.hypot(dx2, dy3);
                    if (22.0d <= d6 && d6 <= 29.0d) {
                        double ang3 = Math.atan2(dy3, dx2);
                        double fa2 = ang3 + 3.141592653589793d;
                        int fr2 = y5 < cy2 ? (int) (fa2 / 0.3490658503988659d) : (y5 - PixelScene.roundToInt(cy2)) / 7;
                        double fil2 = y5 < cy2 ? fa2 / 0.3490658503988659d : y5 - PixelScene.roundToInt(cy2);
                        boolean fGap2 = y5 < cy2 ? Math.abs((fil2 - fr2) - 0.5d) > 0.42d : fil2 % 7.0d == 0.0d;
                        boolean fTip2 = y5 < cy2 ? Math.hypot(dx2, dy3) > 27.5d : Math.abs(dx2) > 27.5d;
                        boolean fCol2 = y5 < cy2 ? Math.hypot(dx2, dy3) < 23.2d : Math.abs(dx2) < 23.2d;
                        int fc2 = fGap2 ? stoneColors[3] : fCol2 ? stoneColors[2] : fTip2 ? stoneColors[1] : dx2 < 0.0d ? stoneColors[0] : stoneColors[1];
                        addRot8.setPixel(x5, y5, fc2);
                    }
                }
            }
        }
        int[] sideX = {-1, 1};
        for (int j = 0; j < 2; j++) {
            int sx = sideX[j];
            // Pilasters stand at 108 ± 35 and run from cy2 - 6 down to the ground row. The guard
            // matters because the loop below only stops on equality, so a start row below oy + 164
            // would never end.
            int centreX = sx * (PixelScene.roundToInt(22.0d) + 13);
            int baseX = centreX + 108;
            int y6 = PixelScene.roundToInt(cy2 - 6);
            if (y6 <= oy + 164) {
                int y7 = y6;
                while (true) {
                    for (int r1 = -3; r1 < 4; r1++) {
                        addRot8.setPixel(baseX + r1, y7, r1 == -3 ? stoneColors[0] : r1 == 3 ? stoneColors[3] : Math.abs(r1) == 1 ? stoneColors[2] : stoneColors[1]);
                    }
                    if (y7 == oy + 164) {
                        break;
                    }
                    y7++;
                }
            }
            // Each pilaster gets an 11-wide, 3-row capital starting 5 left of its centre, and a
            // 9-wide, 3-row base in the last rows above the ground.
            addRot8.fillRect(centreX + 103, PixelScene.roundToInt(cy2 - 9), 11, 3, stoneColors[0]);
            addRot8.fillRect(centreX + 104, oy + 161, 9, 3, stoneColors[2]);
        }
        // Keystone medallion that carries the rank letter
        double kcy = (cy2 - 22.0d) - 12;
        // The medallion is a disc of radius 8.5 centred 34 rows above cy2, drawn over rows ky ± 8
        // and columns 99 to 117. It has a tone-3 rim past 7.2, a tone-0 ring from 6 and a tone-2
        // face.
        int ky = PixelScene.roundToInt(kcy);
        int kyTop = ky - 8;
        int kyBottom = ky + 8;
        if (kyTop <= kyBottom) {
            while (true) {
                for (int kx = 99; kx < 118; kx++) {
                    double d7 = Math.hypot(kx - 108, kyTop - ky);
                    if (d7 <= 8.5d) {
                        addRot8.setPixel(kx, kyTop, d7 > 7.2d ? stoneColors[3] : d7 > 6.0d ? stoneColors[0] : stoneColors[2]);
                    }
                }
                if (kyTop == kyBottom) {
                    break;
                } else {
                    kyTop++;
                }
            }
        }
        PixelGrid.blendInto(addRot8, out6, 0.68d);
        // Centres the letter at scale 2 by subtracting half its doubled width: a width of 5 gives
        // x 103. The text's top sits 4 rows above the medallion centre.
        int labelX = 108 - ((PixelScene.textWidth(getRankLetter()) * 2) / 2);
        int labelY = PixelScene.roundToInt(kcy) - 4;
        // Full means every item is active and the list is not empty. Only then does the letter get
        // a fixed colour instead of the shaded default, plus a glow of radius 14.
        boolean countFull = countActive() >= ((List) this.items).size() && ((List) this.items).size() > 0;
        int labelC = countFull ? 12575999 : ((Number) shade.invoke(Integer.valueOf(3817052))).intValue();
        PixelScene.drawText(out6, getRankLetter(), labelX, labelY, labelC, 2);
        if (countFull) {
            out6.drawSoftCircle(108.0d, labelY + 4, 14.0d, 0.55d, glowColors[2]);
        }
        if (isDone) {
            // Light spills from gy down to oy + 208 (44 rows), widening from a half-width of 22 by
            // 0.9 per row to 61.6 at the bottom. Alpha comes from two
            // OverlayUtilsKt.scaledDifference calls: one compares horizontal distance with the
            // halo width, the other compares depth with 44.
            int ry = oy + 208;
            for (int y9 = gy; y9 <= ry; y9++) {
                double d8 = (y9 - gy) * 0.9d;
                double halo = 22.0d + d8;
                for (int x6 = PixelScene.roundToInt(108.0d - halo); x6 <= PixelScene.roundToInt(108.0d + halo); x6++) {
                    out6.blendPixel(OverlayUtilsKt.scaledDifference(Math.abs(x6 - 108), halo, 1.0d, OverlayUtilsKt.scaledDifference(y9 - gy, 44.0d, 1.0d, 0.28d)), x6, y9, 14676223);
                }
            }
            // The radius 35.2 is 1.6 times the portal radius; the alpha pulses with time.
            out6.drawSoftCircle(108.0d, cy2 + 10, 35.2d, com.google.mediapipe.tasks.components.containers.a_2.b(d2, 2, 0.1d, 0.45d), 12575999);
        }
        PixelCanvas out7 = ctx.canvas;
        PixelGrid addRot9 = this.canvas;
        addRot9.clear();
        addRot9.colorFn = shade;
        // Stairs run 14 rows, from gy to oy + 177, with a half-width of 20 that grows by one per
        // row to 33. The outer two pixels on each side take the edge tone. Counting up from the
        // bottom row, tones cycle through 2, 0 and 1 every three rows.
        int lintelY = oy + 177;
        for (int y10 = gy; y10 <= lintelY; y10++) {
            int ly = y10 - gy;
            int lHalf = 20 + ly;
            int stepCol = (lintelY - y10) % 3;
            boolean isStep = stepCol == 0;
            boolean isLow = stepCol == 1;
            for (int x7 = -lHalf; x7 <= lHalf; x7++) {
                addRot9.setPixel(108 + x7, y10, Math.abs(x7) >= 19 + ly ? stoneColors[3] : isStep ? stoneColors[2] : isLow ? stoneColors[0] : stoneColors[1]);
            }
        }
        PixelGrid.blendInto(addRot9, out7, 0.68d);
        PixelGrid addRot10 = this.canvas;
        addRot10.clear();
        addRot10.colorFn = shade;
        // A broken column of height 16 at x 66 and an intact one of height 20 at x 150, both
        // standing on row oy + 174.
        drawArch(addRot10, 66, oy + 174, 16, true);
        drawArch(addRot10, 150, oy + 174, 20, false);
        PixelGrid.blendInto(addRot10, out6, 0.68d);
        // Each item gets the slot given by clampSlot, so slot 10 (the last item, or a single item)
        // draws nothing and several items can share one slot. With total 3, items 0, 1 and 2 map
        // to slots 0, 5 and 10.
        int total = ((List) this.items).size();
        if (total != 0) {
            for (int bayIdx = 0; bayIdx < total; bayIdx++) {
                int s = clampSlot(bayIdx, total);
                if (s < 10) {
                    int[] item3 = slotPositions[s];
                    int ix = item3[0];
                    int slotBaseY2 = item3[1] + ty;
                    PixelCanvas out8 = ctx.canvas;
                    PixelGrid addRot11 = this.canvas;
                    addRot11.clear();
                    addRot11.colorFn = shade;
                    int ix2 = ix - 1;
                    // Pedestal: a 3-by-6 post, a 7-by-2 bowl above it and a 5-wide foot on its
                    // base row.
                    addRot11.fillRect(ix2, slotBaseY2 - 6, 3, 6, stoneColors[2]);
                    addRot11.setPixel(ix2, slotBaseY2 - 6, stoneColors[0]);
                    int ix3 = ix - 3;
                    addRot11.fillRect(ix3, slotBaseY2 - 8, 7, 2, stoneColors[1]);
                    addRot11.fillColumns(ix3, ix + 3, slotBaseY2 - 8, stoneColors[0]);
                    addRot11.fillRect(ix - 2, slotBaseY2 - 1, 5, 1, stoneColors[3]);
                    PixelGrid.blendInto(addRot11, out8, 0.68d);
                    // A lit brazier gets a flickering flame with a rising spark
                    if ((Boolean) ((Pair2) ((List) this.items).get(bayIdx)).second) {
                        int fbx = ix;
                        PixelCanvas out9 = ctx.canvas;
                        // bayIdx × 1.7 offsets each brazier's phase so they flicker out of step.
                        // The flame is 7 rows tall, starting 9 above the base: rows 0 to 1 are
                        // half-width 2, rows 2 to 3 half-width 1, and the rest single pixels. Rows
                        // below 5 gain a pixel when sin(f + fy) > 0.4, and sway grows with height
                        // as fy / 4.
                        double f = (bayIdx * 1.7d) + (d2 * 9);
                        int fyBase = slotBaseY2 - 9;
                        int fy = 0;
                        while (fy < 7) {
                            int baseWid = fy < 2 ? 2 : fy < 4 ? 1 : 0;
                            int wid = baseWid + (Math.sin(f + fy) > 0.4d && fy < 5 ? 1 : 0);
                            int sway = PixelScene.roundToInt((fy / 4.0d) * Math.sin((fy * 0.6d) + (f * 0.7d)));
                            for (int dxB = -wid; dxB <= wid; dxB++) {
                                out9.setPixel(fbx + dxB + sway, fyBase - fy, glowColors[fy > 4 || Math.abs(dxB) == wid ? 1 : (fy < 2 && dxB == 0) ? 3 : 2]);
                            }
                            fy++;
                        }
                        out9.drawSoftCircle(fbx, fyBase - 2.0d, 9.0d, com.google.mediapipe.tasks.components.containers.a_2.a(f, 0.08d, 0.45d), glowColors[2]);
                        // The spark rises 14 pixels over its phase m while its alpha, 0.9 × (1 -
                        // m), fades. It also sways 2 pixels either side.
                        double m = WaveMath.wrapModulo(bayIdx, 0.3d, d2 * 0.7d, 1.0d);
                        out9.plotBlend(fbx + (Math.sin((d2 * 3) + bayIdx) * 2), slotBaseY2 - 16 - (14 * m), 0.9d * (1 - m), glowColors[3]);
                    }
                }
            }
        }
        PixelGrid addRot12 = this.canvas;
        addRot12.clear();
        addRot12.colorFn = shade;
        int doorBase = oy + 196;
        // Foreground columns on row oy + 196: an intact one of height 24 at x 46 and a broken one
        // of height 13 at x 170.
        drawArch(addRot12, 46, doorBase, 24, false);
        drawArch(addRot12, 170, doorBase, 13, true);
        PixelGrid.blendInto(addRot12, out6, 0.68d);
        for (int i5 = 0; i5 < 18; i5++) {
            // Eighteen flowers at screen x 20 to 196 and layout y 214 to 234. Each is two pixels,
            // a head and a stem below it, drawn straight onto the output, which is why shade is
            // applied here by hand. Every fourth flower uses a different head colour.
            int fxp = PixelScene.roundToInt(PixelScene.gridNoise(i5, 31) * 176);
            int fyp = 214 + PixelScene.roundToInt(PixelScene.gridNoise(i5, 32) * 20) + ty;
            // Keep the flowers off the stairs in the middle
            if (Math.abs(fxp - 88) >= 34) {
                out6.setPixel(fxp + 20, fyp, ((Number) shade.invoke(i5 % 4 == 0 ? 10133696 : mistColors[3])).intValue());
                out6.setPixel(fxp + 20, fyp - 1, ((Number) shade.invoke(mistColors[2])).intValue());
            }
        }
        int rankTotal = Math.max(1, ((List) this.items).size());
        boolean ready = isComplete();
        int[] iArr = glowColors;
        // When complete, the figure stands centred in the portal facing direction 1, and the early
        // return skips placing it by a brazier.
        if (ready) {
            String str = this.title;
            String str2 = statKey;
            int i6 = iArr[2];
            FigureSprites.drawFigure(ctx, 108, 166 + oy, str, str2, d2, Integer.valueOf(i6), 1);
            return;
        }
        // The figure waits beside the next brazier to be lit
        int cur = countActive();
        // The count is capped at the last index, mapped to a slot and then capped at 9, so the
        // slot 10 result becomes the top site. With 5 items and 2 active, slot 5 at (134, 211)
        // puts the figure at x 127 facing -1, toward the brazier.
        int display = cur > rankTotal - 1 ? rankTotal - 1 : cur;
        int slot = clampSlot(display, rankTotal);
        int nextIdx = slot > 9 ? 9 : slot;
        int[] nextSlot = slotPositions[nextIdx];
        int fbx2 = nextSlot[0] < 108 ? nextSlot[0] + 7 : nextSlot[0] - 7;
        int fby = nextSlot[1] + ty + 1;
        String str3 = this.title;
        String str4 = statKey;
        int i7 = iArr[2];
        int dirx = nextSlot[0] < 108 ? 1 : -1;
        FigureSprites.drawFigure(ctx, fbx2, fby, str3, str4, d2, Integer.valueOf(i7), dirx);
    }

    @Override
    public final void drawContent(PixelCanvas fb, double time, double hour) {
        // Hours from 6 to 18.5 take the sky state for 20.6; other hours use their own.
        Sky sky = PixelScene.skyStateAt((6.0d <= hour && hour <= 18.5d) ? 20.6d : hour);
        Palette2 palette = new Palette2(sky);
        SceneContext ctx = new SceneContext(fb, palette, time, 1.0d, 1.0d, this.state);
        // Reallocating only on a size change lets every frame reuse one grid while keeping it
        // matched to the framebuffer.
        if (this.canvas.width != fb.width || this.canvas.height != fb.height) {
            this.canvas = new PixelGrid(fb.width, fb.height);
        }
        // Weight peaks at 1 at hour 13 and falls to 0 at 6 and 20. It feeds the shade function
        // and, scaled by 0.6, the tint of the three sky stops.
        double night = PixelScene.clamp01(1 - Math.abs(hour - 13.0d) / 7.0d);
        GaugeFunction shade = new GaugeFunction(17, night);
        int oy = PixelScene.roundToInt(Oscillator.oscillate(time, 0.5d, 1.4d));
        double skyTint = night * 0.6d;
        int skyC1 = PixelScene.blendColor(skyTint, 328730, 1709640);
        int skyC2 = PixelScene.blendColor(skyTint, 1314874, 3023976);
        int skyC3 = PixelScene.blendColor(skyTint, 2365514, 4075120);
        int y = 0;
        while (y < fb.height) {
            double ny = (double) y / fb.height;
            // Vertical gradient: the top half blends stop 1 into stop 2 and the bottom half stop 2
            // into stop 3, so at three quarters of the height the mix is halfway between stops 2
            // and 3.
            int bandC = ny < 0.5d ? PixelScene.blendColor((ny / 0.5d) * 1.0d, skyC1, skyC2) : PixelScene.blendColor(((ny - 0.5d) / 0.5d) * 1.0d, skyC2, skyC3);
            for (int x = 0; x < fb.width; x++) {
                // Diagonal aurora band across the sky
                double band = 1 - Math.abs((y - ((fb.height * 0.42d) - (x * 0.55d))) / 70.0d);
                int c;
                // band is 1 on the line y = 0.42 × height - 0.55 × x and falls to 0 at 70 rows
                // from it. Slowly drifting noise sets the strength, clamp((n2 - 0.35) × band ×
                // 2.2) × 0.55, so the aurora never covers more than 0.55 of the sky colour.
                if (band > 0.0d) {
                    double aurora = WaveMath.valueNoise((ctx.time * 0.003d) + (x * 0.03d), y * 0.05d, 3) * 0.7d;
                    double n2 = aurora + (WaveMath.valueNoise(x * 0.09d, y * 0.12d, 4) * 0.3d);
                    c = PixelScene.blendColor(PixelScene.clamp01((n2 - 0.35d) * band * 2.2d) * 0.55d, bandC, n2 > 0.62d ? 9067208 : 3820208);
                } else {
                    c = bandC;
                }
                fb.pixels[(y * fb.width) + x] = c;
            }
            y++;
        }
        // 160 stars at fixed noise positions, each blended toward a fixed colour by 0.25 plus 0.6
        // times its twinkle. Stars whose noise exceeds 0.93 also light their four neighbours while
        // the twinkle is above 0.6.
        for (int i = 0; i < 160; i++) {
            int x2 = PixelScene.roundToInt(PixelScene.gridNoise(i, 7) * fb.width);
            int y2 = PixelScene.roundToInt(PixelScene.gridNoise(i, 8) * fb.height);
            double sin = WaveMath.sinShiftedLinear(WaveMath.noiseScaled(1.8d, 0.6d, ctx.time, i, 9), i, 0.5d, 0.5d);
            fb.setPixel(x2, y2, PixelScene.blendColor((sin * 0.6d) + 0.25d, fb.getPixel(x2, y2), 16777215));
            if (PixelScene.gridNoise(i, 10) > 0.93d && sin > 0.6d) {
                fb.setPixel(x2 + 1, y2, PixelScene.blendColor(0.5d, fb.getPixel(x2 + 1, y2), 12570879));
                fb.setPixel(x2 - 1, y2, PixelScene.blendColor(0.5d, fb.getPixel(x2 - 1, y2), 12570879));
                fb.setPixel(x2, y2 - 1, PixelScene.blendColor(0.5d, fb.getPixel(x2, y2 - 1), 12570879));
                fb.setPixel(x2, y2 + 1, PixelScene.blendColor(0.5d, fb.getPixel(x2, y2 + 1), 12570879));
            }
        }
        // Floating islands: x, y, size parameters and a kind (1 = ruined column, 2 = bush)
        for (double[] om : (List<double[]>) CollectionsKt.listOf(new double[][]{new double[]{26.0d, 82.0d, 13.0d, 5.0d, 20.0d, 1.0d}, new double[]{194.0d, 104.0d, 11.0d, 4.0d, 16.0d, 2.0d}, new double[]{30.0d, 286.0d, 8.0d, 3.0d, 11.0d, 3.0d}, new double[]{188.0d, 300.0d, 6.0d, 3.0d, 9.0d, 4.0d}})) {
            // Each island bobs on a sine whose phase comes from its kind, and the kind plus 90
            // also seeds its Branch. Only kinds 1 and 2 get decoration; kinds 3 and 4 fall through
            // the switch as bare rocks.
            double drift = WaveMath.sinShifted(om[5] * 1.7d, ctx.time * 0.42d, 2.4d);
            Branch rock = new Branch(om[0], om[1] + drift, om[2], om[3], om[4], ((int) om[5]) + 90);
            PixelGrid addRot = this.canvas;
            addRot.clear();
            addRot.colorFn = shade;
            rock.draw(addRot, mistColors, waveColors, skyColors);
            PixelGrid.blendInto(addRot, ctx.canvas, 0.68d);
            int px = (int) om[0];
            int py = (int) (om[1] + drift);
            switch ((int) om[5]) {
                case 1:
                    PixelGrid addRot2 = this.canvas;
                    addRot2.clear();
                    addRot2.colorFn = shade;
                    drawArch(addRot2, px - 3, py + 1, 14, true);
                    PixelGrid.blendInto(addRot2, ctx.canvas, 0.68d);
                    break;
                case 2:
                    PixelGrid addRot3 = this.canvas;
                    addRot3.clear();
                    addRot3.colorFn = shade;
                    drawBush(addRot3, px + 2, py + 1, 9);
                    PixelGrid.blendInto(addRot3, ctx.canvas, 0.68d);
                    int color = lightColors[1];
                    ctx.canvas.drawSoftCircle(px + 2.0d, py - 4.0d, 9.0d, 0.35d, color);
                    break;
            }
        }
        // The scene is drawn after the sky and islands so it covers them, while the motes and
        // burst below stay on top of it.
        drawScene(ctx, shade, oy);
        for (int f = 0; f < 14; f++) {
            // Fourteen motes at x 20 to 196 and y 120 to 250, swaying 8 pixels sideways and 6
            // vertically, moving with the bob and shown only while their flicker is above 0.2.
            double bx0 = PixelScene.gridNoise(f, 1) * 176 + 20;
            double fx = bx0 + (Math.sin((ctx.time * 0.6d) + f) * 8);
            double fy0 = 120 + (PixelScene.gridNoise(f, 2) * 130);
            double fy = fy0 + (Math.cos((ctx.time * 0.5d) + (1.3d * f)) * 6) + oy;
            double flick = Math.sin((ctx.time * 2) + (2.1d * f));
            if (flick > 0.2d) {
                int ix = PixelScene.roundToInt(fx);
                int iy = PixelScene.roundToInt(fy);
                ctx.canvas.setPixel(ix, iy, 12577023);
                ctx.canvas.drawSoftCircle(fx, fy, 3.0d, 0.3d, 6998271);
            }
        }
        // Burst at the slot of a recently added entry
        Pair2 it = this.pendingEntry;
        if (it != null) {
            // The burst plays only when the pending key is still in the list and within 1.8 time
            // units of its stored start time.
            int idx = indexOfKey((String) it.first);
            if (idx >= 0) {
                double age = ctx.time - ((Number) it.second).doubleValue();
                if (0.0d <= age && age <= 1.8d) {
                    int rankTotal = Math.max(1, ((List) this.items).size());
                    int slot = clampSlot(idx, rankTotal);
                    // Slot 10 aims the burst at (108, oy + 88); other slots aim at their brazier,
                    // 9 above its base, where the flame begins.
                    Pair2 slotPos = slot >= 10 ? new Pair2(108, oy + 88) : new Pair2(slotPositions[slot][0], ((slotPositions[slot][1] + oy) - 26) - 9);
                    int ix2 = ((Number) slotPos.first).intValue();
                    int iy2 = ((Number) slotPos.second).intValue();
                    // The glow's radius shrinks from 25 to 5 and its alpha from 0.7 to 0 as age
                    // runs out. Eighteen particles 20° apart spread by 22 per time unit, squashed
                    // to 0.6 vertically and rising 8 per time unit.
                    double fade = 1 - (age / 1.8d);
                    ctx.canvas.drawSoftCircle(ix2, iy2, fade * 20 + 5, fade * 0.7d, glowColors[2]);
                    for (int k = 0; k < 18; k++) {
                        double a = k * 0.3490658503988659d;
                        double r2 = age * 22;
                        ctx.canvas.plotBlend(WaveMath.cosLinear(a, r2, ix2), WaveMath.sinScaled(a, r2, 0.6d, iy2) - (age * 8), fade, k % 3 == 0 ? 16777215 : glowColors[2]);
                    }
                }
            }
        }
    }
}
