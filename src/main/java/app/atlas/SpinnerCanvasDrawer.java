/*
 * Canvas and mapping callbacks that share one Function1 class, with behaviour picked by variant.
 * Variant 0 maps a Double between two bounds onto an inverted float coordinate. Variant 1 draws a
 * progress ring with a glowing head, sparks, orbiting dots and a path with a moving shine band.
 * Variant 2 draws a track with two filled segments and an end dot, and the default draws
 * outward-flying arcs around a fading core. The two float fields and two Object fields mean
 * different things in each branch and are cast inside it.
 */
package app.atlas;

import app.chart.SparkComposables;
import app.chart.SparkSystem;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;

import java.util.List;

import app.overlay.OverlayUtilsKt;

import app.ui.components3.RingArc;

import app.theme.ThemeColors;
import androidx.compose.ui.geometry.OffsetKt;

public final class SpinnerCanvasDrawer implements kotlin.jvm.functions.Function1 {
    /**
     * Values 0, 1 and 2 pick their own branches; every other value, including the 3 set by the
     * list constructor, runs the default branch.
     */
    public final int variant;
    public final float primaryValue;
    public final float secondaryValue;
    /**
     * Cast per branch: the lower DoubleRef for 0, a SparkSystem for 1, a MutableState of Boolean
     * for 2, and a List of RingArc for the default.
     */
    public final Object primaryRef;
    /**
     * Cast per branch: the upper DoubleRef for 0, the Path for 1, a State holding a Number for 2,
     * and an AnimatedFloat for the default.
     */
    public final Object secondaryRef;

    /**
     * The objects passed must match the types cast for the chosen variant; otherwise invoke throws
     * ClassCastException.
     */
    public SpinnerCanvasDrawer(float f, float f2, Object obj, Object obj2, int i) {
        this.variant = i;
        this.primaryValue = f;
        this.secondaryValue = f2;
        this.primaryRef = obj;
        this.secondaryRef = obj2;
    }

    public SpinnerCanvasDrawer(List list, float f, float f2, animation.AnimatedFloat animatable) {
        this.variant = 3;
        this.primaryRef = list;
        this.primaryValue = f;
        this.secondaryValue = f2;
        this.secondaryRef = animatable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // maps the value between the two bounds onto an inverted coordinate
                double doubleValue = (Double) obj;
                double min = ((kotlin.jvm.internal.Ref.DoubleRef) this.primaryRef).element;
                // The value is computed as (1 - (v - min) / (max - min)) * secondaryValue +
                // primaryValue. Example: min 0, max 100, v 25, scale 200, offset 10 gives 0.75 *
                // 200 + 10 = 160. v = max gives the offset and v = min gives offset + scale. Equal
                // bounds divide by zero in double arithmetic, giving NaN or an infinity rather
                // than an exception.
                return (float) ((1 - (doubleValue - min) / (((kotlin.jvm.internal.Ref.DoubleRef) this.secondaryRef).element - min)) * this.secondaryValue + this.primaryValue);
            }
            case 1: {
                // progress ring with a glowing head, orbiting dots and a shimmering path
                androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) this.secondaryRef;
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                long t0 = compat.compose.DrawScopes.t0(drawScope);
                float d10 = F0.f_2.d(compat.compose.DrawScopes.f(drawScope)) / 2.0f;
                float j02 = compat.compose.DrawScopes.j0(drawScope, 6);
                float f = 2;
                // The radius is half of F0.f_2.d's result, minus half the stroke width j02 and a
                // further margin. Because a stroke is centred on its path, the outer edge of the
                // ring ends that margin inside the half extent.
                float j03 = d10 - (j02 / 2.0f) - compat.compose.DrawScopes.j0(drawScope, f);
                long baseColor = G0.v_2.d;
                long fadeColor = G0.v_2.g;
                I0.d_2.q(drawScope, G0.P_2.m(j03, 8, t0, kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(G0.v_2.c(baseColor, 0.22f)), G0.v_2.a(G0.v_2.c(baseColor, 0.04f)), G0.v_2.a(fadeColor)})), j03, t0, null, 0, 120);
                I0.d_2.t(drawScope, G0.v_2.c(baseColor, 0.18f), j03, t0, compat.compose.Strokes.stroke(j02, 0.0f, 0, 0, null, 30), 0, 104);
                // Sweep in degrees is progress times 360, with a floor of 6 so that zero progress
                // still shows a short arc. Example: 0.25 gives 90 and 0 gives 6.
                float max = kotlin.ranges.RangesKt.coerceAtLeast(this.primaryValue * 360.0f, 6.0f);
                androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
                long savedSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                drawContext.getCanvas().save();
                try {
                    A.f_2.of(drawContext).Q(t0, -90.0f);
                    // The arc's bounding square is offset by j03 from t0 in both components and
                    // has side 2 * j03, so it is centred on t0.
                    long m = OffsetKt.Offset(F0.c_2.e(t0) - j03, F0.c_2.f(t0) - j03);
                    float f3 = f * j03;
                    I0.d_2.J0(drawScope, baseColor, 0.0f, max, false, m, androidx.compose.ui.geometry.SizeKt.Size(f3, f3), compat.compose.Strokes.stroke(j02, 0.0f, 1, 0, null, 26), 832);
                } catch (Throwable th) {
                    // On a failure the saved size is put back before rethrowing; on the normal
                    // path, restore and setSize follow the try.
                    L0.L_2.v(drawContext, savedSize);
                    throw th;
                }
                drawContext.getCanvas().restore();
                compat.compose.DrawScopeCalls.setSize(drawContext, savedSize);
                // The head angle is the sweep plus -90, the same angle passed to Q above, so the
                // head matches the arc's end. Example: progress 0.25 gives 90 - 90 = 0.
                float f4 = max + -90.0f;
                float e = F0.c_2.e(t0);
                double d11 = 3.1415927f * f4 / 180.0f;
                float headX = ((float) Math.cos(d11)) * j03 + e;
                long packedSizeFromAffine = OverlayUtilsKt.packedSizeFromAffine(j03, (float) Math.sin(d11), F0.c_2.f(t0), headX);
                androidx.compose.ui.graphics.Color color2 = G0.v_2.a(G0.v_2.c(baseColor, 0.7f));
                androidx.compose.ui.graphics.Color color22 = G0.v_2.a(fadeColor);
                // The head glow's radius is 2.2 times the ring stroke width, so it stays larger
                // than the ring's thickness.
                float headRadius = j02 * 2.2f;
                I0.d_2.q(drawScope, G0.P_2.m(headRadius, 8, packedSizeFromAffine, kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{color2, color22})), headRadius, packedSizeFromAffine, null, 0, 120);
                float e2 = F0.c_2.e(t0);
                float f5 = F0.c_2.f(t0);
                ProvidableCompositionLocal providableCompositionLocal = SparkComposables.LocalSparksEnabled;
                double radians = Math.toRadians(f4);
                // Holds the point on the ring at the head angle, followed by (-sin, cos), which is
                // the unit tangent in the direction of increasing angle. The emitter therefore
                // gets both a position and a heading.
                float[] fArr = {(((float) Math.cos(radians)) * j03) + e2, (((float) Math.sin(radians)) * j03) + f5, -((float) Math.sin(radians)), (float) Math.cos(radians)};
                float f6 = fArr[0];
                float f7 = fArr[1];
                float f8 = fArr[2];
                float f9 = fArr[3];
                SparkSystem sparkSystem = (SparkSystem) this.primaryRef;
                sparkSystem.setEmitter(f6, f7, f8, f9);
                float f10 = this.secondaryValue;
                for (int i = 0; i < 3; i++) {
                    // Dot i sits at angle 2 * pi * i / 3 plus phase * 2 * pi, on a circle of 0.74
                    // times the ring radius. This keeps the three dots 120 degrees apart, and
                    // together they turn once for each unit of phase.
                    float f11 = f10 * 6.2831855f;
                    float f12 = i;
                    float e3 = F0.c_2.e(t0);
                    float f13 = 0.74f * j03;
                    double d12 = 6.2831855f * f12 / 3.0f + f11;
                    float cos = (((float) Math.cos(d12)) * f13) + e3;
                    float f14 = F0.c_2.f(t0);
                    long packedSizeFromAffine2 = OverlayUtilsKt.packedSizeFromAffine(f13, (float) Math.sin(d12), f14, cos);
                    // Kept in [0, 1], so the value passed to G0.v_2.c ranges from 0.35 to 0.9, and
                    // the value passed to j0 ranges from 1.2 to 2.6. The term 2 * i offsets each
                    // dot's cycle.
                    float sin = (((float) Math.sin((f12 * 2.0f) + (f11 * 3.0f))) * 0.5f) + 0.5f;
                    I0.d_2.t(drawScope, G0.v_2.c(G0.v_2.d, (0.55f * sin) + 0.35f), compat.compose.DrawScopes.j0(drawScope, (sin * 1.4f) + 1.2f), packedSizeFromAffine2, null, 0, 120);
                }
                float f15 = j03 * 1.08f;
                // Completes two cycles per unit of phase; scaled by j0 of 2.2, it moves the path
                // box's second component up and down.
                float wave = (float) Math.sin(6.2831855f * f10 * 2.0f);
                float sin2 = compat.compose.DrawScopes.j0(drawScope, 2.2f) * wave;
                float e4 = F0.c_2.e(t0);
                float f16 = f15 / 2.0f;
                // Subtracting half of f15 from both components of t0 centres the box; the second
                // component is then shifted by j0 of 4 and by the wave.
                long r = OffsetKt.Offset(e4 - f16, F0.c_2.f(t0) - f16 - compat.compose.DrawScopes.j0(drawScope, 4) + sin2);
                // Scale factor that maps the 512-unit span used by the gradient and shine band
                // below onto the box side f15.
                float f17 = f15 / 512.0f;
                float e5 = F0.c_2.e(r);
                float f18 = compat.compose.DrawScopes.j0(drawScope, 3) + F0.c_2.f(r);
                // shadow of the path, shifted slightly down
                drawScope.getDrawContext().getTransform().translate(e5, f18);
                // Each translate is undone in a finally block, and each save is paired with a
                // restore, so later drawing starts from the untransformed state even if a draw
                // call throws.
                try {
                    androidx.compose.ui.graphics.drawscope.DrawContext drawContext2 = drawScope.getDrawContext();
                    long savedSize2 = compat.compose.DrawScopeCalls.getSize(drawContext2);
                    drawContext2.getCanvas().save();
                    try {
                        A.f_2.of(drawContext2).R(f17, f17, 0L);
                        I0.d_2.H(drawScope, path, G0.v_2.c(G0.v_2.b, 0.28f), 0.0f, null, 60);
                    } finally {
                        drawContext2.getCanvas().restore();
                        compat.compose.DrawScopeCalls.setSize(drawContext2, savedSize2);
                    }
                } finally {
                    drawScope.getDrawContext().getTransform().translate(-e5, -f18);
                }
                // The second pass uses r without the extra j0 of 3, so the filled path sits above
                // the shadow drawn in the first pass.
                float e6 = F0.c_2.e(r);
                float f19 = F0.c_2.f(r);
                drawScope.getDrawContext().getTransform().translate(e6, f19);
                try {
                    androidx.compose.ui.graphics.drawscope.DrawContext drawContext3 = drawScope.getDrawContext();
                    long savedSize3 = compat.compose.DrawScopeCalls.getSize(drawContext3);
                    drawContext3.getCanvas().save();
                    try {
                        A.f_2.of(drawContext3).R(f17, f17, 0L);
                        I0.d_2.y0(drawScope, path, G0.P_2.o(kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(G0.v_2.d), G0.v_2.a(androidx.compose.ui.graphics.ColorKt.Color(4292667135L))}), 0.0f, 512.0f, 8), 0.0f, null, 60);
                        // shine band sweeping across the clipped path
                        float f20 = (f10 * 2.2f - 0.6f) * 512.0f * 1.6f;
                        androidx.compose.ui.graphics.drawscope.DrawContext drawContext4 = drawScope.getDrawContext();
                        long savedSize4 = compat.compose.DrawScopeCalls.getSize(drawContext4);
                        drawContext4.getCanvas().save();
                        try {
                            A.f_2.of(drawContext4).F(path, 1);
                            long clearColor = G0.v_2.g;
                            List list = kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(clearColor), G0.v_2.a(G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4288594687L), 0.85f)), G0.v_2.a(clearColor)});
                            // The gradient runs from (f20 - 120, 0) to (f20 + 120, 220), clear at
                            // both ends and bright in the middle, so it forms a slanted band 240
                            // units wide.
                            long m1 = OffsetKt.Offset(f20 - 120.0f, 0.0f);
                            long m2 = OffsetKt.Offset(f20 + 120.0f, 220.0f);
                            I0.d_2.v0(drawScope, compose.canvas.Brush.linearGradient(list, null, m1, m2, 0), 0L, 0L, 0.0f, null, 0, 126);
                        } finally {
                            drawContext4.getCanvas().restore();
                            compat.compose.DrawScopeCalls.setSize(drawContext4, savedSize4);
                        }
                    } finally {
                        drawContext3.getCanvas().restore();
                        compat.compose.DrawScopeCalls.setSize(drawContext3, savedSize3);
                    }
                } finally {
                    drawScope.getDrawContext().getTransform().translate(-e6, -f19);
                }
                // Sparks are drawn last, after every transform is undone, in the same coordinates
                // as the emitter set earlier.
                sparkSystem.draw(drawScope, androidx.compose.ui.graphics.ColorKt.Color(4290762495L));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // horizontal track with two filled segments and an end dot
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                // Half of F0.f_2.b's result is used as the second component of every point, so all
                // three lines and the dot share one level.
                float b2 = F0.f_2.b(compat.compose.DrawScopes.f(drawScope2)) / 2.0f;
                // Stroke width is j0 of 4 while the boolean state is true and j0 of 2.5 otherwise.
                float j05 = compat.compose.DrawScopes.j0(drawScope2, ((Boolean) ((MutableState) this.primaryRef).getValue()).booleanValue() ? 4 : 2.5f);
                long accent = ThemeColors.activeScheme.accent;
                // The lines are drawn from the faintest to the solid accent, so each one covers
                // the one before. Example: width 300, primaryValue 0.6 and secondaryValue 0.4 give
                // segment ends at 180 and 120. If secondaryValue is larger, the solid line hides
                // the middle one.
                I0.d_2.p0(drawScope2, G0.v_2.c(accent, 0.22f), OffsetKt.Offset(0.0f, b2), OverlayUtilsKt.endOffsetAt(drawScope2, b2), j05, 1, null, 0, 480);
                I0.d_2.p0(drawScope2, G0.v_2.c(accent, 0.42f), OffsetKt.Offset(0.0f, b2), OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(drawScope2)) * this.primaryValue, b2), j05, 1, null, 0, 480);
                I0.d_2.p0(drawScope2, accent, OffsetKt.Offset(0.0f, b2), OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(drawScope2)) * this.secondaryValue, b2), j05, 1, null, 0, 480);
                // The dot's radius comes from the State in secondaryRef, and the dot is centred on
                // the end of the solid segment.
                I0.d_2.t(drawScope2, accent, compat.compose.DrawScopes.j0(drawScope2, ((Number) ((State) this.secondaryRef).getValue()).floatValue()), OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(drawScope2)) * this.secondaryValue, b2), null, 0, 120);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // arcs flying outwards from the center, a glowing core and faint horizontal lines
                List list = (List) this.primaryRef;
                float f21 = this.primaryValue;
                float f1 = this.secondaryValue;
                animation.AnimatedFloat animatable = (animation.AnimatedFloat) this.secondaryRef;
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope3 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float checkedDensityValue = OverlayUtilsKt.checkedDensityValue(drawScope3, "$this$Canvas");
                float f18 = 2;
                float f19 = checkedDensityValue / f18;
                float b3 = F0.f_2.b(compat.compose.DrawScopes.f(drawScope3)) / f18;
                // The base size is 18 percent of F0.f_2.d's result. Ring radii are 0.6, 0.85, 1.1
                // and 1.35 times that size, looked up by ringIndex, so ringIndex must be 0 to 3 or
                // get throws.
                float d14 = F0.f_2.d(compat.compose.DrawScopes.f(drawScope3)) * 0.18f;
                List radii = kotlin.collections.CollectionsKt.listOf(new Float[]{0.6f * d14, 0.85f * d14, 1.1f * d14, 1.35f * d14});
                for (RingArc ringArc : (Iterable<RingArc>) list) {
                    // When primaryValue is below 0.01, the radius is scaled by the animatable's
                    // current value; otherwise the full ring radius is used.
                    float floatValue = ((Number) radii.get(ringArc.ringIndex)).floatValue() * (f21 < 0.01f ? ((Number) animatable.state.getValue()).floatValue() : 1.0f);
                    // Stroke widths for rings 0 to 3 are 4, 3.5, 3 and 2.5.
                    float f25 = 4.0f - (ringArc.ringIndex * 0.5f);
                    float radians2 = ringArc.velocityAngle * 3.1415927f / 180.0f;
                    float f26 = ringArc.velocityOutward * f1;
                    float cos2 = (((float) Math.cos(radians2)) * f26) + f19;
                    float sin3 = (((float) Math.sin(radians2)) * f26) + b3;
                    // Example: secondaryValue 0.5 gives 1 - 0.35 = 0.65. Values above about 1.43
                    // clamp to 0, which makes the arcs fully faded.
                    float coerceInFloat = kotlin.ranges.RangesKt.coerceIn(1.0f - (f1 * 0.7f), 0.0f, 1.0f);
                    float f28 = ringArc.rotationSpeed * f1;
                    // Save and restore around each arc keep one arc's translate and rotate from
                    // adding to the next one's.
                    drawScope3.getDrawContext().getCanvas().save();
                    drawScope3.getDrawContext().getCanvas().translate(cos2, sin3);
                    drawScope3.getDrawContext().getCanvas().rotate(f28);
                    ThemeColors.INSTANCE.getClass();
                    float arcSize = floatValue * f18;
                    // Bounds of -r with size 2r centre the arc on the translated origin. It is
                    // drawn twice, first narrow at 0.9 times the fade and then 6 wider at 0.3
                    // times, which forms a halo.
                    I0.d_2.J0(drawScope3, G0.v_2.c(ThemeColors.activeScheme.J, 0.9f * coerceInFloat), ringArc.startAngle, ringArc.sweepAngle, false, OffsetKt.Offset(-floatValue, -floatValue), androidx.compose.ui.geometry.SizeKt.Size(arcSize, arcSize), compat.compose.Strokes.stroke(f25, 0.0f, 0, 0, null, 30), 832);
                    I0.d_2.J0(drawScope3, G0.v_2.c(ThemeColors.activeScheme.J, coerceInFloat * 0.3f), ringArc.startAngle, ringArc.sweepAngle, false, OffsetKt.Offset(-floatValue, -floatValue), androidx.compose.ui.geometry.SizeKt.Size(arcSize, arcSize), compat.compose.Strokes.stroke(f25 + 6.0f, 0.0f, 0, 0, null, 30), 832);
                    drawScope3.getDrawContext().getCanvas().restore();
                }
                // Example: base size 100 and secondaryValue 0.4 give a core radius of (1 - 0.2) *
                // 30 = 24. Below the 0.01 threshold, the animatable's value replaces the shrink
                // term.
                float f22 = (f21 < 0.01f ? ((Number) animatable.state.getValue()).floatValue() : 1.0f - (f1 * 0.5f)) * (d14 * 0.3f);
                float f7 = kotlin.ranges.RangesKt.coerceIn(1.0f - f1, 0.0f, 1.0f);
                ThemeColors.INSTANCE.getClass();
                androidx.compose.ui.graphics.Color color23 = G0.v_2.a(G0.v_2.c(ThemeColors.activeScheme.J, 0.8f * f7));
                androidx.compose.ui.graphics.Color color24 = G0.v_2.a(G0.v_2.c(ThemeColors.activeScheme.J, f7 * 0.3f));
                androidx.compose.ui.graphics.Color color25 = G0.v_2.a(G0.v_2.g);
                List coreColors = kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{color23, color24, color25});
                long center = OffsetKt.Offset(f19, b3);
                float f8 = 2.0f * f22;
                // The glow disc has twice the core radius and a three-stop gradient; the solid
                // core is drawn over its centre.
                I0.d_2.q(drawScope3, G0.P_2.m(f8, 8, center, coreColors), f8, OffsetKt.Offset(f19, b3), null, 0, 120);
                I0.d_2.t(drawScope3, G0.v_2.c(ThemeColors.activeScheme.J, f7), f22, OffsetKt.Offset(f19, b3), null, 0, 120);
                for (int i2 = 0; i2 < 15; i2++) {
                    // The int is cast to float before dividing, so the fractions are 0, 1/15 and
                    // so on up to 14/15, rather than truncating to 0.
                    float scaleWidth = OverlayUtilsKt.scaleWidth(drawScope3, (float) i2 / 15);
                    ThemeColors.INSTANCE.getClass();
                    I0.d_2.p0(drawScope3, G0.v_2.c(ThemeColors.activeScheme.J, 0.08f), OffsetKt.Offset(0.0f, scaleWidth), OverlayUtilsKt.endOffsetAt(drawScope3, scaleWidth), 1.0f, 0, null, 0, 496);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
