/*
 * Draws an animated pixel meadow into a PixelCanvas each frame and reacts to taps and drags.
 * render rebuilds the layout (sixteen shrubs, four hills, the terrain and two walkers) whenever
 * the canvas size differs from the stored view size. It then draws grass bent by waveField,
 * hopping walker sprites, flower beds, depth-sorted shrubs and hills, petals blown off by wind, a
 * fixed post-like figure, flying coin sprites and nine wandering lights. moveTo takes a tap with
 * its time in rot: it hit-tests shrubs first, then hills, and otherwise handles double taps and
 * walkers. curveTo feeds the wind field and quadTo sets the lights' gather point. Taps hit nothing
 * until render has run once with a non-zero canvas, because obstacles and platforms start empty.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import app.island.ComposeDispatcher;
import app.math.Lerp;
import app.overlay.OverlayUtilsKt;
import app.pledge.ShapeTask;
import app.quest.alarm.QuestComparator;
import app.terrain.Terrain;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.ui.screens3.GaugeFunction;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WaveScene implements DrawOps {
   /**
    * Null until the first rebuild; the grass pass is skipped while it is null.
    */
   public Terrain terrain;
   /**
    * Both sizes start at 0, so the first render with a non-zero canvas always triggers the layout
    * rebuild.
    */
   public int viewWidth;
   public int viewHeight;
   /**
    * Gather point for the lights while the hold window is open, set by a double tap or by quadTo.
    */
   public double targetX;
   public double targetY;
   /**
    * Wind field sampled by grass, flower beds, petal shedding and particles, and configured by
    * curveTo.
    */
   public final SignalState waveField;
   public final ParticleSystem sparkPool;
   public final PixelCanvas canvas;
   /**
    * Shrub list, cast to List<Shrub> wherever it is read; its order decides which shrub wins a tap
    * when shapes overlap.
    */
   public List obstacles;
   public List platforms;
   /**
    * NaN makes the first frame's delta zero.
    */
   public double lastTime = Double.NaN;
   /**
    * Starting at -99 means a first tap at any time above -98.45 is never taken as a double tap.
    */
   public double lastTouch;
   /**
    * Starting at -99 keeps the hold window (i - holdUntil < 0.6) closed for any frame time above
    * -98.4.
    */
   public double holdUntil;
   public final ArrayList<PointState> walkers;
   /**
    * Capped at four by moveTo and pruned each frame in render through removeAll with a
    * GaugeFunction.
    */
   public final ArrayList<Coin> coins;

    /**
     * Places the shrub at fractions of the view, for example fx 0.07 on a 320-wide view gives x
     * 22.4, and passes null flower colours.
     */
    public static final Shrub createShrub(int width, int height, double fx, double fy, double size, int seed, int[] palette, int detail) {
        return new Shrub(width * fx, height * fy, size, seed, palette, null, detail, 0.0, 0.0, 0.0, 928);
    }

    /** Soft mask that is high near the meadow's centre and frays out with noise towards its edge. */
    public static double meadowMask(double x, double y, int width, int height) {
        // The falloff is 1.2 minus an elliptical distance from (width/2, 0.52*height) with radii
        // cx and 0.42*height, so it is 1.2 at the centre and 0.2 at the side edge of that row.
        double cx = width * 0.5;
        double h = height;
        double falloff = 1.2 - Math.hypot((x - cx) / cx, (y - 0.52 * h) / (h * 0.42));
        // The noise term is centred by subtracting 0.5 and scaled by 0.8 before smoothstep;
        // walkers treat values under 0.3 as off the meadow.
        return PixelScene.smoothstep((TaskScreenKt.valueNoise(x * 0.035, y * 0.035, 4) - 0.5) * 0.8 + falloff);
    }

    public static double pathX(int width, double t) {
        // For t = 0.5 the sine term is sin(2.55) ≈ 0.557, giving about 0.5635*width, or about 180
        // on a 320-wide view.
        return ((t - 0.5) * 0.14 + (Math.sin(7.5 * t - 1.2) * 0.15 + 0.48)) * width;
    }

    /**
     * Only builds empty containers; the layout itself is created by render once the canvas size is
     * known.
     */
    public WaveScene() {
        this.waveField = new SignalState();
        this.sparkPool = new ParticleSystem(260);
        this.canvas = new PixelCanvas();
        this.obstacles = EmptyList.INSTANCE;
        this.platforms = EmptyList.INSTANCE;
        this.lastTouch = -99.0;
        this.holdUntil = -99.0;
        this.walkers = new ArrayList<>();
        this.coins = new ArrayList<>();
    }

    @Override
    public void moveTo(double x, double y, double rot) {
        for (Shrub shrub : (List<Shrub>) obstacles) {
            if (shrub.hitsPoint(x, y)) {
                shrub.lastTime = rot;
                // Nine sparks per hit. Each picks a petal by pick * size, which stays a valid
                // index only while gridNoise returns values in [0, 1).
                for (int i = 0; i < 9; ++i) {
                    double pick = PixelScene.gridNoise(i, (int) (10 * rot));
                    List petals = shrub.petals;
                    Decoration deco = (Decoration) petals.get((int) (pick * petals.size()));
                    double x2 = shrub.centerX + deco.x;
                    double y2 = shrub.groundY - 2;
                    double offsetY = deco.y;
                    double z = shrub.getCrownTop() * 0.8 + offsetY;
                    // i % 3 + 2 cycles through palette entries 2, 3 and 4, so every shrub palette
                    // needs at least five colours.
                    int c = shrub.palette[i % 3 + 2];
                    // Sparks start 2 px above the ground line, shifted by 40% of the petal's
                    // vertical offset, at a height based on the crown top.
                    ParticleSystem.spawn(sparkPool, x2, 0.4 * offsetY + y2, z, c, rot);
                }
                // The sign becomes the coin's slope, so coins from the left half fly right and
                // coins from the right half fly left; viewWidth / 2 is integer division.
                if (coins.size() < 4) {
                    coins.add(new Coin(shrub.centerX, shrub.getTrunkBase(), rot, shrub.centerX < viewWidth / 2 ? 1.0 : -1.0));
                }
                // The first shrub that contains the point consumes the tap, so lastTouch is not
                // updated and no double tap can start here.
                return;
            }
        }

        for (Hill platform : (List<Hill>) platforms) {
            // Hit box spans x ± width and lies strictly between y - height and y, for example a
            // hill at y 100 with height 15 takes taps with 85 < y < 100.
            if (Math.abs(x - platform.x) < platform.width) {
                double baseY = platform.y;
                if (y < baseY) {
                    double height = platform.height;
                    if (y > baseY - height) {
                        platform.lastTime = rot;
                        if (coins.size() < 4) {
                            Coin coin = new Coin(platform.x, platform.y - height, rot, platform.x < viewWidth / 2 ? 1.0 : -1.0);
                            coins.add(coin);
                        }
                        return;
                    }
                }
            }
        }

        // a second tap soon after the first makes the fireflies gather at the tap
        if (rot - lastTouch < 0.55) {
            // The hold lasts while i - holdUntil < 0.6, so lights gather for 3.1 time units after
            // the second tap.
            holdUntil = 2.5 + rot;
            targetX = x;
            targetY = y;
        }

        // Updated on every open-ground tap so the next one within 0.55 counts as a double tap.
        lastTouch = rot;
        Iterator<PointState> walkerIterator = walkers.iterator();

        while (walkerIterator.hasNext()) {
            PointState walker = walkerIterator.next();
            // Walkers within 16 px flee 70 px sideways and 50 px vertically along the direction
            // away from the tap. active makes their hops longer, higher and almost without rest.
            if (Math.hypot(walker.x - x, walker.y - y) < 16.0) {
                // flee from the tap
                double angle = Math.atan2(walker.y - y, walker.x - x);
                walker.startX = Math.cos(angle) * 70 + walker.x;
                walker.startY = Math.sin(angle) * 50 + walker.y;
                walker.active = true;
                // speed holds the time the next hop may start, and render compares it with the
                // frame time, so setting it to rot starts the hop at once.
                walker.speed = rot;
                walker.lastTime = rot;
                continue;
            }
            // Walkers that have not fled for over 4 time units come to the tap, stopping 9 px to
            // its side on their own side and 3 px below.
            if (rot - walker.lastTime > 4.0) {
                walker.startX = (walker.x < x ? -9 : 9) + x;
                walker.startY = 3 + y;
                walker.active = false;
                walker.speed = rot;
            }
        }

    }

    @Override
    public void render(PixelCanvas fb, double i, double dt, Double canvasChannel) {
        if (fb.width != viewWidth || fb.height != viewHeight) {
            viewWidth = fb.width;
            viewHeight = fb.height;

            final int w = viewWidth;
            final int h = viewHeight;
            // Flower colours used only by the two flowering shrubs built directly below.
            final int[] flowerColors = {7829358, 13223092, 15789280};

            // coordinates are fractions of the screen
            final Shrub shrub1 = createShrub(w, h, 0.07, 0.07, 24.0, 14, Shrub.EARTH_PALETTE, 11);
            final Shrub shrub2 = createShrub(w, h, 0.28, 0.02, 22.0, 15, Shrub.OLIVE_PALETTE, 11);
            final Shrub shrub3 = createShrub(w, h, 0.56, 0.115, 25.0, 3, Shrub.OLIVE_PALETTE, 11);
            final Shrub shrub4 = createShrub(w, h, 0.93, 0.05, 24.0, 16, Shrub.EARTH_PALETTE, 11);
            final Shrub shrub5 = createShrub(w, h, 0.13, 0.245, 29.0, 1, Shrub.MOSS_PALETTE, 13);
            final Shrub shrub6 = createShrub(w, h, 0.87, 0.215, 27.0, 2, Shrub.GREEN_PALETTE, 12);
            final Shrub shrub7 = createShrub(w, h, -0.02, 0.44, 24.0, 17, Shrub.OLIVE_PALETTE, 11);
            final Shrub shrub8 = createShrub(w, h, 1.02, 0.4, 24.0, 18, Shrub.EARTH_PALETTE, 11);
            // Built with the constructor rather than createShrub so it can carry flower colours
            // and the extra arguments.
            final Shrub shrub9 = new Shrub(w * 0.79, h * 0.49, 12.0, 6, Shrub.AUTUMN_PALETTE, flowerColors, 7, 0.9, 34.0, 0.0, 512);
            final Shrub shrub10 = createShrub(w, h, 0.05, 0.64, 26.0, 4, Shrub.GREEN_PALETTE, 12);
            final Shrub shrub11 = createShrub(w, h, 0.96, 0.63, 25.0, 5, Shrub.MOSS_PALETTE, 12);
            final Shrub shrub12 = new Shrub(w * 0.9, h * 0.84, 13.0, 7, Shrub.AUTUMN_PALETTE, flowerColors, 7, 0.9, 38.0, 0.0, 512);
            final Shrub shrub13 = createShrub(w, h, -0.03, 0.83, 24.0, 19, Shrub.EARTH_PALETTE, 11);
            final Shrub shrub14 = createShrub(w, h, 0.14, 0.985, 30.0, 8, Shrub.OLIVE_PALETTE, 13);
            final Shrub shrub15 = createShrub(w, h, 0.8, 1.05, 28.0, 9, Shrub.GREEN_PALETTE, 12);
            final Shrub shrub16 = createShrub(w, h, 1.04, 0.93, 22.0, 20, Shrub.OLIVE_PALETTE, 11);

            obstacles = CollectionsKt.listOf(new Shrub[]{
                    shrub1,
                    shrub2,
                    shrub3,
                    shrub4,
                    shrub5,
                    shrub6,
                    shrub7,
                    shrub8,

                    shrub9,
                    shrub10,
                    shrub11,
                    shrub12,
                    shrub13,
                    shrub14,
                    shrub15,
                    shrub16
            });

            platforms = CollectionsKt.listOf(new Hill[]{
                    new Hill(w * 0.23, h * 0.59, 15.0, 64.0, 11),
                    new Hill(w * 0.73, h * 0.1, 12.0, 48.0, 12),
                    new Hill(w * 0.4, h * 0.065, 11.0, 42.0, 13),
                    new Hill(w * 0.47, h * 1.04, 13.0, 50.0, 14)
            });

            terrain = new Terrain(w, h, new ComposeDispatcher(this, w, h, 6));
            // Walkers are reset to two fresh ones at each resize, so their positions and hop state
            // are lost.
            walkers.clear();

            walkers.add(new PointState(w * 0.33, h * 0.42));

            walkers.add(new PointState(w * 0.64, h * 0.58));
        }

        final Sky sky = PixelScene.skyStateAt(dt);

        final Palette2 palette = new Palette2(sky);

        // Frame delta is zero on the first frame, when time runs backwards or when the gap exceeds
        // 0.5, for example 10.0 to 10.016 gives 0.016 but 10.0 to 11.0 gives 0.
        final double dtMs = (Double.isNaN(lastTime) || i < lastTime || i - lastTime > 0.5) ? 0.0 : (i - lastTime);

        lastTime = i;

        SceneRenderer4 block2 = new SceneRenderer4(this, fb, palette, viewWidth, viewHeight, 4);

        canvas.copyFrom(fb, palette.getIntensity(), block2);

        // grass blades bending with the wind
        if (terrain != null) {
            final int darkBlade = palette.mapColor(0x3F7A36, 1.0);
            final int lightBlade = palette.mapColor(0xA6C452, 1.0);
            int[] xs = (int[]) terrain.xs;
            for (int k = 0; k < xs.length; ++k) {
                int x = xs[k];
                int y = ((int[]) terrain.ys)[k];

                double sway = waveField.sample(x, y, i);

                // Sway is scaled by 0.9, clamped to ±2 and rounded, and its sign flips when the
                // wind scale is negative, for example sway 3.0 gives 2.7 and then 2.
                int offsetSized = PixelScene.roundToInt(PixelScene.clamp(sway * 0.9, -2.0, 2.0) * ((waveField.scaleAt(i) >= 0.0) ? 1 : -1));
                int bladeColor = (sway > 0.75) ? lightBlade : darkBlade;

                fb.setPixel(x, y, darkBlade);

                int _offset;
                if (offsetSized != 0) {
                    // The middle pixel leans at most one pixel toward the tip, so an offset of 2
                    // draws a bent blade at x, x+1 and x+2.
                    _offset = offsetSized / Math.abs(offsetSized);
                } else {
                    _offset = 0;
                }

                fb.setPixel(_offset + x, y - 1, bladeColor);
                fb.setPixel(x + offsetSized, y - 2, bladeColor);

                // Terrain points with a height above 80 get a second, shorter blade 2 px to the
                // right.
                if (((int[]) terrain.heights)[k] > 80) {
                    fb.setPixel(x + 2, y, darkBlade);
                    fb.setPixel(x + 2 + offsetSized, y - 1, bladeColor);
                }
            }
        }

        // walkers: pick new targets, hop towards them and draw their sprites
        Iterator<PointState> walkers_itr = walkers.iterator();

        while (walkers_itr.hasNext()) {
            PointState walker = walkers_itr.next();
            // An idle walker at rest at its target, with its rest time over, picks a new target
            // only when a noise roll exceeds 0.93. Seeding with (int)(5*i) keeps the target fixed
            // within each 0.2 time bucket.
            if (i >= walker.speed && Math.hypot(walker.startX - walker.x, walker.startY - walker.y) < 2.0 && !walker.active
                    && PixelScene.gridNoise((int) (3 * i), (int) (walker.prevX * 7)) > 0.93) {
                int seedT = (int) (5 * i);
                walker.startX = WaveMath.noiseScaled(0.4, 0.3, this.viewWidth, seedT, 41);
                walker.startY = WaveMath.noiseScaled(0.3, 0.38, this.viewHeight, seedT, 42);
            }

            double hop = 0.0;
            if (i >= walker.speed && Math.hypot(walker.startX - walker.x, walker.startY - walker.y) >= 2.0) {
                // A hop runs from tFrac 0 to 1 over 0.34 time units, starting at walker.speed.
                double tFrac = (i - walker.speed) / 0.34;

                // The hop origin is captured on the first frame of the hop; if no frame lands that
                // early, the position saved at the end of the last hop is used.
                if (tFrac <= 0.02) {
                    walker.prevX = walker.x;
                    walker.prevY = walker.y;
                }

                double dist = Math.hypot(walker.startX - walker.prevX, walker.startY - walker.prevY);
                // Each hop moves at most 15 px when fleeing and 8 px otherwise, along the unit
                // direction; the 0.01 floor avoids dividing by zero.
                double move = Math.min(dist, walker.active ? 15.0 : 8.0);

                double nx = (walker.startX - walker.prevX) / Math.max(dist, 0.01);
                double ny = (walker.startY - walker.prevY) / Math.max(dist, 0.01);

                double ft = PixelScene.smoothstep(tFrac);
                walker.x = Lerp.advance(nx, move, ft, walker.prevX);
                walker.y = Lerp.advance(ny, move, ft, walker.prevY);

                // The lift follows sin(ft*pi) and peaks mid-hop at 5 px when fleeing or 3 px
                // otherwise; a lift above 1 selects the step2 sprite.
                hop = Math.sin(ft * Math.PI) * (walker.active ? 5 : 3);

                // Facing changes only when the horizontal part of the direction exceeds 0.2, so
                // near-vertical hops keep the old facing.
                if (Math.abs(nx) > 0.2) {
                    walker.direction = (nx > 0.0) ? 1 : -1;
                }

                if (tFrac >= 1.0) {
                    // Fleeing walkers rest only 0.03 so their hops chain; others rest for a
                    // noise-based time.
                    double restTime = walker.active ? 0.03 : WaveMath.noiseOffset(0.5, 0.25, (int) (9 * i), 43);
                    walker.speed = restTime + i;
                    walker.prevX = walker.x;
                    walker.prevY = walker.y;

                    // Fleeing ends when the target is within 2 px or the walker is more than 10 px
                    // outside either side of the view.
                    if (!(Math.hypot(walker.startX - walker.prevX, walker.startY - walker.prevY) < 2.0) && !(walker.x < -10.0)) {
                        if (walker.x > this.viewWidth + 10) {
                            walker.active = false;
                        }
                    } else {
                        walker.active = false;
                    }
                }
            }

            // An idle walker resting within 8 px of a side edge or where meadowMask is below 0.3,
            // more than 5 time units after fleeing, is sent back toward the meadow.
            if (!walker.active
                    && (
                    walker.x < 8.0 ||
                            walker.x > this.viewWidth - 8 ||
                            meadowMask(walker.x, walker.y, this.viewWidth, this.viewHeight) < 0.3
            ) && i - walker.lastTime > 5.0
                    && Math.hypot(walker.startX - walker.x, walker.startY - walker.y) < 2.0) {
                int seedTime = (int) i;
                walker.startX = WaveMath.noiseScaled(0.3, 0.35, this.viewWidth, seedTime, 44);
                walker.startY = WaveMath.noiseScaled(0.2, 0.42, this.viewHeight, seedTime, 45);
            }

            int cx = PixelScene.roundToInt(walker.x);
            // Only the sprite is lifted by the hop; the shadow below uses the unlifted position so
            // it stays on the ground.
            int cy = PixelScene.roundToInt(walker.y - hop);

            TaskScreenKt.fillCircle(fb, walker.x + 1, walker.y + 1.5, 5.5, 2.0, 0.28);
            // Sprite letters map to palette-adjusted colours; '.' has no entry, so those cells are
            // left untouched.
            Map<Character, Integer> colors = MapsKt.mapOf(
                    new Pair<>('b', palette.mapColor(12096618, 1.0)),
                    new Pair<>('d', palette.mapColor(8807999, 1.0)),
                    new Pair<>('w', palette.mapColor(15920608, 1.0)),
                    new Pair<>('e', palette.mapColor(1840144, 1.0)),
                    new Pair<>('p', palette.mapColor(15182240, 1.0)));
            String[] step1 = new String[]{"......d.d.", "......bdb.", "......bpb.", "....bbbbb.", "..bbbbbbeb", ".bbbbbbbbb", "wbbbbdbbb.", ".bdd..bd.."};
            String[] step2 = new String[]{".......d.d.", ".......bpb.", "....bbbbbb.", "..bbbbbbbeb", "wbbbbbbbbb.", ".bb....bb..", "d.......d.."};
            String[] idlePose = new String[]{".....d.d.", ".....bdb.", ".....bpb.", ".....bbb.", "....bbeb.", "...bbbbb.", "..bbbwb..", ".bbbbwb..", "wbbbdbb..", ".bdd.bd.."};
            String[] sprite = step1;
            // The idle pose shows when sin(i*0.9 + prevX) > 0.8, and prevX shifts that phase so
            // walkers idle at different times.
            if (hop > 1.0) {
                sprite = step2;
            } else if (Math.sin(i * 0.9 + walker.prevX) > 0.8) {
                sprite = idlePose;
            }

            boolean flip = walker.direction < 0;
            int ox = cx - 5;
            // The sprite is anchored with column 5 at cx and its bottom row on cy.
            int oy = cy - sprite.length + 1;

            for (int ry = 0; ry < sprite.length; ++ry) {
                for (int rx = 0; rx < sprite[ry].length(); ++rx) {
                    Integer color = colors.get(sprite[ry].charAt(rx));
                    if (color != null) {
                        int colorInt = color;
                        // Mirroring reverses the column within each row's own length, since rows
                        // differ in width.
                        int sx = ox + (flip ? sprite[ry].length() - 1 - rx : rx);
                        int sy = oy + ry;
                        fb.setPixel(sx, sy, colorInt);
                    }
                }
            }

        }

        // The four flower beds are drawn before shrubs and hills, so those cover them.
        TaskScreenKt.drawFlowerBed(fb, palette, waveField, i, viewWidth * 0.44, viewHeight * 0.3, 9.0, 21, Shrub.GREEN_PALETTE, 0);
        TaskScreenKt.drawFlowerBed(fb, palette, waveField, i, viewWidth * 0.66, viewHeight * 0.335, 8.0, 22, Shrub.OLIVE_PALETTE, 14174266);
        TaskScreenKt.drawFlowerBed(fb, palette, waveField, i, viewWidth * 0.3, viewHeight * 0.74, 9.0, 23, Shrub.MOSS_PALETTE, 0);
        TaskScreenKt.drawFlowerBed(fb, palette, waveField, i, viewWidth * 0.7, viewHeight * 0.71, 8.0, 24, Shrub.GREEN_PALETTE, 0);

        // shrubs and hills are drawn in order of their ground line
        ArrayList shapes = new ArrayList();

        for (Shrub shrub : (List<Shrub>) obstacles) {
            shapes.add(new Pair<>(shrub.groundY, new ShapeTask(shrub, fb, palette, this, i, 3)));
        }

        for (Hill hill : (List<Hill>) platforms) {
            shapes.add(new Pair<>(hill.y, new ShapeTask(hill, fb, palette, this, i, 4)));
        }

        if (shapes.size() > 1) {
            CollectionsKt.sortWith(shapes, new QuestComparator(10));
        }

        // Each ShapeTask is run as a Function0 after sorting, so later entries paint over earlier
        // ones.
        for (Object chunk : shapes) {
            ((Function0) ((Pair) chunk).getSecond()).invoke();
        }

        // strong gusts shake petals loose
        if (dtMs > 0.0) {
            for (Shrub shrub : (List<Shrub>) obstacles) {
                double windStrength = Math.abs(waveField.sample(shrub.centerX, shrub.groundY, i));
                // Petals shed only above wind strength 1.7, with a threshold of (strength - 1.2) *
                // 9 * frame delta, so shedding scales with frame time; for strength 2.0 and delta
                // 0.016 the threshold is 0.1152.
                if (windStrength > 1.7) {
                    int seed = shrub.seed;
                    // Keying the roll to (int)(60*i) gives one value per 1/60 time bucket for each
                    // shrub.
                    if (PixelScene.gridNoise((int) (60 * i), seed) < (windStrength - 1.2) * (9 * dtMs)) {
                        int seedT = seed + 3;
                        double pick = PixelScene.gridNoise((int) (31 * i), seedT);
                        List petals = shrub.petals;
                        Decoration deco = (Decoration) petals.get((int) (pick * petals.size()));
                        double var37 = shrub.centerX + deco.x;
                        double sparkY = deco.y * 0.4 + shrub.groundY;
                        double sparkZ = shrub.getCrownTop() * 0.8;
                        int colorIndex = (int) (7 * i) % 3 + 2;
                        int var35 = shrub.palette[colorIndex];
                        // The particle receives the wind field's scale and base, each times 30, as
                        // its final numeric inputs.
                        double var42 = waveField.scaleAt(i) * 30;
                        double var44 = waveField.baseAt(i) * 30;
                        sparkPool.addParticle(var37, sparkY, sparkZ, i, var42, var44, var35);
                    }
                }
            }
        }

        sparkPool.updateAndDraw(fb, waveField, i, 14.0);
        // The figure stands 13 px right of the path midpoint at half the view height: a 2x16
        // column with a 5-px crossbar and a 3x4 block.
        int sunX = PixelScene.roundToInt(pathX(viewWidth, 0.5) + 13);
        int sunY = PixelScene.roundToInt(viewHeight * 0.5);
        int sunColor = palette.mapColor(4861474, 1.0);
        double baseTone = palette.baseTone;
        // Day is a base tone above 0.35; it gives the block a fixed colour and adds two pulsing
        // glows.
        boolean day = baseTone > 0.35;
        TaskScreenKt.fillCircle(fb, sunX + 4.0, sunY + 1.0, 4.0, 1.5, 0.28);
        int sunTop = sunY - 15;
        fb.fillRect(sunX, sunTop, 2, 16, sunColor);
        int rayColor = palette.mapColor(6964784, 1.0);
        fb.fillRect(sunX, sunTop, 1, 16, rayColor);
        fb.fillRect(sunX - 4, sunTop, 5, 1, sunColor);
        int moonColor = day ? 16767370 : palette.mapColor(14209728, 1.0);
        int moonX = sunX - 5;
        int moonY = sunY - 13;
        fb.fillRect(moonX, moonY, 3, 4, moonColor);
        fb.fillRect(sunX - 6, sunY - 14, 5, 1, palette.mapColor(2763312, 1.0));
        fb.fillRect(moonX, sunY - 9, 3, 1, palette.mapColor(2763312, 1.0));
        if (day) {
            double glowPulse = com.google.mediapipe.tasks.components.containers.a_2.b(i, 13.3, 0.04,
                    com.google.mediapipe.tasks.components.containers.a_2.b(i, 7, 0.05, 0.8));
            TaskScreenKt.drawGlow(sunX - 3.5, sunY - 10.0, 26.0, 20.8, baseTone * 0.6 * glowPulse, 16758874, fb);
            TaskScreenKt.drawGlow(sunX - 2.0, sunY + 3.0, 20.0, 16.0, baseTone * 0.35 * glowPulse, 16763000, fb);
            // The block is repainted after the glows so it stays on top of them.
            fb.fillRect(moonX, moonY, 3, 4, 16773824);
        }

        CollectionsKt.removeAll(coins, new GaugeFunction(6, i));

        for (Coin coin : coins) {
            double soulAge = i - coin.startTime;
            // A coin drifts 62*slope px per time unit and rises 34 px per unit with a 10 px sine
            // wobble; at age 0.5 it is 31*slope px across and about 25.9 px up.
            double soulX = coin.slope * soulAge * 62 + coin.x;
            double soulY = coin.y - 34 * soulAge - Math.sin(soulAge * 2.2) * 10;
            // The shadow trails further down and right as the coin ages, by 8*age and 20*age px.
            TaskScreenKt.fillCircle(fb, 8 * soulAge + (soulX + 6), 20 * soulAge + (soulY + 26), 2.0, 1.2, 0.18);
            // The wing pose flips each time sin(age*26) changes sign, about every 0.12 time units.
            boolean wing = Math.sin(soulAge * 26) > 0.0;
            int bodyColor = palette.mapColor(2763316, 1.0);
            fb.plot(soulX, soulY, bodyColor);
            fb.plot(soulX + coin.slope, soulY, palette.mapColor(14262330, 1.0));
            if (wing) {
                fb.plot(soulX - 1.0, soulY - 1.0, bodyColor);
                fb.plot(soulX - 2.0, soulY - 2.0, bodyColor);
                fb.plot(soulX + 1.0, soulY - 1.0, bodyColor);
            } else {
                fb.plot(soulX - 1.0, soulY + 1.0, bodyColor);
                fb.plot(soulX - 2.0, soulY + 1.0, bodyColor);
                fb.plot(soulX - 1.0, soulY, bodyColor);
            }
        }

        // Open until 0.6 after holdUntil, so 3.1 units after a double tap, or 0.6 after the latest
        // quadTo call.
        boolean hold = i - holdUntil < 0.6;

        for (int starIndex = 0; starIndex < 9; ++starIndex) {
            double d = starIndex;
            double x = WaveMath.wobbleOffset(d * 7.3, i * 0.11, (double) viewWidth, 0.72, viewWidth * 0.14, 61);
            double y = WaveMath.wobbleOffset(d * 4.1, i * 0.09, (double) viewHeight, 0.62, viewHeight * 0.2, 62);
            if (hold) {
                x = OverlayUtilsKt.affineScale(d, 1.6, 7, Math.cos(i * 2.2 + d * 0.7), targetX);
                y = OverlayUtilsKt.affineScale(d, 1.3, 5, Math.sin(2.6 * i + d * 0.7), targetY);
            }

            double brightness = sky.brightness;
            // In a bright sky the lights show as soft glows that blink by phase, or stay lit
            // through a hold; otherwise only the first six are drawn, as small figures with
            // alternating spikes.
            if (brightness > 0.5) {
                boolean twinkle = Math.sin(d * 2.4 + (PixelScene.gridNoise(starIndex, 63) + 1.1) * i) > 0.05 || hold;
                if (twinkle) {
                    fb.drawSoftCircle(x, y, 4.5, brightness * 0.6, 14221178);
                    fb.plot(x, y, 16056240);
                }
            } else if (starIndex < 6) {
                // Six colours, indexed only for starIndex below 6.
                int spikeColor = new int[]{16777215, 16175690, 15764042, 10146047, 16777215, 15900872}[starIndex];
                fb.plotBlend(x + 2, y + 5, 0.2, 266266);
                if (Math.sin(16 * i + starIndex * 2) > 0.0) {
                    fb.plot(x - 1, y, spikeColor);
                    fb.plot(x + 1, y, spikeColor);
                    fb.plot(x - 1, y - 1, spikeColor);
                    fb.plot(x + 1, y - 1, spikeColor);
                } else {
                    fb.plot(x, y - 1, spikeColor);
                }
                fb.plot(x, y, 2763316);
            }
        }

    }

    @Override
    public void setAlpha(double alpha) {

    }

    @Override
    public void quadTo(double x, double y, double rot) {
            // Moves the gather point and opens a 0.6 hold window, which repeated calls keep open.
            holdUntil = rot;
            targetX = x;
            targetY = y;
    }

    @Override
    public void curveTo(double x, double y, double z, double width, double opacity) {
            // The wind speed factor is the vector length over 90, clamped to [0.6, 1.6], for
            // example (90, 0) gives 1.0 and a length of 300 gives 1.6.
            double speed = PixelScene.clamp(Math.hypot(z, width) / 90, 0.6, 1.6);
            waveField.setup(x, y, z, width, opacity, speed);
    }

    @Override
    public void addCurve(double radius, double pathComplete, double velocity) {

    }

    @Override
    public void addArc(double x, double y, double radius) {

    }

    @Override
    public void setWidth(double width) {

    }

}
