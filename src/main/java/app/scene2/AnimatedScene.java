/*
 * Draws one animated frame of a pixel scene into a PixelCanvas, built up back to front. The layers
 * are sky, stars and a sun or moon, then up to four overlay effects whose strengths fade in and
 * out, then water, a plank floor and a set of fixed props. Between calls the object keeps per-slot
 * fade levels, the previous frame time and a smoothed copy of targetValue, so easing depends on
 * render being called repeatedly with the current time. The caller picks the visible effect
 * through activeIndex and drives the effect's size and strength through targetValue. Later steps
 * paint over earlier ones, and the water and floor loops assign pixels directly rather than
 * blending them.
 */
package app.scene2;

import static app.effects.FadeMath.haloRadius;
import static app.effects.FadeMath.scaledDifference;
import static app.scene.PixelScene.blendColor;
import static app.scene.PixelScene.clamp;
import static app.scene.PixelScene.clamp01;
import static app.scene.PixelScene.drawSkyGradient;
import static app.scene.PixelScene.drawStars;
import static app.scene.PixelScene.drawSunOrMoon;
import static app.scene.PixelScene.gridNoise;
import static app.scene.PixelScene.roundToInt;
import static app.scene.PixelScene.skyStateAt;
import static app.scene.PixelScene.smoothNoise;
import static app.tween.Tween.lerp;
import static app.water.WaterBands.drawBand;

import app.code.ui.PixelCanvas;
import app.math.Lerp;
import app.motion.Easing;
import app.scene.DrawOps;
import app.scene.Sky;
import app.scene.SceneRenderer7;
import app.celestial.Anchor;
import app.ui.components3.WaveMath;
import app.util.IntMath;
import com.google.mediapipe.tasks.components.containers.a_2;

public final class AnimatedScene implements DrawOps {
    /**
     * Fade level per slot. The level of slot activeIndex eases toward 1 and every other slot eases
     * toward 0. Slots 1 to 4 gate the ring, star-polygon, wave and red-tint layers.
     */
    public final double[] levels = new double[5];
    /**
     * NaN means no frame has been rendered yet. The first render then snaps every eased value
     * straight to its target.
     */
    public double lastTime = Double.NaN;
    public double smoothedValue;
    /**
     * If activeIndex falls outside 0..4, no slot matches it and all five levels fade toward 0.
     */
    public int activeIndex;
    /**
     * Written by the caller. Each frame, smoothedValue chases this value and so scales wave
     * height, ring spread and glow sizes.
     */
    public double targetValue;

    /**
     * The DrawOps path methods are empty. All drawing in this class goes straight to the
     * PixelCanvas inside render.
     */
    @Override
    public final void addArc(double v, double v1, double v2) {
    }

    @Override
    public final void addCurve(double v, double v1, double v2) {
    }

    @Override
    public final void quadTo(double v, double v1, double v2) {
    }

    @Override
    public final void curveTo(double v, double v1, double v2, double v3, double v4) {
    }

    @Override
    public final void setWidth(double v) {
    }

    @Override
    public final void setAlpha(double v) {
    }

    @Override
    public final void moveTo(double v, double v1, double v2) {
    }

    @Override
    public final void render(PixelCanvas fb, double time, double cycleTime, Double manualValue) {
        // Elapsed time is clamped to 0..0.25, so a stall or a backwards clock step cannot jump the
        // easing. The first frame uses 99 instead: it is the only value above 1, and it selects
        // the snap branches below.
        double sceneDt = Double.isNaN(lastTime)
                ? 99
                : clamp(time - lastTime, 0, 0.25);
        lastTime = time;

        for (int sceneIndex = 0; sceneIndex < 5; sceneIndex++) {
            final double levelEnd = sceneIndex == activeIndex ? 1 : 0;
            final double l = levels[sceneIndex];
            // Moves the level a fraction clamp01(2.6*dt) of the way to its target. At dt 0.1 a
            // level rising from 0 reaches 0.26 and then 0.4524. The largest step uses dt 0.25 for
            // a fraction of 0.65, so the level never overshoots.
            final double v = (sceneDt > 1)
                    ? levelEnd
                    : l + clamp01(2.6 * sceneDt) * (levelEnd - l);
            levels[sceneIndex] = v;
        }

        // Same easing at rate 9. At dt 0.1 the value closes 90% of the gap. Any dt of 0.112 or
        // more gives a fraction clamped to 1, so a slow frame lands exactly on targetValue.
        smoothedValue = (sceneDt > 1)
                ? targetValue
                : smoothedValue + clamp01(9 * sceneDt) * (targetValue - smoothedValue);

        Sky state = skyStateAt(cycleTime);

        final double intensity = state.intensity;
        // Maps intensity so that 0 still gives 0.35 and 1 gives 1. This keeps the effect layers
        // faintly visible when intensity is low.
        final double scaledIntensity = 0.35 + 0.65 * intensity;
        // Row boundaries scale with canvas height. A height of 200 gives skyLimit 148, topEnd 158
        // and bottomStart 172.
        final int skyLimit = roundToInt(fb.height * 0.74);
        final int topEnd = roundToInt(fb.height * 0.79);
        final int bottomStart = roundToInt(fb.height * 0.86);
        final double cx = fb.width / 2.0;

        // Centre and radius of the clear disc that the wave layer avoids. The ring and polygon
        // effects are also centred here.
        final double cy = fb.height * 0.44;
        final double cr = fb.width * 0.2;

        drawSkyGradient(fb, state, skyLimit + 2, 22);
        drawStars(time, 0.01, roundToInt(fb.height * 0.72), 31, fb, state);

        final Anchor anchor = drawSunOrMoon(fb, state, skyLimit, 6);

        // Falls back to the centre column when drawSunOrMoon returns no anchor.
        final int ax = anchor != null ? anchor.x : fb.width / 2;
        // Three drawSun calls at fixed rows, each drifting sideways by at most 9, 8 or 10 pixels
        // at its own slow rate.
        SceneRenderer7.drawSun(fb, state,
                fb.width * 0.24 + 9 * Math.sin(time * 0.018), fb.height * 0.12, 54, ax, 5);
        SceneRenderer7.drawSun(fb, state,
                fb.width * 0.80 + 8 * Math.sin(time * 0.014 + 1), fb.height * 0.22, 38, ax, 11);
        SceneRenderer7.drawSun(fb, state,
                fb.width * 0.36 + 10 * Math.sin(time * 0.011 + 3), fb.height * 0.66, 44, ax, 19);

        final double bushes = levels[3];
        // Skips the per-column work entirely once the level has faded below 0.01.
        if (bushes > 0.01) {
            final int[] darks = {0x5AFFB0, 0x6AE8FF, 0x8AFFC8};
            final int[] lights = {0xB080FF, 0x7A8CFF, 0xE080D8};

            for (int layer = 0; layer < 3; layer++) {

                final double top = Easing.interpolate(layer, 0.13, 0.26, fb.height);

                final int darkGreen = darks[layer];
                final int lightGreen = lights[layer];

                for (int x = 0; x < fb.width; x++) {

                    // Baseline of each column: the layer's top row, plus a sine swell of up to
                    // 3.5% of the height, plus noise scaled by 3% of the height.
                    final double waveY = top
                            + Math.sin(2.1 * layer + (time * 0.35 + 0.028 * x)) * fb.height * 0.035
                            + smoothNoise(layer + 40, time * 0.20 + 0.05 * x) * fb.height * 0.030;

                    // Strand height runs from 14 to 44 pixels as smoothedValue goes from 0 to 1.
                    // The factor 0.55 + 0.45*variation then scales it between 0.1 and 1 of that.
                    final double hDynamic = 14 + 30 * smoothedValue;
                    final double variation = Math.sin(layer * 1.3 + (0.045 * x - time * 0.60));
                    final double hWave = hDynamic * (0.55 + 0.45 * variation);

                    // x / 2 is integer division, so each pair of columns shares a coarse value.
                    // For example, x 6 and x 7 both read cell 3.
                    final double coarse = gridNoise(x / 2, layer + 60);

                    final double h = hWave * (0.70 + 0.30 * coarse);

                    final double dist = Math.hypot(x - cx, waveY - cy);
                    // hole is 0 within cr of the centre and ramps linearly to 1 over a further
                    // 0.16*width. At width 320 (cr 64, ramp 51.2), a distance of 90 gives about
                    // 0.51.
                    final double hole = clamp01((dist - cr) / (0.16 * fb.width));

                    // Columns whose baseline lies inside the disc draw nothing.
                    if (hole <= 0) continue;

                    // Each strand grows upward from waveY. t runs from 0 at the base toward 1 at
                    // the tip, so the color blends along the strand and (1-t)^1.4 fades it toward
                    // the tip. With a fractional h such as 10.3, dy takes the values 0 to 10.
                    for (int dy = 0; dy < h; dy++) {

                        final double t = dy / h;

                        final int ybWhole = roundToInt(waveY - dy);

                        final int color = blendColor(t, darkGreen, lightGreen);

                        final double core = Easing.interpolate(smoothedValue, 0.34, 0.16,
                                bushes * hole * scaledIntensity);

                        final double fill = Math.pow(1 - t, 1.4) * core * (0.75 + 0.25 * gridNoise(x, layer + 70));

                        fb.blendPixel(fill, x, ybWhole, color);
                    }
                }
            }
        }

        final double birds = levels[1];

        final int darkBird = state.dark;

        if (birds > 0.01) {
            for (int containerIndex = 0; containerIndex < 3; containerIndex++) {
                // Three rings are staggered by a third of a cycle and advance 0.32 cycles per
                // second. Each ring's radius grows from 0.25*width as its phase rises.
                final double phase = (containerIndex / 3.0 + 0.32 * time) % 1.0;
                final double baseR = fb.width * (0.25 + (0.30 + 0.25 * smoothedValue) * phase);
                // About 2.2 dots per pixel of radius keeps spacing roughly even as the ring grows.
                // Every third index is then skipped, leaving regular gaps.
                final int birdCount = roundToInt(baseR * 2.2);
                final int bodyColor = blendColor(0.35, 0x4FD68A, darkBird);
                for (int birdIndex = 0; birdIndex < birdCount; birdIndex++) {
                    if (birdIndex % 3 == 0) continue;
                    // Even rings rotate one way and odd rings the other.
                    final double ang = 2 * Math.PI * birdIndex / birdCount
                            + time * 0.1 * (containerIndex % 2 == 0 ? 1 : -1);
                    final double r = baseR;
                    // Multiplying by (1 - phase) dims each ring to nothing just before it wraps
                    // back to the small radius.
                    final double fallOff = Easing.interpolate(scaledIntensity, 0.50, 0.50,
                                            birds)
                            * (1 - phase);
                    final double a = Easing.interpolate(smoothedValue, 0.55, 0.45, fallOff);
                    final double x = WaveMath.cosLinear(ang, r, cx);

                    final double y = a_2.a(ang, r, cy);


                    fb.plotBlend(x, y, a, bodyColor);
                    final double arcC = Math.cos(ang), penY = a_2.a(ang, r + 1, cy);

                    // A second, weaker dot one pixel farther out thickens the ring.
                    fb.plotBlend(arcC * (r + 1) + cx, penY, 0.45 * a, bodyColor);
                }
            }
        }

        final double stars = levels[2];
        if (stars > 0.01) {
            final double[][] polygon = new double[8][];
            for (int index = 0; index < 8; index++) {
                // Eight vertices start at the top (-π/2) and go round, each angle offset by
                // (gridNoise - 0.5)*0.5. Both this offset and the radius come from fixed noise
                // cells, so the shape is the same every frame.
                final double a = 2 * Math.PI * index / 8 - 0.5 * Math.PI + (gridNoise(index, 81) - 0.5) * 0.5;
                final double r = WaveMath.noiseScaled(0.11, 0.30, fb.width, index, 82);
                final double x = WaveMath.cosLinear(a, r, cx);
                final double y = WaveMath.sinScaled(a, r, 1.05, cy);
                polygon[index] = new double[]{x, y};
            }
            // reveal cycles through 0..11 at 0.9 units per second. Edges 0 to 7 draw in sequence,
            // each over one unit, and then the full outline holds for 3 units.
            final double reveal = time * 0.9 % (8 + 3);
            for (int index = 0; index < 8; index++) {
                // Each later edge has a lower progress than the one before, so the first edge at 0
                // ends the loop. At reveal 2.4, edges 0 and 1 are complete, edge 2 is 40% drawn
                // and edge 3 breaks the loop.
                final double progress = clamp01(reveal - index);
                if (progress <= 0) break;
                final double ax1 = polygon[index][0], ay1 = polygon[index][1];
                final double ax2 = polygon[(index + 1) % 8][0], ay2 = polygon[(index + 1) % 8][1];
                final double len = roundToInt(Math.hypot(ax2 - ax1, ay2 - ay1));
                final int drawN = roundToInt(progress * len);
                // Only even steps along the edge are plotted, which gives a dotted outline.
                for (int coordinateIndex = 0; coordinateIndex <= drawN; coordinateIndex++) {
                    if (coordinateIndex % 2 != 0) continue;
                    final double t = coordinateIndex;
                    final double x = ax1 + (ax2 - ax1) * t / len, y = ay1 + (ay2 - ay1) * t / len;
                    fb.plotBlend(x, y, stars * scaledIntensity * 0.55, 0xCFE0FF);
                }
            }
            for (int index = 0; index < 8; index++) {
                // A vertex brightens during the unit before its outgoing edge starts. It gains
                // cross arms once post passes 0.5: vertex 3 gets them from reveal 2.5 onward.
                final double post = clamp01(reveal - index + 1);
                final double twinkle = WaveMath.sinShiftedLinear(index * 1.7, 4 * time, 0.30, 0.70);
                final int x = roundToInt(polygon[index][0]);
                final int y = roundToInt(polygon[index][1]);
                fb.blendPixel((0.5 + 0.5 * post) * stars * twinkle, x, y, 0xFFFFFF);
                if (post > 0.5) {
                    for (int step : new int[]{-1, 1}) {
                        fb.blendPixel(stars * 0.55 * twinkle * scaledIntensity, x + step, y, 0xCFE0FF);
                        fb.blendPixel(stars * 0.55 * twinkle * scaledIntensity, x, y + step, 0xCFE0FF);
                    }
                }
            }
            // The streak runs during the first unit of each 2.2-unit cycle and is idle for the
            // rest. It crosses from 70% to 90% of the width, and its trail of 16 points steps
            // right and up from the head.
            final double streak = time * 0.45 % 2.2;
            if (streak < 1) {
                final double hx = lerp(streak, fb.width, 0.70, fb.width * 0.9);
                final double hy = Lerp.mix(streak, fb.height, 0.22, fb.height * 0.10);
                for (int trail = 0; trail < 16; trail++) {
                    final double fade = scaledDifference(trail, 16, 1, stars * scaledIntensity) * (1 - streak);
                    fb.plotBlend(hx + trail * 1.4, hy - trail * 0.45, 0.90 * fade, 0xFFFFFF);
                }
            }
        }

        final double rain = levels[4];
        if (rain > 0.01) {
            for (int y = 0; y < skyLimit; y++) {
                for (int x = 0; x < fb.width; x++) {
                    // Tints only pixels where x + y is even, a checkerboard above skyLimit, at 10%
                    // of the level.
                    if ((x + y) % 2 == 0) fb.blendPixel(rain * 0.10, x, y, 0xFF4A3A);
                }
            }
        }

        // Water colors are all mixed from the sky palette, so the water follows the sky's time of
        // day.
        final int deepWater = blendColor(0.40, state.base, state.mid);
        final int midWater = blendColor(intensity * 0.20 + 0.25, deepWater, state.ambient);
        final int surfaceWater = blendColor(0.50 + 0.12 * intensity, state.base, state.ambient);
        final int shore = blendColor(0.68 + 0.08 * intensity, state.base, state.ambient);

        final int shoreStart = 5;
        final int midStart = 22;
        final int surfaceInset = 17;
        // The fill loops assign pixels rather than blend them. Each one replaces everything from
        // its start row down to bottomStart, including earlier band output in those rows.
        drawBand(time, 0.70, skyLimit, shoreStart, midStart, 3, midWater, fb, state);
        for (int y = skyLimit; y < bottomStart; y++)
            for (int x = 0; x < fb.width; x++) {
                int mix = blendColor(0.12, midWater, state.ambient);
                fb.pixels[y * fb.width + x] = mix;
            }
        drawBand(time, 1.0, topEnd, 9, 36, surfaceInset, surfaceWater, fb, state);
        for (int y = topEnd; y < bottomStart; y++)
            for (int x = 0; x < fb.width; x++) {
                int p = blendColor(0.10, surfaceWater, state.ambient);
                fb.pixels[y * fb.width + x] = p;
            }
        drawBand(time, 1.0, bottomStart + 2, 10, 30, 29, shore, fb, state);

        final int dockPlank = blendColor(0.30, 0x4A4250, state.base);
        final int dockBase = blendColor(intensity * 0.12 + 0.30, dockPlank, state.ambient);
        final int dockShade = blendColor(0.30, dockBase, darkBird);
        final int dockHighlight = blendColor(0.35, dockBase, state.ambient);
        // Floor structure: the first two rows are a dark edge. The next five rows are planks with
        // a light seam every 12th column. Below that are 6-row courses with horizontal seams where
        // y % 6 == 0 and a vertical seam every 20 columns, shifted 9 per course. For course 30,
        // the seams fall at x 10, 30, and so on.
        for (int y = bottomStart; y < fb.height; y++) {
            for (int x = 0; x < fb.width; x++) {
                final int i = y * fb.width + x;
                final int c;
                if (y <= bottomStart + 1) {
                    c = dockShade;
                } else if (y < bottomStart + 7) {
                    final boolean gap = (x % 12) == 0;
                    c = gap ? dockHighlight : blendColor(0.15, dockBase, state.ambient);
                } else {
                    final boolean solid = ((x + (y / 6) * 9) % 20 != 0) && (y % 6 != 0);
                    c = solid ? dockBase : blendColor(0.14, dockBase, state.ambient);
                }
                fb.pixels[i] = c;
            }
        }

        final int tCx = roundToInt(fb.width * 0.07);
        final int tWidth = 26;
        final int side = 22;
        final int bodyY = bottomStart - 34;
        final int towerBase = blendColor(0.30, 0x6A7480, state.base);
        final int towerColor = blendColor(0.20 + 0.15 * intensity, towerBase, state.ambient);
        // The body is 26 by 22 pixels, with a 2-pixel dark strip on the left and a 4-pixel light
        // strip at columns 22 to 25.
        fb.fillRect(tCx, bodyY, tWidth, side, towerColor);
        fb.fillRect(tCx, bodyY, 2, side, blendColor(0.30, towerColor, darkBird));
        fb.fillRect(tCx + 22, bodyY, 4, side, blendColor(0.30, towerColor, state.ambient));
        final int ribbing = 4;
        for (int row = 0; row < ribbing; row++)
            fb.fillRect(tCx, bodyY + 4 + 5 * row, tWidth, 1, blendColor(0.35, towerColor, state.ambient));
        // Six one-pixel rows sit above the body, with row 0 topmost at bodyY-6 and row 5 at
        // bodyY-1. Row r is 26-4r wide, and rows 1 to 5 are indented 2r pixels.
        for (int row = 0; row < 6; row++) {
            final int overhang = row == 0 ? 3 : 2;
            fb.fillRect(tCx + overhang * row, bodyY - 1 - (5 - row), tWidth - 4 * row,
                    1, blendColor(0.18 + (row == 0 ? 0.15 : 0), towerColor, darkBird));
        }
        // The body ends at bottomStart-12, so these 12-pixel legs and the two diagonal braces fill
        // the gap down to the floor.
        for (int post : new int[]{2, 12, 22})
            fb.fillRect(tCx + post, bottomStart - 12, 2, 12, dockHighlight);
        fb.drawLine(tCx + 3, bottomStart - 12, tCx + 12, bottomStart - 1, dockHighlight);
        fb.drawLine(tCx + 23, bottomStart - 12, tCx + 13, bottomStart - 1, dockHighlight);

        final int flagShade = 0xA85A3C;
        final int flapY = bottomStart - 6;
        final int flags = 3;
        final int x0 = roundToInt(fb.width * 0.30);
        // Three cloth blocks are spaced 13 pixels apart from 30% of the width. Each block scatters
        // 14 single pixels, and their horizontal sway comes from fixed noise per column.
        for (int flag = 0; flag < flags; flag++) {
            final int baseX = x0 + flag * 13;
            final double ripple = intensity;
            final int cloth = blendColor(0.30 + 0.35 * ripple, flagShade, state.ambient);
            fb.fillRect(baseX, flapY, 8, 6, cloth);
            fb.fillRect(baseX - 1, flapY - 1, 10, 2, blendColor(0.20, cloth, darkBird));
            for (int column = 0; column < 14; column++) {
                final double sway = (gridNoise(column, flag + 90) - 0.5) * 12;
                final int x = roundToInt(WaveMath.sinShiftedLinear(1.2 * time + column, flag, 0.5, sway)) + (baseX + 4);
                final int y = WaveMath.subtractScaledIndex(gridNoise(column, flag + 93), flag * 3 + 7, bottomStart - 8);
                // Every sixth column on flags 0 and 1 takes an accent color specific to that flag.
                // All other columns alternate between two colors by parity.
                final int cc = column % 6 == 0 && flag != 2 ? (flag == 0 ? 0xE8408A : 0xF2C84A) : (column % 2 == 0 ? 0x3E7E38 : 0x68A442);
                fb.setPixel(x, y, blendColor(0.20 + 0.45 * ripple, cc, state.ambient));
            }
        }

        final int poleX = roundToInt(fb.width * 0.50);
        final int poleTop = bottomStart - 15;
        final int poleBaseY = bottomStart - 1;
        final int poleTopX = poleX + 16;
        final int poleShadow = blendColor(0.30 + 0.35 * intensity, 0xD8C8A0, state.ambient);
        final int poleHighlight = blendColor(0.25 + 0.35 * intensity, 0xD8402E, state.ambient);
        fb.drawLine(poleX, poleBaseY, poleTopX, poleTop, poleShadow);
        fb.drawLine(poleX + 15, poleBaseY, poleX + 3, bottomStart - 12, poleShadow);
        fb.drawLine(poleTopX, poleTop, poleX + 19, bottomStart - 24, poleShadow);

        final int armY = bottomStart - 10;
        for (int col = 0; col < 12; col++) {
            final int x = poleX + 4 + col;
            // The middle six of the 12 arm columns (3 to 8) sit one row lower. Each column also
            // gets a lighter pixel beneath it.
            final int yOff = (col >= 3 && col < 9) ? 1 : 0;
            fb.setPixel(x, armY + yOff, poleHighlight);
            fb.setPixel(x, armY + 1 + yOff, blendColor(0.25, poleHighlight, 0xFFFFFF));
        }
        // plotStep draws one pixel of the brace and returns the next index
        for (int k = 0; k < 9; k = WaveMath.plotStep(poleTop, k, fb, k / 3 + poleTopX, poleHighlight, k, 1)) {
        }

        final int boomX = poleX + 16;
        final int hx = boomX + 11, hy = bottomStart;
        final int emitColor = blendColor(0.40 * intensity, 0xF2ECE0, state.ambient);
        fb.fillRect(hx, hy - 5, 4, 5, emitColor);
        fb.setPixel(hx + 4, hy - 3, emitColor);
        for (int k = 0; k < 3; k++) {
            // Three motes are staggered by a third of a cycle. Each rises 9 pixels above the block
            // and fades from 0.45 to 0 as it climbs.
            final double mote = (k / 3.0 + time * 0.45) % 1.0;
            final double mx = WaveMath.sinShiftedLinear(time * 2, k * 2, 1.2, hx + 1.5);
            final double my = hy - 6 - mote * 9;
            fb.plotBlend(mx, my, (1 - mote) * 0.45, 0xFFFFFF);
        }

        final int moonCx = roundToInt(fb.width * 0.87);
        final int ropeTop = bottomStart - 62;
        final int wood = blendColor(0.12 * intensity + 0.25, 0xAAB0B6, state.ambient);
        fb.fillRect(moonCx, ropeTop, 2, 62, wood);
        // Crossbar r starts 2r pixels further right and is 4r pixels shorter, so every bar stays
        // centred on the 2-pixel post.
        for (int row = 0; row < 5; row++)
            fb.fillRect(moonCx - 9 + 2 * row, ropeTop + 6 + 5 * row, 20 - 4 * row, 1, wood);
        fb.drawLine(moonCx, ropeTop + 32, moonCx - 12, bottomStart - 1, blendColor(0.30, wood, state.ambient));
        fb.drawLine(moonCx + 1, ropeTop + 32, moonCx + 11, bottomStart - 1, blendColor(0.30, wood, state.ambient));

        // When the red-tint level passes 0.5, the light blinks quickly, lit during half of each
        // 2π/9 period. Otherwise it uses a slower 2.2 rate with a threshold of -0.2, which keeps
        // it lit for more than half the time.
        final boolean isBleeding = rain > 0.5 ? Math.sin(time * 9) > 0 : Math.sin(time * 2.2) > -0.2;
        if (isBleeding) {
            fb.fillRect(moonCx, bottomStart - 64, 2, 2, 0xFF5A4A);
            if (intensity > 0.20) {
                fb.drawSoftCircle(moonCx + 1, bottomStart - 63, 7, 0.50 * intensity, 0xFF5A4A);
            }
        }

        if (bushes > 0.05) {
            final int halo = 3;
            for (int particle = 0; particle < halo; particle++) {
                final double prog = (particle / 3.0 + time * 0.80) % 1.0;
                // Three staggered arcs spread outward around the light, each made of 23 points.
                // They fade as prog approaches 1.
                final double rr = haloRadius(12, smoothedValue, 14, prog, 6);
                for (int step = 0; step < 23; step++) {
                    final double ang = step * Math.PI * 0.7 / 22 - 2.670353755551324;
                    final double x = WaveMath.cosLinear(ang, rr, moonCx + 1);
                    final double y = a_2.a(ang, rr, bottomStart - 63);
                    fb.plotBlend(x, y, Easing.interpolate(smoothedValue, 0.50, 0.45, (1 - prog) * bushes),
                            0x8AFFC8);
                }
            }
        }

        final int towerTopY = bottomStart - 36;
        int x = tCx + 25;
        int lastX = moonCx;
        for (int step = x; step <= lastX; step++) {
            final int dx = step - x;
            final double tt = (double) dx / (lastX - x);
            // The sag is 13*sin(πt) minus a 14-pixel rise, so the wire starts level with
            // towerTopY, dips in the middle and ends 14 rows higher. At tt 0.25 it sits 13*0.707 -
            // 3.5 ≈ 5.7, rounded to 6 rows, below the start.
            final int droop = roundToInt(13 * Math.sin(Math.PI * tt) - 14 * tt);
            final int y = towerTopY + droop;
            fb.setPixel(step, y, blendColor(0.30, 0x1E1E22, state.ambient));
            // A lamp hangs every 14 columns, starting 7 columns in. Lamps glow only while
            // intensity exceeds 0.25.
            if (dx % 14 == 7) {
                final boolean lit = intensity > 0.25;
                fb.fillRect(step, y + 1, 2, 2, lit ? 0xFFE2A8 : blendColor(0.30, 0xD8D8D0, state.ambient));
                if (lit) fb.drawSoftCircle(step + 1, y + 2,
                        Lerp.mix(smoothedValue, 2, bushes, 5) , 0.40 * intensity,
                        0xFFD890);
            }
        }

        final int hillX = roundToInt(fb.width * 0.71);
        final int hillBase = bottomStart - 8;
        final int hill = 6;
        final int hillShadow = blendColor(0.20, 0x16161C, state.ambient);
        fb.fillRect(hillX, hillBase, 9, 8, hillShadow);
        fb.fillRect(hillX + 5, hillBase - hill, 6, hill, hillShadow);

        fb.setPixel(hillX + 5, bottomStart - 15, hillShadow);
        fb.setPixel(hillX + 10, bottomStart - 15, hillShadow);
        // flagSide flips while sin(1.5*time) exceeds 0.6. This alters the y offsets of the 6-pixel
        // diagonal below.
        final int flagSide = Math.sin(1.5 * time) > 0.6 ? 1 : 0;
        for (int length = 0; length < 6; length++) {
            final int fx = hillX - 1 - length / 2;
            final int y = IntMath.stepOffset(length, 3, flagSide, bottomStart - 1 - length);
            fb.setPixel(fx, y, hillShadow);
        }
        // An extra colored pixel is drawn only while intensity exceeds 0.30.
        if (intensity > 0.30) {
            fb.setPixel(WaveMath.plotOffset(hillX, 7, fb, bottomStart - 12, 0xD8E86A, hillX, 9), bottomStart - 12, 0xD8E86A);
        }
    }
}
