/*
 * Compose rainbow helpers built on seven fixed colours. getSpin keeps a remembered float driven by
 * a launched frame effect. rainbowSweepGradient builds a sweep brush whose colour stops shift with
 * a rotation and whose wrap point is given a seam colour. drawRainbowOrb calls
 * rainbowSweepGradient once per glow layer to stroke stacked rounded rectangles and can add a
 * horizontal scan band. drawRainbowRing strokes a circle with the looping colour list under a
 * canvas save.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.quest.alarm.QuestComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class RainbowKt {

    /**
     * Seven colours in order violet, rose, tangerine, gold, mint, glacier, ocean blue; both
     * gradients and the scan line read from this list.
     */
    public static final List rainbowColors;
    // rainbowColors with the first colour appended again, so a ring closes without a seam
    public static final ArrayList loopingRainbowColors;

    static {
        androidx.compose.ui.graphics.Color[] rainbowColors2 = new androidx.compose.ui.graphics.Color[]{
                G0.v_2.a(G0.P_2.h(268.0f, 1.0f, 0.76f, 0.0f, 24)), // violet
                G0.v_2.a(G0.P_2.h(349.0f, 1.0f, 0.74f, 0.0f, 24)), // rose
                G0.v_2.a(G0.P_2.h(12.0f, 1.0f, 0.72f, 0.0f, 24)), // tangerine
                G0.v_2.a(G0.P_2.h(52.0f, 1.0f, 0.65f, 0.0f, 24)), // daylight gold
                G0.v_2.a(G0.P_2.h(136.0f, 1.0f, 0.78f, 0.0f, 24)), // mint
                G0.v_2.a(G0.P_2.h(186.0f, 1.0f, 0.74f, 0.0f, 24)), // glacier
                G0.v_2.a(G0.P_2.h(192.0f, 1.0f, 0.64f, 0.0f, 24))  // ocean blue
        };
        List colors = kotlin.collections.CollectionsKt.listOf(rainbowColors2);
        rainbowColors = colors;
        // first() throws on an empty list, but the list always has seven entries, so the looping
        // list has eight, ending where it began.
        loopingRainbowColors = (ArrayList) kotlin.collections.CollectionsKt.plus(colors, kotlin.collections.CollectionsKt.first(colors));
    }

    /**
     * Returns a float state that starts at 0 and survives recomposition. speed is wrapped by
     * rememberUpdatedState so the running effect reads the newest speed without restarting. The
     * effect lambda is rebuilt only on first use or when composer.changed reports the speed state
     * object changed. LaunchedEffect is keyed on Unit, so it launches once when this call enters
     * composition and is not relaunched when the lambda is rebuilt.
     */
    public static final MutableFloatState getSpin(float speed, Composer composer, int changedFlags) {
        composer.startReplaceGroup(-1489958463);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1489958463, changedFlags, -1,
                    "global.tar.greatsage.ui.components.rememberSpin (Rainbow.kt:47)");
        }
        composer.startReplaceGroup(1366718842);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
            composer.updateRememberedValue(remembered);
        }
        MutableFloatState spin = (MutableFloatState) remembered;
        composer.endReplaceGroup();
        // Masking with 14 keeps bits 1 to 3, the change bits of the first argument, and hands them
        // on for speed.
        State speedState = SnapshotStateKt.rememberUpdatedState(speed, composer, changedFlags & 14);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        composer.startReplaceGroup(1366722658);
        boolean booleanChanged = composer.changed(speedState);
        Object effect = composer.rememberedValue();
        if (booleanChanged || effect == Composer.Companion.getEmpty()) {
            effect = AnimateFloatFramesKt.AnimateFloatFrames(spin, speedState);
            composer.updateRememberedValue(effect);
        }
        composer.endReplaceGroup();
        EffectsKt.LaunchedEffect(unit, (kotlin.jvm.functions.Function2) effect, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return spin;
    }

    /**
     * Builds the sweep brush. Each colour gets alpha and sits at (i/7 + phase) mod 1. The stops
     * are sorted, and extra stops at 0 and 1 carry one seam colour. For rotation 90 the phase is
     * 0.25, ocean blue moves to about 0.107 and glacier to about 0.964, so those become the first
     * and last stops.
     */
    public static final G0.b0_2 rainbowSweepGradient(float rotation, float alpha, long center) {
        List<androidx.compose.ui.graphics.Color> list = rainbowColors;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (androidx.compose.ui.graphics.Color color : list) {
            arrayList.add(G0.v_2.a(G0.v_2.c(G0.v_2.unbox(color), alpha)));
        }
        int size = arrayList.size();
        int i = 0;
        // rotation in degrees, normalised to a fraction of a full turn
        float phase = ((rotation % 360.0f) + 360.0f) % 360.0f / 360.0f;
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object item : arrayList) {
            int next = i + 1;
            if (i < 0) {
                z7.a_2.G0();
                throw null;
            }
            androidx.compose.ui.graphics.Color color2 = (androidx.compose.ui.graphics.Color) item;
            arrayList2.add(new kotlin.Pair(((float) i / size + phase) % 1.0f, G0.v_2.a(G0.v_2.unbox(color2))));
            i = next;
        }
        // The seam step below treats the first and last entries of this sorted list as the stops
        // nearest 0 and 1.
        List sortedStops = kotlin.collections.CollectionsKt.sortedWith(arrayList2, new QuestComparator(4));
        kotlin.Pair first = (kotlin.Pair) kotlin.collections.CollectionsKt.first(sortedStops);
        float firstPosition = ((Number) first.getFirst()).floatValue();
        long seamColor = G0.v_2.unbox(first.getSecond());
        kotlin.Pair last = (kotlin.Pair) kotlin.collections.CollectionsKt.last(sortedStops);
        float lastPosition = ((Number) last.getFirst()).floatValue();
        long lastColor = G0.v_2.unbox(last.getSecond());
        float gapAfterLast = 1.0f - lastPosition;
        // gap spans from the last stop across the wrap to the first stop. In the rotation-90 case
        // gapAfterLast is about 0.036 and gap about 0.143, so G0.S.A receives the last colour, the
        // fraction of about 0.25, and the first colour. When gap is not positive, the first stop's
        // colour is kept as the seam colour.
        float gap = firstPosition + gapAfterLast;
        // colour at the point where the sweep wraps from 1 back to 0
        if (!(gap <= 0.0f)) {
            seamColor = G0.S.A(lastColor, gapAfterLast / gap, seamColor);
        }
        // The seam stops at 0 and 1 make both ends of the sweep match, so 7 colours become 9
        // stops.
        ArrayList arrayListA1 = (ArrayList) kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(new kotlin.Pair(Float.valueOf(0.0f), G0.v_2.a(seamColor))), sortedStops);
        ArrayList arrayListB1 = (ArrayList) kotlin.collections.CollectionsKt.plus(arrayListA1, new kotlin.Pair(Float.valueOf(1.0f), G0.v_2.a(seamColor)));
        kotlin.Pair[] stops = (kotlin.Pair[]) arrayListB1.toArray(new kotlin.Pair[0]);
        // The stops are split into two parallel lists, colours and positions, index for index, as
        // G0.b0_2 takes them.
        kotlin.Pair[] stopsCopy = Arrays.copyOf(stops, stops.length);
        int length = stopsCopy.length;
        ArrayList arrayList3 = new ArrayList(length);
        for (int index = 0; index < length; index++) {
            arrayList3.add(G0.v_2.a(G0.v_2.unbox(stopsCopy[index].getSecond())));
        }
        int length2 = stopsCopy.length;
        ArrayList arrayList4 = new ArrayList(length2);
        for (kotlin.Pair stop : stopsCopy) {
            arrayList4.add(Float.valueOf(((Number) stop.getFirst()).floatValue()));
        }
        return new G0.b0_2(center, arrayList3, arrayList4);
    }

    /**
     * Strokes four rounded rectangles from wide and faint to a narrow core, each with its own
     * rotated gradient at factor times alpha. With alpha 0.5 the layers get 0.05, 0.09, 0.16 and
     * 0.45. When angleDegrees lies in 0..1 inclusive, a scan band and a rainbow line are drawn on
     * top at the height OverlayUtilsKt.scaleWidth derives from it.
     */
    public static void drawRainbowOrb(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, float rotation, float alpha, float angleDegrees) {
        float densityValue = OverlayUtilsKt.checkedDensityValue(drawScope, "<this>");
        float divisor = 2;
        // The gradient centre is half of each measured dimension of the draw area.
        long center = androidx.compose.ui.geometry.OffsetKt.Offset(densityValue / divisor, F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) / divisor);
        // glow layers as (stroke width, alpha factor), from the widest and faintest to the core
        List layers = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{
                new kotlin.Pair(Float.valueOf(56.0f), Float.valueOf(0.1f)),
                new kotlin.Pair(Float.valueOf(34.0f), Float.valueOf(0.18f)),
                new kotlin.Pair(Float.valueOf(18.0f), Float.valueOf(0.32f)),
                new kotlin.Pair(Float.valueOf(6.0f), Float.valueOf(0.9f))});
        Iterator it = layers.iterator();
        while (it.hasNext()) {
            kotlin.Pair layer = (kotlin.Pair) it.next();
            float strokeWidth = ((Number) layer.getFirst()).floatValue();
            G0.b0_2 brushD = rainbowSweepGradient(rotation, ((Number) layer.getSecond()).floatValue() * alpha, center);
            float halfStroke = strokeWidth / divisor;
            // Each rectangle is inset by half its stroke width from the origin, and its corner
            // radius is fixed at 48 for every layer.
            I0.d_2.P(drawScope, brushD, androidx.compose.ui.geometry.OffsetKt.Offset(halfStroke, halfStroke),
                    OverlayUtilsKt.packOffset(drawScope, strokeWidth,
                            com.google.mediapipe.tasks.components.containers.a_2.c(drawScope, strokeWidth)),
                    androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(48.0f, 48.0f),
                    compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 208);
        }
        // The band is 280 tall, running 140 above to 140 below scanY. Its three-stop vertical
        // gradient peaks at glowColor in the middle. A 3-wide line at scanY then uses the rainbow
        // colours at 0.9 times alpha.
        if (0.0f <= angleDegrees && angleDegrees <= 1.0f) {
            float scanY = OverlayUtilsKt.scaleWidth(drawScope, angleDegrees);
            long glowColor = G0.v_2.c(G0.v_2.d, alpha * 0.1f);
            I0.d_2.v0(drawScope, G0.P_2.o(kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(G0.v_2.g), G0.v_2.a(glowColor), G0.v_2.a(G0.v_2.g)}), scanY - 140.0f, scanY + 140.0f, 8), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, scanY - 140.0f), UiUtilsKt.packFloatsRaw(F0.f_2.e(compat.compose.DrawScopes.f(drawScope)), 280.0f), 0.0f, null, 0, 120);
            List list = rainbowColors;
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                arrayList2.add(G0.v_2.a(G0.v_2.c(G0.v_2.unbox(it2.next()), alpha * 0.9f)));
            }
            I0.d_2.m(drawScope, G0.P_2.f(arrayList2, 0.0f, 0.0f, 14), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, scanY), OverlayUtilsKt.packSizeFromDensity(drawScope, scanY), 3.0f, 0, 0.0f, 496);
        }
    }

    /**
     * Strokes a circle of the given radius and stroke width around center with the looping colours
     * at alpha. rotationDegrees about center is applied inside a canvas save, and the finally
     * block runs L0.L_2.v with the size saved beforehand, whether drawing succeeds or throws.
     */
    public static final void drawRainbowRing(float radius, float strokeWidth, float rotationDegrees, float alpha, long center, androidx.compose.ui.graphics.drawscope.DrawScope drawScope) {
        // The receiver must not be null; the check throws before the canvas is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$rainbowRing");
        androidx.compose.ui.graphics.drawscope.DrawContext context = drawScope.getDrawContext();
        long savedSize = compat.compose.DrawScopeCalls.getSize(context);
        context.getCanvas().save();
        try {
            A.f_2.of(context).Q(center, rotationDegrees);
            // The looping list is used here so the sweep's final colour equals its first, and the
            // ring shows no seam where the sweep wraps.
            ArrayList arrayList = loopingRainbowColors;
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(G0.v_2.a(G0.v_2.c(G0.v_2.unbox(it.next()), alpha)));
            }
            I0.d_2.q(drawScope, new G0.b0_2(center, arrayList2, null), radius, center, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 0, 104);
        } finally {
            L0.L_2.v(context, savedSize);
        }
    }
}
