/*
 * One single-argument callback whose body is chosen by kind, used by several Compose screens. Some
 * bodies turn a list element or its index into a lazy-list key or a grid span. Others draw dashed
 * dividers, a tick badge or a filled teardrop on a DrawScope, and one builds an AnimatedContent
 * transition. No state is shared between calls; each case reads only its argument and static theme
 * values.
 */
package app.ui.screens3;

import animspec.AnimationSpecs;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import app.chart.ArtImageKt;
import components.LabelDefaults;
import app.util.Pair2;
import kotlin.Unit;
import app.dashboard.FocusAppRow;
import app.dashboard.MonthlySpend;
import app.dashboard.ScannedFood;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import easing.Easing;
import kotlin.jvm.functions.Function1;
import geometry.Size2;
import grid.GridSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import app.tls.ComposeHelpers;
import lambdas.OffsetLambda;
import app.anim.Lerp;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text2.Strings;
import app.theme.ThemeColors;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.AnimatedContentTransitionScope;
import transitions.ExitSpec;
import transitions.SlideSpec;
import transitions.SpacingModifiers;
import transitions.TransitionData;
import transitions.TransitionSpec;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;

/** Shared single-argument lambda; {@code kind} selects the body. */
public final class DrawLambda2 implements Function1 {
    /**
     * Fixed at construction; it decides both the expected argument type and the result, so a
     * mismatched argument fails with ClassCastException at the case's cast.
     */
    public final int kind;

    public DrawLambda2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object density) {
        switch (kind) {
            case 0:
                // Cases 0 and 1 key an item by its Integer index with the constant 6; cases 9, 10,
                // 13, 14, 15 and 20 use 2 instead.
                return OverlayUtilsKt.itemKey(6, (Integer) density);
            case 1:
                return OverlayUtilsKt.itemKey(6, (Integer) density);
            case 2: {
                androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) density;
                Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                // Dashed 1 dp line from the origin to endOffset(scope, 0), dashes 5 dp on and 4 dp
                // off, in the border colour at 45% alpha; case 6 draws the same line in the light
                // tone at 40% alpha.
                DrawScope.drawLine($this$Canvas, Color2.copyAlpha(ExpensePartsKt.getBorderColor(), 0.45F),
                        androidx.compose.ui.geometry.OffsetKt.Offset(0.0F, 0.0F), OverlayUtilsKt.endOffset($this$Canvas, 0.0F),
                        compat.compose.DrawScopeCalls.toPx($this$Canvas, 1), 0,
                        Brush.dashEffect(new float[]{compat.compose.DrawScopeCalls.toPx($this$Canvas, 5), compat.compose.DrawScopeCalls.toPx($this$Canvas, 4)}), 0, 464);
                return Unit.INSTANCE;
            }
            case 3: {
                MonthlySpend spend = (MonthlySpend) density;
                Intrinsics.checkNotNullParameter(spend, "it");
                // Cases 3 and 4 extract one field of a MonthlySpend, the year or the month, so the
                // caller can group or key by it.
                return spend.year;
            }
            case 4: {
                MonthlySpend spend = (MonthlySpend) density;
                Intrinsics.checkNotNullParameter(spend, "it");
                return spend.month;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((String) density, "it");
                LabelDefaults.INSTANCE.getClass();
                // The string's content is ignored; after the null check every input maps to the
                // same fallback label.
                return LabelDefaults.fallback();
            }
            case 6: {
                androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) density;
                Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                DrawScope.drawLine($this$Canvas, Color2.copyAlpha(Color2.lightTone, 0.4F),
                        androidx.compose.ui.geometry.OffsetKt.Offset(0.0F, 0.0F), OverlayUtilsKt.endOffset($this$Canvas, 0.0F),
                        compat.compose.DrawScopeCalls.toPx($this$Canvas, 1), 0,
                        Brush.dashEffect(new float[]{compat.compose.DrawScopeCalls.toPx($this$Canvas, 5), compat.compose.DrawScopeCalls.toPx($this$Canvas, 4)}), 0, 464);
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) density;
                Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                // Light tone at 30% alpha, despite the variable name.
                long ringStrokeW = Color2.copyAlpha(Color2.lightTone, 0.3F);
                float height = Size2.getHeight(compat.compose.DrawScopeCalls.getSize($this$Canvas));
                float f = 2;
                // Horizontal line across the full width at half the height. The dash intervals are
                // 0.1 px on and 5 dp off, with cap argument 1 instead of 0 as in the other lines;
                // e.g. on a 200×20 canvas it runs from (0,10) to (200,10).
                DrawScope.drawLine($this$Canvas, ringStrokeW, androidx.compose.ui.geometry.OffsetKt.Offset(0.0F, height / f),
                        androidx.compose.ui.geometry.OffsetKt.Offset(Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas)),
                                Size2.getHeight(compat.compose.DrawScopeCalls.getSize($this$Canvas)) / f),
                        compat.compose.DrawScopeCalls.toPx($this$Canvas, (float) 1.5), 1, Brush.dashEffect(new float[]{0.1F, compat.compose.DrawScopeCalls.toPx($this$Canvas, 5)}), 0, 448);
                return Unit.INSTANCE;
            }
            case 8: {
                Pair2 pair = (Pair2) density;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Keys a row by its first component with a "d-" prefix; case 11 uses "cap-" plus
                // the package name, so the two key sets cannot collide with each other.
                return "d-" + pair.first;
            }
            case 9:
                return OverlayUtilsKt.itemKey(2, (Integer) density);
            case 10:
                return OverlayUtilsKt.itemKey(2, (Integer) density);
            case 11: {
                FocusAppRow row = (FocusAppRow) density;
                Intrinsics.checkNotNullParameter(row, "it");
                return "cap-" + row.packageName;
            }
            case 12: {
                androidx.compose.ui.graphics.drawscope.DrawScope $this$drawBehind = (androidx.compose.ui.graphics.drawscope.DrawScope) density;
                Intrinsics.checkNotNullParameter($this$drawBehind, "$this$drawBehind");
                ThemeColors2.INSTANCE.getClass();
                // Muted theme colour is used for all three shapes below, all drawn with the same
                // 8/8 px dash effect and a 1 dp stroke.
                long ringStrokeW = ThemeColors2.getMutedColor();
                PathEffect pathEffect = Brush.dashEffect(new float[]{8.0F, 8.0F});
                float width = Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$drawBehind));
                float f = 2;
                float centreX = width / f;
                float centreY = Size2.getHeight(compat.compose.DrawScopeCalls.getSize($this$drawBehind)) / f;
                // Half the height is the half-side of the centred frame; e.g. a 100×40 area gives
                // centreX 50, centreY 20, half 20.
                float half = Size2.getHeight(compat.compose.DrawScopeCalls.getSize($this$drawBehind)) / f;
                long ringCenter = androidx.compose.ui.geometry.OffsetKt.Offset(centreX, 0.0F);
                long end = Easing.bottomAt($this$drawBehind, centreX);
                float lineWidth = 1;
                // Vertical dashed guide from the top centre down to Easing.bottomAt at the same x.
                DrawScope.drawLine($this$drawBehind, ringStrokeW, ringCenter, end, compat.compose.DrawScopeCalls.toPx($this$drawBehind, lineWidth), 0,
                        pathEffect, 0, 464);
                // With the example numbers, left is 30, so the horizontal guide runs from x 30 to
                // 70 at y 20.
                float left = centreX - half;
                DrawScope.drawLine($this$drawBehind, ringStrokeW, androidx.compose.ui.geometry.OffsetKt.Offset(left, centreY),
                        androidx.compose.ui.geometry.OffsetKt.Offset(centreX + half, centreY),
                        compat.compose.DrawScopeCalls.toPx($this$drawBehind, lineWidth), 0, pathEffect, 0, 464);
                // Stroked rectangle starting at (left, 0), sized by Lerp.sizeOf from the full
                // height (half × 2), so it sits centred horizontally over the guides.
                DrawScope.drawRect($this$drawBehind, ringStrokeW, androidx.compose.ui.geometry.OffsetKt.Offset(left, 0.0F),
                        Lerp.sizeOf($this$drawBehind, half * f), 0.0F,
                        compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx($this$drawBehind, lineWidth), 0.0F, 0, 0, null, 30), 104);
                return Unit.INSTANCE;
            }
            case 13:
                return OverlayUtilsKt.itemKey(2, (Integer) density);
            case 14:
                return OverlayUtilsKt.itemKey(2, (Integer) density);
            case 15:
                return OverlayUtilsKt.itemKey(2, (Integer) density);
            case 16: {
                AppEntry entry = (AppEntry) density;
                Intrinsics.checkNotNullParameter(entry, "it");
                return entry.pkg;
            }
            case 17: {
                androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) density;
                Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                // Background disc in a fixed colour, then a second disc in the scheme's positive
                // colour whose radius is half the smaller side minus 2 dp.
                DrawScope.drawCircle($this$Canvas, ColorKt.Color(4279114260L), 0.0F, 0L, null, 0, 126);
                ThemeColors.INSTANCE.getClass();
                long xAt = ThemeColors.activeScheme.positive;
                float minSide = Size2.getMinDimension(compat.compose.DrawScopeCalls.getSize($this$Canvas));
                float f2 = 2;
                DrawScope.drawCircle($this$Canvas, xAt, minSide / f2 - compat.compose.DrawScopeCalls.toPx($this$Canvas, f2), 0L, null, 0, 124);
                // Both axes of the tick are scaled by the width only, so the mark assumes a square
                // canvas.
                float r = Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas));
                long strokeC = Color2.contrastTone;
                long start = androidx.compose.ui.geometry.OffsetKt.Offset(0.3F * r, 0.52F * r);
                float cornerX = 0.45F * r;
                float cornerY = r * 0.66F;
                // With width 40 the tick goes from (12, 20.8) down to the corner (18, 26.4), then
                // up to (28.8, 14.4).
                long end = androidx.compose.ui.geometry.OffsetKt.Offset(cornerX, cornerY);
                float sWidth = (float) 2.2;
                DrawScope.drawLine($this$Canvas, strokeC, start, end, compat.compose.DrawScopeCalls.toPx($this$Canvas, sWidth), 1, null, 0, 480);
                DrawScope.drawLine($this$Canvas, strokeC, androidx.compose.ui.geometry.OffsetKt.Offset(cornerX, cornerY),
                        androidx.compose.ui.geometry.OffsetKt.Offset(0.72F * r, r * 0.36F), compat.compose.DrawScopeCalls.toPx($this$Canvas, sWidth), 1, null,
                        0, 480);
                return Unit.INSTANCE;
            }
            case 18: {
                androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) density;
                // The returned value is used below as the horizontal extent of the shape.
                float r = OverlayUtilsKt.checkedDensityValue($this$Canvas, "$this$Canvas");
                float h = Size2.getHeight(compat.compose.DrawScopeCalls.getSize($this$Canvas));
                Path tri = ColorFactory.newPath();
                float topX = 0.5F * r;
                tri.moveTo(topX, 0.0F);
                float upperY = 0.3F * h;
                float middleY = h * 0.46F;
                float lowerY = 0.66F * h;
                // Right half of the teardrop: from the top centre, curving out to the right edge
                // at 0.66 of the height.
                tri.cubicTo(r * 0.62F, upperY, r, middleY, r, lowerY);
                float bottomY = h * 1.1F;
                // Bottom curve: both control points sit at 1.1 × height, but a cubic with these
                // points bottoms out at t = 0.5, at 0.99 × height, so the shape stays just inside
                // the canvas.
                tri.cubicTo(r, bottomY, 0.0F, bottomY, 0.0F, lowerY);
                tri.cubicTo(0.0F, middleY, r * 0.38F, upperY, topX, 0.0F);
                tri.close();
                Color2[] stops = new Color2[2];
                long triBrush = Color2.lightTone;
                stops[0] = new Color2(triBrush);
                long lowerColor = ColorKt.Color(4291815167L);
                stops[1] = new Color2(lowerColor);
                // Filled top to bottom with a vertical gradient from the light tone to a fixed
                // colour.
                DrawScope.drawPath($this$Canvas, tri, Brush.verticalGradient(CollectionsKt.listOf(stops), 0.0F, 0.0F, 14),
                        0.0F, null, 60);
                // A stroked 60-degree arc starting at 105 degrees, placed inside the lower-left
                // part of the teardrop and drawn in the light tone.
                DrawScope.drawArc($this$Canvas, triBrush, 105.0F, 60.0F, false,
                        androidx.compose.ui.geometry.OffsetKt.Offset(0.16F * r, h * 0.44F),
                        UiUtilsKt.packFloatsRaw(r * 0.6F, middleY),
                        compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx($this$Canvas, (float) 1.6), 0.0F, 1, 0, null, 26), 832);
                return Unit.INSTANCE;
            }
            case 19: {
                ScannedFood food = (ScannedFood) density;
                Intrinsics.checkNotNullParameter(food, "it");
                return food.name;
            }
            case 20:
                return OverlayUtilsKt.itemKey(2, (Integer) density);
            case 21: {
                androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) density;
                Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                long ringCenter = androidx.compose.ui.geometry.OffsetKt.Offset(Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas)), 0.0F);
                float strokeWidth = compat.compose.DrawScopeCalls.toPx($this$Canvas, 1);
                // Packed offset 0 is the origin, so this is a 1 dp divider along the top edge from
                // (0,0) to (width,0).
                DrawScope.drawLine($this$Canvas, RevenuePortColors.dividerColorPacked(), 0L, ringCenter, strokeWidth, 0, null, 0, 496);
                return Unit.INSTANCE;
            }
            case 22:
                // A currency prefix plus the formatted amount; the argument must be a Double.
                return Strings.concat("$", app.format.FormatAmountKt.formatAmount((Double) density));
            case 23: {
                Intrinsics.checkNotNullParameter((LazyGridItemSpanScope) density, "$this$item");
                // Cases 23 to 27 are identical. Every item gets the same span from
                // LazyGridItemSpanScope.shared, and the scope argument is only null-checked.
                long value = ((LazyGridItemSpanScope) density).getMaxLineSpan();
                // The maximum line span makes the item fill a whole grid row.
                return GridSpan.box(value);
            }
            case 24: {
                Intrinsics.checkNotNullParameter((LazyGridItemSpanScope) density, "$this$item");
                long value = ((LazyGridItemSpanScope) density).getMaxLineSpan();
                return GridSpan.box(value);
            }
            case 25: {
                Intrinsics.checkNotNullParameter((LazyGridItemSpanScope) density, "$this$item");
                long value = ((LazyGridItemSpanScope) density).getMaxLineSpan();
                return GridSpan.box(value);
            }
            case 26: {
                Intrinsics.checkNotNullParameter((LazyGridItemSpanScope) density, "$this$item");
                long value = ((LazyGridItemSpanScope) density).getMaxLineSpan();
                return GridSpan.box(value);
            }
            case 27: {
                Intrinsics.checkNotNullParameter((LazyGridItemSpanScope) density, "$this$item");
                long value = ((LazyGridItemSpanScope) density).getMaxLineSpan();
                return GridSpan.box(value);
            }
            case 28: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) density;
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
                boolean right = true;
                // The flag passed to both slide lambdas is false only when the transition has no
                // initial state.
                if (scope.getInitialState() == null) {
                    right = false;
                }
                TweenSpec down = AnimationSpecs.tween(300, 0, null, 6);
                StyleAction rightAction = new StyleAction(3, right);
                SpringSpec up = SpacingModifiers.defaultSpring;
                OffsetLambda slideIn = new OffsetLambda(5, rightAction);
                // Enter: a 300 ms slide whose offset comes from StyleAction kind 3, combined with
                // a 220 ms fade-in.
                TransitionSpec start = new TransitionSpec(
                        new TransitionData(null, new SlideSpec(down, slideIn), null, null, false, null, 61))
                        .plus(SpacingModifiers.fadeIn(AnimationSpecs.tween(220, 0, null, 6), 0.0F, 2));
                TweenSpec down_0 = AnimationSpecs.tween(300, 0, null, 6);
                StyleAction left = new StyleAction(4, right);
                OffsetLambda slideOut = new OffsetLambda(7, left);
                // Exit: a 300 ms slide using StyleAction kind 4 with the same flag, combined with
                // a shorter 180 ms fade-out.
                ExitSpec end_1 = new ExitSpec(
                        new TransitionData(null, new SlideSpec(down_0, slideOut), null, null, false, null, 61))
                        .plus(SpacingModifiers.fadeOut(AnimationSpecs.tween(180, 0, null, 6), 2));
                // togetherWith runs the enter and exit animations at the same time.
                return start.togetherWith(end_1);
            }
            default:
                // Only checks that the string is non-null; no other work happens for this or any
                // other unlisted kind.
                Intrinsics.checkNotNullParameter((String) density, "it");
                return Unit.INSTANCE;
        }
    }
}
