/*
 * Renders an animated underwater temple into a PixelCanvas each frame, with drawContent as the
 * single entry point that paints layers back to front: sky gradient, surface ripples, distant
 * ruins, a drifting silhouette, light shafts, tiled floor and stone road, curtains, temple, altar,
 * turtle, nodes, ground details, figure, creatures, particles, the selection marker and, once
 * complete, a sun beam. Many layers share the scratch PixelGrid field `canvas`: each clears it,
 * sets its colorFn, paints into it and blends it into the frame at 0.68 before the next layer
 * clears it again. Node state comes from the inherited items list, matched by index to
 * nodePositions, where each entry's second value says whether that node is lit. The static helpers
 * read canvas, palette, time and phase from the SceneContext built at the start of drawContent.
 */
package app.dialog;

import app.code.ui.PixelCanvas;
import app.easing.Easing;
import kotlin.collections.IntIterator;
import app.lists.ListUtils;
import app.overlay.OverlayUtilsKt;
import app.reader.PaletteMapper;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.SignalState;
import app.scene.Sky;
import app.scene3.SceneContext;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.util.Pair2;
import tuples.Triple;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

public final class TempleScene extends ComplicationBase {
    private static final app.scene.Constants Companion = new app.scene.Constants();
    /**
     * Color ramps read by index. stoneColors runs from index 0, used for top edges, to index 4,
     * used for joints and shadows; drawStepRows moves a color one index darker and caps the result
     * at 4, so it needs five entries here.
     */
    public static final int[] tileColors = {12098664, 14205064, 15389850, 16180920};
    public static final int[] chestColors = {6980768, 5270152, 3953264, 2767448, 1713216};
    public static final int[] stoneColors = {13032652, 10404018, 7903374, 5796978, 3821652};
    public static final int[] mossColors = {1985082, 3041864, 4885074, 8039518};
    public static final int[] glowColors = {1747104, 3866584, 13697012};
    public static final int[] bannerColors = {16738954, 16751178, 16765530, 11565823, 16743112};
    public static final int[] ribbonColors = {9080984, 11054256};
    /**
     * Anchor pixel (x, y) of each node, matched by index with items. Only the first min(items
     * size, positions size) entries are drawn. The last entry at (108, 187) is drawn as a small
     * slab above the temple instead of a pillar.
     */
    public static final List nodePositions = ListUtils.listOf(new Pair2[]{new Pair2(60, 440), new Pair2(156, 440), new Pair2(66, 400), new Pair2(150, 400), new Pair2(72, 366), new Pair2(144, 366), new Pair2(78, 338), new Pair2(138, 338), new Pair2(56, 289), new Pair2(160, 289), new Pair2(108, 187)});
    /**
     * Kept on the instance and handed to each frame's SceneContext, so its state carries over from
     * one frame to the next.
     */
    public final SignalState noiseSource = new SignalState();
    /**
     * Scratch layer reused by every grid-based layer. It starts at 1x1, and drawContent replaces
     * it whenever the frame size changes, before any layer draws into it.
     */
    public PixelGrid canvas = new PixelGrid(1, 1);

    /**
     * Overlay drawn only after completion: a beam centered on x = 108 over the top 256 rows, a
     * ring of 14 dots circling (108, 152), and a pulsing glow near the top edge.
     */
    public static void drawSun(SceneContext ctx) {
        double t = ctx.time;
        double pulse = com.google.mediapipe.tasks.components.containers.a_2.b(t, 1.5d, 0.2d, 0.8d);
        PixelCanvas canvas = ctx.canvas;
        // Beam of light from the surface, widening towards the top.
        for (int y = 0; y < 256; y++) {
            // The half-width shrinks downward. At y = 0 it is 2 + 256 * 0.06 = 17.36, so the beam
            // spans x 91..125. At y = 255 it is 2.06, a 5-pixel strip.
            double halfWidth = 2 + (256 - y) * 0.06d;
            int edge = PixelScene.roundToInt(halfWidth);
            for (int x = -edge; x <= edge; x++) {
                // Alpha starts from a base that rises from 0.5 at the top row to almost 1.0 at row
                // 255. It is then scaled by weightedRamp of the distance from the beam center
                // relative to the half-width, with the pulse passed as the ramp's last argument.
                canvas.blendPixel((y * 0.5d / 256.0d + 0.5d) * WaveMath.weightedRamp(Math.abs(x) / halfWidth, 0.35d, 0.55d, pulse), x + 108, y, 15400191);
            }
        }
        for (int i = 0; i < 14; i++) {
            // The dots are spaced 2π/14 apart and turn at 0.9 rad per time unit on a 30 x 9
            // ellipse. Dots with sin > 0 sit lower on screen and take the other color, so the ring
            // reads as passing in front of and behind the beam.
            double angle = i * 3.141592653589793d * 2 / 14 + 0.9d * t;
            double x = Math.cos(angle) * 30 + 108;
            double sin = Math.sin(angle);
            canvas.fillRect(PixelScene.roundToInt(x), PixelScene.roundToInt(sin * 9 + 152), 3, 2, Math.sin(angle) > 0.0d ? 16769674 : 13148240);
        }
        canvas.glow(108.5d, 30.0d, 40.0d, pulse * 0.45d, 16777215);
    }

    /**
     * Draws a strand of `height` pixels going upward from (x, baseY), with seed-chosen side flags.
     * A lit banner uses `color` and, for tips, that color blended 35% toward 16777215; an unlit
     * one uses the two ribbonColors. Height 0 still draws the tip at baseY and the two side
     * pixels.
     */
    public static void drawBanner(PixelGrid grid, int x, int baseY, int color, int height, int seed, boolean lit) {
        int[] ribbon = ribbonColors;
        int mainColor = lit ? color : ribbon[0];
        int tipColor = lit ? PixelScene.lerpColor(0.35d, color, 16777215) : ribbon[1];
        for (int step = 0; step < height; step++) {
            int y = baseY - step;
            grid.setPixel(x, y, mainColor);
            // Steps 0 and 1 never sprout. Other steps sprout when hashNoise(step, seed) > 0.4. The
            // side comes from the parity of step + seed: seed 3 at step 2 gives 5, which is odd,
            // so the flag goes left.
            if (step > 1 && PixelScene.hashNoise(step, seed) > 0.4d) {
                int side = (step + seed) % 2 == 0 ? 1 : -1;
                grid.setPixel(x + side, y, mainColor);
                grid.setPixel(side * 2 + x, y - 1, tipColor);
            }
        }
        grid.setPixel(x, baseY - height, tipColor);
        // A two-pixel foot at the base, on the left for even seeds and on the right for odd ones.
        int sideX = seed % 2 == 0 ? x - 2 : x + 2;
        grid.setPixel(sideX, baseY - 1, mainColor);
        grid.setPixel(sideX, baseY - 2, tipColor);
    }

    /**
     * Free-swimming creatures drawn straight onto the canvas, with every color passed through the
     * mapper: nine small fish, two larger fish, and a jellyfish with four tentacles and a glow.
     */
    public static void drawSkyline(SceneContext ctx, PaletteMapper mapper) {
        PixelCanvas canvas = ctx.canvas;
        double t = ctx.time;
        int i = 0;
        while (i < 9) {
            double speed = 10;
            // Taking modulo 260 and subtracting 20 keeps x in [-20, 240) for non-negative spread
            // values, so fish enter and leave past the edges.
            double x = WaveMath.hashSpread(speed, t * speed + i * 7, i, 61) % 260 - 20;
            // Each fish sits on one of three lanes at 168, 173 or 178 (chosen by i % 3) and bobs
            // ±6 around it.
            double y = Math.sin(i * 0.7d + t * 0.8d) * 6 + 168 + i % 3 * 5;
            int tone = ((Number) mapper.invoke(i % 2 == 0 ? 16765530 : 16751178)).intValue();
            canvas.fillRect(PixelScene.roundToInt(x), PixelScene.roundToInt(y), 3, 2, tone);
            canvas.setPixel(PixelScene.roundToInt(x) - 1, PixelScene.roundToInt(y), tone);
            int eyeX = PixelScene.roundToInt(x) + 2;
            int eyeY = PixelScene.roundToInt(y);
            // The loop counter moves only by the value this call returns, so the loop ends only if
            // that value advances i.
            i = WaveMath.setPixelAndStep((Number) mapper.invoke(1710632), canvas, eyeX, eyeY, i, 1);
        }
        int fish = 0;
        while (fish < 2) {
            // The fish moves left from 230 and wraps every 270 px. For example, t = 10 and fish =
            // 1 give 230 - (70 + 40) % 270 = 120.
            double x = 230 - (t * 7 + fish * 40) % 270;
            double y = Math.sin(t + fish) * 3 + (fish * 14 + 236);
            canvas.fillRect(PixelScene.roundToInt(x), PixelScene.roundToInt(y), 5, 3, ((Number) mapper.invoke(3832575)).intValue());
            canvas.setPixel(PixelScene.roundToInt(x) + 5, PixelScene.roundToInt(y) + 1, ((Number) mapper.invoke(16765530)).intValue());
            int eyeX = PixelScene.roundToInt(x) + 1;
            int eyeY = PixelScene.roundToInt(y) + 1;
            fish = WaveMath.setPixelAndStep((Number) mapper.invoke(662074), canvas, eyeX, eyeY, fish, 1);
        }
        double jellyY = Math.sin(t * 0.5d) * 14 + 140;
        double jellyX = 170 + Math.sin(t * 0.2d) * 6;
        double wobble = Math.sin(2.4d * t);
        for (int row = 0; row < 5; row++) {
            // Bell rows 0..4 have half-widths 4, 4, 3, 3, 2 from integer division. Each row is
            // placed higher than the last, so the bell narrows toward its top, and only row 0 at
            // the bottom gets the wobble.
            int halfWidth = 4 - row / 2;
            for (int dx = -halfWidth; dx <= halfWidth; dx++) {
                canvas.plot(dx + jellyX, jellyY - row + (row == 0 ? wobble : 0.0d), 0.55d, 16751320);
            }
        }
        // Four tentacles start at jellyX - 3 and are 2 px apart. Each hangs eight one-pixel
        // segments below the bell and sways by sineOffset.
        for (int tentacle = 0; tentacle < 4; tentacle++) {
            for (int segment = 0; segment < 8; segment++) {
                double offset = segment;
                double x = WaveMath.sineOffset(offset * 0.5d + t * 2, tentacle, 0.8d, jellyX - 3 + tentacle * 2);
                canvas.plot(x, jellyY + 1.0d + offset, OverlayUtilsKt.scaledDifference(offset, 8.0d, 1.0d, 0.4d), 16763116);
            }
        }
        // The glow alpha goes from 0.2 at phase 0 to 0.5 at phase 1.
        canvas.glow(jellyX, jellyY - 2, 8.0d, ctx.phase * 0.3d + 0.2d, 16751320);
    }

    /**
     * Draws swaying strands with leaves. With back = true it draws six anchors behind the temple,
     * shorter and faded 35% toward the sky color. With back = false it draws four anchors at the
     * screen edges at full strength. drawContent calls the back set before the temple and the
     * front set after the figure.
     */
    public static void drawCurtains(SceneContext ctx, PaletteMapper mapper, boolean back) {
        Iterable anchors;
        if (back) {
            anchors = ListUtils.listOf(new Pair2[]{new Pair2(20, 300), new Pair2(34, 292), new Pair2(182, 294), new Pair2(198, 302), new Pair2(160, 286), new Pair2(52, 286)});
        } else {
            anchors = ListUtils.listOf(new Pair2[]{new Pair2(4, 468), new Pair2(12, 462), new Pair2(206, 470), new Pair2(214, 460)});
        }
        Iterator iterator = anchors.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            Pair2 anchor = (Pair2) iterator.next();
            int baseX = ((Number) anchor.first).intValue();
            int baseY = ((Number) anchor.second).intValue();
            // Back strands are 70 px plus up to 60 more from hash noise; front strands are 220 px
            // plus up to 90 more. The anchor index is hashed with different seeds for the two
            // sets.
            int length = back ? ((int) (PixelScene.hashNoise(index, 51) * 60)) + 70 : ((int) (PixelScene.hashNoise(index, 52) * 90)) + 220;
            double fade = back ? 0.35d : 0.0d;
            // Swaying strands rising from each anchor, with leaves every seven pixels.
            for (int step = 0; step < length; step++) {
                double sway = ctx.time * 0.9d;
                double offset = step;
                int x = WaveMath.scaledOffset(offset / 22.0d, Math.sin(0.06d * offset + sway + index), baseX);
                int y = baseY - step;
                // Within each seven-step segment, steps 0 and 1 take the lighter mapped color and
                // the rest take the darker one. Step 3 of each segment grows a four-pixel leaf.
                int segment = step % 7;
                // A fade of 0.35 pulls back strands toward getSkyColor at the same row so they
                // sink into the water haze. Front strands use fade 0.
                int color = PixelScene.lerpColor(fade, ((Number) mapper.invoke(segment < 2 ? 5941326 : 3836484)).intValue(), getSkyColor(ctx, y));
                PixelCanvas canvas = ctx.canvas;
                canvas.setPixel(x, y, color);
                canvas.setPixel(x + 1, y, PixelScene.lerpColor(fade, ((Number) mapper.invoke(2779706)).intValue(), getSkyColor(ctx, y)));
                if (segment == 3) {
                    // Leaves alternate sides from one segment to the next. Step 3 goes right, step
                    // 10 goes left, step 17 goes right again.
                    int side = (step / 7) % 2 == 0 ? 1 : -1;
                    for (int leaf = 1; leaf < 5; leaf++) {
                        // Right-hand leaves start one pixel further out, at x+2..x+5, so they
                        // clear the strand's second pixel at x+1. Left-hand leaves cover x-1..x-4.
                        int leafX = side * leaf + ((side > 0 ? 1 : 0) + x);
                        canvas.setPixel(leafX, y - leaf / 2, PixelScene.lerpColor(fade, ((Number) mapper.invoke(6995034)).intValue(), getSkyColor(ctx, y)));
                    }
                }
            }
            index = nextIndex;
        }
    }

    /**
     * Height of the pillar under a node: 6 px, plus 1 for each full 22 px below y = 300. For
     * example, oy = 440 gives 140 / 22 = 6, so 12. For oy = 289, (289 - 300) / 22 truncates to 0,
     * so the result stays 6.
     */
    public static int getFloorOffset(int oy) {
        return Math.max(0, (oy - 300) / 22) + 6;
    }

    /**
     * Six diagonal shafts, each leaning 0.26 px right per row. Their brightness falls toward the
     * end of the shaft and is quantised. The color switches when phase passes 0.5. drawContent
     * uses alpha 0.55 for the pass behind the scene and 0.25 for the pass in front.
     */
    public static void drawLightShafts(SceneContext ctx, double alpha) {
        double phase = ctx.phase;
        int color = phase > 0.5d ? 9087208 : 14220543;
        double strength = WaveMath.weightedRamp(phase, 0.7d, 1.0d, alpha);
        for (int i = 0; i < 6; i++) {
            double t = ctx.time;
            double shaft = i;
            // Shaft i starts near x = 10 + 38i, which covers 10..200, and sways ±8 over time.
            double startX = Math.sin(1.7d * shaft + t * 0.3d) * 8 + (i * 38 + 10);
            double widthNoise = PixelScene.hashNoise(i, 41);
            double lengthNoise = PixelScene.hashNoise(i, 42);
            // Width is 7 + 12 * noise and length is 240 + 120 * noise. Both come from the shaft
            // index alone, not from time.
            double baseWidth = widthNoise * 12 + 7;
            double length = lengthNoise * 120 + 240;
            double flicker = WaveMath.sineOffset(shaft * 2.1d, t * 0.6d, 0.3d, 0.7d);
            int end = PixelScene.roundToInt(length);
            for (int y = 8; y < end; y++) {
                double row = y;
                double x = 0.26d * row + startX;
                // Shade falls linearly to zero at the shaft's length and is rounded to multiples
                // of 1/40, which gives visible bands. For example, strength 1, flicker 1 and a row
                // at half length give 0.5 * 0.16 * 40 = 3.2, which rounds to 3, so 0.075. Rows
                // that round to 0 are skipped.
                double shade = PixelScene.roundToInt((1.0d - row / length) * 0.16d * strength * flicker * 40) / 40.0d;
                if (shade > 0.0d) {
                    double shaftWidth = row * 0.04d + baseWidth;
                    int widthPx = PixelScene.roundToInt(shaftWidth);
                    for (int dx = 0; dx < widthPx; dx++) {
                        int px = PixelScene.roundToInt(x) + dx;
                        // The first and last columns get half shade to soften the edges. A shaft
                        // one pixel wide has only an edge column.
                        double edgeShade = (dx != 0 && dx != PixelScene.roundToInt(shaftWidth) - 1) ? shade : shade * 0.5d;
                        ctx.canvas.blendPixel(edgeShade, px, y, color);
                    }
                }
            }
        }
    }

    /**
     * Fills the inclusive rectangle [left, right] x [top, bottom] with shaded stone, then scatters
     * moss along the top row. The loops are inclusive while loops, so nothing is drawn when top >
     * bottom or left > right.
     */
    public static final void drawStepRows(PixelGrid grid, int left, int right, int top, int bottom, int seed) {
        int color;
        if (top <= bottom) {
            int y = top;
            while (true) {
                if (left <= right) {
                    int x = left;
                    while (true) {
                        int row = y - top;
                        // Row 3 of every four-row course is a horizontal joint. A vertical joint
                        // appears where ((row / 4) * 5 + x + seed) % 11 == 0; the factor of 5
                        // shifts these joints on each course, giving a staggered brick look.
                        boolean joint = (row % 4 == 3) || ((((row / 4) * 5) + x) + seed) % 11 == 0;
                        int inner = left + 2;
                        int[] stones = stoneColors;
                        // The first two columns take stones[1]. The last three columns, x > right
                        // - 3, take stones[3]. All others take stones[2].
                        if (x < inner) {
                            color = stones[1];
                        } else {
                            color = x > right - 3 ? stones[3] : stones[2];
                        }
                        if (y == top) {
                            color = stones[0];
                        } else if (joint) {
                            // A joint moves the column's color one index darker. For example,
                            // stones[2] becomes stones[3], and anything already at stones[3] or
                            // darker becomes stones[4].
                            color = stones[Math.min(4, ArraysKt.indexOf(stones, color) + 1)];
                        }
                        grid.setPixel(x, y, color);
                        if (x == right) {
                            break;
                        } else {
                            x++;
                        }
                    }
                }
                if (y == bottom) {
                    break;
                } else {
                    y++;
                }
            }
        }
        if (left <= right) {
            int x = left;
            while (true) {
                // Moss goes where smooth noise along x exceeds 0.55, over the top row's stone.
                // Depending on per-column hashes it may hang one or two pixels lower.
                if (PixelScene.noise(seed, x * 0.22d) > 0.55d) {
                    grid.setPixel(x, top, mossColors[2]);
                    if (PixelScene.hashNoise(x, seed) > 0.5d) {
                        grid.setPixel(x, top + 1, mossColors[1]);
                    }
                    if (PixelScene.hashNoise(x, seed + 1) > 0.8d) {
                        grid.setPixel(x, top + 2, mossColors[0]);
                    }
                }
                if (x == right) {
                    break;
                } else {
                    x++;
                }
            }
        }
    }

    /**
     * Background color for row y at the current hour and phase. The dawn weight peaks at hour 6.6
     * and reaches 0 at ±1.4 h; a matching dusk peak at 18.0 is added to form twilight. For
     * example, hour 17.3 gives 1 - 0.7 / 1.4 = 0.5. The color is then built in three steps: a
     * depth gradient, a warm twilight tint near the top, and a night color mixed in by phase.
     */
    public static int getSkyColor(SceneContext ctx, int y) {
        Sky sky = ctx.palette.source;
        double dawn = PixelScene.clamp01(1.0d - (Math.abs(sky.hour - 6.6d) / 1.4d));
        double twilight = PixelScene.clamp01(1.0d - (Math.abs(sky.hour - 18.0d) / 1.4d)) + dawn;
        double depth = (double) y / ctx.canvas.height;
        int[] gradient = {3842276, 1993916, 1395346, 797278, 397870};
        // The depth y / height is split into four bands over the five gradient stops, with index
        // capped at 3 so y = height still has a next stop. The position inside a band is rounded
        // to sixths. For example, depth 0.6 gives band 2.4, index 2, and 0.4 * 6 = 2.4 rounds to
        // 2, so stop 2 is mixed 2/6 toward stop 3.
        double band = 4 * depth;
        int index = Math.min(3, (int) band);
        int base = PixelScene.lerpColor(0.0d * twilight, PixelScene.lerpColor(PixelScene.roundToInt((band - index) * 6) / 6.0d, gradient[index], gradient[index + 1]), 2779808);
        double height = 1.0d - depth;
        // The warm tint is strongest at the top: twilight * 0.18 * (1 - depth)². At depth 0 with
        // full twilight that is 0.18.
        int warm = PixelScene.lerpColor(twilight * 0.18d * height * height, base, 16751216);
        int night = PixelScene.lerpColor(height, 264736, 662074);
        // At most 72% of the night color is mixed in, when phase is 1.
        return PixelScene.lerpColor(ctx.phase * 0.72d, warm, night);
    }

    @Override
    public final String getDescription() {
        return "The Sunken Temple";
    }

    @Override
    public final String getUnit() {
        return "Light the deep. Wake the temple.";
    }

    @Override
    public final void drawContent(PixelCanvas fb, double time, double beatOfDay) {
        // Sky state and palette are built fresh from beatOfDay on every frame.
        Sky sky = PixelScene.skyStateAt(beatOfDay);
        Palette2 palette = new Palette2(sky);
        double dusk = PixelScene.clamp01(com.google.mediapipe.tasks.components.containers.a_2.z(sky.daylight, 0.1d, 1.6d, 0.3d));
        SceneContext ctx = new SceneContext(fb, palette, time, dusk, sky.daylight, this.noiseSource);
        PixelGrid pixelGrid = this.canvas;
        int width = fb.width;
        // The scratch grid must match the frame size before any grid layer below uses it.
        if (pixelGrid.width != width || pixelGrid.height != fb.height) {
            this.canvas = new PixelGrid(width, fb.height);
        }
        // One mapper per frame. It is the colorFn for most grid layers and is also invoked
        // directly to map colors drawn straight onto the canvas.
        PaletteMapper branchLambda = new PaletteMapper(25, palette, sky);
        int height = fb.height;
        // Writes the frame's pixels directly in row-major order (width * y + x), computing the sky
        // color once per row. Every later layer draws over this.
        for (int y = 0; y < height; y++) {
            int skyColor = getSkyColor(ctx, y);
            for (int x = 0; x < fb.width; x++) {
                fb.pixels[fb.width * y + x] = skyColor;
            }
        }
        // Rippling light near the water surface.
        PixelCanvas pixelCanvas = ctx.canvas;
        double phase = ctx.phase;
        int brightColor = phase > 0.5d ? 5929656 : 11071743;
        int dimColor = phase > 0.5d ? 3033738 : 7000308;
        for (int row = 0; row < 34; row++) {
            double rowD = row;
            // nearTop goes from 1 at row 0 to about 0.03 at row 33.
            double nearTop = 1 - rowD / 34.0d;
            int w = pixelCanvas.width;
            for (int x = 0; x < w; x++) {
                double xD = x;
                double t = ctx.time;
                // Because row / 3 is integer division, rows 0-2, 3-5 and so on share the first
                // noise argument. The second argument scrolls with time and x.
                double wave = PixelScene.noise(row / 3, 0.9d * rowD + (t * 0.35d + xD * 0.07d));
                double ripple = PixelScene.noise(7, xD * 0.023d - t * 0.2d) * 0.5d + wave;
                double strength;
                // The thresholds drop toward the surface, so highlights grow denser near the top.
                // Row 0 needs ripple > 0.80 for bright and > 0.68 for dim. Row 33 needs about
                // 1.043 and 0.874.
                if (ripple > 1.05d - nearTop * 0.25d) {
                    strength = 0.85d;
                } else if (ripple > 0.88d - nearTop * 0.2d) {
                    strength = 0.5d;
                } else {
                    strength = 0.0d;
                }
                // Every third row (row % 3 == 2) is skipped unless nearTop > 0.7, which holds only
                // for rows 0-10. This leaves gaps in the deeper ripple bands.
                if (strength > 0.0d && (row % 3 != 2 || nearTop > 0.7d)) {
                    pixelCanvas.blendPixel(Easing.curve(nearTop, 0.65d, 0.35d, strength), x, row, strength > 0.6d ? brightColor : dimColor);
                }
            }
        }
        // At night the glow is fixed at (150, 6). Otherwise it tracks the hour: x = hour * 4 + 60,
        // so hour 12 gives 108, the horizontal center.
        Pair2 pair2 = phase > 0.5d ? new Pair2(150.0d, 6.0d) : new Pair2(ctx.palette.source.hour * 4 + 60.0d, 4.0d);
        pixelCanvas.glow(((Number) pair2.first).doubleValue(), ((Number) pair2.second).doubleValue(), 26.0d, 0.5d, phase > 0.5d ? 13162751 : 16775384);
        PixelCanvas pixelCanvas3 = ctx.canvas;
        // Ruined columns as (left x, height, width). Each spans from 262 - height down to 292 and
        // is colored by darkening the sky color 32-42% toward 666202.
        for (Triple triple : (List<Triple>) ListUtils.listOf(new Triple[]{new Triple(14, 120, 9), new Triple(36, 80, 7), new Triple(184, 140, 10), new Triple(202, 96, 7)})) {
            int columnLeft = ((Number) triple.first).intValue();
            int columnHeight = ((Number) triple.second).intValue();
            int columnWidth = ((Number) triple.third).intValue();
            int startY = 262 - columnHeight;
            if (startY <= 292) {
                int y = startY;
                while (true) {
                    for (int dx = 0; dx < columnWidth; dx++) {
                        // Only the top three rows (y < 265 - height) lose the pixels where (dx +
                        // y) % 3 == 0, which gives a crumbling top edge.
                        if (y >= 265 - columnHeight || (dx + y) % 3 != 0) {
                            // The leftmost column, dx == 0, darkens less (0.32 instead of 0.42),
                            // so it reads as a lit edge.
                            pixelCanvas3.setPixel(columnLeft + dx, y, PixelScene.lerpColor(dx == 0 ? 0.32d : 0.42d, getSkyColor(ctx, y), 666202));
                        }
                    }
                    if (y == 292) {
                        break;
                    } else {
                        y++;
                    }
                }
            }
            // A capital three rows tall and two pixels wider on each side, placed just above the
            // column top (259 - height to 261 - height).
            pixelCanvas3.fillRect(columnLeft - 2, 259 - columnHeight, columnWidth + 4, 3, PixelScene.lerpColor(0.46d, getSkyColor(ctx, startY), 666202));
        }
        // A ring four pixels thick: angles i * π / 30 for i = 0..30 cover 0 to π inclusive, with
        // radii 10..13 around (198, 124). This makes an upper half-ring, shaded with the sky color
        // of row 152.
        for (int i = 0; i < 31; i++) {
            double angle = i * 3.141592653589793d / 30;
            for (int r = 10; r < 14; r++) {
                double radius = r;
                pixelCanvas3.setPixel(PixelScene.roundToInt(Math.cos(angle) * radius + 198), PixelScene.roundToInt(124 - Math.sin(angle) * radius), PixelScene.lerpColor(0.42d, getSkyColor(ctx, 152), 666202));
            }
        }
        // Large silhouette drifting across the background.
        double whaleSpeed = 6;
        double whaleT = ctx.time;
        // whaleX = 6t mod 320 - 50, so the silhouette crosses from -50 to 270 and then wraps.
        double whaleX = whaleT * whaleSpeed % 320 - 50;
        double whaleY = com.google.mediapipe.tasks.components.containers.a_2.b(whaleT, 0.5d, whaleSpeed, 118);
        double bob = Math.sin(whaleT * 1.6d);
        double swayAmplitude = 3;
        double sway = bob * swayAmplitude;
        // The body is 33 px long. Thickness is 5 at the center (dx = 0 gives (1 - 0) * 4 + 1) and
        // 1 at the tips. Each column bends by edge * sway, so the tips flex up to ±3 px while the
        // middle stays level.
        for (int dx = -16; dx < 17; dx++) {
            double edge = Math.abs(dx) / 16.0d;
            int thickness = PixelScene.roundToInt((1.0d - edge) * 4 + 1.0d);
            int bend = PixelScene.roundToInt(edge * sway);
            for (int dy = 0; dy < thickness; dy++) {
                pixelCanvas3.setPixel(PixelScene.roundToInt(whaleX) + dx, PixelScene.roundToInt(whaleY) + bend + dy - thickness / 2, PixelScene.lerpColor(0.62d, getSkyColor(ctx, PixelScene.roundToInt(whaleY)), 666202));
            }
        }
        // Ten pixels trail downward from three rows below the center, shifting one pixel left
        // every three rows.
        for (int i = 0; i < 10; i++) {
            pixelCanvas3.setPixel(PixelScene.roundToInt(whaleX) - (i / 3), PixelScene.roundToInt(whaleY) + 3 + i, PixelScene.lerpColor(0.6d, getSkyColor(ctx, PixelScene.roundToInt(whaleY)), 666202));
        }
        // The floor below overwrites every pixel from row 252 down, so only the part of this pass
        // above row 252 stays visible.
        drawLightShafts(ctx, 0.55d);
        // Tiled sea floor.
        PixelCanvas pixelCanvas4 = ctx.canvas;
        int[] moss = mossColors;
        int[] pixels = pixelCanvas4.pixels;
        int rowWidth = pixelCanvas4.width;
        int floorHeight = pixelCanvas4.height;
        // Horizon haze: shade = round(near² * 8) / 8 * 0.8 toward the sky color. Row 252 gets 0.8
        // and the bottom row gets 0. At depth 0.5, near² = 0.25 gives 2/8 * 0.8 = 0.2.
        for (int y = 252; y < floorHeight; y++) {
            double row = y - 252;
            double depth = row / (pixelCanvas4.height - 252);
            double near = 1.0d - depth;
            double shade = PixelScene.roundToInt(near * near * 8) / 8.0d * 0.8d;
            int skyColor = getSkyColor(ctx, y);
            for (int x = 0; x < rowWidth; x++) {
                double xD = x;
                // The stripe phase grows with (row + 1)^0.8 and leans with x more strongly near
                // the horizon. Its sine, disturbed by noise, picks tiles[1] above 0.86 and
                // tiles[3] below -0.9. Otherwise value noise picks tiles[0] or tiles[2].
                double wave = Math.pow(row + 1.0d, 0.8d) * 1.5d + (1.3d - depth) * (0.11d * xD);
                double tileWave = Math.sin(PixelScene.noise(y, xD * 0.05d) * 2 + wave);
                double scale = depth + 0.3d;
                double yD = y;
                // Dividing the coordinates by depth + 0.3 stretches the noise toward the bottom of
                // the screen. Patches are fine at the horizon (scale 0.3) and coarse near the
                // viewer (scale 1.3).
                double valueNoise = TaskScreenKt.valueNoise(0.03d * xD / scale, yD * 0.07d / scale, 91);
                int[] tiles = tileColors;
                int tile;
                if (tileWave > 0.86d) {
                    tile = tiles[1];
                } else {
                    tile = tileWave < -0.9d ? tiles[3] : valueNoise > 0.72d ? tiles[0] : tiles[2];
                }
                // Sparse moss where the value noise is very low and a per-pixel hash agrees.
                if (valueNoise < 0.1d && PixelScene.hashNoise(x, y) > 0.7d) {
                    tile = PixelScene.hashNoise(x + 1, y) > 0.5d ? moss[1] : moss[2];
                }
                double causticScale = depth + 0.4d;
                double cx = xD * 0.09d / causticScale;
                double cy = yD * 0.2d / causticScale;
                // The caustic value is near 0 only where the noise crosses 0.5, so the test below
                // draws thin lines. The threshold (1 - phase) * 0.035 shrinks to zero at phase 1,
                // which removes them.
                double caustic = Math.abs(TaskScreenKt.valueNoise(cx, ctx.time * 0.25d + cy, 93) - 0.5d);
                int color = ((Number) branchLambda.invoke(tile)).intValue();
                if (caustic < (1.0d - ctx.phase) * 0.035d) {
                    color = PixelScene.lerpColor(0.35d, color, 16776160);
                }
                // Writes directly into the pixel array, replacing what was there rather than
                // blending with it.
                pixels[y * rowWidth + x] = PixelScene.lerpColor(shade, color, skyColor);
            }
        }
        // Stone road leading towards the viewer.
        int floorBottom = pixelCanvas4.height;
        // The road runs from row 304 to the bottom, widening from a half-width of 13 to 40. At
        // progress 0 it covers x 95..121.
        for (int y = 304; y < floorBottom; y++) {
            double row = y - 304;
            double progress = row / (floorBottom - 304);
            double halfWidth = PixelScene.lerp(13.0d, 40.0d, progress);
            double stepBase = row + 1.0d;
            // Step index = floor(1.1 * (row + 1)^0.72). Because the exponent is below 1, steps get
            // taller toward the viewer. Row 0 gives 1.1, so step 1 with fraction 0.1.
            int step = (int) (Math.pow(stepBase, 0.72d) * 1.1d);
            double stepFraction = Math.pow(stepBase, 0.72d) * 1.1d % 1.0d;
            double near = 1.0d - progress;
            // A row is a step edge when its fraction is below 0.12 + 0.1 * near, so edges are
            // thicker far away. Row 0 (near = 1) has 0.1 < 0.22, so it is an edge.
            boolean stepEdge = stepFraction < near * 0.1d + 0.12d;
            double center = 108;
            int x = PixelScene.roundToInt(center - halfWidth);
            int right = PixelScene.roundToInt(center + halfWidth);
            if (x <= right) {
                while (true) {
                    double across = (x - 108) / halfWidth;
                    double curve = Easing.curve(progress, 2.0d, 2.0d, across + 1.0d);
                    int parity = step % 2;
                    // On odd steps the slab index shifts by half a slab, staggering the joints
                    // like brickwork.
                    int slab = (int) (curve + (parity == 0 ? 0.0d : 0.5d));
                    // Pixels are left unpainted, so the floor shows through, where the slab hash
                    // exceeds 0.95 (a missing slab) or, in the outer band |across| > 0.55, where
                    // value noise exceeds 0.68, which gives ragged borders.
                    if (!(WaveMath.cellHash(slab, 13, step, 5) > 0.95d)
                            && (!(Math.abs(across) > 0.55d) || !(TaskScreenKt.valueNoise(x * 0.06d, y * 0.06d, 97) > 0.68d))) {
                        boolean seam = (curve + (parity == 0 ? 0.0d : 0.5d)) % 1.0d < 0.06d;
                        int[] roadStones = stoneColors;
                        // Edges and seams take stones[4]. The outermost band, |across| > 0.94,
                        // takes stones[3]. Otherwise the slab's own hash picks stones[1], a
                        // moss-tinted stones[2] or plain stones[2], so each slab keeps one tone.
                        int stone = !stepEdge && !seam
                                ? Math.abs(across) > 0.94d ? roadStones[3]
                                : PixelScene.hashNoise(slab, step) > 0.7d ? roadStones[1]
                                : PixelScene.hashNoise(slab, step) < 0.15d ? PixelScene.lerpColor(0.45d, roadStones[2], moss[1]) : roadStones[2] : roadStones[4];
                        int skyColor = getSkyColor(ctx, y);
                        int index = y * rowWidth + x;
                        if (TaskScreenKt.valueNoise(x * 0.2d, y * 0.2d, 99) > 0.78d) {
                            stone = moss[2];
                        }
                        int color = ((Number) branchLambda.invoke(stone)).intValue();
                        // Distance haze toward the sky color, quantised to quarters and capped at
                        // 0.25 at the far end. It falls to 0 at the bottom.
                        pixels[index] = PixelScene.lerpColor(PixelScene.roundToInt(4 * near) / 4.0d * 0.25d, color, skyColor);
                    }
                    if (x == right) {
                        break;
                    } else {
                        x++;
                    }
                }
            }
        }
        // Back strands are drawn after the floor and road so they overlap both, and before the
        // temple so it covers them.
        drawCurtains(ctx, branchLambda, true);
        // Temple walls, stairs and columns.
        PixelCanvas pixelCanvas5 = ctx.canvas;
        PixelGrid pixelGrid2 = this.canvas;
        // The grid must be cleared here because the previous grid layer has already been blended
        // into the frame. Without clearing, its pixels would be blended a second time.
        pixelGrid2.clear();
        pixelGrid2.colorFn = branchLambda;
        int[] stones = stoneColors;
        for (int y = 214; y < 271; y++) {
            for (int x = 80; x < 137; x++) {
                // The wall block covers x 80..136 and y 214..270. Every fifth row is a mortar
                // line, and the left four columns are lighter.
                pixelGrid2.setPixel(x, y, (y - 214) % 5 == 4 ? stones[4] : x < 84 ? stones[2] : stones[3]);
            }
        }
        for (int y = 226; y < 271; y++) {
            for (int x = 96; x < 121; x++) {
                double dx = x - 108.0d;
                // An arched doorway of radius 12 centered on x = 108. The center column starts at
                // y = 228, and the columns at dx = ±12 start at 240.
                if (y >= 240 - Math.sqrt(Math.max(0.0d, 144.0d - (dx * dx)))) {
                    pixelGrid2.setPixel(x, y, 793130);
                }
            }
        }
        // Three tiers, widest at the bottom. Each narrower tier repaints the row it shares with
        // the tier below (290, then 278), so that tier's top row and moss show only at its sides.
        drawStepRows(pixelGrid2, 48, 168, 290, 303, 1);
        drawStepRows(pixelGrid2, 62, 154, 278, 290, 2);
        drawStepRows(pixelGrid2, 74, 142, 266, 278, 3);
        // Nine central steps, each four rows tall, between x 98 and 118. They climb from rows
        // 300-303 up to 268-271 and are drawn over the tiers.
        for (int i = 0; i < 9; i++) {
            int offset = i * 4;
            int bottomY = 303 - offset;
            for (int x = 98; x < 119; x++) {
                pixelGrid2.setPixel(x, 300 - offset, stones[0]);
                pixelGrid2.setPixel(x, 301 - offset, stones[1]);
                pixelGrid2.setPixel(x, 302 - offset, stones[2]);
                pixelGrid2.setPixel(x, bottomY, stones[3]);
            }
        }
        int[] columnX = {80, 93, 108, 123, 136};
        int[] raiseOrder = {2, 0, 4, 1, 3};
        boolean[] raised = new boolean[5];
        // The number of standing columns grows with minCount: minCount 25 gives 25 / 10 + 2 = 4.
        // With raiseOrder that means the columns at x 108, 80, 136 and 93. The center column comes
        // first in the order.
        int raisedCount = Math.min(5, this.minCount / 10 + 2);
        for (int i = 0; i < raisedCount; i++) {
            raised[raiseOrder[i]] = true;
        }
        for (int i = 0; i < 5; i++) {
            int cx = columnX[i];
            // Standing columns reach y = 214. Broken ones stop 0-14 px above 260, and the gap
            // depends on a hash of their index.
            int columnTop = raised[i] ? 214 : 260 - ((int) (PixelScene.hashNoise(i, 9) * 14));
            for (int y = columnTop; y < 266; y++) {
                for (int dx = -3; dx < 4; dx++) {
                    // Left two columns are light, right two are dark, and the middle three
                    // alternate.
                    pixelGrid2.setPixel(cx + dx, y, dx <= -2 ? stones[0] : dx >= 2 ? stones[3] : (dx + 10) % 2 == 0 ? stones[1] : stones[2]);
                }
            }
            int left = cx - 4;
            int right = cx + 4;
            pixelGrid2.fillColumns(left, right, 265, stones[2]);
            // Standing columns get capital rows at 214-215. Broken ones get a jagged top row and a
            // rubble block starting five pixels to their right.
            if (raised[i]) {
                pixelGrid2.fillColumns(left, right, 214, stones[1]);
                pixelGrid2.fillColumns(left, right, 215, stones[3]);
            } else {
                for (int dx = -3; dx < 4; dx++) {
                    if (PixelScene.hashNoise(dx, i) > 0.5d) {
                        pixelGrid2.setPixel(cx + dx, columnTop - 1, stones[2]);
                    }
                }
                int rubbleX = cx + 5;
                pixelGrid2.fillRect(rubbleX, 262, 5, 3, stones[2]);
                pixelGrid2.setPixel(rubbleX, 262, stones[1]);
            }
            for (int j = 0; j < 16; j++) {
                if (PixelScene.hashNoise(j, i + 30) > 0.45d) {
                    // Moss climbs up to 16 px on the right edge of even-indexed columns and the
                    // left edge of odd ones.
                    pixelGrid2.setPixel((i % 2 == 0 ? 3 : -3) + cx, 265 - j, mossColors[(j % 2) + 1]);
                }
            }
        }
        // Pediment appears once the middle column stands.
        if (raised[2]) {
            // The entablature covers rows 208-213 across x 74..142, with a dark row at its base
            // and a darker pixel every ninth column.
            for (int y = 208; y < 214; y++) {
                for (int x = 74; x < 143; x++) {
                    pixelGrid2.setPixel(x, y, y == 208 ? stones[0] : y == 213 ? stones[3] : x % 9 == 0 ? stones[3] : stones[1]);
                }
            }
            for (int i = 0; i < 16; i++) {
                // A triangular gable 16 rows tall above row 208. Its half-width shrinks by 2.1 per
                // row, from 34 to 2.5. The bottom row is dark, and inside rows use stones[2] with
                // a two-pixel border of stones[0].
                double halfWidth = 34 - (i * 2.1d);
                double center = 108;
                double leftEdge = center - halfWidth;
                int x = PixelScene.roundToInt(leftEdge);
                double rightEdge = center + halfWidth;
                int right = PixelScene.roundToInt(rightEdge);
                if (x <= right) {
                    while (true) {
                        int y = 207 - i;
                        int color;
                        if (i == 0) {
                            color = stones[3];
                        } else {
                            double xD = x;
                            double border = 2;
                            color = !(xD < leftEdge + border) && !(xD > rightEdge - border) ? stones[2] : stones[0];
                        }
                        pixelGrid2.setPixel(x, y, color);
                        if (x == right) {
                            break;
                        } else {
                            x++;
                        }
                    }
                }
            }
            for (int i = 0; i < 9; i++) {
                // A nine-pixel crack running up-right from (120, 208).
                pixelGrid2.setPixel(120 + (i / 2), 208 - i, stones[4]);
            }
            for (int i = 0; i < 24; i++) {
                // Twenty-four points spaced evenly on a ring of radius 4, centered on x = 108.
                double angle = (i * 6.283185307179586d) / 24;
                double cos = Math.cos(angle);
                double radius = 4;
                pixelGrid2.setPixel(PixelScene.roundToInt(cos * radius + 108), PixelScene.roundToInt(com.google.mediapipe.tasks.components.containers.a_2.a(angle, radius, 199)), stones[4]);
            }
        }
        for (Triple triple2 : (List<Triple>) ListUtils.listOf(new Triple[]{new Triple(52, 289, 3), new Triple(164, 289, 0), new Triple(66, 277, 2), new Triple(150, 277, 4)})) {
            int bannerX = ((Number) triple2.first).intValue();
            int bannerY = ((Number) triple2.second).intValue();
            int colorIndex = ((Number) triple2.third).intValue();
            // Each banner is four tall and uses its color index as its seed, so the flags differ
            // between banners.
            drawBanner(pixelGrid2, bannerX, bannerY, bannerColors[colorIndex], 4, colorIndex, true);
        }
        PixelGrid.blendInto(pixelGrid2, pixelCanvas5, 0.68d);
        // Altar; its lid lifts once the scene is complete.
        PixelCanvas pixelCanvas6 = ctx.canvas;
        // The lid has only two states: closed, or lifted by 9 px once isComplete() holds.
        double opened = isComplete() ? 1.0d : 0.0d;
        int[] altarColors = {6969994, 9074864, 11575504, 14208240};
        PixelGrid pixelGrid3 = this.canvas;
        pixelGrid3.clear();
        pixelGrid3.colorFn = branchLambda;
        for (int dx = -10; dx < 11; dx++) {
            // The base mound has height round(4 - dx² / 30): 4 at the center and round(0.67) = 1
            // at dx = ±10. Every column is drawn, and the top pixel of each is lighter.
            int columnHeight = PixelScene.roundToInt(4 - ((dx * dx) / 30.0d));
            if (columnHeight >= 0) {
                int dy = 0;
                while (true) {
                    pixelGrid3.setPixel(dx + 108, 265 - dy, dy == columnHeight ? altarColors[2] : Math.abs(dx) % 3 == 0 ? altarColors[0] : altarColors[1]);
                    if (dy == columnHeight) {
                        break;
                    } else {
                        dy++;
                    }
                }
            }
        }
        int lidLift = PixelScene.roundToInt(opened * 9);
        for (int dx = -10; dx < 11; dx++) {
            // The lid has height round(5 - dx² / 25): 5 at the center and 1 at the ends. It sits
            // above row 261 minus the lift.
            int lidHeight = PixelScene.roundToInt(5 - ((dx * dx) / 25.0d));
            if (lidHeight >= 0) {
                int dy = 0;
                while (true) {
                    pixelGrid3.setPixel(dx + 108, (261 - lidLift) - dy, dy == lidHeight ? altarColors[3] : Math.abs(dx) % 3 == 0 ? altarColors[1] : altarColors[2]);
                    if (dy == lidHeight) {
                        break;
                    } else {
                        dy++;
                    }
                }
            }
        }
        PixelGrid.blendInto(pixelGrid3, pixelCanvas6, 0.68d);
        if (isComplete()) {
            pixelCanvas6.fillCircle(108.5d, 258.0d, 3.4d, 16775423);
            pixelCanvas6.setPixel(107, 256, 16777215);
            pixelCanvas6.glow(108.5d, 258.0d, 22.0d, 0.8d, 15268095);
        } else {
            int glowColor = glowColors[1];
            // While incomplete, the glow brightens with countActive(): 0.15 plus 0.03 per active
            // count.
            pixelCanvas6.glow(108.5d, 262.0d, 6.0d, countActive() * 0.03d + 0.15d, glowColor);
        }
        // Turtle swimming across the scene.
        PixelCanvas pixelCanvas7 = ctx.canvas;
        double turtleT = ctx.time;
        // turtleX = (4t + 60) mod 300 - 40, so the turtle crosses from -40 to 260 and then wraps.
        double turtleX = ((4 * turtleT + 60) % 300) - 40;
        double turtleY = Math.sin(0.4d * turtleT) * 8 + 96;
        // swayAmplitude, set to 3 in the whale section, is reused here as the flap amplitude and
        // later for particle drift.
        double flap = Oscillator.sample(turtleT, 1.4d, swayAmplitude);
        PixelGrid pixelGrid4 = this.canvas;
        // This layer uses ShadedPaletteSource as its colorFn instead of the plain mapper, built
        // from the mapper, this scene, ctx and the turtle's height.
        ShadedPaletteSource shadedPaletteSource = new ShadedPaletteSource(branchLambda, this, ctx, turtleY);
        pixelGrid4.clear();
        pixelGrid4.colorFn = shadedPaletteSource;
        for (int dy = -5; dy < 6; dy++) {
            for (int dx = -8; dx < 9; dx++) {
                double nx = dx / 8.0d;
                double ny = dy / 5.0d;
                // The shell is an ellipse 17 wide and 11 tall. Every fourth diagonal gets the
                // pattern color, and the upper half is lighter than the lower.
                if ((ny * ny) + (nx * nx) <= 1.0d) {
                    pixelGrid4.setPixel(PixelScene.roundToInt(turtleX) + dx, PixelScene.roundToInt(turtleY) + dy, (dx + dy + 20) % 4 == 0 ? 4872746 : dy < 0 ? 9083466 : 6978106);
                }
            }
        }
        for (int dx = 0; dx < 5; dx++) {
            for (int dy = -2; dy < 2; dy++) {
                // A 5 x 4 head ahead of the shell at +9..+13, with one eye pixel at dx 3, dy -1.
                pixelGrid4.setPixel(PixelScene.roundToInt(turtleX) + 9 + dx, PixelScene.roundToInt(turtleY) + dy, dx == 3 && dy == -1 ? 1052688 : 11053168);
            }
        }
        for (int i = 0; i < 7; i++) {
            int upperX = PixelScene.roundToInt(turtleX) + 3 - i;
            // The flap moves the upper flippers up and the lower flippers down by the same amount.
            // Each flipper slopes back one pixel of spread per two pixels of length.
            int upperY = PixelScene.roundToInt(turtleY) - 5 - PixelScene.roundToInt(flap);
            int spread = i / 2;
            pixelGrid4.setPixel(upperX, upperY - spread, 11053168);
            int lowerX = PixelScene.roundToInt(turtleX) + 3 - i;
            int lowerY = PixelScene.roundToInt(turtleY) + 5;
            pixelGrid4.setPixel(lowerX, PixelScene.roundToInt(flap) + lowerY + spread, 11053168);
        }
        pixelGrid4.setPixel(PixelScene.roundToInt(turtleX) - 9, PixelScene.roundToInt(turtleY), 11053168);
        pixelGrid4.setPixel(PixelScene.roundToInt(turtleX) - 10, PixelScene.roundToInt(turtleY), 11053168);
        PixelGrid.blendInto(pixelGrid4, pixelCanvas7, 0.68d);
        // Both calls clear and reuse the shared grid, so the turtle layer has to be blended, as it
        // is on the line above, before they run.
        drawNodes(ctx, branchLambda);
        drawGroundDetails(ctx, branchLambda);
        // The figure stands beside the first unlit node, or before the temple when all are lit.
        boolean complete = isComplete();
        Pair2 pair;
        if (!complete) {
            // The search covers indices 0 up to but not including min(items size, positions size).
            IntIterator indices = RangesKt.until(0, Math.min(((List) this.items).size(), nodePositions.size())).iterator();
            Object candidate;
            int index;
            do {
                if (!indices.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = indices.next();
                index = ((Number) candidate).intValue();
            } while ((Boolean) ((Pair2) ((List) this.items).get(index)).second);
            Integer firstUnlit = (Integer) candidate;
            // If every checked item is lit while the scene is not complete, the figure falls back
            // to node 0.
            int nodeIndex = firstUnlit != null ? firstUnlit.intValue() : 0;
            Pair2 node = (Pair2) nodePositions.get(nodeIndex);
            int nodeX = ((Number) node.first).intValue();
            int nodeY = ((Number) node.second).intValue();
            // The figure is moved 12 px toward the center line. For example, node 0 at (60, 440)
            // puts it at (72, 441).
            if (nodeX < 108) {
                nodeX += 12;
            } else {
                nodeX -= 12;
            }
            pair = new Pair2(nodeX, nodeY + 1);
        } else {
            pair = new Pair2(108, 308);
        }
        int figureX = ((Number) pair.first).intValue();
        int figureY = ((Number) pair.second).intValue();
        // Figures left of center get direction 1 and the rest get -1, which turns them toward the
        // temple's axis.
        FigureSprites.drawFigure(ctx, figureX, figureY, this.title, statKey, ctx.time, glowColors[1], figureX < 108 ? 1 : -1);
        for (int i = 0; i < 3; i++) {
            double drift = ctx.time * 0.4d;
            double bubble = i;
            // Three bubbles, a third of a cycle apart, rise 40 px above a point 14 px over the
            // figure and fade as they go.
            double rise = (bubble / 3.0d + drift) % 1.0d;
            ctx.canvas.plot(WaveMath.sineOffset(rise * 7, bubble, 1.5d, figureX + 1), figureY - 14 - 40 * rise, (1 - rise) * 0.7d, 14744575);
        }
        // The foreground creatures, strands and the weaker shaft pass come after the figure, so
        // they overlap it.
        drawSkyline(ctx, branchLambda);
        drawCurtains(ctx, branchLambda, false);
        drawLightShafts(ctx, 0.25d);
        // Drifting particles in the water.
        PixelCanvas pixelCanvas8 = ctx.canvas;
        for (int i = 0; i < 50; i++) {
            double baseX = PixelScene.hashNoise(i, 71) * pixelCanvas8.width;
            double now = ctx.time;
            double particleX = WaveMath.sineOffset(now * 0.3d, i, swayAmplitude, baseX);
            double startY = PixelScene.hashNoise(i, 72);
            double canvasHeight = pixelCanvas8.height;
            // Particle y moves down at (2 + 3 * hash) px per time unit and wraps modulo the canvas
            // height. With hash 0.5 that is 3.5 px per unit.
            pixelCanvas8.plot(particleX, ((PixelScene.hashNoise(i, 73) * swayAmplitude + 2) * now + startY * canvasHeight) % canvasHeight, WaveMath.hashSpread(0.2d, 0.25d, i, 74), 14216447);
        }
        // The marker and then the sun are drawn last so nothing covers them.
        drawSelectionMarker(ctx);
        if (isComplete()) {
            drawSun(ctx);
        }
    }

    /**
     * Plays a short burst over the node named by pendingEntry's key, for 1.6 time units after the
     * start time stored in its second value. An unknown key, an index past nodePositions, or a
     * start time in the future draws nothing.
     */
    public final void drawSelectionMarker(SceneContext ctx) {
        Pair2 pendingEntry = this.pendingEntry;
        if (pendingEntry == null) {
            return;
        }
        int index = indexOfKey((String) pendingEntry.first);
        if (index >= 0) {
            List positions = nodePositions;
            if (index < positions.size()) {
                double elapsed = ctx.time - ((Number) pendingEntry.second).doubleValue();
                if (0.0d <= elapsed && elapsed <= 1.6d) {
                    Pair2 pair2 = (Pair2) positions.get(index);
                    int nodeX = ((Number) pair2.first).intValue();
                    int nodeY = ((Number) pair2.second).intValue();
                    // Example: elapsed 0.8 gives fade 0.5, a glow of radius 20 at alpha 0.4, and a
                    // ring of radius 15.2 that has risen 24 px.
                    double fade = 1.0d - elapsed / 1.6d;
                    PixelCanvas canvas = ctx.canvas;
                    double x = nodeX;
                    int top = nodeY - getFloorOffset(nodeY);
                    double progress = 1.0d - fade;
                    int[] glow = glowColors;
                    canvas.glow(0.5d + x, top - 4.0d, 20 * progress + 10, fade * 0.8d, glow[1]);
                    for (int i = 0; i < 10; i++) {
                        double angle = i / 10.0d * 3.141592653589793d * 2;
                        double radius = 14 * elapsed + 4;
                        // Ten dots on a ring flattened to 0.4 of its height. Every third dot is
                        // larger, and the color shifts toward glowColors[1] as progress grows.
                        ctx.canvas.fillCircle(WaveMath.cosOffset(angle, radius, x), WaveMath.sinOffset(angle, radius, 0.4d, nodeY - getFloorOffset(nodeY) - 4 - 30 * elapsed), i % 3 == 0 ? 1.4d : 0.9d, PixelScene.lerpColor(progress, 15269119, glow[1]));
                    }
                }
            }
        }
    }

    /**
     * Paints the foreground scenery into the shared grid and blends it in at 0.68: the ledge, a
     * boulder, a fallen bell, chests with treasures and fronds. After that it draws a fish and a
     * crab straight onto the canvas, so those are not blended and sit on top.
     */
    public final void drawGroundDetails(SceneContext ctx, PaletteMapper mapper) {
        PixelGrid pixelGrid = this.canvas;
        pixelGrid.clear();
        pixelGrid.colorFn = mapper;
        int[] stones = stoneColors;
        // Sloping ledge on the left.
        for (int x = -4; x < 59; x++) {
            for (int dy = 0; dy < 14; dy++) {
                // The ledge is 14 rows thick and drops 1 px every 14 columns. Past x = 52 only
                // rows dy >= 2(x - 52) are kept, so the end is cut diagonally: x = 58 keeps only
                // rows 12-13.
                if (x <= 52 || dy >= (x - 52) * 2) {
                    boolean seam = (dy + 1) % 3 == 0;
                    // The top two rows are light and the bottom two dark. Every third row is a
                    // seam, and the rest split at dy 6 into two tones.
                    pixelGrid.setPixel(x, dy + 436 - x / 14, dy <= 1 ? stones[0] : dy >= 12 ? stones[4] : seam ? stones[3] : dy < 6 ? stones[1] : stones[2]);
                }
            }
        }
        int[] moss = mossColors;
        for (int x = 0; x < 57; x++) {
            if (PixelScene.noise(7, x * 0.3d) > 0.5d) {
                int drop = x / 14;
                pixelGrid.setPixel(x, 436 - drop, moss[2]);
                pixelGrid.setPixel(x, 437 - drop, moss[1]);
            }
        }
        for (int row = 0; row < 10; row++) {
            for (int col = 0; col < 10; col++) {
                double dx = col - 4.5d;
                double dy = row - 4.5d;
                // A disc of radius² < 22 centered on (70.5, 450.5). Its left four columns are
                // lighter.
                if (dy * dy + dx * dx < 22.0d) {
                    pixelGrid.setPixel(col + 66, row + 446, col < 4 ? stones[1] : stones[2]);
                }
            }
        }
        // Fallen bell on the right.
        for (int dy = -24; dy < 21; dy++) {
            for (int dx = -17; dx < 18; dx++) {
                double nx = dx / 17.0d;
                // The dome uses radius 24 above center and 22 below, with a horizontal radius of
                // 17. Vertical bands of nx shade it from light on the left to dark on the right.
                double ny = dy / (dy < 0 ? 24.0d : 22.0d);
                if (!(ny * ny + nx * nx > 1.0d)) {
                    pixelGrid.setPixel(178 + dx, 416 + dy, nx < -0.55d ? stones[1] : nx < 0.15d ? stones[2] : nx < 0.6d ? stones[3] : stones[4]);
                }
            }
        }
        for (int dy = -6; dy < 7; dy++) {
            int y = 416 + dy;
            // Extra columns at 159-160 and 196-197 thicken the rim around the middle rows.
            pixelGrid.setPixel(160, y, stones[2]);
            pixelGrid.setPixel(196, y, stones[4]);
            if (Math.abs(dy) < 5) {
                pixelGrid.setPixel(159, y, stones[3]);
                pixelGrid.setPixel(197, y, stones[4]);
            }
        }
        for (int dx = -13; dx < 14; dx++) {
            int x = 178 + dx;
            pixelGrid.setPixel(x, 407, stones[0]);
            pixelGrid.setPixel(x, 408, dx < 4 ? stones[1] : stones[2]);
            pixelGrid.setPixel(x, 409, stones[4]);
        }
        // Two rows of ribs at 410 and 412 on each side. They leave a gap at dx -2..2 where the
        // vertical strap runs.
        for (int dx = -11; dx < -2; dx++) {
            int x = 178 + dx;
            pixelGrid.setPixel(x, 410, stones[4]);
            pixelGrid.setPixel(x, 412, stones[4]);
        }
        for (int dx = 3; dx < 12; dx++) {
            int x = 178 + dx;
            pixelGrid.setPixel(x, 410, stones[4]);
            pixelGrid.setPixel(x, 412, stones[4]);
        }
        for (int i = 0; i < 12; i++) {
            // The strap's rightmost column starts one row lower than the other three.
            int y = 409 + i;
            pixelGrid.setPixel(177, y, stones[0]);
            pixelGrid.setPixel(178, y, stones[1]);
            pixelGrid.setPixel(179, y, stones[3]);
            pixelGrid.setPixel(180, 410 + i, stones[4]);
        }
        pixelGrid.fillColumns(175, 181, 421, stones[4]);
        pixelGrid.setPixel(175, 420, stones[1]);
        pixelGrid.setPixel(181, 420, stones[4]);
        pixelGrid.fillColumns(173, 183, 426, stones[4]);
        pixelGrid.fillColumns(174, 182, 427, stones[1]);
        pixelGrid.fillColumns(175, 181, 429, stones[4]);
        for (int i = 0; i < 14; i++) {
            pixelGrid.setPixel((i / 3) + 185, 393 + i, stones[4]);
        }
        // Moss follows the upper outline of the dome, rise = sqrt(1 - nx²) * 24. At dx = 0 that is
        // row 392.
        for (int dx = -15; dx < 16; dx++) {
            double offset = dx;
            double nx = offset / 17.0d;
            int rise = PixelScene.roundToInt(Math.sqrt(Math.max(0.0d, 1 - nx * nx)) * 24);
            int y = 416 - rise;
            if (PixelScene.noise(3, offset * 0.4d) > 0.3d) {
                int x = 178 + dx;
                pixelGrid.setPixel(x, y, moss[3]);
                pixelGrid.setPixel(x, 417 - rise, moss[2]);
                if (PixelScene.hashNoise(dx, 4) > 0.4d) {
                    pixelGrid.setPixel(x, 418 - rise, moss[1]);
                }
            }
        }
        for (int dx = -26; dx < 27; dx++) {
            // A shadow pool below the bell, 7 rows deep at dx = 0 and 3 rows deep at the ends (26
            // / 6 = 4, so depth 2). Its top row is darker.
            int depth = 6 - (Math.abs(dx) / 6);
            if (depth >= 0) {
                int dy = 0;
                while (true) {
                    int[] tiles = tileColors;
                    pixelGrid.setPixel(178 + dx, 431 + dy, dy == 0 ? tiles[3] : tiles[2]);
                    if (dy == depth) {
                        break;
                    } else {
                        dy++;
                    }
                }
            }
        }
        // Chests with scattered treasures, scaled up towards the viewer.
        Iterator iterator = ListUtils.listOf(new Pair2[]{new Pair2(36, 352), new Pair2(182, 348), new Pair2(18, 398), new Pair2(206, 380), new Pair2(200, 460)}).iterator();
        int chestIndex = 0;
        PixelCanvas pixelCanvas = ctx.canvas;
        while (iterator.hasNext()) {
            Pair2 anchor = (Pair2) iterator.next();
            int chestX = ((Number) anchor.first).intValue();
            int chestY = ((Number) anchor.second).intValue();
            int depthRange = pixelCanvas.height - 304;
            int nextIndex = chestIndex + 1;
            // Chests grow toward the viewer. Scale is 1 at or above row 304 and rises to 2.2 at
            // the bottom, so a chest halfway down the depth range has scale 1.6.
            double scale = 1 + PixelScene.clamp01((double) (chestY - 304) / depthRange) * 1.2d;
            double halfWidth = 4 * scale;
            int boxX = chestX - PixelScene.roundToInt(halfWidth);
            double halfHeight = 3 * scale;
            int boxY = chestY - PixelScene.roundToInt(halfHeight);
            // At scale 1 the box is 9 x 4 starting at (x - 4, y - 3), and the lid is a 6-pixel
            // line one row above the box.
            int boxWidth = PixelScene.roundToInt(9 * scale);
            int boxHeight = PixelScene.roundToInt(halfWidth);
            int[] chest = chestColors;
            pixelGrid.fillRect(boxX, boxY, boxWidth, boxHeight, chest[1]);
            int lidX = chestX - PixelScene.roundToInt(halfHeight);
            int lidY = chestY - PixelScene.roundToInt(halfWidth);
            pixelGrid.fillRect(lidX, lidY, PixelScene.roundToInt(6 * scale), 1, chest[0]);
            for (int item = 0; item < 6; item++) {
                int itemX = WaveMath.scaledOffset((PixelScene.hashNoise(chestIndex, item) - 0.5d) * 22, scale, chestX);
                int itemY = PixelScene.roundToInt((PixelScene.hashNoise(chestIndex, item + 9) - 0.3d) * 6 * scale) + chestY;
                // The index must land in 0..4 because bannerColors has five entries.
                int itemColor = bannerColors[OverlayUtilsKt.lcgNext(chestIndex, 2, item, 5)];
                int itemSize = PixelScene.roundToInt((PixelScene.hashNoise(chestIndex, item + 3) * 4 + 3) * scale);
                // Items cycle through three kinds: banner (0), stepped pile (1) and fan (2).
                int kind = item % 3;
                if (kind != 0) {
                    if (kind != 1) {
                        int fanColor = PixelScene.lerpColor(0.35d, itemColor, 9058986);
                        for (int spoke = 0; spoke < 7; spoke++) {
                            // Seven spokes at angles from -1 to +1 rad. Each is drawn from radius
                            // 0 out to itemSize, with a lighter tip.
                            double angle = (spoke / 6.0d - 0.5d) * 2.0d;
                            if (itemSize >= 0) {
                                int r = 0;
                                while (true) {
                                    double sin = Math.sin(angle);
                                    double radius = r;
                                    pixelGrid.setPixel(WaveMath.scaledOffset(sin, radius, itemX), itemY - PixelScene.roundToInt(Math.cos(angle) * radius),
                                            r == itemSize ? PixelScene.lerpColor(0.3d, fanColor, 16777215) : fanColor);
                                    if (r == itemSize) {
                                        break;
                                    } else {
                                        r++;
                                    }
                                }
                            }
                        }
                        // Two arcs at half and three quarters of the spoke length, sampled at 21
                        // angles across the same range.
                        for (Number number : (List<Number>) ListUtils.listOf(new Integer[]{itemSize / 2, itemSize * 3 / 4})) {
                            int ringRadius = number.intValue();
                            for (int step = -10; step < 11; step++) {
                                double angle = step / 10.0d;
                                double sin = Math.sin(angle);
                                double radius = ringRadius;
                                pixelGrid.setPixel(WaveMath.scaledOffset(sin, radius, itemX), itemY - PixelScene.roundToInt(Math.cos(angle) * radius), fanColor);
                            }
                        }
                    } else {
                        int size = WaveMath.scaledOffset(2, scale, 1);
                        int dx = -size;
                        if (dx <= size) {
                            while (true) {
                                // The pile is a stepped mound whose columns shorten by one for
                                // every two pixels from the center. Its bottom row (dy == 0) is
                                // darker, and the pixels above alternate between two tones.
                                int columnHeight = size - Math.abs(dx) / 2;
                                if (columnHeight >= 0) {
                                    int dy = 0;
                                    while (true) {
                                        int color;
                                        if (dy == 0) {
                                            color = PixelScene.lerpColor(0.25d, itemColor, 0);
                                        } else if ((dx + dy) % 2 == 0) {
                                            color = itemColor;
                                        } else {
                                            color = PixelScene.lerpColor(0.2d, itemColor, 16777215);
                                        }
                                        pixelGrid.setPixel(itemX + dx, itemY - dy, color);
                                        if (dy == columnHeight) {
                                            break;
                                        } else {
                                            dy++;
                                        }
                                    }
                                }
                                if (dx == size) {
                                    break;
                                } else {
                                    dx++;
                                }
                            }
                        }
                    }
                } else {
                    // Seed item + chestIndex varies the flag pattern between treasures.
                    drawBanner(pixelGrid, itemX, itemY, itemColor, itemSize, item + chestIndex, true);
                }
            }
            chestIndex = nextIndex;
        }
        // Swaying fronds beside the ledge.
        double t = ctx.time;
        for (int blade = 0; blade < 9; blade++) {
            double bladeD = blade;
            // Nine blades fanned evenly from 0 to π around x ≈ 34, y 424. Each has six segments,
            // and segments 4-5 are lighter.
            double angle = bladeD / 8.0d * 3.141592653589793d;
            for (int segment = 0; segment < 6; segment++) {
                double cos = Math.cos(angle);
                double segmentD = segment;
                double baseX = OverlayUtilsKt.affineScale(segmentD, 0.7d, 2.0d, cos, 34);
                // Sway is sin(2t + blade) * segment * 0.15, so tips move most and bases stay put.
                pixelGrid.setPixel(PixelScene.roundToInt(Math.sin(2.0d * t + bladeD) * segmentD * 0.15d + baseX), PixelScene.roundToInt(424 - Math.sin(angle) * segmentD * 1.1d),
                        segment > 3 ? 16767216 : 14187192);
            }
        }
        // The grid layer is blended in at this point, so the fish and crab below land on top of
        // it.
        PixelGrid.blendInto(pixelGrid, pixelCanvas, 0.68d);
        double swim = 1.3d * t;
        double fishX = Math.sin(swim) * 5 + 34;
        double fishY = Math.sin(2.1d * t) * 2 + 412;
        pixelCanvas.fillRect(PixelScene.roundToInt(fishX), PixelScene.roundToInt(fishY), 4, 3, ((Number) mapper.invoke(16742954)).intValue());
        pixelCanvas.setPixel(PixelScene.roundToInt(fishX) + 1, PixelScene.roundToInt(fishY), 16777215);
        pixelCanvas.setPixel(PixelScene.roundToInt(fishX) + 1, PixelScene.roundToInt(fishY) + 2, 16777215);
        // The eye sits on the right when cos(swim) > 0, which is when the sine-driven x is
        // increasing, so the fish faces the way it swims.
        pixelCanvas.setPixel(PixelScene.roundToInt(fishX) + (Math.cos(swim) > 0.0d ? 3 : 0), PixelScene.roundToInt(fishY) + 1, 1052688);
        // Crab walking along the bottom.
        double crabX = Math.sin(0.35d * t) * 30 + 96;
        int stepPhase = Math.sin(t * 9) > 0.0d ? 1 : 0;
        pixelCanvas.fillRect(PixelScene.roundToInt(crabX) - 3, 455, 7, 3, ((Number) mapper.invoke(14700586)).intValue());
        pixelCanvas.fillRect(PixelScene.roundToInt(crabX) - 2, 454, 5, 1, ((Number) mapper.invoke(16742986)).intValue());
        for (Number number : (List<Number>) ListUtils.listOf(new Integer[]{-1, 1})) {
            int side = number.intValue();
            pixelCanvas.setPixel(side * 4 + PixelScene.roundToInt(crabX), 454 - stepPhase, ((Number) mapper.invoke(14700586)).intValue());
            pixelCanvas.setPixel(side * 5 + PixelScene.roundToInt(crabX), 453, ((Number) mapper.invoke(16742986)).intValue());
            int leg = 0;
            while (leg < 2) {
                int legX = (leg * 2 + 2) * side + PixelScene.roundToInt(crabX);
                int legY = (leg + stepPhase) % 2 + 458;
                // As in drawSkyline, the leg counter advances only by this call's return value.
                leg = WaveMath.setPixelAndStep((Number) mapper.invoke(11024922), pixelCanvas, legX, legY, leg, 1);
            }
        }
        pixelCanvas.setPixel(PixelScene.roundToInt(crabX) - 1, 453, 1052688);
        pixelCanvas.setPixel(PixelScene.roundToInt(crabX) + 1, 453, 1052688);
    }

    /**
     * Two passes. The first paints pillars and banners into the shared grid and blends it in. The
     * second draws flames straight onto the canvas so they stay above the pillars. Both passes
     * cover the first min(items size, positions size) nodes.
     */
    public final void drawNodes(SceneContext ctx, PaletteMapper mapper) {
        PixelCanvas pixelCanvas = ctx.canvas;
        int size = Math.min(((List) this.items).size(), nodePositions.size());
        PixelGrid pixelGrid = this.canvas;
        pixelGrid.clear();
        pixelGrid.colorFn = mapper;
        for (int i = 0; i < size; i++) {
            Pair2 pair2 = (Pair2) nodePositions.get(i);
            int nodeX = ((Number) pair2.first).intValue();
            int nodeY = ((Number) pair2.second).intValue();
            boolean lit = (Boolean) ((Pair2) ((List) this.items).get(i)).second;
            int[] stones = stoneColors;
            // The last position gets a 5 x 3 slab. Other nodes get a pillar of height
            // getFloorOffset: node (60, 440) has a 12 px pillar from row 428, capped by two rows
            // above it.
            if (i == nodePositions.size() - 1) {
                pixelGrid.fillRect(nodeX - 2, nodeY - 2, 5, 3, stones[1]);
            } else {
                int floorOffset = getFloorOffset(nodeY);
                int pillarX = nodeX - 1;
                int pillarTop = nodeY - floorOffset;
                pixelGrid.fillRect(pillarX, pillarTop, 3, floorOffset, stones[2]);
                pixelGrid.fillRect(pillarX, pillarTop, 1, floorOffset, stones[1]);
                int left = nodeX - 2;
                int right = nodeX + 2;
                pixelGrid.fillColumns(left, right, nodeY, stones[3]);
                pixelGrid.fillColumns(left, right, pillarTop - 1, stones[1]);
                pixelGrid.fillColumns(pillarX, nodeX + 1, pillarTop - 2, stones[0]);
                int[] banners = bannerColors;
                // Banners grow with depth by a quarter of the pillar height: offset 12 adds 3. The
                // left banner is 3 or 4 px plus that and the right one 2 or 3 px plus that. Their
                // seeds, i and i + 5, give them different flag patterns, and unlit nodes draw them
                // in ribbon colors.
                int bannerExtra = floorOffset / 4;
                drawBanner(pixelGrid, nodeX - 5, nodeY, banners[i % 5], (i % 2) + 3 + bannerExtra, i, lit);
                drawBanner(pixelGrid, nodeX + 5, nodeY, banners[(i + 2) % 5], ((i + 1) % 2) + 2 + bannerExtra, i + 5, lit);
            }
        }
        PixelGrid.blendInto(pixelGrid, pixelCanvas, 0.68d);
        for (int i = 0; i < size; i++) {
            Pair2 pair22 = (Pair2) nodePositions.get(i);
            int nodeX = ((Number) pair22.first).intValue();
            int nodeY = ((Number) pair22.second).intValue();
            boolean lit = (Boolean) ((Pair2) ((List) this.items).get(i)).second;
            // The flame sits 5 px above the slab, or 4 px above the pillar top, matching the cap
            // drawn in the first pass.
            if (i == nodePositions.size() - 1) {
                nodeY -= 5;
            } else {
                nodeY = (nodeY - getFloorOffset(nodeY)) - 4;
            }
            double pulse = WaveMath.sineOffset(ctx.time * 2.2d, i, 0.15d, 0.85d);
            double x = nodeX;
            double cx = x + 0.5d;
            double cy = nodeY + 0.5d;
            int[] glow = glowColors;
            // A lit node gets a bright core, a pulsing glow and two sparks. An unlit node gets a
            // dark mapped core with one lighter center pixel.
            pixelCanvas.fillCircle(cx, cy, 1.9d, lit ? glow[2] : ((Number) mapper.invoke(Integer.valueOf(3821656))).intValue());
            if (lit) {
                pixelCanvas.glow(cx, cy, 11.0d, pulse * 0.55d, glow[1]);
                for (int j = 0; j < 2; j++) {
                    double drift = ctx.time * 0.5d;
                    // Each spark rises 26 px per cycle. Its start in the cycle is offset by a
                    // hash, and it fades as it rises.
                    double rise = (PixelScene.hashNoise(i, j) + drift) % 1.0d;
                    pixelCanvas.plot(WaveMath.sineOffset(rise * 9, j, 1.5d, x), (nodeY - 3) - (26 * rise), (1 - rise) * 0.6d, 14219519);
                }
            } else {
                pixelCanvas.setPixel(nodeX, nodeY, ((Number) mapper.invoke(6979720)).intValue());
            }
        }
    }
}
