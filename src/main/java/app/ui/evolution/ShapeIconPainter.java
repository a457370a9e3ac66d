/*
 * Paints small icon artwork in one of two kinds, chosen by the constructor. Kind 0 is a Canvas
 * drawing: it lays a glow sized by glowRadius over the area, builds an inner square inset by 10%
 * of the side, and then draws one shape picked by the name string, mostly from coordinates on a
 * 32- or 64-unit grid. Kind 1 is a drawWithContent block: it draws the wrapped content, then an
 * outline with a rainbow sweep gradient, and adds a second outline in color when the VoiceState is
 * DONE or ERROR.
 */
package app.ui.evolution;

import app.ui.screens3.SortComparator;

import androidx.compose.runtime.MutableFloatState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.anim.Easing;
import app.ui.components3.RainbowKt;
import app.text.Oscillator;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.overlay.VoiceState;

public final class ShapeIconPainter implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the named-shape Canvas painter and 1 the content outline. invoke treats any value
     * other than 0 as kind 1.
     */
    public final int kind;
    public final boolean dark;
    /**
     * In kind 0, name is the shape String, items is the list siren uses and points is the list
     * decane uses. In kind 1, name is the VoiceState, items is the MutableFloatState and points is
     * the State, which is read only when dark.
     */
    public final Object name;
    public final Object items;
    public final long color;
    public final Object points;
    public ShapeIconPainter(boolean dark, String name, List items, long color, List points) {
        this.kind = 0;
        this.dark = dark;
        this.name = name;
        this.items = items;
        this.color = color;
        this.points = points;
    }
    public ShapeIconPainter(boolean dark, VoiceState voiceState, long color, MutableFloatState mutableFloatState, androidx.compose.runtime.State animation) {
        this.kind = 1;
        this.dark = dark;
        this.name = voiceState;
        this.color = color;
        this.items = mutableFloatState;
        this.points = animation;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // The result is used as the side of the square drawing area: the glow radius, the
                // inset bounds and the decahedral apexes are all fractions of it.
                float checkedDensityValue = OverlayUtilsKt.checkedDensityValue(drawScope, "$this$Canvas");
                float glowRadius = 0.62f * checkedDensityValue;
                // The first glow colour passes G0.v_2.d with 0.1 in dark mode and with 0.2
                // otherwise. The second colour is G0.v_2.g.
                I0.d_2.q(drawScope, G0.P_2.m(glowRadius, 8, compat.compose.DrawScopes.t0(drawScope), kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(!this.dark ? G0.v_2.c(G0.v_2.d, 0.2f) : G0.v_2.c(G0.v_2.d, 0.1f)), G0.v_2.a(G0.v_2.g)})), glowRadius, compat.compose.DrawScopes.t0(drawScope), null, 0, 120);
                // The inner bounds run from 0.1 to 0.9 of the side. For a side of 100 that is 10
                // to 90, a width of 80, and the shape coordinates below scale into it.
                androidx.compose.ui.geometry.Rect bounds = new androidx.compose.ui.geometry.Rect(0.1f * checkedDensityValue, 0.1f * checkedDensityValue, checkedDensityValue - (0.1f * checkedDensityValue), checkedDensityValue - (0.1f * checkedDensityValue));
                String shapeName = (String) this.name;
                long color = this.color;
                // This is a Java string switch: the hash picks a case and equals confirms it. A
                // name that only shares a hash, or an unknown name, returns after the glow with no
                // shape drawn.
                switch (shapeName.hashCode()) {
                    case -1335730538:
                        if (!shapeName.equals("decane")) {
                            return kotlin.Unit.INSTANCE;
                        }
                        // decane passes the points list to EvolutionScreens.drawPaths with 100 and
                        // the inner bounds. siren, below, passes the items list with 38 instead.
                        EvolutionScreens.drawPaths(drawScope, (List) this.points, 100.0f, bounds, color);
                        return kotlin.Unit.INSTANCE;
                    case -1241575810:
                        if (shapeName.equals("incursian")) {
                            // Coordinates here are on a 64-unit grid passed through
                            // EvolutionScreens.scaleX with the bounds. The centre is grid point
                            // (32, 32) on both axes.
                            long center = androidx.compose.ui.geometry.OffsetKt.Offset(EvolutionScreens.scaleX(bounds, 32.0f, 64.0f), EvolutionScreens.scaleX(bounds, 32.0f, 64.0f));
                            // The three passes use angles 0, 120 and 240 with the same path and
                            // arc, so the parts differ only by the angle applied before drawing.
                            for (int i = 0; i < 3; i++) {
                                float angle = i * 120.0f;
                                androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
                                // The size and a saved canvas state are captured so that both can
                                // be put back after the pass, either on the normal path below or
                                // in the catch.
                                long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                                drawContext.getCanvas().save();
                                try {
                                    A.f_2.of(drawContext).Q(center, angle);
                                    androidx.compose.ui.graphics.Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                                    // A triangle on grid points (32,13), (41,28) and (32,31),
                                    // passed to I0.d_2.H in color.
                                    path.moveTo(EvolutionScreens.scaleX(bounds, 32.0f, 64.0f), EvolutionScreens.scaleX(bounds, 13.0f, 64.0f));
                                    path.lineTo(EvolutionScreens.scaleX(bounds, 41.0f, 64.0f), EvolutionScreens.scaleX(bounds, 28.0f, 64.0f));
                                    path.lineTo(EvolutionScreens.scaleX(bounds, 32.0f, 64.0f), EvolutionScreens.scaleX(bounds, 31.0f, 64.0f));
                                    path.close();
                                    I0.d_2.H(drawScope, path, color, 0.0f, null, 60);
                                    // The radius is 27/64 of the width: for a width of 80 that is
                                    // 33.75, giving a box of side 67.5 centred on the centre
                                    // point.
                                    float arcRadius = bounds.getWidth() * 27.0f / 64.0f;
                                    // The box's top-left is the centre minus the radius on each
                                    // axis. The values 10 and 100 go with it, and the stroke width
                                    // is 3.4/64 of the width, 4.25 for a width of 80.
                                    I0.d_2.J0(drawScope, color, 10.0f, 100.0f, false, androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(center) - arcRadius, F0.c_2.f(center) - arcRadius), UiUtilsKt.packFloatsRaw(arcRadius * 2, arcRadius * 2), compat.compose.Strokes.stroke(bounds.getWidth() * 3.4f / 64.0f, 0.0f, 1, 0, null, 26), 832);
                                } catch (Throwable t) {
                                    // restore the canvas state before rethrowing
                                    Oscillator.restoreTransform(drawContext, previousSize);
                                    throw t;
                                }
                                // Restoring and then resetting the size makes the next pass start
                                // from the state before this one, instead of building on the
                                // previous pass.
                                drawContext.getCanvas().restore();
                                compat.compose.DrawScopeCalls.setSize(drawContext, previousSize);
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                    case -1123367608:
                        if (shapeName.equals("kranth")) {
                            // This shape uses a 32-unit grid centred at (16, 16). The radius is
                            // 14/32 and the stroke 1.9/32 of the width, which is 35 and 4.75 for a
                            // width of 80.
                            long center = androidx.compose.ui.geometry.OffsetKt.Offset(EvolutionScreens.scaleX(bounds, 16.0f, 32.0f), EvolutionScreens.scaleX(bounds, 16.0f, 32.0f));
                            float arcRadius = bounds.getWidth() * 14.0f / 32.0f;
                            float strokeWidth = bounds.getWidth() * 1.9f / 32.0f;
                            // All three coloured segments share one square of side 2 * arcRadius.
                            long arcTopLeft = Easing.topLeft(arcRadius, F0.c_2.e(center) - arcRadius, center);
                            long arcSize = UiUtilsKt.packFloatsRaw(arcRadius * 2, arcRadius * 2);
                            // Dark mode halves the factor applied to each of the three fixed
                            // colours.
                            float alpha = this.dark ? 0.5f : 1.0f;
                            // The start values -90, 30 and 150 each take a span of 120, so the
                            // segments meet end to end: -90 to 30, 30 to 150 and 150 to 270.
                            I0.d_2.J0(drawScope, G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4293870660L), alpha), -90.0f, 120.0f, false, arcTopLeft, arcSize, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 832);
                            I0.d_2.J0(drawScope, G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4282090230L), alpha), 30.0f, 120.0f, false, arcTopLeft, arcSize, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 832);
                            I0.d_2.J0(drawScope, G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4283096704L), alpha), 150.0f, 120.0f, false, arcTopLeft, arcSize, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 832);
                            // Each dot is 4/32 of the width, which is 10 for a width of 80.
                            float dotSize = bounds.getWidth() * 4.0f / 32.0f;
                            // Full-colour dots sit on one diagonal: (9.7, 18.3), (14, 14) and
                            // (18.3, 9.7).
                            for (kotlin.Pair pair : kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair(Float.valueOf(9.7f), Float.valueOf(18.3f)), new kotlin.Pair(Float.valueOf(14.0f), Float.valueOf(14.0f)), new kotlin.Pair(Float.valueOf(18.3f), Float.valueOf(9.7f))})) {
                                I0.d_2.O(drawScope, color, androidx.compose.ui.geometry.OffsetKt.Offset(EvolutionScreens.scaleX(bounds, ((Number) pair.getFirst()).floatValue(), 32.0f), EvolutionScreens.scaleX(bounds, ((Number) pair.getSecond()).floatValue(), 32.0f)), UiUtilsKt.packFloatsRaw(dotSize, dotSize), 0.0f, null, 120);
                            }
                            // The other two corners of that pattern get dots in color with a 0.25
                            // factor.
                            for (kotlin.Pair pair : kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair(Float.valueOf(9.7f), Float.valueOf(9.7f)), new kotlin.Pair(Float.valueOf(18.3f), Float.valueOf(18.3f))})) {
                                I0.d_2.O(drawScope, G0.v_2.c(color, 0.25f), androidx.compose.ui.geometry.OffsetKt.Offset(EvolutionScreens.scaleX(bounds, ((Number) pair.getFirst()).floatValue(), 32.0f), EvolutionScreens.scaleX(bounds, ((Number) pair.getSecond()).floatValue(), 32.0f)), UiUtilsKt.packFloatsRaw(dotSize, dotSize), 0.0f, null, 120);
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                    case -633914091:
                        if (shapeName.equals("decahedral")) {
                            long center = androidx.compose.ui.geometry.OffsetKt.Offset(bounds.getLeft() + bounds.getWidth() / 2.0f, bounds.getTop() + bounds.getHeight() / 2.0f);
                            float radius = bounds.getWidth() * 0.5f;
                            // radius multiplies the cosine for x. verticalRadius is passed
                            // together with the sine.
                            float verticalRadius = bounds.getWidth() * 0.12f;
                            // The apexes sit at the top and bottom edges of the inner bounds, 0.1
                            // and 0.9 of the side, directly over the centre.
                            long top = androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(center), 0.1f * checkedDensityValue);
                            long bottom = androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(center), checkedDensityValue - (0.1f * checkedDensityValue));
                            kotlin.ranges.IntProgression range = UiUtilsKt.rangeUntil(0, 5);
                            ArrayList vertices = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                            kotlin.collections.IntIterator iterator = range.iterator();
                            while (iterator.hasNext()) {
                                // The product with pi is divided by 180 at the sin and cos calls.
                                // Vertex k sits at 108 + 72k degrees, giving 108, 180, 252, 324
                                // and 396.
                                float angle = ((iterator.nextInt() * 72.0f) + 90.0f + 18.0f) * 3.1415927f;
                                // For a width of 80 and k = 0, cos 108° is about -0.309, so x is
                                // about 50 - 12.4 = 37.6. The y side uses a baseline 0.08 of the
                                // width above the centre.
                                vertices.add(F0.c_2.box(OverlayUtilsKt.packedSizeFromAffine(verticalRadius, (float) Math.sin(angle / 180.0f), F0.c_2.f(center) - bounds.getWidth() * 0.08f, (((float) Math.cos(angle / 180.0f)) * radius) + F0.c_2.e(center))));
                            }
                            // The faces and edges below follow the order SortComparator(4) gives,
                            // not the angle order.
                            List sorted = kotlin.collections.CollectionsKt.sortedWith(vertices, new SortComparator(4));
                            int size = sorted.size() - 1;
                            // Consecutive sorted pairs give n - 1 faces per half, four for five
                            // vertices, and the last vertex is not joined back to the first.
                            for (int i = 0; i < size; i++) {
                                float ySum = F0.c_2.f(F0.c_2.unbox(sorted.get(i))) + F0.c_2.f(F0.c_2.unbox(sorted.get(i + 1)));
                                float yMid = ySum / 2.0f;
                                // Pairs whose midpoint y lies below the baseline use shade 1.0,
                                // and the rest use 0.4.
                                float shade = yMid > F0.c_2.f(center) - bounds.getWidth() * 0.08f ? 1.0f : 0.4f;
                                // This is G0.v_2.e(color) times shade times the ramp 0.55 + 0.45 *
                                // i / n. With n = 5, the ramp is 0.55, 0.64, 0.73 and 0.82 for i =
                                // 0 to 3.
                                float topAlpha = (G0.v_2.e(color) * shade) * (0.55f + (0.45f * i) / sorted.size());
                                androidx.compose.ui.graphics.Path topFace = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                                topFace.moveTo(F0.c_2.e(top), F0.c_2.f(top));
                                topFace.lineTo(F0.c_2.e(F0.c_2.unbox(sorted.get(i))), F0.c_2.f(F0.c_2.unbox(sorted.get(i))));
                                topFace.lineTo(F0.c_2.e(F0.c_2.unbox(sorted.get(i + 1))), F0.c_2.f(F0.c_2.unbox(sorted.get(i + 1))));
                                topFace.close();
                                I0.d_2.H(drawScope, topFace, G0.v_2.c(color, topAlpha), 0.0f, null, 60);
                                // The lower face joins the bottom apex to the same pair, using a
                                // flat 0.42 factor instead of the ramp.
                                androidx.compose.ui.graphics.Path bottomFace = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                                bottomFace.moveTo(F0.c_2.e(bottom), F0.c_2.f(bottom));
                                bottomFace.lineTo(F0.c_2.e(F0.c_2.unbox(sorted.get(i))), F0.c_2.f(F0.c_2.unbox(sorted.get(i))));
                                bottomFace.lineTo(F0.c_2.e(F0.c_2.unbox(sorted.get(i + 1))), F0.c_2.f(F0.c_2.unbox(sorted.get(i + 1))));
                                bottomFace.close();
                                I0.d_2.H(drawScope, bottomFace, G0.v_2.c(color, G0.v_2.e(color) * shade * 0.42f), 0.0f, null, 60);
                            }
                            // pairs of neighbouring vertices for the edge lines
                            Iterator sortedIterator = sorted.iterator();
                            Iterable edges;
                            // With no vertices there are no edges. Otherwise each vertex is paired
                            // with the next one, so n vertices give n - 1 edges.
                            if (!sortedIterator.hasNext()) {
                                edges = kotlin.collections.EmptyList.INSTANCE;
                            } else {
                                ArrayList pairs = new ArrayList();
                                Object previous = sortedIterator.next();
                                while (sortedIterator.hasNext()) {
                                    Object current = sortedIterator.next();
                                    pairs.add(new kotlin.Pair(previous, current));
                                    previous = current;
                                }
                                edges = pairs;
                            }
                            Iterator edgeIterator = edges.iterator();
                            while (edgeIterator.hasNext()) {
                                kotlin.Pair edge = (kotlin.Pair) edgeIterator.next();
                                // Edge lines use G0.v_2.b with 0.5 and a width of 1.
                                I0.d_2.p0(drawScope, G0.v_2.c(G0.v_2.b, 0.5f), F0.c_2.unbox(edge.getFirst()), F0.c_2.unbox(edge.getSecond()), 1.0f, 0, null, 0, 496);
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                    case -289802431:
                        if (shapeName.equals("mailstrel")) {
                            float strokeWidth = bounds.getWidth() * 2.4f / 32.0f;
                            // Each triple is (start x, end x, y) on the 32-unit grid, giving three
                            // level strokes: 5 to 19 at y 10, 9 to 26 at y 16, and 5 to 19 at y
                            // 22. The stroke width is 2.4/32 of the width.
                            for (kotlin.Triple triple : kotlin.collections.CollectionsKt.listOf(new kotlin.Triple[]{new kotlin.Triple(Float.valueOf(5.0f), Float.valueOf(19.0f), Float.valueOf(10.0f)), new kotlin.Triple(Float.valueOf(9.0f), Float.valueOf(26.0f), Float.valueOf(16.0f)), new kotlin.Triple(Float.valueOf(5.0f), Float.valueOf(19.0f), Float.valueOf(22.0f))})) {
                                I0.d_2.p0(drawScope, color, androidx.compose.ui.geometry.OffsetKt.Offset(EvolutionScreens.scaleX(bounds, ((Number) triple.getFirst()).floatValue(), 32.0f), EvolutionScreens.scaleX(bounds, ((Number) triple.getThird()).floatValue(), 32.0f)), androidx.compose.ui.geometry.OffsetKt.Offset(EvolutionScreens.scaleX(bounds, ((Number) triple.getSecond()).floatValue(), 32.0f), EvolutionScreens.scaleX(bounds, ((Number) triple.getThird()).floatValue(), 32.0f)), strokeWidth, 1, null, 0, 480);
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                    case -218323015:
                        if (shapeName.equals("hexahedral-ai")) {
                            long center = androidx.compose.ui.geometry.OffsetKt.Offset(bounds.getLeft() + bounds.getWidth() / 2.0f, bounds.getTop() + bounds.getHeight() / 2.0f);
                            float radius = bounds.getWidth() / 2.0f;
                            kotlin.ranges.IntProgression range = UiUtilsKt.rangeUntil(0, 6);
                            ArrayList corners = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                            kotlin.collections.IntIterator iterator = range.iterator();
                            while (iterator.hasNext()) {
                                // Corner k uses k * 60 - 90 degrees converted to radians, so
                                // corner 0 is at -90 and the others step by 60 up to 210.
                                double angle = (((iterator.nextInt() * 60.0f) + -90.0f) * 3.1415927f) / 180.0f;
                                corners.add(F0.c_2.box(OverlayUtilsKt.packedSizeFromAffine(radius, (float) Math.sin(angle), F0.c_2.f(center), (((float) Math.cos(angle)) * radius) + F0.c_2.e(center))));
                            }
                            // Three quads share the centre and split the hexagon: top uses corners
                            // 0, 1 and 5, left uses 5, 3 and 4, and right uses 1, 2 and 3.
                            androidx.compose.ui.graphics.Path topFace = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                            topFace.moveTo(F0.c_2.e(F0.c_2.unbox(corners.get(0))), F0.c_2.f(F0.c_2.unbox(corners.get(0))));
                            topFace.lineTo(F0.c_2.e(F0.c_2.unbox(corners.get(1))), F0.c_2.f(F0.c_2.unbox(corners.get(1))));
                            topFace.lineTo(F0.c_2.e(center), F0.c_2.f(center));
                            topFace.lineTo(F0.c_2.e(F0.c_2.unbox(corners.get(5))), F0.c_2.f(F0.c_2.unbox(corners.get(5))));
                            topFace.close();
                            androidx.compose.ui.graphics.Path leftFace = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                            leftFace.moveTo(F0.c_2.e(F0.c_2.unbox(corners.get(5))), F0.c_2.f(F0.c_2.unbox(corners.get(5))));
                            leftFace.lineTo(F0.c_2.e(center), F0.c_2.f(center));
                            leftFace.lineTo(F0.c_2.e(F0.c_2.unbox(corners.get(3))), F0.c_2.f(F0.c_2.unbox(corners.get(3))));
                            leftFace.lineTo(F0.c_2.e(F0.c_2.unbox(corners.get(4))), F0.c_2.f(F0.c_2.unbox(corners.get(4))));
                            leftFace.close();
                            androidx.compose.ui.graphics.Path rightFace = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                            rightFace.moveTo(F0.c_2.e(F0.c_2.unbox(corners.get(1))), F0.c_2.f(F0.c_2.unbox(corners.get(1))));
                            rightFace.lineTo(F0.c_2.e(F0.c_2.unbox(corners.get(2))), F0.c_2.f(F0.c_2.unbox(corners.get(2))));
                            rightFace.lineTo(F0.c_2.e(F0.c_2.unbox(corners.get(3))), F0.c_2.f(F0.c_2.unbox(corners.get(3))));
                            rightFace.lineTo(F0.c_2.e(center), F0.c_2.f(center));
                            rightFace.close();
                            // The top face uses color as given. Left and right use 0.55 and 0.3 of
                            // G0.v_2.e(color), so the three faces differ in strength.
                            I0.d_2.H(drawScope, topFace, color, 0.0f, null, 60);
                            float alpha = G0.v_2.e(color);
                            I0.d_2.H(drawScope, leftFace, G0.v_2.c(color, 0.55f * alpha), 0.0f, null, 60);
                            I0.d_2.H(drawScope, rightFace, G0.v_2.c(color, alpha * 0.3f), 0.0f, null, 60);
                        }
                        return kotlin.Unit.INSTANCE;
                    case 109445765:
                        if (shapeName.equals("siren")) {
                            androidx.compose.ui.graphics.drawscope.DrawScope sirenScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                            // These bounds extend 4% of the side past every edge, -4 to 104 for a
                            // side of 100, and skip the 10% inset the other shapes use.
                            androidx.compose.ui.geometry.Rect expandedBounds = new androidx.compose.ui.geometry.Rect((-checkedDensityValue) * 0.04f, (-checkedDensityValue) * 0.04f, checkedDensityValue * 1.04f, checkedDensityValue * 1.04f);
                            EvolutionScreens.drawPaths(sirenScope, (List) this.items, 38.0f, expandedBounds, this.color);
                        }
                        return kotlin.Unit.INSTANCE;
                    default:
                        return kotlin.Unit.INSTANCE;
                }
            }
            default: {
                // Kind 1 needs items to be a MutableFloatState, and points to be a State when
                // dark, or the casts below fail.
                androidx.compose.ui.graphics.drawscope.ContentDrawScope drawWithContentScope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawWithContentScope, "$this$drawWithContent");
                // The content is drawn first, so both outlines land over it.
                drawWithContentScope.drawContent();
                androidx.compose.ui.graphics.drawscope.DrawScope innerScope = drawWithContentScope;
                // The width is toPx of 2.5 in dark mode and 2.0 otherwise, and the same width
                // insets both outlines.
                float strokeWidth = compat.compose.DrawScopeCalls.toPx(drawWithContentScope, this.dark ? 2.5f : 2.0f);
                float halfWidth = F0.f_2.e(compat.compose.DrawScopes.f(innerScope)) / 2.0f;
                long center = androidx.compose.ui.geometry.OffsetKt.Offset(halfWidth, F0.f_2.b(compat.compose.DrawScopes.f(innerScope)) / 2.0f);
                // The gradient takes the float state's value, the animated State plus 0.3 when
                // dark or a fixed 0.95 otherwise, and the centre. The box is inset by half the
                // stroke and shrunk by a whole stroke, so a stroke centred on its edge stays
                // inside the area. A corner radius of half the height rounds the ends fully: for
                // 200 by 48 with stroke 2, that gives top-left (1, 1), size 198 by 46 and radius
                // 24.
                I0.d_2.P(drawWithContentScope, RainbowKt.rainbowSweepGradient(((Number) ((MutableFloatState) this.items).getValue()).floatValue(), this.dark ? ((Number) ((androidx.compose.runtime.State) this.points).getValue()).floatValue() + 0.3f : 0.95f, center), androidx.compose.ui.geometry.OffsetKt.Offset(strokeWidth / 2.0f, strokeWidth / 2.0f), UiUtilsKt.packFloatsRaw(F0.f_2.e(compat.compose.DrawScopes.f(innerScope)) - strokeWidth, F0.f_2.b(compat.compose.DrawScopes.f(innerScope)) - strokeWidth), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(F0.f_2.b(compat.compose.DrawScopes.f(innerScope)) / 2.0f, F0.f_2.b(compat.compose.DrawScopes.f(innerScope)) / 2.0f), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 208);
                // DONE and ERROR add a second outline in color with the same geometry over the
                // gradient. Other states show only the gradient.
                if (this.name == VoiceState.DONE || this.name == VoiceState.ERROR) {
                    I0.d_2.G0(drawWithContentScope, this.color, androidx.compose.ui.geometry.OffsetKt.Offset(strokeWidth / 2.0f, strokeWidth / 2.0f), UiUtilsKt.packFloatsRaw(F0.f_2.e(compat.compose.DrawScopes.f(innerScope)) - strokeWidth, F0.f_2.b(compat.compose.DrawScopes.f(innerScope)) - strokeWidth), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(F0.f_2.b(compat.compose.DrawScopes.f(innerScope)) / 2.0f, F0.f_2.b(compat.compose.DrawScopes.f(innerScope)) / 2.0f), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 224);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
