/*
 * Paints one animated pixel-art frame of a lakeside landscape into a PixelCanvas, driven by a time
 * value, an hour of day and four public fields that callers set between frames. render is the
 * single entry point: it gets a Sky for the hour, then draws layer after layer from the far sky
 * down to the foreground path, so each later layer covers the earlier ones. Most colours pass
 * through paletteColor or blendColor, which darken them toward the sky tint, so the whole scene
 * follows the time of day. The static helpers horizonY, drawRidge and blendColor are shared by
 * several of these layers.
 */
package app.scene2;

import app.anim.Easing;
import app.code.ui.PixelCanvas;
import app.anim.Lerp;
import app.celestial.Anchor;
import app.math.UiUtilsKt;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.SceneRenderer7;
import app.scene.Sky;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import java.util.List;

public final class SkyPainter implements DrawOps {

    /**
     * Read by render as a fill amount: 16 times charge, rounded, is the number of blooming stems
     * in the flower bed, and it also raises the firefly count.
     */
    public double charge;

    /**
     * render casts this to a List of Integer, so anything else assigned here fails with
     * ClassCastException. The default empty list leaves all seven jars unlit.
     */
    public Object items = kotlin.collections.EmptyList.INSTANCE;

    /**
     * When true, the window is fully lit with figures drawn inside, the chimney smokes at full
     * strength and the campfire burns, whatever the hour.
     */
    public boolean active;
    /**
     * Number of filled progress stars, as a fractional count. Null counts as zero.
     */
    public Double progress;

    /**
     * Returns the row where the ground begins at column x. The quadratic term slopes from 168 at x
     * = 0 to 214 at x = width; for example, width 200 and x 100 give ratio 0.5 and 0.25 * 46 + 168
     * = 179.5. Noise on channel 31, scaled by 3, roughens the line. Many later layers place
     * objects relative to this curve.
     */
    public static final double horizonY(int width, int x) {
        double column = x;
        double ratio = column / width;
        return PixelScene.smoothNoise(31, column * 0.05d) * 3 + ((ratio * ratio * 46) + 168);
    }

    /**
     * Draws a swaying tree: a 2x5 trunk whose top is 4 rows above baseY, then a crown of height
     * rows that ends just above the trunk and widens toward the bottom. Shading comes from three
     * palette colours mixed toward the sky tint.
     */
    public static final void drawRidge(double time, double darkness, int trunkColor, int x, int baseY, int height, int phase, PixelCanvas pixelCanvas, Sky sky) {
        int darkColor = blendColor(sky, darkness, 2378800, 1.0d);
        int midColor = blendColor(sky, darkness, 3696188, 1.0d);
        int lightColor = blendColor(sky, darkness, 5406792, 1.0d);
        // Row 0 of the crown is drawn at trunkTop - height, so the last crown row sits one row
        // above the trunk top.
        int trunkTop = baseY - 4;
        pixelCanvas.fillRect(x, trunkTop, 2, 5, trunkColor);
        for (int row = 0; row < height; row++) {
            double rows = height;
            double t = row / rows;
            // Half-width grows with t, and row % 6 adds a sawtooth so the outline steps in and out
            // like boughs. Example: height 46, row 23 gives t = 0.5 and factor 1.0, so 0.32 * 46 *
            // 0.5 + 1 = 8.36, which rounds to 8.
            int halfWidth = PixelScene.roundToInt((((row % 6) / 5.0d) * 0.25d + 0.75d) * (rows * 0.32d * t) + 1.0d);
            // Sway is scaled by 1 - t, so the top rows move up to about 1.2 pixels and the bottom
            // rows barely move. phase keeps several trees out of step with each other.
            int sway = PixelScene.roundToInt((1.0d - t) * Math.sin((0.9d * time) + phase) * 1.2d);
            int start = -halfWidth;
            if (start <= halfWidth) {
                int dx = start;
                while (true) {
                    int px = x + dx + sway;
                    int py = trunkTop - height + row;
                    int color;
                    // the left third stays lit, the right half is in shadow
                    if (dx >= start / 3) {
                        if (dx > halfWidth / 2) {
                            color = darkColor;
                        } else if (!(PixelScene.gridNoise(dx + phase, row) > 0.8d)) {
                            color = midColor;
                        } else {
                            color = lightColor;
                        }
                    } else {
                        color = lightColor;
                    }
                    pixelCanvas.setPixel(px, py, color);
                    // Inclusive loop from -halfWidth to +halfWidth, so every crown row is 2 *
                    // halfWidth + 1 pixels wide.
                    if (dx == halfWidth) {
                        break;
                    } else {
                        dx++;
                    }
                }
            }
        }
    }

    /**
     * The mix fraction comes from Easing.weight(darkness, 0.5, 0.12, weight), and
     * PixelScene.blendColor mixes color with sky.tint by that fraction. Passing a weight below 1,
     * as the flowers and fire do, changes that fraction for small accents.
     */
    public static final int blendColor(Sky sky, double darkness, int color, double weight) {
        return PixelScene.blendColor(Easing.weight(darkness, 0.5d, 0.12d, weight), color, sky.tint);
    }

    /**
     * Shorthand for blendColor at weight 1, used for most fixed scene colours.
     */
    public static int paletteColor(double darkness, int color, Sky sky) {
        return blendColor(sky, darkness, color, 1.0d);
    }

    @Override // app.scene.DrawOps
    public final void addArc(double d2, double d3, double d4) {
    }

    @Override // app.scene.DrawOps
    public final void addCurve(double d2, double d3, double d4) {
    }

    @Override // app.scene.DrawOps
    public final void quadTo(double d2, double d3, double d4) {
    }

    @Override // app.scene.DrawOps
    public final void curveTo(double d2, double d3, double d4, double d5, double d6) {
    }

    @Override // app.scene.DrawOps
    public final void moveTo(double d2, double d3, double d4) {
    }

    @Override // app.scene.DrawOps
    public final void setAlpha(double d2) {
    }

    @Override // app.scene.DrawOps
    public final void setWidth(double d2) {
    }

    @Override // app.scene.DrawOps
    public final void render(PixelCanvas fb, double time, double hour, Double value) {
        // Throws before any drawing if fb is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fb, "fb");
        Sky sky = PixelScene.skyStateAt(hour);
        int width = fb.getWidth();
        int height = fb.getHeight();
        double darkness = sky.darkness();
        PixelScene.drawSkyGradient(fb, sky, 119, 16);
        PixelScene.drawStars(time, 0.008d, 104, 23, fb, sky);
        // The anchor of the sun or moon is kept so the clouds and the water reflection can follow
        // its x. When it is null, the centre column is used and no reflection is drawn.
        Anchor sun = PixelScene.drawSunOrMoon(fb, sky, 118, 6);
        int sunX = sun != null ? sun.x : width / 2;
        // Two extra bodies drift slowly sideways on sine terms of time around 22% and 78% of the
        // width. Each call also receives sunX.
        SceneRenderer7.drawSun(fb, sky, (Math.sin(0.02d * time) * 8.0d) + (width * 0.22d), 44.0d, 44.0d, sunX, 5);
        SceneRenderer7.drawSun(fb, sky, WaveMath.sinShiftedLinear(time * 0.015d, 2.0d, 8.0d, width * 0.78d), 62.0d, 34.0d, sunX, 13);
        Double progressValue = this.progress;
        double filled = progressValue != null ? progressValue.doubleValue() : 0.0d;
        // Eight progress stars sit on an arc. t runs from 0 to 1, so x spans from 26 to width - 26
        // and y rises from 78 at the ends to 64 in the middle, since sin(pi * 0.5) * 14 = 14.
        for (int slot = 0; slot < 8; slot++) {
            double slotIndex = slot;
            double t = slotIndex / 7.0d;
            int starX = PixelScene.roundToInt(((width - 52) * t) + 26);
            int starY = PixelScene.roundToInt(78 - (Math.sin(t * 3.141592653589793d) * 14));
            // Each slot takes its share of the progress. Example: progress 2.4 gives level 1 for
            // slots 0 and 1, 0.4 for slot 2, and 0 for the rest, which get only a dim cross.
            double level = PixelScene.clamp01(filled - slotIndex);
            if (level > 0.05d) {
                double twinkle = WaveMath.sinShiftedLinear(slotIndex * 1.9d, time * 2.2d, 0.25d, 0.75d);
                int starColor = PixelScene.blendColor(level, 12571903, 16777215);
                fb.drawSoftCircle(starX + 0.5d, starY + 0.5d, (2.0d * level) + 4.0d, Easing.weight(darkness, 0.5d, 0.5d, level * 0.5d * twinkle), 9416959);
                fb.setPixel(starX, starY, starColor);
                // Short cross arms one pixel out. Longer arms two pixels out are added only once a
                // star is more than 90% filled.
                for (int offset : new int[]{-1, 1}) {
                    double alpha = 0.75d * level * twinkle;
                    fb.blendPixel(alpha, starX + offset, starY, starColor);
                    fb.blendPixel(alpha, starX, starY + offset, starColor);
                }
                if (level > 0.9d) {
                    for (int offset : new int[]{-2, 2}) {
                        double alpha = twinkle * 0.3d;
                        fb.blendPixel(alpha, starX + offset, starY, starColor);
                        fb.blendPixel(alpha, starX, starY + offset, starColor);
                    }
                }
            } else {
                int dimColor = PixelScene.blendColor(0.5d, sky.ambientColor(), sky.highlightColor());
                for (int offset : new int[]{-1, 1}) {
                    fb.blendPixel(0.5d, starX + offset, starY, dimColor);
                    fb.blendPixel(0.5d, starX, starY + offset, dimColor);
                }
            }
        }
        // Far and near range colours start from base tones mixed with the ambient colour, then
        // darken toward the shadow colour as darkness grows. The near range gets slightly more
        // shadow.
        int farBase = PixelScene.blendColor(0.55d, 6978202, sky.ambientColor());
        int farColor = PixelScene.blendColor((darkness * 0.3d) + 0.1d, farBase, sky.shadowColor());
        int nearColor = PixelScene.blendColor((darkness * 0.35d) + 0.15d, PixelScene.blendColor(0.45d, 5531786, sky.ambientColor()), sky.shadowColor());
        int snowColor = PixelScene.blendColor(darkness * 0.45d, 16054010, sky.shadowColor());
        for (int x = 0; x < width; x++) {
            double column = x;
            // The far range's peak row is 104 minus a folded noise term, |noise - 0.5| * 64, which
            // gives sharp crests, minus fine noise for texture.
            double peak = (104 - (Math.abs(PixelScene.smoothNoise(91, column * 0.03d) - 0.5d) * 64)) - (PixelScene.smoothNoise(92, 0.11d * column) * 4);
            // Taller peaks, with a smaller row number, get deeper snow. For example, a peak at row
            // 72 gives (88 - 72) * 0.55 = 8.8 rows plus noise, while peaks below row 88 get little
            // or no snow.
            double snowDepth = (PixelScene.smoothNoise(93, 0.4d * column) * 2.0d) + ((88 - peak) * 0.55d);
            int y = (int) peak;
            if (y <= 118) {
                while (true) {
                    // Below the snow, pixels where (x + y) % 7 == 0 are darkened, which draws
                    // faint diagonal hatching.
                    fb.setPixel(x, y, y - peak < snowDepth ? snowColor : (x + y) % 7 == 0 ? PixelScene.blendColor(0.12d, farColor, sky.shadowColor()) : farColor);
                    if (y == 118) {
                        break;
                    } else {
                        y++;
                    }
                }
            }
            // The nearer range uses the same folded-noise shape with lower amplitude and a base of
            // 108, so it sits lower and overlaps the far range. Both ranges fill down to row 118.
            int ridgeY = (int) ((108 - (Math.abs(PixelScene.smoothNoise(94, (0.045d * column) + 7) - 0.5d) * 34)) - (PixelScene.smoothNoise(95, column * 0.12d) * 3));
            if (ridgeY <= 118) {
                while (true) {
                    fb.setPixel(x, ridgeY, UiUtilsKt.patternIndex(x, 3, ridgeY, 9) == 0 ? PixelScene.blendColor(0.1d, nearColor, sky.highlightColor()) : nearColor);
                    if (ridgeY == 118) {
                        break;
                    } else {
                        ridgeY++;
                    }
                }
            }
        }
        for (int bird = 0; bird < 5; bird++) {
            // Birds move 3 pixels per time unit and wrap over width + 40, so they leave 20 pixels
            // past the right edge and come back from 20 pixels left of the view.
            double birdX = (((3.0d * time) + (bird * 7)) % (width + 40)) - 20;
            double birdY = com.google.mediapipe.tasks.components.containers.a_2.b(time, 0.6d, 2.0d, (bird * 2) + 70);
            // Wings flip between the body row and one row above as the sign of a fast sine
            // changes, which makes them flap.
            int wingUp = Math.sin((6 * time) + bird) > 0.0d ? 1 : 0;
            fb.plot(birdX, birdY, PixelScene.blendColor(0.3d, 2763312, sky.shadowColor()));
            int wingColor = PixelScene.blendColor(0.3d, 2763312, sky.shadowColor());
            double wingY = birdY - wingUp;
            fb.plot(birdX - 1.0d, wingY, wingColor);
            fb.plot(birdX + 1.0d, wingY, PixelScene.blendColor(0.3d, 2763312, sky.shadowColor()));
        }
        int hillBase = PixelScene.blendColor(0.45d, 4876890, sky.ambientColor());
        int hillColor = PixelScene.blendColor((darkness * 0.4d) + 0.2d, hillBase, sky.shadowColor());
        for (int x = 0; x < width; x++) {
            double column = x;
            // Rolling hills in front of the ranges. The top 1.5 rows of each column are mixed
            // toward the highlight colour as a rim light.
            double hillTop = (112 - (PixelScene.smoothNoise(7, column * 0.03d) * 22)) - (PixelScene.smoothNoise(8, column * 0.11d) * 5.0d);
            int topY = (int) hillTop;
            if (topY <= 118) {
                int y = topY;
                while (true) {
                    fb.setPixel(x, y, y - hillTop < 1.5d ? PixelScene.blendColor(0.18d, hillColor, sky.highlightColor()) : hillColor);
                    if (y == 118) {
                        break;
                    } else {
                        y++;
                    }
                }
            }
            // About 40% of columns, chosen by fixed noise, get a bush 3 to 7 rows tall drawn
            // upward from the hill top.
            if (PixelScene.gridNoise(x, 41) > 0.6d) {
                int bushHeight = ((int) (PixelScene.gridNoise(x, 42) * 5.0d)) + 3;
                for (int k = 0; k < bushHeight; k++) {
                    fb.setPixel(x, topY - k, PixelScene.blendColor(0.3d, hillColor, sky.shadowColor()));
                }
            }
        }
        int waterDeep = PixelScene.blendColor((darkness * 0.45d) + 0.2d, PixelScene.blendColor(0.4d, 2776958, sky.ambientColor()), sky.shadowColor());
        int waterTop = PixelScene.blendColor(darkness * 0.5d, PixelScene.blendColor(0.5d, 5941165, sky.waterColor()), sky.shadowColor());
        for (int y = 119; y < height; y++) {
            // depth runs from almost 0 just below the horizon to 1 at row 228, mixing from
            // waterTop to waterDeep.
            double depth = PixelScene.clamp01((y - 118) / 110.0d);
            for (int x = 0; x < width; x++) {
                double column = x;
                double row = y;
                double ripple = Math.sin((row * 0.6d) + ((0.8d * time) + (0.17d * column)));
                // Two sines sum to a value between -2 and 2. Only the extremes below -1.5 or above
                // 1.55 are darkened or lit, which gives sparse moving ripple lines.
                double wave = Math.sin((row * 1.2d) + ((column * 0.06d) - (time * 0.45d))) + ripple;
                int waterColor = PixelScene.blendColor(depth, waterTop, waterDeep);
                if (wave < -1.5d) {
                    waterColor = PixelScene.blendColor(0.12d, waterColor, sky.shadowColor());
                }
                if (wave > 1.55d) {
                    waterColor = PixelScene.blendColor(0.28d, waterColor, sky.highlightColor());
                }
                // Writes straight into the pixel array at y * width + x. Both loops stay inside
                // width and height, so the index stays in range.
                fb.getPixels()[(y * width) + x] = waterColor;
            }
        }
        if (sun != null) {
            // shimmering reflection of the sun or moon on the water
            for (int y = 120; y < 188; y++) {
                // The reflection widens going down by 0.4 per row, from 2.8 at row 120. Alpha
                // falls from 0.5 at the centre to about 0.5 / (spread + 1) at the edges.
                double spread = ((y - 118) * 0.4d) + 2.0d;
                for (double dx = -spread; dx <= spread; dx += 1.0d) {
                    double px = sun.x + dx;
                    double row = y;
                    // Noise keyed on a wobbling x and on the integer part of time * 3 turns each
                    // pixel on and off in steps, giving the shimmer.
                    if (PixelScene.gridNoise((int) WaveMath.sinShiftedLinear(time * 2.0d, row, 2.0d, px), ((int) (time * 3)) + y) > 0.45d) {
                        double reflectionX = sun.x + dx;
                        int reflectionColor = sun.color();
                        fb.plotBlend(reflectionX, row, (1.0d - (Math.abs(dx) / (spread + 1.0d))) * 0.5d, reflectionColor);
                    }
                }
            }
        }
        // Default chimney smoke strength. It is replaced later once the window state is known.
        double smokeLevel = 0.45d;
        int grass = paletteColor(darkness, 6265423, sky);
        int grassLight = PixelScene.blendColor(0.22d, grass, sky.highlightColor());
        int grassDark = PixelScene.blendColor(0.3d, grass, sky.shadowColor());
        for (int x = 0; x < width; x++) {
            double groundY = horizonY(width, x);
            // Ground fills from the horizon curve to the bottom and covers the water below that
            // curve. The top 1.5 rows are light grass, the next two rows are an edge band, and the
            // rest is grass with sparse light and dark specks.
            for (int y = (int) groundY; y < height; y++) {
                // Halving x and y makes the speckle noise come in 2x2 blocks.
                double noise = PixelScene.gridNoise(x >> 1, y >> 1);
                int[] pixels = fb.getPixels();
                int index = (y * width) + x;
                double depth = y - groundY;
                int groundColor;
                if (!(depth < 1.5d)) {
                    if (depth < 3.5d) {
                        groundColor = PixelScene.blendColor((darkness * 0.4d) + 0.25d, 9075282, sky.shadowColor());
                    } else if (!(noise > 0.96d)) {
                        groundColor = noise < 0.05d ? grassDark : grass;
                    } else {
                        groundColor = grassLight;
                    }
                } else {
                    groundColor = grassLight;
                }
                pixels[index] = groundColor;
            }
        }
        int woodColor = paletteColor(darkness, 9071176, sky);
        int woodDark = paletteColor(darkness, 4863526, sky);
        int fenceX = 98;
        // Rail across the lake from x 98 to 206 inclusive on rows 176 to 178. Every fourth column
        // darkens the middle row to mark plank joints.
        while (true) {
            fb.setPixel(fenceX, 176, PixelScene.blendColor(0.2d, woodColor, sky.highlightColor()));
            fb.setPixel(fenceX, 177, woodColor);
            fb.setPixel(fenceX, 178, woodDark);
            if (fenceX % 4 == 0) {
                fb.setPixel(fenceX, 177, woodDark);
            }
            if (fenceX == 206) {
                break;
            }
            fenceX++;
        }
        for (int post = 0; post < 8; post++) {
            // Posts sit at x = 104, 118, ... 202. WaveMath.plotRowAndAdvance both draws and
            // returns the next k, which is why the loop body is empty.
            int postX = (post * 14) + 104;
            for (int k = 3; k < 11; k = WaveMath.plotRowAndAdvance(176, k, fb, postX, woodDark, k, 1)) {
            }
            fb.blendPixel(0.25d, postX, 188, sky.highlightColor());
        }
        for (int slot = 0; slot < 7; slot++) {
            int offset = slot * 14;
            int hookX = offset + 111;
            Object list = this.items;
            // Items line up with the rightmost slots. With 3 items, slots 4 to 6 get items 0 to 2,
            // and slots 0 to 3 use a negative index, which getOrNull turns into null and so kind
            // -1. With more than 7 items, only the last seven are shown.
            Integer num = (Integer) kotlin.collections.CollectionsKt.getOrNull((List) list, slot - (7 - ((List) list).size()));
            int kind = num != null ? num.intValue() : -1;
            for (int k = 0; k < 13; k = WaveMath.plotAndAdvance(176, k, fb, hookX, woodDark, k, 1)) {
            }
            fb.fillRect(hookX, 163, 3, 1, woodDark);
            double slotIndex = slot;
            int swing = PixelScene.roundToInt(WaveMath.sinShifted(time * 1.3d, slotIndex, 0.6d));
            // kinds 0, 1 and 2 pick a lamp colour. Any other kind gives -1, and the jar is drawn
            // in a dark palette colour with no glow.
            int lightColor = kind != 0 ? kind != 1 ? kind != 2 ? -1 : 6990079 : 16762986 : 16734794;
            // Jar body, lid and base shift together by swing, so the jar sways on its hook.
            int jarX = offset + 112 + swing;
            fb.fillRect(jarX, 164, 3, 4, lightColor < 0 ? paletteColor(darkness, 3816000, sky) : PixelScene.blendColor(0.35d, lightColor, 16777215));
            fb.fillRect(jarX, 163, 3, 1, woodDark);
            fb.fillRect(jarX, 168, 3, 1, woodDark);
            if (lightColor >= 0) {
                double phase = 3 * time;
                fb.drawSoftCircle(hookX + 2.5d + swing, 176 - 10.0d, WaveMath.sinShiftedLinear(phase, slotIndex, 0.5d, 5.5d), (darkness * 0.4d) + 0.25d, lightColor);
                // A 16-row glow trail below each lit jar, flickering through time-keyed noise.
                // fadeFactor sets its alpha from the row step.
                for (int k = 0; k < 16; k++) {
                    if (PixelScene.gridNoise(hookX + k, ((int) phase) + slot) > 0.4d) {
                        double step = k;
                        int glowX = PixelScene.roundToInt(WaveMath.sinShifted(time * 2.0d, step, 1.2d)) + (offset + 113);
                        fb.blendPixel(UiUtilsKt.fadeFactor(step, 16.0d, 1, (darkness * 0.3d) + 0.15d), glowX, 181 + k, lightColor);
                    }
                }
            }
        }
        // The boat bobs around row 185.
        int bob = PixelScene.roundToInt(Oscillator.wave(time, 1.1d, 0.7d)) + 185;
        for (int k = 0; k < 4; k++) {
            int hullX = 184 + k;
            int hullY = bob + k;
            // Each lower hull row starts one pixel further right and is two pixels shorter, so
            // both ends taper. For example, k = 3 covers x 187 to 200.
            int hullLength = 20 - (k * 2);
            int hullColor;
            if (k == 0) {
                hullColor = PixelScene.blendColor(0.15d, paletteColor(darkness, 14207136, sky), sky.highlightColor());
            } else {
                hullColor = paletteColor(darkness, 11031086, sky);
            }
            fb.fillRect(hullX, hullY, hullLength, 1, hullColor);
        }
        fb.fillRect(190, bob, 1, 2, woodDark);
        fb.fillRect(196, bob, 1, 2, woodDark);
        for (int k = 0; k < 9; k++) {
            double fishX = (PixelScene.gridNoise(k, 71) * 96) + 104;
            double fishY = WaveMath.sinShiftedLinear(time * 0.8d, k, 0.5d, (PixelScene.gridNoise(k, 72) * 20) + 196);
            // Fish are drawn only where they are at least 4 rows above the ground curve at their
            // column, which hides them behind land.
            if (fishY < horizonY(width, PixelScene.roundToInt(fishX)) - 4) {
                fb.fillRect(PixelScene.roundToInt(fishX), PixelScene.roundToInt(fishY), 4, 2, paletteColor(darkness, 4889178, sky));
                fb.setPixel(PixelScene.roundToInt(fishX) + 1, PixelScene.roundToInt(fishY), paletteColor(darkness, 8046714, sky));
                if (k % 3 == 0) {
                    fb.setPixel(PixelScene.roundToInt(fishX) + 2, PixelScene.roundToInt(fishY) - 1, blendColor(sky, darkness, 15900864, 0.5d));
                }
            }
        }
        for (int k = 0; k < 16; k++) {
            int reedX = WaveMath.scaledIndexOffset(PixelScene.gridNoise(k, 73), 4, (k * 7) + 92);
            int reedBase = PixelScene.roundToInt(horizonY(width, reedX));
            int extra = PixelScene.roundToInt(PixelScene.gridNoise(k, 74) * 7);
            int reedHeight = extra + 6;
            double bend = WaveMath.sinShifted(time * 1.3d, k, 1.2d);
            for (int h = 0; h < reedHeight; h++) {
                // Offset grows with h / reedHeight, so the base stays put and the tip bends the
                // full amount. The top few rows use a second colour.
                fb.setPixel(PixelScene.roundToInt((h * bend) / reedHeight) + reedX, reedBase - h, paletteColor(darkness, h > extra + 3 ? 6965806 : 5933642, sky));
            }
        }
        for (int k = 0; k < 2; k++) {
            double duckX = (Math.sin((time * 0.25d) + (k * 2)) * 12) + ((k * 22) + 150);
            double duckY = WaveMath.sinShiftedLinear(time * 1.2d, k, 0.5d, (k * 9) + 150);
            fb.fillRect(PixelScene.roundToInt(duckX), PixelScene.roundToInt(duckY), 5, 2, paletteColor(darkness, k == 0 ? 6965812 : 15262936, sky));
            fb.fillRect(PixelScene.roundToInt(duckX) + 4, PixelScene.roundToInt(duckY) - 2, 2, 2, paletteColor(darkness, k == 0 ? 2775610 : 15262936, sky));
            fb.setPixel(PixelScene.roundToInt(duckX) + 6, PixelScene.roundToInt(duckY) - 1, paletteColor(darkness, 15900698, sky));
            // Five wake pixels trail behind each duck, with alpha 0.3 / w fading out.
            for (int w = 1; w < 6; w++) {
                double trail = w;
                fb.plotBlend(duckX - (trail * 1.6d), duckY + 2.0d, 0.3d / trail, sky.highlightColor());
            }
        }
        // A fish jumps once per 1 / 0.13, about 7.7 time units, and shows only during the first
        // 12% of that cycle. It follows half a sine, 7 pixels high.
        double jumpPhase = (0.13d * time) % 1.0d;
        if (jumpPhase < 0.12d) {
            double jumpY = 140 - (Math.sin((jumpPhase / 0.12d) * 3.141592653589793d) * 7);
            fb.fillRect(PixelScene.roundToInt(132.0d), PixelScene.roundToInt(jumpY), 3, 1, paletteColor(darkness, 13162728, sky));
            // Ripple rings start at radius 2 and step by 2 up to lastRing. Each ring has 10 points
            // at 36 degree spacing, stretched 1.6 times in x.
            int lastRing = app.ui.screens2.ScreenComposables.alignDownToStep(2, 6, 2);
            if (2 <= lastRing) {
                int ring = 2;
                while (true) {
                    for (int k = 0; k < 10; k++) {
                        double angle = (k * 3.141592653589793d) / 5;
                        double cos = Math.cos(angle);
                        double radius = ring;
                        fb.plotBlend(Lerp.mulAdd(cos, radius, 1.6d, 132.0d), WaveMath.sinScaled(angle, radius, 0.5d, 141), 0.25d, sky.highlightColor());
                    }
                    if (ring == lastRing) {
                        break;
                    }
                    ring += 2;
                }
            }
        }
        for (int k = 0; k < 7; k++) {
            int rockX = WaveMath.scaledIndexOffset(PixelScene.gridNoise(k, 75), 6, (k * 16) + 100);
            int rockY = PixelScene.roundToInt(horizonY(width, rockX));
            fb.fillRect(rockX, rockY - 1, 5, 3, paletteColor(darkness, 9079430, sky));
            fb.fillRect(rockX + 1, rockY - 2, 3, 1, paletteColor(darkness, 11053218, sky));
            fb.setPixel(rockX, rockY + 1, paletteColor(darkness, 5921368, sky));
        }
        // Three trees placed over the scene, each with its own phase so they sway out of step.
        drawRidge(time, darkness, woodDark, 8, 172, 46, 1, fb, sky);
        drawRidge(time, darkness, woodDark, 96, 176, 34, 2, fb, sky);
        drawRidge(time, darkness, woodDark, 22, 170, 30, 3, fb, sky);
        int wallColor = paletteColor(darkness, 10119742, sky);
        int beamColor = paletteColor(darkness, 6964262, sky);
        int roofColor = paletteColor(darkness, 5913146, sky);
        int roofEdge = PixelScene.blendColor(0.25d, roofColor, sky.highlightColor());
        int chimneyColor = paletteColor(darkness, 9079430, sky);
        // Chimney block 9 wide, covering rows 124 to 145.
        fb.fillRect(72, 124, 9, 22, chimneyColor);
        // Steps 0, 4, ... 20. The last value is 20, and the inclusive loop below stops there, so
        // it matches a plain loop with a step of 4.
        kotlin.ranges.IntProgression chimneyRows = kotlin.ranges.RangesKt.step(kotlin.ranges.RangesKt.until(0, 22), 4);
        int chimneyRow = chimneyRows.getFirst();
        int chimneyLast = chimneyRows.getLast();
        int chimneyStep = chimneyRows.getStep();
        if (chimneyStep > 0 && chimneyRow <= chimneyLast || chimneyStep < 0 && chimneyLast <= chimneyRow) {
            while (true) {
                fb.fillRect(72, chimneyRow + 124, 9, 1, PixelScene.blendColor(0.3d, chimneyColor, sky.shadowColor()));
                if (chimneyRow == chimneyLast) {
                    break;
                } else {
                    chimneyRow += chimneyStep;
                }
            }
        }
        fb.fillRect(71, 123, 11, 2, PixelScene.blendColor(0.2d, chimneyColor, sky.highlightColor()));
        // House wall 62x26 at (26, 150). Within every four rows, the first is lit, the last is a
        // beam and the middle two are plain wall.
        for (int y = 0; y < 26; y++) {
            for (int x = 0; x < 62; x++) {
                int band = y % 4;
                fb.setPixel(x + 26, y + 150, band == 3 ? beamColor : band == 0 ? PixelScene.blendColor(0.14d, wallColor, sky.highlightColor()) : wallColor);
            }
        }
        // Beam ends stick out one pixel on each side of the wall, every fourth row from 150 to
        // 174.
        kotlin.ranges.IntProgression beamRows = kotlin.ranges.RangesKt.step(kotlin.ranges.RangesKt.until(0, 26), 4);
        int beamRow = beamRows.getFirst();
        int beamLast = beamRows.getLast();
        int beamStep = beamRows.getStep();
        if (beamStep > 0 && beamRow <= beamLast || beamStep < 0 && beamLast <= beamRow) {
            while (true) {
                int beamY = beamRow + 150;
                fb.fillRect(25, beamY, 2, 3, beamColor);
                fb.fillRect(87, beamY, 2, 3, beamColor);
                if (beamRow == beamLast) {
                    break;
                } else {
                    beamRow += beamStep;
                }
            }
        }
        for (int k = 0; k < 18; k++) {
            // Roof row k sits at y 150 - k and is centred on x 57, with half-width 36 - 2k. For
            // example, k = 9 covers x 39 to 75. The bottom row and the two outermost pixels of
            // each row use the edge colour.
            int halfWidth = PixelScene.roundToInt(36 - ((k * 36) / 18.0d));
            int dx = -halfWidth;
            if (dx <= halfWidth) {
                while (true) {
                    fb.setPixel(57 + dx, 150 - k, k != 0 && Math.abs(dx) < halfWidth - 1 ? UiUtilsKt.patternIndex(k, 2, dx, 6) == 0 ? PixelScene.blendColor(0.25d, roofColor, sky.shadowColor()) : roofColor : roofEdge);
                    if (dx == halfWidth) {
                        break;
                    }
                    dx++;
                }
            }
        }
        // Door frame, inner panel, a single handle pixel and a step below it.
        fb.fillRect(34, 159, 11, 17, beamColor);
        fb.fillRect(35, 160, 9, 16, paletteColor(darkness, 8014378, sky));
        fb.setPixel(42, 168, 14200906);
        fb.fillRect(31, 176, 17, 2, paletteColor(darkness, 12101768, sky));
        // Lamps are on when it is dark enough and the hour is from 17 up to, but not including, 1.
        boolean lampHours = darkness > 0.35d && (hour >= 17.0d || hour < 1.0d);
        // active overrides the hour test.
        double windowGlow = this.active ? 1.0d : lampHours ? 0.75d : 0.0d;
        int windowColor = windowGlow > 0.0d ? PixelScene.blendColor(com.google.mediapipe.tasks.components.containers.a_2.b(time, 0.9d, 0.5d, 0.5d), 16758858, 16770728) : PixelScene.blendColor(0.3d, PixelScene.blendColor(0.4d, 3824240, sky.ambientColor()), sky.shadowColor());
        // Window frame with a cross bar dividing it into four panes.
        fb.fillRect(55, 157, 20, 13, beamColor);
        fb.fillRect(56, 158, 18, 11, windowColor);
        fb.fillRect(65, 158, 1, 11, beamColor);
        fb.fillRect(56, 163, 18, 1, beamColor);
        if (this.active) {
            fb.fillRect(68, 164, 1, 4, 2763312);
            fb.fillRect(66, 163, 5, 1, 2763312);
            fb.fillRect(58, 165, 4, 4, 3811874);
            fb.fillRect(59, 162, 3, 3, 6965818);
        }
        if (windowGlow > 0.0d) {
            // A soft halo around the window, plus a checkerboard light patch on the ground below
            // it. The patch widens by one pixel per side per row, from 8 to 16.
            fb.drawSoftCircle(26 + 39.0d, 176 - 12.0d, 16.0d, Easing.weight(darkness, 0.6d, 0.4d, windowGlow * 0.3d), 16760928);
            for (int k = 0; k < 9; k++) {
                int dx = -8 - k;
                int end = k + 8;
                if (dx <= end) {
                    while (true) {
                        if ((dx + k) % 2 == 0) {
                            fb.blendPixel(UiUtilsKt.fadeFactor(k, 9.0d, 1, windowGlow * 0.22d * darkness), 65 + dx, 178 + k, 16760928);
                        }
                        if (dx == end) {
                            break;
                        }
                        dx++;
                    }
                }
            }
        }
        // Window sill with nine flower pixels. Odd k moves one pixel right and one row up.
        fb.fillRect(54, 170, 22, 2, paletteColor(darkness, 8014378, sky));
        for (int k = 0; k < 9; k++) {
            int odd = k % 2;
            fb.setPixel((k * 2) + 55 + odd, 169 - odd, paletteColor(darkness, k % 3 == 0 ? 15220874 : 4620852, sky));
        }
        // Smoke is 1.0 when active, stays 0.45 when only the lamps are on, and is 0 otherwise.
        if (this.active) {
            smokeLevel = 1.0d;
        } else if (!lampHours) {
            smokeLevel = 0.0d;
        }
        if (smokeLevel > 0.0d) {
            for (int k = 0; k < 9; k++) {
                double puff = k;
                // Each of the nine puffs is offset by k / 9 in its cycle. As rise goes from 0 to
                // 1, a puff climbs 40 rows, grows from radius 2 to 6 and fades to zero.
                double rise = ((puff / 9.0d) + (time * 0.22d)) % 1.0d;
                fb.drawSoftCircle((9 * rise) + UiUtilsKt.curveOffset(rise, 7, 2.0d, Math.sin((puff * 1.7d) + (time * 0.7d)), 88 - 11.5d), 122 - (40 * rise), (4 * rise) + 2.0d, (1 - rise) * (smokeLevel * 0.3d), PixelScene.blendColor(0.3d, 15263984, sky.ambientColor()));
            }
        }
        // Log pile of four rows, each row 3 rows above the last. Odd rows hold four logs shifted 2
        // pixels right, and even rows hold five.
        for (int k = 0; k < 4; k++) {
            int odd = k % 2;
            int count = 5 - odd;
            for (int m = 0; m < count; m++) {
                int logX = (odd * 2) + ((m * 4) + 91);
                int rowOffset = k * 3;
                fb.fillRect(logX, 173 - rowOffset, 3, 3, paletteColor(darkness, 9069114, sky));
                fb.setPixel(logX + 1, 174 - rowOffset, paletteColor(darkness, 14203016, sky));
            }
        }
        // A small box with a lighter top and a slanted pole ending in a 4x3 block.
        fb.fillRect(114, 172, 6, 5, paletteColor(darkness, 6965806, sky));
        fb.fillRect(114, 171, 6, 1, paletteColor(darkness, 13150328, sky));
        fb.drawLine(117, 170, 122, 163, paletteColor(darkness, 9069114, sky));
        fb.fillRect(121, 161, 4, 3, paletteColor(darkness, 12106948, sky));
        // Ring of 12 stones placed every 30 degrees around the fire, with an x radius of 7.
        for (int k = 0; k < 12; k++) {
            double angle = (k * 3.141592653589793d) / 6;
            fb.fillRect(PixelScene.roundToInt((Math.cos(angle) * 7) + 150), PixelScene.roundToInt(com.google.mediapipe.tasks.components.containers.a_2.a(angle, 3.4d, 214)), 2, 2, paletteColor(darkness, 9079430, sky));
        }
        fb.fillRect(134, 217, 9, 3, paletteColor(darkness, 6965806, sky));
        fb.fillRect(134, 217, 9, 1, paletteColor(darkness, 10122312, sky));
        fb.fillRect(160, 211, 9, 3, paletteColor(darkness, 6965806, sky));
        fb.fillRect(160, 211, 9, 1, paletteColor(darkness, 10122312, sky));
        // The fire burns after dark or when active. Otherwise only dark embers are drawn.
        if (darkness > 0.3d || this.active) {
            for (int k = 0; k < 7; k++) {
                // Seven flame pixels cycle upward 9 rows and shift colour as flame goes from 0 to
                // 1.
                double flame = ((k / 7.0d) + (time * 1.6d)) % 1.0d;
                fb.fillRect(PixelScene.roundToInt(com.google.mediapipe.tasks.components.containers.a_2.z(1, flame, WaveMath.sinShifted(time * 5, k * 2, 2.5d), 151)), PixelScene.roundToInt(213 - (9 * flame)), 2, 2, PixelScene.blendColor(flame, 16769658, 16734762));
            }
            fb.drawSoftCircle(150 + 1.0d, 214 - 2.0d, com.google.mediapipe.tasks.components.containers.a_2.b(time, 7, 1.5d, 18.0d), 0.4d, 16751162);
            for (int k = 0; k < 4; k++) {
                // Four sparks rise 26 rows and fade as spark goes from 0 to 1.
                double spark = ((k / 4.0d) + (time * 0.5d)) % 1.0d;
                fb.plotBlend(Lerp.mulAdd(Math.sin(time + (k * 3)), 6, spark, 151), 204 - (26 * spark), (1 - spark) * 0.7d, 16762986);
            }
        } else {
            fb.fillRect(148, 213, 6, 2, paletteColor(darkness, 3814962, sky));
            fb.setPixel(150, 212, paletteColor(darkness, 5920338, sky));
        }
        // Number of bloomed stems out of 16. For example, charge 0.5 gives 8, and charge 1 or more
        // blooms all of them.
        int grown = PixelScene.roundToInt(this.charge * 16.0d);
        fb.fillRect(20, 181, 76, 9, paletteColor(darkness, 5914672, sky));
        fb.fillRect(20, 181, 76, 1, paletteColor(darkness, 8018496, sky));
        for (int k = 0; k < 16; k++) {
            int stemX = (k % 2) + ((k * 4) + 23);
            boolean bloomed = k < grown;
            int sway = PixelScene.roundToInt(WaveMath.sinShifted(k * 0.9d, time * 1.4d, 0.6d));
            // Bloomed stems are 4 to 7 rows tall, from (k * 7) % 4 + 4. Unbloomed stems are 2-row
            // sprouts in another colour.
            int stemHeight = bloomed ? ((k * 7) % 4) + 4 : 2;
            for (int h = 0; h < stemHeight; h++) {
                // Only the top pixel of a stem takes the sway offset.
                fb.setPixel((h == stemHeight - 1 ? sway : 0) + stemX, 184 - h, paletteColor(darkness, bloomed ? 4885050 : 8024136, sky));
            }
            if (bloomed) {
                int petalColor = (new int[]{15910986, 15220874, 15921906, 16742986, 9075455})[k % 5];
                int headY = 184 - stemHeight;
                int headX = stemX + sway;
                fb.setPixel(headX, headY, blendColor(sky, darkness, petalColor, 0.5d));
                fb.setPixel(headX - 1, headY, blendColor(sky, darkness, petalColor, 0.7d));
                fb.setPixel(headX + 1, headY, blendColor(sky, darkness, petalColor, 0.7d));
                fb.setPixel(headX, 183 - stemHeight, blendColor(sky, darkness, petalColor, 0.6d));
            }
        }
        if (darkness > 0.4d) {
            // Between 4 and 18 fireflies for charge from 0 to 1. They are drawn only when darkness
            // is above 0.4.
            int fireflies = PixelScene.roundToInt((this.charge * 14) + 4);
            for (int k = 0; k < fireflies; k++) {
                double baseX = PixelScene.gridNoise(k, 51) * width;
                double index = k;
                double flyX = WaveMath.sinShiftedLinear(time * 0.5d, index, 8.0d, baseX);
                double baseY = (PixelScene.gridNoise(k, 52) * (height - 210)) + 196;
                double flyY = (Math.cos((time * 0.4d) + (k * 2)) * 6) + baseY;
                double glow = Math.sin((index * 2.3d) + (time * 1.6d));
                // A firefly shows only while its own sine is positive, so each one blinks for
                // about half of its cycle.
                if (glow > 0.0d) {
                    fb.plot(flyX, flyY, 15269770);
                    fb.drawSoftCircle(flyX, flyY, 3.0d, glow * 0.35d, 14221162);
                }
            }
        }
        for (int k = 0; k < 11; k++) {
            // Eleven flower clumps, each with nine pixel flowers scattered within about ±8 x and
            // ±4 y. A dark grass pixel sits under each flower.
            int clumpX = WaveMath.scaledIndexOffset(PixelScene.gridNoise(k, 111), width - 20, 10);
            double clumpTop = horizonY(width, clumpX) + 22;
            double noise = PixelScene.gridNoise(k, 112);
            int clumpY = PixelScene.roundToInt(com.google.mediapipe.tasks.components.containers.a_2.z(height - horizonY(width, clumpX), 40, noise, clumpTop));
            int petalColor = (new int[]{15910986, 15220874, 16053488, 9075455, 16742986})[k % 5];
            for (int m = 0; m < 9; m++) {
                int flowerX = PixelScene.roundToInt((PixelScene.gridNoise(m, k + 113) - 0.5d) * 16.0d) + clumpX;
                int flowerY = PixelScene.roundToInt((PixelScene.gridNoise(m, k + 114) - 0.5d) * 8.0d) + clumpY;
                fb.setPixel(flowerX, flowerY + 1, grassDark);
                fb.setPixel(PixelScene.roundToInt(WaveMath.sinShifted((1.3d * time) + m, k, 0.5d)) + flowerX, flowerY, blendColor(sky, darkness, petalColor, 0.6d));
            }
        }
        for (int k = 0; k < 5; k++) {
            int bushX = (new int[]{18, 196, 60, 170, 120})[k];
            // Fixed bush positions. indexedSize picks each radius from k.
            int bushY = (new int[]{250, 300, 360, 400, 430})[k];
            int radius = UiUtilsKt.indexedSize(k, 3, 2, 9);
            int left = -radius;
            int bottom = radius / 2;
            if (left <= bottom) {
                int dy = left;
                while (true) {
                    if (left <= radius) {
                        int dx = left;
                        while (true) {
                            // flattened ellipse
                            if ((dy * dy * 2) + (dx * dx) < radius * radius) {
                                fb.setPixel(bushX + dx, bushY + dy, paletteColor(darkness, dy < left / 3 && dx < 2 ? 8042586 : PixelScene.gridNoise(dx + k, dy) > 0.7d ? 3041844 : 4622912, sky));
                            }
                            if (dx == radius) {
                                break;
                            }
                            dx++;
                        }
                    }
                    if (dy == bottom) {
                        break;
                    }
                    dy++;
                }
            }
            if (left <= radius) {
                while (true) {
                    // Shadow row below the flattened base, shifted 2 pixels right. left is still
                    // -radius here because the ellipse loops used their own copies.
                    fb.blendPixel(0.18d, bushX + left + 2, bushY + bottom + 1, 0);
                    if (left == radius) {
                        break;
                    }
                    left++;
                }
            }
            // Even-indexed bushes get five berry pixels scattered in their upper part.
            if (k % 2 == 0) {
                for (int m = 0; m < 5; m++) {
                    double offset = PixelScene.gridNoise(m, k + 120) - 0.5d;
                    double size = radius;
                    fb.setPixel(WaveMath.scaledIndexOffset(offset * size, 1.4d, bushX), bushY - PixelScene.roundToInt(PixelScene.gridNoise(m, k + 121) * size * 0.6d), blendColor(sky, darkness, 15216682, 0.5d));
                }
            }
        }
        kotlin.ranges.IntProgression fenceSteps = kotlin.ranges.RangesKt.step(kotlin.ranges.RangesKt.until(0, 96), 2);
        int fencePost = fenceSteps.getFirst();
        int fenceLast = fenceSteps.getLast();
        int fenceStep = fenceSteps.getStep();
        if (fenceStep > 0 && fencePost <= fenceLast || fenceStep < 0 && fenceLast <= fencePost) {
            while (true) {
                // The foreground fence drops one row per 8 columns. Posts stand every 16 columns,
                // and two rails run at rows rise + 227 and rise + 230.
                int rise = fencePost / 8;
                if (fencePost % 16 == 0) {
                    fb.fillRect(fencePost, rise + 225, 2, 9, paletteColor(darkness, 6965806, sky));
                }
                int railY = rise + 227;
                fb.setPixel(fencePost, railY, paletteColor(darkness, 10122312, sky));
                int nextX = fencePost + 1;
                fb.setPixel(nextX, railY, paletteColor(darkness, 10122312, sky));
                rise += 230;
                fb.setPixel(fencePost, rise, paletteColor(darkness, 9069114, sky));
                fb.setPixel(nextX, rise, paletteColor(darkness, 9069114, sky));
                if (fencePost == fenceLast) {
                    break;
                } else {
                    fencePost += fenceStep;
                }
            }
        }
        for (int k = 0; k < 2; k++) {
            // Two sheep drift side to side on a slow sine around x 150 and 178, at body rows 275
            // and 309, each with a soft shadow row beneath.
            int sheepX = WaveMath.scaledIndexOffset(Math.sin((time * 0.15d) + (k * 3)), 6, (k * 28) + 150);
            int rowOffset = k * 34;
            int bodyY = rowOffset + 275;
            fb.fillRect(sheepX, bodyY, 9, 6, paletteColor(darkness, 15920868, sky));
            int backX = sheepX + 1;
            fb.fillRect(backX, rowOffset + 274, 7, 1, paletteColor(darkness, 15920868, sky));
            fb.fillRect(sheepX + 8, bodyY, 3, 3, paletteColor(darkness, 2763312, sky));
            int legY = rowOffset + 281;
            fb.setPixel(backX, legY, paletteColor(darkness, 2763312, sky));
            fb.setPixel(sheepX + 7, legY, paletteColor(darkness, 2763312, sky));
            for (int m = 0; m < 10; m++) {
                fb.blendPixel(0.18d, sheepX + m, rowOffset + 282, 0);
            }
        }
        // Seventy grass tufts scattered below the horizon curve. Each is a dark base pixel with a
        // light tip drawn beside it.
        for (int k = 0; k < 70; k++) {
            int tuftX = PixelScene.roundToInt(PixelScene.gridNoise(k, 61) * width);
            double tuftTop = horizonY(width, tuftX) + 8.0d;
            double noise = PixelScene.gridNoise(k, 62);
            int tuftY = PixelScene.roundToInt(com.google.mediapipe.tasks.components.containers.a_2.z(height - horizonY(width, tuftX), 10, noise, tuftTop));
            int sway = PixelScene.roundToInt(WaveMath.sinShifted(time * 1.2d, k, 0.6d));
            fb.setPixel(tuftX, tuftY, grassDark);
            fb.setPixel(WaveMath.plotAndAdvance(tuftY, 1, fb, tuftX + sway, grassLight, tuftX, 1), tuftY, grassLight);
        }
        for (int k = 0; k < 60; k++) {
            int pathY = k + 191;
            double step = k;
            // Path centre moves right by half a pixel per row and meanders 9 pixels on a sine.
            // Each row is 7 pixels wide, and noise above 0.25 decides which pixels are drawn.
            double center = (step * 0.5d) + ((Math.sin(0.09d * step) * 9) + 40);
            for (int dx = -3; dx < 4; dx++) {
                if (PixelScene.gridNoise(PixelScene.roundToInt(center) + dx, pathY) > 0.25d) {
                    int pathX = PixelScene.roundToInt(center) + dx;
                    int pathColor = paletteColor(darkness, 12099696, sky);
                    // Pixels mix toward grass by |dx| / 4, so the edges blend in. For example, dx
                    // = ±3 is 75% grass.
                    fb.setPixel(pathX, pathY, PixelScene.blendColor(Math.abs(dx) / 4.0d, pathColor, grass));
                }
            }
        }
    }
}
