/*
 * Draws small canvas graphics and handles two non-drawing callbacks from a single Function1, with
 * the branch field picking the behavior inside invoke. Branches 0 to 5 and 8 cast the argument to
 * a DrawScope and build shapes from fractions of the canvas size. Branch 6 copies an Animatable's
 * value into a state map. Branch 7 forwards audio bytes once a delay has passed. The color and
 * payload fields are fixed at construction, and their meaning changes with the branch: color also
 * serves as a map key and as a start time, and payload must have the type its branch casts it to.
 */
package app.ui.screens3;

import A.f_2;
import G0.P_2;

import androidx.compose.ui.graphics.drawscope.DrawContext;


import androidx.compose.runtime.snapshots.SnapshotStateMap;
import geometry.Offset;
import compat.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import app.anim.MarkerPoint;
import app.anim.PoseUtils;
import app.atlas.ChartType;
import app.collections.ListUtils;
import app.core.CodedException;
import drawing.Lerp;
import app.math.UiUtilsKt;
import app.mobility.MobilityRoomKt;
import app.overlay.OverlayUtilsKt;
import app.overlay.SageDictateOverlay;
import app.reader.PartnerView;
import androidx.compose.animation.core.Animatable;
import app.text.Oscillator;
import app.voice.VoiceRecognitionController;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

/**
 * All three fields are final, so a given instance always takes the same branch with the same
 * inputs, and invoke returns Unit in every case.
 */
public final class CanvasDrawLambda implements Function1 {
    /**
     * Selects the case in invoke; any value outside 0 to 8 reaches the default branch, which
     * returns without doing anything.
     */
    public final int branch;
    /**
     * The packed color passed to the draw calls in the drawing branches; branch 6 boxes it as a
     * Long map key, and branch 7 compares it with System.currentTimeMillis as a millisecond start
     * time.
     */
    public final long color;
    /**
     * Cast per branch: a String for 0, a ChartType for 1, a nullable Path for 2, a nullable Float
     * for 3, a PartnerView for 4, a list of MarkerPoint for 5, a SnapshotStateMap for 6, a
     * VoiceRecognitionController for 7 and a SageDictateOverlay for 8; a payload of another type
     * fails with ClassCastException when invoked.
     */
    public final Object payload;

    /**
     * Both constructors store the same three fields and differ only in whether the long or the
     * Object argument comes first.
     */
    public CanvasDrawLambda(long j, Object obj, int i) {
        this.branch = i;
        this.color = j;
        this.payload = obj;
    }

    public CanvasDrawLambda(Object obj, long j, int i) {
        this.branch = i;
        this.payload = obj;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        long color = this.color;
        Object obj3 = this.payload;
        // The argument is cast per branch, so callers must pass a DrawScope for the drawing
        // branches, an Animatable for 6 and a byte array for 7.
        switch (this.branch) {
            case 0: {
                DrawScope drawScope2 = (DrawScope) obj;
                float width = OverlayUtilsKt.checkedWidth(drawScope2, "$this$Canvas");
                float height = Size.b(compat.compose.DrawScopes.f(drawScope2));
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the upper-casing independent of the device locale, so a
                // lowercase "p" or "c" still matches below; the payload must be a non-null String.
                String upperCase = ((String) obj3).toUpperCase(locale);
                // Only the first character picks the shape: "pine" gives "P" and "cedar" gives
                // "C". Any other start falls to the last branch, and so does an empty string, for
                // which take yields "".
                String initial = StringsKt.take(upperCase, 1);
                if (initial.equals("P")) {
                    // Builds a symmetric closed outline from the top center down to the bottom
                    // center and back, with the second curve's control points mirroring the first
                    // across centerX (0.86 and 0.96 against 0.14 and 0.04); on a 100 by 200 canvas
                    // it runs from (50, 8) to (50, 192).
                    Path path = AndroidPath_androidKt.Path();
                    float centerX = 0.5f * width;
                    float top = height * 0.04f;
                    path.moveTo(centerX, top);
                    float upper = height * 0.2f;
                    float bottom = 0.96f * height;
                    path.cubicTo(width * 0.86f, upper, width * 0.96f, bottom, centerX, bottom);
                    path.cubicTo(width * 0.04f, bottom, width * 0.14f, upper, centerX, top);
                    path.close();
                    I0.d_2.H(drawScope2, path, color, 0.0f, null, 60);
                    // The second call takes a fixed base color adjusted by 0.55f and a 0.16 by
                    // 0.24 size placed at (0.3, 0.3) of the canvas, which puts it in the upper
                    // left part of the outline.
                    I0.d_2.L(drawScope2, G0.v_2.c(G0.v_2.d, 0.55f), OffsetKt.Offset(width * 0.3f, 0.3f * height), UiUtilsKt.packFloatsRaw(width * 0.16f, height * 0.24f), null, 120);
                } else if (initial.equals("C")) {
                    float centerX = width * 0.5f;
                    // A vertical segment at centerX from 0.98 of the height up to 0.1, passed 0.09
                    // of the width as its thickness.
                    I0.d_2.p0(drawScope2, color, OffsetKt.Offset(centerX, 0.98f * height), OffsetKt.Offset(centerX, 0.1f * height), width * 0.09f, 1, null, 0, 480);
                    // Three rows, each with one element on each side of the stem; side -1 gives an
                    // angle of 32 and side 1 gives -32, so each pair mirrors around the stem.
                    for (int i3 = 0; i3 < 3; i3++) {
                        float y = Oscillator.linearScaled(i3, 0.22f, 0.22f, height);
                        for (Number number : (List<Number>) ListUtils.listOf(new Float[]{-1.0f, 1.0f})) {
                            float side = number.floatValue();
                            float angle = side * -32.0f;
                            float leafX = Lerp.shifted(side, width, 0.2f, centerX);
                            // The pivot is the element's center: the rectangle below starts 0.11
                            // of the width left of it and 0.13 of the height above it and spans
                            // 0.22 by 0.26, so turning about the pivot turns it in place.
                            long pivot = OffsetKt.Offset(leafX, y);
                            DrawContext drawContext = drawScope2.getDrawContext();
                            long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                            // The canvas is saved before the rotation and restored in finally, so
                            // the turn for one element never carries over to the next, even if a
                            // draw call throws.
                            drawContext.getCanvas().save();
                            try {
                                // Rotate each leaf around its own anchor point.
                                A.f_2.of(drawContext).Q(pivot, angle);
                                I0.d_2.L(drawScope2, color, OffsetKt.Offset(leafX - 0.11f * width, y - 0.13f * height), UiUtilsKt.packFloatsRaw(width * 0.22f, height * 0.26f), null, 120);
                            } finally {
                                Oscillator.restoreTransform(drawContext, previousSize);
                            }
                        }
                    }
                    // Uses the same 0.22 by 0.26 size starting at 0.39 of the width, which centers
                    // it on centerX (0.39 + 0.11 = 0.5) at the top edge.
                    I0.d_2.L(drawScope2, color, OffsetKt.Offset(0.39f * width, 0.0f), UiUtilsKt.packFloatsRaw(width * 0.22f, height * 0.26f), null, 120);
                } else {
                    // A symmetric outline through 0.9 and 0.1 of the width. The bottom curve's
                    // control points at 1.08 of the height lie below the canvas, but that cubic's
                    // midpoint is 0.125·0.66 + 0.75·1.08 + 0.125·0.66 = 0.975 of the height, so
                    // the curve itself stays inside.
                    Path path = AndroidPath_androidKt.Path();
                    float centerX = width * 0.5f;
                    float top = 0.02f * height;
                    path.moveTo(centerX, top);
                    float upper = 0.3f * height;
                    float right = 0.9f * width;
                    float middle = 0.48f * height;
                    float lower = 0.66f * height;
                    path.cubicTo(width * 0.62f, upper, right, middle, right, lower);
                    float bottom = height * 1.08f;
                    float left = 0.1f * width;
                    path.cubicTo(right, bottom, left, bottom, left, lower);
                    path.cubicTo(left, middle, width * 0.38f, upper, centerX, top);
                    path.close();
                    I0.d_2.H(drawScope2, path, color, 0.0f, null, 60);
                    I0.d_2.J0(drawScope2, G0.v_2.c(G0.v_2.d, 0.6f), 100.0f, 70.0f, false, OffsetKt.Offset(0.24f * width, 0.44f * height), UiUtilsKt.packFloatsRaw(centerX, height * 0.42f), compat.compose.Strokes.stroke(width * 0.09f, 0.0f, 1, 0, null, 26), 832);
                }
                return unit;
            }
            case 1: {
                DrawScope drawScope3 = (DrawScope) obj;
                float width = OverlayUtilsKt.checkedWidth(drawScope3, "$this$Canvas");
                float height = Size.b(compat.compose.DrawScopes.f(drawScope3));
                float lineWidth = compat.compose.DrawScopes.j0(drawScope3, (float) 1.4);
                ChartType chartType = (ChartType) obj3;
                // Ordinals 0 and 1 share the line chart, 2 draws two candles, 3 draws three bars,
                // and any other ordinal throws CodedException.
                int ordinal = chartType.ordinal();
                if (ordinal == 0 || ordinal == 1) {
                    // Points are fractions of the canvas; on a 100 by 50 canvas they become (0,
                    // 37.5), (30, 22.5), (55, 30) and (100, 7.5). Each offset goes through
                    // F0.c_2.box to be stored and through F0.c_2.unbox when read back.
                    Iterable points = ListUtils.listOf(new Pair[]{new Pair(0.0f, 0.75f), new Pair(0.3f, 0.45f), new Pair(0.55f, 0.6f), new Pair(1.0f, 0.15f)});
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
                    for (Pair pair : (Iterable<Pair>) points) {
                        long point = OffsetKt.Offset(((Number) pair.getFirst()).floatValue() * width, ((Number) pair.getSecond()).floatValue() * height);
                        arrayList.add(F0.c_2.box(point));
                    }
                    int size = arrayList.size();
                    // Starting at 1 joins each point to the one before it, giving three segments
                    // for four points.
                    for (int i4 = 1; i4 < size; i4++) {
                        I0.d_2.p0(drawScope3, color, F0.c_2.unbox(arrayList.get(i4 - 1)), F0.c_2.unbox(arrayList.get(i4)), lineWidth, 1, null, 0, 480);
                    }
                    // Only the Area type adds the dot grid, and it is checked by identity rather
                    // than by ordinal.
                    if (chartType == ChartType.Area) {
                        // i5 runs from 1 to 7, placing columns at i5 eighths of the width and
                        // skipping both edges; with three rows per column that makes 21 dots.
                        for (int i5 = 1; i5 < 8; i5++) {
                            for (int i6 = 0; i6 < 3; i6++) {
                                float y = Oscillator.linearScaled(i6, 0.11f, 0.72f, height);
                                I0.d_2.t(drawScope3, G0.v_2.c(color, 0.7f), lineWidth * 0.45f, OffsetKt.Offset(i5 * width / 8.0f, y), null, 0, 120);
                            }
                        }
                    }
                } else if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new CodedException(false);
                    }
                    // Each bar is 0.18 of the width wide, centered on its x fraction, and runs
                    // from its top fraction to the bottom edge; on a 50-high canvas the middle bar
                    // starts at 12.5 and is 37.5 tall.
                    for (Pair pair : (List<Pair>) ListUtils.listOf(new Pair[]{new Pair(0.2f, 0.55f), new Pair(0.5f, 0.25f), new Pair(0.8f, 0.7f)})) {
                        float xFraction = ((Number) pair.getFirst()).floatValue();
                        float topFraction = ((Number) pair.getSecond()).floatValue();
                        I0.d_2.O(drawScope3, color, OffsetKt.Offset(xFraction * width - 0.09f * width, topFraction * height), UiUtilsKt.packFloatsRaw(width * 0.18f, (1.0f - topFraction) * height), 0.0f, null, 120);
                    }
                } else {
                    // Each triple holds an x, a high and a low fraction. The body rectangle is
                    // 0.22 of the width wide, centered on x, and spans from high to low; for
                    // example, 0.3 to 0.7 on a 50-high canvas gives y 15 and a height of 20. The
                    // line call before it starts 3 units above the high point.
                    for (Triple triple : (List<Triple>) ListUtils.listOf(new Triple[]{new Triple(0.25f, 0.3f, 0.7f), new Triple(0.7f, 0.15f, 0.55f)})) {
                        float xFraction = ((Number) triple.getFirst()).floatValue();
                        float highFraction = ((Number) triple.getSecond()).floatValue();
                        float lowFraction = ((Number) triple.getThird()).floatValue();
                        float x = xFraction * width;
                        float highY = highFraction * height;
                        I0.d_2.p0(drawScope3, color, OffsetKt.Offset(x, highY - 3.0f), OverlayUtilsKt.packSizeFromDensity(lowFraction, height, 4.0f, x), lineWidth * 0.7f, 0, null, 0, 496);
                        I0.d_2.O(drawScope3, color, OffsetKt.Offset(x - width * 0.11f, highY), UiUtilsKt.packFloatsRaw(width * 0.22f, (lowFraction - highFraction) * height), 0.0f, null, 120);
                    }
                }
                return unit;
            }
            case 2: {
                DrawScope drawScope5 = (DrawScope) obj;
                Path iconPath = (Path) obj3;
                // A null path replaces the icon with a single call sized at 0.18 of Size.d of the
                // canvas, with a zero offset.
                if (iconPath == null) {
                    I0.d_2.t(drawScope5, color, Size.d(compat.compose.DrawScopes.f(drawScope5)) * 0.18f, 0L, null, 0, 124);
                } else {
                    // The icon path is defined on a 512-unit grid.
                    float scale = Size.d(compat.compose.DrawScopes.f(drawScope5)) / 512.0f;
                    DrawContext drawContext = drawScope5.getDrawContext();
                    long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                    drawContext.getCanvas().save();
                    try {
                        // Example: a Size.d of 256 gives a factor of 0.5, so a path coordinate of
                        // 512 lands at 256. R receives the same factor for both axes, and finally
                        // restores the canvas so later draws are not affected.
                        A.f_2.of(drawContext).R(scale, scale, 0L);
                        I0.d_2.H(drawScope5, iconPath, color, 0.0f, null, 60);
                    } finally {
                        Oscillator.restoreTransform(drawContext, previousSize);
                    }
                }
                return unit;
            }
            case 3: {
                DrawScope drawScope6 = (DrawScope) obj;
                Float f5 = (Float) obj3;
                // A null center draws nothing.
                if (f5 != null) {
                    float center = f5;
                    // Three stops, transparent at both ends with the color adjusted by 0.16 in the
                    // middle, spread over center ± 0.3 times Size.e of the canvas; a center of 0.5
                    // with a Size.e of 400 gives 80 to 320.
                    Pair[] stops = new Pair[3];
                    long transparent = G0.v_2.g;
                    stops[0] = new Pair(0.0f, G0.v_2.a(transparent));
                    stops[1] = new Pair(0.5f, G0.v_2.a(G0.v_2.c(color, 0.16f)));
                    stops[2] = new Pair(1.0f, G0.v_2.a(transparent));
                    I0.d_2.v0(drawScope6, P_2.g(stops, (center - 0.3f) * Size.e(compat.compose.DrawScopes.f(drawScope6)), (center + 0.3f) * Size.e(compat.compose.DrawScopes.f(drawScope6)), 8), 0L, 0L, 0.0f, null, 0, 126);
                }
                return unit;
            }
            case 4: {
                DrawScope drawScope7 = (DrawScope) obj;
                // Phase ordinal 2 gives two bars, ordinals 1, 4 and 5 give an inset rounded
                // rectangle, and every other ordinal gives a triangle.
                int ordinal2 = ((PartnerView) obj3).phase.ordinal();
                if (ordinal2 != 1) {
                    if (ordinal2 == 2) {
                        // Each bar is scaleWidth(0.3) wide; the second one starts at Size.e minus
                        // that width, so its right side meets the canvas edge.
                        float barWidth = OverlayUtilsKt.scaleWidth(drawScope7, 0.3f);
                        I0.d_2.G0(drawScope7, color, OffsetKt.Offset(0.0f, 0.0f), Lerp.barSize(drawScope7, barWidth), 0L, null, 248);
                        I0.d_2.G0(drawScope7, color, OffsetKt.Offset(Size.e(compat.compose.DrawScopes.f(drawScope7)) - barWidth, 0.0f), Lerp.barSize(drawScope7, barWidth), 0L, null, 248);
                        return unit;
                    }
                    if (ordinal2 != 4 && ordinal2 != 5) {
                        // The triangle runs from (0.12·Size.e, 0) to (Size.e, Size.b / 2) to
                        // (0.12·Size.e, Size.b).
                        Path path = AndroidPath_androidKt.Path();
                        path.moveTo(Size.e(compat.compose.DrawScopes.f(drawScope7)) * 0.12f, 0.0f);
                        path.lineTo(Size.e(compat.compose.DrawScopes.f(drawScope7)), Size.b(compat.compose.DrawScopes.f(drawScope7)) / 2);
                        path.lineTo(Size.e(compat.compose.DrawScopes.f(drawScope7)) * 0.12f, Size.b(compat.compose.DrawScopes.f(drawScope7)));
                        path.close();
                        I0.d_2.H(drawScope7, path, color, 0.0f, null, 60);
                        return unit;
                    }
                }
                // Reached for ordinals 1, 4 and 5: a rectangle inset by 0.1 of each dimension and
                // spanning 0.8, with equal corner radii taken from j0 of 2.
                long topLeft = OffsetKt.Offset(OverlayUtilsKt.scaleWidth(drawScope7, 0.1f), Size.b(compat.compose.DrawScopes.f(drawScope7)) * 0.1f);
                long size = UiUtilsKt.packFloatsRaw(OverlayUtilsKt.scaleWidth(drawScope7, 0.8f), Size.b(compat.compose.DrawScopes.f(drawScope7)) * 0.8f);
                float cornerRadius = compat.compose.DrawScopes.j0(drawScope7, 2);
                I0.d_2.G0(drawScope7, color, topLeft, size, CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius), null, 240);
                return unit;
            }
            case 5: {
                DrawScope drawScope8 = (DrawScope) obj;
                // Every index in PoseUtils.jointPairs, as well as indices 0, 11 and 12, must exist
                // in the list, or get throws.
                List<MarkerPoint> list2 = (List) obj3;
                // A connection is drawn only when both endpoints have visibility above 0.35. The
                // first pass draws each connection with j0 of 16 and the color adjusted by 0.22,
                // and the second pass draws it again with j0 of 4, so the narrow line lies on top
                // of the wide one.
                for (Pair jointPair : (List<Pair>) PoseUtils.jointPairs) {
                    int startIndex = ((Number) jointPair.getFirst()).intValue();
                    int endIndex = ((Number) jointPair.getSecond()).intValue();
                    if (list2.get(startIndex).visibility > 0.35f && list2.get(endIndex).visibility > 0.35f) {
                        I0.d_2.p0(drawScope8, G0.v_2.c(color, 0.22f), MobilityRoomKt.landmarkOffset(startIndex, drawScope8, list2), MobilityRoomKt.landmarkOffset(endIndex, drawScope8, list2), compat.compose.DrawScopes.j0(drawScope8, 16), 1, null, 0, 480);
                    }
                }
                for (Pair jointPair : (List<Pair>) PoseUtils.jointPairs) {
                    int startIndex = ((Number) jointPair.getFirst()).intValue();
                    int endIndex = ((Number) jointPair.getSecond()).intValue();
                    if (list2.get(startIndex).visibility > 0.35f && list2.get(endIndex).visibility > 0.35f) {
                        I0.d_2.p0(drawScope8, color, MobilityRoomKt.landmarkOffset(startIndex, drawScope8, list2), MobilityRoomKt.landmarkOffset(endIndex, drawScope8, list2), compat.compose.DrawScopes.j0(drawScope8, 4), 1, null, 0, 480);
                    }
                }
                // Tracks the position by hand, with a guard that throws if the int counter wraps
                // negative before the list ends.
                Iterator<MarkerPoint> it4 = list2.iterator();
                int index = 0;
                while (it4.hasNext()) {
                    MarkerPoint point = it4.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    // Joint dots are drawn from landmark 11 onwards.
                    if (index >= 11 && point.visibility > 0.35f) {
                        // Two calls at the same point, the first with j0 of 6 in the color and the
                        // second with j0 of 3 in G0.v_2.d, so the second is drawn over the first.
                        I0.d_2.t(drawScope8, color, compat.compose.DrawScopes.j0(drawScope8, 6), MobilityRoomKt.landmarkOffset(index, drawScope8, list2), null, 0, 120);
                        I0.d_2.t(drawScope8, G0.v_2.d, compat.compose.DrawScopes.j0(drawScope8, 3), MobilityRoomKt.landmarkOffset(index, drawScope8, list2), null, 0, 120);
                    }
                    index = nextIndex;
                }
                // The head needs landmarks 0, 11 and 12 visible; its radius is 0.42 of the
                // distance between 11 and 12, so points 100 apart give 42.
                if (list2.get(0).visibility > 0.35f && list2.get(11).visibility > 0.35f && list2.get(12).visibility > 0.35f) {
                    float headRadius = Offset.getDistance(Offset.minus(MobilityRoomKt.landmarkOffset(11, drawScope8, list2), MobilityRoomKt.landmarkOffset(12, drawScope8, list2))) * 0.42f;
                    I0.d_2.t(drawScope8, G0.v_2.c(color, 0.18f), headRadius, MobilityRoomKt.landmarkOffset(0, drawScope8, list2), null, 0, 120);
                    float strokeDp = 4;
                    I0.d_2.t(drawScope8, color, headRadius, MobilityRoomKt.landmarkOffset(0, drawScope8, list2), compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope8, strokeDp), 0.0f, 0, 0, null, 30), 0, 104);
                    // The final line runs from the midpoint of 11 and 12, ((x11 + x12) / 2, (y11 +
                    // y12) / 2), to the point headRadius below landmark 0.
                    float leftShoulderX = Offset.e(MobilityRoomKt.landmarkOffset(11, drawScope8, list2));
                    float shouldersX = Offset.e(MobilityRoomKt.landmarkOffset(12, drawScope8, list2)) + leftShoulderX;
                    float two = 2;
                    float leftShoulderY = Offset.f(MobilityRoomKt.landmarkOffset(11, drawScope8, list2));
                    I0.d_2.p0(drawScope8, color, OffsetKt.Offset(shouldersX / two, (Offset.f(MobilityRoomKt.landmarkOffset(12, drawScope8, list2)) + leftShoulderY) / two), OffsetKt.Offset(Offset.e(MobilityRoomKt.landmarkOffset(0, drawScope8, list2)), Offset.f(MobilityRoomKt.landmarkOffset(0, drawScope8, list2)) + headRadius), compat.compose.DrawScopes.j0(drawScope8, strokeDp), 1, null, 0, 480);
                }
                return unit;
            }
            case 6: {
                Animatable actionSheet = (Animatable) obj;
                // The color field is boxed and used as the key, so an instance always writes the
                // same entry and each call replaces it with the Animatable's current value.
                Long l = color;
                Object value = actionSheet.getValue();
                ((SnapshotStateMap) obj3).put(l, value);
                return unit;
            }
            case 7: {
                // Here color holds a start time; with a start of 1000, a frame arriving at 1350 is
                // dropped and one at 1400 is passed to the repository.
                byte[] bArr = (byte[]) obj;
                // Frames from the first 400 ms are not sent.
                if (System.currentTimeMillis() - color >= 400L) {
                    ((VoiceRecognitionController) obj3).repository.sendAudioFrame(bArr);
                }
                return unit;
            }
            case 8: {
                DrawScope drawScope9 = (DrawScope) obj;
                float halfSize = Size.d(compat.compose.DrawScopes.f(drawScope9)) / 2;
                // The drag value is multiplied by 4, clamped to 0..1 and square-rooted before
                // linearScaled. A drag of 0.1 gives sqrt(0.4) ≈ 0.63, any drag of 0.25 or more
                // gives 1, and a negative drag gives 0.
                float radius = Oscillator.linearScaled((float) Math.sqrt(UiUtilsKt.coerceInFloat(((SageDictateOverlay) obj3).dragOffset.getFloatValue() * 4.0f, 0.0f, 1.0f)), 0.28f, 0.72f, halfSize);
                I0.d_2.t(drawScope9, G0.v_2.c(color, 0.25f), radius, 0L, null, 0, 124);
                return unit;
            }
            default:
                // The default branch (the notification listener's retention test) waits in CanvasDrawLambdaUnbuiltKinds.
                return unit;
        }
    }
}
