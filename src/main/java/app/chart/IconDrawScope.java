/*
 * Implements one Function1 whose behaviour depends on kind. Most kinds cast the argument to a
 * DrawScope and paint one shape: rings, dividers with a centre diamond, gradient backgrounds,
 * ruled lines, check marks, a refresh arc with an arrow or a chevron, all tinted from color. Kind
 * 19 formats a String, and kind 20 compares a Long against color. Sizes come from the scope's
 * dimensions, fixed fractions of them and DrawScopes.j0 values, so every shape follows the area it
 * is given. Besides the two final fields, only kinds 9, 10 and 12 read anything else, namely
 * ThemeColors.
 */
package app.chart;

import android.graphics.RectF;


import app.geometry.Size2;
import app.util.Pair2;
import app.layout.EdgeOffsets;
import app.lists.ListUtils;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.theme.ThemeColors;
import A.f_2;
import app.util.Lerp;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;

import global.tar.greatsage.data.CrashNotes;

import java.util.List;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.unit.TextUnitKt;

// Drawing lambdas for small icons and backgrounds; kind selects the shape.
public final class IconDrawScope implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the branch in invoke. Values 0 to 23 have their own case, and every other value,
     * negatives included, draws the tick in the default branch.
     */
    public final int kind;
    /**
     * Base tint for the drawing kinds, often scaled with Color2.withAlpha. Kind 19 passes it to
     * CrashNotes.formatTrailLine, and kind 20 treats it as a reference timestamp.
     */
    public final long color;

    public IconDrawScope(long color, int kind) {
        this.kind = kind;
        this.color = color;
    }

    /**
     * The argument's type depends on kind: a DrawScope for drawing kinds, a String for 19 and a
     * Long for 20. Any other type throws ClassCastException at the cast. Drawing kinds reject a
     * null scope through checkNotNullParameter, or through the checked helpers in kinds 2, 11, 23
     * and the default branch.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope badge = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(badge, "$this$Canvas");
                // radius is half of minDimension, e.g. 20 for a minDimension of 40. The backing
                // disc drawn next uses it with withAlpha 0.12.
                float radius = Size2.minDimension(compat.compose.DrawScopes.f(badge)) / 2;
                long tint = this.color;
                I0.d_2.t(badge, Color2.withAlpha(tint, 0.12f), radius, 0L, null, 0, 124);
                // The outer ring is inset j0(1) from radius with a stroke of j0(2.2). The inner
                // ring below is inset j0(5) with j0(0.9). Both use the full tint.
                float outerRadius = radius - compat.compose.DrawScopes.j0(badge, 1);
                float outerWidth = compat.compose.DrawScopes.j0(badge, (float) 2.2d);
                androidx.compose.ui.graphics.drawscope.Stroke outerStroke = compat.compose.Strokes.stroke(outerWidth, 0.0f, 0, 0, null, 30);
                I0.d_2.t(badge, tint, outerRadius, 0L, outerStroke, 0, 108);
                float innerRadius = radius - compat.compose.DrawScopes.j0(badge, 5);
                float innerWidth = compat.compose.DrawScopes.j0(badge, (float) 0.9d);
                androidx.compose.ui.graphics.drawscope.Stroke innerStroke = compat.compose.Strokes.stroke(innerWidth, 0.0f, 0, 0, null, 30);
                I0.d_2.t(badge, tint, innerRadius, 0L, innerStroke, 0, 108);
                long center = compat.compose.DrawScopes.t0(badge);
                androidx.compose.ui.graphics.drawscope.DrawContext drawContext = badge.getDrawContext();
                // The size read before save is passed to Oscillator.restore in the finally block.
                // That block runs even if a draw inside the try throws, so the rotate call is
                // always followed by that restore call.
                long savedSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                drawContext.getCanvas().save();
                try {
                    A.f_2.of(drawContext).rotate(center, 23.0f);
                    // five dots spread along the outer ring
                    for (int i = 0; i < 5; i++) {
                        long dotColor = Color2.withAlpha(Color2.Highlight, 0.35f);
                        float dotRadius = compat.compose.DrawScopes.j0(badge, (float) 1.2d);
                        // Angles start at 0.4 radians and step by 1.37, giving 0.4, 1.77, 3.14,
                        // 4.51 and 5.88, so the gap from the last dot back to the first is about
                        // 0.80 radians instead of 1.37. y is the centre's y plus sin(angle) times
                        // radius minus j0(1); angle 3.14 puts a dot almost on the centre line.
                        long dotCenter = OffsetKt.Offset(Oscillator.offsetAlong(radius, compat.compose.DrawScopes.j0(badge, 1), (float) Math.cos((i * 1.37f) + 0.4f), F0.c_2.e(compat.compose.DrawScopes.t0(badge))), F0.c_2.f(compat.compose.DrawScopes.t0(badge)) + (((float) Math.sin((i * 1.37f) + 0.4f)) * (radius - compat.compose.DrawScopes.j0(badge, 1))));
                        I0.d_2.t(badge, dotColor, dotRadius, dotCenter, null, 0, 120);
                    }
                } finally {
                    Oscillator.restore(drawContext, savedSize);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.ui.graphics.drawscope.DrawScope glow = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(glow, "$this$drawBehind");
                List glowColors = ListUtils.listOf(new Color2(Color2.withAlpha(this.color, 0.15f)), new Color2(Color2.ContentColor));
                // glowRadius is 0.8 times minDimension, e.g. 80 for 100. The same product is
                // computed again for the draw call, so the brush and the call receive equal
                // values. The colours run from the tint at withAlpha 0.15 to Color2.ContentColor.
                float glowRadius = Size2.minDimension(compat.compose.DrawScopes.f(glow)) * 0.8f;
                I0.d_2.q(glow, G0.P_2.m(glowRadius, 10, 0L, glowColors), Size2.minDimension(compat.compose.DrawScopes.f(glow)) * 0.8f, 0L, null, 0, 124);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.ui.graphics.drawscope.DrawScope divider = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float dividerHeight = Lerp.checkedHeight(divider, "$this$Canvas");
                float dividerY = dividerHeight / 2;
                // dividerX is the diamond's centre. Each line stops 2 × diamond from it while the
                // diamond's tips reach only diamond from it, so with a diamond of 3 a gap of 3 is
                // left on each side.
                float dividerX = OverlayUtilsKt.divideByDensity(divider, 2);
                float diamond = compat.compose.DrawScopes.j0(divider, 3);
                long leftStart = OffsetKt.Offset(0.0f, dividerY);
                long leftEnd = OffsetKt.Offset(dividerX - (2 * diamond), dividerY);
                float lineWidth = compat.compose.DrawScopes.j0(divider, 1);
                // The right line starts at the mirrored point dividerX + 2 × diamond and ends at
                // the point packSizeFromDensity builds from dividerY.
                long rightEnd = OverlayUtilsKt.packSizeFromDensity(divider, dividerY);
                long lineColor = this.color;
                I0.d_2.p0(divider, lineColor, leftStart, leftEnd, lineWidth, 0, null, 0, 496);
                I0.d_2.p0(divider, lineColor, OffsetKt.Offset(dividerX + (2 * diamond), dividerY), rightEnd, compat.compose.DrawScopes.j0(divider, 1), 0, null, 0, 496);
                // Closed four-point diamond through the top, right, bottom and left of (dividerX,
                // dividerY), each point diamond away from the centre.
                Path diamondPath = ColorFactory.newPath();
                diamondPath.moveTo(dividerX, dividerY - diamond);
                diamondPath.lineTo(dividerX + diamond, dividerY);
                diamondPath.lineTo(dividerX, dividerY + diamond);
                diamondPath.lineTo(dividerX - diamond, dividerY);
                diamondPath.close();
                I0.d_2.H(divider, diamondPath, lineColor, 0.0f, null, 60);
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.ui.graphics.drawscope.DrawScope outline = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outline, "$this$Canvas");
                long outlineColor = Color2.withAlpha(this.color, 0.9f);
                // Inset j0(1) from half of minDimension, with a j0(1.5) stroke at withAlpha 0.9.
                // Kind 4 below is the same ring in the full tint with a j0(1.6) stroke.
                float outlineRadius = (Size2.minDimension(compat.compose.DrawScopes.f(outline)) / 2) - compat.compose.DrawScopes.j0(outline, 1);
                float outlineWidth = compat.compose.DrawScopes.j0(outline, (float) 1.5d);
                androidx.compose.ui.graphics.drawscope.Stroke outlineStroke = compat.compose.Strokes.stroke(outlineWidth, 0.0f, 0, 0, null, 30);
                I0.d_2.t(outline, outlineColor, outlineRadius, 0L, outlineStroke, 0, 108);
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.ui.graphics.drawscope.DrawScope ring = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ring, "$this$Canvas");
                float ringRadius = (Size2.minDimension(compat.compose.DrawScopes.f(ring)) / 2) - compat.compose.DrawScopes.j0(ring, 1);
                float ringWidth = compat.compose.DrawScopes.j0(ring, (float) 1.6d);
                androidx.compose.ui.graphics.drawscope.Stroke ringStroke = compat.compose.Strokes.stroke(ringWidth, 0.0f, 0, 0, null, 30);
                I0.d_2.t(ring, this.color, ringRadius, 0L, ringStroke, 0, 108);
                return kotlin.Unit.INSTANCE;
            case 5:
                androidx.compose.ui.graphics.drawscope.DrawScope doubleRing = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doubleRing, "$this$Canvas");
                // Two concentric rings in the same tint: the outer one is inset j0(2) with width
                // j0(4), the inner one inset j0(10) with width j0(1.5). The j0(8) difference in
                // insets keeps them apart.
                float outerRingRadius = (Size2.minDimension(compat.compose.DrawScopes.f(doubleRing)) / 2) - compat.compose.DrawScopes.j0(doubleRing, 2);
                float outerRingWidth = compat.compose.DrawScopes.j0(doubleRing, 4);
                androidx.compose.ui.graphics.drawscope.Stroke outerRingStroke = compat.compose.Strokes.stroke(outerRingWidth, 0.0f, 0, 0, null, 30);
                long doubleRingColor = this.color;
                I0.d_2.t(doubleRing, doubleRingColor, outerRingRadius, 0L, outerRingStroke, 0, 108);
                float innerRingRadius = (Size2.minDimension(compat.compose.DrawScopes.f(doubleRing)) / 2) - compat.compose.DrawScopes.j0(doubleRing, 10);
                float innerRingWidth = compat.compose.DrawScopes.j0(doubleRing, (float) 1.5d);
                androidx.compose.ui.graphics.drawscope.Stroke innerRingStroke = compat.compose.Strokes.stroke(innerRingWidth, 0.0f, 0, 0, null, 30);
                I0.d_2.t(doubleRing, doubleRingColor, innerRingRadius, 0L, innerRingStroke, 0, 108);
                return kotlin.Unit.INSTANCE;
            case 6:
                androidx.compose.ui.graphics.drawscope.DrawScope halo = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(halo, "$this$Canvas");
                // Stops at 0, 0.55 and 1.0 take the tint from withAlpha 0.1 to 0.035 and then to
                // Color2.ContentColor. A faint edge ring at withAlpha 0.08, inset j0(1), is drawn
                // afterwards.
                Pair2[] haloStops = {new Pair2(Float.valueOf(0.0f), new Color2(Color2.withAlpha(this.color, 0.1f))), new Pair2(Float.valueOf(0.55f), new Color2(Color2.withAlpha(this.color, 0.035f))), new Pair2(Float.valueOf(1.0f), new Color2(Color2.ContentColor))};
                I0.d_2.q(halo, G0.P_2.n(haloStops, 0L, 0.0f, 14), 0.0f, 0L, null, 0, 126);
                long haloEdgeColor = Color2.withAlpha(this.color, 0.08f);
                float haloEdgeRadius = (Size2.minDimension(compat.compose.DrawScopes.f(halo)) / 2) - compat.compose.DrawScopes.j0(halo, 1);
                float haloEdgeWidth = compat.compose.DrawScopes.j0(halo, 1);
                androidx.compose.ui.graphics.drawscope.Stroke haloEdgeStroke = compat.compose.Strokes.stroke(haloEdgeWidth, 0.0f, 0, 0, null, 30);
                I0.d_2.t(halo, haloEdgeColor, haloEdgeRadius, 0L, haloEdgeStroke, 0, 108);
                return kotlin.Unit.INSTANCE;
            case 7:
                androidx.compose.ui.graphics.drawscope.DrawScope wideRing = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wideRing, "$this$Canvas");
                long wideRingColor = Color2.withAlpha(this.color, 0.8f);
                // Unlike the other rings, this radius adds j0(4) to half of minDimension, so for a
                // minDimension of 48 it is 24 plus j0(4) and the ring lies beyond the inscribed
                // circle.
                float wideRingRadius = (Size2.minDimension(compat.compose.DrawScopes.f(wideRing)) / 2) + compat.compose.DrawScopes.j0(wideRing, 4);
                float wideRingWidth = compat.compose.DrawScopes.j0(wideRing, (float) 1.5d);
                androidx.compose.ui.graphics.drawscope.Stroke wideRingStroke = compat.compose.Strokes.stroke(wideRingWidth, 0.0f, 0, 0, null, 30);
                I0.d_2.t(wideRing, wideRingColor, wideRingRadius, 0L, wideRingStroke, 0, 108);
                return kotlin.Unit.INSTANCE;
            case 8:
                androidx.compose.ui.graphics.drawscope.DrawScope arch = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arch, "$this$drawBehind");
                // archMidY is half the width, not the height. It marks where the straight left
                // side meets the arc, and it equals the y of the arc's start because the arc's
                // bounds are a width-by-width square at the top. If the height is below half the
                // width, the left side runs downward instead of up.
                float archMidY = Size2.width(compat.compose.DrawScopes.f(arch)) / 2.0f;
                Path archPath = ColorFactory.newPath();
                archPath.moveTo(0.0f, Size2.height(compat.compose.DrawScopes.f(arch)));
                archPath.lineTo(0.0f, archMidY);
                float arcRight = Size2.width(compat.compose.DrawScopes.f(arch));
                float arcBottom = Size2.width(compat.compose.DrawScopes.f(arch));
                RectF arcBounds = new RectF();
                arcBounds.set(0.0f, 0.0f, arcRight, arcBottom);
                // With forceMoveTo false, Path.arcTo continues from the current point. Starting at
                // 180 degrees, the left middle of the square, and sweeping 180 carries the arc
                // over the top to (width, width / 2). A line then drops to the bottom-right
                // corner.
                androidx.compose.ui.graphics.AndroidPath_androidKt.asAndroidPath(archPath).arcTo(arcBounds, 180.0f, 180.0f, false);
                archPath.lineTo(Size2.width(compat.compose.DrawScopes.f(arch)), Size2.height(compat.compose.DrawScopes.f(arch)));
                long archColor = Color2.withAlpha(this.color, 0.4f);
                float archStrokeWidth = compat.compose.DrawScopes.j0(arch, 1);
                // Dash intervals are j0(6) drawn and j0(5) skipped from phase 0, applied to a
                // j0(1) stroke at withAlpha 0.4.
                androidx.compose.ui.graphics.PathEffect dash = androidx.compose.ui.graphics.PathEffect.Companion.dashPathEffect(new float[]{compat.compose.DrawScopes.j0(arch, 6), compat.compose.DrawScopes.j0(arch, 5)}, 0.0f);
                I0.d_2.H(arch, archPath, archColor, 0.0f, compat.compose.Strokes.stroke(archStrokeWidth, 0.0f, 0, 0, dash, 14), 52);
                return kotlin.Unit.INSTANCE;
            case 9:
                androidx.compose.ui.graphics.drawscope.DrawScope spotlight = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spotlight, "$this$drawBehind");
                // The centre sits j0(6) above the top edge at mid-width, so only the lower part of
                // the gradient falls inside the area.
                long spotlightCenter = OffsetKt.Offset(Size2.width(compat.compose.DrawScopes.f(spotlight)) / 2.0f, -compat.compose.DrawScopes.j0(spotlight, 6));
                float spotlightRadius = OverlayUtilsKt.scaleByDensity(spotlight, 0.8f);
                ThemeColors.INSTANCE.getClass();
                // Stronger on a dark scheme: withAlpha 0.075 there versus 0.04 otherwise.
                float spotlightAlpha = ThemeColors.activeScheme.isDark ? 0.075f : 0.04f;
                List spotlightColors = ListUtils.listOf(new Color2(Color2.withAlpha(this.color, spotlightAlpha)), new Color2(Color2.ContentColor));
                I0.d_2.q(spotlight, G0.P_2.m(spotlightRadius, 8, spotlightCenter, spotlightColors), spotlightRadius, spotlightCenter, null, 0, 120);
                return kotlin.Unit.INSTANCE;
            case 10:
                androidx.compose.ui.graphics.drawscope.DrawScope fade = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fade, "$this$drawBehind");
                ThemeColors.INSTANCE.getClass();
                // On a light scheme the factor is 0, so the first gradient carries no tint and
                // only the light-only gradient below adds colour.
                float fadeAlpha = ThemeColors.activeScheme.isDark ? 0.07f : 0.0f;
                Pair2[] fadeStops = {new Pair2(Float.valueOf(0.0f), new Color2(Color2.withAlpha(this.color, fadeAlpha))), new Pair2(Float.valueOf(0.7f), new Color2(Color2.ContentColor))};
                Brush fadeBrush = G0.P_2.p(fadeStops, 0.0f, 0.0f, 14);
                // Both rectangles span the full width and stop j0(20) short of the height; a
                // 200-high area with a j0(20) of 50 covers 150.
                long fadeSize = UiUtilsKt.packFloatsRaw(Size2.width(compat.compose.DrawScopes.f(fade)), Size2.height(compat.compose.DrawScopes.f(fade)) - compat.compose.DrawScopes.j0(fade, 20));
                I0.d_2.v0(fade, fadeBrush, 0L, fadeSize, 0.0f, null, 0, 122);
                // The light-scheme gradient runs the other way, from Color2.ContentColor to the
                // tint at withAlpha 0.05.
                if (!ThemeColors.activeScheme.isDark) {
                    Pair2[] tintStops = {new Pair2(Float.valueOf(0.0f), new Color2(Color2.ContentColor)), new Pair2(Float.valueOf(1.0f), new Color2(Color2.withAlpha(this.color, 0.05f)))};
                    Brush tintBrush = G0.P_2.p(tintStops, 0.0f, 0.0f, 14);
                    long tintSize = UiUtilsKt.packFloatsRaw(Size2.width(compat.compose.DrawScopes.f(fade)), Size2.height(compat.compose.DrawScopes.f(fade)) - compat.compose.DrawScopes.j0(fade, 20));
                    I0.d_2.v0(fade, tintBrush, 0L, tintSize, 0.0f, null, 0, 122);
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                androidx.compose.ui.graphics.drawscope.DrawScope wideDivider = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float wideDividerHeight = Lerp.checkedHeight(wideDivider, "$this$Canvas");
                float wideDividerY = wideDividerHeight / 2;
                float wideDividerX = OverlayUtilsKt.divideByDensity(wideDivider, 2);
                // Same layout as kind 2 but with a diamond of j0(3.5), which moves each line end
                // to 7 of those units from the centre.
                float wideDiamond = compat.compose.DrawScopes.j0(wideDivider, (float) 3.5d);
                long wideLeftStart = OffsetKt.Offset(0.0f, wideDividerY);
                long wideLeftEnd = OffsetKt.Offset(wideDividerX - (2 * wideDiamond), wideDividerY);
                float wideLineWidth = compat.compose.DrawScopes.j0(wideDivider, 1);
                long wideRightEnd = OverlayUtilsKt.packSizeFromDensity(wideDivider, wideDividerY);
                long wideLineColor = this.color;
                I0.d_2.p0(wideDivider, wideLineColor, wideLeftStart, wideLeftEnd, wideLineWidth, 0, null, 0, 496);
                I0.d_2.p0(wideDivider, wideLineColor, OffsetKt.Offset(wideDividerX + (2 * wideDiamond), wideDividerY), wideRightEnd, compat.compose.DrawScopes.j0(wideDivider, 1), 0, null, 0, 496);
                Path wideDiamondPath = ColorFactory.newPath();
                wideDiamondPath.moveTo(wideDividerX, wideDividerY - wideDiamond);
                wideDiamondPath.lineTo(wideDividerX + wideDiamond, wideDividerY);
                wideDiamondPath.lineTo(wideDividerX, wideDividerY + wideDiamond);
                wideDiamondPath.lineTo(wideDividerX - wideDiamond, wideDividerY);
                wideDiamondPath.close();
                I0.d_2.H(wideDivider, wideDiamondPath, wideLineColor, 0.0f, null, 60);
                return kotlin.Unit.INSTANCE;
            case 12:
                androidx.compose.ui.graphics.drawscope.DrawScope ruled = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ruled, "$this$drawBehind");
                // Row spacing is 28 sp converted with toPx, and the first row lies one spacing
                // below j0(6). With a spacing of 70 and a j0(6) of 15, rows fall at 85, 155, 225
                // and so on while rowY stays below the height. Each row uses a fixed 1.0f width
                // rather than a j0 value.
                float rowSpacing = compat.compose.DrawScopeCalls.toPx(ruled, TextUnitKt.getSp(28));
                float rowY = compat.compose.DrawScopes.j0(ruled, 6) + rowSpacing;
                while (rowY < Size2.height(compat.compose.DrawScopes.f(ruled))) {
                    I0.d_2.p0(ruled, this.color, OffsetKt.Offset(0.0f, rowY), OverlayUtilsKt.packSizeFromDensity(ruled, rowY), 1.0f, 0, null, 0, 496);
                    rowY += rowSpacing;
                }
                ThemeColors.INSTANCE.getClass();
                // Drawn after the rows so it lies on top: a line along y 0 in
                // ThemeColors.getTextPrimaryColor() at withAlpha 0.5, independent of this.color.
                long topLineColor = Color2.withAlpha(ThemeColors.getTextPrimaryColor(), 0.5f);
                long topLineStart = OffsetKt.Offset(0.0f, 0.0f);
                long topLineEnd = EdgeOffsets.rightEdge(ruled, 0.0f);
                I0.d_2.p0(ruled, topLineColor, topLineStart, topLineEnd, compat.compose.DrawScopes.j0(ruled, 1), 0, null, 0, 496);
                return kotlin.Unit.INSTANCE;
            case 13:
                androidx.compose.ui.graphics.drawscope.DrawScope dot = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dot, "$this$Canvas");
                // Both corner radii are j0(2), so the corners are circular rather than elliptical.
                float cornerRadius = compat.compose.DrawScopes.j0(dot, 2);
                long corners = CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius);
                I0.d_2.G0(dot, this.color, 0L, 0L, corners, null, 246);
                return kotlin.Unit.INSTANCE;
            case 14:
                androidx.compose.ui.graphics.drawscope.DrawScope slash = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slash, "$this$Canvas");
                // Runs from 15 percent of the width and 85 percent of the height to the x from
                // scaleByDensity and 15 percent of the height, so the stroke rises toward the
                // right.
                long slashStart = OffsetKt.Offset(Size2.width(compat.compose.DrawScopes.f(slash)) * 0.15f, Size2.height(compat.compose.DrawScopes.f(slash)) * 0.85f);
                long slashEnd = OffsetKt.Offset(OverlayUtilsKt.scaleByDensity(slash, 0.85f), Size2.height(compat.compose.DrawScopes.f(slash)) * 0.15f);
                float slashWidth = compat.compose.DrawScopes.j0(slash, (float) 1.5d);
                I0.d_2.p0(slash, this.color, slashStart, slashEnd, slashWidth, 1, null, 0, 480);
                return kotlin.Unit.INSTANCE;
            case 15:
                androidx.compose.ui.graphics.drawscope.DrawScope fill = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fill, "$this$drawBehind");
                // Kinds 15 and 16 make identical calls, painting this.color with the same
                // remaining arguments.
                I0.d_2.O(fill, this.color, 0L, 0L, 0.0f, null, 126);
                return kotlin.Unit.INSTANCE;
            case 16:
                androidx.compose.ui.graphics.drawscope.DrawScope background = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(background, "$this$drawBehind");
                I0.d_2.O(background, this.color, 0L, 0L, 0.0f, null, 126);
                return kotlin.Unit.INSTANCE;
            case 17:
                androidx.compose.ui.graphics.drawscope.DrawScope disc = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disc, "$this$drawBehind");
                I0.d_2.t(disc, this.color, 0.0f, 0L, null, 0, 126);
                return kotlin.Unit.INSTANCE;
            case 18:
                androidx.compose.ui.graphics.drawscope.DrawScope check = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(check, "$this$Canvas");
                // The stroke is 11 percent of the width, and the ring radius subtracts half of it
                // so the stroke's outer edge meets the side. For a width of 100 the stroke is 11
                // and the radius 44.5, reaching 50.
                float checkWidth = Size2.width(compat.compose.DrawScopes.f(check)) * 0.11f;
                float checkRingRadius = (Size2.width(compat.compose.DrawScopes.f(check)) / 2.0f) - (checkWidth / 2.0f);
                androidx.compose.ui.graphics.drawscope.Stroke checkStroke = compat.compose.Strokes.stroke(checkWidth, 0.0f, 0, 0, null, 30);
                long checkColor = this.color;
                I0.d_2.t(check, checkColor, checkRingRadius, 0L, checkStroke, 0, 108);
                // The three check points are fractions of the width only, (0.30, 0.52), (0.44,
                // 0.66) and (0.71, 0.36), e.g. (30, 52), (44, 66) and (71, 36) for a width of 100.
                // The height never affects them.
                float checkSize = Size2.width(compat.compose.DrawScopes.f(check));
                float checkStart = 0.3f * checkSize;
                float checkMidX = 0.44f * checkSize;
                float checkMidY = 0.66f * checkSize;
                I0.d_2.p0(check, checkColor, OffsetKt.Offset(checkStart, 0.52f * checkSize), OffsetKt.Offset(checkMidX, checkMidY), checkWidth, 1, null, 0, 480);
                I0.d_2.p0(check, checkColor, OffsetKt.Offset(checkMidX, checkMidY), OffsetKt.Offset(0.71f * checkSize, checkSize * 0.36f), checkWidth, 1, null, 0, 480);
                return kotlin.Unit.INSTANCE;
            case 19:
                // The long field is reused as the first argument, and obj must be a String.
                return CrashNotes.formatTrailLine(this.color, (String) obj);
            // With color 200000 and an argument of 130000, the difference of 70000 gives true. A
            // difference of exactly 60000 gives false.
            case 20:
                // true when the timestamp is more than a minute older than this one
                return Boolean.valueOf(this.color - ((Long) obj).longValue() > 60000);
            case 21:
                androidx.compose.ui.graphics.drawscope.DrawScope orb = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orb, "$this$Canvas");
                // A gradient from the tint at withAlpha 0.6 to Color2.ContentColor is drawn with
                // the full minDimension. A solid core of minDimension / 2.6 goes on top, e.g. 20
                // for 52.
                I0.d_2.q(orb, G0.P_2.m(0.0f, 14, 0L, ListUtils.listOf(new Color2(Color2.withAlpha(this.color, 0.6f)), new Color2(Color2.ContentColor))), Size2.minDimension(compat.compose.DrawScopes.f(orb)), 0L, null, 0, 124);
                I0.d_2.t(orb, this.color, Size2.minDimension(compat.compose.DrawScopes.f(orb)) / 2.6f, 0L, null, 0, 124);
                return kotlin.Unit.INSTANCE;
            case 22:
                androidx.compose.ui.graphics.drawscope.DrawScope refresh = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refresh, "$this$Canvas");
                float refreshWidth = compat.compose.DrawScopes.j0(refresh, (float) 1.8d);
                // The radius leaves one stroke width of margin. The arc's box starts at
                // (refreshWidth, refreshWidth) with side 2 × radius, so it ends at minDimension
                // minus refreshWidth.
                float refreshRadius = (Size2.minDimension(compat.compose.DrawScopes.f(refresh)) / 2.0f) - refreshWidth;
                long arcTopLeft = OffsetKt.Offset(refreshWidth, refreshWidth);
                long arcSize = UiUtilsKt.packFloatsRaw(2 * refreshRadius, 2 * refreshRadius);
                androidx.compose.ui.graphics.drawscope.Stroke arcStroke = compat.compose.Strokes.stroke(refreshWidth, 0.0f, 1, 0, null, 26);
                long refreshColor = this.color;
                // Sweeping 300 degrees from -40 leaves 60 of the 360 degrees open, between 260 and
                // 320.
                I0.d_2.J0(refresh, refreshColor, -40.0f, 300.0f, false, arcTopLeft, arcSize, arcStroke, 832);
                long refreshCenter = compat.compose.DrawScopes.t0(refresh);
                Path arrowPath = ColorFactory.newPath();
                // Four points offset from the centre in multiples of the radius, with x offsets
                // 0.78, 0.2, 0.45 and -0.15 and y offsets -0.55, -0.05, 0.12 and 0.5. The path is
                // never closed, so it is stroked as an open polyline.
                arrowPath.moveTo((0.78f * refreshRadius) + F0.c_2.e(refreshCenter), F0.c_2.f(refreshCenter) - (0.55f * refreshRadius));
                arrowPath.lineTo((0.2f * refreshRadius) + F0.c_2.e(refreshCenter), F0.c_2.f(refreshCenter) - (0.05f * refreshRadius));
                arrowPath.lineTo((0.45f * refreshRadius) + F0.c_2.e(refreshCenter), (0.12f * refreshRadius) + F0.c_2.f(refreshCenter));
                arrowPath.lineTo(F0.c_2.e(refreshCenter) - (0.15f * refreshRadius), (refreshRadius * 0.5f) + F0.c_2.f(refreshCenter));
                I0.d_2.H(refresh, arrowPath, refreshColor, 0.0f, compat.compose.Strokes.stroke(refreshWidth, 0.0f, 1, 1, null, 18), 52);
                return kotlin.Unit.INSTANCE;
            case 23:
                androidx.compose.ui.graphics.drawscope.DrawScope chevron = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float chevronWidth = OverlayUtilsKt.checkedDensityValue(chevron, "$this$Canvas");
                float chevronHeight = Size2.height(compat.compose.DrawScopes.f(chevron));
                Path chevronPath = ColorFactory.newPath();
                // An open V whose vertex at half the width and 0.7 of the height lies below its
                // two ends, which sit at 0.2 and 0.8 of the width and 0.35 of the height.
                chevronPath.moveTo(0.2f * chevronWidth, 0.35f * chevronHeight);
                chevronPath.lineTo(chevronWidth / 2, 0.7f * chevronHeight);
                chevronPath.lineTo(0.8f * chevronWidth, 0.35f * chevronHeight);
                float chevronStrokeWidth = compat.compose.DrawScopes.j0(chevron, (float) 1.8d);
                androidx.compose.ui.graphics.drawscope.Stroke chevronStroke = compat.compose.Strokes.stroke(chevronStrokeWidth, 0.0f, 1, 0, null, 26);
                I0.d_2.H(chevron, chevronPath, this.color, 0.0f, chevronStroke, 52);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope tick = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // Reached by kind 24 and every other unlisted value. It is an open three-point
                // tick from (0.15, 0.55) down to (0.42, 0.8) and up to (0.88, 0.25), as fractions
                // of tickWidth and tickHeight.
                float tickWidth = OverlayUtilsKt.checkedDensityValue(tick, "$this$Canvas");
                float tickHeight = Size2.height(compat.compose.DrawScopes.f(tick));
                Path tickPath = ColorFactory.newPath();
                tickPath.moveTo(0.15f * tickWidth, 0.55f * tickHeight);
                tickPath.lineTo(0.42f * tickWidth, 0.8f * tickHeight);
                tickPath.lineTo(tickWidth * 0.88f, 0.25f * tickHeight);
                float tickStrokeWidth = compat.compose.DrawScopes.j0(tick, (float) 1.8d);
                androidx.compose.ui.graphics.drawscope.Stroke tickStroke = compat.compose.Strokes.stroke(tickStrokeWidth, 0.0f, 1, 0, null, 26);
                I0.d_2.H(tick, tickPath, this.color, 0.0f, tickStroke, 52);
                return kotlin.Unit.INSTANCE;
        }
    }
}
