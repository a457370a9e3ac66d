/*
 * Animates a pixel-art water scene on a PixelCanvas. When the canvas size changes, render builds a
 * height per pixel from capsule-shaped terrain segments plus noise. Every frame it then draws
 * streaks, glints, fish, ripples, shoreline bands, shadows, a rotated sprite at (sunX, sunY),
 * bubbles, a character that jumps near (moonX, moonY), islands, a plane and night glows. The
 * pointer callbacks moveTo, quadTo and curveTo draw nothing; they store times, positions, ripples
 * and bubbles, and render reads these on the next frame. isOpen checks placement against the
 * height map, so it returns false until the first render has set width and height. The ripples
 * list is appended to by the callbacks, drawCharacter and the bubble update, and render prunes it.
 */
package app.scene;

import app.ui.screens3.GaugeFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.anim.Easing;
import kotlin.collections.EmptyList;
import app.util.MapUtil;
import app.effects.FadeMath;
import app.util.Pair2;
import app.ui.components3.WaveMath;
import app.overlay.OverlayUtilsKt;
import app.quest.alarm.QuestComparator;
import app.text.Oscillator;
import app.ui.screens.TaskScreenKt;
import app.code.ui.PixelCanvas;
import kotlin.collections.CollectionsKt;

public final class WaterScene implements DrawOps {
    public int width;
    public int height;

    /**
     * Wave impulse state: curveTo seeds it with a position, a velocity, a time and a clamped
     * strength. render and the island code read its fade, scale, base and per-point samples.
     */
    public final SignalState waves = new SignalState();
    public final PixelCanvas sketch = new PixelCanvas();
    /**
     * Reusable shadow mask: begin clears it, shapes are added, and composite darkens the canvas
     * once. render uses it for island, moon, sprite and bubble shadows, and drawPlane uses it
     * again for the plane's shadow.
     */
    public final PaintMask cloudLayer;

    /**
     * Row-major per-pixel terrain heights, indexed y * width + x. Positive values lie inside the
     * terrain shapes, and values below -2 count as open water for isOpen.
     */
    public double[] terrainHeights = new double[0];
    /**
     * Indices of pixels whose height lies strictly between -11 and 4.5. The shoreline pass in
     * render visits only these pixels instead of the whole canvas.
     */
    public int[] visibleIndices = new int[0];

    /**
     * NaN means no frame has been rendered yet. render treats that, like time going backwards, as
     * a restart of the jump timers.
     */
    public double lastTime = Double.NaN;
    /**
     * A time of -99 lies far in the past, so every window test such as "since landing <= 1.1"
     * starts out false.
     */
    public double lastJumpTime = -99.0;
    public double lastLandTime = -99.0;
    /**
     * Holds an absolute time rather than a delay. drawCharacter starts a landing once time reaches
     * it, and render sets it to time + 8 on a restart.
     */
    public double nextJumpDelay = 12.0;

    /**
     * headX/headY is the character's current landing point, and prevHeadX/prevHeadY is where the
     * last jump started. The jump arc interpolates between the two.
     */
    public double headX;
    public double headY;
    public double prevHeadX;
    public double prevHeadY;
    public double moonX;
    public double moonY;

    /**
     * A touch on open water pulls all fish toward this point for 5 seconds.
     */
    public double lastTouchTime = -99.0;
    public double lastTouchX;
    public double lastTouchY;
    /**
     * Set by curveTo; for 3 seconds afterwards the shoreline bands in render shift by an
     * oscillating flatten term.
     */
    public double ripplePulseTime = -99.0;

    public final ArrayList ripples = new ArrayList(); // entries are {x, y, startTime, strength}
    /**
     * Nine ExerciseUiState entries, rebuilt on each resize. Each carries a position, a heading and
     * an index that fixes its noise path and segment count.
     */
    public final ArrayList fishes = new ArrayList();
    /**
     * Empty until the first render, which replaces it with three islands placed at fractions of
     * the canvas size.
     */
    public List islands = EmptyList.INSTANCE;
    /**
     * moveTo adds a bubble only while fewer than five exist, and render removes each bubble 40
     * seconds after it started.
     */
    public final ArrayList bubbles = new ArrayList();

    /**
     * sunX/sunY is the centre of the rotated sprite, its shadow ellipse and one night glow. moveTo
     * hit-tests it within 16 px.
     */
    public double sunX;
    public double sunY;
    public double birdX;
    public double birdY;
    public double birdTargetX;
    public double lastBirdTime = -99.0;
    /**
     * Counts finished jump cycles, wrapping from 4 back to 1. drawSunFace draws one mark per step,
     * up to four.
     */
    public int cycleStep;
    /**
     * Set when a touch lands within 16 px of (sunX, sunY); for 2 seconds the sprite's tilt
     * oscillates.
     */
    public double flashTime = -99.0;

    /**
     * Each row is {x fraction of width, y fraction of height, radius fraction of the shorter
     * side}, and consecutive rows form one capsule segment with a radius interpolated along it.
     * For example, row 0 starts at x = -0.15 * width, so the first segment begins left of the
     * canvas.
     */
    public final double[][] terrainStops = {
            {-0.15, 0.700, 0.21},
            {0.22, 0.665, 0.17},
            {0.50, 0.600, 0.115},
            {0.69, 0.490, 0.082},
            {0.79, 0.375, 0.055},
            {0.81, 0.275, 0.020},
    };

    /**
     * Stripe colours for island rigging strokes; drawIsland uses warmPalette for strokes with
     * sin(off) > -0.15 and coolPalette for the rest.
     */
    public final int[] warmPalette = {0x1E5A34, 0x3A8A3C, 0x6EB444, 0xB4D85A};
    public final int[] coolPalette = {0x164A30, 0x2A7238, 0x4F963E, 0x86BE4C};

    /**
     * Starts the shadow mask with an empty mask array; render and drawPlane call begin on the
     * canvas before adding shapes.
     */
    public WaterScene(){
        PaintMask c = new PaintMask();
        c.mask = new boolean[0];
        cloudLayer = c;
    }

    @Override
    public final void moveTo(double x, double y, double time){
        if((time - lastBirdTime) > 6.0 && Math.hypot(x - birdX, y - birdY) < 11.0){
            lastBirdTime = time;
            return;
        }
        for(Object e : islands){
            Island isl = (Island)e;
            // Tests against the island's resting tip, (baseX + tilt * 12, baseY - length). The
            // swayed position from computeIslandPoint is not used here, and vertical distance is
            // weighted by 1.2.
            double bx = isl.baseX + isl.tilt * 12;
            double by = isl.baseY - isl.length;
            if(Math.hypot(x - bx, (y - by) * 1.2) < 20.0){
                isl.touchTime = time;
                // The bubble cap applies only to spawning; a touch on an island at the cap still
                // updates its touchTime and returns.
                if(bubbles.size() < 5){
                    bubbles.add(new Bubble(bx + 3, PixelScene.gridNoise((int)(time * 9), 3) * 8 + (isl.baseY + 4),
                            isl.length, PixelScene.gridNoise((int)(time * 7), 4) * 14 + 10, time));
                }
                return;
            }
        }
        if(Math.hypot(x - sunX, y - sunY) < 16.0){
            flashTime = time;
            return;
        }
        if(isOpen(x, y)){
            ripples.add(new double[]{x, y, time, 1.0});
            lastTouchTime = time;
            lastTouchX = x;
            lastTouchY = y;
            // A jump needs the touch within 0.75 of the shorter canvas side from the moon point,
            // more than 3.2 s since landing and more than 1.2 s since the last jump. On a 200x120
            // canvas that radius is 90 px. Resetting lastLandTime to -99 cancels any hold phase in
            // progress.
            if(Math.hypot(x - moonX, y - moonY) < Math.min(width, height) * 0.75 && (time - lastLandTime) > 3.2 && (time - lastJumpTime) > 1.2){
                prevHeadX = headX;
                prevHeadY = headY;
                headX = x;
                headY = y;
                lastJumpTime = time;
                lastLandTime = -99.0;
                nextJumpDelay = 2.5 + time + PixelScene.gridNoise((int)(time * 5), 6) * 3;
            }
        }
    }

    @Override
    public final void quadTo(double x, double y, double time){
        // Dragging over water moves the fish attraction point. A weak 0.6-strength ripple is added
        // whenever int(time * 10) % 6 == 0, which holds for the 0.1 s slots at 0, 0.6, 1.2 s and
        // so on, so several calls within one slot can each add one.
        if(isOpen(x, y)){
            lastTouchTime = time;
            lastTouchX = x;
            lastTouchY = y;
            if(((int)(time * 10)) % 6 == 0) ripples.add(new double[]{x, y, time, 0.6});
        }
    }

    @Override
    public final void curveTo(double x, double y, double velocityX, double velocityY, double time){
        double spd = Math.hypot(velocityX, velocityY);
        // Strength is speed / 90 clamped to [0.6, 1.6]. A speed of 45 gives 0.5, raised to 0.6; a
        // speed of 180 gives 2, capped at 1.6.
        waves.setup(x, y, velocityX, velocityY, time, PixelScene.clamp(spd / 90, 0.6, 1.6));
        ripplePulseTime = time;
    }

    @Override
    public final void render(PixelCanvas canvas, double time, double hour, Double extra){
        // Rebuild the terrain height map whenever the canvas size changes
        if(canvas.width != width || canvas.height != height){
            width = canvas.width;
            height = canvas.height;
            // For each pixel, best is the largest of radius * shorter minus the distance to a
            // point on each segment, chosen by the clamped parameter t. This value is positive
            // inside a capsule and falls off linearly outside it.
            double[] h = new double[width * height];
            for(int i = 0; i < h.length; i++){
                double x = i % width;
                double y = (double)(i / width);
                double shorter = Math.min(width, height);
                double best = -1e9;
                int lastSeg = terrainStops.length - 1;
                for(int s = 0; s < lastSeg; s++){
                    double ax = terrainStops[s][0] * width;
                    double ay = terrainStops[s][1] * height;
                    double bx2 = terrainStops[s + 1][0] * width;
                    double by2 = terrainStops[s + 1][1] * height;
                    double dx = bx2 - ax;
                    double dy = by2 - ay;
                    double t = PixelScene.clamp01(com.google.mediapipe.tasks.components.containers.a_2.z(y, ay, dy, (x - ax) * dx) / (dy * dy + dx * dx));
                    double depth = PixelScene.lerp(terrainStops[s][2], terrainStops[s + 1][2], t) * shorter - Math.hypot(x - (dx * t + ax), y - (dy * t + ay));
                    if(depth > best) best = depth;
                }
                // A second shape near the left edge (centre x at -0.02 * width, radius 0.3 *
                // shorter side) competes in the same max, so terrain also builds up along that
                // side.
                double edge = Math.hypot(x - width * -0.02, WaveMath.shiftAndDivide(height, 1.04, y, 1.25));
                best = Math.max(best, shorter * 0.3 - edge);
                // Two noise terms, each centred by subtracting 0.5 and scaled by 7 and 2.4,
                // roughen the shoreline so the height bands are not smooth curves.
                best += (PixelScene.smoothNoise(5, y * 0.03 + x * 0.045) - 0.5) * 7;
                best += (PixelScene.smoothNoise(7, x * 0.13 - y * 0.11) - 0.5) * 2.4;
                h[i] = best;
            }
            terrainHeights = h;
            ArrayList visible = new ArrayList();
            for(int j = 0; j < terrainHeights.length; j++){
                double v = terrainHeights[j];
                if(v > -11.0 && v < 4.5) visible.add(j);
            }
            visibleIndices = CollectionsKt.toIntArray(visible);
            // All fixed features are placed at fractions of the new size on every resize, and the
            // jump start point is reset to the head position. Existing ripples are kept.
            moonX = width * 0.735;
            moonY = height * 0.435;
            headX = width * 0.47;
            headY = height * 0.36;
            prevHeadX = headX;
            prevHeadY = headY;
            islands = CollectionsKt.listOf(new Island[]{new Island(width * 0.10, height * 0.645, 0.9, 38.0, 1), new Island(width * 0.27, height * 0.705, 0.45, 31.0, 2), new Island(width * 0.03, height * 0.930, 1.1, 34.0, 3)});
            sunX = width * 0.30;
            sunY = height * 0.80;
            birdX = width * 0.45;
            birdY = height * 0.66;
            birdTargetX = birdX;
            fishes.clear();
            for(int i2 = 0; i2 < 9; i2++) fishes.add(new ExerciseUiState(WaveMath.noiseScaled(0.60, 0.10, width, i2, 81), WaveMath.noiseScaled(0.36, 0.08, height, i2, 82), PixelScene.gridNoise(i2, 83) * 6.28, i2));
            bubbles.clear();
        }
        Sky sk = PixelScene.skyStateAt(hour);
        Palette2 pal = new Palette2(sk);
        // Frame step; zero on the first frame, after time went back or after a long pause
        double dt = (!Double.isNaN(lastTime) && time >= lastTime && (time - lastTime) <= 0.5) ? (time - lastTime) : 0.0;
        // On the first frame, or when time moves backwards, the next automatic landing is pushed 8
        // s ahead and the jump and landing windows are closed.
        if(Double.isNaN(lastTime) || time < lastTime){
            nextJumpDelay = 8 + time;
            lastJumpTime = -99.0;
            lastLandTime = -99.0;
        }
        lastTime = time;
        // Each triangular ramp peaks at 1 at its centre hour. Dusk reaches 0 at 2.6 h from 17.6;
        // at hour 16.3, dusk = 1 - 1.3 / 2.6 = 0.5. Dawn uses centre 6.8 and half-width 1.6, and
        // dusk is added to it, so later "dawn" effects also rise in the evening.
        double dusk = PixelScene.clamp01(1 - Math.abs(hour - 17.6) / 2.6);
        double dawn = PixelScene.clamp01(1 - Math.abs(hour - 6.8) / 1.6) + dusk;
        double daylight = 1 - sk.darkness;
        int intensity = pal.getIntensity();
        sketch.copyFrom(canvas, intensity, new SceneRenderer4(this, canvas, pal, canvas.width, canvas.height, 6));
        int waveColor = PixelScene.blendColor(0.08, pal.mapColor(0x7FD8C4, 1.0), 0xFFFFFF);
        double fade = waves.fadeAt(time);
        // Seventy short streaks, each restarting every period. The cycle counter changes once per
        // period, which moves the streak to a new noise position; within a cycle the streak drifts
        // 4 px left and 2.2 px down per second.
        for(int w = 0; w < 70; w++){
            double period = PixelScene.gridNoise(w, 71) * 4 + 5.0;
            double phase = Easing.weighted(fade, 1.5, 1, time) + PixelScene.gridNoise(w, 72) * period;
            double local = phase % period;
            int cycle = (int)Math.floor((PixelScene.gridNoise(w, 72) * period + time) / period);
            double ox = PixelScene.gridNoise(cycle * 7 + w, 73) * width;
            double oy = PixelScene.gridNoise(cycle * 7 + w, 74) * height;
            double sx = ox - local * 4;
            double sy = oy + local * 2.2;
            int len = 6 + (int)(PixelScene.gridNoise(w, 75) * 12);
            double wa = Easing.weighted(fade, 0.3, 0.34, Math.sin(local / period * Math.PI));
            // Each streak is len pixels rising 0.32 px per step to the right, and only pixels over
            // open water are blended.
            for(int s = 0; s < len; s++){
                double x = sx + s;
                double y = sy - s * 0.32;
                if(isOpen(x, y)) canvas.plotBlend(x, y, wa, waveColor);
            }
        }
        double sunBaseX = width * 0.72;
        double gleam = Math.max(Easing.weighted(dawn, 0.45, 0.55, daylight), sk.darkness * 0.35);
        int glint = (sk.darkness > 0.5) ? 0xCFE0FF : PixelScene.blendColor(PixelScene.clamp01(dawn), 0xFFFFFF, 0xFFE9A8);
        // The glint count scales linearly with gleam; gleam 0.5 gives 115 glints. Each glint's
        // noise stream changes with combo, which advances with time.
        int glintCount = (int)(230 * gleam);
        for(int g = 0; g < glintCount; g++){
            double move = Easing.weighted(PixelScene.gridNoise(g, 31), 2, 2.2, time);
            int combo = (int)Math.floor(PixelScene.gridNoise(g, 32) * 9 + move);
            double spot = PixelScene.gridNoise(g, combo % 5 + 33);
            double depth = spot * spot;
            // Squaring the noise value keeps most glints near the top; ny spans 0 to 0.62 of the
            // height.
            double ny = height * depth * 0.62;
            double spread = Easing.weighted(depth, 0.34, 0.1, (double)width);
            double jitter = WaveMath.noiseSum(combo, 3, g, 34);
            double pulse = Oscillator.addScaled(depth, (double)width, 0.14, (PixelScene.gridNoise(combo * 5 + g, 35) + jitter - 1) * spread + sunBaseX);
            // Glints are skipped when their noise value is below 0.42 or their position is not
            // open water.
            if(PixelScene.gridNoise(g, combo) < 0.42) continue;
            if(!isOpen(pulse, ny)) continue;
            // A horizontal run of span + 1 pixels, with half-strength end pixels. Runs longer than
            // two pixels also get faint pixels above and below the second pixel.
            int span = (int)WaveMath.shiftAndDivide(depth, 0.5, 1.0, PixelScene.gridNoise(g, 36) * 3.4) + 1;
            for(int sp = 0; sp <= span; sp++) canvas.plot(sp + pulse, ny, glint);
            canvas.plotBlend(pulse - 1, ny, 0.5, glint);
            canvas.plotBlend(pulse + span + 1, ny, 0.5, glint);
            if(span > 2){
                canvas.plotBlend(pulse + 1, ny - 1, 0.45, glint);
                canvas.plotBlend(pulse + 1, ny + 1, 0.30, glint);
            }
        }
        double horizonY = height * 0.6;
        double crestX = width * 0.9;
        int[] crestPalette = {0xF08A4A, 0xF6D24A, 0x6AB0FF, 0xF2A0C8, 0xFFFFFF};
        // Seven small crest sparkles around (0.9 * width, 0.6 * height). Their colours cycle
        // through the five-entry crestPalette by c % 5, blended toward teal.
        for(int c = 0; c < 7; c++){
            double mx = WaveMath.noiseScaled(0.5, 0.5, time, c, 41);
            double lx = mx + 1.9 * c;
            double lim = PixelScene.gridNoise(c, 42) * 12 + 6;
            double wareph = WaveMath.cosLinear(lx, lim, crestX);
            double wareph2 = Math.sin(1.3 * time + c) * 2 + wareph;
            double wareshift = WaveMath.sinScaled(lx, lim, 0.6, horizonY);
            if(!isOpen(wareph2, wareshift)) continue;
            int base = PixelScene.blendColor(0.25, pal.mapColor(crestPalette[c % 5], 1.0), 0x2A9A90);
            // The sign of -sin(lx) picks the side of the second solid pixel; the half-strength
            // pixel goes on the opposite side.
            int comb = (-Math.sin(lx) > 0.0) ? 1 : -1;
            canvas.plot(wareph2, wareshift, base);
            canvas.plot(wareph2 + comb, wareshift, base);
            canvas.plotBlend(wareph2 - comb, wareshift, 0.6, base);
        }
        Iterator fishIterator = fishes.iterator();
        while(fishIterator.hasNext()){
            ExerciseUiState f = (ExerciseUiState)fishIterator.next();
            // The default target for each fish wanders by smooth noise keyed on its index; a
            // recent touch or the landing window below overrides it.
            double h0 = (PixelScene.smoothNoise(91, f.index * 0.35 + time * 0.045) * 0.6 + 0.08) * width;
            double h1 = (PixelScene.smoothNoise(92, f.index * 0.3 + 0.04 * time) * 0.42 + 0.06) * height;
            double size = 11;
            // Fish gather around a recent touch
            if((time - lastTouchTime) < 5.0){
                h0 = Math.cos(f.index * 2.0 + time) * 9 + lastTouchX;
                h1 = Math.sin(f.index * 2.0 + time) * 7 + lastTouchY;
                size = 28;
            }
            // Fish index 1 alone heads for the landing point from 1 s before to 1.1 s after
            // lastLandTime, and this takes precedence over the touch target.
            if(-1.0 <= (time - lastLandTime) && (time - lastLandTime) <= 1.1 && f.index == 1){
                h0 = headX;
                h1 = headY + 3;
                size = 32;
            }
            double toX = h0 - f.x;
            double toY = h1 - f.y;
            // The heading error is wrapped into (-pi, pi] so the fish turns the short way, then
            // capped at 2.6 rad per second. At dt = 1/60 that is about 0.043 rad per frame, and
            // with dt 0 the fish neither turns nor moves.
            double angle = Math.atan2(toY, toX) - f.heading;
            angle = Math.atan2(Math.sin(angle), Math.cos(angle));
            double maxTurn = dt * 2.6;
            angle = PixelScene.clamp(angle, -maxTurn, maxTurn);
            f.heading += angle;
            double bx = WaveMath.cosScaled(f.heading, size, dt, f.x);
            double by = WaveMath.sinScaled(f.heading, size, dt, f.y);
            // A fish moves only if its next point is open water; otherwise it stays put and turns
            // 2.5 rad per second until a free direction appears.
            if(isOpen(bx, by)){
                f.x = bx;
                f.y = by;
            }
            else f.heading = 2.5 * dt + f.heading;
            // Bodies have 6 to 8 segments (index % 3 + 6), trailing back from the head. The
            // sideways wobble grows toward the tail, and the front half is drawn two pixels wide.
            int segments = f.index % 3 + 6;
            for(int sgi = 0; sgi < segments; sgi++){
                double t = (double)sgi / (double)segments;
                double wob = Math.sin(7 * time - sgi * 0.9 + f.index) * t * 1.5;
                double bx2 = f.x - Math.cos(f.heading) * sgi - Math.sin(f.heading) * wob;
                double by2 = f.y - Math.sin(f.heading) * sgi;
                double py = WaveMath.cosLinear(f.heading, wob, by2);
                if(!isOpen(bx2, py)) continue;
                canvas.plotBlend(bx2, py, 0.5, 0x0A3440);
                if(t < 0.5){
                    canvas.plotBlend(bx2 - Math.sin(f.heading), Math.cos(f.heading) + py, 0.5, 0x0A3440);
                }
            }
        }
        // Prunes old ripples with a GaugeFunction predicate built from 10 and the current time,
        // before they are drawn.
        CollectionsKt.removeAll(ripples, new GaugeFunction(10, time));
        Iterator r = ripples.iterator();
        while(r.hasNext()){
            double[] rp = (double[])r.next();
            double rage = time - rp[2];
            // Three rings per ripple, each starting 0.36 s after the previous one. The radius
            // grows 9 px per second times the strength, from 2 px, so a strength-0 ripple stays at
            // radius 2.
            for(int ring = 0; ring < 3; ring++){
                double rrage = rage - ring * 0.36;
                if(rrage > 0.0) TaskScreenKt.drawRing(rp[0], rp[1], rrage * 9 * rp[3] + 2, WaveMath.shiftAndDivide((double)ring, 0.13, 0.5, 1 - rage / 2.2), 0.6, 0xEAFFF6, canvas);
            }
        }
        double afterFade = time - ripplePulseTime;
        // After a swipe, the waterline offset follows a sine for 3 seconds and is 0 otherwise.
        double flatten = (0.0 <= afterFade && afterFade <= 3.0) ? Oscillator.sine(afterFade / 3.0, Math.PI, 4.5) : 0.0;
        int horizon = (sk.darkness > 0.5) ? 0x9FF4E6 : pal.mapColor(0xFFFFFF, 1.0);
        int horizon2 = (sk.darkness > 0.5) ? 0x4FD0C8 : pal.mapColor(0xEAFAF0, 1.0);
        int foam = pal.mapColor(0xB89460, 1.0);
        // depth is terrain height minus a swelling waterline. The cases are tested in order and
        // each ends the pixel: foam on land just above water, a bright line within 1.5 below, a
        // noisy second band down to -4.2, then a land tint or an occasional deep stripe.
        for(int idx : visibleIndices){
            int px = idx % width;
            int py = idx / width;
            double tv = terrainHeights[idx];
            double swell = time * 0.85 + PixelScene.smoothNoise(13, py * 0.028 + px * 0.035) * 6.28;
            double depth = tv - (Math.sin(swell) * 2.6 + 1.2 + flatten);
            if(depth > 0){
                if(depth < 2.4 && tv > 0){
                    double fn = FadeMath.falloff(depth, 2.4, 1.0, 0.6);
                    canvas.pixels[idx] = PixelScene.blendColor(fn, canvas.pixels[idx], foam);
                }
                continue;
            }
            if(depth > -1.5){
                canvas.pixels[idx] = horizon;
                continue;
            }
            // Deeper pixels in this band need a larger noise value to pass, so the band thins out
            // with depth.
            if(depth > -4.2 && PixelScene.gridNoise(px / 2 + (int)(time * 0.6), py / 2) > com.google.mediapipe.tasks.components.containers.a_2.z(-depth, 1.5, 0.14, 0.5)){
                canvas.pixels[idx] = PixelScene.blendColor(0.85, canvas.pixels[idx], horizon2);
                continue;
            }
            if(tv > 0) canvas.pixels[idx] = PixelScene.blendColor(0.62, canvas.pixels[idx], pal.mapColor(0x86E0C4, 1.0));
            else if(depth > -9.0 && depth < -7.6 && Math.sin(swell) < 0.0 && PixelScene.gridNoise(px / 3, py / 2) > 0.45){
                canvas.pixels[idx] = PixelScene.blendColor(0.5, canvas.pixels[idx], horizon2);
            }
        }
        // Shadow length grows with dawn, from 0.75 with no dawn to 2.25 at dawn 1.
        double scale = dawn * 1.5 + 0.75;
        // All shadows for this pass go into one mask, which is composited once. Its alpha runs
        // from 0.1 in full darkness to 0.42 in full daylight.
        cloudLayer.begin(canvas);
        for(Object e3 : islands){
            Island isl2 = (Island)e3;
            double[] isp = computeIslandPoint(isl2, time);
            double hx = com.google.mediapipe.tasks.components.containers.a_2.z(isp[0], isl2.baseX, 0.4, 0.95 * isl2.length * scale + isl2.baseX);
            double hy = isl2.length * 0.42 * scale + isl2.baseY;
            cloudLayer.addLine(isl2.baseX, isl2.baseY, hx, hy, 1.5, false);
            // Nine strokes per island fan out from the stretched tip shadow. Their angles depend
            // on the island seed, the stroke index and time, and their lengths are noise-based and
            // scaled by scale.
            for(int tree = 0; tree < 9; tree++){
                int bpoint = isl2.seed;
                double ti = WaveMath.sinShiftedLinear(time * 0.8, tree, 0.05, 0.698 * tree + bpoint);
                double trH = Easing.weighted(scale, 0.22, 0.8, PixelScene.gridNoise(bpoint, tree) * 7 + 17);
                cloudLayer.addLine(hx, hy, WaveMath.cosScaled(ti, trH, 1.15, hx) + isp[2], WaveMath.sinScaled(ti, trH, 0.55, hy), 3.0, true);
            }
        }
        cloudLayer.addEllipse(moonX + 3 + scale * 4, moonY + 0.5 + scale * 0.8, 4 * scale + 4.0, 2.2);
        cloudLayer.addEllipse(sunX + 6, sunY + 6, 19.0, 7.0);
        Iterator bu = bubbles.iterator();
        while(bu.hasNext()){
            Bubble b9b = (Bubble)bu.next();
            cloudLayer.addEllipse(b9b.x + 2 + b9b.lift * 0.5, b9b.y + 1 + b9b.lift * 0.3, 2.5, 1.4);
        }
        cloudLayer.composite(canvas, daylight * 0.32 + 0.1, 0x1A2A3A);
        double since = time - flashTime;
        // For 2 s after the sprite is touched, a decaying wobble is added to the base tilt of
        // -0.62 rad.
        double amt = (0.0 <= since && since <= 2.0) ? FadeMath.falloff(since, 2.0, 1, Oscillator.sine(since, 9, 0.07)) : 0.0;
        double angle = amt + -0.62;
        double ca = Math.cos(angle);
        double sa = Math.sin(angle);
        int ray = pal.mapColor(0x5A3826, 1.0);
        int whiteShade = pal.mapColor(0x9A6A44, 1.0);
        int brightShade = pal.mapColor(0x8A5C3A, 1.0);
        int shade = pal.mapColor(0x6E452C, 1.0);
        int head = pal.mapColor(0xC49A62, 1.0);
        int outline = pal.mapColor(0x4A2E20, 1.0);
        // Rotated sprite drawn around (sunX, sunY), tilted further while a flash is active
        for(int qy = -22; qy < 23; qy++){
            for(int qx = -22; qx < 23; qx++){
                // Each canvas offset is rotated into sprite space. Columns outside |rx| <= 20 are
                // skipped, and the half-thickness 7.4 * w follows a different profile for the
                // front (cx > 0) and the back.
                double rx = qy * sa + qx * ca;
                double ry = qy * ca + -qx * sa;
                if(Math.abs(rx) > 20) continue;
                double cx = rx / 20.0;
                double w = (cx > 0) ? WaveMath.shiftAndDivide(cx, 0.25, 1.0, Math.sqrt(Math.max(0.0, 1 - cx * cx * cx * cx))) : Math.sqrt(Math.max(0.0, 1 - cx * cx * cx * cx * cx * cx)) * 0.92;
                double limit = w * 7.4;
                double edge = limit - Math.abs(ry);
                if(edge < 0) continue;
                int color;
                // Colour bands: a 1.5 px rim (whiteShade above the axis, ray below), two stripes
                // near rx = 6 and rx = -7, a top outline band, and alternating body rows.
                if(edge < 1.5) color = ry < 0 ? whiteShade : ray;
                else if(Math.abs(rx - 6) < 1.6 || Math.abs(rx + 7) < 1.6) color = head;
                else if(ry < -limit + 3.6) color = outline;
                else color = (PixelScene.roundToInt(20 + ry) % 3 == 0) ? shade : brightShade;
                // The centre line is forced to shade inside the body, except where it crosses a
                // head stripe.
                if(Math.abs(ry) < 0.6 && edge >= 1.5 && color != head) color = shade;
                canvas.setPixel(PixelScene.roundToInt(sunX) + qx, PixelScene.roundToInt(sunY) + qy, color);
            }
        }
        int tail = pal.mapColor(0xD9B47A, 1.0);
        // A 22-pixel line along the rotated axis, from -9 to 12, offset 3.5 px sideways, followed
        // by a 4x3 block at the far end.
        for(int tt = -9; tt < 13; tt++) canvas.plot(tt * ca + sunX - -sa * 3.5, Easing.offset(-ca, 3.5, tt * sa + sunY, 0.0), tail);
        for(int fin = 10; fin < 14; fin++){
            for(int sweep = -1; sweep < 2; sweep++){
                double xq = (sweep - 3.5) * sa + (fin * ca + sunX);
                double xq2 = fin * sa + sunY - (sweep - 3.5) * ca;
                canvas.plot(xq, xq2, tail);
            }
        }
        int spark = pal.mapColor(0x3A6A8A, 1.0);
        // A 3x3 grid of pixels at 5 to 7 px along the rotated axis and -2, 0, 2 across it.
        for(int sp2 = 0; sp2 < 9; sp2++){
            double sx2 = (sp2 % 3 + 5) * ca + sunX - (sp2 / 3 * 2 - 2) * sa;
            double sy2 = (sp2 % 3 + 5) * sa + sunY + (sp2 / 3 * 2 - 2) * ca;
            canvas.plot(sx2, sy2, spark);
        }
        drawBird(time, dt, canvas.width, canvas.height, canvas, pal);
        // Bubbles older than 40 s are removed. While lift is positive it drops at a rate that
        // grows with age, and on reaching 0 it is clamped and a strength-0 ripple is added. After
        // that the bubble drifts sideways while |drift| > 0.5.
        Iterator bz = bubbles.iterator();
        while(bz.hasNext()){
            Bubble bb = (Bubble)bz.next();
            double bag = time - bb.startTime;
            if(bag > 40){
                bz.remove();
                continue;
            }
            if(bb.lift > 0.0){
                bb.lift -= (bag * 140 + 30) * dt;
                if(bb.lift <= 0.0){
                    bb.lift = 0.0;
                    ripples.add(new double[]{bb.x, bb.y, time, 0.0});
                }
            }
            else if(Math.abs(bb.drift) > 0.5){
                double drift = bb.drift;
                bb.x = drift * dt + bb.x;
                bb.drift = WaveMath.shiftAndDivide(dt, 1.6, 1.0, drift);
            }
            int bxp = PixelScene.roundToInt(bb.x);
            int byp = PixelScene.roundToInt(bb.y - bb.lift);
            canvas.fillCircle(bxp + 0.5, byp + 0.5, 2.3, pal.mapColor(0x5A3A22, 1.0));
            canvas.setPixel(bxp - 1, byp - 1, pal.mapColor(0xA87A48, 1.0));
            canvas.setPixel(bxp, byp - 1, pal.mapColor(0x8A5A34, 1.0));
            canvas.setPixel(bxp + 1, byp + 1, pal.mapColor(0x2E1C12, 1.0));
        }
        // Two fixed dark blobs at positions derived from n and the canvas size, drawn with the
        // same colours as bubbles.
        for(int n = 0; n < 2; n++){
            int ex = PixelScene.roundToInt(Easing.weighted(n, 0.05, 0.36, (double)width));
            int ey = PixelScene.roundToInt(Easing.weighted(n, 0.012, 0.615, (double)height));
            canvas.fillCircle(ex + 0.5, ey + 0.5, 2.3, pal.mapColor(0x5A3A22, 1.0));
            canvas.setPixel(ex - 1, ey - 1, pal.mapColor(0xA87A48, 1.0));
            canvas.setPixel(ex + 1, ey + 1, pal.mapColor(0x2E1C12, 1.0));
        }
        drawCharacter(canvas, pal, time, dt);
        drawSunFace(canvas, pal);
        // Islands are drawn in the order set by QuestComparator(15), which decides which island
        // overlaps another.
        List sortedIslands = CollectionsKt.sortedWith(islands, new QuestComparator(15));
        Iterator si = sortedIslands.iterator();
        while(si.hasNext()){
            Island isl3 = (Island)si.next();
            drawIsland(canvas, pal, isl3, time);
        }
        drawPlane(time, canvas.width, canvas.height, canvas, pal);
        // Above 0.35 darkness, pulsing glows sit beside the sprite and the moon point, each with a
        // small lit rectangle under a dark bar.
        if(sk.darkness > 0.35){
            double sunPulse = com.google.mediapipe.tasks.components.containers.a_2.b(time, 13.3, 0.03,
                    com.google.mediapipe.tasks.components.containers.a_2.b(time, 7, 0.05, 0.84));
            TaskScreenKt.drawGlow(sunX + 9, sunY - 9.0, 34.0, 26.0, sk.darkness * 0.62 * sunPulse, 0xFFB85A, canvas);
            TaskScreenKt.drawGlow(moonX + 9, moonY + 2.0, 24.0, 18.0, sk.darkness * 0.5 * sunPulse, 0xFFB85A, canvas);
            canvas.fillRect(PixelScene.roundToInt(moonX) + 8, PixelScene.roundToInt(moonY) - 1, 3, 4, 0xFFF2C0);
            canvas.fillRect(PixelScene.roundToInt(moonX) + 7, PixelScene.roundToInt(moonY) - 2, 5, 1, 0x2A2A30);
            canvas.fillRect(PixelScene.roundToInt(sunX) + 8, PixelScene.roundToInt(sunY) - 12, 3, 4, 0xFFF2C0);
            canvas.fillRect(PixelScene.roundToInt(sunX) + 7, PixelScene.roundToInt(sunY) - 13, 5, 1, 0x2A2A30);
        }
    }

    /**
     * The remaining DrawOps callbacks are accepted and ignored.
     */
    @Override
    public final void addArc(double x, double y, double time){
    }

    @Override
    public final void setAlpha(double value){
    }

    @Override
    public final void addCurve(double x, double y, double time){
    }

    @Override
    public final void setWidth(double time){
    }

    // Returns {x, y, sway} of the island's tip, moved by the waves and by a recent touch
    public final double[] computeIslandPoint(Island island, double time){
        // The sway combines the wave sample scaled by the wave's current scale and 1.6 with a
        // touch impact. The impact decays linearly to 0 over 1.2 s while oscillating. The tip
        // drops by 0.2 * |sway|, so it dips as it leans either way.
        double wave = waves.sample(island.baseX, island.baseY, time);
        double hit = waves.scaleAt(time) * wave * 1.6;
        double local = time - island.touchTime;
        double impact = (0.0 <= local && local <= 1.2) ? (1 - (time - island.touchTime) / 1.2) * Oscillator.sine(time - island.touchTime, 30, 2.2) : 0.0;
        double h = hit + impact;
        double px = island.tilt * 12 + island.baseX + h;
        double py = island.baseY - island.length + Math.abs(h) * 0.2;
        return new double[]{px, py, h};
    }

    /**
     * Has two modes. Within 6 s of a hit, the bird is drawn flat and, for the first 0.4 s, four
     * pixels rise above it. Past 5.6 s it jumps to a new noise position and clears lastBirdTime,
     * so the next frame uses normal mode. Otherwise it walks toward birdTargetX.
     */
    public final void drawBird(double time, double dt, int areaWidth, int areaHeight, PixelCanvas canvas, Palette2 pal){
        double since = time - lastBirdTime;
        if(0.0 <= since && since <= 6.0){
            if(since < 0.4) for(int a = 0; a < 4; a++) canvas.plot(3 * (a - 1.5) + birdX, Math.abs(a - 1.5) + (birdY - 14 * since), pal.mapColor(0xE6C88A, 1.0));
            canvas.fillRect(PixelScene.roundToInt(birdX) - 1, PixelScene.roundToInt(birdY), 3, 1, pal.mapColor(0x8A6A44, 1.0));
            if(since > 5.6){
                int si = (int)(time * 3);
                birdX = WaveMath.noiseScaled(0.3, 0.3, areaWidth, si, 51);
                birdY = WaveMath.noiseScaled(0.05, 0.63, areaHeight, si, 52);
                birdTargetX = birdX;
                lastBirdTime = -99.0;
            }
            return;
        }
        // A new target is chosen only when the bird is within 1 px of the old one and the noise
        // for the current half-second step exceeds 0.8.
        if(Math.abs(birdTargetX - birdX) < 1.0){
            int step = (int)(time * 2);
            if(PixelScene.gridNoise(step, 53) > 0.8){
                birdTargetX = WaveMath.noiseScaled(0.36, 0.26, areaWidth, step, 54);
            }
        }
        else {
            // Walks 9 px per second toward the target; at dt = 1/60 that is 0.15 px per frame,
            // well below the 1 px stop distance.
            birdX += ((birdTargetX > birdX) ? 1 : -1) * 9 * dt;
        }
        int bx = PixelScene.roundToInt(birdX);
        int by = PixelScene.roundToInt(birdY);
        // While walking, the wing pixels flip on and off with sin(time * 22); at rest they stay in
        // the lowered pose.
        boolean fly = Math.abs(birdTargetX - birdX) >= 1.0 && Math.sin(time * 22) > 0.0;
        canvas.blendPixel(0.3, bx, by + 2, 0x04101A);
        canvas.blendPixel(0.3, bx + 1, by + 2, 0x04101A);
        canvas.blendPixel(0.3, bx - 1, by + 2, 0x04101A);
        int body = pal.mapColor(0xE8553A, 1.0);
        int belly = pal.mapColor(0xB8382A, 1.0);
        canvas.fillRect(bx - 2, by - 1, 5, 2, body);
        canvas.fillRect(bx - 1, by - 2, 3, 1, body);
        canvas.fillRect(bx - 2, by, 5, 1, belly);
        canvas.setPixel(bx - 1, by - 3, pal.mapColor(0x1C1410, 1.0));
        canvas.setPixel(bx + 1, by - 3, pal.mapColor(0x1C1410, 1.0));
        canvas.setPixel(bx - 4, by - (fly ? 3 : 2), body);
        canvas.setPixel(bx - 3, by - 1, body);
        int rightX = WaveMath.plotAndOffset(by, fly ? 2 : 3, canvas, bx + 4, body, bx, 3);
        canvas.setPixel(rightX, by - 1, body);
        canvas.setPixel(bx - 3, by + 1, belly);
        canvas.setPixel(rightX, by + 1, belly);
        if(fly) canvas.setPixel(bx - 4, by + 1, belly);
        else canvas.setPixel(bx + 4, by + 1, belly);
    }

    public final void drawPlane(double time, int areaWidth, int areaHeight, PixelCanvas canvas, Palette2 pal){
        if(pal.darkness > 0.6) return;
        // Uses a 23 s cycle shifted by 6 s, and the plane is visible only in its first 7 s. At
        // time 0, t = 6 and pdir = 0, so dir = 1 and px = 6 * (width + 24) / 7 - 12. Direction
        // alternates each cycle, and the plane is hidden when darkness exceeds 0.6.
        double t = (time + 6) % 23.0;
        if(t > 7.0) return;
        int pdir = (int)Math.floor((time + 6) / 23.0);
        int dir = (pdir % 2 == 0) ? 1 : -1;
        double startX = dir > 0 ? -12.0 : areaWidth + 12.0;
        double px = dir * t * (areaWidth + 24) / 7.0 + startX;
        double py = Math.sin(1.4 * t) * 8 + WaveMath.noiseScaled(0.3, 0.2, areaHeight, pdir, 61);
        // Restarts the shared shadow mask, so this must run after render has composited its own
        // shadows.
        cloudLayer.begin(canvas);
        cloudLayer.addEllipse(px + 16, py + 34.0, 4.0, 1.6);
        cloudLayer.composite(canvas, 0.20, 0x04141C);
        int fuselage = pal.mapColor(0xFFFFFF, 1.0);
        int wing = pal.mapColor(0xB8C2CC, 1.0);
        double wiggle = Math.sin(9 * t);
        canvas.fillRect(PixelScene.roundToInt(px) - 1, PixelScene.roundToInt(py), 3, 2, fuselage);
        canvas.setPixel(dir * 2 + PixelScene.roundToInt(px), PixelScene.roundToInt(py), pal.mapColor(0xF6B03A, 1.0));
        for(int w2 = 1; w2 < 6; w2++){
            PixelScene.roundToInt(w2 * wiggle * 0.7);
            canvas.setPixel(PixelScene.roundToInt(px) - dir, PixelScene.roundToInt(py) - w2 + (wiggle > 0.0 ? -w2 / 2 : 0), (w2 > 3) ? wing : fuselage);
            canvas.setPixel(PixelScene.roundToInt(px) - dir, PixelScene.roundToInt(py) + 1 + w2 + (wiggle > 0.0 ? -w2 / 2 : 0), (w2 > 3) ? wing : fuselage);
        }
    }

    public final boolean isOpen(double x0, double y0){
        // The int cast truncates toward zero, so coordinates in (-1, 0) fall in row or column 0
        // and pass the bounds test.
        int x = (int)x0;
        int y = (int)y0;
        return x >= 0 && x < width && y >= 0 && y < height && terrainHeights[y * width + x] < -2.0;
    }

    public final void drawCharacter(PixelCanvas canvas, Palette2 pal, double time, double dt){
        // Runs a state machine on two clocks: n1, the time since landing, and n2, the time since
        // the last jump. A landing starts once time reaches nextJumpDelay, more than 5 s after the
        // last landing and more than 1 s after the last jump.
        double n1 = time - lastLandTime;
        double n2 = time - lastJumpTime;
        if(time >= nextJumpDelay && n1 > 5.0 && n2 > 1.0){
            lastLandTime = time;
            ripples.add(new double[]{headX, headY, time, 0.9});
        }
        // From 0 to 1.1 s after landing the head bobs, and from 1.1 to 2.3 s it is pulled toward
        // the moon point.
        boolean airborneRecent = (0.0 <= n1 && n1 <= 1.1);
        boolean holdPhase = (1.1 <= n1 && n1 <= 2.3);
        // Fires on the single frame where n1 crosses 2.3. It advances cycleStep (4 becomes 1, 0
        // becomes 1), schedules the next landing 20 s or more ahead, and starts a jump whose start
        // and end are both the current head.
        if(n1 > 2.3 && (n1 - dt) <= 2.3){
            cycleStep = (cycleStep >= 4) ? 1 : cycleStep + 1;
            nextJumpDelay = PixelScene.gridNoise((int)(time * 3), 85) * 24 + (20 + time);
            prevHeadX = headX;
            prevHeadY = headY;
            lastJumpTime = time;
        }
        double sourceX = moonX - 6;
        double sourceY = moonY - 6;
        double dx = headX - sourceX;
        double dy = headY - sourceY;
        // A minimum of 1 avoids dividing by zero when the head sits on the source point.
        double len = Math.max(1.0, Math.hypot(dx, dy));
        double gripLen = 15;
        double reach = dx / len * gripLen;
        double gx = sourceX + reach;
        double gy = dy / len * 9 + sourceY - 9;
        boolean jump2 = (0.0 <= n2 && n2 <= 0.9);
        // During the 0.9 s jump, the grip swings back past the source and up by up to 9 px along a
        // sine.
        if(jump2){
            double norm = Math.sin(n2 / 0.9 * Math.PI);
            gx = (1 - 1.6 * norm) * reach + sourceX;
            gy = sourceY - 9 - norm * 9;
        }
        if(holdPhase){
            // Over the first 0.25 s of the hold, the grip shortens by 9 px and rises 10 px.
            double ph2 = PixelScene.clamp01((n1 - 1.1) / 0.25);
            gx = (gripLen - ph2 * 9) * (dx / len) + sourceX;
            gy = sourceY - 9 - ph2 * 10;
        }
        if(airborneRecent) gy = com.google.mediapipe.tasks.components.containers.a_2.b(time, 30, 1.0, gy);
        int fist = pal.mapColor(0x4A3020, 1.0);
        canvas.drawLine(PixelScene.roundToInt(sourceX), PixelScene.roundToInt(sourceY), PixelScene.roundToInt(gx), PixelScene.roundToInt(gy), fist);
        canvas.drawLine(PixelScene.roundToInt(sourceX), PixelScene.roundToInt(sourceY) - 1, PixelScene.roundToInt((sourceX + gx) / 2), PixelScene.roundToInt((sourceY + gy) / 2) - 1, pal.mapColor(0x8A5C3A, 1.0));
        double tipX = com.google.mediapipe.tasks.components.containers.a_2.b(time, 0.9, 0.8, headX);
        double tipY = headY + (airborneRecent ? (Math.sin(time * 26) + 1.5) : Oscillator.sine(time, 1.3, 0.5));
        double arcHeight = 0.0;
        if(jump2){
            double ph2 = PixelScene.smoothstep(n2 / 0.9);
            tipX = PixelScene.lerp(prevHeadX, headX, ph2);
            tipY = PixelScene.lerp(prevHeadY, headY, ph2);
            arcHeight = Math.sin(ph2 * Math.PI) * 26;
            // The landing ripple is added on the frame where the next step would pass 0.9 s.
            if((n2 + dt) > 0.9) ripples.add(new double[]{headX, headY, time, 0.8});
        }
        if(holdPhase){
            double ph2 = PixelScene.clamp01((n1 - 1.1) / 1.0);
            tipX = PixelScene.lerp(headX, moonX + 2.0, ph2);
            tipY = PixelScene.lerp(headY, moonY - 8.0, ph2);
            arcHeight = Math.sin(ph2 * Math.PI) * 28;
        }
        int arc = pal.mapColor(0xF4F0E6, 1.0);
        // Draws the line from grip to tip as 19 blended points. It sags 4 px in the middle except
        // while jumping or holding.
        for(int ai = 0; ai < 19; ai++){
            double u = ai / 18.0;
            double lx = PixelScene.lerp(gx, tipX, u);
            double ly = PixelScene.lerp(gy, tipY - arcHeight, u);
            double off = Math.sin(u * Math.PI) * (!holdPhase && !jump2 ? 4.0 : 0.0);
            canvas.plotBlend(lx, off + ly, 0.6, arc);
        }
        if(holdPhase){
            int handle = pal.mapColor(0xD8E6EA, 1.0);
            // The dither flips the handle one pixel up and down at 40 rad per second.
            int dither = (Math.sin(40 * time) > 0.0) ? 1 : 0;
            canvas.fillRect(PixelScene.roundToInt(tipX) - 2, PixelScene.roundToInt(tipY - arcHeight) + dither, 5, 2, handle);
            canvas.setPixel(PixelScene.roundToInt(tipX) + 3, PixelScene.roundToInt(tipY - arcHeight) - 1 + dither, handle);
            canvas.setPixel(PixelScene.roundToInt(tipX) + 3, PixelScene.roundToInt(tipY - arcHeight) + 2 + dither, handle);
            canvas.setPixel(PixelScene.roundToInt(tipX) - 1, PixelScene.roundToInt(tipY - arcHeight) + dither, 0x1C1410);
            // For the first 0.4 s of the hold, five particles spray upward from the head and fall
            // back along a parabola.
            if(n1 < 1.5){
                for(int pe = 0; pe < 5; pe++){
                    int spreadIndex = pe - 2;
                    double rise = n1 - 1.1;
                    double ex = spreadIndex * 2.5 + headX;
                    double ey = rise * rise * 80 + (headY - (1 - Math.abs(spreadIndex) * 0.3) * (30 * rise));
                    canvas.plot(ex, ey, 0xEAFFF6);
                }
            }
        }
        else {
            if(arcHeight > 1.0) canvas.plotBlend(arcHeight * 0.3 + (tipX + 2), tipY + 1, 0.25, 0x04101A);
            if(!airborneRecent || Math.sin(26 * time) > -0.3){
                canvas.plot(tipX, tipY - arcHeight - 1, 0xE8483A);
                canvas.plot(tipX, tipY - arcHeight, 0xF4F0E6);
                canvas.plot(tipX + 1, tipY - arcHeight - 1, 0xE8483A);
            }
            // While the head bobs, a 0.5-strength ripple is added on every frame in the 0.1 s
            // slots where int(10 * n1) % 4 == 0.
            if(airborneRecent && (int)(10 * n1) % 4 == 0){
                ripples.add(new double[]{headX, headY, time, 0.5});
            }
        }
    }

    public final void drawSunFace(PixelCanvas canvas, Palette2 pal){
        int cx = PixelScene.roundToInt(moonX);
        int cy = PixelScene.roundToInt(moonY);
        // Maps each pattern character to a palette-adjusted colour; characters without an entry,
        // such as '.', are left undrawn.
        Map cs = MapUtil.mapOf(new Pair2('h', pal.mapColor(0xE8C880, 1.0)), new Pair2('H', pal.mapColor(0xC9A45C, 1.0)), new Pair2('y', pal.mapColor(0xFBE6A8, 1.0)), new Pair2('d', pal.mapColor(0x8A6A3C, 1.0)), new Pair2('f', pal.mapColor(0xE8B890, 1.0)), new Pair2('s', pal.mapColor(0xC8483A, 1.0)), new Pair2('S', pal.mapColor(0x9A3228, 1.0)), new Pair2('b', pal.mapColor(0xB08A52, 1.0)), new Pair2('B', pal.mapColor(0x86663A, 1.0)), new Pair2('p', pal.mapColor(0x4A5A48, 1.0)), new Pair2('P', pal.mapColor(0x364436, 1.0)), new Pair2('k', pal.mapColor(0x3A2A20, 1.0)), new Pair2('t', pal.mapColor(0xD8E6EA, 1.0)));
        // The pattern is 15 rows of 12 characters, placed with its top-left corner at (cx - 6, cy
        // - 14).
        String[] p0 = {".....yh.....", "....yhhH....", "..yyhhhhHH..", ".yhhhhhhhhH.", "yhhhhhhhhHHH", ".dHHHHHHHHd.", "...fkkkkS...", "..ssbbbbSS..", ".fssbBbBsSf.", ".f.sbbBbS.f.", "...sbBbbS...", "...ppppPP...", "...pp..PP...", "...pp..PP...", "...ff..ff..."};
        for(int row = 0; row < p0.length; row++){
            for(int col = 0; col < p0[row].length(); col++){
                Object key = Character.valueOf(p0[row].charAt(col));
                Object color = cs.get(key);
                if(color == null) continue;
                canvas.setPixel(cx + col - 6, cy + row - 14, (int)color);
            }
        }
        // One two-pixel mark per completed cycle step, at most four
        int dots = Math.min(cycleStep, 4);
        // k is advanced by WaveMath.plotAndAdvance rather than in the loop header. Each mark sits
        // one column right of the last and alternates one pixel up or down.
        for(int k = 0; k < dots; ){
            int dotX = cx - 2 + k;
            int lift = k % 2;
            canvas.setPixel(dotX, cy - 8 - lift, (int)cs.get(Character.valueOf('t')));
            Object mark = cs.get(Character.valueOf('t'));
            k = WaveMath.plotAndAdvance((Number)mark, canvas, dotX, cy - 9 - lift, k, 1);
        }
    }

    public final void drawIsland(PixelCanvas canvas, Palette2 pal, Island island, double time){
        double[] isp = computeIslandPoint(island, time);
        int mast = pal.mapColor(0xC9A070, 1.0);
        int hull = pal.mapColor(0x9A7248, 1.0);
        int keel = pal.mapColor(0x6A4A30, 1.0);
        // The trunk is drawn as steps + 1 rows from base (u = 0) to the swayed tip (u = 1). Its
        // half-width narrows from 2.3 to 1.4, and every fourth row is drawn entirely in keel
        // colour.
        int steps = (int)island.length;
        double baseY = island.baseY;
        double baseX = island.baseX;
        for(int s = 0; s <= steps; s++){
            double u = (double)s / (double)steps;
            // The tip offset enters quadratically in u, so the base stays put and most of the bend
            // is near the top.
            double curveX = (isp[0] - baseX) * u * u;
            double appear = OverlayUtilsKt.lerp(Math.sin(3.1 * u), island.tilt, 2.0, (3 - 2.0 * u) * curveX * 0.999 + baseX);
            double appearY = baseY - (baseY - isp[1]) * u;
            double half = 2.3 - u * 0.9;
            int from = PixelScene.roundToInt(appear - half);
            int to = PixelScene.roundToInt(half + appear);
            for(int x0 = from; x0 <= to; x0++){
                int ty = PixelScene.roundToInt(appearY);
                int color;
                if(s % 4 != 0) color = (x0 < appear - 0.3) ? mast : (x0 > appear + 0.8) ? keel : hull;
                else color = keel;
                canvas.setPixel(x0, ty, color);
            }
        }
        canvas.setPixel(PixelScene.roundToInt(baseX) - 3, PixelScene.roundToInt(baseY), keel);
        canvas.setPixel(PixelScene.roundToInt(baseX) + 3, PixelScene.roundToInt(baseY), keel);
        // Eleven rigging strokes per island. Each stroke is assigned to one of the two passes by
        // whether sin(off) > -0.15.
        double hit = waves.sample(island.baseX, island.baseY, time);
        for(int row = 0; row < 2; row++){
            for(int col = 0; col < 11; col++){
                double off = island.seed * 1.3 + 0.571 * col;
                boolean up = Math.sin(off) > -0.15;
                // Row 0 draws the cool strokes and row 1 the warm ones, so warm strokes are
                // painted over cool ones.
                if(up != (row == 1)) continue;
                double seg = PixelScene.gridNoise(island.seed, col) * 7 + 19;
                double gap = (up ? 4.0 : 0.0) + 5.0;
                double rigX = WaveMath.cosLinear(off, seg, isp[0]);
                double rigX2 = WaveMath.sinShiftedLinear(col * 1.7, time * 1.1, 0.8, waves.scaleAt(time) * hit * 2.2 + rigX);
                double rigY = waves.baseAt(time) * hit * 1.2 + (Math.sin(off) * seg * 0.62 + isp[1] + gap);
                double boomX = WaveMath.cosScaled(off, seg, 0.5, isp[0]);
                double boomY = Math.sin(off) * seg * 0.3 + isp[1] - 3.5;
                int[] stripes = up ? warmPalette : coolPalette;
                TaskScreenKt.drawStripes(canvas, pal, isp[0], isp[1], boomX, boomY, 2.2, stripes, true);
                TaskScreenKt.drawStripes(canvas, pal, boomX - Math.cos(off), boomY, rigX2, rigY, 3.4, stripes, true);
            }
            if(row != 0) continue;
            // Three dark knobs below the tip are drawn after the cool strokes and before the warm
            // strokes.
            for(int rk = 0; rk < 3; rk++){
                double px = rk * 2.5 + (isp[0] - 2.5);
                double py = isp[1] + 2.0 + (rk % 2);
                canvas.fillCircle(px, py, 1.8, pal.mapColor(0x5A3A22, 1.0));
                canvas.plot(px - 1, py - 1, pal.mapColor(0x9A6A3C, 1.0));
            }
        }
    }
}
