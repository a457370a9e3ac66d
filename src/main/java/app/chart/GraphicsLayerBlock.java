/*
 * Maps one shared Animatable value onto visual properties for Compose modifiers. Most variants set
 * graphics-layer alpha, scale, translation or rotation. Variants 2 and 12 draw onto a DrawScope,
 * and variant 24 returns an IntOffset. The constructor fixes the variant and the Animatable, and
 * each invoke call reads the Animatable's current value again, so the output follows the animation
 * whenever the block is run again. Variants 0 through 27 have their own cases, and any other
 * number falls to the default. The argument must be the type its case casts to
 * (GraphicsLayerScope, DrawScope or Density), or the cast fails; a null argument fails the
 * not-null check.
 */
package app.chart;

import app.draw.Lerp;
import app.theme.ThemeColors;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import G0.v_2;
import F0.f_2;
import I0.d_2;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.IntOffsetKt;
import kotlin.jvm.internal.Intrinsics;

/* Graphics-layer, draw and offset blocks that all read one animated value; the variant picks the block. */
public final class GraphicsLayerBlock implements Function1 {
    /**
     * Picks the case that invoke runs. It is fixed at construction and never checked, so any
     * number outside 0 to 27, negatives included, reaches the default case.
     */
    public final int variant;
    /**
     * This is the one value that every case reads. Depending on the variant, it serves as alpha,
     * scale factor, progress fraction, density-scaled distance, pixel offset or degrees. Each case
     * casts getValue() to Number, so the Animatable must hold a numeric value.
     */
    public final Animatable $animatedAlpha;

    /**
     * Stores both arguments without checks; a null Animatable is only noticed when invoke calls
     * getValue on it.
     */
    public GraphicsLayerBlock(int variant, Animatable animatedAlpha) {
        this.variant = variant;
        this.$animatedAlpha = animatedAlpha;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case returns Unit.INSTANCE except case 24, whose result is an IntOffset passed
        // through units.Equality.box.
        switch (this.variant) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                Animatable animated = this.$animatedAlpha;
                // Only variants 0, 19, 20 and 27 pass the value through coerceIn with bounds 0 and
                // 1; every other variant passes it unchanged.
                graphicsLayerScope.setAlpha(kotlin.ranges.RangesKt.coerceIn(((Number) animated.getValue()).floatValue(), 0.0f, 1.0f));
                // The distance is 18 times the density, so it scales with screen density. At value
                // 0 and density 2, the layer sits 36 px lower; at value 1 it rests at 0.
                graphicsLayerScope.setTranslationY(graphicsLayerScope.getDensity() * 18 * (1.0f - ((Number) animated.getValue()).floatValue()));
                return kotlin.Unit.INSTANCE;
            case 1:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope2, "$this$graphicsLayer");
                Animatable animated2 = this.$animatedAlpha;
                // The value is the scale on both axes unchanged: 0 collapses the layer to nothing
                // and 1 is full size. Cases 6, 8 and 23 do the same.
                graphicsLayerScope2.setScaleX(((Number) animated2.getValue()).floatValue());
                graphicsLayerScope2.setScaleY(((Number) animated2.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
            case 2:
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                ThemeColors.INSTANCE.getClass();
                // The colour starts from the active scheme's J entry and is combined with 0.85f
                // through v_2.c.
                long colorWithAlpha = v_2.c(ThemeColors.activeScheme.J, 0.85f);
                // A length taken from the draw size through f_2.e is multiplied by the value, so
                // the drawn shape grows with the animation. For example, value 0.5 halves that
                // length before Lerp.packSquare uses it.
                float px = f_2.e(compat.compose.DrawScopes.f(drawScope)) * ((Number) this.$animatedAlpha.getValue()).floatValue();
                d_2.O(drawScope, colorWithAlpha, 0L, Lerp.packSquare(drawScope, px), 0.0f, null, 122);
                return kotlin.Unit.INSTANCE;
            case 3:
                GraphicsLayerScope graphicsLayerScope3 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope3, "$this$graphicsLayer");
                Animatable animated3 = this.$animatedAlpha;
                graphicsLayerScope3.setAlpha(((Number) animated3.getValue()).floatValue());
                // The 36 is a fixed pixel amount with no density factor, unlike cases 0, 10 and
                // 11. Value 0.5 gives an offset of 18 px.
                graphicsLayerScope3.setTranslationY((1.0f - ((Number) animated3.getValue()).floatValue()) * 36.0f);
                return kotlin.Unit.INSTANCE;
            case 4:
                GraphicsLayerScope graphicsLayerScope4 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope4, "$this$graphicsLayer");
                Animatable animated4 = this.$animatedAlpha;
                // The layer starts 700 px down at value 0 and slides to 0 at value 1.
                graphicsLayerScope4.setTranslationY((1.0f - ((Number) animated4.getValue()).floatValue()) * 700.0f);
                // The tilt runs from -5.6 degrees at value 0 to -0.6 degrees at value 1. The -0.6
                // offset stays after the animation ends.
                graphicsLayerScope4.setRotationZ(((1.0f - ((Number) animated4.getValue()).floatValue()) * (-5.0f)) - 0.6f);
                return kotlin.Unit.INSTANCE;
            case 5:
                GraphicsLayerScope graphicsLayerScope5 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope5, "$this$graphicsLayer");
                // The value is taken as a distance scaled by density: value 10 at density 3 shifts
                // the layer 30 px right.
                graphicsLayerScope5.setTranslationX(graphicsLayerScope5.getDensity() * ((Number) this.$animatedAlpha.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
            case 6:
                GraphicsLayerScope graphicsLayerScope6 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope6, "$this$graphicsLayer");
                Animatable animated5 = this.$animatedAlpha;
                graphicsLayerScope6.setScaleX(((Number) animated5.getValue()).floatValue());
                graphicsLayerScope6.setScaleY(((Number) animated5.getValue()).floatValue());
                // The -8 degree tilt is constant and does not follow the value.
                graphicsLayerScope6.setRotationZ(-8.0f);
                return kotlin.Unit.INSTANCE;
            case 7:
                GraphicsLayerScope graphicsLayerScope7 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope7, "$this$graphicsLayer");
                // The offset falls from 900 px at value 0 to none at value 1.
                graphicsLayerScope7.setTranslationY((1.0f - ((Number) this.$animatedAlpha.getValue()).floatValue()) * 900.0f);
                return kotlin.Unit.INSTANCE;
            case 8:
                GraphicsLayerScope graphicsLayerScope8 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope8, "$this$graphicsLayer");
                Animatable animated6 = this.$animatedAlpha;
                graphicsLayerScope8.setScaleX(((Number) animated6.getValue()).floatValue());
                graphicsLayerScope8.setScaleY(((Number) animated6.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
            case 9:
                GraphicsLayerScope graphicsLayerScope9 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope9, "$this$graphicsLayer");
                Animatable animated7 = this.$animatedAlpha;
                graphicsLayerScope9.setAlpha(((Number) animated7.getValue()).floatValue());
                // Maps the range 0 to 1 onto scales 0.86 to 1, so the layer never shrinks below 86
                // percent; value 0.5 gives 0.93.
                float floatValue = (((Number) animated7.getValue()).floatValue() * 0.14f) + 0.86f;
                graphicsLayerScope9.setScaleX(floatValue);
                graphicsLayerScope9.setScaleY(floatValue);
                return kotlin.Unit.INSTANCE;
            case 10:
                GraphicsLayerScope graphicsLayerScope10 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope10, "$this$graphicsLayer");
                Animatable animated8 = this.$animatedAlpha;
                graphicsLayerScope10.setAlpha(((Number) animated8.getValue()).floatValue());
                // The rise distance here is 24 times the density.
                graphicsLayerScope10.setTranslationY(graphicsLayerScope10.getDensity() * 24 * (1.0f - ((Number) animated8.getValue()).floatValue()));
                return kotlin.Unit.INSTANCE;
            case 11:
                GraphicsLayerScope graphicsLayerScope11 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope11, "$this$graphicsLayer");
                Animatable animated9 = this.$animatedAlpha;
                graphicsLayerScope11.setAlpha(((Number) animated9.getValue()).floatValue());
                graphicsLayerScope11.setTranslationY(graphicsLayerScope11.getDensity() * 18 * (1.0f - ((Number) animated9.getValue()).floatValue()));
                return kotlin.Unit.INSTANCE;
            case 12:
                // Progress ring: a faint full-circle track, then an arc sweeping clockwise from the top.
                DrawScope drawScope2 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                float strokeWidth = compat.compose.DrawScopes.j0(drawScope2, 4);
                // Half of a dimension taken from the draw size through f_2.d.
                float halfWidth = f_2.d(compat.compose.DrawScopes.f(drawScope2)) / 2;
                // The ring radius is that half size minus the stroke width. Because a stroke is
                // centred on its path, this leaves half a stroke of margin. For example, a half
                // size of 50 and a stroke of 8 give radius 42, with the outer edge at 46.
                float f = halfWidth - strokeWidth;
                ThemeColors.INSTANCE.getClass();
                // Track circle at radius f, centred on compat.compose.DrawScopes.t0, in the
                // scheme's i colour combined with 0.08f through v_2.c. It is drawn first so that
                // the arc paints over it.
                d_2.t(drawScope2, v_2.c(ThemeColors.activeScheme.i, 0.08f), f, compat.compose.DrawScopes.t0(drawScope2), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 0, 104);
                // Compose measures angles clockwise from the three o'clock direction, so -90 is
                // the top. The sweep is value times 360, so 0.25 draws a quarter ring. The arc's
                // box starts at the centre minus f and is 2f on each side, which puts the arc
                // exactly on the track circle.
                d_2.J0(drawScope2, ThemeColors.activeScheme.i, -90.0f, ((Number) this.$animatedAlpha.getValue()).floatValue() * 360.0f, false, androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(compat.compose.DrawScopes.t0(drawScope2)) - f, F0.c_2.f(compat.compose.DrawScopes.t0(drawScope2)) - f), androidx.compose.ui.geometry.SizeKt.Size(f * 2, f * 2), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                return kotlin.Unit.INSTANCE;
            case 13:
                GraphicsLayerScope graphicsLayerScope12 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope12, "$this$graphicsLayer");
                // Only the alpha follows the value; cases 17 and 26 do the same.
                graphicsLayerScope12.setAlpha(((Number) this.$animatedAlpha.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
            case 14:
                GraphicsLayerScope graphicsLayerScope13 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope13, "$this$graphicsLayer");
                Animatable animated10 = this.$animatedAlpha;
                graphicsLayerScope13.setAlpha(((Number) animated10.getValue()).floatValue());
                // Maps 0 to 1 onto scales 0.9 to 1; value 0.5 gives 0.95.
                float floatValue2 = (((Number) animated10.getValue()).floatValue() * 0.1f) + 0.9f;
                graphicsLayerScope13.setScaleX(floatValue2);
                graphicsLayerScope13.setScaleY(floatValue2);
                return kotlin.Unit.INSTANCE;
            case 15:
                GraphicsLayerScope graphicsLayerScope14 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope14, "$this$graphicsLayer");
                Animatable animated11 = this.$animatedAlpha;
                graphicsLayerScope14.setAlpha(((Number) animated11.getValue()).floatValue());
                // Same fade-and-rise pattern as case 10, with a factor of 12 times the density.
                graphicsLayerScope14.setTranslationY(graphicsLayerScope14.getDensity() * 12 * (1.0f - ((Number) animated11.getValue()).floatValue()));
                return kotlin.Unit.INSTANCE;
            case 16:
                GraphicsLayerScope graphicsLayerScope15 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope15, "$this$graphicsLayer");
                Animatable animated12 = this.$animatedAlpha;
                graphicsLayerScope15.setAlpha(((Number) animated12.getValue()).floatValue());
                // Same pattern again, with a factor of 16 times the density.
                graphicsLayerScope15.setTranslationY(graphicsLayerScope15.getDensity() * 16 * (1.0f - ((Number) animated12.getValue()).floatValue()));
                return kotlin.Unit.INSTANCE;
            case 17:
                GraphicsLayerScope graphicsLayerScope16 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope16, "$this$graphicsLayer");
                graphicsLayerScope16.setAlpha(((Number) this.$animatedAlpha.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
            case 18:
                GraphicsLayerScope graphicsLayerScope17 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope17, "$this$graphicsLayer");
                Animatable animated13 = this.$animatedAlpha;
                // Alpha has a floor of 0.35: value 0 gives 0.35 and value 1 gives full opacity.
                graphicsLayerScope17.setAlpha((((Number) animated13.getValue()).floatValue() * 0.65f) + 0.35f);
                // Unlike the other scale cases, this scale shrinks as the value rises: 1.04 at
                // value 0 down to 1.0 at value 1.
                float floatValue3 = 1.04f - (0.04f * ((Number) animated13.getValue()).floatValue());
                graphicsLayerScope17.setScaleX(floatValue3);
                graphicsLayerScope17.setScaleY(floatValue3);
                return kotlin.Unit.INSTANCE;
            case 19:
                GraphicsLayerScope graphicsLayerScope18 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope18, "$this$graphicsLayer");
                Animatable animated14 = this.$animatedAlpha;
                // Both axes scale from 0.6 at value 0 to 1 at value 1; value 0.5 gives 0.8.
                graphicsLayerScope18.setScaleX((0.4f * ((Number) animated14.getValue()).floatValue()) + 0.6f);
                graphicsLayerScope18.setScaleY((0.4f * ((Number) animated14.getValue()).floatValue()) + 0.6f);
                graphicsLayerScope18.setAlpha(kotlin.ranges.RangesKt.coerceIn(((Number) animated14.getValue()).floatValue(), 0.0f, 1.0f));
                return kotlin.Unit.INSTANCE;
            case 20:
                GraphicsLayerScope graphicsLayerScope19 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope19, "$this$graphicsLayer");
                Animatable animated15 = this.$animatedAlpha;
                // At value 0 the layer is turned 90 degrees about Y, edge-on to the viewer, and it
                // turns flat by value 1.
                graphicsLayerScope19.setRotationY(90.0f * (1.0f - ((Number) animated15.getValue()).floatValue()));
                graphicsLayerScope19.setAlpha(kotlin.ranges.RangesKt.coerceIn(((Number) animated15.getValue()).floatValue(), 0.0f, 1.0f));
                // The camera distance is tied to density, so the perspective of the turn depends
                // on screen density.
                graphicsLayerScope19.setCameraDistance(graphicsLayerScope19.getDensity() * 16.0f);
                return kotlin.Unit.INSTANCE;
            case 21:
                GraphicsLayerScope graphicsLayerScope20 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope20, "$this$graphicsLayer");
                // The value is taken as a distance scaled by density, as in case 5 but on the Y
                // axis.
                graphicsLayerScope20.setTranslationY(graphicsLayerScope20.getDensity() * ((Number) this.$animatedAlpha.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
            case 22:
                GraphicsLayerScope graphicsLayerScope21 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope21, "$this$graphicsLayer");
                Animatable animated16 = this.$animatedAlpha;
                graphicsLayerScope21.setAlpha(((Number) animated16.getValue()).floatValue());
                // Same computation as case 11: the alpha is not clamped and the factor is 18 times
                // the density.
                graphicsLayerScope21.setTranslationY(graphicsLayerScope21.getDensity() * 18 * (1.0f - ((Number) animated16.getValue()).floatValue()));
                return kotlin.Unit.INSTANCE;
            case 23:
                GraphicsLayerScope graphicsLayerScope22 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope22, "$this$graphicsLayer");
                Animatable animated17 = this.$animatedAlpha;
                graphicsLayerScope22.setScaleX(((Number) animated17.getValue()).floatValue());
                graphicsLayerScope22.setScaleY(((Number) animated17.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter((androidx.compose.ui.unit.Density) obj, "$this$offset");
                // The Density is only null-checked. X is the value rounded to the nearest whole
                // pixel and Y is 0, so 12.6 gives an offset of 13 px.
                return units.Equality.box(IntOffsetKt.IntOffset(MathKt.roundToInt(((Number) this.$animatedAlpha.getValue()).floatValue()), 0));
            case 25:
                GraphicsLayerScope graphicsLayerScope23 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope23, "$this$graphicsLayer");
                Animatable animated18 = this.$animatedAlpha;
                graphicsLayerScope23.setAlpha(((Number) animated18.getValue()).floatValue());
                // The rise distance is 26 times the density, applied together with the fade and
                // the scale below.
                graphicsLayerScope23.setTranslationY(graphicsLayerScope23.getDensity() * (26.0f * (1.0f - ((Number) animated18.getValue()).floatValue())));
                // Maps 0 to 1 onto scales 0.94 to 1.
                float floatValue4 = (((Number) animated18.getValue()).floatValue() * 0.06f) + 0.94f;
                graphicsLayerScope23.setScaleX(floatValue4);
                graphicsLayerScope23.setScaleY(floatValue4);
                return kotlin.Unit.INSTANCE;
            case 26:
                GraphicsLayerScope graphicsLayerScope24 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope24, "$this$graphicsLayer");
                graphicsLayerScope24.setAlpha(((Number) this.$animatedAlpha.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
            case 27:
                GraphicsLayerScope graphicsLayerScope25 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope25, "$this$graphicsLayer");
                Animatable animated19 = this.$animatedAlpha;
                // Reads the value once and reuses it for scale, alpha and translation, so all
                // three come from the same reading.
                float floatValue5 = ((Number) animated19.getValue()).floatValue();
                // The scale runs from 0.9 to 1; value 0.5 gives 0.95.
                float f2 = (0.1f * floatValue5) + 0.9f;
                graphicsLayerScope25.setScaleX(f2);
                graphicsLayerScope25.setScaleY(f2);
                graphicsLayerScope25.setAlpha(kotlin.ranges.RangesKt.coerceIn(floatValue5, 0.0f, 1.0f));
                // Drops the layer by 40 times the density at value 0, falling to none at value 1.
                // With density 2 and value 0.5, the drop is 40 px.
                graphicsLayerScope25.setTranslationY(graphicsLayerScope25.getDensity() * 40 * (1.0f - floatValue5));
                return kotlin.Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayerScope26 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope26, "$this$graphicsLayer");
                // Any variant without its own case uses the value directly as the Z rotation in
                // degrees.
                graphicsLayerScope26.setRotationZ(((Number) this.$animatedAlpha.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}
