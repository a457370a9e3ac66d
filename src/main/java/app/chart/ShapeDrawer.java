/*
 * Turns three fixed values into whichever drawing, offset or path-building callback the variant
 * number selects, so one class serves many call sites. invoke casts its argument to the receiver
 * its branch expects: a DrawScope, CacheDrawScope, Density or Path. A mismatch ends in a
 * ClassCastException. Drawing branches derive sizes, sweeps and weights from fraction and pass
 * packed along to the drawing calls. The two Density branches return a boxed IntOffset built from
 * packed. Branches 12 to 20 append a closed outline whose unit coordinates go through scaledX and
 * scaledY with fraction and packed.
 */
package app.chart;

import app.island.FlowBodyKt;
import app.island.IslandFaces;
import app.overlay.OverlayUtilsKt;
import app.ui.components2.ThinkingOrbsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class keeps no state besides its three final fields. invoke copies them into locals and
 * never writes them, so repeated calls see the same inputs.
 */
public final class ShapeDrawer implements Function1 {
    /**
     * Selects the branch in invoke. 21 and any value outside 0 to 22 fall to the default branch,
     * which treats fraction as a progress clamped to 0 to 1.
     */
    public final int variant;
    /**
     * Its meaning depends on the branch. It is a progress for arcs (0.25 gives a 90 degree sweep
     * in branches 6 and 11), the argument of DrawScopes.j0 in branches 2 and 4, a sine phase for
     * the bar branches, the unscaled argument of Q in branch 7, and the scale handed to scaledX
     * and scaledY in the path branches.
     */
    public final float fraction;
    /**
     * Passed unchanged to the drawing calls in most branches. Branches 4 and 22 read it through
     * F0.c_2.e and F0.c_2.f, and branches 12 to 20 pass it as the last argument of scaledX and
     * scaledY.
     */
    public final long packed;

    /**
     * Takes fraction before packed; the other constructor takes packed first. Given the same three
     * numbers, both leave identical fields.
     */
    public ShapeDrawer(float fraction, long packed, int variant) {
        this.variant = variant;
        this.fraction = fraction;
        this.packed = packed;
    }

    /**
     * Only the parameter order differs from the constructor above; the stored fields are the same.
     */
    public ShapeDrawer(long packed, float fraction, int variant) {
        this.variant = variant;
        this.packed = packed;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj) {
        long packed = this.packed;
        float fraction = this.fraction;
        int variant = this.variant;
        // Each variant is a separate drawing, offset or path-building lambda.
        switch (variant) {
            case 0: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Both ends are excluded. A fraction of exactly 0, exactly 1 or anything outside
                // 0.001 to 0.999 makes no drawing call, and the branch only returns Unit.
                if (0.001f <= fraction && fraction <= 0.999f) {
                    // The value paired with packed shrinks as fraction grows: (1 - fraction) * 0.5
                    // is 0.45 at 0.1 and 0.05 at 0.9. L0.L_2.y receives fraction, 0.6, 1.0 and
                    // half of F0.f_2.d of DrawScopes.f.
                    I0.d_2.t(drawScope, G0.v_2.c(packed, (1.0f - fraction) * 0.5f), L0.L_2.y(fraction, 0.6f, 1.0f, F0.f_2.d(compat.compose.DrawScopes.f(drawScope)) / 2), 0L, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 1.5f), 0.0f, 0, 0, null, 30), 0, 108);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float strokeWidth = compat.compose.DrawScopes.j0(drawScope, 6);
                float divisor = 2;
                // With 100 from F0.f_2.d and a j0 result of 12, radius is 50 and the track call
                // gets 50 - 12 / 2 = 44.
                float radius = F0.f_2.d(compat.compose.DrawScopes.f(drawScope)) / divisor;
                I0.d_2.t(drawScope, app.island.IslandFacesMore.trackColor, radius - (strokeWidth / divisor), 0L, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 0, 108);
                // clamp01 bounds the sweep passed to J0 with start -90. For example, 0.4 gives 144
                // and 1.3 gives the value clamp01 returns times 360.
                float sweep = FlowBodyKt.clamp01(fraction) * 360.0f;
                // Half the stroke on both axes, matching the half-stroke subtracted from the track
                // radius above.
                long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(strokeWidth / divisor, strokeWidth / divisor);
                I0.d_2.J0(drawScope, packed, -90.0f, sweep, false, topLeft, OverlayUtilsKt.insetArcSize(drawScope, strokeWidth, com.google.mediapipe.tasks.components.containers.a_2.c(drawScope, strokeWidth)), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                return Unit.INSTANCE;
            }

            case 2: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                // Both loops below add step until they pass their bound, so they finish only when
                // step is positive.
                float step = compat.compose.DrawScopes.j0(drawScope, fraction);
                float x = step;
                // The first loop passes Offset(x, 0) for x = step, 2 * step and so on while x is
                // below F0.f_2.e of DrawScopes.f. It re-reads that bound on each pass and makes no
                // call at x = 0.
                while (true) {
                    float width = F0.f_2.e(compat.compose.DrawScopes.f(drawScope));
                    long color = packed;
                    if (x < width) {
                        I0.d_2.p0(drawScope, color, androidx.compose.ui.geometry.OffsetKt.Offset(x, 0.0f), q0.i_2.j(drawScope, x), 0.7f, 0, null, 0, 496);
                        x += step;
                    } else {
                        // Runs only after the first loop ends. It repeats the pattern along y with
                        // Offset(0, y) and endOffset, bounded by F0.f_2.b, then returns.
                        for (float y = step; y < F0.f_2.b(compat.compose.DrawScopes.f(drawScope)); y += step) {
                            I0.d_2.p0(drawScope, color, androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, y), OverlayUtilsKt.endOffset(drawScope, y), 0.7f, 0, null, 0, 496);
                        }
                        return Unit.INSTANCE;
                    }
                }
            }

            case 3: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // checkedWidth receives the receiver name that other branches give
                // checkNotNullParameter. Its result is split into ten slots, so each bar sits
                // centred in a 2 * barWidth cell. With 100, barWidth is 10 and bar 2 starts at 2 *
                // 2 * 10 + 5 = 45.
                float barWidth = OverlayUtilsKt.checkedWidth(drawScope, "$this$Canvas") / (5 * 2.0f);
                for (int bar = 0; bar < 5; bar++) {
                    // The phase advances 0.9 per bar plus fraction. abs(sin) * 0.7 + 0.3 keeps the
                    // factor between 0.3 and 1.0 of F0.f_2.b, and at fraction 0 bar 0 gets the 0.3
                    // minimum.
                    float barHeight = ((Math.abs((float) Math.sin((0.9f * bar) + fraction)) * 0.7f) + 0.3f) * F0.f_2.b(compat.compose.DrawScopes.f(drawScope));
                    // The top at (F0.f_2.b - barHeight) / 2 leaves equal space above and below
                    // each bar within F0.f_2.b.
                    I0.d_2.G0(drawScope, packed, androidx.compose.ui.geometry.OffsetKt.Offset((bar * barWidth * 2) + (barWidth / 2), (F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - barHeight) / 2), androidx.compose.ui.geometry.SizeKt.Size(barWidth, barHeight), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(barWidth / 2, barWidth / 2), null, 240);
                }
                return Unit.INSTANCE;
            }

            case 4: {
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) obj;
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                // Subtracts half of DrawScopes.j0(density, fraction) from each component of packed
                // and rounds to nearest. Components 100 and 40 with a j0 result of 20 give
                // IntOffset(90, 30). Branch 22 truncates instead.
                return units.Equality.box(androidx.compose.ui.unit.IntOffsetKt.IntOffset(kotlin.math.MathKt.roundToInt(F0.c_2.e(packed) - compat.compose.DrawScopes.j0(density, fraction) / 2), kotlin.math.MathKt.roundToInt(F0.c_2.f(packed) - compat.compose.DrawScopes.j0(density, fraction) / 2)));
            }

            case 5: {
                androidx.compose.ui.draw.CacheDrawScope cacheScope = (androidx.compose.ui.draw.CacheDrawScope) obj;
                Intrinsics.checkNotNullParameter(cacheScope, "$this$drawWithCache");
                // The three-stop list puts packed between two copies of G0.v_2.g. The positions
                // are fraction minus and plus 0.3, times F0.f_2.e of the cache size: fraction 0.5
                // with 200 gives 40 to 160. They are computed in the cache block, outside the
                // object handed to onDrawBehind, whose DrawResult is returned instead of Unit.
                return cacheScope.onDrawBehind((new LambdaDispatch(G0.P_2.f(kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(G0.v_2.g), G0.v_2.a(packed), G0.v_2.a(G0.v_2.g)}), (fraction - 0.3f) * F0.f_2.e(compat.compose.DrawScopeCalls.getSize(cacheScope)), (fraction + 0.3f) * F0.f_2.e(compat.compose.DrawScopeCalls.getSize(cacheScope)), 8), 18)));
            }

            case 6: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float strokeWidth = compat.compose.DrawScopes.j0(drawScope, 2.5f);
                // fraction is not clamped here, unlike branch 1. 0.75 gives 270, values above 1
                // give more than 360, and negatives give a negative sweep.
                float sweep = 360.0f * fraction;
                float half = strokeWidth / 2;
                I0.d_2.J0(drawScope, packed, -90.0f, sweep, false, androidx.compose.ui.geometry.OffsetKt.Offset(half, half), OverlayUtilsKt.insetArcSize(drawScope, strokeWidth, com.google.mediapipe.tasks.components.containers.a_2.c(drawScope, strokeWidth)), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                return Unit.INSTANCE;
            }

            case 7: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                long center = compat.compose.DrawScopes.t0(drawScope);
                androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
                // The size is read before save so that L0.L_2.v can receive it once drawing ends,
                // on both the normal and the exceptional path.
                long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                drawContext.getCanvas().save();
                // The canvas is rotated around the center and restored afterwards.
                try {
                    // fraction goes to Q unscaled, while the default branch first multiplies its
                    // clamped progress by 45. Every tick below is computed after this call.
                    A.f_2.of(drawContext).Q(center, fraction);
                    // Outer end of each tick: half of F0.f_2.d minus DrawScopes.j0(drawScope, 1).
                    float outerRadius = (F0.f_2.d(compat.compose.DrawScopes.f(drawScope)) / 2.0f) - compat.compose.DrawScopes.j0(drawScope, 1);
                    // 36 ticks at 10 degree steps cover the full circle. Ticks 0, 3, 6 and so on,
                    // every 30 degrees, are major and get j0(5) instead of j0(3) and weight 0.7
                    // instead of 0.3.
                    for (int tick = 0; tick < 36; tick++) {
                        boolean major = tick % 3 == 0;
                        double angle = Math.toRadians(tick * 10.0);
                        float innerRadius = outerRadius - compat.compose.DrawScopes.j0(drawScope, major ? 5 : 3);
                        long tickCenter = compat.compose.DrawScopes.t0(drawScope);
                        long tickColor = G0.v_2.c(packed, major ? 0.7f : 0.3f);
                        // Both endpoints are t0 plus radius times (cos, sin) of the angle. Tick 0
                        // therefore runs along positive x from innerRadius to outerRadius.
                        I0.d_2.p0(drawScope, tickColor, androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(tickCenter) + ((float) (innerRadius * Math.cos(angle))), F0.c_2.f(tickCenter) + ((float) (innerRadius * Math.sin(angle)))), androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(tickCenter) + ((float) (outerRadius * Math.cos(angle))), F0.c_2.f(tickCenter) + ((float) (outerRadius * Math.sin(angle)))), compat.compose.DrawScopes.j0(drawScope, 1.2f), 1, null, 0, 480);
                    }
                } catch (Throwable th) {
                    // L0.L_2.v with the saved size runs here and again after the loop, so it
                    // happens once whichever way the block ends. The Throwable is then rethrown
                    // unchanged.
                    L0.L_2.v(drawContext, previousSize);
                    throw th;
                }
                L0.L_2.v(drawContext, previousSize);
                return Unit.INSTANCE;
            }

            case 8: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float strokeWidth = compat.compose.DrawScopes.j0(drawScope, 2.5f);
                // This call always covers 0 to 360, using G0.v_2.d at 0.12. The call below starts
                // at -90 with packed.
                I0.d_2.J0(drawScope, G0.v_2.c(G0.v_2.d, 0.12f), 0.0f, 360.0f, false, 0L, 0L, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 880);
                // coerceAtLeast keeps a minimum sweep of 0.02 * 360 = 7.2, so fraction 0 or below
                // still passes 7.2. There is no upper bound, so 1.5 passes 540.
                I0.d_2.J0(drawScope, packed, -90.0f, kotlin.ranges.RangesKt.coerceAtLeast(fraction, 0.02f) * 360.0f, false, 0L, 0L, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 880);
                return Unit.INSTANCE;
            }

            case 9: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // Seven equal slots hold four bars at 0, 2, 4 and 6 slot widths, so the last bar
                // ends at the checkedWidth value. With 70, bars start at 0, 20, 40 and 60.
                float barWidth = OverlayUtilsKt.checkedWidth(drawScope, "$this$Canvas") / 7;
                for (int bar = 0; bar < 4; bar++) {
                    // A fraction of zero or less sets every bar to 0.25. Otherwise the phase moves
                    // seven times as fast as fraction with 1.3 between bars, and the level stays
                    // within 0.3 to 1.0.
                    float level = fraction <= 0.0f ? 0.25f : (Math.abs((float) Math.sin((bar * 1.3f) + (fraction * 7.0f))) * 0.7f) + 0.3f;
                    float barHeight = OverlayUtilsKt.heightFraction(drawScope, level);
                    // heightFraction maps the level to a height. The top is placed so equal space
                    // stays above and below within F0.f_2.b.
                    I0.d_2.G0(drawScope, packed, androidx.compose.ui.geometry.OffsetKt.Offset(bar * barWidth * 2, (F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - barHeight) / 2), androidx.compose.ui.geometry.SizeKt.Size(barWidth, barHeight), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(barWidth / 2, barWidth / 2), null, 240);
                }
                return Unit.INSTANCE;
            }

            case 10: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                float remaining = 1.0f - fraction;
                // The weight falls linearly from 0.55 at fraction 0 to 0 at fraction 1. At 1 or
                // above the check below skips both v0 calls; at 0.5 the weight is 0.275.
                float alpha = remaining * 0.55f;
                if (alpha > 0.0f) {
                    // Shrinks with the same remaining share, j0(10) plus j0(30) times remaining.
                    // Each band below spans three times this value.
                    float fadeHeight = compat.compose.DrawScopes.j0(drawScope, 10) + (compat.compose.DrawScopes.j0(drawScope, 30) * remaining);
                    // The first band runs from packed at that weight at position 0 to G0.v_2.g at
                    // 3 * fadeHeight.
                    I0.d_2.v0(drawScope, G0.P_2.o(kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(G0.v_2.c(packed, alpha)), G0.v_2.a(G0.v_2.g)}), 0.0f, fadeHeight * 3, 8), 0L, 0L, 0.0f, null, 0, 126);
                    // Mirrors the first band at the far end: from G0.v_2.g at F0.f_2.b minus 3 *
                    // fadeHeight to packed at F0.f_2.b.
                    I0.d_2.v0(drawScope, G0.P_2.o(kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(G0.v_2.g), G0.v_2.a(G0.v_2.c(packed, alpha))}), F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - (fadeHeight * 3), F0.f_2.b(compat.compose.DrawScopes.f(drawScope)), 8), 0L, 0L, 0.0f, null, 0, 126);
                }
                return Unit.INSTANCE;
            }

            case 11: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float strokeWidth = compat.compose.DrawScopes.j0(drawScope, 7);
                float divisor = 2;
                // The full stroke is subtracted, not half as in branch 1. 100 from F0.f_2.d and a
                // j0 of 14 give 50 - 14 = 36.
                float radius = (F0.f_2.d(compat.compose.DrawScopes.f(drawScope)) / divisor) - strokeWidth;
                I0.d_2.t(drawScope, G0.v_2.c(G0.v_2.d, 0.18f), radius, compat.compose.DrawScopes.t0(drawScope), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 0, 104);
                float sweep = fraction * 360.0f;
                // The arc's box is a square of side 2 * radius around t0. The arc call thus gets
                // the same radius and centre value as the track call above.
                long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(compat.compose.DrawScopes.t0(drawScope)) - radius, F0.c_2.f(compat.compose.DrawScopes.t0(drawScope)) - radius);
                long arcSize = androidx.compose.ui.geometry.SizeKt.Size(radius * divisor, radius * divisor);
                I0.d_2.J0(drawScope, packed, -90.0f, sweep, false, topLeft, arcSize, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                return Unit.INSTANCE;
            }

            case 12: {
                androidx.compose.ui.graphics.Path pathTarget = (androidx.compose.ui.graphics.Path) obj;
                Intrinsics.checkNotNullParameter(pathTarget, "$this$p");
                float scale = fraction;
                long bounds = packed;
                androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) pathTarget;
                // Coordinates are in a unit space and each pair goes through scaledX and scaledY
                // with scale and bounds. Two cubics run from (-0.8, 0.8) out to (0.9, -0.9) and
                // back, so the outline ends at its start before close.
                path.moveTo(ThinkingOrbsKt.scaledX(scale, -0.8f, bounds), ThinkingOrbsKt.scaledY(scale, 0.8f, bounds));
                path.cubicTo(ThinkingOrbsKt.scaledX(scale, -0.9f, bounds), ThinkingOrbsKt.scaledY(scale, -0.4f, bounds), ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, -1.0f, bounds), ThinkingOrbsKt.scaledX(scale, 0.9f, bounds), ThinkingOrbsKt.scaledY(scale, -0.9f, bounds));
                path.cubicTo(ThinkingOrbsKt.scaledX(scale, 0.9f, bounds), ThinkingOrbsKt.scaledY(scale, 0.0f, bounds), ThinkingOrbsKt.scaledX(scale, 0.3f, bounds), ThinkingOrbsKt.scaledY(scale, 0.9f, bounds), ThinkingOrbsKt.scaledX(scale, -0.8f, bounds), ThinkingOrbsKt.scaledY(scale, 0.8f, bounds));
                path.close();
                return Unit.INSTANCE;
            }

            case 13: {
                androidx.compose.ui.graphics.Path pathTarget = (androidx.compose.ui.graphics.Path) obj;
                Intrinsics.checkNotNullParameter(pathTarget, "$this$p");
                float scale = fraction;
                long bounds = packed;
                androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) pathTarget;
                // Two quadratics go from (-1, 0) to (1, 0) and back with controls at y -0.9 and
                // 0.9, making the outline symmetric about y = 0.
                path.moveTo(ThinkingOrbsKt.scaledX(scale, -1.0f, bounds), ThinkingOrbsKt.scaledY(scale, 0.0f, bounds));
                path.quadraticTo(ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, -0.9f, bounds), ThinkingOrbsKt.scaledX(scale, 1.0f, bounds), ThinkingOrbsKt.scaledY(scale, 0.0f, bounds));
                path.quadraticTo(ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, 0.9f, bounds), ThinkingOrbsKt.scaledX(scale, -1.0f, bounds), ThinkingOrbsKt.scaledY(scale, 0.0f, bounds));
                path.close();
                return Unit.INSTANCE;
            }

            case 14: {
                androidx.compose.ui.graphics.Path pathTarget = (androidx.compose.ui.graphics.Path) obj;
                Intrinsics.checkNotNullParameter(pathTarget, "$this$p");
                float scale = fraction;
                long bounds = packed;
                androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) pathTarget;
                // Three cubics leave (0, -1), pass (0, 0.95) and (-0.25, -0.25), and return to (0,
                // -1). The outline is not mirrored, unlike branches 15 to 18.
                path.moveTo(ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, -1.0f, bounds));
                path.cubicTo(ThinkingOrbsKt.scaledX(scale, 0.9f, bounds), ThinkingOrbsKt.scaledY(scale, -0.2f, bounds), ThinkingOrbsKt.scaledX(scale, 0.8f, bounds), ThinkingOrbsKt.scaledY(scale, 0.9f, bounds), ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, 0.95f, bounds));
                path.cubicTo(ThinkingOrbsKt.scaledX(scale, -0.8f, bounds), ThinkingOrbsKt.scaledY(scale, 0.9f, bounds), ThinkingOrbsKt.scaledX(scale, -0.7f, bounds), ThinkingOrbsKt.scaledY(scale, 0.1f, bounds), ThinkingOrbsKt.scaledX(scale, -0.25f, bounds), ThinkingOrbsKt.scaledY(scale, -0.25f, bounds));
                path.cubicTo(ThinkingOrbsKt.scaledX(scale, -0.2f, bounds), ThinkingOrbsKt.scaledY(scale, 0.2f, bounds), ThinkingOrbsKt.scaledX(scale, 0.05f, bounds), ThinkingOrbsKt.scaledY(scale, 0.1f, bounds), ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, -1.0f, bounds));
                path.close();
                return Unit.INSTANCE;
            }

            case 15: {
                androidx.compose.ui.graphics.Path pathTarget = (androidx.compose.ui.graphics.Path) obj;
                Intrinsics.checkNotNullParameter(pathTarget, "$this$p");
                float scale = fraction;
                long bounds = packed;
                androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) pathTarget;
                // Seven points mirrored about x = 0. Each side goes between (±0.9, 0.6), (±0.9,
                // -0.5) and (±0.45, 0), and the sides meet at (0, -0.8).
                path.moveTo(ThinkingOrbsKt.scaledX(scale, -0.9f, bounds), ThinkingOrbsKt.scaledY(scale, 0.6f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, -0.9f, bounds), ThinkingOrbsKt.scaledY(scale, -0.5f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, -0.45f, bounds), ThinkingOrbsKt.scaledY(scale, 0.0f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, -0.8f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 0.45f, bounds), ThinkingOrbsKt.scaledY(scale, 0.0f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 0.9f, bounds), ThinkingOrbsKt.scaledY(scale, -0.5f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 0.9f, bounds), ThinkingOrbsKt.scaledY(scale, 0.6f, bounds));
                path.close();
                return Unit.INSTANCE;
            }

            case 16: {
                androidx.compose.ui.graphics.Path pathTarget = (androidx.compose.ui.graphics.Path) obj;
                Intrinsics.checkNotNullParameter(pathTarget, "$this$p");
                float scale = fraction;
                long bounds = packed;
                androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) pathTarget;
                // Both cubics join (0, 0.9) and (0, -0.35) with mirrored controls, (-1.2, 0) and
                // (-0.6, -1) against (0.6, -1) and (1.2, 0). These are the only path controls
                // beyond ±1.
                path.moveTo(ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, 0.9f, bounds));
                path.cubicTo(ThinkingOrbsKt.scaledX(scale, -1.2f, bounds), ThinkingOrbsKt.scaledY(scale, 0.0f, bounds), ThinkingOrbsKt.scaledX(scale, -0.6f, bounds), ThinkingOrbsKt.scaledY(scale, -1.0f, bounds), ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, -0.35f, bounds));
                path.cubicTo(ThinkingOrbsKt.scaledX(scale, 0.6f, bounds), ThinkingOrbsKt.scaledY(scale, -1.0f, bounds), ThinkingOrbsKt.scaledX(scale, 1.2f, bounds), ThinkingOrbsKt.scaledY(scale, 0.0f, bounds), ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, 0.9f, bounds));
                path.close();
                return Unit.INSTANCE;
            }

            case 17: {
                androidx.compose.ui.graphics.Path pathTarget = (androidx.compose.ui.graphics.Path) obj;
                Intrinsics.checkNotNullParameter(pathTarget, "$this$p");
                float scale = fraction;
                long bounds = packed;
                androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) pathTarget;
                // Cubics go from (0, -1) to (0.7, 0.4), across to (-0.7, 0.4) with controls at y
                // 1.0, and back to (0, -1). Each control on one side has a mirror on the other, so
                // the shape is symmetric about x = 0.
                path.moveTo(ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, -1.0f, bounds));
                path.cubicTo(ThinkingOrbsKt.scaledX(scale, 0.2f, bounds), ThinkingOrbsKt.scaledY(scale, -0.5f, bounds), ThinkingOrbsKt.scaledX(scale, 0.8f, bounds), ThinkingOrbsKt.scaledY(scale, 0.05f, bounds), ThinkingOrbsKt.scaledX(scale, 0.7f, bounds), ThinkingOrbsKt.scaledY(scale, 0.4f, bounds));
                path.cubicTo(ThinkingOrbsKt.scaledX(scale, 0.55f, bounds), ThinkingOrbsKt.scaledY(scale, 1.0f, bounds), ThinkingOrbsKt.scaledX(scale, -0.55f, bounds), ThinkingOrbsKt.scaledY(scale, 1.0f, bounds), ThinkingOrbsKt.scaledX(scale, -0.7f, bounds), ThinkingOrbsKt.scaledY(scale, 0.4f, bounds));
                path.cubicTo(ThinkingOrbsKt.scaledX(scale, -0.8f, bounds), ThinkingOrbsKt.scaledY(scale, 0.05f, bounds), ThinkingOrbsKt.scaledX(scale, -0.2f, bounds), ThinkingOrbsKt.scaledY(scale, -0.5f, bounds), ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, -1.0f, bounds));
                path.close();
                return Unit.INSTANCE;
            }

            case 18: {
                androidx.compose.ui.graphics.Path pathTarget = (androidx.compose.ui.graphics.Path) obj;
                Intrinsics.checkNotNullParameter(pathTarget, "$this$p");
                float scale = fraction;
                long bounds = packed;
                androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) pathTarget;
                // Six points mirrored about x = 0. The corners are at x ±0.95 with y -0.75 and
                // 0.7, and the middle points are (0, -0.6) and (0, 0.85).
                path.moveTo(ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, -0.6f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, -0.95f, bounds), ThinkingOrbsKt.scaledY(scale, -0.75f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, -0.95f, bounds), ThinkingOrbsKt.scaledY(scale, 0.7f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 0.0f, bounds), ThinkingOrbsKt.scaledY(scale, 0.85f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 0.95f, bounds), ThinkingOrbsKt.scaledY(scale, 0.7f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 0.95f, bounds), ThinkingOrbsKt.scaledY(scale, -0.75f, bounds));
                path.close();
                return Unit.INSTANCE;
            }

            case 19: {
                androidx.compose.ui.graphics.Path pathTarget = (androidx.compose.ui.graphics.Path) obj;
                Intrinsics.checkNotNullParameter(pathTarget, "$this$p");
                float scale = fraction;
                long bounds = packed;
                androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) pathTarget;
                // Five points without mirror symmetry. close supplies the edge from (1, 0.8) back
                // to (-1, 0.8), and the three inner points reach y -0.7, 0.05 and -0.3.
                path.moveTo(ThinkingOrbsKt.scaledX(scale, -1.0f, bounds), ThinkingOrbsKt.scaledY(scale, 0.8f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, -0.2f, bounds), ThinkingOrbsKt.scaledY(scale, -0.7f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 0.25f, bounds), ThinkingOrbsKt.scaledY(scale, 0.05f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 0.5f, bounds), ThinkingOrbsKt.scaledY(scale, -0.3f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 1.0f, bounds), ThinkingOrbsKt.scaledY(scale, 0.8f, bounds));
                path.close();
                return Unit.INSTANCE;
            }

            case 20: {
                androidx.compose.ui.graphics.Path pathTarget = (androidx.compose.ui.graphics.Path) obj;
                Intrinsics.checkNotNullParameter(pathTarget, "$this$p");
                float scale = fraction;
                long bounds = packed;
                androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) pathTarget;
                // Six points zigzag from (0.2, -1) to (-0.2, 1) and back. The pairs at y 0.15 and
                // y -0.2 each share a y value, giving two straight runs across.
                path.moveTo(ThinkingOrbsKt.scaledX(scale, 0.2f, bounds), ThinkingOrbsKt.scaledY(scale, -1.0f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, -0.6f, bounds), ThinkingOrbsKt.scaledY(scale, 0.15f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, -0.05f, bounds), ThinkingOrbsKt.scaledY(scale, 0.15f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, -0.2f, bounds), ThinkingOrbsKt.scaledY(scale, 1.0f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 0.6f, bounds), ThinkingOrbsKt.scaledY(scale, -0.2f, bounds));
                path.lineTo(ThinkingOrbsKt.scaledX(scale, 0.05f, bounds), ThinkingOrbsKt.scaledY(scale, -0.2f, bounds));
                path.close();
                return Unit.INSTANCE;
            }

            case 22:
                Intrinsics.checkNotNullParameter((androidx.compose.ui.unit.Density) obj, "$this$offset");
                // Subtracts fraction from each component with no j0 step, and the int cast
                // truncates toward zero. For example, 10.7 - 0.2 = 10.5 gives 10, and 0.3 - 0.8 =
                // -0.5 gives 0.
                return units.Equality.box(androidx.compose.ui.unit.IntOffsetKt.IntOffset((int) (F0.c_2.e(packed) - fraction), (int) (F0.c_2.f(packed) - fraction)));

            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                long center = compat.compose.DrawScopes.t0(drawScope);
                float minDimension = F0.f_2.d(compat.compose.DrawScopes.f(drawScope));
                // Clamping means fraction above 1 or below 0 draws the same as 1 or 0. At 1, Q
                // below receives 45.
                float progress = kotlin.ranges.RangesKt.coerceIn(fraction, 0.0f, 1.0f);
                float rotation = 45.0f * progress;
                androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
                long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                drawContext.getCanvas().save();
                try {
                    A.f_2.of(drawContext).Q(center, rotation);
                    // Comes from A4.c_2.x with progress, 0.24, 0.24 and the F0.f_2.d value. Each
                    // item's x is t0's x plus its unit x times spread, and its y goes through
                    // pointOffset with the same spread.
                    float spread = A4.c_2.x(progress, 0.24f, 0.24f, minDimension);
                    int index = 0;
                    // The four unit offsets are visited in list order. Index 0 and 3, the (-1, -1)
                    // and (1, 1) items, are the ones treated as horizontal.
                    for (Object item : kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.geometry.Offset[]{F0.c_2.box(androidx.compose.ui.geometry.OffsetKt.Offset(-1.0f, -1.0f)), F0.c_2.box(androidx.compose.ui.geometry.OffsetKt.Offset(1.0f, -1.0f)), F0.c_2.box(androidx.compose.ui.geometry.OffsetKt.Offset(-1.0f, 1.0f)), F0.c_2.box(androidx.compose.ui.geometry.OffsetKt.Offset(1.0f, 1.0f))})) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            z7.a_2.G0();
                            throw null;
                        }
                        long corner = F0.c_2.unbox(item);
                        float baseLength = 0.36f * minDimension;
                        boolean horizontal = index == 0 || index == 3;
                        // At progress 0 both sides are 0.36 of the F0.f_2.d value. The long side
                        // then grows linearly to 0.5 and the other shrinks to 0.12; at 100 and
                        // progress 0.5 they are 43 and 24.
                        float longSide = (((minDimension * 0.5f) - baseLength) * progress) + baseLength;
                        float height = (((0.12f * minDimension) - baseLength) * progress) + baseLength;
                        float width;
                        // Horizontal items take the long side as width. The others swap, so the
                        // long side becomes the height.
                        if (horizontal) {
                            width = longSide;
                        } else {
                            width = height;
                            height = longSide;
                        }
                        float cornerX = (F0.c_2.e(corner) * spread) + F0.c_2.e(center);
                        long cornerCenter = OverlayUtilsKt.pointOffset(F0.c_2.f(corner), spread, F0.c_2.f(center), cornerX);
                        // Moves horizontal items along x and the others along y, by 0.25 *
                        // F0.f_2.d * progress in the sign of their unit offset. Index 0 at 100 and
                        // 0.5 moves by -12.5 in x.
                        long shift = androidx.compose.ui.geometry.OffsetKt.Offset(horizontal ? minDimension * 0.25f * progress * F0.c_2.e(corner) : 0.0f, horizontal ? 0.0f : 0.25f * minDimension * progress * F0.c_2.f(corner));
                        // Subtracting half the width and half the height centres the rectangle on
                        // its shifted point.
                        long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(cornerCenter) + F0.c_2.e(shift) - (width / 2.0f), F0.c_2.f(cornerCenter) + F0.c_2.f(shift) - (height / 2.0f));
                        // Index 0 always takes the call with a null style. The other three take it
                        // only when progress exceeds 0.5; otherwise they pass a stroke of 0.09
                        // times the F0.f_2.d value, including at exactly 0.5.
                        if (index == 0 || progress > 0.5f) {
                            long rectSize = androidx.compose.ui.geometry.SizeKt.Size(width, height);
                            float cornerRadius = 0.08f * minDimension;
                            long radius = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius);
                            I0.d_2.G0(drawScope, packed, topLeft, rectSize, radius, null, 240);
                        } else {
                            long rectSize = androidx.compose.ui.geometry.SizeKt.Size(width, height);
                            float cornerRadius = 0.08f * minDimension;
                            I0.d_2.G0(drawScope, packed, topLeft, rectSize, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius), compat.compose.Strokes.stroke(minDimension * 0.09f, 0.0f, 0, 0, null, 30), 224);
                        }
                        index = nextIndex;
                    }
                } catch (Throwable th) {
                    // Same pairing as in branch 7: L0.L_2.v with the size read before save runs
                    // here and after the loop.
                    L0.L_2.v(drawContext, previousSize);
                    throw th;
                }
                L0.L_2.v(drawContext, previousSize);
                return Unit.INSTANCE;
            }
        }
    }
}
