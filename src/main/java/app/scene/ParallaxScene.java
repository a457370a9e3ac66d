/*
 * Renders one frame of a vertically scrolling pixel landscape: a winding road over banded ground
 * and water, roadside objects laid out in 30-row columns, a figure standing at the horizon row,
 * and particles flying from it to houses. The DrawOps callbacks feed it input. moveTo sends
 * particles to houses in the column at its row, and a second call within 0.55 s starts a boost.
 * curveTo sets speed from a mostly vertical motion, and quadTo sets the boost time directly.
 * render turns that state into altitude and distance, then paints background rows, objects far to
 * near, particles and effects. The spawned map and particles list are shared by moveTo, render and
 * drawHouse, which all build keys the same way.
 */
package app.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.anim.Lerp;
import app.code.ui.PixelCanvas;
import app.lists.ListUtils;
import app.math.UiUtilsKt;
import app.motion.Easing;
import app.overlay.OverlayUtilsKt;
import app.ui.screens.TaskScreenKt;
import app.ui.screens2.ScreenComposables;
import com.google.mediapipe.tasks.components.containers.a_2;
import app.ui.components3.WaveMath;
import kotlin.collections.ArraysKt;

public final class ParallaxScene implements DrawOps {

    private static final Constants Companion = new Constants();

    /**
     * Passed as is to every Shrub, Hill and gem draw, so those draws share one SignalState.
     */
    public final SignalState rng = new SignalState();

    /**
     * Copied from the canvas at the start of each render; terrainHeight depends on it, so it reads
     * 0 before the first frame.
     */
    public int width;

    public int height;

    /**
     * Scroll position in screen rows. World row d appears on screen at row d + distance, and
     * object column pos near row distance - 30 * pos.
     */
    public double distance;

    /**
     * Set by curveTo within [-1, 2] and decayed by render; it scales the altitude target.
     */
    public double speed;

    /**
     * Scroll rate in rows per second: render eases it toward max(4, 22 or 62 times (1 + speed))
     * and adds altitude * dt to distance.
     */
    public double altitude = 22.0;

    /**
     * Time of the previous moveTo; -99 keeps the first call from counting as a quick repeat.
     */
    public double lastPosition = -99.0;

    /**
     * Time of the last moveTo, read by render for the ring and sparkle shown during the following
     * 0.7 s; -99 puts that window far in the past.
     */
    public double lastSample = -99.0;

    /**
     * Boost reference: render and drawTree boost while time - lastTrigger < 0.3. moveTo stores
     * time + 3, which keeps that test true for 3.3 s; quadTo stores any value it gets.
     */
    public double lastTrigger = -99.0;

    /**
     * Time of the previous render; NaN marks that no frame has run yet, so the first frame does
     * not move the scene.
     */
    public double lastTime = Double.NaN;

    /**
     * House key to arrival time (spawn time + 0.7). A present key means a particle was already
     * sent; once time passes the value, the house is lit and shows its flag. Clearing it past 200
     * entries lets houses be visited again.
     */
    public final HashMap spawned = new HashMap<>();
    /**
     * Each entry is {key, side, spawn time}. The key uses render's encoding, outer band included.
     */
    public final ArrayList particles = new ArrayList<>();
    /**
     * Shrub per object key, built on first draw and repositioned every frame; dropped as a whole
     * past 90 entries.
     */
    public final HashMap typeOneSprites = new HashMap<>();
    /**
     * Hill per object key, kept and cleared the same way as typeOneSprites.
     */
    public final HashMap typeTwoSprites = new HashMap<>();

    /**
     * Road-centre column for world row x. It starts from half the screen width and combines two
     * sine waves with periods of about 571 and 1461 rows through Lerp.scaledOffset, using the
     * width and the factors 0.13 and 0.07. Background, object placement, particles and the figure
     * all call it, so they stay on the same road.
     */
    public final double terrainHeight(double x) {
        double l = this.width * 0.5;
        double a = Lerp.scaledOffset(Math.sin(0.011 * x), this.width, 0.13, l);
        return Lerp.scaledOffset(Math.sin(0.0043 * x + 1), this.width, 0.07, a);
    }

    /**
     * Splits the world into 620-row segments that cycle through four landscape kinds; the double
     * modulo keeps the result in 0..3 for negative quotients. Example: x = 100 gives floor(-0.16)
     * = -1, which maps to 3; x = -1300 gives floor(2.10) = 2.
     */
    public static int cycleIndex(double x) {
        return (((int) Math.floor(-x / 620)) % 4 + 4) % 4;
    }

    /**
     * Weight of segment i at world row x: full in the middle of that segment, eased to 0 over its
     * first and last 0.16, and 0 in every other segment. render uses i = 1 to blend the ground
     * toward the far palette and i = 2 to bring water in.
     */
    public static double waveWeight(int i, double x) {
        double period = 620 * 4;
        // Position within the 2480-row cycle in segment units, minus i. Example: x = -1550 and i =
        // 2 give 1550 / 620 = 2.5, so t = 0.5 and both ramps are at their top.
        double t = (-x % period + period) % period / 620.0 - i;
        if (t < 0 || t > 1) {
            return 0.0;
        }
        double rise = PixelScene.smoothstep(PixelScene.clamp01(t / 0.16));
        double fall = PixelScene.smoothstep(PixelScene.clamp01((1 - t) / 0.16));
        return fall * rise;
    }

    /**
     * Picks the object kind for column col and slot row from the column's segment and seeded
     * noise. Slots 0 and 1 are the inner band's left and right, and 2 and 3 the outer band's.
     * Because the result depends only on (col, row), moveTo and render agree on where houses are
     * without storing anything.
     */
    public static int tileKind(int col, int row) {
        // -(col * 30) is the column's world row, so a column lies in segment floor(col * 30 / 620)
        // mod 4, about 21 columns per segment.
        int kind = cycleIndex(-(col * 30.0));
        double n = WaveMath.seededNoise(col, 4, row, 501);
        // Column modulo 19, non-negative; value 9 marks the columns that get kinds 7 and 8 in
        // segments 1 and 2.
        int m19 = ((col % 19) + 19) % 19;
        if (kind == 0) {
            if (n < 0.62) {
                return 0;
            }
            if (n < 0.78) {
                return 1;
            }
            return n < 0.9 ? 3 : 9;
        } else if (kind == 1) {
            if (m19 == 9 && row == 0) {
                return 7;
            }
            return n < 0.5
                    ? 1
                    : n < 0.86 ? 2 : 4;
        } else if (kind == 2) {
            // In segment 2 slots 1 and 3 (both right side) get kind 6, which render skips. The
            // exception is slot 1 on columns with m19 == 9, which gets kind 8.
            if (row == 1 || row == 3) {
                return m19 == 9 && row == 1 ? 8 : 6;
            }
            return n < 0.3
                    ? 0
                    : n < 0.7 ? 1 : 3;
        } else {
            return n < 0.5
                    ? 5
                    : n < 0.62
                    ? 0
                    : n < 0.8 ? 9 : 1;
        }
    }

    /**
     * Handles a call at screen row y; x is not used. The row maps to column round((distance - y) /
     * 30), and each inner-band slot of that column holding a house on an even column gets a
     * particle. Example: distance 600 and y = 300 give column 10 and keys 20 and 21.
     */
    @Override
    public final void moveTo(double x, double y, double time) {
        // Two calls less than 0.55 s apart start a boost, since lastTrigger = time + 3 keeps time
        // - lastTrigger < 0.3 true for the next 3.3 s.
        if (time - this.lastPosition < 0.55) {
            this.lastTrigger = 3.0 + time;
        }
        this.lastPosition = time;
        this.lastSample = time;
        int c = (int) Math.floor(-(y - this.distance) / 30.0 + 0.5);
        int i = 0;
        while (i < 2) {
            int key = c * 2 + i;
            // Even columns only: render turns inner houses on odd columns into kind 10, so this
            // matches what is drawn. The spawned check limits each house to one particle.
            if (tileKind(c, i) == 0 && ((c % 2) + 2) % 2 == 0 && !this.spawned.containsKey(key)) {
                this.particles.add(new double[]{key, i, time});
                // Arrival time; drawHouse lights the house once time passes it, matching the 0.7 s
                // flight render draws.
                this.spawned.put(key, 0.7 + time);
            }
            ++i;
        }
    }

    /**
     * Only a mostly vertical motion changes speed, to -dy / 60 clamped to [-1, 2]. Example: dy =
     * -90 gives 1.5; dy = 120 gives -2, clamped to -1, which sends the altitude target down to its
     * floor of 4.
     */
    @Override
    public final void curveTo(
            double x0, double y0, double dx, double dy, double duration) {
        if (Math.abs(dy) > Math.abs(dx)) {
            this.speed = PixelScene.clamp(-dy / 60, -1.0, 2.0);
        }
    }

    /**
     * Sets the boost reference directly; render boosts while time - z < 0.3.
     */
    @Override
    public final void quadTo(double x, double y, double z) {
        this.lastTrigger = z;
    }

    /**
     * Advances the scroll state from the time since the previous call, then draws the full frame
     * in a fixed order. The order is background rows, horizon glows, roadside objects from far to
     * near with the figure inserted at the horizon, particles, the effect after moveTo, and
     * blinking points at high brightness.
     */
    @Override
    public final void render(PixelCanvas fb, double time, double dayTime, Double eclipseBand) {

        this.width = fb.width;
        this.height = fb.height;
        Sky sky = PixelScene.skyStateAt(dayTime);
        Palette2 pal = new Palette2(sky);
        double moveDt;
        // Frame step is 0 on the first frame, when time goes backwards, or after a gap above 0.5
        // s, so pauses do not make the scene jump. The assignment inside the condition runs only
        // when the first two tests fail.
        if (Double.isNaN(this.lastTime) || time < this.lastTime || (moveDt = time - this.lastTime) > 0.5) {
            moveDt = 0.0;
        }
        this.lastTime = time;
        // Boost target is 62 instead of 22 within 0.3 s after lastTrigger, or at any time before
        // it.
        double boosting = time - this.lastTrigger < 0.3
                ? 62.0 : 22.0;
        double previousSpeed = this.speed;
        // Speed decays by 1 - dt / 2 per frame. Example: dt = 0.0167 keeps about 99.2 percent of
        // it each frame.
        this.speed = (1 - Math.min(1.0, moveDt * 0.5)) * previousSpeed;
        // Altitude eases toward max(4, boosting * (1 + old speed)) at 2.5 per second, with the
        // step capped at the full gap. Example: speed 1 without boost targets 44, and dt = 0.02
        // covers 5 percent of the gap this frame.
        this.altitude += (Math.max(4.0, boosting * (1 + previousSpeed)) - this.altitude) * Math.min(1.0, 2.5 * moveDt);
        // Scrolling: every world row moves down the screen by altitude rows per second.
        this.distance += this.altitude * moveDt;

        // Caches are dropped whole; entries come back from the same key-seeded noise calls, so a
        // rebuilt shrub or hill gets the same size and palette.
        if (this.typeOneSprites.size() > 90) {
            this.typeOneSprites.clear();
        }
        if (this.typeTwoSprites.size() > 90) {
            this.typeTwoSprites.clear();
        }
        // Clearing forgets visited houses, so they lose the arrival lighting and flag and can take
        // particles again.
        if (this.spawned.size() > 200) {
            this.spawned.clear();
        }

        // Four near and four far ground shades, mapped through the sky palette; index 3 is also
        // the speckle colour.
        int[] nearColors = new int[4];
        for (int i = 0; i < 4; ++i) {
            nearColors[i] = pal.mapColor(new int[]{3104316, 4026432, 5211206, 6592590}[i], 1.0);
        }
        int[] farColors = new int[4];
        for (int i = 0; i < 4; ++i) {
            farColors[i] = pal.mapColor(new int[]{1456175, 2050614, 2775610, 3697216}[i], 1.0);
        }
        int roadColor = pal.mapColor(12100730, 1.0);
        int roadEdge = pal.mapColor(9403480, 1.0);
        int roadLight = pal.mapColor(13680274, 1.0);
        int waterDeep = pal.mapColor(2382458, 1.0);
        int waterShallow = pal.mapColor(1722470, 1.0);
        int waterGlint = pal.mapColor(12574954, 1.0);
        int waterFoam = pal.mapColor(14207128, 1.0);

        // Background, one screen row at a time
        for (int row = 0; row < this.height; ++row) {
            // World row of this screen row; terrain is the road-centre column there.
            double d = row - this.distance;
            double terrain = this.terrainHeight(d);
            int k2 = cycleIndex(d);
            // w1 blends the ground toward farColors inside segment 1; w2 brings water in from the
            // right inside segment 2.
            double w1 = waveWeight(1, d);
            double w2 = waveWeight(2, d);
            int[] base;
            if (w1 <= 0.0) {
                base = nearColors;
            } else {
                base = new int[4];
                for (int i = 0; i < 4; ++i) {
                    base[i] = PixelScene.blendColor(w1, nearColors[i], farColors[i]);
                }
            }
            // Road half-width in pixels, varying slowly along the world row.
            double hillRadius = PixelScene.smoothNoise(9, d * 0.05) * 2 + 8.0;
            double towerTop;
            // Water fills pixels right of towerTop: 30 plus up to 16 times noise past the road
            // centre at full weight, pushed further right by (1 - w2) * 220 so the shore slides in
            // at segment edges. Example: w2 = 0.5 adds 110. 9999 keeps water off every screen.
            if (w2 > 0.0) {
                double hi = 30 + terrain;
                double lo = PixelScene.smoothNoise(12, d * 0.03) * 16 + hi;
                towerTop = (1 - w2) * 220 + lo;
            } else {
                towerTop = 9999.0;
            }
            // Integer row key seeding the per-pixel noise, so patterns stay fixed to world rows
            // while scrolling.
            int bandKey = (int) Math.floor(d);
            int fgIndex = 0;
            double noise = 0.0;

            for (int x = 0; x < this.width; ++x) {
                // Noise is recomputed on even x only, so ground tiles are two pixels wide. fgIndex
                // is 0..2 and the dither picks it or the next shade, which keeps the index inside
                // the four-entry palette.
                if ((x & 1) == 0) {
                    noise = PixelScene.clamp01(
                            TaskScreenKt.valueNoise(x * 0.06, d * 0.06, 1) * 1.5 - 0.2)
                            * 3;
                    fgIndex = UiUtilsKt.coerceIn((int) Math.floor(noise), 0, 2);
                }
                int c = base[PixelScene.passesDither(noise - fgIndex, x, bandKey) ? fgIndex + 1 : fgIndex];
                double dd = Math.abs(x - terrain);

                // The road's outermost 1.5 pixels, and a broken line about 3.5 pixels either side
                // of the centre, use the edge colour; rare noise spots elsewhere are lighter.
                if (dd < hillRadius) {
                    c = dd > hillRadius - 1.5
                            || Math.abs(dd - 3.5) < 0.8 && PixelScene.gridNoise(x, bandKey / 4) > 0.4
                            ? roadEdge
                            : PixelScene.gridNoise(x / 2, bandKey / 2) > 0.9 ? roadLight : roadColor;
                } else if (x > towerTop) {
                    // Distance into the water. The first 5 pixels are foam. After that comes glint
                    // on a wavy band or on sparse points in every fifth row, and otherwise shallow
                    // or deep water by slowly moving noise.
                    double o = x - towerTop;

                    if (o < 5.0) {
                        c = waterFoam;
                    } else {
                        c = o < WaveMath.sinShiftedLinear(time * 2.0, d * 0.2, 1.5, 7) || Math.sin(time * 0.8
                                + a_2.b(d, 0.13, 2.0, x * 0.09))
                                > 0.8 && bandKey % 5 == 0 && PixelScene.gridNoise(x / 4, bandKey) > 0.35
                                ? waterGlint
                                : TaskScreenKt.valueNoise(x * 0.05, time * 0.2 + 0.12 * d, 14) > 0.55
                                        ? waterShallow : waterDeep;
                    }
                } else if (PixelScene.gridNoise(x, bandKey)
                        > 0.975) {
                    // Rare speckles use base[3].
                    c = base[3];
                } else if (k2 != 1
                        && PixelScene.gridNoise(x, bandKey + 7) > 0.992) {
                    // Outside segment 1 rarer points get one of three flower colours; masking with
                    // 0x7fffffff keeps the index non-negative when bandKey is negative.
                    c = pal.mapColor(new int[]{16052448, 15912778, 15902408}[(x + bandKey & 0x7fffffff) % 3], 1.0);
                }

                // Row-major write; the two loops cover every pixel of a width by height buffer.
                fb.pixels[this.width * row + x] = c;
            }
        }

        // The figure stands on the road centre at 60 percent of the screen height. groundBack is
        // the road centre 30 rows above it, used to place the glows ahead.
        double horizon = this.height * 0.6;
        double groundHere = this.terrainHeight(horizon - this.distance);
        double groundBack = this.terrainHeight(horizon - 30 - this.distance);

        if (sky.brightness > 0.2) {
            TaskScreenKt.drawGlow(groundBack, horizon - 38, 20.0, 34.0, sky.brightness * 0.75, 16769184, fb);
            TaskScreenKt.drawGlow((groundHere + groundBack) / 2, horizon - 16, 12.0, 16.0, sky.brightness * 0.5, 16769184, fb);
        }

        // Roadside objects, from the far end towards the viewer
        int left = (int) Math.floor((this.distance - this.height) / 30.0) - 2;
        // Columns covering the screen plus two extra at each end. Example: distance 600 and height
        // 200 give left 11 and right 22. Column 22 sits at row -60 above the top edge, and column
        // 11 at row 270 below the bottom.
        int right = (int) Math.floor(this.distance / 30.0) + 2;
        boolean placedTree = false;
        // Walks from right down to left, far to near, so nearer objects overdraw farther ones; the
        // break at pos == left ends the loop.
        int pos = right;
        while (left <= right) {
            double d = -(pos * 30.0);
            double world = this.distance + d;
            // world is the column's screen row. The figure is drawn once, just before the first
            // column below the horizon, so nearer objects cover it.
            if (!placedTree && world > horizon) {
                this.drawTree(fb, pal, groundHere, horizon, time, sky.brightness);
                placedTree = true;
            }

            // Outer band first, so inner objects paint over it.
            for (int xBand = 1; xBand >= 0; --xBand) {
                for (int side = 0; side < 2; ++side) {
                    // Key is column * 2 + side, plus 100000 for the outer band. moveTo, spawned
                    // and the particle decoding use the same form, and it seeds each object's
                    // noise.
                    int key = 100000 * xBand + (pos * 2 + side);
                    int kind = tileKind(pos, xBand * 2 + side);
                    if (kind == 6) {
                        continue;
                    }
                    // Outer-band kinds 3, 4, 7 and 8 become hills in segment 1 and shrubs
                    // elsewhere, so those kinds appear only in the inner band.
                    if (xBand == 1 && ArraysKt.contains(new int[]{3, 4, 7, 8}, kind)) {
                        kind = cycleIndex(d) == 1 ? 2 : 1;
                    }

                    // Inner houses on odd columns become kind 10, the same parity test moveTo
                    // applies.
                    if (xBand == 0 && kind == 0 && ((pos % 2) + 2) % 2 != 0) {
                        kind = 10;
                    }
                    // Column's world row jittered by up to 6 rows either way; wy is its screen
                    // row.
                    double x = (PixelScene.gridNoise(key, 502) - 0.5) * 12 + d;
                    double wy = this.distance + x;

                    double baseGap;
                    if (xBand == 1) {
                        baseGap = 62;
                    } else {
                        baseGap = 28;
                    }
                    // Distance from the road centre: noise * 14 + 28 for the inner band, noise *
                    // 40 + 62 for the outer, 6 more for houses. Example: an inner house with noise
                    // 0.5 gets 7 + 28 + 6 = 41, so with the road centre at 80 the left side lands
                    // at x = 39.
                    double worldGAp = PixelScene.gridNoise(key, 503)
                            * (xBand == 1 ? 40 : 14)
                            + baseGap
                            + (kind == 0 ? 6 : 0);

                    double groundY = this.terrainHeight(x);

                    // Side 0 is left of the road, side 1 right.
                    double plantX;
                    if (side == 0) {
                        plantX = groundY - worldGAp;
                    } else {
                        plantX = groundY + worldGAp;
                    }

                    SignalState rng = this.rng;
                    int ox = 15;
                    // Kinds 3, 4, 7 and 8 use fixed offsets from the road centre rather than
                    // plantX; kind 6 never reaches here.
                    switch (kind) {
                        case 0:
                            this.drawHouse(fb, pal, PixelScene.roundToInt(plantX), PixelScene.roundToInt(wy), key, side, time,
                                    sky.brightness, this.terrainHeight(x));
                            break;
                        case 1: {
                            // Built once per key with size 15 to 24 and one of five palettes
                            // picked by noise; later frames only move it.
                            Shrub shrub = (Shrub) this.typeOneSprites.get(key);
                            if (shrub == null) {
                                double size = PixelScene.gridNoise(key, 504) * 9 + 15;
                                int leaf = (int) (PixelScene.gridNoise(key, 505) * 5);
                                int[] preset;
                                if (leaf == 0) {
                                    preset = Shrub.MOSS_PALETTE;
                                } else if (leaf == 1) {
                                    preset = Shrub.EARTH_PALETTE;
                                } else if (leaf == 2) {
                                    preset = Shrub.OLIVE_PALETTE;
                                } else if (leaf == 3) {
                                    preset = Shrub.SUNSET_PALETTE;
                                } else {
                                    preset = Shrub.BASE_PALETTE;
                                }
                                shrub = new Shrub(0.0, 0.0, size, key, preset, null, 10, 0.0, 0.0, 0.0, 928);
                                this.typeOneSprites.put(key, shrub);
                            }

                            shrub.centerX = plantX;
                            double shrubY = shrub.groundY = wy;
                            double size = shrub.size;
                            double trunkW = size * 0.4;
                            TaskScreenKt.drawShadow(fb, trunkW + plantX, shrubY + 2, size * 0.9, trunkW, 0.3);
                            shrub.drawBase(fb, pal);
                            shrub.draw(fb, pal, rng, time);
                            break;
                        }
                        case 2: {
                            Hill hill = (Hill) this.typeTwoSprites.get(key);
                            if (hill == null) {
                                // Cached like shrubs; only x and y change per frame.
                                hill = new Hill(0.0, 0.0, PixelScene.gridNoise(key, 504) * 5 + 10, PixelScene.gridNoise(key, 505) * 22 + 38, key);
                                this.typeTwoSprites.put(key, hill);
                            }

                            hill.x = plantX;
                            hill.y = wy;
                            TaskScreenKt.drawShadow(fb, plantX + 6, wy + 1, hill.width, hill.width * 0.4, 0.3);
                            hill.draw(fb, pal, rng, time);
                            break;
                        }
                        case 3: {
                            // 13 pixels either side of the road centre, the same offset drawHouse
                            // uses for its post.
                            int t = PixelScene.roundToInt(this.terrainHeight(x) + (side == 0 ? -13 : 13));
                            int y = PixelScene.roundToInt(wy);
                            TaskScreenKt.drawShadow(fb, (double) t + 4.0, (double) y + 1.0, 4.0, 1.5, 0.28);
                            fb.fillRect(t, y - 16, 1, 17, pal.mapColor(3813432, 1.0));
                            // Above brightness 0.25 the head takes a fixed warm colour instead of
                            // a palette colour.
                            fb.fillRect(t - 2, y - 19, 5, 3, sky.brightness > 0.25 ? 16773824 : pal.mapColor(14209728, 1.0));
                            fb.fillRect(t - 3, y - 20, 7, 1, pal.mapColor(2763312, 1.0));
                            if (sky.brightness > 0.25) {
                                // Flicker between 0.86 and 0.94, phased by column so neighbours
                                // differ.
                                double glow = Math.sin(7 * time + t) * 0.04 + 0.9;
                                TaskScreenKt.drawGlow((double) t + 0.5, (double) y - 6.0, 26.0, 20.0, glow * (sky.brightness * 0.55), 16758874, fb);
                            }
                            break;
                        }
                        case 4: {
                            double groundHeight = this.terrainHeight(x);
                            // 15 pixels right of the road centre, or left for side 0.
                            if (side == 0) {
                                ox = -15;
                            }
                            int px = PixelScene.roundToInt(groundHeight + ox);
                            int py = PixelScene.roundToInt(wy);
                            int trunk = pal.mapColor(11054240, 1.0);
                            int leaf = pal.mapColor(7107180, 1.0);
                            TaskScreenKt.drawShadow(fb, (double) px + 4.0, (double) py + 1.0, 5.0, 2.0, 0.28);
                            fb.fillRect(px - 2, py - 1, 5, 2, leaf);
                            fb.fillRect(px - 1, py - 7, 3, 6, trunk);
                            fb.fillRect(px - 3, py - 11, 7, 4, trunk);
                            fb.fillRect(px - 2, py - 10, 5, 2, sky.brightness > 0.25 ? 16769696 : pal.mapColor(3817020, 1.0));

                            for (int i = 0; i < 3; ++i) {
                                fb.fillRect(px - 4 + i, py - 12 - i, 9 - i * 2, 1, leaf);
                            }

                            if (sky.brightness > 0.25) {
                                TaskScreenKt.drawGlow((double) px + 0.5, (double) py - 5.0, 20.0, 16.0, sky.brightness * 0.5, 16758874, fb);
                            }
                            break;
                        }
                        case 5: {
                            int cx = PixelScene.roundToInt(plantX);
                            int cy = PixelScene.roundToInt(wy);
                            // Even keys draw the animated pattern, odd keys the striped one.
                            boolean inverted = key % 2 == 0;
                            for (int dy = -12; dy < 13; ++dy) {
                                for (int dx = -19; dx < 20; ++dx) {
                                    int clr;
                                    if (Math.abs(dx) <= 17
                                            && Math.abs(dy) <= 10) {
                                        clr = 7123018;
                                        if (inverted) {
                                            // All cells except the grid points (every fourth row
                                            // and third column) take the glint colour where the
                                            // sine exceeds 0.9, else the second colour.
                                            if (dy % 4 != 0
                                                    || dx % 3 != 0) {
                                                clr = Math.sin(
                                                           Easing.wavePhase(
                                                                   dy, 0.3, dx * 0.4, time)) > 0.9
                                                        ? 12574954
                                                        : 4881034;
                                            }
                                        } else {
                                            // Java's remainder keeps the sign, so above the centre
                                            // m4 is 0 or -1..-3. Only rows with dy ≡ 2 below the
                                            // centre get the middle colour, while dy = -2, -6 and
                                            // -10 fall to the last branch.
                                            int m4 = dy % 4;

                                            if (m4 == 0) {
                                                if (dx % 3 != 0) {
                                                    clr = 4164154;
                                                }
                                            } else if (m4 == 2) {
                                                clr = 5913128;
                                            } else {
                                                clr = 7227954;
                                            }
                                        }
                                    } else {
                                        // Border two pixels wide on every side of the 35 by 21
                                        // interior.
                                        clr = 4864554;
                                    }

                                    fb.setPixel(cx + dx, cy + dy - 6, pal.mapColor(clr, 1.0));
                                }
                            }
                            break;
                        }
                        case 7: {
                            // Centred on the road itself: pillars 13 to 15 pixels either side,
                            // with beams spanning them.
                            int post = PixelScene.roundToInt(this.terrainHeight(x));
                            int py = PixelScene.roundToInt(wy);
                            int wood = pal.mapColor(13123630, 1.0);
                            int pillarShade = pal.mapColor(9054754, 1.0);
                            int beamDark = pal.mapColor(2761256, 1.0);
                            TaskScreenKt.drawShadow(fb, (double) post + 4.0, (double) py + 2.0, 19.0, 3.0, 0.3);
                            fb.fillRect(post - 15, py - 22, 3, 24, wood);
                            fb.fillRect(post + 13, py - 22, 3, 24, wood);
                            fb.fillRect(post - 13, py - 22, 1, 24, pillarShade);
                            fb.fillRect(post + 15, py - 22, 1, 24, pillarShade);
                            fb.fillRect(post - 20, py - 27, 41, 3, beamDark);
                            fb.fillRect(post - 19, py - 24, 39, 2, wood);
                            fb.fillRect(post - 16, py - 18, 33, 2, wood);
                            fb.fillRect(post - 1, py - 23, 3, 5, pal.mapColor(15255626, 1.0));

                            for (int i = 0; i < 5; ++i) {
                                fb.fillRect(i * 4 + (post - 8), py - 16, 2, 3, pal.mapColor(16184038, 1.0));
                            }

                            if (sky.brightness > 0.25) {
                                TaskScreenKt.drawGlow((double) post - 14.0, (double) py - 4.0, 16.0, 12.0, sky.brightness * 0.45, 16758874, fb);
                                TaskScreenKt.drawGlow((double) post + 14.0, (double) py - 4.0, 16.0, 12.0, sky.brightness * 0.45, 16758874, fb);
                            }
                            break;
                        }
                        case 8: {
                            // 52 pixels right of the road centre on either side.
                            int cx = PixelScene.roundToInt(this.terrainHeight(x) + 52);
                            int cy = PixelScene.roundToInt(wy);
                            // Rocky base with a noisy outline
                            for (int dy = -9; dy < 10; ++dy) {
                                for (int dx = -16; dx < 17; ++dx) {
                                    // Inside an ellipse with half-axes 16 and 9, its radius
                                    // perturbed by (noise - 0.5) * 0.3.
                                    if (Math.hypot(dx / 16.0, dy / 9.0)
                                            < (PixelScene.gridNoise(dx / 2, dy / 2) - 0.5) * 0.3 + 1) {
                                        // Shades by the diagonal 2 * dy + dx: upper left light,
                                        // lower right dark.
                                        int b = dy * 2 + dx;
                                        int clr;
                                        if (b < -8) {
                                            clr = 9080710;
                                        } else if (b > 10) {
                                            clr = 4081224;
                                        } else {
                                            clr = 6580838;
                                        }

                                        fb.setPixel(cx + dx, cy + dy, pal.mapColor(clr, 1.0));
                                    }
                                }
                            }

                            // Striped tower, narrowing towards the top
                            for (int i = 0; i < 40; ++i) {
                                // Half-width starts at 6 and narrows by one every 10 rows to 3 at
                                // the top. The colour alternates every 8 rows, and the right edge
                                // pixel is shaded.
                                int half = 6 - i / 10;
                                int ty = cy - 2 - i;
                                fb.fillRect(cx - half, ty, half * 2 + 1, 1, pal.mapColor(i / 8 % 2 == 0 ? 15920610 : 13123630, 1.0));
                                fb.setPixel(half + cx, ty, pal.mapColor(9080710, 1.0));
                            }

                            fb.fillRect(cx - 4, cy - 46, 9, 5, pal.mapColor(2763312, 1.0));
                            fb.fillRect(cx - 3, cy - 45, 7, 3, sky.brightness > 0.2 ? 16773824 : pal.mapColor(12574954, 1.0));
                            fb.fillRect(cx - 3, cy - 49, 7, 3, pal.mapColor(13123630, 1.0));
                            if (sky.brightness > 0.2) {
                                // Rotating light beam
                                double sw = time * 0.9;

                                // Beam samples run 4 to 109 pixels out, widening as 0.14 of that
                                // distance. Each point is rotated by angle sw, which grows 0.9 per
                                // second, and its vertical part is squashed to 0.6 around row cy -
                                // 44.
                                for (int yx = 4; yx < 110; ++yx) {
                                    double dist = yx;
                                    int half = (int) (0.14 * dist);
                                    for (int xf = -half; xf <= half; ++xf) {
                                        double lx = WaveMath.cosLinear(sw, dist, cx)
                                                - Math.sin(sw) * xf;
                                        double ly = (Math.cos(sw) * xf + Math.sin(sw) * dist) * 0.6 + (cy - 44);
                                        double fade = OverlayUtilsKt.scaledDifference(dist, 110.0, 1.0, sky.brightness * 0.22);

                                        fb.plotBlend(lx, ly, fade, 16773824);
                                    }
                                }
                            }
                            break;
                        }
                        case 9:
                            // Rounded blob 11 by 9 with a highlight at upper left and a mid tone,
                            // plotted at fractional coordinates.
                            TaskScreenKt.drawShadow(fb, plantX + 5, wy + 1, 7.0, 2.4, 0.28);
                            for (int dy = -8; dy < 1; ++dy) {
                                for (int dx = -5; dx < 6; ++dx) {
                                    if (Math.hypot(dx / 5.6, (dy + 4) / 4.6) < 1.0) {
                                        fb.plot(plantX + dx, dy + wy,
                                                pal.mapColor(dx < -1 && dy < -4 ? 15782522
                                                        : dx <= 2 && dy <= -2 ? 14201944 : 11044920, 1.0));
                                    }
                                }
                            }
                            break;
                        case 10: {
                            // Rim 7 to 10 from noise; keys divisible by 3 use the sunset palette.
                            double rim = PixelScene.gridNoise(key, 506) * 3 + 7.0;
                            int[] palRes;
                            if (key % 3 == 0) {
                                palRes = Shrub.SUNSET_PALETTE;
                            } else {
                                palRes = Shrub.STONE_PALETTE;
                            }

                            TaskScreenKt.drawGem(fb, pal, rng, time, plantX, wy, rim, key, palRes, key % 4 == 1 ? 14174266 : 0);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            if (pos == left) {
                break;
            }

            --pos;
        }

        // No column lay below the horizon, so the figure is drawn last.
        if (!placedTree) {
            this.drawTree(fb, pal, groundHere, horizon, time, sky.brightness);
        }

        // Particles flying from the walker to the houses they were spawned for
        Iterator iterator = this.particles.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            double[] p = (double[]) next;
            // Progress over the 0.7 s flight; finished particles are removed here, the only place
            // the list shrinks.
            double prog = (time - p[2]) / 0.7;
            if (prog > 1.0) {
                iterator.remove();
            } else {
                int key = (int) p[0];
                // Decodes the key: outer-band keys carry +100000, so values from 50000 up count as
                // outer, then column = floor(rest / 2). Example: key 100021 gives band 1 and
                // column 10.
                int band = key >= 50000 ? 1 : 0;
                int col = (int) Math.floor((key - 100000 * band) / 2.0);
                int side = (int) p[1];
                // Recomputes the jittered world row render used for that object, so the target
                // follows the house as it scrolls.
                double x = (PixelScene.gridNoise(key, 502) - 0.5) * 12 + -(col * 30.0);
                double groundHeight = this.terrainHeight(x);
                double sideSign;
                if (side == 0) {
                    sideSign = -1;
                } else {
                    sideSign = 1;
                }
                double groundGap = band == 1 ? 62 : 28;
                // The distance passed in repeats the house gap of the key's band (noise*14 + 28 + 6
                // inner, noise*40 + 62 + 6 outer), so the particle ends at the house's side of the road.
                double endX = a_2.z(PixelScene.gridNoise(key, 503) * (band == 1 ? 40 : 14) + groundGap + 6, 10, sideSign, groundHeight);
                // Screen row of the house; the flight ends 4 rows below it.
                double flyX = x + this.distance;
                double farX = flyX + 4;
                // x runs linearly from the figure's road centre to endX. y runs from horizon - 4
                // to the house row, lifted by a sine arc that peaks at 16 pixels at prog 0.5.
                double b1x = PixelScene.lerp(groundHere, endX, prog);
                double createdY = PixelScene.lerp(horizon - 4, farX, prog) - Math.sin(Math.PI * prog) * 16;
                double sx2 = PixelScene.lerp(groundHere, endX, prog);
                // Shadow follows the same path without the arc, offset 2 pixels down and right.
                double shadowY = PixelScene.lerp(horizon, farX, prog);
                double shadowOffset = 2;
                fb.plotBlend(sx2 + shadowOffset, shadowY + shadowOffset, 0.3, 266266);
                fb.fillRect(PixelScene.roundToInt(b1x) - 2, PixelScene.roundToInt(createdY) - 2, 4, 4, pal.mapColor(12884578, 1.0));
                fb.fillRect(PixelScene.roundToInt(b1x) - 2, PixelScene.roundToInt(createdY), 4, 1, pal.mapColor(15226954, 1.0));
                fb.fillRect(PixelScene.roundToInt(b1x), PixelScene.roundToInt(createdY) - 2, 1, 4, Palette2.shadeIndex(pal, 15226954));
            }
        }

        // Seconds since the last moveTo; the effect shows only within 0.7 s.
        double near = time - this.lastSample;
        boolean nft = near >= 0.0 && near <= 0.7;
        if (nft) {
            for (int i = 0; i < 2; ++i) {
                // Two arcs whose size term yy grows 16 per second from 5 and 9, sampled at s from
                // -2.4 to -0.7 in 0.09 steps around the road centre near the horizon.
                double yy = 16 * near + 5 + i * 4;

                for (double s = -2.4; s < -0.7; s += 0.09) {
                    double cx = WaveMath.cosLinear(s, yy, groundHere);
                    double cy2 = a_2.a(s, yy, horizon - 8);
                    double dt5 = OverlayUtilsKt.scaledDifference(near, 0.7, 1.0, 0.9);
                    fb.plotBlend(cx, cy2, dt5, 16774872);
                }
            }

            // Rises 10 pixels per second above the figure, with its last numeric argument falling
            // from 1 to 0 over the 0.7 s.
            ListUtils.drawSparkle(fb, groundHere + 8, horizon - 14 - 10 * near, 16774872, 1 - near / 0.7, false);
        }

        // Above brightness 0.5 eight points drift with time-driven noise. Each shows only while
        // its own sine, at a noise-set rate, exceeds 0.1, so they blink independently.
        if (sky.brightness > 0.5) {
            for (int i = 0; i < 8; ++i) {
                double sx = Lerp.scaledOffset(
                        PixelScene.smoothNoise(51, 7.1 * i + 0.12 * time), this.width, 0.9, this.width * 0.05);
                double sy = Lerp.scaledOffset(
                        PixelScene.smoothNoise(52, 3.7 * i + 0.1 * time), this.height, 0.9, this.height * 0.05);

                if (Math.sin(i * 2.4 + (PixelScene.gridNoise(i, 53) + 1.2) * time) > 0.1) {
                    fb.drawSoftCircle(sx, sy, 4.0, sky.brightness * 0.5, 14221178);
                    fb.plot(sx, sy, 16056240);
                }
            }
        }
    }

    @Override
    public final void setWidth(double width) {
    }

    @Override
    public final void addArc(double startX, double startY, double endX) {
    }

    @Override
    public final void addCurve(double startX, double startY, double endX) {
    }

    @Override
    public final void setAlpha(double alpha) {
    }

    /**
     * Draws the house for key with its centre at column ax and base row gy, plus a post at
     * terrainTop ± 13 and a dotted path between them. It reads spawned for lighting, flag and the
     * rising marker. It also starts a particle itself when an unvisited house reaches the horizon
     * row.
     */
    public final void drawHouse(
            PixelCanvas fb,
            Palette2 pal,
            int ax,
            int gy,
            int key,
            int side,
            double time,
            double brightness,
            double terrainTop
    ) {

        Double spawned = (Double) this.spawned.get(key);
        // Picks one of five roof colours by key mod 5, non-negative for negative keys.
        int m5 = ((key % 5) + 5) % 5;
        int[] roofs = new int[]{11882554, 4872826, 8018570, 5929562, 12618298};
        int roof = roofs[m5];
        int x = ax - 15;
        double shadowCX = ax + 5.0;
        double shadowCY = gy + 3.0;
        double shadowRX = 15 + 3.0;
        TaskScreenKt.drawShadow(fb, shadowCX, shadowCY, shadowRX, 5.0, 0.32);
        // Lit when brightness exceeds 0.25 and the key's noise passes 0.35, or once the particle
        // has arrived.
        boolean lit = brightness > 0.25 && PixelScene.gridNoise(key, 507) > 0.35 || spawned != null && time > spawned;
        fb.fillRect(ax - 14, gy - 5, 28, 6, pal.mapColor(15260870, 1.0));
        fb.fillRect(ax - 14, gy, 28, 1, pal.mapColor(9075306, 1.0));
        fb.fillRect(ax - 10, gy - 4, 5, 4, lit ? 16767370 : pal.mapColor(6978200, 1.0));
        fb.fillRect(ax + 5, gy - 4, 5, 4, lit ? 16767370 : pal.mapColor(6978200, 1.0));
        fb.fillRect(ax - 2, gy - 4, 4, 5, pal.mapColor(8014388, 1.0));

        // Roof
        for (int gy2 = 0; gy2 < 17; ++gy2) {
            for (int c = 0; c < 30; ++c) {
                boolean rl = gy2 < 8;
                int gx = x + c;
                int gyy = gy - 22 + gy2;
                int rcol;

                // Roof rows 0..16: row 8 is a ridge blended toward white, and the outer columns
                // and bottom row are darkest. A diagonal tile pattern, shifted 2 columns every 3
                // rows, is darker on the upper half than on the lower.
                if (gy2 == 8) {
                    rcol = PixelScene.blendColor(0.35, roof, 16777215);
                } else if (c == 0 || c == 29 || gy2 == 16) {
                    rcol = PixelScene.blendColor(0.4, roof, 0);
                } else if (rl) {
                    if ((gy2 / 3 * 2 + c) % 5 == 0) {
                        rcol = PixelScene.blendColor(0.3, roof, 0);
                    } else {
                        rcol = PixelScene.blendColor(0.18, roof, 0);
                    }
                } else if ((gy2 / 3 * 2 + c) % 5 == 0) {
                    rcol = PixelScene.blendColor(0.12, roof, 0);
                } else {
                    rcol = roof;
                }

                fb.setPixel(gx, gyy, pal.mapColor(rcol, 1.0));
            }
        }

        fb.fillRect(ax - 10, gy - 20, 4, 4, pal.mapColor(10115656, 1.0));
        fb.fillRect(ax - 10, gy - 20, 4, 1, pal.mapColor(13208170, 1.0));

        // Chimney smoke
        for (int sx = 0; sx < 6; ++sx) {
            // Each of six puffs loops its rise from 0 to 15 pixels at 2 per second, with the phase
            // spread by index and key so houses differ. Opacity 0.45 - 0.03 * rise reaches 0 at
            // the top. Example: rise 10 gives alpha 0.15, 11 rows above the chimney top.
            double rise = ((2.6 * sx + time * 2 + key) % 15 + 15) % 15;
            double dx = rise * 0.3 + WaveMath.sinShiftedLinear(0.5 * rise, sx, 2.0, ax - 8);
            double dy = gy - 22 + 1.0 - rise;
            double da = 0.45 - rise * 0.03;

            fb.plotBlend(dx, dy, da, 16777215);
        }

        if (lit) {
            TaskScreenKt.drawGlow(ax, gy + 4.0, 20.0, 9.0, brightness * 0.4, 16758874, fb);
        }

        // Post column, the same offset as the kind-3 object.
        int dx = PixelScene.roundToInt(terrainTop + (side == 0 ? -13 : 13));

        fb.fillRect(dx, gy - 4, 1, 7, pal.mapColor(4861984, 1.0));
        fb.fillRect(dx - 2, gy - 7, 5, 4, pal.mapColor(14174266, 1.0));
        fb.fillRect(dx - 2, gy - 7, 5, 1, pal.mapColor(15759962, 1.0));

        // After arrival the post shows a flag, and for 1.6 s a small four-row shape rises from
        // above the roof.
        if (spawned != null && time > spawned) {
            int flagPole = pal.mapColor(16184038, 1.0);
            fb.fillRect(dx + 3, gy - 9, 1, 3, flagPole);
            fb.fillRect(dx + 4, gy - 9, 2, 2, 15912778);
            double a = time - spawned;

            if (a < 1.6) {
                int rise = WaveMath.subtractScaledIndex(a, 8, gy - 26);

                fb.setPixel(ax - 1, rise, 16743066);
                fb.setPixel(ax + 1, rise, 16743066);
                fb.fillRect(ax - 1, rise + 1, 3, 1, 16743066);
                fb.setPixel(ax, rise + 2, 16743066);
            }
        }

        // An unvisited house within 6 rows of the horizon row gets a particle, whatever its band
        // or column parity.
        if (spawned == null && Math.abs((double) gy - this.height * 0.6) < 6.0) {
            this.spawned.put(key, time + 0.7);
            this.particles.add(new double[]{key, side, time});
        }

        // Dots every third pixel between house centre and post, 3 rows below the base; the end
        // comes from ScreenComposables.alignDownToStep with step 3.
        int dxs = Math.min(ax, dx);
        int dxe = ScreenComposables.alignDownToStep(dxs, Math.max(ax, dx), 3);

        for (int dxf = dxs; dxf <= dxe; dxf += 3) {
            fb.setPixel(dxf, gy + 3, pal.mapColor(12103834, 1.0));
        }
    }

    /**
     * Draws the figure at (cx, gy), which render passes as the road centre on the horizon row. Its
     * upper part leans toward where the road heads, and its lower rects alternate with scroll
     * speed. Dust appears while boosting.
     */
    public final void drawTree(
            PixelCanvas fb,
            Palette2 pal,
            double cx,
            double gy,
            double time,
            double brightness
    ) {
        // Lean is a quarter of the road centre's offset, 14 rows up, from cx, rounded and clamped
        // to ±2. Example: a road 8 pixels right gives 2.
        int sway = UiUtilsKt.coerceIn(
                PixelScene.roundToInt((terrainHeight(gy - 14 - this.distance) - cx) * 0.25), -2, 2);
        int xx = PixelScene.roundToInt(cx);
        int yy = PixelScene.roundToInt(gy);
        // Flips about altitude * 0.16 times per second while altitude is steady; 22 gives 3.5
        // flips per second.
        boolean blink = (int) (this.altitude * time * 0.16) % 2 == 0;

        double shadowX = xx + 3.0;
        double shadowY = yy + 3.0;
        TaskScreenKt.drawShadow(fb, shadowX, shadowY, 5.0, 11.0, 0.3);

        int trunkDark = pal.mapColor(1842212, 1.0);
        int trunkLit = pal.mapColor(14711354, 1.0);
        int dark = pal.mapColor(3836554, 0.6);
        int shadow = pal.mapColor(2648684, 0.6);
        int light = pal.mapColor(15251600, 0.6);

        fb.fillRect(xx + sway, yy - 13, 1, 6, trunkDark);
        fb.fillRect(xx, yy + 6, 1, 7, trunkDark);
        fb.fillRect(xx, yy - 8, 1, 14, trunkLit);
        fb.fillRect(xx - 3 + sway, yy - 8, 7, 1, pal.mapColor(9080730, 1.0));
        fb.setPixel(xx - 4 + sway, yy - 7, pal.mapColor(3813432, 1.0));
        fb.setPixel(xx + 4 + sway, yy - 7, pal.mapColor(3813432, 1.0));
        fb.fillRect(xx - 2 + sway, yy - 12, 5, 4, pal.mapColor(12884578, 1.0));
        fb.fillRect(xx - 2 + sway, yy - 12, 5, 1, pal.mapColor(14728324, 1.0));
        fb.setPixel(xx - 1 + sway, yy - 11, pal.mapColor(16184038, 1.0));
        fb.setPixel(xx + 1 + sway, yy - 11, pal.mapColor(16184038, 1.0));
        fb.setPixel(xx - 1 + sway, yy - 13, pal.mapColor(16184038, 1.0));
        fb.setPixel(xx + 1 + sway, yy - 13, pal.mapColor(16184038, 1.0));
        fb.fillRect(xx - 1 + sway, yy - 14, 3, 1, brightness > 0.2 ? 16774872 : pal.mapColor(14209728, 1.0));
        fb.fillRect(xx - 3, yy - 4, 7, 5, dark);
        fb.fillRect(xx + 2, yy - 4, 2, 5, shadow);
        fb.setPixel(xx - 3 + sway, yy - 6, dark);
        fb.setPixel(xx + 3 + sway, yy - 6, dark);
        fb.setPixel(xx - 3 + sway, yy - 7, light);
        fb.setPixel(xx + 3 + sway, yy - 7, light);
        fb.fillRect(xx - 2, yy - 6, 5, 4, pal.mapColor(2760752, 1.0));
        fb.fillRect(xx - 1, yy - 7, 3, 1, pal.mapColor(2760752, 1.0));
        fb.fillRect(xx - 2, yy - 6, 2, 2, pal.mapColor(4535890, 1.0));
        fb.fillRect(xx - 1, yy - 3, 3, 2, pal.mapColor(14174266, 0.5));

        if (blink) {
            fb.fillRect(xx - 4, yy + 1, 2, 3, pal.mapColor(3424350, 1.0));
            fb.fillRect(xx + 2, yy + 2, 2, 2, pal.mapColor(3424350, 1.0));
        } else {
            fb.fillRect(xx - 3, yy + 2, 2, 2, pal.mapColor(3424350, 1.0));
            fb.fillRect(xx + 3, yy + 1, 2, 3, pal.mapColor(3424350, 1.0));
        }

        // Five pixels in a slanting line, each shifted sideways by WaveMath.sinShifted of its
        // index and time.
        for (int i = 0; i < 5; ++i) {
            int wx = PixelScene.roundToInt(WaveMath.sinShifted(i * 0.9, time * 9, 1.2)) + (xx + 1);

            fb.setPixel(i / 3 + wx, yy - 1 + i, pal.mapColor(14174266, 0.5));
        }

        fb.fillRect(xx - 3, yy + 5, 6, 5, pal.mapColor(12884578, 1.0));
        fb.fillRect(xx - 3, yy + 5, 6, 1, pal.mapColor(14728324, 1.0));
        fb.fillRect(xx - 3, yy + 7, 6, 1, pal.mapColor(15226954, 1.0));
        fb.fillRect(xx - 2, yy + 9, 4, 3, pal.mapColor(11041864, 1.0));

        // Same 0.3 s boost window as render: four fading dust points below the figure,
        // re-randomised 20 times per second.
        if (time - this.lastTrigger < 0.3) {
            for (int i = 0; i < 4; ++i) {
                double rx = (PixelScene.gridNoise(i, (int) (20 * time)) - 0.5) * 8 + xx;
                double ry = yy + 14 + 2.0 * i;

                fb.plotBlend(rx, ry, 0.6 - i * 0.12, 14208942);
            }
        }
    }
}
