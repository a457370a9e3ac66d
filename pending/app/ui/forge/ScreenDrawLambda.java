/*
 * Builds one of two Compose lambdas, chosen by variant. Variant 0 fills a LazyColumn: for each
 * (key, entries) group it adds a header and then up to 30 or 400 ChatMessage rows. Variant 1 draws
 * an animated orb on a Canvas. It smooths a progress value kept in a one-element array and uses
 * elapsed time to pick which orb shapes show and how far one has morphed into the next. It then
 * builds one Particle per point of the PathPair buffers, sorts them, and draws each with a colour
 * set by depth, a pulse and flag.
 */
package app.ui.forge;

import app.animation3.IconStyle;
import app.animation3.OrbGeometry;
import app.animation3.OrbSpec;
import app.animation3.Particle;
import app.animation3.Phase;
import app.animation3.PathPair;
import app.animation3.ShapeMath;
import app.animation3.ShapeMath2;

import app.text2.Strings;
import app.text.Oscillator;
import app.quest.alarm.QuestComparator;
import app.ui.evolution.MappingLambda;
import app.ui.screens3.ComposableScreenContent;
import app.ui.screens3.DispatchLambda2;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.base.Buffers;
import app.easing.Easing;
import app.anim.Lerp;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScreenDrawLambda implements Function1 {

    // 0 fills the grouped LazyColumn, 1 draws the orb particles on a Canvas
    public final int variant;
    /**
     * Variant 0 holds a List of Pair(group key, entries); variant 1 holds a one-element float
     * array that carries the smoothed progress from one draw to the next.
     */
    public final Object data;
    public final boolean flag;
    /**
     * Variant 0 reads it as the search query String; variant 1 reads it as the elapsed time, which
     * drives both the orb cycle and the pulse.
     */
    public final MutableState state;
    public final Object payload;
    /**
     * Variant 0: the Function1 given to every ChatMessage row. Variant 1: a State whose value is a
     * Function0 returning the target progress, read on each draw.
     */
    public final Object handler;

    public ScreenDrawLambda(List list, boolean flag, MutableState mutableState, String str, Function1 function1) {
        this.variant = 0;
        this.data = list;
        this.flag = flag;
        this.state = mutableState;
        this.payload = str;
        this.handler = function1;
    }

    public ScreenDrawLambda(float[] progressHolder, MutableDoubleState mutableDoubleState, PathPair pathPair, boolean flag, State state) {
        this.variant = 1;
        this.data = progressHolder;
        this.state = mutableDoubleState;
        this.payload = pathPair;
        this.flag = flag;
        this.handler = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) p1;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                List<Pair> list = (List<Pair>) this.data;
                for (Pair pair : list) {
                    String key = (String) pair.getFirst();
                    List entries = (List) pair.getSecond();
                    f0.f_2.o(lazyListScope, Strings.withPrefix("h-", key), ComposableLambdaKt.composableLambdaInstance(-1695576124, true, new ComposableScreenContent(this.flag, key, entries, 5)), 2);
                    // Without a search query the "openrouter" group is limited to fewer rows
                    List shown = CollectionsKt.take(entries, (StringsKt.isBlank((String) this.state.getValue()) && Intrinsics.areEqual(key, "openrouter")) ? 30 : 400);
                    // The two DispatchLambda2 objects fill the key and content-type slots of
                    // items; NullResultLambda answers null for any argument.
                    lazyListScope.items(shown.size(), new DispatchLambda2(15, new MappingLambda(14), shown), new DispatchLambda2(16, NullResultLambda.INSTANCE, shown), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ChatMessage(shown, (String) this.payload, (Function1) this.handler, this.flag)));
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) p1;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                double minDimension = F0.f_2.d(compat.compose.DrawScopes.f(drawScope));
                float[] progressHolder = (float[]) this.data;
                float previous = progressHolder[0];
                float target = ((Number) ((Function0) ((State) this.handler).getValue()).invoke()).floatValue();
                // previous is copied before the write, and the target is clamped to 0..1 before
                // smoothing; the result stays in the array for the next frame.
                progressHolder[0] = Oscillator.smooth(UiUtilsKt.coerceInFloat(target, 0.0f, 1.0f), progressHolder[0], 0.25f, previous);
                OrbGeometry orbGeometry = OrbGeometry.INSTANCE;
                // The orb cycle runs 4 time units ahead of the raw elapsed value, which the pulse
                // below uses unshifted.
                double time = ((Number) ((MutableDoubleState) this.state).getValue()).doubleValue() + 4.0d;
                double progress = progressHolder[0];
                orbGeometry.getClass();
                PathPair pathPair = (PathPair) this.payload;
                Double zero = Double.valueOf(0.0d);
                double total = OrbGeometry.TOTAL_WEIGHT;
                // Double modulo keeps phase in [0, total) for negative time too: with total 10 and
                // time -1, -1 % 10 is -1, plus 10 is 9, and 9 % 10 is 9.
                double phase = ((time % total) + total) % total;
                List orbs = OrbGeometry.ORBS;
                Iterator iterator = orbs.iterator();
                int index = 0;
                Triple transition;
                IconStyle mark;
                // Each orb holds for sizeX, then morphs into the next orb over sizeY
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    mark = IconStyle.MARK;
                    if (!hasNext) {
                        // Reached when the list is empty or phase outlasts every hold and morph;
                        // MARK is then shown with no blend.
                        transition = new Triple(mark, mark, zero);
                        break;
                    }
                    // index is raised before cyclicGet, so nextKind comes from the orb after the
                    // current one.
                    index++;
                    OrbSpec orbSpec = (OrbSpec) iterator.next();
                    IconStyle nextKind = ((OrbSpec) OverlayUtilsKt.cyclicGet(index, orbs)).kind;
                    double hold = orbSpec.sizeX;
                    IconStyle kind = orbSpec.kind;
                    if (phase < hold) {
                        transition = new Triple(kind, kind, zero);
                        break;
                    }
                    double afterHold = phase - hold;
                    double morph = orbSpec.sizeY;
                    // With hold 2 and morph 1: phase 1.5 holds this orb, 2.5 gives t 0.5 toward
                    // the next, and 3.4 carries 0.4 on to the next orb.
                    if (!(afterHold < morph)) {
                        phase = afterHold - morph;
                        continue;
                    }
                    double t = afterHold / morph;
                    // Quintic smootherstep 6t^5 - 15t^4 + 10t^3: 0 at t 0, 0.5 at t 0.5, 1 at t 1.
                    double smooth = ((6 * t - 15) * t + 10) * (t * t * t);
                    // The blend keeps 70% smootherstep and 30% ShapeMath.curve(t).
                    Double blend = (ShapeMath.curve(t) - smooth) * 0.3d + smooth;
                    transition = new Triple(kind, nextKind, blend);
                    break;
                }
                IconStyle fromKind = (IconStyle) transition.getFirst();
                IconStyle toKind = (IconStyle) transition.getSecond();
                double mix = ((Number) transition.getThird()).doubleValue();
                Buffers buffers = pathPair.path;
                double two = 2;
                double center = minDimension / two;
                double ripple = UiUtilsKt.coerceInDouble(progress, 0.0d, 1.0d);
                double one = 1;
                double scale = Easing.smoothRange(ripple, 0.1d, one, center * 0.82d);
                // A 300 canvas gives max(1, 2) = 2; a 30 canvas gives max(0.1^0.6 ≈ 0.25, 0.2) ≈
                // 0.25, so the power term wins only when small.
                double sizeFactor = Math.max(Math.pow(minDimension / 300, 0.6d), minDimension / 150);
                Map params = (Map) MapsKt.getValue((Map) ShapeMath.defaults, Phase.ASSEMBLE);
                // How much MARK is on screen: 1 - mix when morphing away from it, mix when
                // morphing into it, 0 between two other styles.
                double fadeWeight = (fromKind == mark ? one - mix : 0.0d) + (toKind == mark && fromKind != mark ? mix : 0.0d);
                int count = buffers.count;
                ArrayList particles = new ArrayList<>(count);
                for (int pointIndex = 0; pointIndex < count; pointIndex++) {
                    // scratchB and scratchC are reused for every point, so values are copied into
                    // locals first; the second position is computed only mid-morph.
                    double[] from = OrbGeometry.scratchB;
                    OrbGeometry.computePosition(fromKind, pointIndex, pathPair, time, from);
                    if (mix > 0.0d) {
                        OrbGeometry.computePosition(toKind, pointIndex, pathPair, time, OrbGeometry.scratchC);
                    }
                    double fromX = from[0];
                    double[] to = OrbGeometry.scratchC;
                    double x = com.google.mediapipe.tasks.components.containers.a_2.z(to[0], fromX, mix, fromX);
                    double fromY = from[1];
                    double y = com.google.mediapipe.tasks.components.containers.a_2.z(to[1], fromY, mix, fromY);
                    double fromZ = from[2];
                    double z = com.google.mediapipe.tasks.components.containers.a_2.z(to[2], fromZ, mix, fromZ);
                    if (ripple > 0.0d) {
                        // At ripple 1 the factor swings between 0.88 and 1.12 with distance from
                        // the centre and time.
                        double wave = Math.sin(Math.sqrt(y * y + x * x) * 9 - 7 * time) * (0.12d * ripple) + one;
                        x *= wave;
                        y *= wave;
                        z *= wave;
                    }
                    double depth = ShapeMath.remap((z + one) / two);
                    // sin(π·mix) peaks at mix 0.5, so the alpha passed below dips from 1 to 0.78
                    // mid-morph.
                    double sin = Math.sin(3.141592653589793d * mix);
                    // Weight is 1 with no MARK showing and the buffer's per-point weight when
                    // fadeWeight is 1.
                    double weight = one - fadeWeight + ((float[]) buffers.weights)[pointIndex] * fadeWeight;
                    int offset = pointIndex * 3;
                    float[] positions = (float[]) buffers.positions;
                    float px = positions[offset];
                    // atan2 over 2π gives a fraction of a turn in [-0.5, 0.5]; times 360 plus 360
                    // lands in [180, 540] before the time term and modulo.
                    double angle = Math.atan2(positions[offset + 1], px) / 6.283185307179586d;
                    double fullTurn = 360;
                    double rMin = ShapeMath2.valueOr(params, "rMin", 0.3d);
                    double rBase = ShapeMath2.valueOr(params, "rBase", 0.55d);
                    // With depth 0, ripple 0 and sizeFactor 1 the radius is max(0.3, 0.55) = 0.55
                    // under the fallback values.
                    double radius = Math.max(rMin, (0.5d * ripple * depth + (ShapeMath2.valueOr(params, "rDepth", 1.5d) * depth + rBase)) * sizeFactor);
                    double depthFactor = ShapeMath.depthFactor(depth, weight, params);
                    // y is subtracted because screen y grows downward.
                    particles.add(new Particle(x * scale + center, center - y * scale, z, radius, depthFactor, one - sin * 0.22d, (0.42d * time * 57.3d + (angle * fullTurn + fullTurn)) % fullTurn));
                }
                // Particles are drawn in list order after the sort, so later ones paint over
                // earlier ones.
                if (particles.size() > 1) {
                    CollectionsKt.sortWith(particles, new QuestComparator(19));
                }
                float width = F0.f_2.e(compat.compose.DrawScopes.f(drawScope));
                float dimension = (float) minDimension;
                float half = 2;
                // Half of what each canvas measure exceeds minDimension by, centring the particle
                // square.
                float offsetX = (width - dimension) / half;
                float offsetY = (F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - dimension) / half;
                double elapsed = ((Number) ((MutableDoubleState) this.state).getValue()).doubleValue();
                Iterator it = particles.iterator();
                while (it.hasNext()) {
                    Particle particle = (Particle) it.next();
                    float depthValue = (float) UiUtilsKt.coerceInDouble(particle.depth, 0.0d, 1.0d);
                    // Each particle's hue offsets its pulse phase; cubing lowers mid values, e.g.
                    // pulse 0.5 gives glow 0.125.
                    float pulse = (float) Math.sin(particle.hue * 0.37d + 2.3d * elapsed) * 0.5f + 0.5f;
                    float glow = pulse * pulse * pulse;
                    // 1 at depth 0, 0.5 at depth 0.31, 0 from depth 0.62 up.
                    float closeness = UiUtilsKt.coerceInFloat((0.62f - depthValue) / 0.62f, 0.0f, 1.0f);
                    float brightness;
                    // When flag is set, closeness and glow add to a 0.16 base; otherwise they
                    // subtract from 0.62.
                    if (this.flag) {
                        brightness = UiUtilsKt.coerceInFloat(0.3f * glow + ((float) Math.pow(closeness, 1.5d) * 0.66f + 0.16f), 0.0f, 1.0f);
                    } else {
                        brightness = UiUtilsKt.coerceInFloat(0.62f - 0.5f * closeness - 0.15f * glow, 0.0f, 1.0f);
                    }
                    float unit = 1;
                    // tint peaks at 0.12 for a far, unglowing particle and is 0 when closeness or
                    // glow is 1.
                    float tint = (unit - glow) * ((unit - closeness) * 0.12f);
                    I0.d_2.t(drawScope, androidx.compose.ui.graphics.ColorKt.Color(Lerp.lerp(tint, 0.9f, unit, brightness), Lerp.lerp(tint, 0.35f, unit, brightness), brightness, UiUtilsKt.coerceInFloat((float) particle.alpha, 0.0f, 1.0f), androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb()), Oscillator.oscillate(glow, 0.25f, 1.0f, (float) particle.radius), androidx.compose.ui.geometry.OffsetKt.Offset(((float) particle.x) + offsetX, ((float) particle.y) + offsetY), null, 0, 120);
                }
                return Unit.INSTANCE;
        }
    }
}
