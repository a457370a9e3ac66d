/*
 * Renders a pixel-art canal scene into a PixelCanvas each frame. drawContent builds a SceneContext
 * from the sky state, paints the sky, moon and clouds, then casts one ray per pixel against a
 * fixed set of analytic surfaces and shades the nearest hit found by recordHit. Water hits are
 * written to depthBuffer. A second pass repaints them by sampling a mirrored row from lastFrame,
 * which is a copy of the canvas taken after the first pass. Lamps, strings, signboard, rooflines,
 * street lamp and caption are then drawn over that in a fixed order. On completion drawBackdrop is
 * drawn last. Whether a house index counts as lit always comes from isLit.
 */
package app.dialog;

import app.anim.Lerp;
import app.code.ui.PixelCanvas;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.core.CodedException;
import app.math.UiUtilsKt;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.SignalState;
import app.scene.Sky;
import app.scene3.SceneContext;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.util.Pair2;
import com.google.mediapipe.tasks.components.containers.a_2;

public final class LanternScene extends ComplicationBase {
    private static final app.scene.Constants Companion = new app.scene.Constants();
    /**
     * Packed color ints indexed modulo 5 by the shutter, sign and tile shading, so any entry count
     * other than five changes which color each index picks.
     */
    public static final int[] palette = {
            13122098, 2787978, 15247418, 8014512, 3832378
    };
    /**
     * Handed to every SceneContext that drawContent creates, so one instance carries its state
     * across frames.
     */
    public final SignalState noise = new SignalState();
    /**
     * Copy of the whole canvas taken after the geometry pass; the water pass reads mirrored rows
     * from it. It is zero-length until drawContent first sizes it to fb.pixels.length.
     */
    public int[] lastFrame = new int[0];
    /**
     * Per-pixel hit depth, reset to -1 each frame and set to a positive depth only where water was
     * the nearest surface. drawHouses reads it to keep lamp reflections on water, and it can do so
     * only after drawContent has sized and filled it.
     */
    public double[] depthBuffer = new double[0];

    /**
     * Height of a house's roofline at lateral position x in [-3, 3]: a downward sag that is
     * deepest at the centre. Even-numbered houses sit 0.3 higher. Example: an odd house gives 3.9
     * at x = ±3 and 3.9 - 0.55 = 3.35 at x = 0. An even house gives 4.2 and 3.65.
     */
    public static final double roofCurve(int house, double x) {
        double lean = house % 2 == 0 ? 0.3 : 0.0;
        return 3.9 + lean - 0.55 * (1 - (x / 3.0) * (x / 3.0));
    }

    /**
     * Indices inside items follow the item's Boolean, or become lit once the set is complete.
     * Indices past the list stay dark for the first four and are lit from size + 4 on. Example:
     * with 5 items, houses 5 to 8 are dark until completion and house 9 and above are always lit.
     * Negative indices are never lit.
     */
    public final boolean isLit(int house) {
        if (house < 0) return false;
        if (house < items.size()) return ((Boolean) ((Pair2) items.get(house)).second).booleanValue() || isComplete();
        return isComplete() || house >= items.size() + 4;
    }

    /**
     * Roof height of a street column on one side. The noise is floored into whole steps of 1.45,
     * the same floor height the wall shader divides by, added to a base of 4.4. Roofs therefore
     * differ by whole storeys.
     */
    public static double skylineHeight(int column, int side) {
        return 4.6 + Math.floor(PixelScene.gridNoise(column + 40, side + 3) * 3) * 1.45 - 0.2;
    }

    /**
     * Pinhole projection with focal length 210, principal point (108, 300) and eye height 1.7.
     * Example: wx = 3, h = 1.7, depth = 10 gives screen (171, 300). The per-pixel ray setup in
     * drawContent is the exact inverse of this mapping.
     */
    public static Pair2 project(double wx, double h, double depth) {
        return new Pair2(Double.valueOf(108 + (wx * 210.0) / depth),
                Double.valueOf(300 + ((1.7 - h) * 210.0) / depth));
    }

    /**
     * Maps a depth along the street to a house column of width 1.8 that starts at 4.6. Example:
     * depth 9.0 gives floor(4.4 / 1.8) = 2, and any depth below 4.6 gives a negative column.
     */
    public static int columnOf(double wx) {
        return (int) Math.floor((wx - 4.6) / 1.8);
    }

    /**
     * Draws roof outlines and the lamps strung under them for house indices 20 down to 0, so lower
     * indices paint over higher ones. Each roof is sampled from x = -3 to 3 in 0.02 steps through
     * roofCurve and project.
     */
    public final void drawHouses(SceneContext scene) {
        final PixelCanvas fb = scene.canvas;

        for (int house = 20; house > -1; house--) {
            double hx = app.anim.Easing.offset(house, 1.8, 4.6, 0.9);
            boolean lit = isLit(house);

            // The -1 sentinels guarantee that the first sample of each roof is always plotted.
            int prevX = -1;
            int prevY = -1;
            double wx = -3.0;
            while (wx <= 3.0) {
                Pair2 prj = project(wx, roofCurve(house, wx), hx);
                double sx = ((Number) prj.first).doubleValue();
                double sy = ((Number) prj.second).doubleValue();
                int px = PixelScene.roundToInt(sx);
                int py = PixelScene.roundToInt(sy);
                // Consecutive samples often round to the same pixel, so a pixel is only set when
                // its rounded position changes.
                if (px != prevX || py != prevY) {
                    fb.setPixel(px, py, scene.palette.mapColor(2759188, 1.0D));
                }
                prevX = px;
                prevY = py;
                wx = wx + 0.02d;
            }

            // Seven lamps are placed at the centres of seven equal slices of [-3, 3]. Example: s =
            // 0 sits at -3 + (6/7)·0.5 ≈ -2.571.
            int segs = 7;
            for (int s = 0; s < segs; s++) {
                double start = -3.0 + (6.0 / segs) * (s + 0.5d);
                // The drawn x comes from a_2.a applied to a time-based offset, while the roof
                // height and the reflection below use the fixed slice centre start.
                double phase = a_2.a(app.anim.Easing.offset(scene.time, 1.3, s, house), 0.06d, start);
                Pair2 lp = project(phase, roofCurve(house, start) - 0.32, hx);
                double lx = ((Number) lp.first).doubleValue();
                double ly = ((Number) lp.second).doubleValue();
                int lampColor;
                // Slots 2 and 6 always get the first color. Slots 0 and 4 get the second only on
                // houses 1, 4, 7 and so on (house % 3 == 1). All other slots get the third.
                if (s % 4 == 2) {
                    lampColor = 16765562;
                } else if (s % 4 == 0 && house % 3 == 1) {
                    lampColor = 16777215;
                } else {
                    lampColor = 15219242;
                }
                // Lamp size falls off as 88.2 / hx, the same 1/depth scaling that project applies
                // to positions.
                drawGlowOrb(fb, lx, ly, 88.2 / hx, lit, lampColor, scene.palette);

                if (lit) {
                    // mirrored position on the water
                    Pair2 stP = project(start, -(roofCurve(house, start) - 0.32), hx);
                    double gx = ((Number) stP.first).doubleValue();
                    double gy = ((Number) stP.second).doubleValue();
                    // Only lamps within 1.6 of centre reflect, which matches the half-width of the
                    // water strip tested in drawContent.
                    if (Math.abs(start) < 1.6d) {
                        // The streak length grows with nearness. Example: hx = 10 gives round(4) +
                        // 2 = 6 samples, spaced two rows apart and starting three rows above gy.
                        int cy0 = PixelScene.roundToInt(40 / hx) + 2;
                        for (int c = 0; c < cy0; c++) {
                            int py = PixelScene.roundToInt(gy) + (c * 2) - 3;
                            int px = PixelScene.roundToInt(WaveMath.sinShiftedLinear(scene.time * 3, 0.8 * py, 1.2d, gx));
                            int w = fb.width;
                            // Bounds are checked before indexing depthBuffer, because the wobbled
                            // px and the streak rows can leave the canvas.
                            if (py >= 0 && py < fb.height && px >= 0 && px < w) {
                                double dAt = depthBuffer[(py * w) + px];
                                // Non-water pixels hold -1, so this test confines the glow to
                                // pixels where water was the nearest surface.
                                if (dAt > 0.0) {
                                    fb.blendPixel(0.45d, px, py, 16752720);
                                    fb.blendPixel(0.25d, px + 1, py, 16742970);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a small fixed-shape lamp figure at the top of column 2 on the left bank. That column
     * is the one columnOf returns for depth 9.0. A four-pixel arc sways with time, and one pixel
     * is lit only while temperature exceeds 0.4.
     */
    public static void drawStreetLamps(SceneContext scene) {
        Pair2 pp = project(-2.7d, skylineHeight(2, -1), 9.0d);
        double px = ((Number) pp.first).doubleValue();
        double py = ((Number) pp.second).doubleValue();
        PixelCanvas fb = scene.canvas;
        fb.fillRect(PixelScene.roundToInt(px), PixelScene.roundToInt(py) - 4, 4, 4, 1314842);
        fb.fillRect(PixelScene.roundToInt(px) + 3, PixelScene.roundToInt(py) - 7, 3, 3, 1314842);
        fb.setPixel(PixelScene.roundToInt(px) + 3, PixelScene.roundToInt(py) - 8, 1314842);
        fb.setPixel(PixelScene.roundToInt(px) + 5, PixelScene.roundToInt(py) - 8, 1314842);
        double arcTilt = Oscillator.oscillate(scene.time, 2, 1.5d);
        for (int k = 0; k < 4; k++) {
            // k / 2 is integer division, stepping the arc left by 0, 0, 1, 1 as it rises. The tilt
            // adds up to round(3·arcTilt/4) on top of that.
            fb.setPixel(PixelScene.roundToInt(px) - 1 - (k / 2) + PixelScene.roundToInt((k * arcTilt) / 4), PixelScene.roundToInt(py) - 1 - k, 1314842);
        }
        if (scene.temperature > 0.4d) {
            fb.setPixel(PixelScene.roundToInt(px) + 4, PixelScene.roundToInt(py) - 6, 14221162);
        }
    }

    /**
     * Draws a tapered body whose base sits at the projected point (baseX, lift, depth), plus a
     * darkening halo beneath it, and returns a point hLen above the base for callers to hang
     * things from. Example at depth 9.5: w ≈ 19.9 and hLen ≈ 6.63, so bodyHalf = 7 rows.
     */
    public static final Pair2 drawLanterns(SceneContext scene, LanternScene owner, PixelCanvas fb, double depth, double baseX, double letterIndex) {
        // letterIndex only offsets the phase, so bodies drawn with different indices bob out of
        // step.
        double lift = WaveMath.sinShifted(scene.time * 1.2, letterIndex, 0.04d);
        Pair2 p = project(baseX, lift, depth);
        double cx = ((Number) p.first).doubleValue();
        double cy = ((Number) p.second).doubleValue();

        double w = 189.0 / depth;
        double hLen = 63.0 / depth;
        // At least two rows are drawn, so very distant bodies still show a base row and a top row.
        int bodyHalf = Math.max(2, PixelScene.roundToInt(hLen));

        for (int dy = 0; dy < bodyHalf; dy++) {
            // Half-width shrinks linearly with row height. Example: dy = 6 with hLen 6.63 gives 1
            // - 6/14.59 ≈ 0.59 of the base width.
            double taper = 1 - (dy / (hLen * 2.2d));
            double hw = (w / 2) * taper;
            int x0 = -PixelScene.roundToInt(hw);
            int x1 = PixelScene.roundToInt(hw);
            for (int dx = x0; dx <= x1; dx++) {
                int px = PixelScene.roundToInt(cx) + dx;
                int py = PixelScene.roundToInt(cy) - dy;
                int c;
                if (dy == 0) {
                    c = 2759184;
                } else if (dy == Math.max(2, PixelScene.roundToInt(hLen)) - 1) {
                    c = 9067060;
                } else {
                    c = 5913122;
                }
                fb.setPixel(px, py, scene.palette.mapColor(c, 1.0d));
            }
        }

        // The halo covers round(3·hLen) rows below the base. Its alpha comes from scaledDifference
        // of the row index against that length, and each row is jittered by round(sin(...)), which
        // is -1, 0 or 1 pixel.
        double halo = hLen * 3;
        int haloI = PixelScene.roundToInt(halo);
        for (int g = 1; g <= haloI; g++) {
            double rx = 0.2 * w;
            for (int dx = -PixelScene.roundToInt(rx); dx <= PixelScene.roundToInt(rx); dx++) {
                int px = PixelScene.roundToInt(cx) + dx + PixelScene.roundToInt(Math.sin((scene.time * 2) + g));
                int py = PixelScene.roundToInt(cy) + g;
                // The halo blends toward color 0 rather than painting it, so the pixels underneath
                // stay partly visible.
                fb.blendPixel(app.overlay.OverlayUtilsKt.scaledDifference(g, halo, 1, 0.3d), px, py, 0);
            }
        }

        return new Pair2(Double.valueOf(cx), Double.valueOf(cy - hLen));
    }

    /**
     * Draws an elliptical orb with a horizontal radius of 0.9 times its vertical radius. Lit orbs
     * use the raw color and gain a soft halo; unlit ones are blended toward a dark color and
     * passed through the palette. Example: size 7.07 gives radius 3.54, which spans rows -4 to 4.
     */
    public static void drawGlowOrb(PixelCanvas fb, double cx, double cy, double size, boolean lit, int color, Palette2 colors) {
        // The 0.7 floor keeps rx at or above 0.63, so dx / rx never divides by zero.
        double radius = Math.max(0.7, size / 2);
        int body = lit ? color : colors.mapColor(PixelScene.blendColor(0.55d, color, 4200472), 1.0d);
        int highlight = lit ? PixelScene.blendColor(0.55d, color, 16769184) : colors.mapColor(PixelScene.blendColor(0.4d, color, 8405056), 1.0d);

        for (int dy = -PixelScene.roundToInt(radius); dy <= PixelScene.roundToInt(radius); dy++) {
            double rx = radius * 0.9;
            for (int dx = -PixelScene.roundToInt(rx); dx <= PixelScene.roundToInt(rx); dx++) {
                double nx = dx / rx;
                double ny = dy / radius;
                double e = ny * ny + nx * nx;
                // Accepting e up to 1.05 rather than 1.0 keeps the rounded edge pixels of small
                // orbs.
                if (e > 1.05) continue;
                int c;
                // The highlight fills the inner left part of the ellipse (dx < 0, e < 0.45). On
                // orbs larger than 2.5, every even row inside the rim is darkened by 18% to form
                // stripes.
                if (dx < 0 && e < 0.45) {
                    c = highlight;
                } else if (radius > 2.5 && dy % 2 == 0 && Math.abs(dy) < radius - 0.5) {
                    c = PixelScene.blendColor(0.18d, body, 0);
                } else {
                    c = body;
                }
                fb.setPixel(PixelScene.roundToInt(cx) + dx, PixelScene.roundToInt(cy) + dy, c);
            }
        }

        // top and bottom bands on larger orbs
        if (radius >= 1.5) {
            double bandX = cx - radius * 0.45;
            double bandW = radius * 0.9;
            fb.fillRect(PixelScene.roundToInt(bandX), PixelScene.roundToInt(cy - radius) - 1, PixelScene.roundToInt(bandW) + 1, 1, lit ? 16765024 : colors.mapColor(6967328, 1.0d));
            fb.fillRect(PixelScene.roundToInt(bandX), PixelScene.roundToInt(cy + radius) + 1, PixelScene.roundToInt(bandW) + 1, 1, lit ? 16765024 : colors.mapColor(6967328, 1.0d));
        }
        if (lit) {
            fb.drawSoftCircle(cx, cy, radius * 3.2 + 2, 0.4d, 16747066);
        }
    }

    /**
     * Keeps the nearest accepted hit across calls through the Ref holders. A hit counts only
     * beyond the near limit of 0.9 and strictly closer than the current best. On equal depth the
     * earlier-tested surface wins, so the order of the tests in drawContent decides ties.
     */
    public static final void recordHit(DoubleRef bestDepth, ObjectRef bestKind, DoubleRef bestU, DoubleRef bestV, double depth, SurfaceKind kind, double u, double v) {
        if (depth > 0.9d && depth < bestDepth.element) {
            bestDepth.element = depth;
            bestKind.element = kind;
            bestU.element = u;
            bestV.element = v;
        }
    }

    /**
     * Draws rising soft blobs above lit houses 0 to 11 on both banks. The noise test skips some
     * house/side pairs. Four blobs per pair cycle through k in [0, 1), completing a cycle every 4
     * time units. Each blob rises from 2.5 to 4.1, grows in radius and fades as k grows. Example:
     * k = 0.5 at houseX 10 gives radius 3.3 and alpha 0.175.
     */
    public final void drawStrings(SceneContext scene) {
        for (int i = 0; i < 12; i++) {
            for (int side : new int[]{-1, 1}) {
                // isLit does not depend on side, so both sides of a dark house are skipped
                // together.
                if (isLit(i)) {
                    if (PixelScene.gridNoise(i, side + 70) < 0.5d) {
                        continue;
                    } else {
                        double houseX = app.anim.Easing.offset(i, 1.8, 4.6, 1.1);
                        for (int b = 0; b < 4; b++) {
                            double travel = (b / 4.0d) + (scene.time * 0.25);
                            // Per-pair noise shifts the phase so the blobs on different houses do
                            // not rise in lockstep.
                            double k = (PixelScene.gridNoise(i, side) + travel) % 1.0;
                            double wx = WaveMath.sinShiftedLinear(k * 6, b, 0.2, side * 2.4);
                            double wy = 2.5 + (k * 1.6);
                            Pair2 prj = project(wx, wy, houseX);
                            scene.canvas.drawSoftCircle(((Number) prj.first).doubleValue(), ((Number) prj.second).doubleValue(), ((5 * k) + 3) * 6.0 / houseX, (1 - k) * 0.35, 15263984);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void drawContent(PixelCanvas fb, double time, double dayTime) {
        Sky sky = PixelScene.skyStateAt(dayTime);
        Palette2 skyPalette = new Palette2(sky);
        // Temperature is derived from daylight through a_2.z and clamped to [0, 1]; later shading
        // uses it as the warm-light switch and weight.
        double temperature = PixelScene.clamp01(a_2.z(sky.daylight, 0.1d, 1.6d, 0.35d));
        SceneContext scene = new SceneContext(fb, skyPalette, time, temperature, sky.daylight, noise);

        // Both buffers start empty, so the first frame allocates them. They are reallocated
        // whenever the canvas pixel count changes and kept otherwise.
        if (lastFrame.length != fb.pixels.length) {
            lastFrame = new int[fb.pixels.length];
            depthBuffer = new double[fb.pixels.length];
        }

        PixelScene.drawSkyGradient(fb, sky, 310, 16);
        PixelScene.drawDistantStars(time, 300, 0, 48 + 0, fb, sky);

        // The moon is two overlapping discs, the second offset by (2, -1) and tinted, plus a soft
        // halo, drawn only when moonVisible and daylight above 0.4 both hold.
        if (sky.moonVisible && sky.daylight > 0.4d) {
            fb.fillCircle(150.0, 40.0, 6.0, 16052448);
            fb.fillCircle(152.0, 39.0, 5.0, PixelScene.blendColor(0.3d, sky.moonColor, 1054768));
            fb.drawSoftCircle(150.0, 40.0, 18.0, 0.3d, 13162751);
        }

        // One minus daylight serves as the cloud opacity, and clouds are skipped entirely once
        // daylight exceeds 0.9.
        double stars = (1.0d - sky.daylight);
        if (!(stars < 0.1d)) {
            // Triangular weights peak at hours 6.6 and 18.5 and reach zero 1.4 hours away.
            // Example: hour 7.3 gives dawn 0.5, dusk 0 and glow 0.35, which tints the cloud colors
            // toward the second color in each pair.
            double dawn = PixelScene.clamp01(1.0d - (Math.abs(sky.hour - 6.6d) / 1.4d));
            double dusk = PixelScene.clamp01(1.0d - (Math.abs(sky.hour - 18.5d) / 1.4d));
            double glow = (dawn + dusk) * 0.7d;
            int hi = PixelScene.blendColor(glow, 16777215, 16758928);
            int lo = PixelScene.blendColor(glow, 13161708, 11565722);

            for (int y = 0; y < 5; y++) {
                double bandY = 40.0 + y * 34;
                double speed = 1.5 + y * 0.4;
                // Five bands drift at increasing speeds. The modulo wraps each band's x into [-50,
                // 270) for non-negative time, so clouds re-enter from the left after passing the
                // right edge.
                double cx = (scene.time * speed + (PixelScene.gridNoise(y, 1) * 300)) % 320 - 50;
                double base = bandY + (PixelScene.gridNoise(y, 2) * 12);
                for (int cloud = 0; cloud < 5; cloud++) {
                    double ccx = cx + (cloud - 2) * 9 + (PixelScene.gridNoise(y, cloud + 3) * 4);
                    double r = 6 + (PixelScene.gridNoise(y, cloud + 9) * 6);
                    // Only the upper half of each ellipse is drawn (oy up to 0), giving
                    // flat-bottomed puffs. The bottom 35% of the radius uses the lower color.
                    for (int oy = -PixelScene.roundToInt(r); oy < 1; oy++) {
                        double span = r * 1.4d;
                        for (int ox = -PixelScene.roundToInt(span); ox <= PixelScene.roundToInt(span); ox++) {
                            double e = (ox / span) * (ox / span) + (oy / r) * (oy / r);
                            if (e > 1.0d) continue;
                            // Each cloud pixel blends with the pixel already on the canvas, so
                            // overlapping puffs and the sky gradient show through.
                            fb.setPixel(PixelScene.roundToInt(ccx) + ox, PixelScene.roundToInt(base) + oy, PixelScene.blendColor(stars * 0.9d, fb.getPixel(PixelScene.roundToInt(ccx) + ox, PixelScene.roundToInt(base) + oy), oy > (-r * 0.35d) ? lo : hi));
                        }
                    }
                    // A two-row strip under each puff blends its base with the pixel sampled at
                    // the puff centre, smoothing the flat bottom.
                    fb.fillRect(PixelScene.roundToInt(ccx - r * 1.4d), PixelScene.roundToInt(base), PixelScene.roundToInt(r * 2.8d), 2, PixelScene.blendColor(stars * 0.9d, fb.getPixel(PixelScene.roundToInt(ccx), PixelScene.roundToInt(base) + 1), lo));
                }
            }
        }

        PixelCanvas canvas = scene.canvas;
        // Used only as a blend weight toward a fixed color when building the fog color, in both
        // passes and for the lamps.
        double cameraHeight = scene.phase;

        for (int py = 0; py < canvas.height; py++) {
            for (int px = 0; px < canvas.width; px++) {
                int idx = (canvas.width * py) + px;
                // Every pixel starts at -1, so only pixels whose nearest hit is water end with a
                // positive depth for the reflection pass.
                depthBuffer[idx] = -1.0;
                // These invert project for this pixel. A surface standing at lateral distance X is
                // met at depth X / |ndx|, and the ray's height there is 1.7 + ndy·depth.
                double ndx = ((px + 0.5) - 108) / 210.0;
                double ndy = (300 - (py + 0.5)) / 210.0;
                // The ray's horizontal sign picks the left or right bank for the noise-driven
                // skyline and signs.
                int side = ndx < 0.0 ? -1 : 1;
                double adx = Math.abs(ndx);

                // Fresh holders per pixel. The 1e9 start lets any hit beyond the near limit win,
                // and Sky stays as the marker for no hit.
                DoubleRef bestDepth = new DoubleRef();
                bestDepth.element = 1000000000.0;
                ObjectRef bestKind = new ObjectRef();
                bestKind.element = SurfaceKind.Sky;
                DoubleRef bestU = new DoubleRef();
                DoubleRef bestV = new DoubleRef();

                // The side planes are parallel to a ray through the exact centre column, so they
                // are skipped there instead of dividing by zero.
                if (adx > 1.0E-6d) {
                    // 1. Wall
                    double tDepth = 3.0 / adx;
                    double tY = 1.7 + (ndy * tDepth);
                    if (tDepth < 50.0d && tY >= 0.5d && tY <= skylineHeight(columnOf(tDepth), side)) {
                        recordHit(bestDepth, bestKind, bestU, bestV, tDepth, SurfaceKind.Wall, tDepth, tY);
                    }

                    // 2. Eaves
                    double iDepth = 2.65 / adx;
                    double iY = 1.7 + (ndy * iDepth);
                    if (iDepth < 50.0d) {
                        double skyHt = skylineHeight(columnOf(iDepth), side);
                        if (iY <= skyHt + 0.05 && iY >= skyHt - 0.42) {
                            recordHit(bestDepth, bestKind, bestU, bestV, iDepth, SurfaceKind.Eave, iDepth, iY);
                        }
                    }

                    // 3. Awning
                    double aDepth = 2.45 / adx;
                    double aY = 1.7 + (ndy * aDepth);
                    if (aDepth < 50.0d && aY >= 2.1 && aY <= 2.42) {
                        double aLocalU = aDepth - 4.6 - (columnOf(aDepth) * 1.8);
                        if (aLocalU >= 0.12d && aLocalU <= 1.68d) {
                            recordHit(bestDepth, bestKind, bestU, bestV, aDepth, SurfaceKind.Awning, aLocalU, aY);
                        }
                    }

                    // 4. Quay
                    double qDepth = 1.6 / adx;
                    double qY = 1.7 + (ndy * qDepth);
                    if (qY >= 0.0d && qY <= 0.5d && qDepth < 50.0d) {
                        recordHit(bestDepth, bestKind, bestU, bestV, qDepth, SurfaceKind.Quay, qDepth, qY);
                    }
                }

                // 5. Signboard (Hanging signs)
                for (int i = 0; i < 22; i++) {
                    if (PixelScene.gridNoise(i, side + 11) < 0.35d) continue;
                    double signDepth = app.anim.Easing.offset(i, 1.8, 4.6, 0.25);
                    double sx = ndx * signDepth;
                    double sy = 1.7 + (ndy * signDepth);
                    double act = Math.abs(sx);
                    if (act >= 2.05d && act <= 2.4d && sy >= 2.75d && sy <= WaveMath.noiseOffset(0.7d, 3.75d, i, side)) {
                        recordHit(bestDepth, bestKind, bestU, bestV, signDepth, SurfaceKind.Sign, (Math.abs(sx) - 2.05d) / 0.35d, sy);
                    }
                }

                // 6. Bridge (arch and railing)
                double bDepth = 29.0;
                double bYWorld = 1.7 + (ndy * bDepth);
                if (Math.abs(ndx * bDepth) < 3.0d && bYWorld >= 0.0d && bYWorld <= 2.75d) {
                    double archV = 0.0d;
                    if (Math.abs(ndx * bDepth) < 1.9d) {
                        double lt = (ndx * bDepth) / 1.9d;
                        archV = 0.25d + (1.2d * Math.sqrt(1 - (lt * lt)));
                    }
                    // Above the deck at 2.2, only posts every 0.7 units (0.12 wide) or the top
                    // rail above 2.6 count as solid. Rays between posts go on to farther surfaces.
                    boolean plankRail = bYWorld > 2.2d && (Math.abs(ndx * bDepth) % 0.7d < 0.12d || bYWorld > 2.6d);
                    if ((bYWorld >= archV && bYWorld <= 2.2d) || plankRail) {
                        recordHit(bestDepth, bestKind, bestU, bestV, bDepth, SurfaceKind.Bridge, ndx * bDepth, bYWorld);
                    }
                }

                // 7. Pagoda (tiers and spire)
                double pDepth = 44.0;
                double pX = ndx * pDepth;
                double pY = 1.7 + (ndy * pDepth);
                // Integer division makes the tier count 3 to 6 for non-negative minCount. Example:
                // minCount 25 gives min(3, 2) + 3 = 5 tiers.
                int tiers = Math.min(3, minCount / 10) + 3;
                boolean isPagoda = false;
                for (int t = 0; t < tiers; t++) {
                    // Each tier starts 1.15 above the previous one and is 0.24 narrower. Its
                    // 0.75-high body is followed by a 0.4-high roof that narrows by 1.4 per unit
                    // of height. Example: tier 0 has a body at y 1 to 1.75 with |x| < 1.5, and a
                    // roof whose half-width shrinks from 2.3 to 1.74.
                    double tB = (t * 1.15) + 1.0;
                    double halfW = 2.0 - (t * 0.24);
                    if (pY >= tB && pY <= tB + 0.75 && Math.abs(pX) < halfW - 0.5) isPagoda = true;
                    if (pY >= tB + 0.75 && pY <= tB + 1.15 && Math.abs(pX) < halfW + 0.3 - ((pY - tB - 0.75) * 1.4)) isPagoda = true;
                }
                double topB = (tiers * 1.15) + 1.0;
                // The spire is a 0.08 half-width needle, 1.2 tall, on top of the last tier.
                if (pY >= topB && pY <= topB + 1.2 && Math.abs(pX) < 0.08) isPagoda = true;
                if (isPagoda) {
                    recordHit(bestDepth, bestKind, bestU, bestV, pDepth, SurfaceKind.Pagoda, pX, pY);
                }

                // 8. Backdrop (Distance skyline)
                double bkDepth = 50.0;
                double bkX = ndx * bkDepth;
                double bkY = 1.7 + (ndy * bkDepth);
                // The distant skyline at depth 50 steps every 1.6 units of x, with heights of 2.2
                // plus a noise-chosen multiple of 0.5.
                double bkH = 2.2 + (Math.floor(PixelScene.gridNoise((int) Math.floor(bkX / 1.6), 77) * 4) * 0.5);
                if (bkY >= 0.0d && bkY <= bkH) {
                    recordHit(bestDepth, bestKind, bestU, bestV, bkDepth, SurfaceKind.Back, bkX, bkY);
                }

                // 9. Water surface and walkways
                if (ndy < 0.0d) {
                    double wy0 = 1.7;
                    double wDepth = wy0 / -ndy;
                    double wx = ndx * wDepth;
                    // The water strip is |x| < 1.6 and the walkways cover 1.6 to 3. Together with
                    // the quay wall they fill the floor between the two banks.
                    if (Math.abs(wx) < 1.6d && wDepth < 50.0) {
                        recordHit(bestDepth, bestKind, bestU, bestV, wDepth, SurfaceKind.Water, wx, wDepth);
                    }
                    double walk0 = 1.2;
                    double walkDepth = walk0 / -ndy;
                    double walkX = ndx * walkDepth;
                    if (Math.abs(walkX) >= 1.6d && Math.abs(walkX) <= 3.0d && walkDepth < 50.0) {
                        recordHit(bestDepth, bestKind, bestU, bestV, walkDepth, SurfaceKind.Walk, walkX, walkDepth);
                    }
                }

                if (bestKind.element != SurfaceKind.Sky) {
                    double hitDepth = bestDepth.element;
                    int col = columnOf(hitDepth);
                    SurfaceKind kind = (SurfaceKind) bestKind.element;
                    double u = bestU.element;
                    double v = bestV.element;
                    int base;
                    Palette2 pal = scene.palette;
                    // The lit state comes from the column of the hit depth. Example: a depth 50
                    // backdrop hit maps to column 25.
                    boolean lit = isLit(col);

                    // shade by surface kind, in declaration order of SurfaceKind
                    switch (kind.ordinal()) {
                        case 0:
                            base = 0;
                            break;
                        case 1: {
                            // u holds the hit depth here, so subtracting the column start gives
                            // the position inside a 1.8-wide house. Example: u = 9.92 in column 2
                            // gives 1.72, which falls in the outer 0.1 edge color.
                            double localU = u - 4.6 - (col * 1.8);
                            if (v < 2.3) {
                                if (localU < 0.1d || localU > 1.7d) {
                                    base = pal.mapColor(4861470, 1.0d);
                                } else if (v > 2.12) {
                                    base = pal.mapColor(5913128, 1.0d);
                                } else {
                                    if (!lit) {
                                        // Unlit fronts alternate two colors in stripes every 1/9
                                        // unit of height.
                                        base = pal.mapColor(((int) (v * 9) % 2 == 0) ? 8028296 : 6186094, 1.0d);
                                    } else {
                                        // Lit fronts are split by height: stripes below 1.05,
                                        // noise-chosen shutter slats up to 1.32, then a door-like
                                        // block at localU 0.7 to 1.05 below 1.95. Above that,
                                        // every third seventh-unit row gets a fixed color, and the
                                        // rest is a gradient blended by height above 1.32.
                                        if (v < 1.05) {
                                            base = (int) (localU * 6) % 2 == 0 ? 9067060 : 8014378;
                                        } else if (v < 1.32) {
                                            double shutter = PixelScene.gridNoise(col * 31 + (int) (localU * 14), (int) (v * 30) + side);
                                            base = shutter > 0.5d ? PixelScene.blendColor(0.3d, palette[(col + (int) (localU * 14)) % 5], 16777215) : 15255696;
                                        } else if (localU >= 0.7d && localU <= 1.05 && v < 1.95) {
                                            base = v > 1.72 ? 3810328 : 5910560;
                                        } else if ((int) (v * 7) % 3 == 0) {
                                            base = 13138490;
                                        } else {
                                            base = PixelScene.blendColor((v - 1.32) / 0.8d, 16758880, 16747066);
                                        }
                                    }
                                }
                            } else if (v < 2.75) {
                                base = v < 2.45 ? pal.mapColor(3810328, 1.0d) : pal.mapColor(6964784, 1.0d);
                            } else {
                                double roofTop = skylineHeight(col, side);
                                // Above 2.75 the wall is counted in floors of 1.45. edgeV is the
                                // position within a floor: the top 10% is a ledge, and windows
                                // occupy 22% to 72%. Neither is drawn within 0.5 of the roof.
                                double floorV = (v - 2.75) / 1.45;
                                double edgeV = floorV % 1.0d;
                                if (localU < 0.1d || localU > 1.7d) {
                                    base = pal.mapColor(4861470, 1.0d);
                                } else if (edgeV > 0.9d && v < roofTop - 0.5) {
                                    base = pal.mapColor(5913128, 1.0d);
                                } else if (localU >= 0.4d && localU <= 1.4d && edgeV >= 0.22d && edgeV <= 0.72d && v < roofTop - 0.5) {
                                    // Mullions fall wherever the tenth-unit index of u or v is
                                    // divisible by 3. A window glows only when the scene is warm
                                    // enough and the per-floor noise passes.
                                    boolean mullion = (int) (localU * 10) % 3 == 0 || (int) (v * 10) % 3 == 0;
                                    boolean glow = scene.temperature > 0.3d && PixelScene.gridNoise(col * 3 + (int) floorV, side + 50) > 0.3d;
                                    if (mullion) base = pal.mapColor(3810328, 1.0d);
                                    else if (glow) base = PixelScene.blendColor(PixelScene.gridNoise(col, side + 51), 16765578, 16755290);
                                    else base = pal.mapColor(2764864, 1.0d);
                                } else {
                                    // Plain wall takes one color per bank, with sparse seams where
                                    // both the height band and the 0.55 spacing of u line up.
                                    base = pal.mapColor(((int) (v * 3) % 4 == 0 && localU % 0.55 < 0.05) ? 11049080 : (side >= 0 ? 12628112 : 14207144), 1.0d);
                                }
                            }
                            break;
                        }
                        case 2:
                            // The top 0.08 below the skyline gets a trim color; otherwise stripes
                            // alternate every 1/6 unit of u.
                            base = pal.mapColor((v > skylineHeight(col, side) - 0.08) ? 5921392 : ((int) (u * 6) % 2 == 0 ? 3026494 : 3816012), 1.0d);
                            break;
                        case 3: {
                            // Unlit columns get one flat color. Lit ones alternate a palette entry
                            // and a fixed color every 1/4.5 unit. The lower part is darkened by
                            // 30%, and the upper part blends the raw color with its palette-mapped
                            // version by temperature·0.5.
                            if (!lit) {
                                base = pal.mapColor(4866120, 1.0d);
                                break;
                            }
                            int shade = (int) (u * 4.5d) % 2 == 0 ? palette[(col * 3 + side + 7) % 5] : 15787732;
                            base = v < 2.16 ? PixelScene.blendColor(0.3d, shade, 0) :
                                    PixelScene.blendColor(scene.temperature * 0.5d, pal.mapColor(shade, 1.0d), shade);
                            break;
                        }
                        case 4: {
                            // u in [0, 1] splits into four tiles and v into rows of 1/7 above
                            // 2.75. Only interior tiles 1 and 2, from row 1 up, can get noise
                            // detail, and the outer 12% of each side is forced to a fixed edge
                            // color.
                            int tileU = (int) (4.0d * u);
                            int tileV = (int) ((v - 2.75) * 7);
                            int baseR = palette[(col * 7 + side + 2) % 5];
                            boolean detail = 1 <= tileU && tileU < 3 && tileV >= 1 && PixelScene.gridNoise(col * 13 + tileU, side * 7 + tileV) > 0.45d;
                            boolean gableFace = u < 0.12d || u > 0.88d;
                            if (gableFace) baseR = 2759188;
                            else if (detail) baseR = lit ? 16774360 : 14207144;
                            base = lit ? PixelScene.blendColor(0.08d, baseR, 16777215) : pal.mapColor(baseR, 1.0d);
                            break;
                        }
                        case 5:
                            // Above 2.2 one flat color; below that, a checker driven by the
                            // integer parts of v·4 and u·2.
                            base = pal.mapColor(v > 2.2d ? 6969936 : (((int) (v * 4) + (int) (u * 2)) % 2 == 0 ? 9077368 : 8024680), 1.0d);
                            break;
                        case 6:
                            // A dark base, with ripple bands repeating every 1.15 in v inside |u|
                            // < 0.6. The part of each band from 0.2 to 0.6 is warmed only when
                            // temperature exceeds 0.3.
                            base = PixelScene.blendColor(0.3d, pal.mapColor(3811882, 1.0d), 1709092);
                            if (Math.abs(u) < 0.6d) {
                                double ripple = v % 1.15d;
                                if (ripple < 0.6d && scene.temperature > 0.3d && ripple > 0.2d) {
                                    base = PixelScene.blendColor(0.3d, 16758880, base);
                                }
                            }
                            break;
                        case 7:
                            // Cells one third of a unit wide light up as windows where noise
                            // exceeds 0.82 and the scene is warm. All other cells use one palette
                            // color.
                            base = (scene.temperature > 0.3d && PixelScene.gridNoise((int) Math.floor(u * 3), (int) Math.floor(v * 3)) > 0.82d) ? PixelScene.blendColor(0.2d, 16760944, 2760752) : pal.mapColor(3814466, 1.0d);
                            break;
                        case 8:
                            base = 0;
                            break;
                        case 9: {
                            // v splits into bars 1/3.2 units wide, each with a seam in its first
                            // tenth. When the column of v is lit, warmth rises toward |u| = 3.
                            // Example: |u| = 1.6 gives 0.14, and |u| < 0.9 clamps to 0. The result
                            // is then scaled by at least 0.4.
                            double bar = 3.2 * v;
                            int m = PixelScene.gridNoise((int) bar, 3) > 0.6d ? 9071176 : 8019006;
                            if (bar % 1.0d < 0.1d) m = 4863012;
                            base = pal.mapColor(m, 1.0d);
                            boolean isLitBridge = isLit(columnOf(v));
                            if (isLitBridge) {
                                double warm = 0.42d - ((3.0d - Math.abs(u)) * 0.2d);
                                warm = UiUtilsKt.coerceInDouble(warm, 0.0d, 0.42d) * Math.max(0.4d, scene.temperature);
                                base = PixelScene.blendColor(warm, base, 16756832);
                            }
                            break;
                        }
                        case 10:
                            // A checker of v·5 and u·1.5, with the lowest 0.1 of height darkened
                            // halfway toward a fixed color.
                            base = pal.mapColor(((int) (v * 5) + (int) (u * 1.5)) % 2 == 0 ? 6974066 : 5921378, 1.0d);
                            if (v < 0.1d) {
                                base = PixelScene.blendColor(0.5d, base, 1718842);
                            }
                            break;
                        default:
                            throw new CodedException(false);
                    }

                    // Fog is 0 at depth 8 and 1 at depth 52, snapped to sixths, and applied at up
                    // to 55%. Example: depth 20 gives 0.273, which snaps to 2/6.
                    double fog = PixelScene.clamp01((hitDepth - 8) / 44.0d);
                    fog = PixelScene.roundToInt(fog * 6) / 6.0d;
                    int finalColor = PixelScene.blendColor(fog * 0.55d, base, PixelScene.blendColor(cameraHeight * 0.6d, scene.palette.source.ambient, 1710128));
                    if (bestKind.element == SurfaceKind.Water) {
                        depthBuffer[idx] = hitDepth;
                        lastFrame[idx] = finalColor;
                    }
                    // Sky pixels are never written here, so the gradient, stars and clouds drawn
                    // earlier stay visible.
                    canvas.pixels[idx] = finalColor;
                }
            }
        }

        // The snapshot includes every surface and the sky, so the reflection pass can mirror any
        // of them.
        System.arraycopy(fb.pixels, 0, lastFrame, 0, lastFrame.length);
        canvas = scene.canvas;
        Palette2 tint = scene.palette;
        // The fallback reflection color is used when the mirrored row falls off the canvas. It
        // darkens as the phase weight grows.
        int skyColor = PixelScene.blendColor(0.6d, tint.source.ambient, 928308);
        skyColor = PixelScene.blendColor(cameraHeight * 0.6d, skyColor, 396312);

        for (int py = 0; py < canvas.height; py++) {
            for (int px = 0; px < canvas.width; px++) {
                int idx = (canvas.width * py) + px;
                double distance = depthBuffer[idx];
                // Only pixels whose nearest hit was water carry a non-negative depth, so
                // everything else keeps its first-pass color.
                if (distance < 0.0d) continue;

                double ndx = ((px + 0.5) - 108) / 210.0;
                // dAhead is the distance to the nearer of the wall plane at |x| = 3 and the bridge
                // at 29, or 50 when neither is in line. It sets how far above the eye line the
                // mirror row lands.
                double dSky = Math.abs(ndx) > 1.0E-6d ? 3.0 / Math.abs(ndx) : 50.0;
                double dDist = Math.abs(ndx * 29.0) < 3.0d ? 29.0 : 50.0;
                double dAhead = Math.min(dSky, dDist);

                int rShift = 0;
                // Rows are taken in pairs; every third pair, scrolling with time, gets a
                // horizontal wobble in the sampled column.
                boolean wave = (py / 2 + PixelScene.roundToInt(3 * scene.time)) % 3 == 0;
                if (wave) {
                    rShift = PixelScene.roundToInt(WaveMath.sinShifted(scene.time * 2.4, py * 0.7, 1.2d));
                }
                // The mirrored row index falls as py grows. Example: dAhead 29 and py 420 give
                // round(24.6 + 180) = 205.
                int ry = PixelScene.roundToInt(714.0 / dAhead + (600 - py));
                int reflectedColor = skyColor;
                if (ry >= 0 && ry < canvas.height) {
                    int rx = px + rShift;
                    // Clamping x keeps wobbled samples at the canvas edges inside the same row.
                    int clamped = UiUtilsKt.coerceInInt(rx, 0, canvas.width - 1);
                    reflectedColor = lastFrame[clamped + (ry * canvas.width)];
                }

                // Where the ripple exceeds 0.75, the sampled color is pulled more strongly toward
                // the sky color (0.62 instead of 0.42).
                double ripple = Math.sin(px * 0.04 + (scene.time * 1.8 + 5.0 * distance));
                double reflectVal = ripple > 0.75d ? 0.62d : 0.42d;
                reflectedColor = PixelScene.blendColor(reflectVal, reflectedColor, skyColor);

                // Same stepped fog as the geometry pass, but at 40% instead of 55%, so the water
                // stays lighter than the banks.
                double fog = PixelScene.clamp01((distance - 8) / 44.0d);
                fog = PixelScene.roundToInt(fog * 6) / 6.0d;
                double haze = 0.4d * fog;
                int validHit = PixelScene.blendColor(haze, reflectedColor, PixelScene.blendColor(cameraHeight * 0.6d, scene.palette.source.ambient, 1710128));
                // A sparse shimmer blends about one pixel in eight or fewer 8% toward a fixed
                // color. It is chosen by depth-plus-row spacing and by noise.
                double shimmer = (PixelScene.roundToInt(distance) + py) % 4 == 0 && PixelScene.gridNoise(px / 3, py) > 0.7d ? 0.08d : 0.0d;
                if (shimmer > 0.0d) {
                    validHit = PixelScene.blendColor(shimmer, validHit, 16777215);
                }
                canvas.pixels[idx] = validHit;
            }
        }

        // Hanging lamps for indices 30 down to 0, so lower indices are drawn over higher ones.
        // Each lit index gets 1 + (int)(noise·3) lamps per bank.
        for (int i = 30; i >= 0; i--) {
            for (int side : new int[]{-1, 1}) {
                if (isLit(i)) {
                    int lampCount = 1 + (int) (PixelScene.gridNoise(i, side + 60) * 3);
                    for (int j = 0; j < lampCount; j++) {
                        double depth = app.anim.Easing.offset(i, 1.8, 4.6, 0.3) + (PixelScene.gridNoise(i * 5 + j, side) * 1.2);
                        // Lamps nearer than 8 are skipped, as are lamps whose size drops below 2
                        // pixels. Size below 2 means depth beyond 173.25.
                        if (depth < 8.0) continue;
                        // side selects the bank. Each lamp sits 1.95 to about 2.55 out from
                        // centre, at height 0.5.
                        double lx = side * (1.9500000000000002 + (PixelScene.gridNoise(j, i + side) * 0.6));
                        double ly = 0.5d;
                        Pair2 p = project(lx, ly, depth);
                        double cx = ((Number) p.first).doubleValue();
                        double cy = ((Number) p.second).doubleValue();
                        // Size scales as 346.5 / depth. Example: depth 10 gives 34.65 pixels.
                        double size = 346.5 / depth;
                        if (size < 2.0d) continue;

                        // While the sine exceeds 0.6, the whole lamp is raised by one pixel and
                        // the lower block is stretched by one row.
                        boolean flicker = Math.sin((scene.time * 2) + j + i) > 0.6d;
                        double haze = PixelScene.clamp01((depth - 8) / 40.0d) * 0.55d;
                        // The smallest possible sum is 0 + 0 - 1 + 6 = 5, so the index never goes
                        // negative and always falls in 0 to 5.
                        int colorIdx = ((j * 3) + (i * 7) + side + 6) % 6;
                        int wireColor = new int[]{3824266, 9058874, 14207144, 3828298, 6965898, 2763318}[colorIdx];

                        int pArray = scene.palette.mapColor(wireColor, 1.0d);
                        Sky source = scene.palette.source;
                        double ph = scene.phase;
                        double ph2 = ph * 0.6;
                        // All three colors are hazed the same way: 0 at depth 8, rising to 0.55 at
                        // depth 48.
                        pArray = PixelScene.blendColor(haze, pArray, PixelScene.blendColor(ph2, source.ambient, 1710128));

                        int rolledCanvas = scene.palette.mapColor(2761776, 1.0d);
                        rolledCanvas = PixelScene.blendColor(haze, rolledCanvas, PixelScene.blendColor(ph2, source.ambient, 1710128));

                        int tipColor = (i + j) % 3 == 0 ? 14725264 : 9067066;
                        int pTip = scene.palette.mapColor(tipColor, 1.0d);
                        pTip = PixelScene.blendColor(haze, pTip, PixelScene.blendColor(ph2, source.ambient, 1710128));

                        int w = Math.max(1, PixelScene.roundToInt(size * 0.26));
                        // The lower block spans from 0.45·size above the anchor down to it. The
                        // upper block starts 0.82·size up and is 0.4·size tall, and the tip circle
                        // sits 0.9·size up.
                        canvas.fillRect(PixelScene.roundToInt(cx) - w / 2, PixelScene.roundToInt(cy - size * 0.45) - (flicker ? 1 : 0), w, PixelScene.roundToInt(size * 0.45) + (flicker ? 1 : 0), rolledCanvas);

                        int topY = PixelScene.roundToInt(cy - 0.82 * size) - (flicker ? 1 : 0);
                        canvas.fillRect(PixelScene.roundToInt(cx) - w / 2, topY, w, PixelScene.roundToInt(size * 0.4), pArray);
                        canvas.fillCircle(cx, cy - size * 0.9 - (flicker ? 1 : 0), Math.max(0.8d, 0.11d * size), pTip);

                        // A one-pixel warm edge is drawn on the side of the lamp facing its own
                        // bank.
                        int glowX = (side < 0) ? PixelScene.roundToInt(cx) - w / 2 : PixelScene.roundToInt(cx) + w / 2 - 1;
                        canvas.fillRect(glowX, topY, 1, PixelScene.roundToInt(size * 0.6), PixelScene.blendColor(Math.max(0.4d, scene.temperature) * 0.5d, pArray, 16752720));
                    }
                }
            }
        }

        // Sprite layers come last so they paint over the ray-cast scene. Each one overwrites the
        // layers called before it.
        drawStrings(scene);
        drawSignboard(scene);
        drawHouses(scene);
        drawStreetLamps(scene);
        drawCaption(scene);
        if (isComplete()) {
            drawBackdrop(scene);
        }
    }

    /**
     * Hangs a pole and orb from a first body at depth 9.5, then places a second body whose depth
     * comes from PixelScene.lerp of 6.5 and 14, weighted by the fraction of active items.
     * Completion forces the depth to 6. A figure is drawn at the second body's top point, along
     * with a diagonal line.
     */
    public final void drawSignboard(SceneContext scene) {
        PixelCanvas fb = scene.canvas;
        Pair2 boardTopVal = drawLanterns(scene, this, fb, 9.5d, -0.9d, 1.0d);
        double topX = ((Number) boardTopVal.first).doubleValue();
        double topY = ((Number) boardTopVal.second).doubleValue();

        // These constants equal 231/9.5, 63/9.5 and 67.2/9.5. They are tied to the 9.5 depth
        // passed to drawLanterns just above and must change together with it.
        double boardLen = 24.315789473684212;
        int barXI = PixelScene.roundToInt(topX) + PixelScene.roundToInt(6.631578947368421);
        double poleTop = topY - boardLen;
        fb.fillRect(barXI, PixelScene.roundToInt(poleTop), 1, PixelScene.roundToInt(boardLen), scene.palette.mapColor(3810328, 1.0d));

        double barX = topX + 6.631578947368421;
        double signY = 2 + poleTop;
        // The orb is lit once the scene is warm (temperature above 0.3) or the set is complete.
        drawGlowOrb(fb, barX, signY, 7.0736842105263165, scene.temperature > 0.3d || isComplete(), 16765562, scene.palette);

        // An empty item list uses fraction 0, which avoids a division by zero.
        double step = isComplete() ? 6.0d : PixelScene.lerp(6.5d, 14.0d, items.size() == 0 ? 0.0d : ((double) countActive()) / items.size());
        Pair2 signPoint = drawLanterns(scene, this, fb, step, 0.35d, 0.0d);
        double worldXSign = ((Number) signPoint.first).doubleValue();
        double worldYSign = ((Number) signPoint.second).doubleValue();

        FigureSprites.drawFigure(scene, PixelScene.roundToInt(worldXSign), PixelScene.roundToInt(worldYSign), title, statKey, scene.time, 16752720, 1);

        // The line is round(336 / step) pixels long. It starts 0.6 of that length above the point,
        // steps down one row per pixel, and moves right one pixel every six. Example: step 6 gives
        // 56 pixels starting 34 rows up.
        double span = 336.0 / step;
        int w = PixelScene.roundToInt(span);
        for (int x = 0; x < w; x++) {
            int px = PixelScene.roundToInt(worldXSign) + 3 + (x / 6);
            int py = PixelScene.roundToInt(worldYSign) - PixelScene.roundToInt(0.6 * span) + x;
            fb.setPixel(px, py, scene.palette.mapColor(6965802, 1.0d));
        }
    }


    @Override
    public final String getDescription() {
        return "The Lantern Canal";
    }

    @Override
    public final String getUnit() {
        return "Light the strings. Wake the market.";
    }

    /**
     * Three layers drawn only after completion: 26 rising sparks, three staggered ring bursts, and
     * 14 lights drifting in depth along the canal. All are driven by scene.time and fixed noise
     * seeds, so the same time always gives the same image.
     */
    public static void drawBackdrop(SceneContext scene) {
        PixelCanvas fb = scene.canvas;
        double elapsed = scene.time;
        int[] hueRing = new int[]{16734826, 16765530, 7002367, 11565823};

        for (int ix = 0; ix < 26; ix++) {
            // Each spark loops from y 220 to 0 every 20 time units and shrinks from 2.6 to 1.0
            // wide as it rises.
            double rise = (0.05d * elapsed + (PixelScene.gridNoise(ix, 81) * 1.0d)) % 1.0d;
            double x = 20.0d + (PixelScene.gridNoise(ix, 82) * 176.0d) + (4.0d * Math.sin(0.5d * elapsed + ix));
            double aloft = 220.0d - (rise * 220.0d);
            double w = 2.6d - (1.6d * rise);
            int color = PixelScene.blendColor(PixelScene.gridNoise(ix, 83), 16760928, 16742970);

            fb.fillRect(PixelScene.roundToInt(x - (w / 2.0d)), PixelScene.roundToInt(aloft), Math.max(1, PixelScene.roundToInt(w)), Math.max(2, PixelScene.roundToInt(1.3d * w)), color);
            fb.drawSoftCircle(x, aloft + ((1.0d * w) / 2.0d), 3.0d * w, WaveMath.scaledDifference(rise, 0.6d, 1, 0.35d), 16751178);
        }

        for (int ix2 = 0; ix2 < 3; ix2++) {
            double t = (1.3d * ix2) + elapsed;
            // Bursts are spaced 1.3 apart in a 3.9 cycle and are visible only for the first 1.6 of
            // each cycle.
            double life = t % 3.9d;
            if (life > 1.6d) continue;

            // The burst id advances by 3 each cycle, so every cycle picks a fresh position and
            // cycles hue through the four ring entries.
            int burst = ((int) (t / 3.9d) * 3) + ix2;
            double bx = 40.0d + (PixelScene.gridNoise(burst, 91) * 136.0d);
            double by = 40.0d + (PixelScene.gridNoise(burst, 92) * 60.0d);
            int hue = hueRing[burst % 4];
            double bloom = life / 1.6d;
            // Over its life the ring grows to radius 22 while dim falls from 1 to 0.
            double r = 22.0d * bloom;
            double dim = 1.0d - bloom;

            for (int k = 0; k < 18; k++) {
                // Eighteen points sit 20 degrees apart: a solid outer ring at r and a blended
                // inner ring at 0.8·r. rise2 lets the ring sag downward by 3·life², reaching 7.68
                // pixels at the end.
                double angle = k / 18.0d * 3.141592653589793d * 2;
                double rise2 = life * life * 3.0d;
                fb.setPixel(
                        PixelScene.roundToInt(WaveMath.orbitX(angle, r, bx)),
                        PixelScene.roundToInt(by + (r * Math.sin(angle)) + rise2),
                        PixelScene.blendColor(0.3d, hue, 16777215)
                );
                fb.blendPixelAt(
                        WaveMath.orbitXScaled(angle, r, 0.8d, bx),
                        Math.sin(angle) * r * 0.8d + by + rise2,
                        0.5d * dim,
                        hue
                );
            }
            fb.drawSoftCircle(bx, by, r + 4.0d, 0.25d * dim, hue);
        }

        for (int star = 0; star < 14; star++) {
            // Depth cycles from 4 to 44, increasing by 0.6 per time unit, so each light recedes
            // and then jumps back to the near end. Size follows 46.2 / zw.
            double zw = 4.0d + ((((PixelScene.gridNoise(star, 95) * 40.0d) + (0.6d * elapsed)) % 40.0d));
            double sx = (PixelScene.gridNoise(star, 96) - 0.5d) * 2.6d;
            Pair2 projected = project(sx, 0.1d, zw);
            double px = ((Number) projected.first).doubleValue();
            double py = ((Number) projected.second).doubleValue();
            double pr = 46.2d / zw;
            fb.fillRect(PixelScene.roundToInt(px - (pr / 2.0d)), PixelScene.roundToInt(py - pr), Math.max(1, PixelScene.roundToInt(pr)), Math.max(1, PixelScene.roundToInt(pr)), 16765562);
            fb.drawSoftCircle(px, py - (pr / 2.0d), (2.5d * pr) + 1.0d, 0.4d, 16752720);
        }
    }

    /**
     * Shows a brief flash on the roofline of the house whose key is pending, for 1.4 time units
     * after its stored start time. Any missing entry, unknown key or age outside that window draws
     * nothing.
     */
    public final void drawCaption(SceneContext scene) {
        Pair2 pair = this.pendingEntry;
        if (pair == null) return;
        String key = (String) pair.first;
        int n = indexOfKey(key);
        if (n < 0) return;
        double bornAt = ((Number) pair.second).doubleValue();
        double age = scene.time - bornAt;
        if (age < 0.0d || age > 1.4d) return;

        double hx = app.anim.Easing.offset(n, 1.8, 4.6, 0.9);
        // The flash moves along the roof from x = 3 to -3 over the first 0.9 of its life. After
        // that the clamp holds it at the far end.
        double wx = Lerp.interpolate(PixelScene.clamp01(age / 0.9d), 2, 3.0d, -3.0d);
        Pair2 prj = project(wx, roofCurve(n, wx), hx);
        double cx = ((Number) prj.first).doubleValue();
        double cy = ((Number) prj.second).doubleValue();

        // The flash radius shrinks with house depth through 72 / hx. Its alpha comes from
        // scaledDifference of the age against the 1.4 lifetime.
        scene.canvas.drawSoftCircle(cx, cy, 72 / hx + 4.0d, app.overlay.OverlayUtilsKt.scaledDifference(age, 1.4d, 1, 0.9d), 16769184);

        for (int p = 0; p < 6; p++) {
            // Six sparkle pixels scatter within ±4 pixels. Their positions are reseeded whenever
            // (int)(age·20) changes, every 1/20 time unit.
            scene.canvas.setPixel(
                    PixelScene.roundToInt(cx + (PixelScene.gridNoise(p, (int) (age * 20.0d)) - 0.5d) * 8.0),
                    PixelScene.roundToInt(cy + (PixelScene.gridNoise(p + 7, (int) (age * 20.0d)) - 0.5d) * 8.0),
                    16774336
            );
        }
    }
}
