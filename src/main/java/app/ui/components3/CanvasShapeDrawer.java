/*
 * Draws one animation frame of dot particles on a Compose canvas. invoke adds the live time offset
 * to a base time, picks one of seven shape builders by the Phase ordinal, and hands the resulting
 * frame to drawOrbs centred inside the canvas. Kind 0 goes to ShapeMath.buildFrame. Each other
 * branch turns every point of the shared point set into a WaveParams record with screen position,
 * depth, dot radius and ink: it reads tunables from the params map, asks morphPhase for a
 * PhaseState, places each indexed point on its target shape, combines it with the stored start
 * coordinates by the active weight, rotates by yaw and tilt, and projects into a square of side
 * dMinSide. The cube branch also reads and fills SharedCaches.cache while holding its lock.
 */
package app.ui.components3;

import androidx.compose.runtime.MutableDoubleState;

import app.animation3.Arc;
import app.animation3.Phase;
import app.animation3.PhaseState;
import app.animation3.PathPair;
import app.animation3.SharedCaches;
import app.animation3.ShapeMath;
import app.animation3.ShapeMath2;
import app.animation3.WaveParams;
import app.shape.ShapePath;
import kotlin.collections.EmptyList;
import app.core.CodedException;
import app.drawing.DrawScope;
import app.easing.Easing;
import kotlin.jvm.functions.Function1;
import app.geometry.Size2;
import app.util.Pair2;
import kotlin.Unit;
import app.util.IntRange;
import app.render.OrbFrame;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import app.ui.components2.ThinkingOrbsKt;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * A canvas draw callback: invoke receives the DrawScope receiver as its single argument and always
 * returns Unit.INSTANCE, so the frame is produced only through drawing side effects.
 */
public final class CanvasShapeDrawer implements Function1 {
    public final DrawStyle drawStyle;
    public final boolean showDiamondsFilled;
    public final Phase shapeKind;
    public final double baseTime;
    /**
     * The frame time is baseTime plus this state's current value, read on every invoke, so
     * advancing the state is what animates the shapes.
     */
    public final MutableDoubleState timeState;
    /**
     * Tunables keyed by name, for example "dwell", "rBase" or "rMin"; every branch passes this map
     * to paramOr along with a literal default, and to inkOpacity.
     */
    public final LinkedHashMap params;
    /**
     * Supplies the start-shape buffers (path.points as interleaved x, y, z floats, path.shade with
     * one value per point, path.count) and the indices array that each branch maps onto its target
     * shape.
     */
    public final PathPair pointSet;

    /**
     * The parameter order differs from the field order: z becomes showDiamondsFilled, and
     * drawStyle comes last. Both are passed straight through to drawOrbs.
     */
    public CanvasShapeDrawer(Phase phase, double d, MutableDoubleState mutableDoubleState, LinkedHashMap linkedHashMap, PathPair pathPair, boolean z, DrawStyle drawStyle) {
        this.shapeKind = phase;
        this.baseTime = d;
        this.timeState = mutableDoubleState;
        this.params = linkedHashMap;
        this.pointSet = pathPair;
        this.showDiamondsFilled = z;
        this.drawStyle = drawStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // The square side that every branch draws into; center is half of it and the shape radius
        // 0.82 of center, so a side of 300 gives center 150 and radius 123.
        double dMinSide = Size2.minSide(compat.compose.DrawScopeCalls.getSize(drawScope));
        // The time value fed to morphPhase and to every rate parameter. The state value is unboxed
        // through Number, so it must not be null.
        double dDoubleValue = this.baseTime + ((Number) this.timeState.getValue()).doubleValue();
        Object shapeMath = ShapeMath.INSTANCE;
        LinkedHashMap linkedHashMap = this.params;
        PathPair pathPair = this.pointSet;
        // Fails fast if the params map is null, before any branch reads from it.
        Intrinsics.checkNotNullParameter(linkedHashMap, "o");
        OrbFrame listBuildOrbit;
        // Dispatches on the enum ordinal, so reordering Phase constants changes which shape each
        // value draws. Ordinals past 6 reach the default branch and throw.
        switch (this.shapeKind.ordinal()) {
            case 0:
                // Kind 0 builds its frame entirely in ShapeMath.buildFrame from the same side,
                // time, params and point set, and skips the per-point loop used by the other
                // kinds.
                listBuildOrbit = ShapeMath.buildFrame(dMinSide, dDoubleValue, linkedHashMap, pathPair);
                break;
            case 1: {
                ShapePath buffers = pathPair.path;
                // Start coordinates are stored as x, y, z triples, so this array must hold at
                // least 3 * count floats. fArr2 needs count entries and indices needs count
                // entries.
                float[] fArr = (float[]) buffers.points;
                float[] fArr2 = (float[]) buffers.shade;
                int count = buffers.count;
                double center = dMinSide / 2;
                double rsPow = ShapeMath2.paramOr(linkedHashMap, "rsPow", 0.6d);
                double radius = 0.82d * center;
                double dotScale = ShapeMath2.depthScale(dMinSide, rsPow);
                // morphPhase reduces the time to a PhaseState. Its settled value weights the start
                // shape and active = 1 - settled weights this shape's motion, so tilt, scan, arm
                // ink and dimming all fade out as settled reaches 1.
                PhaseState phaseState = ShapeMath.morphPhase(dDoubleValue, ShapeMath2.paramOr(linkedHashMap, "dwell", 5.5d), ShapeMath2.paramOr(linkedHashMap, "morph", 1.9d), ShapeMath2.paramOr(linkedHashMap, "turns", 1.0d), ShapeMath2.paramOr(linkedHashMap, "settle", 0.1d), ShapeMath2.paramOr(linkedHashMap, "expo", 0.3d));
                double settled = phaseState.settled;
                double active = 1.0d - settled;
                // spin is treated as a count of full turns and multiplied by 2π to get the yaw
                // angle in radians.
                double yaw = phaseState.spin * 6.283185307179586d;
                double tilt = ShapeMath2.paramOr(linkedHashMap, "tiltAmp", 0.34d) * active;
                double sinTilt = Math.sin(tilt);
                double cosTilt = Math.cos(tilt);
                double sinYaw = Math.sin(yaw);
                double cosYaw = Math.cos(yaw);
                double sphereR = ShapeMath2.paramOr(linkedHashMap, "sphereR", 0.94d);
                double scanWidth = ShapeMath2.paramOr(linkedHashMap, "scanWidth", 0.22d);
                double scanSwing = ShapeMath2.paramOr(linkedHashMap, "scanSwing", 1.05d);
                // The scan direction is offset from the yaw by a quarter turn, so the bright band
                // sweeps relative to the rotating body, not the screen.
                double scanAngle = AnimationUtil.sweep(ShapeMath2.paramOr(linkedHashMap, "scanRate", 0.85d), dDoubleValue, scanSwing, yaw + 1.5707963267948966d);
                double dimBase = ShapeMath2.paramOr(linkedHashMap, "dimBase", 0.4d);
                double poleEase = ShapeMath2.paramOr(linkedHashMap, "poleEase", 1.4d);
                // The arm count is rounded and clamped to at least 3, so the modulo below never
                // divides by zero and every residue 0, 1 and 2 can occur.
                int arms = Math.max(3, (int) ShapeMath2.roundHalfUp(ShapeMath2.paramOr(linkedHashMap, "arms", 13.0d)));
                double armDepth = ShapeMath2.paramOr(linkedHashMap, "armDepth", 0.55d);
                ArrayList arrayList = new ArrayList(count);
                // One scratch array is reused for every point to avoid allocating inside the loop;
                // each fibonacciSpherePoint call is handed this array, and its three entries are
                // read right after the call.
                double[] point = new double[3];
                for (int i2 = 0; i2 < count; i2++) {
                    int[] indices = pathPair.indices;
                    ShapeMath2.fibonacciSpherePoint(indices[i2], count, point);
                    double x = point[0];
                    double y = point[1];
                    double z = point[2];
                    // Ease latitude towards the poles while keeping points on the sphere
                    double sign = y < 0.0d ? -1 : 1;
                    // Raising |y| to poleEase keeps the sign. With poleEase 1.4, y = 0.5 becomes
                    // about 0.379, which pulls points toward the equator.
                    double easedY = Math.pow(Math.abs(y), poleEase) * sign;
                    // ringR is the original horizontal radius; its 1e-9 floor keeps the division
                    // below finite for a point exactly at a pole.
                    double ringR = Math.sqrt(Math.max(1.0E-9d, 1.0d - y * y));
                    // Rescales x and z so the horizontal radius matches the new latitude. For y =
                    // 0.5: ringR = 0.866, new radius = sqrt(1 - 0.1436) = 0.925, so ringScale is
                    // about 1.069.
                    double ringScale = Math.sqrt(Math.max(0.0d, 1.0d - easedY * easedY)) / ringR;
                    double easedX = x * ringScale;
                    double easedZ = ringScale * z;
                    // Assigns each point to one of three arm classes by its index. armFactor is
                    // then 1 for class 0, 1 - 0.5 * armDepth for class 1 and 1 - armDepth for
                    // class 2. With armDepth 0.55 these give 1, 0.725 and 0.45.
                    int arm = indices[i2] % arms % 3;
                    double armFactor = 1.0d - (arm != 0 ? arm != 1 ? 1.0d : 0.5d : 0.0d) * armDepth;
                    int i3 = i2 * 3;
                    double startX = fArr[i3];
                    double startY = fArr[i3 + 1];
                    double startZ = fArr[i3 + 2];
                    // blend receives the target coordinate, the start coordinate (twice) and the
                    // active weight; the same call pattern is used in every branch.
                    double px = AnimationUtil.blend(easedX * sphereR, startX, active, startX);
                    double py = AnimationUtil.blend(easedY * sphereR, startY, active, startY);
                    double pz = AnimationUtil.blend(easedZ * sphereR, startZ, active, startZ);
                    double scanDelta = Math.atan2(easedZ, easedX) - scanAngle;
                    // atan2 of sin and cos wraps the angle difference into (-π, π], so a point
                    // just across the ±π seam counts as close to the scan line and not a full turn
                    // away.
                    double wrapped = Math.atan2(Math.sin(scanDelta), Math.cos(scanDelta));
                    // A Gaussian falloff around the scan line: a wrapped offset of 0.3 with
                    // scanWidth 0.22 gives exp(-0.409), about 0.66. At settled = 1 the scan is 0.
                    double scan = Math.exp(-(wrapped * wrapped) / scanWidth) * active;
                    // Rotation about the vertical axis by yaw. rotZ is the rotated depth
                    // coordinate, and the rotated x appears inline in the screen position below.
                    double rotZ = pz * cosYaw + -px * sinYaw;
                    double depth = rotZ * cosTilt + py * sinTilt;
                    // Maps depth from -1..1 to 0..1 before clamping, so a point at depth 0 gets
                    // 0.5 and anything beyond the unit range is pinned to an end.
                    double depth01 = ShapeMath.clamp01((depth + 1.0d) / 2);
                    double rBase = ShapeMath2.paramOr(linkedHashMap, "rBase", 0.5d);
                    // Dot radius grows with nearness and shrinks on the weaker arm classes. Arm
                    // factor 0.45 and depth01 1 give 1.4 * 0.45 + 0.5 = 1.13 before scaling.
                    double baseR = ShapeMath2.paramOr(linkedHashMap, "rDepth", 1.4d) * depth01 * armFactor + rBase;
                    double dotR = (ShapeMath2.paramOr(linkedHashMap, "rBoost", 1.3d) * scan + baseR) * dotScale;
                    // The shade weight mixes the stored per-point shade by settled with the
                    // constant active, matching how positions mix start and target.
                    double shade = ShapeMath.inkOpacity(depth01, fArr2[i2] * settled + active, linkedHashMap);
                    double ink = (1.0d - armFactor) * ShapeMath2.paramOr(linkedHashMap, "armInk", 0.16d) * active + shade
                            - ShapeMath2.paramOr(linkedHashMap, "scanInk", 0.3d) * scan;
                    // Alpha is 1 wherever the scan is at or above 1 or the shape has settled. Off
                    // the scan with active 1 and dimBase 0.4 it drops to 0.4.
                    double alpha = 1.0d - (1.0d - Math.min(1.0d, scan)) * ((1.0d - dimBase) * active);
                    // Screen y is center minus the projected height because canvas y grows
                    // downward. The tilt rotation about the horizontal axis is applied here
                    // together with the depth above.
                    arrayList.add(new WaveParams((pz * sinYaw + px * cosYaw) * radius + center, center - (py * cosTilt - rotZ * sinTilt) * radius, depth,
                            dotR, ink, alpha, 0.0d, 64));
                }
                // rMin is passed through as stored in the map, so an absent key passes null and
                // leaves the cutoff to filterParticles.
                listBuildOrbit = ShapeMath2.filterParticles(arrayList, EmptyList.INSTANCE, (Double) linkedHashMap.get("rMin"));
                break;
            }
            case 2: {
                ShapePath buffers = pathPair.path;
                float[] fArr = (float[]) buffers.points;
                float[] fArr2 = (float[]) buffers.shade;
                int count = buffers.count;
                double center = dMinSide / 2;
                double dotScale = ShapeMath2.depthScale(dMinSide, ShapeMath2.paramOr(linkedHashMap, "rsPow", 0.6d));
                double dwell = ShapeMath2.paramOr(linkedHashMap, "dwell", 5.5d);
                double morph = ShapeMath2.paramOr(linkedHashMap, "morph", 1.9d);
                // Unlike kinds 1 and 3, the default turns here is 0. yaw below comes from a sine
                // wave plus a fixed lean and is not taken from phaseState.spin.
                double turns = ShapeMath2.paramOr(linkedHashMap, "turns", 0.0d);
                double radius = 0.82d * center;
                PhaseState phaseState = ShapeMath.morphPhase(dDoubleValue, dwell, morph, turns, ShapeMath2.paramOr(linkedHashMap, "settle", 0.1d), ShapeMath2.paramOr(linkedHashMap, "expo", 0.3d));
                double settled = phaseState.settled;
                double active = 1.0d - settled;
                double lean = ShapeMath2.paramOr(linkedHashMap, "lean", 0.4d);
                double yawAmp = ShapeMath2.paramOr(linkedHashMap, "yawAmp", 0.3d);
                // The yaw swings around a fixed lean; the swing is scaled by active, so a settled
                // shape keeps only the lean angle.
                double yaw = Math.sin(ShapeMath2.paramOr(linkedHashMap, "yawRate", 0.26d) * dDoubleValue) * yawAmp * active + lean;
                double tilt = ShapeMath2.paramOr(linkedHashMap, "tilt", 0.4d) * active;
                double sinTilt = Math.sin(tilt);
                double cosTilt = Math.cos(tilt);
                double sinYaw = Math.sin(yaw);
                double cosYaw = Math.cos(yaw);
                double elapsed = phaseState.elapsed;
                double afterDwell = elapsed - dwell;
                // Drawing front: grows during dwell, holds during morph, then retracts
                double progress = elapsed < dwell ? elapsed / dwell : afterDwell < morph ? 1.0d : ShapeMath.clamp01(1.0d - (afterDwell - morph) / morph);
                double countD = count;
                // The drawing front is measured in point indices, so with 1000 points and progress
                // 0.5 it sits at index 500.
                double front = progress * countD;
                // feather and headWidth are fractions of the point count with a floor of one
                // index. With 1000 points and the defaults they are 20 and 10 indices.
                double feather = Math.max(1.0d, ShapeMath2.paramOr(linkedHashMap, "feather", 0.02d) * countD);
                double headWidth = Math.max(1.0d, ShapeMath2.paramOr(linkedHashMap, "headWidth", 0.01d) * countD);
                boolean drawing = elapsed < dwell;
                double wraps = ShapeMath2.paramOr(linkedHashMap, "wraps", 3.0d);
                double knotTurns = ShapeMath2.paramOr(linkedHashMap, "knotTurns", 2.0d);
                double major = ShapeMath2.paramOr(linkedHashMap, "major", 0.62d);
                double minor = ShapeMath2.paramOr(linkedHashMap, "minor", 0.3d);
                double spin = ShapeMath2.paramOr(linkedHashMap, "spin", 0.24d) * dDoubleValue;
                double cosSpin = Math.cos(spin);
                double sinSpin = Math.sin(spin);
                ArrayList arrayList = new ArrayList(count);
                for (int i2 = 0; i2 < count; i2++) {
                    // The loop index i2 selects the start buffers; the mapped index decides where
                    // along the curve the point sits and when the front reaches it.
                    double index = pathPair.indices[i2];
                    // Spreads indices evenly over one full turn. The curve then wraps wraps times
                    // around the vertical axis while its radius and height oscillate knotTurns
                    // times.
                    double angle = index / countD * 6.283185307179586d;
                    double knotAngle = knotTurns * angle;
                    double tubeR = WaveMath.cosLinear(knotAngle, minor, major);
                    double wrapAngle = wraps * angle;
                    double kx = Math.cos(wrapAngle) * tubeR;
                    double ky = Math.sin(knotAngle) * minor;
                    double kz = Math.sin(wrapAngle) * tubeR;
                    int i3 = i2 * 3;
                    double startX = fArr[i3];
                    double startY = fArr[i3 + 1];
                    double startZ = fArr[i3 + 2];
                    // The spin turns the curve about the vertical axis before blending. Because it
                    // is not scaled by active, it keeps turning even after the start shape takes
                    // over.
                    double px = AnimationUtil.blend(kz * sinSpin + kx * cosSpin, startX, active, startX);
                    double py = AnimationUtil.blend(ky, startY, active, startY);
                    double pz = AnimationUtil.blend(kz * cosSpin + -kx * sinSpin, startZ, active, startZ);
                    // Points behind the front are fully lit, and the light fades over feather
                    // indices ahead of it. With front 500, index 490 and feather 20, lit is 0.5.
                    double lit = ShapeMath.clamp01((front - index) / feather);
                    double head;
                    // The bright head exists only while the front is still growing. During hold
                    // and retract it is zero, so dots keep their base radius and ink.
                    if (drawing) {
                        head = Math.exp(-Math.pow((index - front) / headWidth, 2.0d));
                    } else {
                        head = 0.0d;
                    }
                    double rotZ = pz * cosYaw + -px * sinYaw;
                    double depth = rotZ * cosTilt + py * sinTilt;
                    double screenX = (pz * sinYaw + px * cosYaw) * radius + center;
                    double screenY = center - (py * cosTilt - rotZ * sinTilt) * radius;
                    double depth01 = ShapeMath.clamp01((depth + 1.0d) / 2);
                    double rBase = ShapeMath2.paramOr(linkedHashMap, "rBase", 0.55d);
                    double baseR = ShapeMath2.paramOr(linkedHashMap, "rDepth", 1.4d) * depth01 + rBase;
                    double dotR = (ShapeMath2.paramOr(linkedHashMap, "headR", 1.2d) * head * active + baseR) * dotScale;
                    double ink = ShapeMath.inkOpacity(depth01, fArr2[i2] * settled + active, linkedHashMap) - ShapeMath2.paramOr(linkedHashMap, "headInk", 0.4d) * head * active;
                    // Unlit points fade toward transparent only while active. At active 1 and lit
                    // 0 the alpha is 0, and once settled every point has alpha 1.
                    arrayList.add(new WaveParams(screenX, screenY, depth, dotR, ink, 1.0d - (1.0d - lit) * active, 0.0d, 64));
                }
                listBuildOrbit = ShapeMath2.filterParticles(arrayList, EmptyList.INSTANCE, (Double) linkedHashMap.get("rMin"));
                break;
            }
            case 3: {
                // The cache is used only for the move list below. The reference fetched again
                // before synchronizing is the same static map.
                HashMap map = SharedCaches.cache;
                ShapePath buffers = pathPair.path;
                float[] fArr = (float[]) buffers.points;
                float[] fArr2 = (float[]) buffers.shade;
                int count = buffers.count;
                int[] indices = pathPair.indices;
                double center = dMinSide / 2;
                double dotScale = ShapeMath2.depthScale(dMinSide, ShapeMath2.paramOr(linkedHashMap, "rsPow", 0.6d));
                double cubeHalf = ShapeMath2.paramOr(linkedHashMap, "cubeHalf", 0.62d);
                double dwell = ShapeMath2.paramOr(linkedHashMap, "dwell", 5.5d);
                double morph = ShapeMath2.paramOr(linkedHashMap, "morph", 1.9d);
                double radius = 0.82d * center;
                // The cube uses a larger default settle of 0.45, where the sphere and knot use
                // 0.1.
                PhaseState phaseState = ShapeMath.morphPhase(dDoubleValue, dwell, morph, ShapeMath2.paramOr(linkedHashMap, "turns", 1.0d), ShapeMath2.paramOr(linkedHashMap, "settle", 0.45d), ShapeMath2.paramOr(linkedHashMap, "expo", 0.3d));
                double settled = phaseState.settled;
                double active = 1.0d - settled;
                double yaw = phaseState.spin * 6.283185307179586d;
                double tilt = ShapeMath2.paramOr(linkedHashMap, "tiltAmp", 0.36d) * active;
                double sinTilt = Math.sin(tilt);
                double cosTilt = Math.cos(tilt);
                double sinYaw = Math.sin(yaw);
                double cosYaw = Math.cos(yaw);
                // moveCount is truncated toward zero, so 6.9 becomes 6. It sizes the Arc array and
                // is part of the cache key, and it forms the pulseWave input below.
                int moveCount = (int) ShapeMath2.paramOr(linkedHashMap, "moveCount", 6.0d);
                double offset = phaseState.offset;
                // The dwell-time fraction, or 1 when the offset is negative, is stretched to 0..2
                // * moveCount, so each move takes about half a unit of that range.
                IntRange intRangePulseWave = ShapeMath2.pulseWave(ShapeMath.clamp01(offset < 0.0d ? 1.0d : offset / dwell) * 2 * moveCount, 1.0d, 0.0d, moveCount);
                HashMap cache = SharedCaches.cache;
                Arc[] arcs;
                // Move list is cached per (moveCount, cubeHalf)
                synchronized (cache) {
                    Integer moveKey = moveCount;
                    Double sizeKey = cubeHalf;
                    Pair2 pair2 = new Pair2(moveKey, sizeKey);
                    Object cached = cache.get(pair2);
                    if (cached == null) {
                        double three = 3;
                        // The cube edge is cut into three equal slices. With cubeHalf 0.62 each
                        // slice is about 0.413 thick and starts at -0.62, -0.207 or 0.207.
                        double layer = 2 * cubeHalf / three;
                        Arc[] created = new Arc[moveCount];
                        for (int i2 = 0; i2 < moveCount; i2++) {
                            double seed = i2;
                            // hashNoise is fed the move number and a fixed salt, so the same move
                            // always picks the same axis, slice and direction. The min with 2
                            // keeps the floor inside 0..2 even for a noise value of 1.
                            int axis = Math.min(2, (int) Math.floor(ShapeMath2.hashNoise(seed, 2.3d) * three));
                            double from = Math.min(2, (int) Math.floor(ShapeMath2.hashNoise(seed, 5.9d) * three)) * layer + -cubeHalf;
                            int direction = ShapeMath2.hashNoise(seed, 7.7d) < 0.5d ? 1 : -1;
                            // Each move turns one slice, from from to from + layer, by a quarter
                            // turn in either direction about one axis.
                            created[i2] = new Arc(from, from + layer, direction * 3.141592653589793d / 2, axis);
                        }
                        cache.put(pair2, created);
                        cached = created;
                    }
                    arcs = (Arc[]) cached;
                }
                ArrayList arrayList = new ArrayList(count);
                double[] point = new double[3];
                for (int i2 = 0; i2 < count; i2++) {
                    ShapeMath2.fibonacciSpherePoint(indices[i2], count, point);
                    // Project the sphere point onto the cube surface
                    double maxAbs = Math.max(Math.abs(point[0]), Math.max(Math.abs(point[1]), Math.abs(point[2])));
                    if (maxAbs == 0.0d) {
                        maxAbs = 1.0d;
                    }
                    point[0] = point[0] / maxAbs * cubeHalf;
                    point[1] = point[1] / maxAbs * cubeHalf;
                    point[2] = point[2] / maxAbs * cubeHalf;
                    // The point array and the arcs are handed to rotateWithinLimits along with the
                    // current pulse range, and the point entries are read only after it returns.
                    // Its boolean result is what selects the extra rActive radius below.
                    boolean moving = ShapeMath2.rotateWithinLimits(point, arcs, intRangePulseWave);
                    int i3 = i2 * 3;
                    double startX = fArr[i3];
                    double startY = fArr[i3 + 1];
                    double startZ = fArr[i3 + 2];
                    double px = AnimationUtil.blend(point[0], startX, active, startX);
                    double py = AnimationUtil.blend(point[1], startY, active, startY);
                    double pz = AnimationUtil.blend(point[2], startZ, active, startZ);
                    double rotZ = pz * cosYaw + -px * sinYaw;
                    double depth = rotZ * cosTilt + py * sinTilt;
                    double screenX = (pz * sinYaw + px * cosYaw) * radius + center;
                    double screenY = center - (py * cosTilt - rotZ * sinTilt) * radius;
                    double depth01 = ShapeMath.clamp01((depth + 1.0d) / 2);
                    double rBase = ShapeMath2.paramOr(linkedHashMap, "rBase", 0.55d);
                    double baseR = ShapeMath2.paramOr(linkedHashMap, "rDepth", 1.4d) * depth01 + rBase;
                    // Moving points get the rActive boost mixed in by active; resting points pass
                    // 0. The boost is therefore absent once the shape has settled.
                    double dotR = Easing.lerpScaled(moving ? ShapeMath2.paramOr(linkedHashMap, "rActive", 0.3d) : 0.0d, active, baseR, dotScale);
                    double ink = ShapeMath.inkOpacity(depth01, fArr2[i2] * settled + active, linkedHashMap);
                    arrayList.add(new WaveParams(screenX, screenY, depth, dotR, ink, 0.0d, 0.0d, 96));
                }
                listBuildOrbit = ShapeMath2.filterParticles(arrayList, EmptyList.INSTANCE, (Double) linkedHashMap.get("rMin"));
                break;
            }
            case 4: {
                HashMap map = SharedCaches.cache;
                ShapePath buffers = pathPair.path;
                float[] fArr = (float[]) buffers.points;
                float[] fArr2 = (float[]) buffers.shade;
                int count = buffers.count;
                double center = dMinSide / 2;
                double radius = 0.82d * center;
                double dotScale = ShapeMath2.depthScale(dMinSide, ShapeMath2.paramOr(linkedHashMap, "rsPow", 0.6d));
                // Turns is fixed at 0 here, not read from params, and yaw below is a sine swing
                // that ignores phaseState.spin.
                PhaseState phaseState = ShapeMath.morphPhase(dDoubleValue, ShapeMath2.paramOr(linkedHashMap, "dwell", 5.5d), ShapeMath2.paramOr(linkedHashMap, "morph", 1.9d), 0.0d, ShapeMath2.paramOr(linkedHashMap, "settle", 0.45d), ShapeMath2.paramOr(linkedHashMap, "expo", 0.3d));
                double settled = phaseState.settled;
                double active = 1.0d - settled;
                double yawAmp = ShapeMath2.paramOr(linkedHashMap, "yawAmp", 0.42d);
                double yaw = Math.sin(ShapeMath2.paramOr(linkedHashMap, "yawRate", 0.55d) * dDoubleValue) * yawAmp * active;
                double tilt = ShapeMath2.paramOr(linkedHashMap, "tiltAmp", 0.26d) * active;
                double sinTilt = Math.sin(tilt);
                double cosTilt = Math.cos(tilt);
                double sinYaw = Math.sin(yaw);
                double cosYaw = Math.cos(yaw);
                double wide = ShapeMath2.paramOr(linkedHashMap, "wide", 1.12d);
                double tall = ShapeMath2.paramOr(linkedHashMap, "tall", 0.5d);
                double waveK = ShapeMath2.paramOr(linkedHashMap, "waveK", 3.1d);
                double waveK2 = ShapeMath2.paramOr(linkedHashMap, "waveK2", 6.7d);
                double waveRate = ShapeMath2.paramOr(linkedHashMap, "waveRate", 1.9d);
                double swing = ShapeMath2.paramOr(linkedHashMap, "swing", 0.52d);
                ArrayList arrayList = new ArrayList(count);
                double[] point = new double[3];
                for (int i2 = 0; i2 < count; i2++) {
                    ShapeMath2.fibonacciSpherePoint(pathPair.indices[i2], count, point);
                    double x = point[0];
                    double y = point[1];
                    double z = point[2];
                    double wavePhase = dDoubleValue * waveRate;
                    // The wave is mostly a travelling sine along x (weight 0.62) plus a faster
                    // harmonic (weight 0.38). wavePhase grows with time, so the crest moves
                    // sideways.
                    double wave = WaveMath.sinShiftedLinear(wavePhase * 0.55d, x * waveK2, 0.38d, Math.sin(x * waveK - wavePhase) * 0.62d);
                    double lumps = ShapeMath2.paramOr(linkedHashMap, "lumps", 0.12d);
                    // The noise is centred on 0.5 and scaled by 2 * lumps. A noise value of 0.75
                    // with lumps 0.12 scales the point by 1.06.
                    double lumpScale = (ShapeMath2.cellularNoise(0.35d * dDoubleValue + x * 2, z * 2) - 0.5d) * lumps * 2 + 1.0d;
                    int i3 = i2 * 3;
                    double startX = fArr[i3];
                    double startY = fArr[i3 + 1];
                    double startZ = fArr[i3 + 2];
                    double px = AnimationUtil.blend(x * wide * lumpScale, startX, active, startX);
                    // The wave stretches only the height. With swing 0.52, a crest (wave 1)
                    // multiplies y by 1.52 and a trough shrinks it to 0.48.
                    double py = AnimationUtil.blend(y * tall * lumpScale * (swing * wave + 1.0d), startY, active, startY);
                    double pz = AnimationUtil.blend(lumpScale * (z * wide), startZ, active, startZ);
                    double rotZ = pz * cosYaw + -px * sinYaw;
                    double depth = rotZ * cosTilt + py * sinTilt;
                    double depth01 = ShapeMath.clamp01((depth + 1.0d) / 2);
                    // Maps the wave value from -1..1 to 0..1. Crests then get bigger dots and less
                    // ink, both scaled by active.
                    double loud = ShapeMath.clamp01(wave * 0.5d + 0.5d);
                    double rBase = ShapeMath2.paramOr(linkedHashMap, "rBase", 0.55d);
                    double baseR = ShapeMath2.paramOr(linkedHashMap, "rDepth", 1.5d) * depth01 + rBase;
                    double dotR = (ShapeMath2.paramOr(linkedHashMap, "loudR", 0.3d) * loud * active + baseR) * dotScale;
                    double ink = ShapeMath.inkOpacity(depth01, fArr2[i2] * settled + active, linkedHashMap) - ShapeMath2.paramOr(linkedHashMap, "loudInk", 0.14d) * loud * active;
                    arrayList.add(new WaveParams((pz * sinYaw + px * cosYaw) * radius + center, center - (py * cosTilt - rotZ * sinTilt) * radius, depth,
                            dotR, ink, 0.0d, 0.0d, 96));
                }
                listBuildOrbit = ShapeMath2.filterParticles(arrayList, EmptyList.INSTANCE, (Double) linkedHashMap.get("rMin"));
                break;
            }
            case 5: {
                HashMap map = SharedCaches.cache;
                ShapePath buffers = pathPair.path;
                float[] fArr = (float[]) buffers.points;
                float[] fArr2 = (float[]) buffers.shade;
                int count = buffers.count;
                double center = dMinSide / 2;
                double radius = center * 0.82d;
                double dotScale = ShapeMath2.depthScale(dMinSide, ShapeMath2.paramOr(linkedHashMap, "rsPow", 0.6d));
                PhaseState phaseState = ShapeMath.morphPhase(dDoubleValue, ShapeMath2.paramOr(linkedHashMap, "dwell", 5.5d), ShapeMath2.paramOr(linkedHashMap, "morph", 1.9d), ShapeMath2.paramOr(linkedHashMap, "turns", 0.0d), ShapeMath2.paramOr(linkedHashMap, "settle", 0.1d), ShapeMath2.paramOr(linkedHashMap, "expo", 0.3d));
                double settled = phaseState.settled;
                double active = 1.0d - settled;
                double yawAmp = ShapeMath2.paramOr(linkedHashMap, "yawAmp", 0.22d);
                double yaw = Math.sin(ShapeMath2.paramOr(linkedHashMap, "yawRate", 0.3d) * dDoubleValue) * yawAmp * active;
                double tilt = ShapeMath2.paramOr(linkedHashMap, "tilt", 0.42d) * active;
                double sinTilt = Math.sin(tilt);
                double cosTilt = Math.cos(tilt);
                double sinYaw = Math.sin(yaw);
                double cosYaw = Math.cos(yaw);
                // Rounded and clamped to at least 3 rings, so the rings > 1 branch below is always
                // the one taken.
                int rings = Math.max(3, (int) ShapeMath2.roundHalfUp(ShapeMath2.paramOr(linkedHashMap, "rings", 9.0d)));
                double ringsD = rings;
                // Points are dealt round-robin across the rings, so each ring gets at most
                // ceil(count / rings) points. With 100 points and 9 rings that is 12.
                double perRing = Math.ceil(count / ringsD);
                double breathe = Math.sin(ShapeMath2.paramOr(linkedHashMap, "breatheRate", 0.75d) * dDoubleValue);
                double breatheAmp = ShapeMath2.paramOr(linkedHashMap, "breatheAmp", 0.2d);
                // The height and width breathe in opposite directions: when breathe is 1 the width
                // becomes (1 - 0.144) times wide, about 0.70 with the defaults.
                double height = Easing.lerpScaled(breatheAmp, breathe, 1.0d, ShapeMath2.paramOr(linkedHashMap, "height", 1.5d));
                double width = (1.0d - breatheAmp * 0.72d * breathe) * ShapeMath2.paramOr(linkedHashMap, "wide", 0.82d);
                double spin = ShapeMath2.paramOr(linkedHashMap, "spin", 0.16d) * dDoubleValue;
                ArrayList arrayList = new ArrayList(count);
                for (int i2 = 0; i2 < count; i2++) {
                    int index = pathPair.indices[i2];
                    // The ring comes from index modulo rings, and the slot within the ring from
                    // index divided by rings. Index 40 with 9 rings is ring 4, slot 4.
                    int ring = index % rings;
                    double ringPos;
                    if (rings > 1) {
                        // Spreads rings evenly from -0.5 to 0.5. With 9 rings, ring 4 sits at 0
                        // and ring 8 at 0.5, so the latitude below spans -π/2 to π/2.
                        ringPos = (double) ring / (rings - 1) - 0.5d;
                    } else {
                        ringPos = 0.0d;
                    }
                    double latitude = ringPos * 3.141592653589793d;
                    // The radius narrows toward the top and bottom rings. At the extreme latitude
                    // the default taper 0.78 gives cos(1.225), about 0.34.
                    double taper = Math.cos(ShapeMath2.paramOr(linkedHashMap, "taper", 0.78d) * latitude);
                    double ringR = width * taper;
                    // Slot 4 of 12 lands at 4 / 12 of a full turn (2π/3) plus the time-driven
                    // spin.
                    double angle = Math.floor(index / ringsD) / perRing * 3.141592653589793d * 2 + spin;
                    double rx = Math.cos(angle) * ringR;
                    double rz = Math.sin(angle) * ringR;
                    int i3 = i2 * 3;
                    double startX = fArr[i3];
                    double startY = fArr[i3 + 1];
                    double startZ = fArr[i3 + 2];
                    double px = AnimationUtil.blend(rx, startX, active, startX);
                    double py = AnimationUtil.blend(ringPos * height, startY, active, startY);
                    double pz = AnimationUtil.blend(rz, startZ, active, startZ);
                    double rotZ = pz * cosYaw + -px * sinYaw;
                    double depth = rotZ * cosTilt + py * sinTilt;
                    double depth01 = ShapeMath.clamp01((depth + 1.0d) / 2);
                    // Wider rings count as louder, so the middle rings get larger dots and lighter
                    // ink while active.
                    double loud = ShapeMath.clamp01(taper);
                    double rBase = ShapeMath2.paramOr(linkedHashMap, "rBase", 0.55d);
                    double baseR = ShapeMath2.paramOr(linkedHashMap, "rDepth", 1.4d) * depth01 + rBase;
                    double dotR = (ShapeMath2.paramOr(linkedHashMap, "loudR", 0.25d) * loud * active + baseR) * dotScale;
                    double ink = ShapeMath.inkOpacity(depth01, fArr2[i2] * settled + active, linkedHashMap) - ShapeMath2.paramOr(linkedHashMap, "loudInk", 0.12d) * loud * active;
                    arrayList.add(new WaveParams((pz * sinYaw + px * cosYaw) * radius + center, center - (py * cosTilt - rotZ * sinTilt) * radius, depth,
                            dotR, ink, 0.0d, 0.0d, 96));
                }
                listBuildOrbit = ShapeMath2.filterParticles(arrayList, EmptyList.INSTANCE, (Double) linkedHashMap.get("rMin"));
                break;
            }
            case 6: {
                HashMap map = SharedCaches.cache;
                ShapePath buffers = pathPair.path;
                float[] fArr = (float[]) buffers.points;
                float[] fArr2 = (float[]) buffers.shade;
                int count = buffers.count;
                double center = dMinSide / 2;
                double radius = 0.82d * center;
                double dotScale = ShapeMath2.depthScale(dMinSide, ShapeMath2.paramOr(linkedHashMap, "rsPow", 0.6d));
                double dwell = ShapeMath2.paramOr(linkedHashMap, "dwell", 5.5d);
                double morph = ShapeMath2.paramOr(linkedHashMap, "morph", 1.9d);
                PhaseState phaseState = ShapeMath.morphPhase(dDoubleValue, dwell, morph, ShapeMath2.paramOr(linkedHashMap, "turns", 0.0d), ShapeMath2.paramOr(linkedHashMap, "settle", 0.1d), ShapeMath2.paramOr(linkedHashMap, "expo", 0.3d));
                double settled = phaseState.settled;
                double active = 1.0d - settled;
                double lean = ShapeMath2.paramOr(linkedHashMap, "lean", 0.5d);
                double yawAmp = ShapeMath2.paramOr(linkedHashMap, "yawAmp", 0.24d);
                double yaw = Math.sin(ShapeMath2.paramOr(linkedHashMap, "yawRate", 0.32d) * dDoubleValue) * yawAmp * active + lean;
                double tilt = ShapeMath2.paramOr(linkedHashMap, "tilt", 0.2d) * active;
                double sinTilt = Math.sin(tilt);
                double cosTilt = Math.cos(tilt);
                double sinYaw = Math.sin(yaw);
                double cosYaw = Math.cos(yaw);
                double crystalR = ShapeMath2.paramOr(linkedHashMap, "crystalR", 0.94d);
                double spin = ShapeMath2.paramOr(linkedHashMap, "spin", 0.3d) * dDoubleValue;
                double elapsed = phaseState.elapsed;
                double afterDwell = elapsed - dwell;
                double progress;
                // Same grow, hold and retract schedule as the knot, but here progress stays a 0..1
                // fraction and is compared with an order in 0..1, not with an index.
                if (elapsed < dwell) {
                    progress = elapsed / dwell;
                } else if (afterDwell < morph) {
                    progress = 1.0d;
                } else {
                    progress = ShapeMath.clamp01(1.0d - (afterDwell - morph) / morph);
                }
                // These limits are fractions of the reveal order, so they are floored at 1e-4
                // instead of one index.
                double feather = Math.max(1.0E-4d, ShapeMath2.paramOr(linkedHashMap, "feather", 0.03d));
                double headWidth = Math.max(1.0E-4d, ShapeMath2.paramOr(linkedHashMap, "headWidth", 0.012d));
                boolean drawing = elapsed < dwell;
                // The front value is truncated to pick the reveal order: 1 by height, 2 by octant
                // face, 3 by angle from the +x axis, 4 by azimuth, and anything else by index.
                int frontMode = (int) ShapeMath2.paramOr(linkedHashMap, "front", 0.0d);
                double cosSpin = Math.cos(spin);
                double sinSpin = Math.sin(spin);
                ArrayList arrayList = new ArrayList(count);
                double[] point = new double[3];
                for (int i2 = 0; i2 < count; i2++) {
                    int index = pathPair.indices[i2];
                    ShapeMath2.fibonacciSpherePoint(index, count, point);
                    double x = point[0];
                    double y = point[1];
                    double z = point[2];
                    // Project onto an octahedron (L1 norm)
                    double absX = Math.abs(x);
                    double absXY = Math.abs(y) + absX;
                    // Dividing by the sum of absolute coordinates moves the point onto an
                    // octahedron, whose vertices lie at distance crystalR. The 1e-6 floor guards a
                    // zero vector.
                    double norm = Math.max(1.0E-6d, Math.abs(z) + absXY);
                    double ox = x / norm * crystalR;
                    double oy = y / norm * crystalR;
                    double oz = z / norm * crystalR;
                    // Position of the point along the reveal order, chosen by "front"
                    double order;
                    if (frontMode != 1) {
                        // zBit is declared with the value 4 ahead of the mode checks but is read
                        // only in mode 2, where it becomes 0 for points with z at or above 0.
                        int zBit = 4;
                        if (frontMode != 2) {
                            if (frontMode != 3) {
                                if (frontMode != 4) {
                                    order = (double) index / count;
                                } else {
                                    // Azimuth in the x-z plane, shifted from -π..π to 0..1, so the
                                    // front sweeps once around the vertical axis.
                                    order = (Math.atan2(z, x) + 3.141592653589793d) / 6.283185307179586d;
                                }
                            } else {
                                // The angle from the +x axis divided by π, so the +x tip is
                                // revealed first and the -x tip last. The clamp keeps rounding
                                // error out of acos.
                                order = Math.acos(Math.max(-1.0d,
                                        Math.min(1.0d,
                                        x / Math.max(1.0E-6d, Math.sqrt(z * z + (y * y + x * x))))))
                                        / 3.141592653589793d;
                            }
                        } else {
                            // The sign bits of x, y and z number the eight faces 0..7. For
                            // example, x = -0.3, y = 0.5, z = -0.2 gives 1 + 0 + 4 = 5.
                            int xyBits = (x < 0.0d ? 1 : 0) + (y < 0.0d ? 2 : 0);
                            if (!(z < 0.0d)) {
                                zBit = 0;
                            }
                            int octant = xyBits + zBit;
                            // Places the point within its face by height, measured from the top
                            // vertex for the upper faces and from the equator downward for the
                            // lower ones.
                            double withinFace = y >= 0.0d ? 1.0d - oy / crystalR : -oy / crystalR;
                            double faceOrder = SharedCaches.vertexOrder[octant];
                            // The face's entry in vertexOrder plus the in-face position, divided
                            // by 8, so each face covers its own eighth of the reveal when
                            // vertexOrder holds the ranks 0..7.
                            order = ShapeMath.clamp01((ShapeMath.clamp01(withinFace) + faceOrder) / 8);
                        }
                    } else {
                        // Height order: the bottom vertex gets 0 and the top vertex 1.
                        order = ShapeMath.clamp01((oy + crystalR) / (2 * crystalR));
                    }
                    // A point is fully lit once progress passes its order by feather. With
                    // progress 0.5, order 0.485 and feather 0.03, lit is 0.5.
                    double lit = ShapeMath.clamp01((progress - order) / feather);
                    double head;
                    if (drawing) {
                        head = Math.exp(-Math.pow((order - progress) / headWidth, 2.0d));
                    } else {
                        head = 0.0d;
                    }
                    int i3 = i2 * 3;
                    double startX = fArr[i3];
                    double startY = fArr[i3 + 1];
                    double startZ = fArr[i3 + 2];
                    // The spin turns the octahedron about the vertical axis before blending and is
                    // not scaled by active.
                    double px = AnimationUtil.blend(oz * sinSpin + ox * cosSpin, startX, active, startX);
                    double py = AnimationUtil.blend(oy, startY, active, startY);
                    double pz = AnimationUtil.blend(oz * cosSpin + -ox * sinSpin, startZ, active, startZ);
                    double rotZ = pz * cosYaw + -px * sinYaw;
                    double depth = rotZ * cosTilt + py * sinTilt;
                    double depth01 = ShapeMath.clamp01((depth + 1.0d) / 2);
                    double unlit = (1.0d - lit) * active;
                    double rBase = ShapeMath2.paramOr(linkedHashMap, "rBase", 0.55d);
                    double baseR = ShapeMath2.paramOr(linkedHashMap, "rDepth", 1.4d) * depth01 + rBase;
                    double dotR = (ShapeMath2.paramOr(linkedHashMap, "headR", 1.1d) * head * active + baseR) * dotScale;
                    double shade = ShapeMath.inkOpacity(depth01, fArr2[i2] * settled + active, linkedHashMap);
                    // Unlit points get extra ink while active, and the head subtracts ink where
                    // the front currently passes.
                    double ink = ShapeMath2.paramOr(linkedHashMap, "unlitInk", 0.3d) * unlit + shade - ShapeMath2.paramOr(linkedHashMap, "headInk", 0.4d) * head * active;
                    // The seventh value is 1 - unlit, so points still waiting for the front carry
                    // a lower value until they are lit or the shape settles.
                    arrayList.add(new WaveParams((pz * sinYaw + px * cosYaw) * radius + center, center - (py * cosTilt - rotZ * sinTilt) * radius, depth,
                            dotR, ink, 0.0d, 1.0d - unlit, 32));
                }
                listBuildOrbit = ShapeMath2.filterParticles(arrayList, EmptyList.INSTANCE, (Double) linkedHashMap.get("rMin"));
                break;
            }
            default:
                // Only ordinals 0 through 6 have builders. Any other Phase value aborts the draw
                // with this exception before anything is painted.
                throw new CodedException(false);
        }
        // The frame occupies a dMinSide square centred on the canvas. If dMinSide is 300 on a 400
        // by 300 canvas, the offsets are 50 and 0.
        ThinkingOrbsKt.drawOrbs(drawScope, listBuildOrbit, this.showDiamondsFilled, this.drawStyle, (Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)) - ((float) dMinSide)) / 2.0f, (Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) - ((float) dMinSide)) / 2.0f);
        return Unit.INSTANCE;
    }
}
