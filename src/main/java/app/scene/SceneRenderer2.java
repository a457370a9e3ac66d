/*
 * Renders an animated garden of twelve shrubs, a lamp, a bench, wind shapes, particles and night
 * sparkles, and turns input callbacks into scene events. curveTo starts a directional sweep whose
 * front, computed in render, knocks leaves off each shrub it crosses. quadTo marks a point that
 * makes a shrub regrow quickly, and moveTo taps a shrub to shed or refill leaves, or starts a wave
 * on a miss. render rebuilds the shrub list whenever the canvas size changes and keeps the
 * previous frame time to get a step, which regrowth and ambient falling leaves share.
 */
package app.scene;

import java.util.List;

import app.code.ui.PixelCanvas;
import app.ui.screens.TaskScreenKt;
import app.quest.alarm.QuestComparator;
import app.ui.components3.WaveMath;

public final class SceneRenderer2 implements DrawOps {
    public static final Constants Companion = new Constants();
    /**
     * Second palette passed to every shrub built by createTree.
     */
    public static final int[] palette = {2365462, 4074018, 6045744};
    public int cachedWidth;
    public int cachedHeight;
    public double originX;
    public double originY;
    public double dirY;
    public double lightX;
    public double lightY;
    public final SignalState wave = new SignalState();
    public final ParticleSystem particles = new ParticleSystem(900);
    public final PixelCanvas canvas = new PixelCanvas();
    /**
     * Empty until the first render, so taps before then never hit a shrub and fall through to a
     * wave.
     */
    public List trees = kotlin.collections.EmptyList.INSTANCE;
    /**
     * NaN marks that no frame has been drawn yet, so the first step is zero.
     */
    public double lastFrame = Double.NaN;
    /**
     * Start times of -99 place the last sweep, light and tap far in the past, so none of them
     * counts as recent at startup.
     */
    public double startTime = -99.0;
    public double dirX = 1.0;
    public double scale = 1.0;
    public double lightTime = -99.0;
    public double lastTapTime = -99.0;

    /**
     * Returns the y of the water line at column x: 0.8*height, falling 0.12 pixels per column,
     * plus a sine ripple of 2.5% of height. For height 200 this gives 160 at x=0 and about 143 at
     * x=100.
     */
    public static double waveHeight(int height, double x) {
        double h = height;
        return Math.sin(0.045d * x) * h * 0.025d + 0.8d * h - x * 0.12d;
    }

    /**
     * Places a shrub at fractions of the canvas size, so positions scale with the view; the other
     * fixed arguments go straight to the Shrub constructor.
     */
    public static final Shrub createTree(int width, int height, double xFactor, double yFactor, double radius, int seed, int[] coat, int leafCount) {
        return new Shrub(width * xFactor, height * yFactor, radius, seed, coat, palette, leafCount, 0.82d, radius * 0.5d, 0.0d, 512);
    }

    @Override
    public final void curveTo(double x, double y, double dx, double dy, double time) {
        // The length is floored at 1 so a very short drag still yields a finite direction.
        double dist = Math.hypot(dx, dy);
        if (dist < 1.0d) {
            dist = 1.0d;
        }
        this.startTime = time;
        this.originX = x;
        this.originY = y;
        this.dirX = dx / dist;
        this.dirY = dy / dist;
        // A drag length of 80 maps to scale 1, clamped to 0.6..1.6, so a 200-pixel drag gives 1.6
        // and a 20-pixel drag gives 0.6.
        double strength = this.scale = PixelScene.clamp(dist / 80, 0.6d, 1.6d);
        // The raw vector goes to the wave, whose setup normalizes it again.
        this.wave.setup(x, y, dx, dy, time, strength);
    }

    @Override
    public final void quadTo(double x, double y, double time) {
        // render treats shrubs containing this point as touched for 0.4 s after this time.
        this.lightTime = time;
        this.lightX = x;
        this.lightY = y;
    }

    @Override
    public final void moveTo(double x, double y, double time) {
        // a second tap shortly after the first refills the tapped shrub
        boolean doubleTap = time - this.lastTapTime < 0.55d;
        // This is updated before the search, so any two taps under 0.55 s apart count as a double
        // tap, even if the first one missed.
        this.lastTapTime = time;
        for (Shrub tree : (List<Shrub>) this.trees) {
            // Only the first shrub hit reacts: a single tap sheds leaves with no push, and a
            // double tap refills every leaf.
            if (tree.hitsPoint(x, y)) {
                tree.lastTime = time;
                if (doubleTap) {
                    for (Decoration leaf : (List<Decoration>) tree.petals) {
                        leaf.fullness = 1.0d;
                    }
                } else {
                    emitLeaves(tree, 0.3d, time, 0.0d, 0.0d);
                }
                return;
            }
        }
        // A miss starts a wave pointing straight down, (0,1), at strength 0.6.
        this.wave.setup(x, y, 0.0d, 1.0d, time, 0.6d);
    }

    @Override
    public final void render(PixelCanvas fb, double time, double fade, Double warp) {
        int[] basePalette = Shrub.GREEN_PALETTE;
        int[] warmPalette = Shrub.AUTUMN_PALETTE;
        int width = fb.width;
        int height = fb.height;
        // The shrubs are rebuilt only on the first frame or after a resize, and rebuilding
        // replaces the previous shrubs along with their leaf state.
        if (width != this.cachedWidth || height != this.cachedHeight) {
            this.cachedWidth = width;
            this.cachedHeight = height;
            Shrub[] shrubs = new Shrub[12];
            int[] cherryPalette = Shrub.BLOSSOM_PALETTE;
            shrubs[0] = createTree(width, height, 0.08d, 0.1d, 24.0d, 101, cherryPalette, 13);
            shrubs[1] = createTree(width, height, 0.5d, 0.075d, 22.0d, 102, warmPalette, 13);
            shrubs[2] = createTree(width, height, 0.93d, 0.12d, 25.0d, 103, basePalette, 13);
            shrubs[3] = createTree(width, height, 0.27d, 0.32d, 31.0d, 104, warmPalette, 16);
            shrubs[4] = createTree(width, height, 0.78d, 0.335d, 29.0d, 105, cherryPalette, 15);
            shrubs[5] = createTree(width, height, 0.02d, 0.5d, 22.0d, 106, basePalette, 13);
            shrubs[6] = createTree(width, height, 0.99d, 0.565d, 23.0d, 107, warmPalette, 13);
            shrubs[7] = createTree(width, height, 0.2d, 0.665d, 27.0d, 108, cherryPalette, 14);
            shrubs[8] = createTree(width, height, 0.83d, 0.7d, 26.0d, 109, warmPalette, 14);
            shrubs[9] = createTree(width, height, 0.05d, 0.95d, 25.0d, 110, warmPalette, 13);
            shrubs[10] = createTree(width, height, 0.52d, 1.02d, 26.0d, 111, cherryPalette, 14);
            shrubs[11] = createTree(width, height, 0.97d, 0.94d, 23.0d, 112, basePalette, 13);
            this.trees = kotlin.collections.CollectionsKt.listOf(shrubs);
        }
        Sky sky = PixelScene.skyStateAt(fade);
        Palette2 tone = new Palette2(sky);
        // frame step; zero on the first frame, when time runs back or jumps
        double dt;
        if (!Double.isNaN(this.lastFrame)) {
            double previous = this.lastFrame;
            if (time < previous || (dt = time - previous) > 0.5d) {
                dt = 0.0d;
            }
        } else {
            dt = 0.0d;
        }
        this.lastFrame = time;
        int intensity = tone.getIntensity();
        SceneRenderer4 task = new SceneRenderer4(this, fb, tone, width, height, 5);
        this.canvas.copyFrom(fb, intensity, task);
        for (int i = 0; i < width; i++) {
            double column = i;
            double waveY = waveHeight(height, column);
            // The shimmer phase advances 9 radians per second, so highlights slide along the water
            // line. The second highlight uses 0.6 of the phase and sits 3 pixels below the line.
            double ripple = (0.35d * column) - (time * 9);
            if (Math.sin(ripple) > 0.55d) {
                fb.blendPixel(0.55d, i, PixelScene.roundToInt(com.google.mediapipe.tasks.components.containers.a_2.b(column, 0.2d, 1.5d, waveY)),
                        tone.mapColor(12576496, 1.0d));
            }
            if (Math.sin((ripple * 0.6d) + 2) > 0.8d) {
                fb.blendPixel(0.4d, i, PixelScene.roundToInt(waveY + 3), tone.mapColor(12576496, 1.0d));
            }
        }
        double sinceCast = time - this.startTime;
        // The sweep acts only for 3 s after curveTo.
        if (0.0 <= sinceCast && sinceCast <= 3.0d) {
            for (Shrub tree : (List<Shrub>) this.trees) {
                // profile projects the shrub's base, relative to the sweep origin, onto the sweep
                // direction. The front moves 170 pixels per second and starts 20 behind the
                // origin.
                double along = (tree.centerX - this.originX) * this.dirX;
                double profile = ((tree.groundY - this.originY) * this.dirY) + along;
                double frontSpeed = 170;
                // The detection window is the step times the speed, with at least 0.02 s worth
                // (3.4 px), so a zero step still catches a crossing. At 1 s in with dt 1/60, the
                // window runs from about 147.2 to 150.
                double front = sinceCast * frontSpeed - 20;
                // the wave front passed this shrub during the last frame
                if (front - Math.max(dt, 0.02d) * frontSpeed <= profile && profile <= front) {
                    double push = 46;
                    // The push follows the sweep direction at magnitude 46, and the amount grows
                    // with drag length through scale.
                    emitLeaves(tree, 0.42d * this.scale, time, this.dirX * push, this.dirY * push);
                }
            }
        }
        // Regrowth needs a real step, so it pauses on the first frame and after jumps.
        if (dt > 0.0d) {
            for (Shrub tree : (List<Shrub>) this.trees) {
                boolean touched = (time - this.lightTime < 0.4d) && tree.hitsPoint(this.lightX, this.lightY);
                for (Decoration leaf : (List<Decoration>) tree.petals) {
                    double strength = leaf.fullness;
                    if (strength < 1.0d) {
                        // Regrowth rate per second is 0.9 while touched, 0.035 once the sweep is
                        // more than 6 s old, and 0 otherwise. For example, fullness 0.5 touched
                        // for dt 0.1 becomes 0.59, capped at 1.
                        double target = touched ? 0.9d : sinceCast > 6.0d ? 0.035d : 0.0d;
                        leaf.fullness = Math.min(1.0d, target * dt + strength);
                    }
                }
                // While touched, a white sparkle is plotted on a leaf picked by time-keyed noise,
                // on frames where noise keyed by the shrub's seed passes 0.5.
                if (touched && PixelScene.gridNoise((int) (30 * time), tree.seed) > 0.5d) {
                    double pick = PixelScene.gridNoise((int) (17 * time), 5);
                    List leaves = tree.petals;
                    Decoration sparkLeaf = (Decoration) leaves.get((int) (pick * leaves.size()));
                    fb.plotBlend(tree.centerX + sparkLeaf.x, tree.getTrunkBase() + sparkLeaf.y, 0.9d, 16777215);
                }
            }
        }
        SignalState wave = this.wave;
        if (dt > 0.0d) {
            int frame = (int) (20 * time);
            // Noise is keyed by 1/20-second slots, and the 3*dt threshold lets longer frames pass
            // more easily.
            if (PixelScene.gridNoise(frame, 121) < 3 * dt) {
                Shrub tree = (Shrub) this.trees.get((int) (PixelScene.gridNoise(frame, 122) * this.trees.size()));
                Decoration leaf = (Decoration) tree.petals.get((int) (PixelScene.gridNoise(frame, 123) * tree.petals.size()));
                // Only leaves more than 0.3 full shed here. The particle drifts along the wave
                // direction while a wave is active and along the default (1, 0.25) otherwise,
                // scaled by 8.
                if (leaf.fullness > 0.3d) {
                    double px = tree.centerX + leaf.x;
                    double py = leaf.y * 0.5d + tree.groundY;
                    double spread = tree.getCrownTop() * 0.8d;
                    int color = tree.palette[3];
                    double driftX = wave.scaleAt(time);
                    double drift = 8;
                    double driftY = wave.baseAt(time) * drift;
                    this.particles.addParticle(px, py, spread, time, driftX * drift, driftY, color);
                }
            }
        }
        double lantern = width;
        // The lamp is anchored at 52% width and 50% height. It is drawn as a base, a post, a head
        // with a window, a four-step roof narrowing 11, 9, 7 and 5 pixels upward, and a tip pixel.
        int lampBaseX = PixelScene.roundToInt(0.52d * lantern);
        double bandH = height;
        int lampBaseY = PixelScene.roundToInt(bandH * 0.5d);
        int seed = tone.mapColor(11054240, 1.0d);
        int deep = tone.mapColor(7107180, 1.0d);
        double baseTone = tone.baseTone;
        // A baseTone above 0.3 lights the window and adds a glow whose strength scales with
        // baseTone.
        boolean warm = baseTone > 0.3d;
        int arch = lampBaseX - 3;
        int f1 = lampBaseY - 2;
        fb.fillRect(arch, f1, 7, 3, deep);
        fb.fillRect(arch, f1, 7, 1, seed);
        int f2 = lampBaseY - 9;
        fb.fillRect(lampBaseX - 1, f2, 3, 7, seed);
        fb.fillRect(lampBaseX + 1, f2, 1, 7, deep);
        int f3 = lampBaseY - 14;
        fb.fillRect(arch, f3, 7, 5, seed);
        fb.fillRect(lampBaseX - 2, lampBaseY - 13, 5, 3, warm ? 16769696 : tone.mapColor(3817020, 1.0d));
        fb.fillRect(lampBaseX + 3, f3, 1, 5, deep);
        for (int rc = 0; rc < 4; rc++) {
            fb.fillRect(lampBaseX - 5 + rc, lampBaseY - 15 - rc, 11 - (rc * 2), 1, rc < 2 ? deep : seed);
        }
        fb.setPixel(lampBaseX, lampBaseY - 19, seed);
        if (warm) {
            TaskScreenKt.drawGlow(lampBaseX + 0.5d, lampBaseY - 6.0d, 28.0d, 22.0d,
                    com.google.mediapipe.tasks.components.containers.a_2.b(time, 6, 0.05d, 0.85d) * (baseTone * 0.6d), 16758874, fb);
        }
        // Bench at 60% width and 55.5% height: a 16-pixel back and seat, with legs at offsets 1
        // and 13.
        int lampX = PixelScene.roundToInt(lantern * 0.6d);
        int lampY = PixelScene.roundToInt(bandH * 0.555d);
        int iron = tone.mapColor(11040840, 1.0d);
        int dark = tone.mapColor(6964784, 1.0d);
        fb.fillRect(lampX, lampY - 5, 16, 2, iron);
        fb.fillRect(lampX, lampY - 3, 16, 1, dark);
        fb.fillRect(lampX, lampY - 9, 16, 3, iron);
        fb.fillRect(lampX, lampY - 9, 16, 1, tone.mapColor(13146722, 1.0d));
        fb.fillRect(lampX + 1, lampY - 2, 2, 3, dark);
        fb.fillRect(lampX + 13, lampY - 2, 2, 3, dark);
        TaskScreenKt.drawWindShapes(fb, tone, wave, time, lantern * 0.4d, bandH * 0.215d, 8.0d, 131, basePalette, 0);
        TaskScreenKt.drawWindShapes(fb, tone, wave, time, lantern * 0.62d, bandH * 0.86d, 9.0d, 132, basePalette, 15912778);
        TaskScreenKt.drawWindShapes(fb, tone, wave, time, lantern * 0.36d, bandH * 0.905d, 8.0d, 133, warmPalette, 0);
        // Each shrub draws its shadow, trunk and crown before the next shrub, in comparator order,
        // so later shrubs overlap earlier ones. sortedWith returns a new list and leaves trees
        // unchanged.
        for (Shrub tree : (List<Shrub>) kotlin.collections.CollectionsKt.sortedWith(this.trees, new QuestComparator(11))) {
            tree.drawShadow(fb, tone);
            tree.drawTrunk(fb, tone);
            tree.draw(fb, tone, wave, time);
        }
        // Particles are drawn after the shrubs so falling leaves sit on top.
        this.particles.updateAndDraw(fb, wave, time, 34.0d);
        double glow = sky.sparkle;
        // Sparkles appear only when the sky's sparkle exceeds 0.5. Each of the nine points blinks
        // on while its sine, running at a noise-varied rate, exceeds 0.1.
        if (glow > 0.5d) {
            for (int i5 = 0; i5 < 9; i5++) {
                double index = i5;
                double nx = WaveMath.wobbleOffset(index * 7.1d, time * 0.12d, lantern, 0.9d, lantern * 0.05d, 51);
                double ny = WaveMath.wobbleOffset(index * 3.7d, time * 0.1d, bandH, 0.8d, bandH * 0.1d, 52);
                if (Math.sin(index * 2.4d + (PixelScene.gridNoise(i5, 53) + 1.2d) * time) > 0.1d) {
                    fb.drawSoftCircle(nx, ny, 4.0d, glow * 0.5d, 14221178);
                    fb.plot(nx, ny, 16056240);
                }
            }
        }
    }

    /**
     * This and the three callbacks below have no effect in this scene.
     */
    @Override
    public final void setWidth(double v) {
    }

    @Override
    public final void addArc(double angle, double x, double y) {
    }

    @Override
    public final void addCurve(double x, double y, double z) {
    }

    @Override
    public final void setAlpha(double alpha) {
    }

    /**
     * Sheds part of each leaf's fullness as particles with initial velocity (vx, vy); leaves at or
     * below 0.03 are skipped.
     */
    public final void emitLeaves(Shrub tree, double amount, double time, double vx, double vy) {
        for (Decoration leaf : (List<Decoration>) tree.petals) {
            double strength = leaf.fullness;
            if (!(strength <= 0.03d)) {
                int leafSeed = leaf.index;
                // The shed amount is capped at the leaf's current fullness and varies with the
                // leaf seed and the 0.1-second time slot.
                double rate = Math.min(strength, WaveMath.noiseScaled(0.8d, 0.6d, amount, leafSeed, (int) (10 * time)));
                leaf.fullness -= rate;
                double size = leaf.z;
                // Each leaf emits at least one particle: rate 0.3 with size 10 gives 4.2, so 5
                // particles.
                int perFrame = (int) (rate * size * 1.4d) + 1;
                for (int i = 0; i < perFrame; i++) {
                    double baseX = tree.centerX + leaf.x;
                    // Particles jitter around the leaf by up to size*1.6 horizontally and size*0.5
                    // vertically, and pz sets a height scaled by the crown top.
                    double px = (PixelScene.gridNoise(i, leafSeed) - 0.5d) * size * 1.6d + baseX;
                    double py = leaf.y * 0.5d + tree.groundY + (PixelScene.gridNoise(i + 9, leafSeed) - 0.5d) * size * 0.5d;
                    double spread = tree.getCrownTop();
                    double pz = (PixelScene.gridNoise(i, leafSeed + 3) * 0.5d + 0.5d) * spread;
                    // Colours cycle through palette entries 2, 3 and 4.
                    int color = tree.palette[(i + leafSeed) % 3 + 2];
                    this.particles.addParticle(px, py, pz, time, vx, vy, color);
                }
            }
        }
    }
}
