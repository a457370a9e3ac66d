/*
 * Renders an animated pixel-art landscape onto a PixelCanvas in two stages. buildScene paints
 * everything static into an off-screen tile: sky, layered terrain, forests, houses, a tiered
 * tower, a jetty, an arched wall, posts with wires and a gate. render copies that tile each frame
 * and draws the moving layers over it. Built tiles are kept in CACHE, keyed by canvas size and
 * quantised zoom, because the sky state comes from that zoom. Per frame, drawHills reads pixels
 * back from above the horizon to paint the reflective band below it, so layers drawn before it are
 * reflected and later ones are not.
 */
package app.scene;

import java.util.HashMap;

import app.code.ui.PixelCanvas;
import app.ui.components3.WaveMath;
import app.motion.Easing;
import app.app.math.Lerp;
import app.collections.ArrayUtils;
import kotlin.Pair;
import app.gallery.ClockDrawLambda;
import app.celestial.Anchor;
import kotlin.jvm.functions.Function1;
import app.grid.GridIndex;
import app.shaping.MixMath;
import app.wave.WaveShape;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.collections.MapsKt;

/**
 * Holds no per-frame state of its own; the only shared data is CACHE, which render guards by being
 * synchronized on the instance.
 */
public final class SceneRenderer7 implements SceneLayer {

    /**
     * Shared renderer; frames rendered through it run one at a time because render locks this
     * object.
     */
    public static final SceneRenderer7 INSTANCE = new SceneRenderer7();

    /**
     * Five base foliage tints for drawForest, which indexes them with floor(noise * 5), so the
     * array length and that multiplier go together.
     */
    public static final int[] TREE_TINTS = {4156229, 3498047, 4880968, 2970944, 5603140};

    /**
     * Sprite for drawSignBoard: each character is a key into the colour map that method builds (h,
     * s, c, p, L, w, W, D). Rows are 28 characters wide, and the sprite is drawn with its top at y
     * - 9, so the last of the ten rows lands on y.
     */
    public static final String[] SPRITE_ROWS = {
            "..........hhh...............",
            ".........hhhhh.........p....",
            "..........sss..........p....",
            "..........ccc..........pL...",
            ".........ccccc.........pLL..",
            ".........cc.cc.........p....",
            "wwwwwwwwwwwwwwwwwwwwwwwwwwww",
            ".WWWWWWWWWWWWWWWWWWWWWWWWWW.",
            "..DDDDDDDDDDDDDDDDDDDDDDDD..",
            "...DDDDDDDDDDDDDDDDDDDDDD..."
    };

    /**
     * Raw map from "WxH@zoom" strings to TileJob. It is read and written only inside render, which
     * clears it whenever it already holds more than three tiles before adding one, so at most four
     * tiles are kept.
     */
    public static final HashMap CACHE = new HashMap<>();

    /**
     * Paints every row from the horizon down as a reflection. Each row samples a mirrored row
     * above the horizon with a sideways offset, blends it toward hillGreen and adds light and dark
     * streaks. When an anchor is given, a glittering column is added under anchor.x.
     */
    public static void drawHills(PixelCanvas canvas, Sky sky, int horizon, double time, Anchor anchor) {
        int width = canvas.width;
        int backHill = PixelScene.blendColor(0.25, 1454671, sky.horizonColor);
        double night = sky.night;
        int shadow = sky.shadowColor;
        int hillGreen = PixelScene.blendColor(night * 0.4 + 0.3, backHill, shadow);
        int height = canvas.height;

        // t runs from 0 at the horizon toward 1 at the bottom; the max(1, ...) keeps the divisor
        // positive when the horizon sits at or below the last row.
        for (int y = horizon; y < height; y++) {
            int offviewY = y - horizon;
            double rowD = offviewY;
            double t = rowD / Math.max(1, height - horizon);
            // row mirrored above the horizon
            int uvv = horizon - 1 - (int) Math.floor(Easing.ease(t, 0.9, 1.0, rowD));

            // windPush shifts the source column being sampled; the sine term is multiplied by t,
            // so the sideways wobble of the reflection grows toward the bottom.
            double slopeOffset = Easing.ease(t, 3.5, 0.5, Math.sin(1.5 * time + rowD * 0.5));
            double windWave = Math.sin(rowD * 0.21 - 0.9 * time) * t;
            int windPush = PixelScene.roundToInt(windWave * 3 + slopeOffset);

            // Each row gets a fixed noise phase, so streaks on neighbouring rows do not line up.
            double grassNoiseOffset = PixelScene.gridNoise(offviewY, 3) * 60;
            double daylightMix = 0.48 * t + 0.2;
            // Odd rows add the time-driven term and even rows subtract it, so alternate rows'
            // streaks slide in opposite directions. gridDensity widens the noise cells from 5 px
            // at the horizon toward 19 px at the bottom.
            double velocityX = Easing.ease(t, 9, 3, time) * ((offviewY & 1) == 1 ? 1 : -1) + grassNoiseOffset;
            double gridDensity = 14 * t + 5;

            for (int x = 0; x < width; x++) {
                // Where the mirrored row would lie above the canvas top (uvv < 0), the sky's top
                // colour is used instead of a sampled pixel.
                int shade = PixelScene.blendColor(daylightMix,
                        uvv >= 0 ? canvas.getPixel(x + windPush, uvv) : sky.topColor, hillGreen);
                double blade = PixelScene.gridNoise((int) Math.floor((x + velocityX) / gridDensity), offviewY * 7 + 1);
                int color;
                // Highlights appear only on even rows and only for the highest noise values, with
                // the threshold falling from 0.86 to 0.78 toward the bottom. Dark flecks take the
                // lowest values, with a threshold rising from 0.08 to 0.13.
                if (blade > 0.86 - t * 0.08 && offviewY % 2 == 0) {
                    color = PixelScene.blendColor(WaveMath.scaledDifference(night, 0.5, 1, 0.2), shade,
                            sky.highlightColor);
                } else {
                    color = blade < 0.05 * t + 0.08 ? PixelScene.blendColor(0.22, shade, shadow) : shade;
                }
                // Writes straight into the pixel array; with x in 0..width-1 and y in
                // horizon..height-1, the index stays in range as long as horizon is not negative.
                canvas.pixels[y * width + x] = color;
            }
        }

        // A one-pixel darker line on the horizon row separates the scene from its reflection.
        canvas.fillRect(0, horizon, width, 1, PixelScene.blendColor(0.35, hillGreen, shadow));

        // The glitter starts two rows below the horizon and widens by 0.13 px per row from a half
        // width of 2, e.g. 4.6 at 20 rows down. Every third row is skipped. A pixel is lit only
        // when its noise beats a threshold that rises from 0.5 at the centre to 0.95 at the edge,
        // so sparkles thin out sideways; the time term in the noise makes them shimmer.
        if (anchor != null) {
            int petal = anchor.bright ? PixelScene.blendColor(0.35, anchor.color, 16777215) : 15133951;
            for (int y = horizon + 2; y < height; y++) {
                double grow = y - horizon;
                double halfWidth = 0.13 * grow + 2;
                int anchorX = anchor.x;
                double center = anchorX;
                int rx = (int) (center + halfWidth);
                for (int x = (int) Math.floor(center - halfWidth); x <= rx; x++) {
                    double sway = PixelScene.gridNoise(x * 3 + (int) Math.floor(grow * 0.4 + 4 * time), y >> 1);
                    if (y % 3 != 0 && sway > Math.abs(x - anchorX) / halfWidth * 0.45 + 0.5) {
                        canvas.blendPixel(0.55, x, y, petal);
                    }
                }
            }
        }
    }

    /**
     * Draws the foreground strip along groundY: a solid fill with a two-pixel top edge, bent grass
     * tufts, five mounds, sixteen tall swaying stalks near the right edge and a lamp post whose
     * glow and window switch on above night 0.2.
     */
    public static void drawTownscape(PixelCanvas canvas, Sky sky, double time) {
        int width = canvas.width;
        double night = sky.night;
        int shadow = sky.shadowColor;
        int townFar = PixelScene.blendColor(night * 0.4 + 0.3, 1713696, shadow);
        double halfNight = night * 0.5;
        int townNear = PixelScene.blendColor(halfNight + 0.2, 3099189, shadow);
        int height = canvas.height;

        for (int x = 0; x < width; x++) {
            // Every column is filled from groundY down to the bottom; the mounds, stalks and lamp
            // call groundY with the same arguments so they sit exactly on that edge.
            int top = groundY(height, width, x);
            for (int y = top; y < height; y++) {
                canvas.setPixel(x, y, y - top < 2 ? townNear : townFar);
            }
            // Only columns whose noise is above 0.45 get a tuft, floor(noise * 5) + 2 pixels tall,
            // leaning by a sine of x and time.
            if (PixelScene.gridNoise(x, 72) > 0.45) {
                int tiers = (int) Math.floor(PixelScene.gridNoise(x, 73) * 5) + 2;
                double wave = Math.sin(x * 0.3 + 1.2 * time);
                // each step is done by the helper call in the update clause
                for (int i = 0; i < tiers; i = WaveMath.plotRun(top, i, canvas,
                        WaveMath.scaledIndexOffset(i * wave / tiers, 1.5, x), townNear, i, 1)) {
                }
            }
        }

        // Five mounds placed within the left 55% of the width plus 8. Column heights follow a half
        // sine over the mound width, e.g. size 6 gives heights 1, 2, 2, 2, 2, 1 after rounding.
        // Each column's top pixel is blended toward the highlight colour.
        for (int k = 0; k < 5; k++) {
            int x = (int) Math.floor(PixelScene.gridNoise(k, 74) * width * 0.55) + 8;
            int size = (int) Math.floor(PixelScene.gridNoise(k, 75) * 6) + 5;
            int y = groundY(height, width, x) - 1;
            int color = PixelScene.blendColor(halfNight + 0.25, 7304060, shadow);
            for (int i = 0; i < size; i++) {
                double sizeD = size;
                int half = PixelScene.roundToInt(Math.sin((i + 0.5) / sizeD * 3.141592653589793) * sizeD * 0.4);
                for (int dy = 0; dy <= half; dy++) {
                    canvas.setPixel(x + i, y - dy,
                            dy == half ? PixelScene.blendColor(0.3, color, sky.highlightColor) : color);
                }
            }
        }

        // Sixteen stalks within the rightmost 30% of the width, at least 14 px tall. The offset
        // fed to each step grows with (t / treeHeight)^2, so the base stays put while the top
        // follows sway. Even-indexed stalks get a 2x5 head placed at the full rounded sway.
        for (int k = 0; k < 16; k++) {
            int x = width - 4 - (int) Math.floor(PixelScene.gridNoise(k, 61) * width * 0.3);
            int treeHeight = (int) Math.floor(PixelScene.gridNoise(k, 62) * 22) + 14;
            double sway = Math.sin(k * 0.7 + 1.0 * time) * 3;
            int baseY = groundY(height, width, x);
            int treeColor = PixelScene.blendColor(halfNight + 0.25, 3362874, shadow);
            for (int t = 0; t < treeHeight; t = WaveMath.plotRun(baseY, t, canvas,
                    WaveMath.scaledIndexOffset(Math.pow((double) t / treeHeight, 2), sway, x), treeColor, t, 1)) {
            }
            if (k % 2 == 0) {
                canvas.fillRect(PixelScene.roundToInt(sway) + x, baseY - treeHeight - 4, 2, 5,
                        PixelScene.blendColor(halfNight + 0.1, 7031342, shadow));
            }
        }

        // The lamp sits at 12% of the width and is stacked upward from the ground: base, pole,
        // crossbar, housing with a 3x3 window, then a stepped roof and a single top pixel.
        int lampX = PixelScene.roundToInt(width * 0.12);
        int ground = groundY(height, width, lampX);
        int ly = ground - 1;
        int poleMetal = PixelScene.blendColor(night * 0.45 + 0.2, 9145748, shadow);
        int poleShade = PixelScene.blendColor(0.5, poleMetal, shadow);
        // lit also chooses the window colour, which pulses between two fixed colours through a_2.b
        // on time; unlit, the window uses the pole's shade.
        boolean lit = night > 0.2;

        // Lamp glow
        if (lit) {
            canvas.drawSoftCircle(lampX + 3.0, ly - 9.0, 22.0, night * 0.6, 16757575);
        }

        canvas.fillRect(lampX + 1, ground - 2, 5, 2, poleShade);
        canvas.fillRect(lampX + 2, ground - 6, 3, 4, poleMetal);
        canvas.fillRect(lampX, ground - 7, 7, 1, poleShade);
        canvas.fillRect(lampX + 1, ground - 12, 5, 5, poleMetal);
        canvas.fillRect(lampX + 2, ground - 11, 3, 3,
                lit ? PixelScene.blendColor(a_2.b(time, 6, 0.5, 0.5), 16765562, 16751162) : poleShade);

        // Roof
        canvas.fillRect(lampX - 1, ground - 13, 9, 1, poleShade);
        canvas.fillRect(lampX, ground - 14, 7, 1, poleMetal);
        canvas.fillRect(lampX + 2, ground - 15, 3, 1, poleShade);
        canvas.setPixel(lampX + 3, ground - 16, poleMetal);
    }

    /**
     * Ground edge for drawTownscape: 7 px above the bottom, raised by smoothNoise * 9, and past
     * 60% of the width raised a further 0.09 px per column. E.g. on a 300 px canvas the skyline
     * point is 180, so x = 280 is 100 columns past it and sits 9 px higher.
     */
    public static final int groundY(int height, int width, int x) {
        double xD = x;
        double wave = PixelScene.smoothNoise(71, 0.05 * xD) * 9;
        double skyline = width * 0.6;
        return height - 7 - PixelScene.roundToInt(wave + (xD > skyline ? (xD - skyline) * 0.09 : 0.0));
    }

    /**
     * Draws two ridge lines with drawRidge, both starting at the left edge and sharing one
     * three-entry palette for their blob clusters, then 22 drifting specks while night is below
     * 0.6.
     */
    public static void drawMountains(PixelCanvas canvas, Sky sky, double time) {
        int width = canvas.width;

        // drawRidge indexes palette with 0..2 and the specks use b % 2, so all three entries must
        // be filled before either runs.
        int[] palette = new int[3];

        int shadow = sky.shadowColor;
        int rim = PixelScene.blendColor(0.35, 2825504, shadow);
        int slope = PixelScene.blendColor(0.3, 4863028, shadow);
        double night = sky.night;
        double light = 0.5 * night;
        palette[0] = PixelScene.blendColor(light, 16765920, shadow);
        palette[1] = PixelScene.blendColor(light, 16230594, shadow);
        palette[2] = PixelScene.blendColor(night * 0.45, 15038879, shadow);

        double widthD = width;
        drawRidge(canvas, slope, rim, palette, time, width, PixelScene.roundToInt(0.62 * widthD),
                6.0, 0.11, 0.09, 31, 3.0);
        drawRidge(canvas, slope, rim, palette, time, width, PixelScene.roundToInt(widthD * 0.4),
                2.0, 0.34, 0.07, 57, 2.0);

        if (night < 0.6) {
            for (int b = 0; b < 22; b++) {
                double layer = PixelScene.gridNoise(b, 81);
                double span = canvas.height * 0.9;
                // rise grows with time and wraps at 0.9 of the canvas height, so each speck moves
                // down from y = 8 and reappears at the top; its speed depends on its own layer
                // noise.
                double rise = (PixelScene.gridNoise(b, 82) * span + (layer * 5 + 4) * time) % span;
                double bx = WaveMath.sinShiftedLinear(time * 1.3, b, 5.0,
                        rise * 0.45 + PixelScene.gridNoise(b, 83) * widthD * 0.8);
                double by = 8 + rise;
                canvas.plot(bx, by, palette[b % 2]);
                // Every third speck is two pixels wide.
                if (b % 3 == 0) {
                    canvas.plot(1 + bx, by, palette[1]);
                }
            }
        }
    }

    /**
     * Draws a ridge from x = 0 up to reach. Crest height comes from a_2.b of x plus a slow wave
     * scaled by x / (0.6 width), so the left end barely moves. Thickness shrinks from
     * round(ridgeBands + 0.6) at the left to 1 near reach, e.g. 4 down to 1 for ridgeBands 3. Up
     * to three round blobs are scattered around the crest; their noise seeds are offset from seed,
     * so each ridge gets its own pattern.
     */
    public static final void drawRidge(
            PixelCanvas canvas,
            int stone,
            int mossLight,
            int[] palette,
            double time,
            int width,
            int reach,
            double gapeLow,
            double gapeHigh,
            double jaggedness,
            int seed,
            double ridgeBands
    ) {
        for (int x = 0; x < reach; x++) {
            double xD = x;
            double base = a_2.b(xD, jaggedness, 2.5, xD * gapeHigh + gapeLow);
            int crest = PixelScene.roundToInt(xD / (width * 0.6) * Math.sin(0.05 * xD + 0.7 * time) * 2 + base);
            int thickness = Math.max(1, PixelScene.roundToInt((1 - xD / reach) * ridgeBands + 0.6));

            for (int dy = 0; dy < thickness; dy++) {
                canvas.setPixel(x, crest + dy, dy == 0 ? stone : mossLight);
            }
            // Blobs are placed only on even columns, and each of the three candidates is skipped
            // when its noise is below 0.42.
            if (x % 2 != 0) continue;
            for (int k = 0; k < 3; k++) {
                if (PixelScene.gridNoise(x, seed + k) < 0.42) continue;
                int cx = WaveMath.scaledIndexOffset(PixelScene.gridNoise(x, seed + 10 + k) - 0.5, 12, x);
                int cy = WaveMath.scaledIndexOffset(PixelScene.gridNoise(x, seed + 20 + k) - 0.3, 13, crest);
                int r = (int) Math.floor(PixelScene.gridNoise(x, seed + 30 + k) * 2.2) + 1;
                for (int v = -r; v <= r; v++) {
                    for (int u = -r; u <= r; u++) {
                        // The + 0.5 slightly loosens the circle test; radius 1 gives a plus-shaped
                        // blob of five pixels.
                        if (v * v + u * u <= r * r + 0.5) {
                            int px = cx + u;
                            int py = cy + v;
                            // The shade index is 0 or 1 for upper pixels and 1 or 2 for lower
                            // ones, with noise adding the second step, so palette needs three
                            // entries.
                            int shade = (v > 0 ? 1 : 0) + (PixelScene.gridNoise(px, py) > 0.75 ? 1 : 0);
                            canvas.setPixel(px, py, palette[shade]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the SPRITE_ROWS sprite from a per-character colour map with its bottom row on y.
     * Around it go a two-segment line to a bobbing end pixel, four rows of moving shadow stripes
     * below, and, once night passes 0.25, a glow and a dangling column of light at x + 24.
     */
    public static void drawSignBoard(double time, int x, int y, PixelCanvas canvas, Sky sky) {
        double night = sky.night;
        double hatLight = night * 0.45;
        int shadow = sky.shadowColor;
        int board = PixelScene.blendColor(0.15 + hatLight, 8213814, shadow);
        boolean lit = night > 0.25;
        // lit is shared by the glow, the 'L' colour and the light column at the end.
        if (lit) {
            canvas.drawSoftCircle(x + 24.0, y - 6.0, 15.0, night * 0.6, 16757575);
        }

        String[] rows = SPRITE_ROWS;
        double coatLight = night * 0.4;
        // Eight key-to-colour pairs turned into a map for drawPixelRows; 'L' switches to a fixed
        // colour when lit, the others follow the sky.
        Pair[] colors = new Pair[8];
        colors[0] = new Pair('h', PixelScene.blendColor(hatLight, 14864282, shadow));
        colors[1] = new Pair('s', PixelScene.blendColor(coatLight, 14263418, shadow));
        colors[2] = new Pair('c', PixelScene.blendColor(coatLight, 3293278, shadow));
        colors[3] = new Pair('p', PixelScene.blendColor(0.3, 4864554, shadow));
        colors[4] = new Pair('L', lit ? 16765562 : PixelScene.blendColor(0.2, 12092986, shadow));
        colors[5] = new Pair('w', PixelScene.blendColor(0.3, board, sky.highlightColor));
        colors[6] = new Pair('W', board);
        colors[7] = new Pair('D', PixelScene.blendColor(0.45, board, shadow));
        PixelScene.drawPixelRows(canvas, rows, MapsKt.mapOf(colors), x, y - 9);

        // The line runs from inside the sprite to a tip 6 px left and 12 px up, then down to an
        // end point 9 px left and 1 px below y. The end pixel drops one row whenever sin(2.1 time)
        // > 0.6.
        int tipX = x - 6;
        int tipY = y - 12;
        canvas.drawLine(x + 9, y - 6, tipX, tipY, PixelScene.blendColor(0.3, 3811866, shadow));
        int endX = x - 9;
        int endY = y + 1;
        canvas.drawLine(tipX, tipY, endX, endY, PixelScene.blendColor(0.45, 13620966, shadow));
        canvas.setPixel(endX, endY + (Math.sin(2.1 * time) > 0.6 ? 1 : 0), 15026253);

        // slot advances twice per time unit and shifts the (bx + dy + slot) % 3 pattern, so the
        // stripes step sideways. Row dy spans bx from dy + 2 to 25 - dy, so it is one pixel
        // shorter at each end than the row above, and it is 0.08 fainter.
        double doubleTime = time * 2;
        int slot = (int) Math.floor(doubleTime);
        for (int dy = 1; dy < 5; dy++) {
            int boardRow = 26 - dy;
            for (int bx = dy + 2; bx < boardRow; bx++) {
                if ((bx + dy + slot) % 3 != 0) {
                    canvas.blendPixel(0.5 - dy * 0.08, x + bx, y + dy, sky.shadowColor);
                }
            }
        }

        // The light column covers rows 2..15 below y and wobbles sideways with time. Each row is
        // re-rolled four times per time unit and shown when its noise exceeds 0.25. The main pixel
        // fades as 0.75 - 0.04 r and its right neighbour as 0.4 - 0.02 r.
        if (lit) {
            for (int r = 2; r < 16; r++) {
                double rD = r;
                int px1 = PixelScene.roundToInt(Easing.ease(rD, 0.12, 1, Math.sin(0.9 * rD + doubleTime))) + (x + 24);
                if (PixelScene.gridNoise(r, (int) Math.floor(4 * time)) > 0.25) {
                    int y2 = y + r;
                    canvas.blendPixel(0.75 - 0.04 * rD, px1, y2, 16762970);
                    canvas.blendPixel(0.4 - rD * 0.02, px1 + 1, y2, 16762970);
                }
            }
        }
    }

    /**
     * Draws a horizontal chain of rounded blobs about size pixels wide, centred on cx with bases
     * near cy. Each blob has a flattened underside and is shaded by whether sunX lies left or
     * right of it. salt varies blob sizes between chains.
     */
    public static void drawSun(
            PixelCanvas fb,
            Sky s,
            double cx,
            double cy,
            double size,
            int sunX,
            int salt
    ) {
        int core = PixelScene.blendColor(0.3, 16777215, s.ambientColor);
        double level = s.night * 0.7;
        int shadow = s.shadowColor;
        int lit = PixelScene.blendColor(level, core, shadow);
        int shaded = PixelScene.blendColor(0.5, lit, s.highlightColor);
        int shade = PixelScene.blendColor(0.12, PixelScene.blendColor(0.55, lit, s.horizonColor), shadow);

        // Draws at least four blobs, one per six pixels of size; e.g. size 50 gives round(8.33) =
        // 8, spaced at amt = i / 7 across the width. The radius is fed size / 8 * sin(pi amt) +
        // 1.5, which peaks at the middle blob.
        int steps = Math.max(4, PixelScene.roundToInt(size / 6));
        for (int i = 0; i < steps; i++) {
            double amt = (double) i / (steps - 1);
            double scale = WaveMath.noiseScaled(0.6, 0.7,
                    size / 8 * Math.sin(3.141592653589793 * amt) + 1.5, i, salt);
            double segX = amt * size + (cx - size / 2);
            double segY = cy - scale * 0.35;
            // A blob reaches scale above its centre but only 0.45 scale below, and rows with by >
            // 0 weigh by² four times, which squashes the underside.
            int by1 = -(int) Math.ceil(scale);
            int by2 = (int) Math.ceil(0.45 * scale);
            for (int by = by1; by <= by2; by++) {
                int bx2 = (int) Math.ceil(scale);
                for (int bx = -(int) Math.ceil(scale); bx <= bx2; bx++) {
                    if (by * by * (by > 0 ? 4 : 1) + bx * bx > scale * scale) continue;
                    double lift = -by / scale * 0.6;
                    int side = sunX < segX ? -1 : 1;
                    double bxD = bx;
                    double byD = by;
                    fb.plot(segX + bxD, segY + byD,
                            byD > 0.15 * scale ? shade : bxD / scale * side * 0.5 + lift > 0.35 ? shaded : lit);
                }
            }
        }
    }

    /**
     * Draws a triangle with its apex at baseY - height, widening downward. The half width is 0.36
     * * row plus a 0..1.5 zigzag from row % 4; e.g. height 10, row 9 gives round(1.5 + 3.24) = 5.
     * Sun-side pixels past a quarter of the half width get the light shade, far-side pixels past
     * 0.3 of it the dark one, and a 1x2 stem goes at baseY.
     */
    public static void drawConifer(PixelCanvas fb, int x, int baseY, int height, int color, Sky sky, int sunX) {
        int[] shades = makeShades(1.0, color, sky);
        int side = sunX < x ? -1 : 1;
        for (int row = 0; row < height; row++) {
            int notch = row % 4;
            double heightD = height;
            int half = Math.max(0, PixelScene.roundToInt(notch * 0.5 + heightD * 0.36 * (row / heightD)));
            int left = -half;
            for (int dx = left; dx <= half; dx++) {
                double lean = dx * side;
                fb.setPixel(x + dx, baseY - height + row,
                        lean > half * 0.25 ? shades[2] : lean < left * 0.3 ? shades[0] : shades[1]);
            }
        }
        fb.fillRect(x, baseY, 1, 2, shades[0]);
    }

    /**
     * Draws an ellipse squashed vertically by the 1.25 weight on dy². Light rises toward the sun
     * side and the top, plus noise speckle; above 0.42 takes the light shade, below -0.28 the dark
     * one. Strength 1.1 spreads the shades slightly wider than for conifers.
     */
    public static void drawBush(PixelCanvas fb, int x, int y, int radius, int color, Sky sky, int sunX) {
        int[] shades = makeShades(1.1, color, sky);
        int side = sunX < x ? -1 : 1;
        for (int dy = -radius; dy <= radius; dy++) {
            for (int dx = -radius; dx <= radius; dx++) {
                if (dy * dy * 1.25 + dx * dx > radius * radius + 0.6) continue;
                double r = radius;
                int px = x + dx;
                int py = y + dy;
                double light = (PixelScene.gridNoise(px, py) - 0.5) * 0.5
                        + (dx / r * side * 0.55 + -(double) dy / r * 0.75);
                fb.setPixel(px, py, light > 0.42 ? shades[2] : light < -0.28 ? shades[0] : shades[1]);
            }
        }
    }

    /**
     * Fills ground from ground(x) down to bottom across [startX, endX), then lays rows of trees
     * over it. ground maps a column to its top y and is called again for every tree. seed keeps
     * separate forests' noise apart, and tint blends foliage toward the ambient colour.
     */
    public static void drawForest(PixelCanvas canvas, Sky sky, Function1 ground, int startX, int endX, int bottom,
            int sunX, int seed, double tint) {
        double night = sky.night;
        int shadow = sky.shadowColor;
        int groundColor = PixelScene.blendColor(0.4 * night + 0.35, 2046508, shadow);
        for (int x = startX; x < endX; x++) {
            // max(0, ...) keeps the fill from starting above the canvas when ground returns a
            // negative y.
            for (int y = Math.max(0, ((Number) ground.invoke(Integer.valueOf(x))).intValue()); y < bottom; y++) {
                canvas.setPixel(x, y, groundColor);
            }
        }

        // Rows of trees, each row lower down; stops once a whole row falls below the bottom
        for (int layer = 0; layer < 60; layer++) {
            // Candidates sit 3 px apart from startX - 2 to before endX + 2, each jittered 0..3 px
            // in x and y. Row `layer` sits 3 * layer px below the ground line, so later rows are
            // drawn lower and in front.
            int x = startX - 2;
            boolean drew = false;
            while (x < endX + 2) {
                int rowSeed = layer + seed;
                double jitter = 3;
                int treeX = (int) Math.floor(PixelScene.gridNoise(x, rowSeed) * jitter) + x;
                int groundAt = layer * 3 + ((Number) ground.invoke(treeX)).intValue();
                int treeY = (int) Math.floor(PixelScene.gridNoise(treeX, rowSeed + 1) * jitter) + groundAt;
                x += 3;
                // Trees whose jittered base lies more than one pixel below bottom are skipped; a
                // row where all are skipped ends the layer loop.
                if (treeY <= bottom + 1) {
                    // A few trees get accent tints: pick above 0.94, in (0.9, 0.94], or below 0.05
                    // replaces the TREE_TINTS entry.
                    double pick = PixelScene.gridNoise(treeX, rowSeed + 2);
                    int baseTint = TREE_TINTS[(int) Math.floor(PixelScene.gridNoise(treeX, rowSeed + 3) * 5)];
                    if (pick > 0.94) {
                        baseTint = 13129003;
                    } else if (pick > 0.9) {
                        baseTint = 15243836;
                    } else if (pick < 0.05) {
                        baseTint = 15902656;
                    }
                    int color = PixelScene.blendColor(night * 0.5 + 0.12,
                            PixelScene.blendColor(tint + 0.14, baseTint, sky.ambientColor), shadow);
                    // Only the first row can hold conifers, chosen when noise is above 0.55, with
                    // heights of 7 plus floor(noise * 6). Everything else is a bush.
                    if (layer == 0 && PixelScene.gridNoise(treeX, seed + 5) > 0.55) {
                        drawConifer(canvas, treeX, treeY + 2, (int) Math.floor(PixelScene.gridNoise(treeX, seed + 6) * 6) + 7,
                                PixelScene.blendColor(0.5, color, 2050618), sky, sunX);
                    } else {
                        // The changed rowSeed only feeds the bush radius noise; the next candidate
                        // recomputes rowSeed from layer + seed.
                        rowSeed += 4;
                        drawBush(canvas, treeX, treeY, (int) Math.floor(PixelScene.gridNoise(treeX, rowSeed) * 2.4) + 2,
                                color, sky, sunX);
                    }
                    drew = true;
                }
            }
            if (!drew) break;
        }
    }

    /**
     * Draws a box house: wall columns width x height above baseY, a dark bottom row, a stepped
     * roof and a row of 3x3 windows. The sun-side part is lit (columns beyond 60% of the width
     * when side > 0, below 40% otherwise). hashToUnit of seed and seed + 1 choose between two wall
     * and two roof tints.
     */
    public static void drawBuilding(PixelCanvas fb, int x, int baseY, int width, int height, Sky sky, int sunX,
            boolean lamps, int seed) {
        int side = sunX < x ? -1 : 1;
        int wallTint = PixelScene.hashToUnit(seed) > 0.5 ? 15129798 : 13483938;
        double night = sky.night;
        int shadow = sky.shadowColor;
        int[] wall = makeShades(1.0, PixelScene.blendColor(night * 0.5 + 0.08, wallTint, shadow), sky);
        int[] roof = makeShades(1.0, PixelScene.blendColor(0.35 * night + 0.1,
                PixelScene.hashToUnit(seed + 1) > 0.5 ? 4015704 : 4864570, shadow), sky);

        for (int col = 0; col < width; col++) {
            for (int row = 1; row <= height; row++) {
                int color;
                if (side > 0) {
                    color = !(col > width * 0.6) ? wall[1] : wall[2];
                } else {
                    color = !(col < width * 0.4) ? wall[1] : wall[2];
                }
                fb.setPixel(x + col, baseY - row, color);
            }
        }
        fb.fillRect(x, baseY - 1, width, 1, wall[0]);

        double widthD = width;
        // The roof has max(3, round(0.3 width)) rows. Row r spans round(1.1 r) - 2 up to width
        // minus that, so the eave overhangs 2 px per side and each row steps inward. E.g. width 12
        // gives 4 rows: r = 0 covers -2..13 and r = 3 covers 1..10.
        int roofRows = Math.max(3, PixelScene.roundToInt(widthD * 0.3));
        for (int r = 0; r < roofRows; r++) {
            int start = PixelScene.roundToInt(r * 1.1) - 2;
            int end = width - start;
            for (int c = start; c < end; c++) {
                int color;
                // The eave row and every third diagonal pixel take the dark shade as a tile
                // pattern; the rest are lit on the sun half.
                if (r == 0) {
                    color = roof[0];
                } else if ((c + r) % 3 == 0) {
                    color = roof[0];
                } else {
                    double cD = c;
                    double mid = widthD / 2.0;
                    color = (side > 0 ? cD > mid : cD < mid) ? roof[2] : roof[1];
                }
                fb.setPixel(x + c, baseY - height - 1 - r, color);
            }
        }

        int dark = PixelScene.blendColor(0.3, 2765638, shadow);
        int windowColor = lamps ? 16765562 : dark;
        // Windows start at column 2 and repeat every 5 columns while c < width - 3. With lamps on,
        // windows whose noise is below 0.2 stay dark; lit ones get a blended middle bar and a soft
        // glow. With lamps off, all use the dark colour with a wall-coloured bar.
        for (int c = 2; c < width - 3; c += 5) {
            if (PixelScene.gridNoise(c, seed) < 0.2 && lamps) {
                fb.fillRect(x + c, baseY - height + 2, 3, 3, dark);
                continue;
            }
            int wx = x + c;
            int top = baseY - height;
            int wy = top + 2;
            fb.fillRect(wx, wy, 3, 3, windowColor);
            fb.fillRect(wx + 1, wy, 1, 3, lamps ? PixelScene.blendColor(0.5, windowColor, 8014362) : wall[0]);
            if (lamps) {
                fb.drawSoftCircle(wx + 1.0, top + 3.0, 5.0, night * 0.4, 16757575);
            }
        }
    }

    /**
     * Paints one terrain band. Each column's crest is horizon - terrainHeight, and every pixel
     * from the crest (clamped to the top) to horizon - 1 is overwritten, so a later call covers
     * earlier bands below its own crest. Colour comes from a tone built from noise grain, slope
     * toward the sun and depth, mapped onto makeShades with ordered dithering, followed by
     * optional snow, a crest highlight and haze.
     */
    public static void drawTerrain(PixelCanvas fb, Sky sky, int horizon, double amplitude, double frequency, int seed,
            int baseColor, int hazeColor, double haze, int sunX, double contrast, IsometricProjector peak,
            HighlightSpec snow) {
        int[] shades = makeShades(contrast, baseColor, sky);
        int dark = shades[0];
        int mid = shades[1];
        int light = shades[2];
        for (int x = 0; x < fb.width; x++) {
            int width = fb.width;
            double xD = x;
            int top = PixelScene.roundToInt(horizon - terrainHeight(frequency, seed, amplitude, peak, xD));
            // Central difference over ±1.5 px. sunFacing is 1 when the slope's sign agrees with
            // which side of x the sun lies on, and lean shears the grain noise diagonally along
            // that slope as depth grows.
            double slope = terrainHeight(frequency, seed, amplitude, peak, xD + 1.5)
                    - terrainHeight(frequency, seed, amplitude, peak, xD - 1.5);
            int sunFacing = (slope > 0.0) == (sunX < x) ? 1 : 0;
            double lean = slope > 0.0 ? 0.7 : -0.7;
            for (int y = Math.max(0, top); y < horizon; y++) {
                int depth = y - top;
                double depthD = depth;
                double fade = depthD / Math.max(1, horizon - top);
                double shift = depthD * lean;
                double base = PixelScene.smoothNoise(seed + 20, (xD + shift) * 0.33);
                double grain = PixelScene.smoothNoise(seed + 21, Easing.ease(shift, 1.3, xD, 0.9)) * 0.4 + base - 0.7;
                double tone = 0.75 * grain + sunFacing * 0.62 - 0.1 * fade;
                int color;
                // Tone bands: above 0.42 is light. From 0.12 to 0.42, light is dithered over mid
                // with weight (tone - 0.12) / 0.3, so 0.27 gives 0.5. From -0.22 to 0.12, mid is
                // dithered over dark with weight (tone + 0.22) / 0.34. At -0.22 and below the
                // pixel is dark.
                if (!(tone > 0.42)) {
                    if (tone > 0.12) {
                        color = PixelScene.passesDither((tone - 0.12) / 0.3, x, y) ? light : mid;
                    } else if (!(tone > -0.22) || !PixelScene.passesDither((0.22 + tone) / 0.34, x, y)) {
                        color = dark;
                    } else {
                        color = mid;
                    }
                } else {
                    color = light;
                }
                // Snow needs both peak and snow. cap is 1 at peak.offsetX, falls to 0 at offsetY /
                // 2.2 away and goes negative beyond. snowLine sets how many rows under the crest
                // turn to snow, plus up to 2 px of per-column noise.
                if (snow != null && peak != null) {
                    double cap = 1 - Math.abs(xD - peak.offsetX) / peak.offsetY * 2.2;
                    double snowDepth = snow.depth;
                    double snowLine = MixMath.mix(grain, snowDepth, 0.5, cap * snowDepth);
                    if (depthD < PixelScene.gridNoise(x, 7) * 2 + snowLine) {
                        color = snow.color;
                        // Snow with tone at or below 0.2 is dithered toward the darker snow
                        // colour.
                        if (!(tone > 0.2) && !PixelScene.passesDither(tone + 0.5, x, y)) {
                            color = snow.shadeColor;
                        }
                    }
                }
                // Crest pixels of sun-facing columns are blended toward the highlight colour.
                if (depth == 0 && sunFacing == 1) {
                    color = PixelScene.blendColor(0.35, color, sky.highlightColor);
                }
                // Haze grows as fade^1.6, so it stays thin near the crest and thickens toward the
                // horizon; e.g. fade 0.5 with haze 1.0 gives about 0.33 dither weight.
                double hazeAmount = Math.pow(fade, 1.6) * haze;
                int index = y * width + x;
                if (hazeAmount > 0.0 && PixelScene.passesDither(hazeAmount, x, y)) {
                    color = hazeColor;
                }
                fb.pixels[index] = color;
            }
        }
    }

    /**
     * Sums four smoothNoise octaves at 1, 2.1, 4.7 and 9.3 times the scaled x, weighted 0.55,
     * 0.27, 0.12 and 0.06 (total 1.0), then multiplies by amplitude. Within peak.offsetY of
     * peak.offsetX a peak profile is used wherever it is higher. At the centre (dist < 0.05) that
     * profile is 0.92 + 0.07 = 0.99 of peak.scale; at dist 0.5 it is about 0.268 * 0.92 + 0.04 ≈
     * 0.29.
     */
    public static final double terrainHeight(double frequency, int seed, double amplitude, IsometricProjector peak,
            double x) {
        double scaled = frequency * x;
        double h = PixelScene.smoothNoise(seed, scaled) * 0.55;
        h = PixelScene.smoothNoise(seed + 3, 2.1 * scaled) * 0.27 + h;
        h = PixelScene.smoothNoise(seed + 7, 4.7 * scaled) * 0.12 + h;
        double height = (PixelScene.smoothNoise(seed + 11, scaled * 9.3) * 0.06 + h) * amplitude;
        if (peak != null) {
            double dist = Math.abs(x - peak.offsetX) / peak.offsetY;
            if (dist < 1.0) {
                double rise = 1 - dist;
                height = Math.max(height,
                        (Math.pow(rise, 1.9) * 0.92 + (dist < 0.05 ? 0.07 : 0.08 * rise)) * peak.scale);
            }
        }
        return height;
    }

    /**
     * Returns {shadow blend, unchanged colour, highlight blend}; callers use index 0 as dark, 1 as
     * mid and 2 as light. strength scales both blends, as 0.5 and 0.34 of it.
     */
    public static int[] makeShades(double strength, int color, Sky s) {
        return new int[]{
                PixelScene.blendColor(0.5 * strength, color, s.shadowColor),
                color,
                PixelScene.blendColor(strength * 0.34, color, s.highlightColor)
        };
    }

    /**
     * Draws a 22 px post rising from baseY - 1, whose front and side colours depend on the sign of
     * side, plus a 5x2 block of capColor at baseY - 3.
     */
    public static final void drawGatePost(PixelCanvas canvas, int baseY, int side, int mid, int light, int dark,
            int capColor, int x) {
        for (int k = 0; k < 22; k++) {
            int y = baseY - 1 - k;
            canvas.setPixel(x, y, side > 0 ? mid : light);
            canvas.setPixel(WaveMath.plotOffsetRun(x, 1, canvas, y, mid, x, 2), y, side > 0 ? light : dark);
        }
        canvas.fillRect(x - 1, baseY - 3, 5, 2, capColor);
    }

    /**
     * Draws a three-car train with its front at x and its base row at baseY. It is 136 columns
     * long (44-column cars on a 46 pitch), with head lamps at columns 0..1 and a tail lamp at 135.
     * Car pixels go through setTrainPixel, and the beam and floor light repeat its px >= minX
     * check, so nothing appears left of minX. Above night 0.22 the windows, beam and floor light
     * switch on.
     */
    public static void drawTrain(PixelCanvas canvas, int x, int baseY, Sky sky, int minX) {
        double night = sky.night;
        boolean lit = night > 0.22;
        double bodyTone = 0.38 * night + 0.08;
        int shadow = sky.shadowColor;
        int[] body = makeShades(1.0, PixelScene.blendColor(bodyTone, 8070195, shadow), sky);
        int bodyDark = body[0];
        int bodyMid = body[1];
        int bodyLit = body[2];
        int roof = PixelScene.blendColor(0.45 * night + 0.2, 12433580, shadow);
        int roofDark = PixelScene.blendColor(0.4, roof, shadow);
        int stripe = PixelScene.blendColor(0.4 * night + 0.12, 15787727, shadow);
        int windowColor = lit ? 16768140 : PixelScene.blendColor(0.3, 9422560, shadow);
        int windowTop = lit ? 15906912 : PixelScene.blendColor(0.3, 5935024, shadow);
        int wheel = PixelScene.blendColor(0.2, 2303020, shadow);
        // Rows count from top = baseY - 17: rows 0..13 are the body, 14..16 the undercarriage, and
        // negative rows the roof fittings.
        int top = baseY - 17;

        for (int car = 0; car < 3; car++) {
            int carX = car * 46;
            for (int col = 0; col < 44; col++) {
                // bevel rounds the leading car's nose: its first three columns start 3, 2 and 1
                // rows lower.
                int bevel = car == 0 && col < 3 ? 3 - col : 0;
                if (col > 1 && col < 42) {
                    setTrainPixel(x, minX, canvas, top, carX + col, bevel, roofDark);
                }
                int px = carX + col;
                setTrainPixel(x, minX, canvas, top, px, Math.max(0, bevel - 1) + 1, roof);
                for (int row = bevel + 2; row < 14; row++) {
                    setTrainPixel(x, minX, canvas, top, px, row,
                            row == 2 ? bodyLit : row == 10 ? stripe : row >= 12 ? bodyDark : bodyMid);
                }
            }

            // Each car gets two 9 px roof units, at columns 8 and 28, each two rows high with the
            // upper row one pixel shorter at both ends.
            for (int p = 0; p < 2; p++) {
                for (int k = 0; k < 9; k++) {
                    int px = p * 20 + (carX + 8) + k;
                    setTrainPixel(x, minX, canvas, top, px, -1, roofDark);
                    if (1 <= k && k < 8) {
                        setTrainPixel(x, minX, canvas, top, px, -2, roof);
                    }
                }
            }

            // Seven openings per car on a 5 px pitch from column 5. Openings 1 and 5 are doors
            // reaching row 10; the rest are windows on rows 4..7 with a separate top-row colour.
            for (int w = 0; w < 7; w++) {
                int wx = w * 5 + (carX + 5);
                boolean door = w == 1 || w == 5;
                for (int dx = 0; dx < 4; dx++) {
                    int bottom = door ? 11 : 8;
                    for (int row = 4; row < bottom; row++) {
                        int px = wx + dx;
                        int color;
                        if (door) {
                            if (row < 8) {
                                color = dx == 1 || dx == 2 ? windowColor : bodyDark;
                            } else {
                                color = dx != 0 && dx != 3 ? bodyMid : bodyDark;
                            }
                        } else {
                            color = row == 4 ? windowTop : windowColor;
                        }
                        setTrainPixel(x, minX, canvas, top, px, row, color);
                    }
                }
                // Lit windows whose cellNoise exceeds 0.55 get a small two-colour shape.
                if (!door && lit && WaveMath.cellNoise(car, 9, w, 77) > 0.55) {
                    int px = wx + 1;
                    setTrainPixel(x, minX, canvas, top, px, 6, 4862502);
                    setTrainPixel(x, minX, canvas, top, px, 7, 3489886);
                    setTrainPixel(x, minX, canvas, top, wx + 2, 7, 3489886);
                }
            }

            if (car == 0) {
                for (int row = 5; row < 9; row++) {
                    setTrainPixel(x, minX, canvas, top, carX + 1, row, windowColor);
                    setTrainPixel(x, minX, canvas, top, carX + 2, row, windowColor);
                }
            }

            // Bogies sit at columns 5 and 31, with axles 1 and 6 columns into each; each axle's
            // lower-left pixel is blended lighter.
            int[] bogies = {5, 31};
            for (int b = 0; b < 2; b++) {
                int bx = bogies[b];
                for (int k = 0; k < 9; k++) {
                    setTrainPixel(x, minX, canvas, top, carX + bx + k, 14, wheel);
                }
                int[] axles = {1, 6};
                for (int a = 0; a < 2; a++) {
                    int ax = carX + bx + axles[a];
                    setTrainPixel(x, minX, canvas, top, ax, 15, wheel);
                    int ax1 = ax + 1;
                    setTrainPixel(x, minX, canvas, top, ax1, 15, wheel);
                    setTrainPixel(x, minX, canvas, top, ax, 16, PixelScene.blendColor(0.5, wheel, 9080730));
                    setTrainPixel(x, minX, canvas, top, ax1, 16, wheel);
                }
            }
            // Dashed frame between the bogies: two pixels on, two off.
            for (int k = 14; k < 30; k++) {
                if (k % 4 < 2) {
                    setTrainPixel(x, minX, canvas, top, carX + k, 14, wheel);
                }
            }
            // Coupling to the next car
            if (car < 2) {
                int cx = carX + 44;
                int cx1 = carX + 45;
                setTrainPixel(x, minX, canvas, top, cx, 7, wheel);
                setTrainPixel(x, minX, canvas, top, cx1, 7, wheel);
                setTrainPixel(x, minX, canvas, top, cx, 8, wheel);
                setTrainPixel(x, minX, canvas, top, cx1, 8, wheel);
            }
        }

        // A frame above the second car: two diagonals over rows -3..-7 from columns 64 and 74, and
        // a bar across columns 66..72 at row -8.
        for (int k = 0; k < 5; k++) {
            int row = -3 - k;
            setTrainPixel(x, minX, canvas, top, 64 + k, row, wheel);
            setTrainPixel(x, minX, canvas, top, 74 - k, row, wheel);
        }
        for (int k = 2; k < 9; k++) {
            setTrainPixel(x, minX, canvas, top, 64 + k, -8, wheel);
        }
        // Head and tail lights
        setTrainPixel(x, minX, canvas, top, 0, 10, 16774866);
        setTrainPixel(x, minX, canvas, top, 1, 10, 16774866);
        setTrainPixel(x, minX, canvas, top, 135, 10, 16730698);

        if (lit) {
            // The beam reaches 33 px left of x, widening by one row every 4.5 px and fading
            // linearly. Strength is stepped into thirds: k = 1 at night 1 gives 0.485, ceil(1.456)
            // / 3 = 0.667, so the blend is 0.33.
            for (int k = 1; k < 34; k++) {
                double kD = k;
                int spread = (int) Math.floor(kD / 4.5);
                double strength = (1 - kD / 34.0) * 0.5 * night;
                for (int dy = -spread; dy <= spread; dy++) {
                    int px = x - k;
                    if (px >= minX) {
                        double steps = 3;
                        canvas.blendPixel(Math.ceil(strength * steps) / steps * 0.5, px, baseY - 7 + dy, 16773304);
                    }
                }
            }
            // Floor light two rows above baseY under all 138 columns, dashed four on and one off.
            for (int k = 0; k < 138; k++) {
                int px = x + k;
                if (px >= minX && k % 5 < 4) {
                    canvas.blendPixel(0.45, px, baseY - 2, 16767370);
                }
            }
        }
    }

    /**
     * Maps a train-relative (col, row) to the canvas and drops it when x + col < minX, which hides
     * the train left of that line; vertical range is left to canvas.setPixel.
     */
    public static final void setTrainPixel(int x, int minX, PixelCanvas canvas, int top, int col, int row, int color) {
        int px = x + col;
        if (px >= minX) {
            canvas.setPixel(px, top + row, color);
        }
    }

    /**
     * Synchronized on the instance so concurrent frames cannot interleave their CACHE lookups,
     * clears and inserts.
     */
    @Override
    public final synchronized void render(
            PixelCanvas canvas,
            double time,
            double zoom,
            Double trainProgress
    ) {
        int width = canvas.width;
        int height = canvas.height;
        double heightD = height;
        // Portrait canvases put the horizon at 60% of the height, others at 64%.
        int horizon = PixelScene.roundToInt((height > width ? 0.6 : 0.64) * heightD);
        double q = PixelScene.roundToInt(12 * zoom) / 12.0;
        String key = width + "x" + height + "@" + q;
        HashMap cache = CACHE;
        TileJob job = (TileJob) cache.get(key);
        if (job == null) {
            // With four tiles held, the whole map is dropped before the new one goes in, so memory
            // stays bounded at the cost of rebuilding the others later.
            if (cache.size() > 3) cache.clear();
            job = buildScene(q, width, height, horizon);
            cache.put(key, job);
        }

        // dayness holds style.night; stars need it above 0.25 and fireflies above 0.5. sunX is the
        // column buildScene used for lighting.
        Sky style = job.style;
        double dayness = style.night;
        int sunX = job.row;

        // Painted backdrop
        ArrayUtils.copyRows(0, 0, 14, job.tile.pixels, canvas.pixels);

        // Stars twinkle
        if (dayness > 0.25) {
            // About 0.006 stars per sky pixel, e.g. 320 x 154 gives 295. pow(noise, 1.6) crowds
            // them toward the top. A star shows only while its sine exceeds 0.86, and only where
            // the canvas still equals the tile, so a second star on an already-blended pixel is
            // skipped.
            int stars = (int) (width * horizon * 0.006);
            for (int s = 0; s < stars; s++) {
                int ix = (int) Math.floor(PixelScene.gridNoise(s, 7) * width);
                int iy = (int) Math.floor(Math.pow(PixelScene.gridNoise(s, 8), 1.6) * (horizon - 6));
                if (Math.sin(Easing.ease(PixelScene.gridNoise(s, 9), 1.8, 0.6, time) + s) > 0.86
                        && canvas.getPixel(ix, iy) == job.tile.getPixel(ix, iy)) {
                    canvas.blendPixel(0.5, ix, iy, 16777215);
                }
            }
        }

        // Six blob chains drift right along a span of width + 140 and wrap, entering at x = -70
        // and leaving past width + 70. Each has its own size, speed, lane and a salt of c * 13.
        int cloudSpan = width + 140;
        for (int c = 0; c < 6; c++) {
            double size = PixelScene.gridNoise(c, 3) * 50 + 26;
            double lane = PixelScene.gridNoise(c, 4);
            double span = cloudSpan;
            drawSun(canvas, style,
                    ((PixelScene.gridNoise(c, 5) * 0.9 + 0.9) * time + lane * span) % span - 70,
                    MixMath.mix(PixelScene.gridNoise(c, 6), horizon, 0.42, 14), size, sunX, c * 13);
        }

        double horizonD = horizon;
        double midHills = horizonD * 0.3;
        // Unless night exceeds 0.7, nine specks fly in a V. orbit = ceil(k / 2) is 0, 1, 1, 2, 2,
        // ..., so k = 0 leads and each pair trails 6 px further right and 3 px further up or down.
        // The flock moves left 5 px per time unit from width + 40 and wraps every width + 120.
        // Wing and tail pixels flip with the sign of a per-bird sine.
        if (!(style.night > 0.7)) {
            double field = 5 * time;
            double startX = width + 40 - field % (width + 120);
            int fly = PixelScene.blendColor(0.25, 1710628, style.horizonColor);
            for (int k = 0; k < 9; k++) {
                double kD = k;
                double orbit = Math.ceil(kD / 2.0);
                int dir = k % 2 == 1 ? 1 : -1;
                double fx = 6 * orbit + startX;
                double offset = Math.sin(time * 0.6 + kD) * 1.2 + (dir * orbit * 3 + midHills);
                boolean flap = Math.sin(kD * 0.9 + field) > 0.0;
                int wing = flap ? -1 : 1;
                int tail = flap ? -2 : 1;
                canvas.plot(fx, offset, fly);
                double wingY = offset + wing;
                canvas.plot(fx - 1, wingY, fly);
                canvas.plot(fx + 1, wingY, fly);
                double tailY = offset + tail;
                canvas.plot(fx - 2, tailY, fly);
                canvas.plot(fx + 2, tailY, fly);
            }
        }

        // Distant mist
        for (int m = 0; m < 14; m++) {
            // Each of 14 motes lives for 30 units of lifetime, which advances 3 per time unit.
            // Over that life it rises one pixel per unit from 22 px above the horizon, drifts
            // right by half as much and fades from 0.35 to 0.05. Its visibility is re-rolled once
            // per whole time unit.
            double mD = m;
            double lifetime = (2.3 * mD + 3 * time) % 30;
            double mx = Math.sin(lifetime * 0.3 + mD) * 2 + (0.5 * lifetime + width * 0.1);
            double my = horizon - 22 - lifetime;
            if (PixelScene.gridNoise(m, (int) Math.floor(time)) > 0.3) {
                canvas.plotBlend(mx, my, 0.35 - lifetime * 0.01,
                        PixelScene.blendColor(0.4, 16777215, style.ambientColor));
            }
        }

        // wallStart also serves as the train's left clip. Without trainProgress the train moves
        // left 22 px per time unit and wraps every width - wallStart + 178. E.g. width 320 and
        // wallStart 134 give a 364 px cycle from x = 332 down to just above -32, where the tail
        // (column 135) is at 103, left of the clip, so the jump is hidden. With a progress value,
        // PixelScene.lerp places it between width - 30 and wallStart - 10.
        int wallStart = job.level;
        drawTrain(canvas, PixelScene.roundToInt(trainProgress == null
                        ? width + 12 - 22 * time % (width - wallStart + 178)
                        : PixelScene.lerp(width - 30.0, wallStart - 10.0, trainProgress.doubleValue())),
                job.column - 1, style, job.level);
        // Must come after the train and the other sky layers, since it samples what is above the
        // horizon; the layers after it are drawn over the reflection.
        drawHills(canvas, style, horizon, time, job.transform);
        double widthD = width;
        // The sign board sways ±8 px around 40% of the width and bobs 1 px around the midpoint
        // between horizon and bottom.
        drawSignBoard(time, PixelScene.roundToInt(Math.sin(0.11 * time) * 8 + 0.4 * widthD),
                PixelScene.roundToInt(Math.sin(1.3 * time) * 1 + ((height - horizon) * 0.5 + horizonD)), canvas, style);
        drawTownscape(canvas, style, time);
        drawMountains(canvas, style, time);

        // Fireflies
        if (dayness > 0.5) {
            // Fireflies wander in a box starting at 5% of the width and 80% of the height, sized
            // from 70% of the width and 16% of the height, driven by slowly moving smoothNoise.
            // Each blinks off while its own sine is below 0.1.
            double minX = widthD * 0.05;
            double minY = heightD * 0.8;
            double spanX = widthD * 0.7;
            double spanY = heightD * 0.16;
            for (int i = 0; i < 12; i++) {
                double iD = i;
                double fx = PixelScene.smoothNoise(51, 7.1 * iD + 0.22 * time) * spanX + minX;
                double fy = PixelScene.smoothNoise(52, 3.7 * iD + 0.19 * time) * spanY + minY;
                if (!(Math.sin(iD * 2.4 + (PixelScene.gridNoise(i, 53) + 1.2) * time) < 0.1)) {
                    canvas.drawSoftCircle(fx, fy, 4.0, dayness * 0.55, 14221178);
                    canvas.plot(fx, fy, 16056240);
                }
            }
        }
    }

    /**
     * Paints all static layers into a new tile, far to near, each overwriting what came before.
     * The order is sky, stars, sun or moon, three terrain bands, a right-hand forest, houses, a
     * left-hand forest, the tiered tower, more houses, the jetty, the arched wall, posts and
     * wires, the gate and a dithered band above the horizon. The TileJob also carries the sky,
     * anchor, sun column and two wall coordinates for render.
     */
    public final TileJob buildScene(double quantZoom, int width, int height, int horizon) {
        PixelCanvas tile = new PixelCanvas(width, height, 2);
        // The sky state depends only on quantZoom, which is why render's cache key includes the
        // zoom.
        Sky style = PixelScene.skyStateAt(quantZoom);

        PixelScene.drawSkyGradient(tile, style, horizon, 22);
        PixelScene.drawStars(0.0, 0.006, horizon - 6, 7, tile, style);
        double widthD = width;
        Anchor anchor = PixelScene.drawSunOrMoon(tile, style, horizon, Math.max(6, PixelScene.roundToInt(widthD / 26.0)));
        // Without an anchor, lighting comes from 70% of the width.
        int sunX = anchor != null ? anchor.x : PixelScene.roundToInt(0.7 * widthD);

        int ambient = style.ambientColor;
        int horizonTint = style.horizonColor;
        int midHill = PixelScene.blendColor(0.25, ambient, horizonTint);
        double horizonD = horizon;
        double hillAmp = horizonD * 0.13;
        int hillBase = PixelScene.blendColor(0.45, horizonTint, ambient);
        int shadow = style.shadowColor;
        int hillLight = PixelScene.blendColor(0.36, hillBase, shadow);

        // Only the farthest band gets a peak and snow; the other two pass null for both, which
        // drawTerrain treats as no peak and no snow.
        double sunRadius = Math.max(widthD * 0.4, 165.0);
        double peakHeight = Math.max(horizonD * 0.4, 74.0);
        IsometricProjector haloLight = new IsometricProjector(widthD * 0.62, sunRadius, peakHeight);
        double haloBite = Math.max(0.11 * horizonD, 22.0);
        double night = style.night;
        int highlight = style.highlightColor;
        int source = PixelScene.blendColor(night * 0.2 + 0.3, 16777215, highlight);
        int snowShade = PixelScene.blendColor(0.3, 12372198, horizonTint);
        double halfNight = night * 0.5;
        int sourceRim = PixelScene.blendColor(halfNight, snowShade, shadow);
        // Three bands, far to near: amplitude 0.13, 0.2 and 0.15 of the horizon, frequency 0.012,
        // 0.021 and 0.034, haze 1.05, 0.95 and 0.7, contrast 0.55, 0.75 and 0.9. Nearer ridges are
        // therefore busier, clearer and more contrasted.
        drawTerrain(tile, style, horizon, hillAmp, 0.012, 11, hillLight, midHill, 1.05, sunX,
                0.55, haloLight, new HighlightSpec(haloBite, source, sourceRim));
        drawTerrain(tile, style, horizon, horizonD * 0.2, 0.021, 23, PixelScene.blendColor(0.52, ambient, shadow),
                midHill, 0.95, sunX, 0.75, null, null);
        drawTerrain(tile, style, horizon, horizonD * 0.15, 0.034, 37,
                PixelScene.blendColor(0.5, PixelScene.blendColor(0.35, 3889746, ambient), shadow),
                midHill, 0.7, sunX, 0.9, null, null);

        // lamps controls every lit window, lantern and glow in the tile; it is true only outside
        // the zoom range 6.6..17.2.
        boolean lamps = quantZoom > 17.2 || quantZoom < 6.6;

        // Right-hand forest from half the width to the edge on the ClockDrawLambda ground line
        // with seed 400; the left one below uses the HorizonCurve up to 56% of the width with seed
        // 100.
        drawForest(tile, style, new ClockDrawLambda(horizon, 6), PixelScene.roundToInt(widthD * 0.5), width, horizon,
                sunX, 400, 0.28);

        // Four houses on the horizon with 6 px walls, each 11 px wide plus floor(hash * 6), placed
        // by Easing.ease plus up to 6 px of hashed jitter.
        for (int i = 0; i < 4; i++) {
            double ratio = Easing.ease(i, 0.1, 0.58, widthD);
            double slot = PixelScene.hashToUnit(i + 5);
            double jitter = 6;
            drawBuilding(tile, PixelScene.roundToInt(slot * jitter + ratio), horizon,
                    (int) Math.floor(PixelScene.hashToUnit(i + 9) * jitter) + 11, 6, style, sunX, lamps, i + 50);
        }

        int plateauEnd = PixelScene.roundToInt(0.56 * widthD);
        int darkSlope = PixelScene.roundToInt(horizonD * 0.3);
        HorizonCurve grassline = new HorizonCurve(horizon, darkSlope, plateauEnd);
        drawForest(tile, style, grassline, 0, plateauEnd, horizon, sunX, 100, 0.0);

        // Tiered tower on the plateau
        double plateauD = plateauEnd;
        // The tower stands at 34% of the plateau, with its base 9 px below the grassline at that
        // column.
        int starX = PixelScene.roundToInt(plateauD * 0.34);
        int starBase = ((Number) grassline.invoke(starX)).intValue() + 9;
        double towerLight = night * 0.45;
        int[] starTone = makeShades(1.0, PixelScene.blendColor(towerLight + 0.1, 14272936, shadow), style);
        double roofLight = night * 0.3;
        int[] spine = makeShades(1.0, PixelScene.blendColor(roofLight + 0.15, 3747898, shadow), style);
        int starGlow = PixelScene.blendColor(night * 0.4 + 0.15, 10894122, shadow);
        int fold = sunX < starX ? -1 : 1;
        int spire = starBase;
        // Five storeys narrowing upward: reach 11, 9.3, 7.6, 5.9 and 4.2 gives body half widths 6,
        // 5, 4, 3, 2 and eave half widths 11, 9, 8, 6, 4. The first storey is 7 rows tall and the
        // rest 5. spire tracks the current top, moving up by the storey height and then 3 for the
        // eave.
        for (int ring = 0; ring < 5; ring++) {
            double reach = 11 - ring * 1.7;
            int halfW = PixelScene.roundToInt(0.55 * reach);
            int drop = ring == 0 ? 7 : 5;
            int left = -halfW;
            for (int px = left; px <= halfW; px++) {
                for (int py = 1; py <= drop; py++) {
                    double turn = px * fold;
                    tile.setPixel(starX + px, spire - py,
                            turn > halfW * 0.2 ? starTone[2] : turn < left * 0.4 ? starTone[0] : starTone[1]);
                }
            }
            for (int px = left; px <= halfW; px = WaveMath.plotRun(spire, 1, tile, starX + px, starGlow, px, 2)) {
            }
            // Windows every third column, two pixels tall in each storey's upper rows, warm when
            // lamps are on and dark otherwise.
            for (int sx = left + 1; sx < halfW; sx += 3) {
                int wx = starX + sx;
                int wy = spire - drop;
                tile.setPixel(wx, wy + 1, lamps ? 16764794 : spine[0]);
                wy += 2;
                tile.setPixel(wx, wy, lamps ? PixelScene.blendColor(0.4, 16764794, 16751162) : spine[0]);
            }
            spire -= drop;
            int edge = PixelScene.roundToInt(reach);
            // Each eave runs 2 px past edge on both sides, turning up one row per pixel beyond
            // edge. Below it are two rows of roof, split into sun and shade by fold, and glow dots
            // on even columns under the eave.
            for (int px = -edge - 2; px <= edge + 2; px++) {
                int steps = Math.abs(px) > edge ? Math.abs(px) - edge : 0;
                int ex = starX + px;
                tile.setPixel(ex, spire - steps, spine[0]);
                if (Math.abs(px) <= edge) {
                    int facing = px * fold;
                    tile.setPixel(ex, spire - 1, facing > 0 ? spine[2] : spine[1]);
                    if (Math.abs(px) < edge - 1) {
                        tile.setPixel(ex, spire - 2, facing > 0 ? spine[2] : spine[1]);
                    }
                }
                if (Math.abs(px) <= edge && px % 2 == 0) {
                    tile.setPixel(ex, spire + 1, starGlow);
                }
            }
            spire -= 3;
        }
        // An 8 px mast on the top storey with three 3 px crossbars spaced 2 px apart.
        tile.fillRect(starX, spire - 7, 1, 8, spine[0]);
        for (int i = 0; i < 3; i++) {
            tile.fillRect(starX - 1, spire - 2 - i * 2, 3, 1, PixelScene.blendColor(halfNight, 14201434, shadow));
        }

        if (lamps && night > 0.2) {
            tile.drawSoftCircle(starX, starBase - 14.0, 20.0, 0.35 * night, 16758890);
        }

        // Four more houses across the left side, spaced 8.5% of the width apart, with odd-indexed
        // ones raised 5 px.
        for (int i = 0; i < 4; i++) {
            int bx = PixelScene.roundToInt(PixelScene.hashToUnit(i + 20) * 5 + (i * width * 0.085 + 4));
            int bw = (int) Math.floor(PixelScene.hashToUnit(i + 30) * 7) + 13;
            drawBuilding(tile, bx, horizon - i % 2 * 5, bw, (int) Math.floor(PixelScene.hashToUnit(i + 40) * 3) + 8,
                    style, sunX, lamps, i + 70);
        }

        // Jetty with a lantern
        int islet = PixelScene.blendColor(towerLight + 0.2, 7031342, shadow);
        // Jetty: a 26 px deck at horizon - 2 with a lighter top row, piles every 7 px hanging 3
        // rows, and a lantern post with a 3 px arm at its right end.
        int isletX = PixelScene.roundToInt(widthD * 0.3);
        tile.fillRect(isletX, horizon - 3, 26, 1, PixelScene.blendColor(0.3, islet, highlight));
        int deckY = horizon - 2;
        tile.fillRect(isletX, deckY, 26, 1, islet);
        for (int sx = 2; sx < 26; sx += 7) {
            tile.fillRect(isletX + sx, deckY, 1, 3, PixelScene.blendColor(0.5, islet, shadow));
        }
        int postTop = horizon - 12;
        tile.fillRect(isletX + 24, postTop, 1, 9, islet);
        tile.fillRect(isletX + 22, postTop, 3, 1, islet);
        tile.fillRect(isletX + 21, horizon - 11, 2, 3,
                lamps ? 16765562 : PixelScene.blendColor(0.3, 12092986, shadow));

        if (lamps) {
            tile.drawSoftCircle(isletX + 22.0, horizonD - 10.0, 11.0, 0.55 * night, 16757575);
        }

        // Wall with round towers every 34 pixels
        int structBase = horizon - Math.max(38, PixelScene.roundToInt(height * 0.085));
        int structStart = PixelScene.roundToInt(0.42 * plateauD);
        int[] topLit = makeShades(1.0, PixelScene.blendColor(halfNight + 0.18,
                PixelScene.blendColor(0.22, 10259320, ambient), shadow), style);
        int shadeTop = topLit[0];
        int faceLit = topLit[1];
        int faceMid = topLit[2];
        int rimD = PixelScene.blendColor(0.4, shadeTop, shadow);
        // ch is the arch radius: the gap between towers is 34 - 7 = 27 columns, so a circle of
        // radius 13.5 centred at cell 20.5 spans it exactly.
        double ch = 27 / 2.0;
        for (int x = structStart; x < width; x++) {
            // lcell is the column within a 34-column bay; the + 34 keeps it non-negative even for
            // negative offsets.
            int lcell = ((x - structStart) % 34 + 34) % 34;
            boolean tower = lcell < 7;
            double mx = 7 + ch;
            double my = structBase + 6 + ch;
            for (int y = structBase + 4; y < horizon; y++) {
                double lx = lcell;
                double ly = y;
                double d = Math.hypot(lx + 0.5 - mx, ly + 0.5 - my);
                // Between towers, pixels at or below the arch centre row or inside the circle form
                // the opening and keep what the tile already holds. Only a 2 px ring in the upper
                // half is painted, as the arch edge, lit on the side away from the sun column.
                if (!tower && (ly >= my || d < ch)) {
                    if (ly < my && d > ch - 2) {
                        tile.setPixel(x, y, (sunX < x ? lx > mx : lx < mx) ? faceLit : shadeTop);
                    }
                } else {
                    int row = y - structBase;
                    // floor division of row by 3
                    int course = row / 3;
                    if ((row ^ 3) < 0 && course * 3 != row) {
                        course--;
                    }
                    // Bricks are 3 rows tall. Mortar goes on every third row and wherever brickCol
                    // is 0, with the brick column taken from GridIndex.cellIndex for each course.
                    int brick = GridIndex.cellIndex(course, 2, 3, x);
                    int brickCol = brick % 6;
                    boolean mortar = !(row % 3 != 0 && brickCol != 0);
                    int color;
                    // Tower columns shade by side; with the sun to the left, cells 0..1 take
                    // topLit[2], cells 2..4 topLit[1] and cells 5..6 topLit[0]. The pattern
                    // mirrors when the sun is to the right.
                    if (tower) {
                        if (sunX < x ? lcell >= 2 : lcell <= 4) {
                            color = (sunX < x ? lcell > 4 : lcell < 2) ? shadeTop : faceLit;
                        } else {
                            color = faceMid;
                        }
                    } else if (!(PixelScene.gridNoise(brick / 6, course) > 0.6)) {
                        color = faceLit;
                    } else {
                        color = faceMid;
                    }
                    if (mortar) {
                        color = rimD;
                    }
                    tile.setPixel(x, y, color);
                }
            }
            // Tower columns also get a pale pixel at horizon - 1 and a dark one on deckY, the
            // jetty deck row.
            if (tower) {
                tile.setPixel(x, horizon - 1, PixelScene.blendColor(0.2, shadeTop, 16777215));
                tile.setPixel(x, deckY, shadeTop);
            }
        }
        // Wall cap: rows structBase..structBase + 3 form the cornice, then a broken row at
        // structBase - 1 that skips every third column, and a solid row at structBase - 2.
        int wallLen = width - structStart;
        tile.fillRect(structStart, structBase + 2, wallLen, 2, shadeTop);
        tile.fillRect(structStart, structBase, wallLen, 2, faceMid);
        tile.fillRect(structStart, structBase + 1, wallLen, 1, faceLit);
        for (int x = structStart; x < width; x++) {
            if ((x - structStart) % 3 != 0) {
                tile.setPixel(x, structBase - 1, faceLit);
            }
        }
        tile.fillRect(structStart, structBase - 2, wallLen, 1, faceMid);

        // Posts along the wall and the wires between them
        int flag = PixelScene.blendColor(roofLight + 0.3, 3817290, shadow);
        // armY gets its value in the loop body before the update clause reads it, so it needs no
        // initial value. Posts start 12 px past structStart, each 20 px tall with a 9 px arm.
        int armY;
        for (int x = structStart + 12; x < width; x = WaveMath.plotOffsetRun(x, 4, tile, armY, flag, x, 34)) {
            tile.fillRect(x, structBase - 22, 1, 20, flag);
            int armX = x - 4;
            tile.fillRect(armX, structBase - 21, 9, 1, flag);
            armY = structBase - 20;
            tile.setPixel(armX, armY, flag);
        }
        // Wires: each column's phase within a 34 px span, measured from the first post, goes
        // through WaveShape.shape. The rounded result is passed to plotColumnRun together with
        // structBase - 19.
        for (int x = structStart; x < width; x = WaveMath.plotColumnRun(PixelScene.roundToInt(WaveShape.shape(
                (double) (((x - structStart - 12) % 34 + 34) % 34) / 34, 3.141592653589793, 1.6)),
                structBase - 19, tile, x, flag, x, 1)) {
        }

        // Gate
        int hallX = PixelScene.roundToInt(widthD * (height > width ? 0.84 : 0.9));
        int[] before = makeShades(1.0, PixelScene.blendColor(towerLight + 0.08, 13648684, shadow), style);
        int shadeMast = before[0];
        int sailLit = before[1];
        int sailMid = before[2];
        int sailD = PixelScene.blendColor(0.3, 2365980, shadow);
        int rail = sunX >= hallX ? 1 : -1;
        drawGatePost(tile, horizon, rail, sailLit, sailMid, shadeMast, sailD, hallX - 9);
        drawGatePost(tile, horizon, rail, sailLit, sailMid, shadeMast, sailD, hallX + 7);
        // The top beam covers 31 columns and its ends rise one row per column beyond |arc| 11. A
        // second pair of rows spans 27 columns, and a lower beam spans 23.
        for (int arc = -15; arc < 16; arc++) {
            int sag = Math.abs(arc) > 11 ? Math.abs(arc) - 11 : 0;
            int ax = hallX + arc;
            tile.setPixel(ax, horizon - 25 - sag, sailD);
            tile.setPixel(ax, horizon - 24 - Math.max(0, sag - 1), sailD);
            if (Math.abs(arc) <= 13) {
                tile.setPixel(ax, horizon - 23, sailMid);
                tile.setPixel(ax, horizon - 22, sailLit);
            }
            if (Math.abs(arc) <= 11) {
                tile.setPixel(ax, horizon - 17, sailLit);
                tile.setPixel(ax, horizon - 16, shadeMast);
            }
        }
        // A 3x4 plaque in the middle, between the top beam and the lower beam.
        tile.fillRect(hallX - 1, horizon - 21, 3, 4, sailLit);

        // Dithered light band just above the horizon
        for (int y = horizon - 9; y < horizon; y++) {
            // Covers the nine rows above the horizon. A pixel is brightened when it passes a
            // dither test weighted by Lerp.interpolate of its distance from the horizon, times
            // smooth noise + 0.5.
            for (int x = 0; x < width; x++) {
                double amt = Lerp.interpolate(horizon - y, 9.0, 1, 0.34);
                if (PixelScene.passesDither((PixelScene.smoothNoise(5, y * 0.2 + x * 0.03) + 0.5) * amt, x, y)) {
                    tile.setPixel(x, y, PixelScene.blendColor(0.15, midHill, 16777215));
                }
            }
        }
        // The tile is only copied and compared by render afterwards, never drawn on again, so one
        // cached tile serves every frame with the same key.
        return new TileJob(tile, style, anchor, sunX, structBase, structStart);
    }
}
