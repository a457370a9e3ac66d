/*
 * Static math for the dot-drawn animated shapes: staged pulse levels, hash-based value noise,
 * per-mode parameter tables with size scaling, anchor points on outlines, slice rotations of 3D
 * points, Fibonacci sphere sampling and an orbit particle scene. buildScene seeds each orbit from
 * hashNoise and projects points through one reused Projector3D. It then hands the particle list to
 * filterParticles, which drops faint dots, raises small radii to a floor and sorts the rest.
 * scaleLayout and scaleRadii take a parameter map such as an entry of defaultParams and return a
 * scaled LinkedHashMap copy, leaving the given map unchanged. All tables below are filled once in
 * the static initializer.
 */
package app.animation3;

import app.motion.Easing;
import app.render.OrbFrame;
import app.quest.alarm.QuestComparator;
import app.ui.components3.WaveMath;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.util.IntRange;
import app.util.Lerp;
import app.util.ListUtils;
import kotlin.collections.MapsKt;
import app.util.MapUtil;
import app.util.Pair2;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShapeMath2 {
    // Golden angle in radians, used to spread points over a sphere.
    public static final double goldenAngle;
    /**
     * Key pairs that scaleLayout scales together by the square root of the factor, so the product
     * of a pair grows by the full factor; a key consumed by an earlier pair (lonDensity appears
     * twice) blocks later pairs that share it.
     */
    public static final List scalePairs;
    /**
     * Count keys that scaleLayout multiplies by the full factor and rounds, never below 1.
     */
    public static final List countKeys;
    /**
     * Keys that scaleRadii multiplies by its factor, without rounding or a floor.
     */
    public static final List radiusKeys;
    /**
     * Map from VisualMode to that mode's default parameter map.
     */
    public static final Object defaultParams;
    /**
     * Map from VisualMode to a map from SizeClass to ColorConfig, with some entries carrying an
     * extra parameter map.
     */
    public static final Object shapeVariants;
    public static final HashMap frameCache;
    public static final HashMap pathCache;
    public static final PolylinePath triangleOutline;
    /**
     * Built from five points tracing a square of half-width 0.2, starting at the midpoint of its
     * top edge.
     */
    public static final PolylinePath pentagonOutline;

    /**
     * One cycle lasts pause + 2·count·step: the first count phases raise levels one slot at a
     * time, the next count phases lower them in reverse, then all levels stay 0 and the index is
     * -1 for the pause. Example count 3, step 1, pause 2, time 3.35: t 3.35, phase 3 is in the
     * falling half, reversed 2, levels [1, 1, 0.125], index 2.
     */
    public static final IntRange pulseWave(double time, double step, double pause, int count) {
        int phases = count * 2;
        double activeSpan = phases * step;
        double t = time % (pause + activeSpan);
        double[] levels = new double[count];
        int active = -1;
        if (t < activeSpan) {
            int phase = (int) Math.floor(t / step);
            // Dividing by 0.7 makes a slot reach full progress at 70% of its step and hold 1 for
            // the rest; e.g. 0.35 into a step of 1 gives 0.5.
            double progress = Math.min(1.0d, (((t - (phase * step)) / step) / 0.7d));
            // Cubic ease-out: progress 0.5 becomes 1 − 0.5³ = 0.875.
            double eased = 1.0d - Math.pow(1.0d - progress, 3.0d);
            if (phase < count) {
                // Slots before the current phase are already fully raised.
                for (int k = 0; k < phase; k++) {
                    levels[k] = 1.0d;
                }
                levels[phase] = eased;
                active = phase;
            } else {
                // Second half of the cycle runs the pulses back down.
                int reversed = (phases - 1) - phase;
                // Phase count maps to slot count − 1 and phase 2·count − 1 to slot 0, so the last
                // raised slot is the first to fall.
                for (int k = 0; k < reversed; k++) {
                    levels[k] = 1.0d;
                }
                levels[reversed] = 1.0d - eased;
                active = reversed;
            }
        }
        return new IntRange(levels, active);
    }

    /**
     * Returns the fractional part of WaveMath.sinShifted's value for the scaled coordinates, which
     * for a finite value lies in [0, 1); buildScene and cellularNoise use it as per-coordinate
     * pseudo-random numbers.
     */
    public static final double hashNoise(double x, double y) {
        double value = WaveMath.sinShifted(y * 78.233d, x * 12.9898d, 43758.5453d);
        return value - Math.floor(value);
    }

    // Value noise: smoothed blend of hashed lattice corners.
    public static final double cellularNoise(double x, double y) {
        double cellX = Math.floor(x);
        double cellY = Math.floor(y);
        double fracX = x - cellX;
        double fracY = y - cellY;
        // Smoothing weight for the x fraction, computed by WaveMath.scaledDifference from the
        // fraction and its square.
        double smoothX = WaveMath.scaledDifference(2.0d, fracX, 3.0d, fracX * fracX);
        double smoothY = WaveMath.scaledDifference(2.0d, fracY, 3.0d, fracY * fracY);
        // Corners are hashed at integer lattice points, so neighbouring cells share corner values
        // and the noise stays continuous across cell edges.
        double corner00 = hashNoise(cellX, cellY);
        double nextX = cellX + 1.0d;
        double corner10 = hashNoise(nextX, cellY);
        double nextY = cellY + 1.0d;
        double corner01 = hashNoise(cellX, nextY);
        // The first term is the cross term of a bilinear blend of the four corners; the nested mix
        // calls supply the remaining terms.
        return (corner00 - corner10 - corner01 + hashNoise(nextX, nextY)) * smoothX * smoothY
                + AnimationUtil.mix(corner01, corner00, smoothY, AnimationUtil.mix(corner10, corner00, smoothX, corner00));
    }

    /**
     * Ties round upward: 2.5 gives 3 and −2.5 gives −2.
     */
    public static final double roundHalfUp(double value) {
        return Math.floor(value + 0.5d);
    }

    /**
     * Example with factor 4 on the GLOBE defaults: sqrt is 2, so latRings 17 → 34 and lonDensity
     * 44 → 88, giving 2992 grid points instead of 748, exactly four times as many.
     */
    public static final LinkedHashMap scaleLayout(Map map, double factor) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        HashSet scaled = new HashSet();
        double sqrtFactor = Math.sqrt(factor);
        Iterator it = scalePairs.iterator();
        while (it.hasNext()) {
            Pair2 pair2 = (Pair2) it.next();
            String firstKey = (String) pair2.first;
            String secondKey = (String) pair2.second;
            Double firstValue = (Double) linkedHashMap.get(firstKey);
            Double secondValue = (Double) linkedHashMap.get(secondKey);
            // A pair is scaled only when both keys are present and neither was scaled yet; for
            // WAVE, which lacks latRings, the rings/lonDensity pair applies instead.
            if (firstValue != null && secondValue != null && !scaled.contains(firstKey) && !scaled.contains(secondKey)) {
                // Pair values are rounded and kept at 2 or more.
                linkedHashMap.put(firstKey, Double.valueOf(Math.max(2.0d, roundHalfUp(firstValue.doubleValue() * sqrtFactor))));
                linkedHashMap.put(secondKey, Double.valueOf(Math.max(2.0d, roundHalfUp(secondValue.doubleValue() * sqrtFactor))));
                scaled.add(firstKey);
                scaled.add(secondKey);
            }
        }
        Iterator it2 = countKeys.iterator();
        while (it2.hasNext()) {
            String key = (String) it2.next();
            Double value = (Double) linkedHashMap.get(key);
            // NaN values and keys already scaled by a pair are left unchanged; e.g. orbitN 12 with
            // factor 4 becomes 48.
            if (value != null && !Double.isNaN(value) && !scaled.contains(key)) {
                linkedHashMap.put(key, Double.valueOf(Math.max(1.0d, roundHalfUp(value.doubleValue() * factor))));
            }
        }
        // iconD scales linearly without rounding and is kept at 0.02 or more.
        Number iconSize = (Double) linkedHashMap.get("iconD");
        if (iconSize != null) {
            linkedHashMap.put("iconD", Double.valueOf(Math.max(0.02d, iconSize.doubleValue() * factor)));
        }
        return linkedHashMap;
    }

    /**
     * Each call multiplies the values again, so applying it twice compounds the factor. Example
     * factor 0.5: ghostR 0.9 → 0.45, and a missing rSizeMul is written as 0.5.
     */
    public static final LinkedHashMap scaleRadii(Map map, double factor) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        Iterator it = radiusKeys.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Number value = (Double) linkedHashMap.get(key);
            if (value != null) {
                linkedHashMap.put(key, Double.valueOf(value.doubleValue() * factor));
            }
        }
        Double sizeMul = (Double) linkedHashMap.get("rSizeMul");
        // rSizeMul is always written, defaulting to 1 before scaling, so the result always carries
        // the accumulated factor.
        linkedHashMap.put("rSizeMul", Double.valueOf((sizeMul != null ? sizeMul.doubleValue() : 1.0d) * factor));
        return linkedHashMap;
    }

    /**
     * Shape 0 sets x and y on a circle of radius 0.24 at the angle Lerp.mulAdd derives from t,
     * leaving the third component as it was; shape 1 samples the triangle outline and any other
     * value the five-point outline through PolylinePath.pointAt.
     */
    public static final void placeAnchor(int shape, double t, double[] outVec3) {
        if (shape == 0) {
            double angle = Lerp.mulAdd(t, 2, 3.141592653589793d, -1.5707963267948966d);
            outVec3[0] = Math.cos(angle) * 0.24d;
            outVec3[1] = Math.sin(angle) * 0.24d;
        } else if (shape == 1) {
            triangleOutline.pointAt(t, outVec3);
        } else {
            pentagonOutline.pointAt(t, outVec3);
        }
    }

    /**
     * A missing key or a null value both yield the fallback.
     */
    public static final double paramOr(Map map, String key, double fallback) {
        Double value = (Double) map.get(key);
        return value != null ? value.doubleValue() : fallback;
    }

    /**
     * Size 300 gives 1; size 150 with exponent 0.6 gives 0.5^0.6 ≈ 0.66.
     */
    public static final double depthScale(double size, double exponent) {
        return Math.pow(size / 300.0d, exponent);
    }

    // Applies each active slice rotation whose range contains the point; reports whether the current move touched it.
    public static final boolean rotateWithinLimits(double[] pos, Arc[] arcMoves, IntRange mandatory) {
        double x = pos[0];
        double y = pos[1];
        double z = pos[2];
        int length = arcMoves.length;
        boolean touchedActive = false;
        for (int i = 0; i < length; i++) {
            // mandatory.values is read as a double array indexed like arcMoves, so it needs at
            // least arcMoves.length entries; amounts of 0 or less leave that arc idle.
            double amount = ((double[]) mandatory.values)[i];
            if (!(amount <= 0.0d)) {
                Arc arc = arcMoves[i];
                int axis = arc.axis;
                // Picks the coordinate along the arc's axis, taken from the point as already
                // rotated by earlier arcs, so the order of arcMoves matters.
                double coord = axis == 0 ? x : axis == 1 ? y : z;
                // The range is half-open: a coordinate equal to arc.min is inside, one equal to
                // arc.max is not.
                if (!(coord < arc.min) && !(coord >= arc.max)) {
                    if (i == mandatory.index) {
                        touchedActive = true;
                    }
                    // The rotation angle grows linearly with the arc's amount.
                    double angle = arc.scale * amount;
                    double cos = Math.cos(angle);
                    double sin = Math.sin(angle);
                    if (axis != 0) {
                        if (axis != 1) {
                            // Any axis other than 0 and 1 rotates in the x–y plane.
                            double rotated = (y * cos) + (x * sin);
                            x = (x * cos) - (y * sin);
                            y = rotated;
                        } else {
                            // Axis 1 rotates in the x–z plane, leaving y unchanged.
                            double rotated = (z * sin) + (x * cos);
                            z = (z * cos) + ((-x) * sin);
                            x = rotated;
                        }
                    } else {
                        // Axis 0 rotates in the y–z plane, leaving x unchanged.
                        double rotated = (y * cos) - (z * sin);
                        z = (z * cos) + (sin * y);
                        y = rotated;
                    }
                }
            }
        }
        // The rotated coordinates are written back into the caller's array.
        pos[0] = x;
        pos[1] = y;
        pos[2] = z;
        return touchedActive;
    }

    /**
     * Writes a unit vector: y steps evenly from 1 − 1/count down to −1 + 1/count and the azimuth
     * advances by the golden angle per index. Example count 4: index 0 gives y 0.75 and index 3
     * gives y −0.75.
     */
    public static final void fibonacciSpherePoint(int index, int count, double[] out) {
        Intrinsics.checkNotNullParameter(out, "out");
        double one = 1;
        double position = index;
        double y = one - (((0.5d + position) * 2) / count);
        // Radius of the horizontal circle at height y, keeping the point on the unit sphere.
        double radius = Math.sqrt(one - y * y);
        double angle = position * goldenAngle;
        out[0] = Math.cos(angle) * radius;
        out[1] = y;
        out[2] = Math.sin(angle) * radius;
    }

    /**
     * Modifies the given particle objects in place by raising each kept radius to the floor, which
     * defaults to 0.3 when minRadius is null; the shell list is filtered by its own alpha field
     * using the same 0.02 cutoff.
     */
    public static final OrbFrame filterParticles(ArrayList particles, List shell, Double minRadius) {
        double radiusFloor = minRadius != null ? minRadius.doubleValue() : 0.3d;
        ArrayList visible = new ArrayList(particles.size());
        Iterator particleIterator = particles.iterator();
        while (particleIterator.hasNext()) {
            Object next = particleIterator.next();
            WaveParams waveParams = (WaveParams) next;
            // WaveParams is the particle: its damping is the alpha and its angle (the one field
            // that changes) the dot's radius.
            if (!(waveParams.damping < 0.02d)) {
                waveParams.angle = Math.max(radiusFloor, waveParams.angle);
                visible.add(next);
            }
        }
        // Kept particles are sorted with QuestComparator(18) before the frame is built.
        CollectionsKt.sortWith(visible, new QuestComparator(18));
        ArrayList visibleShell = new ArrayList();
        Iterator it = shell.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((BookPalette) next).alpha >= 0.02d) {
                visibleShell.add(next);
            }
        }
        return new OrbFrame(visible, visibleShell);
    }

    /**
     * All dots come from deterministic hashes of the orbit index plus the time terms, so the same
     * size, time and params give the same frame.
     */
    public static final OrbFrame buildScene(double size, double time, Map params) {
        double half = size / 2.0d;
        double maxOrbitRadius = half * 0.82d;
        // One projector serves every point; each project call overwrites depth, screenX and
        // screenY, so they are read straight after each call.
        Projector3D projector3D = new Projector3D(time * 0.12d, 0.3d, half, half, 1.0d);
        double sizeScale = depthScale(size, paramOr(params, "rsPow", 0.6d));
        ArrayList particles = new ArrayList();
        // Counts are stored as doubles and truncated here, so 12.9 gives 12 orbits.
        int orbitCount = (int) paramOr(params, "orbitN", 12.0d);
        int ghostCount = (int) paramOr(params, "ghostN", 40.0d);
        int particleCount = (int) paramOr(params, "particles", 3.0d);
        for (int orbit = 0; orbit < orbitCount; orbit++) {
            double seed = orbit;
            double randomA = hashNoise(seed, 1.7d);
            double randomB = hashNoise(seed, 5.2d);
            double randomC = hashNoise(seed, 8.9d);
            double orbitRadius = Easing.blend(randomA, 0.52d, 0.45d, maxOrbitRadius);
            // Random orbit normal (nx, ny, nz) on the unit sphere.
            double theta = randomA * 2.0d * 3.141592653589793d;
            // Taking acos of a uniform value in [−1, 1] spreads the normals evenly over the sphere
            // instead of bunching them at the poles.
            double phi = Math.acos((2.0d * randomB) - 1.0d);
            double sinPhi = Math.sin(phi);
            double nx = Math.cos(theta) * sinPhi;
            double ny = Math.cos(phi);
            double sinPhi2 = Math.sin(phi);
            double nz = Math.sin(theta) * sinPhi2;
            // First in-plane axis u = (ux, uy, 0), second v = n x u.
            double negNy = -ny;
            // u = (−ny, nx, 0)/length is perpendicular to the normal; the 1e-6 floor avoids
            // dividing by zero when the normal points almost straight along z.
            double length = Math.max(1.0E-6d, Math.sqrt((nx * nx) + (negNy * negNy)));
            double ux = negNy / length;
            double uy = nx / length;
            double vx = (ny * 0.0d) - (nz * uy);
            double vy = (nz * ux) - (nx * 0.0d);
            double vz = (nx * uy) - (ny * ux);
            // The speed's size runs from 0.25 to 0.8 and its sign comes from the same value, so
            // every backward orbit is slower than every forward one: 0.6 gives +0.58 and 0.2 gives
            // −0.36.
            double speed = ((0.55d * randomC) + 0.25d) * (randomC > 0.5d ? 1 : -1);
            for (int ghost = 0; ghost < ghostCount; ghost++) {
                // Ghost angles ignore time, so the ghosts draw a fixed, evenly spaced trail around
                // the whole orbit.
                double angle = (double) ghost / ghostCount * 2.0d * 3.141592653589793d;
                double cosX = Math.cos(angle) * ux;
                double px = ((Math.sin(angle) * vx) + cosX) * orbitRadius;
                double cosY = Math.cos(angle) * uy;
                double py = ((Math.sin(angle) * vy) + cosY) * orbitRadius;
                double cosZ = Math.cos(angle) * 0.0d;
                projector3D.project(px, py, ((Math.sin(angle) * vz) + cosZ) * orbitRadius);
                double depth = projector3D.depth;
                double screenX = projector3D.screenX;
                double screenY = projector3D.screenY;
                double ghostRadius = paramOr(params, "ghostR", 0.9d) * sizeScale;
                // If depth lies within ±orbitRadius, this maps it onto 0..1 before Easing.blend
                // mixes it with ghostA.
                double ghostAlpha = Easing.blend(((depth / orbitRadius) + 1.0d) / 2.0d, 0.6d, 0.4d, paramOr(params, "ghostA", 0.5d));
                particles.add(new WaveParams(screenX, screenY, depth, ghostRadius, 0.72d, ghostAlpha, 0.0d, 64));
            }
            for (int particle = 0; particle < particleCount; particle++) {
                // The 6·randomB offset staggers each orbit's start and time·speed moves the
                // particles along it.
                double angle = (6 * randomB) + (((double) particle / particleCount * 2.0d * 3.141592653589793d) + (time * speed));
                double cosX = Math.cos(angle) * ux;
                double px = ((Math.sin(angle) * vx) + cosX) * orbitRadius;
                double cosY = Math.cos(angle) * uy;
                double py = ((Math.sin(angle) * vy) + cosY) * orbitRadius;
                double cosZ = Math.cos(angle) * 0.0d;
                projector3D.project(px, py, ((Math.sin(angle) * vz) + cosZ) * orbitRadius);
                double depth = projector3D.depth;
                double nearness = ((depth / orbitRadius) + 1.0d) / 2.0d;
                double screenX = projector3D.screenX;
                double screenY = projector3D.screenY;
                double baseRadius = paramOr(params, "partR", 1.2d);
                // Radius grows with nearness: with defaults, nearness 0.5 and size 300 give
                // (1.6·0.5 + 1.2)·1 = 2.0.
                double particleRadius = ((paramOr(params, "partRDepth", 1.6d) * nearness) + baseRadius) * sizeScale;
                // The fifth argument falls from 0.3 at nearness 0 to 0.08 at nearness 1.
                particles.add(new WaveParams(screenX, screenY, depth, particleRadius, 0.3d - (nearness * 0.22d), 0.0d, 0.0d, 96));
            }
        }
        // The frame has no shell dots; a missing rMin makes filterParticles use its 0.3 floor.
        return filterParticles(particles, EmptyList.INSTANCE, (Double) params.get("rMin"));
    }

    static {
        // (3 − √5)·π ≈ 2.39996 radians, the golden angle.
        goldenAngle = (3 - Math.sqrt(5.0d)) * 3.141592653589793d;
        scalePairs = ListUtils.asList(new Pair2("latRings", "lonDensity"), new Pair2("rings", "lonDensity"), new Pair2("lanes", "segs"));
        countKeys = ListUtils.asList("orbitN", "ghostN", "nodeN", "strandN", "signals");
        radiusKeys = ListUtils.asList("rBase", "rDepth", "rActive", "rDot", "ghostR", "partR", "partRDepth", "nodeR", "nodeRDepth");
        // Per-mode defaults; keys listed in scalePairs, countKeys and radiusKeys are the ones the
        // scaling methods change.
        Pair2[] modeDefaults = {new Pair2(VisualMode.GLOBE, MapUtil.mapOf(new Pair2("latRings", Double.valueOf(17.0d)), new Pair2("lonDensity", Double.valueOf(44.0d)), new Pair2("rBase", Double.valueOf(0.6d)), new Pair2("rDepth", Double.valueOf(1.7d)), new Pair2("rBoost", Double.valueOf(1.0d)), new Pair2("inkFar", Double.valueOf(0.62d)), new Pair2("inkSpan", Double.valueOf(0.54d)), new Pair2("rsPow", Double.valueOf(0.6d)), new Pair2("rMin", Double.valueOf(0.3d)))), new Pair2(VisualMode.ORBITS, MapUtil.mapOf(new Pair2("orbitN", Double.valueOf(12.0d)), new Pair2("ghostN", Double.valueOf(40.0d)), new Pair2("ghostR", Double.valueOf(0.9d)), new Pair2("ghostA", Double.valueOf(0.5d)), new Pair2("particles", Double.valueOf(3.0d)), new Pair2("partR", Double.valueOf(1.2d)), new Pair2("partRDepth", Double.valueOf(1.6d)), new Pair2("rsPow", Double.valueOf(0.6d)), new Pair2("rMin", Double.valueOf(0.3d)))), new Pair2(VisualMode.RUBIK, MapUtil.mapOf(new Pair2("latRings", Double.valueOf(15.0d)), new Pair2("lonDensity", Double.valueOf(40.0d)), new Pair2("moveCount", Double.valueOf(14.0d)), new Pair2("rBase", Double.valueOf(0.6d)), new Pair2("rDepth", Double.valueOf(1.7d)), new Pair2("rActive", Double.valueOf(0.3d)), new Pair2("inkFar", Double.valueOf(0.62d)), new Pair2("inkSpan", Double.valueOf(0.54d)), new Pair2("rsPow", Double.valueOf(0.6d)), new Pair2("rMin", Double.valueOf(0.3d)))), new Pair2(VisualMode.WAVE, MapUtil.mapOf(new Pair2("rings", Double.valueOf(15.0d)), new Pair2("lonDensity", Double.valueOf(40.0d)), new Pair2("rBase", Double.valueOf(0.6d)), new Pair2("rDepth", Double.valueOf(1.7d)), new Pair2("rsPow", Double.valueOf(0.6d)), new Pair2("rMin", Double.valueOf(0.3d)))), new Pair2(VisualMode.WEB, MapUtil.mapOf(new Pair2("nodeN", Double.valueOf(30.0d)), new Pair2("thr", Double.valueOf(0.72d)), new Pair2("signals", Double.valueOf(5.0d)), new Pair2("nodeR", Double.valueOf(1.4d)), new Pair2("nodeRDepth", Double.valueOf(1.8d)), new Pair2("lineW", Double.valueOf(0.8d)), new Pair2("rsPow", Double.valueOf(0.6d)), new Pair2("rMin", Double.valueOf(0.3d)))), new Pair2(VisualMode.BRAID, MapUtil.mapOf(new Pair2("strandN", Double.valueOf(52.0d)), new Pair2("turns", Double.valueOf(3.0d)), new Pair2("ghostN", Double.valueOf(150.0d)), new Pair2("rBase", Double.valueOf(1.2d)), new Pair2("rDepth", Double.valueOf(1.8d)), new Pair2("rsPow", Double.valueOf(0.6d)), new Pair2("rMin", Double.valueOf(0.3d)))), new Pair2(VisualMode.RIBBON, MapUtil.mapOf(new Pair2("lanes", Double.valueOf(5.0d)), new Pair2("segs", Double.valueOf(88.0d)), new Pair2("ghostN", Double.valueOf(150.0d)), new Pair2("rBase", Double.valueOf(1.1d)), new Pair2("rDepth", Double.valueOf(1.7d)), new Pair2("rsPow", Double.valueOf(0.6d)), new Pair2("rMin", Double.valueOf(0.3d)))), new Pair2(VisualMode.RING, MapUtil.mapOf(new Pair2("lanes", Double.valueOf(5.0d)), new Pair2("segs", Double.valueOf(88.0d)), new Pair2("ghostN", Double.valueOf(0.0d)), new Pair2("faceOn", Double.valueOf(1.0d)), new Pair2("rBase", Double.valueOf(1.1d)), new Pair2("rDepth", Double.valueOf(1.7d)), new Pair2("rsPow", Double.valueOf(0.6d)), new Pair2("rMin", Double.valueOf(0.3d)))), new Pair2(VisualMode.MORPH, MapUtil.mapOf(new Pair2("rDot", Double.valueOf(0.021d)), new Pair2("iconD", Double.valueOf(1.0d)), new Pair2("rMin", Double.valueOf(0.25d))))};
        defaultParams = MapUtil.mapOf(modeDefaults);
        Pair2[] modeVariants = {new Pair2(VisualMode.ORBITS, MapUtil.mapOf(new Pair2(SizeClass.S64, new ColorConfig(1.885d, 1.0d, 1.0d, null)), new Pair2(SizeClass.S20, new ColorConfig(3.9d, 0.238d, 2.4d, null)))), new Pair2(VisualMode.GLOBE, MapUtil.mapOf(new Pair2(SizeClass.S64, new ColorConfig(2.015d, 0.42d, 1.15d, MapUtil.mapOf(new Pair2("scanMul", Double.valueOf(4.08d)), new Pair2("dimBase", Double.valueOf(0.45d))))), new Pair2(SizeClass.S20, new ColorConfig(2.665d, 0.105d, 1.75d, MapUtil.mapOf(new Pair2("scanMul", Double.valueOf(4.335d)), new Pair2("dimBase", Double.valueOf(0.45d))))))), new Pair2(VisualMode.RUBIK, MapUtil.mapOf(new Pair2(SizeClass.S64, new ColorConfig(1.82d, 0.35d, 1.05d, null)), new Pair2(SizeClass.S20, new ColorConfig(1.95d, 0.088d, 1.9d, null)))), new Pair2(VisualMode.WAVE, MapUtil.mapOf(new Pair2(SizeClass.S64, new ColorConfig(4.388d, 0.341d, 1.0d, null)), new Pair2(SizeClass.S20, new ColorConfig(3.998d, 0.105d, 1.6d, null)))), new Pair2(VisualMode.WEB, MapUtil.mapOf(new Pair2(SizeClass.S64, new ColorConfig(3.315d, 1.35d, 0.95d, null)), new Pair2(SizeClass.S20, new ColorConfig(6.63d, 0.25d, 1.52d, null)))), new Pair2(VisualMode.BRAID, MapUtil.mapOf(new Pair2(SizeClass.S64, new ColorConfig(1.625d, 0.5d, 1.0d, null)), new Pair2(SizeClass.S20, new ColorConfig(2.75d, 0.1125d, 1.36d, null)))), new Pair2(VisualMode.RIBBON, MapUtil.mapOf(new Pair2(SizeClass.S64, new ColorConfig(2.34d, 0.25d, 0.85d, MapUtil.mapOf(new Pair2("spin", Double.valueOf(0.0d)), new Pair2("bandMul", Double.valueOf(3.9d)), new Pair2("wobMul", Double.valueOf(1.0d))))), new Pair2(SizeClass.S20, new ColorConfig(3.12d, 0.051d, 1.073d, MapUtil.mapOf(new Pair2("spin", Double.valueOf(0.0d)), new Pair2("bandMul", Double.valueOf(4.94d)), new Pair2("wobMul", Double.valueOf(1.0d))))))), new Pair2(VisualMode.RING, MapUtil.mapOf(new Pair2(SizeClass.S64, new ColorConfig(3.24d, 0.25d, 0.956d, MapUtil.mapOf(new Pair2("spin", Double.valueOf(0.0d)), new Pair2("bandMul", Double.valueOf(3.627d)), new Pair2("wobMul", Double.valueOf(0.368d))))), new Pair2(SizeClass.S20, new ColorConfig(3.78d, 0.028d, 1.622d, MapUtil.mapOf(new Pair2("spin", Double.valueOf(0.0d)), new Pair2("bandMul", Double.valueOf(3.968d)), new Pair2("wobMul", Double.valueOf(0.565d))))))), new Pair2(VisualMode.MORPH, MapUtil.mapOf(new Pair2(SizeClass.S64, new ColorConfig(2.405d, 0.702d, 0.395d, MapUtil.mapOf(new Pair2("spread", Double.valueOf(1.45d))))), new Pair2(SizeClass.S20, new ColorConfig(2.08d, 0.53d, 1.011d, MapUtil.mapOf(new Pair2("spread", Double.valueOf(1.45d)))))))};
        shapeVariants = MapUtil.mapOf(modeVariants);
        frameCache = new HashMap();
        pathCache = new HashMap();
        // Triangle corners with the apex at negative y and the base at y 0.16.
        double[][] trianglePoints = {new double[]{0.0d, -0.26d}, new double[]{0.24d, 0.16d}, new double[]{-0.24d, 0.16d}};
        triangleOutline = new PolylinePath(trianglePoints);
        double[][] squarePoints = {new double[]{0.0d, -0.2d}, new double[]{0.2d, -0.2d}, new double[]{0.2d, 0.2d}, new double[]{-0.2d, 0.2d}, new double[]{-0.2d, -0.2d}};
        pentagonOutline = new PolylinePath(squarePoints);
    }
}
