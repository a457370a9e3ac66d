/*
 * Holds the captured values for one of several canvas drawing blocks and, when invoked, casts the
 * received object to a DrawScope and draws the block that $classId selects, then returns Unit.
 * $marker carries the data for each case: a List of numbers for 0, an Animatable for 1, a Trait
 * for 2, a Touched for 3, and a RelicType for any other id. $fraction is the reveal or animation
 * amount, and $outline is the packed long handed to the draw calls as the color. The fields are
 * final and no case writes state back. With the same scope size, each call therefore redraws the
 * same picture, except that case 1 also reads the Animatable's current value.
 */
package app.island;

import app.animation.QuestIcons;
import app.animation.RelicType;
import app.ui.evolution.Trait;
import app.theme.ThemeColors;
import app.ui.screens3.DashboardScreenKt;

import global.tar.greatsage.data.Touched;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrawLambda implements Function1 {
    /**
     * Values 0 to 3 pick the named cases, and any other value falls through to the relic motif in
     * default.
     */
    public final int $classId;
    public final float $fraction;
    public final Object $marker;
    public final long $outline;

    /**
     * Both constructors fill the same four fields. Only the parameter order differs, so callers
     * can pass either (fraction, marker) or (marker, fraction).
     */
    public DrawLambda(float fraction, Object marker, long outline, int classId) {
        this.$classId = classId;
        this.$fraction = fraction;
        this.$marker = marker;
        this.$outline = outline;
    }

    public DrawLambda(Object marker, float fraction, long outline, int classId) {
        this.$classId = classId;
        this.$marker = marker;
        this.$fraction = fraction;
        this.$outline = outline;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to a DrawScope itself, so obj must be one or the cast throws
        // ClassCastException.
        switch (this.$classId) {
            case 0:
                {
                    // Line chart of the values, revealed up to the fraction.
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                    // values must be a List of Numbers. It is read as an Iterable for the helper
                    // calls and the loop, but as a List for size(), and points.get(0) below needs
                    // at least one element.
                    Object values = this.$marker;
                    double minValue = j7.q_2.y1((Iterable) values);
                    double range = j7.q_2.w1((Iterable) values) - minValue;
                    Double positiveRange = range;
                    // !(range > 0.0) is true both for zero and for NaN. A flat series therefore
                    // gets divisor 1 instead of dividing by zero, and every point sits at the same
                    // baseline offset.
                    if (!(range > 0.0)) {
                        positiveRange = null;
                    }
                    double divisor = positiveRange != null ? positiveRange.doubleValue() : 1.0;
                    ArrayList points = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) values, 10));
                    Iterator iterator = ((Iterable) values).iterator();
                    int index = 0;
                    int pointIndex;
                    // pointIndex is reset to 1 on every pass. After the loop it therefore starts
                    // the lineTo pass at the second point, because the first point goes to moveTo.
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        pointIndex = 1;
                        if (!hasNext) {
                            break;
                        }
                        Object value = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            z7.a_2.G0();
                            throw null;
                        }
                        double doubleValue = ((Number) value).doubleValue();
                        // x spreads index evenly from 0 to size - 1 over F0.f_2.e of the size. y
                        // maps minValue to F0.f_2.b minus 3, and minValue + divisor to 3. Example:
                        // with b 100, minValue 10, divisor 20 and value 20, y is 100 - 3 - 0.5 *
                        // 94 = 50.
                        long point = androidx.compose.ui.geometry.OffsetKt.Offset(
                                F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) * index / (((List) values).size() - 1),
                                (float) (F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - 3 - (doubleValue - minValue) / divisor * (F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - 6)));
                        points.add(F0.c_2.box(point));
                        index = nextIndex;
                    }
                    float lastIndex = points.size() - 1;
                    float progress = this.$fraction;
                    // Counts how many points the path joins. Example: 5 points at progress 0.5
                    // give (int)(4 * 0.5 + 1) = 3, so points 0 to 2 are joined. Progress 0 still
                    // keeps 1 point, and progress above 1 is capped at the point count.
                    int visibleCount = kotlin.ranges.RangesKt.coerceIn((int) (lastIndex * progress + 1), 1, points.size());
                    androidx.compose.ui.graphics.Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                    path.moveTo(F0.c_2.e(F0.c_2.unbox(points.get(0))), F0.c_2.f(F0.c_2.unbox(points.get(0))));
                    for (; pointIndex < visibleCount; pointIndex++) {
                        path.lineTo(F0.c_2.e(F0.c_2.unbox(points.get(pointIndex))), F0.c_2.f(F0.c_2.unbox(points.get(pointIndex))));
                    }
                    androidx.compose.ui.graphics.drawscope.Stroke drawStyle = compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 2), 0.0F, 1, 0, null, 26);
                    long color = this.$outline;
                    I0.d_2.H(drawScope, path, color, 0.0F, drawStyle, 52);
                    // The end marker at the last point appears only from progress 0.98 on. With 5
                    // points, progress 0.98 joins (int)(4 * 0.98 + 1) = 4 points.
                    if (progress >= 0.98F) {
                        I0.d_2.t(drawScope, color, compat.compose.DrawScopes.j0(drawScope, (float) 3.5), F0.c_2.unbox(kotlin.collections.CollectionsKt.last(points)), null, 0, 120);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Progress ring over a track circle.
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                    float strokeWidth = compat.compose.DrawScopes.j0(drawScope2, 6);
                    float minDimension2 = F0.f_2.d(compat.compose.DrawScopes.f(drawScope2));
                    float two = 2;
                    // Subtracting half the stroke keeps the stroke inside the bounds. Example:
                    // with minDimension2 100 and stroke 12, the radius is 44, and 44 + 6 reaches
                    // exactly 50.
                    float radius = minDimension2 / two - strokeWidth / two;
                    androidx.compose.ui.graphics.drawscope.Stroke drawStyle = compat.compose.Strokes.stroke(strokeWidth, 0.0F, 0, 0, null, 30);
                    I0.d_2.t(drawScope2, DashboardScreenKt.trackColor, radius, 0L, drawStyle, 0, 108);
                    // The sweep is the fraction, clamped to 0..1, times 360, then scaled by the
                    // Animatable's current value. Fraction 0.25 with value 1 gives 90 degrees, and
                    // fraction 1.5 is clamped to a full 360.
                    float coerceInFloat = kotlin.ranges.RangesKt.coerceIn(this.$fraction, 0.0F, 1.0F) * 360.0F;
                    float floatValue = ((Number) ((androidx.compose.animation.core.Animatable) this.$marker).getValue()).floatValue() * coerceInFloat;
                    // A sweep of 0.5 degree or less draws no arc at all, leaving only the track.
                    if (floatValue > 0.5F) {
                        // topLeft is the centre minus the radius on both axes, so the 2 * radius
                        // square it bounds is centred on the scope.
                        long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(compat.compose.DrawScopes.t0(drawScope2)) - radius, F0.c_2.f(compat.compose.DrawScopes.t0(drawScope2)) - radius);
                        float diameter = radius * two;
                        long arcSize = androidx.compose.ui.geometry.SizeKt.Size(diameter, diameter);
                        androidx.compose.ui.graphics.drawscope.Stroke drawStyle2 = compat.compose.Strokes.stroke(strokeWidth, 0.0F, 1, 0, null, 26);
                        I0.d_2.J0(drawScope2, this.$outline, -90.0F, floatValue, false, topLeft, arcSize, drawStyle2, 832);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Trait gauge: 11 ticks over a 270 degree arc, value arc with end dot, or a lock when locked.
                    Trait trait = (Trait) this.$marker;
                    float progress = this.$fraction;
                    long color = this.$outline;
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope3 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope3, "$this$Canvas");
                    float strokeWidth = compat.compose.DrawScopes.j0(drawScope3, 5);
                    float minDimension3 = F0.f_2.d(compat.compose.DrawScopes.f(drawScope3));
                    float two = 2;
                    // The whole stroke width is subtracted here. The ticks sit further in, at
                    // radius - strokeWidth - j0(2).
                    float radius = minDimension3 / two - strokeWidth;
                    long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(compat.compose.DrawScopes.t0(drawScope3)) - radius, F0.c_2.f(compat.compose.DrawScopes.t0(drawScope3)) - radius);
                    float diameter = radius * two;
                    long arcSize = androidx.compose.ui.geometry.SizeKt.Size(diameter, diameter);
                    // Tick angles step 27 degrees from 135: tick 0 is at 135, tick 5 at 270 and
                    // tick 10 at 405, which is 45. Together they cover the same 270 degrees as the
                    // track arc.
                    for (int tick = 0; tick < 11; tick++) {
                        float angle = (tick * 27.0F + 135.0F) * 3.1415927F / 180.0F;
                        float outerRadius = radius - strokeWidth - compat.compose.DrawScopes.j0(drawScope3, two);
                        // Ticks 0, 5 and 10 pass 4 to j0 for their inward length, and the other
                        // ticks pass 2.
                        float innerRadius = outerRadius - compat.compose.DrawScopes.j0(drawScope3, tick % 5 == 0 ? 4 : 2);
                        // A tick uses 0.45 instead of 0.12 in the color call when the trait is
                        // unlocked and tick * 10 <= value. With value 47, ticks 0 to 4 qualify.
                        long tickColor = G0.v_2.c(G0.v_2.d, !trait.locked && tick * 10 <= trait.value ? 0.45F : 0.12F);
                        float centerX = F0.c_2.e(compat.compose.DrawScopes.t0(drawScope3));
                        double angleRadians = angle;
                        float outerX = (float) Math.cos(angleRadians) * outerRadius + centerX;
                        float centerY = F0.c_2.f(compat.compose.DrawScopes.t0(drawScope3));
                        // Each tick runs from outerRadius in to innerRadius along one angle. Both
                        // ends are built from the cos and sin of angleRadians around the centre.
                        long tickStart = k6.i0_2.g(outerRadius, (float) Math.sin(angleRadians), centerY, outerX);
                        float centerX2 = F0.c_2.e(compat.compose.DrawScopes.t0(drawScope3));
                        float innerX = (float) Math.cos(angleRadians) * innerRadius + centerX2;
                        float centerY2 = F0.c_2.f(compat.compose.DrawScopes.t0(drawScope3));
                        I0.d_2.p0(drawScope3, tickColor, tickStart, k6.i0_2.g(innerRadius, (float) Math.sin(angleRadians), centerY2, innerX), compat.compose.DrawScopes.j0(drawScope3, 1), 0, null, 0, 496);
                    }
                    long baseInk = G0.v_2.d;
                    // The base track always spans 135 to 405 degrees. It is drawn before the value
                    // arc, so the value arc lands on top of it.
                    I0.d_2.J0(drawScope3, G0.v_2.c(baseInk, 0.09F), 135.0F, 270.0F, false, topLeft, arcSize,
                            compat.compose.Strokes.stroke(strokeWidth, 0.0F, 1, 0, null, 26), 832);
                    if (!trait.locked) {
                        int value = trait.value;
                        // A value of 0 or less draws neither the value arc nor its end point.
                        if (value > 0) {
                            // sweep maps value out of 100 onto the 270 degree span, then scales it
                            // by progress. Value 50 at progress 1 gives 135 degrees, so the arc
                            // ends at 270.
                            float sweep = progress * (value * 270.0F / 100.0F);
                            // Three stops are built: the color with 0.45 at both ends and the
                            // plain color in the middle. They are passed with the centre to the
                            // object that the value arc call receives.
                            androidx.compose.ui.graphics.Color[] colors = new androidx.compose.ui.graphics.Color[3];
                            long fadedStart = G0.v_2.c(color, 0.45F);
                            colors[0] = G0.v_2.a(fadedStart);
                            colors[1] = G0.v_2.a(color);
                            long fadedEnd = G0.v_2.c(color, 0.45F);
                            colors[2] = G0.v_2.a(fadedEnd);
                            List colorList = kotlin.collections.CollectionsKt.listOf(colors);
                            long center = compat.compose.DrawScopes.t0(drawScope3);
                            I0.d_2.K0(drawScope3, new G0.b0_2(center, colorList, null), 135.0F, sweep, false, topLeft, arcSize,
                                    compat.compose.Strokes.stroke(strokeWidth, 0.0F, 1, 0, null, 26), 832);
                            float px = compat.compose.DrawScopes.j0(drawScope3, (float) 2.6);
                            float centerX = F0.c_2.e(compat.compose.DrawScopes.t0(drawScope3));
                            // The end point uses the same 135 degree start plus sweep, converted
                            // to radians, on the arc radius, so it sits where the value arc stops.
                            double endAngle = (sweep + 135.0F) * 3.1415927F / 180.0F;
                            float endCos = (float) Math.cos(endAngle);
                            float centerY = F0.c_2.f(compat.compose.DrawScopes.t0(drawScope3));
                            I0.d_2.t(drawScope3, baseInk, px, k6.i0_2.g(radius, (float) Math.sin(endAngle), centerY, radius * endCos + centerX), null, 0, 120);
                        }
                    }
                    // A locked trait draws the lock instead of the value arc. The ticks and the
                    // track above are still drawn for it.
                    if (trait.locked) {
                        float lockWidth = compat.compose.DrawScopes.j0(drawScope3, 14);
                        float lockHeight = compat.compose.DrawScopes.j0(drawScope3, 11);
                        float centerX = F0.c_2.e(compat.compose.DrawScopes.t0(drawScope3));
                        long lockCenter = m6.d1_2.j(drawScope3, 3, F0.c_2.f(compat.compose.DrawScopes.t0(drawScope3)), centerX);
                        ThemeColors.INSTANCE.getClass();
                        long accent = ThemeColors.activeScheme.accent;
                        // The shackle box starts 0.32 lockWidth left of lockCenter and is 0.64
                        // lockWidth wide, so it is centred. Only its 180 to 360 degree half is
                        // drawn, and its top sits half a lockWidth above lockCenterY - halfHeight.
                        float shackleX = F0.c_2.e(lockCenter) - 0.32F * lockWidth;
                        float lockCenterY = F0.c_2.f(lockCenter);
                        float halfHeight = lockHeight / two;
                        I0.d_2.J0(drawScope3, accent, 180.0F, 180.0F, false,
                                androidx.compose.ui.geometry.OffsetKt.Offset(shackleX, lockCenterY - halfHeight - 0.5F * lockWidth),
                                androidx.compose.ui.geometry.SizeKt.Size(0.64F * lockWidth, 0.75F * lockWidth), compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope3, two), 0.0F, 0, 0, null, 30), 832);
                        long accent2 = ThemeColors.activeScheme.accent;
                        long bodyTopLeft = q0.i_2.i(halfHeight, F0.c_2.e(lockCenter) - lockWidth / two, lockCenter);
                        long bodySize = androidx.compose.ui.geometry.SizeKt.Size(lockWidth, lockHeight);
                        float corner = compat.compose.DrawScopes.j0(drawScope3, two);
                        I0.d_2.G0(drawScope3, accent2, bodyTopLeft, bodySize, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(corner, corner), null, 240);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Branched rays shooting in from the four edges, under a radial glow.
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope4 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope4, "$this$drawBehind");
                    float clamp01 = kotlin.ranges.RangesKt.coerceIn(this.$fraction, 0.0f, 1.0f);
                    // Seeding Random with the id yields the same sequence on every draw, so the
                    // rays keep their positions between frames while length and glow follow the
                    // fraction. The order of the nextFloat calls below is part of that layout, so
                    // reordering them moves every ray.
                    Random random = new Random(((Touched) this.$marker).getId());
                    int ray = 0;
                    long color;
                    // color is assigned at the top of each pass, before the exit test. It is
                    // therefore set when the loop ends, and the glow below uses it.
                    while (true) {
                        color = this.$outline;
                        if (ray >= 34) {
                            break;
                        }
                        // The 34 rays cycle through the four edges, so edges 0 and 1 get 9 rays
                        // each and edges 2 and 3 get 8 each.
                        int edge = ray % 4;
                        float startY = 0.0F;
                        float startX;
                        // Edge 0 starts at x 0 and edge 1 at F0.f_2.e of the size, each with a
                        // random y. Edges 2 and 3 take a random x, with y 0 for edge 2 and
                        // F0.f_2.b for edge 3. Each random coordinate consumes one nextFloat.
                        if (edge != 0) {
                            startX = edge != 1 ? k6.i0_2.B(drawScope4, random.nextFloat()) : F0.f_2.e(compat.compose.DrawScopes.f(drawScope4));
                        } else {
                            startX = 0.0F;
                        }
                        if (edge != 2) {
                            startY = edge != 3 ? k6.i0_2.d(drawScope4, random.nextFloat()) : F0.f_2.b(compat.compose.DrawScopes.f(drawScope4));
                        }
                        // The base angles point inward, with y growing downward: 0 for edge 0, pi
                        // for edge 1, pi/2 for edge 2 and -pi/2 for edge 3.
                        double baseAngle = edge != 0
                                ? edge != 1 ? edge != 2 ? -1.5707963267948966 : 1.5707963267948966 : 3.141592653589793 : 0.0;
                        double angle = com.google.mediapipe.tasks.components.containers.a_2.z(random.nextFloat(), 0.5, 1.2,
                                baseAngle);
                        // Before scaling, the length is 18 up to 64. Example: nextFloat 0.5 at
                        // density 2 and fraction 0.5 gives 41 * 2 * 0.5 = 41 pixels, and fraction
                        // 0 collapses every ray to a point.
                        float lengthDp = random.nextFloat() * 46.0F + 18.0F;
                        float length = drawScope4.getDensity() * lengthDp * clamp01;
                        double cos = Math.cos(angle);
                        double rayLength = length;
                        float endX = startX + (float) (cos * rayLength);
                        float endY = startY + (float) (Math.sin(angle) * rayLength);
                        I0.d_2.p0(drawScope4, G0.v_2.c(color, 0.75F), androidx.compose.ui.geometry.OffsetKt.Offset(startX, startY),
                                androidx.compose.ui.geometry.OffsetKt.Offset(endX, endY), drawScope4.getDensity() * 1.2F, 0, null, 0, 496);
                        // Two branches leave each ray, at t 1/3 and t 2/3. They turn +0.7 and -0.7
                        // radians from the ray and are 0.35 of the ray's length.
                        for (int branch = 1; branch < 3; branch++) {
                            float t = branch / 3.0F;
                            float branchX = L0.L_2.c(endX, startX, t, startX);
                            float branchY = L0.L_2.c(endY, startY, t, startY);
                            double branchAngle = angle + (branch == 1 ? 0.7 : -0.7);
                            long branchColor = G0.v_2.c(color, 0.55F);
                            long branchStart = androidx.compose.ui.geometry.OffsetKt.Offset(branchX, branchY);
                            double branchDx = Math.cos(branchAngle) * rayLength;
                            double branchScale = 0.35F;
                            I0.d_2.p0(drawScope4, branchColor, branchStart,
                                    androidx.compose.ui.geometry.OffsetKt.Offset(branchX + (float) (branchDx * branchScale),
                                    branchY + (float) (Math.sin(branchAngle) * rayLength * branchScale)), drawScope4.getDensity() * 1.0F, 0, null, 0, 496);
                        }
                        ray++;
                    }
                    // The glow runs from the transparent color to the color call with clamp01 *
                    // 0.3. It therefore goes from 0 at fraction 0 up to 0.3 at full fraction.
                    androidx.compose.ui.graphics.Color[] glowColors = new androidx.compose.ui.graphics.Color[2];
                    long transparent = G0.v_2.g;
                    glowColors[0] = G0.v_2.a(transparent);
                    long glow = G0.v_2.c(color, clamp01 * 0.3F);
                    glowColors[1] = G0.v_2.a(glow);
                    List glowList = kotlin.collections.CollectionsKt.listOf(glowColors);
                    long center = compat.compose.DrawScopes.t0(drawScope4);
                    // The glow's radius is 0.7 times F0.f_2.c of the size, centred on the scope
                    // centre.
                    I0.d_2.v0(drawScope4, G0.P_2.m(F0.f_2.c(compat.compose.DrawScopes.f(drawScope4)) * 0.7F, 8, center, glowList), 0L, 0L, 0.0F, null, 0, 126);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Animated motif for each relic type.
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope5 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    float width = k6.i0_2.e(drawScope5, "$this$Canvas");
                    float height2 = F0.f_2.b(compat.compose.DrawScopes.f(drawScope5));
                    long center = compat.compose.DrawScopes.t0(drawScope5);
                    // strokeWidth is 9% of width, so every motif's lines scale with the canvas.
                    float strokeWidth = width * 0.09F;
                    // Ordinals 0 to 7 each draw their own motif, and any other ordinal throws
                    // CodedException.
                    int ordinal = ((RelicType) this.$marker).ordinal();
                    float progress = this.$fraction;
                    long color = this.$outline;
                    switch (ordinal) {
                        case 0:
                            {
                                // Flicker: when (int)(progress * 7) is divisible by 9 the value is
                                // 0.45, otherwise 1. Progress 0.1 gives 0, so 0.45; 0.2 gives 1,
                                // so 1.0; and 1.3 gives 9, so 0.45 again.
                                float alpha = (int) (progress * 7) % 9 == 0 ? 0.45F : 1.0F;
                                // A closed six-point zigzag runs from near the top at 0.58 width
                                // down to 0.38 width near the bottom, and is drawn with the
                                // flicker value.
                                androidx.compose.ui.graphics.Path newPath = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                                newPath.moveTo(0.58F * width, height2 * 0.04F);
                                float middleY = height2 * 0.56F;
                                newPath.lineTo(0.2F * width, middleY);
                                newPath.lineTo(0.47F * width, middleY);
                                newPath.lineTo(0.38F * width, height2 * 0.96F);
                                float upperY = height2 * 0.4F;
                                newPath.lineTo(0.8F * width, upperY);
                                newPath.lineTo(0.52F * width, upperY);
                                newPath.close();
                                I0.d_2.H(drawScope5, newPath, G0.v_2.c(color, alpha), 0.0F, null, 60);
                                // The spark shows while (int)(progress * 3) % 4 is 0. That holds
                                // for progress below 1/3, and again from 4/3 to 5/3.
                                if ((int) (progress * 3) % 4 == 0) {
                                    long sparkStart = androidx.compose.ui.geometry.OffsetKt.Offset(width * 0.86F, height2 * 0.18F);
                                    long sparkEnd = androidx.compose.ui.geometry.OffsetKt.Offset(width * 0.98F, height2 * 0.08F);
                                    I0.d_2.p0(drawScope5, QuestIcons.accentColor, sparkStart, sparkEnd, strokeWidth * 0.7F, 1, null, 0, 480);
                                }
                                break;
                            }
                        case 1:
                            {
                                // The rotation is progress * 90 degrees and is handed to Q with
                                // the centre. The save and restore confine it to the arc, so the
                                // call after restore is not rotated.
                                float degrees = progress * 90.0F;
                                long pivot = compat.compose.DrawScopes.t0(drawScope5);
                                androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope5.getDrawContext();
                                long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                                drawContext.getCanvas().save();
                                try {
                                    A.f_2.of(drawContext).Q(pivot, degrees);
                                    long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(strokeWidth, strokeWidth);
                                    // The arc box is inset by strokeWidth on each side, so it
                                    // measures the full size minus 2 * strokeWidth. Its sweep of
                                    // 290 degrees from 20 leaves a 70 degree gap.
                                    float inset = 2 * strokeWidth;
                                    I0.d_2.J0(drawScope5, color, 20.0F, 290.0F, false, topLeft, androidx.compose.ui.geometry.SizeKt.Size(width - inset, height2 - inset),
                                            compat.compose.Strokes.stroke(strokeWidth * 1.3F, 0.0F, 1, 0, null, 26), 832);
                                } catch (Throwable error) {
                                    // Restore comes after the try. The canvas restore and the size
                                    // reset therefore run only when the arc call returns; a thrown
                                    // error instead passes previousSize to L0.L_2.v and is
                                    // rethrown.
                                    L0.L_2.v(drawContext, previousSize);
                                    throw error;
                                }
                                drawContext.getCanvas().restore();
                                compat.compose.DrawScopeCalls.setSize(drawContext, previousSize);
                                I0.d_2.t(drawScope5, color, width * 0.12F, center, null, 0, 120);
                                break;
                            }
                        case 2:
                            {
                                // phase rises from 0 to 1 and then holds at 1 until progress * 0.7
                                // wraps at 1.4. Progress 1 gives 0.7, progress 1.8 gives 1.26
                                // capped to 1.0, and progress 2.0 wraps back to 0.
                                float phase = kotlin.ranges.RangesKt.coerceAtMost(progress * 0.7F % 1.4F, 1.0F);
                                float steps = 18;
                                // lastStep is the last dot drawn out of steps 0 to 18. Phase 0.7
                                // gives (int)12.6 = 12, so 13 dots, and phase 1 draws all 19. The
                                // >= 0 test skips drawing only when the product reaches -1 or
                                // less.
                                int lastStep = (int) (phase * steps);
                                if (lastStep >= 0) {
                                    int step = 0;
                                    while (true) {
                                        float t = step / steps;
                                        float x = L0.L_2.y(t, 0.76F, 0.12F, width);
                                        double arc = 3.1415927F * t;
                                        float y = L0.L_2.y(t, 0.12F, 0.62F - (float) Math.sin(arc) * 0.3F, height2);
                                        float sizeFactor = (float) Math.sin(arc);
                                        // Near the start, sin(pi * t) is replaced by 4t, so the
                                        // first dots grow faster: t 1/18 gives 0.22 rather than
                                        // about 0.17, and t 0 gives 0.
                                        if (t < 0.15F) {
                                            sizeFactor = 4 * t;
                                        }
                                        I0.d_2.t(drawScope5, color, L0.L_2.y(sizeFactor, 0.1F, 0.05F, width),
                                                androidx.compose.ui.geometry.OffsetKt.Offset(x, y), null, 0, 120);
                                        // The loop includes lastStep: it exits only after drawing
                                        // the dot for step == lastStep.
                                        if (step == lastStep) {
                                            break;
                                        }
                                        step++;
                                    }
                                }
                                break;
                            }
                        case 3:
                            {
                                float centerX = width * 0.5F;
                                // The bottom point at (0.5, 0.82) of the box joins both side
                                // points at 0.3 height, and the left side also rises to 0.18.
                                long bottom = androidx.compose.ui.geometry.OffsetKt.Offset(centerX, 0.82F * height2);
                                float leftX = width * 0.06F;
                                float sideY = height2 * 0.3F;
                                I0.d_2.p0(drawScope5, color, androidx.compose.ui.geometry.OffsetKt.Offset(leftX, sideY), bottom, strokeWidth, 1, null, 0, 480);
                                long leftPoint = androidx.compose.ui.geometry.OffsetKt.Offset(leftX, sideY);
                                float topY = height2 * 0.18F;
                                I0.d_2.p0(drawScope5, color, leftPoint, androidx.compose.ui.geometry.OffsetKt.Offset(leftX, topY), strokeWidth, 1, null, 0, 480);
                                I0.d_2.p0(drawScope5, color, bottom, androidx.compose.ui.geometry.OffsetKt.Offset(0.94F * width, sideY), strokeWidth, 1, null,
                                        0, 480);
                                // swing is cos(progress * 2.2), in -1..1. The moving line's tip
                                // height is (|swing| * 0.1 + 0.22) * height2, which is 0.32 *
                                // height2 at swing 1 and 0.22 * height2 at swing 0.
                                float swing = (float) Math.cos(progress * 2.2F);
                                I0.d_2.p0(drawScope5, G0.v_2.c(color, 0.85F), androidx.compose.ui.geometry.OffsetKt.Offset(centerX, height2 * 0.7F),
                                        androidx.compose.ui.geometry.OffsetKt.Offset(A4.c_2.b(width, 0.42F, swing, centerX),
                                        (Math.abs(swing) * 0.1F + 0.22F) * height2), strokeWidth, 1, null, 0, 480);
                                I0.d_2.p0(drawScope5, color, androidx.compose.ui.geometry.OffsetKt.Offset(centerX, topY), bottom, strokeWidth * 0.7F, 0, null,
                                        0, 496);
                                break;
                            }
                        case 4:
                            {
                                // scaleX follows |cos(progress * 2.6)| but never drops below 0.12.
                                // Progress 0 gives 1, and progress 0.6 gives about 0.011, which is
                                // raised to 0.12.
                                float scaleX = kotlin.ranges.RangesKt.coerceAtLeast(Math.abs((float) Math.cos(progress * 2.6F)), 0.12F);
                                androidx.compose.ui.graphics.drawscope.DrawContext drawContext2 = drawScope5.getDrawContext();
                                long previousSize2 = compat.compose.DrawScopeCalls.getSize(drawContext2);
                                drawContext2.getCanvas().save();
                                try {
                                    // R receives scaleX, 1.0 and the centre, and both calls after
                                    // it draw under that transform. The finally block passes the
                                    // saved size to L0.L_2.v whether or not those calls throw.
                                    A.f_2.of(drawContext2).R(scaleX, 1.0F, center);
                                    I0.d_2.t(drawScope5, QuestIcons.trackColor, width * 0.42F, center, null, 0, 120);
                                    I0.d_2.t(drawScope5, G0.v_2.c(G0.v_2.b, 0.35F), width * 0.3F, center,
                                            compat.compose.Strokes.stroke(strokeWidth, 0.0F, 0, 0, null, 30), 0, 104);
                                } finally {
                                    L0.L_2.v(drawContext2, previousSize2);
                                }
                                break;
                            }
                        case 5:
                            {
                                // wave is sin(progress * 7), in -1..1, and it moves both the peak
                                // height and the edge height.
                                float wave = (float) Math.sin(progress * 7.0F);
                                float peakY = A4.c_2.b(wave, height2, 0.04F, 0.55F * height2);
                                float edgeY = L0.L_2.y(wave, 0.22F, 0.22F, height2);
                                androidx.compose.ui.graphics.Path newPath2 = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                                newPath2.moveTo(0.04F * width, edgeY);
                                float controlY = height2 * 0.05F + edgeY;
                                float middleX = width * 0.5F;
                                // The two quadratic curves share controlY, with control x at 0.28
                                // and 0.72 width, and meet at (middleX, peakY). This makes the
                                // curve symmetric about the middle.
                                newPath2.quadraticTo(0.28F * width, controlY, middleX, peakY);
                                newPath2.quadraticTo(0.72F * width, controlY, 0.96F * width, edgeY);
                                I0.d_2.H(drawScope5, newPath2, color, 0.0F, compat.compose.Strokes.stroke(strokeWidth * 1.2F, 0.0F, 1, 0, null, 26), 52);
                                I0.d_2.t(drawScope5, color, width * 0.07F, k6.i0_2.g(height2, 0.02F, peakY, middleX), null, 0, 120);
                                break;
                            }
                        case 6:
                            {
                                float phase = progress * 3.0F;
                                // The diamond's size is 0.4 width times (0.75 + 0.25 sin(phase)),
                                // so it pulses between 0.2 and 0.4 width.
                                QuestIcons.drawDiamond(0.4F * width * ((float) Math.sin(phase) * 0.25F + 0.75F),
                                        androidx.compose.ui.geometry.OffsetKt.Offset(0.44F * width, 0.52F * height2), color, drawScope5);
                                // sin(phase + 2) * 0.5 + 0.5 stays within 0..1 and runs 2 radians
                                // ahead of the diamond's pulse.
                                I0.d_2.t(drawScope5, G0.v_2.c(color, (float) Math.sin(phase + 2.0F) * 0.5F + 0.5F), width * 0.06F,
                                        androidx.compose.ui.geometry.OffsetKt.Offset(width * 0.86F, height2 * 0.18F), null, 0, 120);
                                break;
                            }
                        case 7:
                            I0.d_2.t(drawScope5, color, width * 0.42F, center, compat.compose.Strokes.stroke(strokeWidth * 1.2F, 0.0F, 0, 0, null, 30), 0, 104);
                            // The square starts at 0.34 and spans 0.32 of both width and height.
                            // Its centre is therefore at 0.5, on the same centre as the call
                            // above.
                            I0.d_2.O(drawScope5, color, androidx.compose.ui.geometry.OffsetKt.Offset(width * 0.34F, 0.34F * height2),
                                    androidx.compose.ui.geometry.SizeKt.Size(width * 0.32F, height2 * 0.32F), 0.0F, null, 120);
                            break;
                        default:
                            // Reached only for a RelicType ordinal above 7.
                            throw new app.core.CodedException(false);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
