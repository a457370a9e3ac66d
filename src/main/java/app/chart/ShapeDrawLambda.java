/*
 * Draws or transforms one small animated element, picked by classId and driven by the single float
 * fixed at construction. Cases 0 to 28 and the default each cast the argument to the scope they
 * need and return Unit. The scopes are a content-drawing scope, a plain DrawScope or a
 * GraphicsLayerScope. Case 16 is the exception: it takes an Integer and returns a Float. Most
 * branches treat value as progress from 0 to 1. Others treat it as raw pixels, degrees or a slot
 * width.
 */
package app.chart;

import app.mast.RebuildColors;

import java.util.List;

import app.ui.components3.WaveMath;
import app.island.FlowBodyKt;
import app.island.IslandColors;
import app.island.IslandFacesMore;
import app.theme.ThemeColors;
import app.observe.QuestStyles;
import app.text.Oscillator;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Path;
import A.f_2;
import drawing.Lerp;
import geometry.Size2;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import android.support.v4.media.session.OffsetFactory;
import easing.Easing;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.graphics.ColorKt;

public final class ShapeDrawLambda implements Function1 {
    /**
     * Any number outside 0 to 28 falls through to the default diamond-fill branch.
     */
    public final int classId;
    /**
     * Its meaning depends on the branch: translation in pixels for case 8, degrees for cases 14
     * and 15, a slot width for case 16, a signed swipe amount for case 19, and a fraction
     * elsewhere.
     */
    public final float value;

    public ShapeDrawLambda(int i, float f) {
        this.classId = i;
        this.value = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                androidx.compose.ui.graphics.drawscope.DrawScope canvas = drawScope.getCanvasDrawScope();
                float width = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(canvas)) * this.value;
                // If value is zero or negative, no bar is drawn, but the content is still drawn.
                if (width > 0.0f) {
                    long j = Color2.ink;
                    // the bar is never narrower than it is tall
                    long barSize = UiUtilsKt.packFloatsRaw(UiUtilsKt.maxFloat(width, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(canvas))), Size2.getHeight(compat.compose.DrawScopeCalls.getSize(canvas)));
                    // A corner radius of half the height makes both ends of the bar fully round.
                    float height = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(canvas)) / 2;
                    DrawScope.drawRoundRect(drawScope, j, 0L, barSize, CornerRadiusKt.CornerRadius(height, height), null, 242);
                }
                // The bar is drawn before the content, so the content sits on top of it.
                drawScope.drawContent();
                return Unit.INSTANCE;
            case 1:
                LayoutNodeDrawScope drawScope2 = (LayoutNodeDrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$drawWithContent");
                CanvasDrawScope info = drawScope2.getCanvasDrawScope();
                float width2 = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(info)) * this.value;
                float height2 = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(info));
                DrawContext drawContext = info.getDrawContext();
                long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                // This save is paired with the finally block, so the clip is undone even if
                // drawContent throws. Without it, later drawing would stay clipped.
                drawContext.getCanvas().save();
                try {
                    // only the revealed part of the width is drawn
                    A.f_2.of(drawContext).clipRect(0.0f, 0.0f, width2, height2, 1);
                    drawScope2.drawContent();
                } finally {
                    Oscillator.restoreCanvas(drawContext, previousSize);
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.graphics.drawscope.DrawScope canvas3 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float minDimension = Lerp.minDimension(canvas3, "$this$Canvas");
                float f3 = 2;
                // Half of the minDimension value gives the y used for both the gradient line and
                // the knob.
                float halfDimension = minDimension / f3;
                IslandColors.INSTANCE.getClass();
                List listOf = CollectionsKt.listOf((Object[]) new Color2[]{new Color2(IslandColors.primary), new Color2(ColorKt.Color(788529151)), new Color2(IslandColors.secondary)});
                DrawScope.drawBrushLine(canvas3, Brush.linear(listOf, 0.0f, 0.0f, 14), OffsetKt.Offset(0.0f, halfDimension), OverlayUtilsKt.packSizeFromDensity(canvas3, halfDimension), compat.compose.DrawScopeCalls.toPx(canvas3, f3), 0, 0.0f, 496);
                long knobColor = Color2.ink;
                float knobRadius = compat.compose.DrawScopeCalls.toPx(canvas3, 5);
                float trackWidth = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(canvas3));
                // The knob's x is clamp01(value) times the track width. For example, 0.5 on a 300
                // px track puts it at x 150.
                DrawScope.drawCircle(canvas3, knobColor, knobRadius, OffsetKt.Offset(FlowBodyKt.clamp01(this.value) * trackWidth, halfDimension), null, 0, 120);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.ui.graphics.drawscope.DrawScope canvas4 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(canvas4, "$this$Canvas");
                DrawScope.drawRoundRect(canvas4, ColorKt.Color(4279505942L), OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(canvas4, 10), compat.compose.DrawScopeCalls.toPx(canvas4, 2)), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(canvas4, 100), compat.compose.DrawScopeCalls.toPx(canvas4, 56)), CornerRadiusKt.CornerRadius(compat.compose.DrawScopeCalls.toPx(canvas4, 6), compat.compose.DrawScopeCalls.toPx(canvas4, 6)), null, 240);
                DrawScope.drawRoundRect(canvas4, ColorKt.Color(4281084974L), OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(canvas4, 2), compat.compose.DrawScopeCalls.toPx(canvas4, 60)), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(canvas4, 116), compat.compose.DrawScopeCalls.toPx(canvas4, 6)), CornerRadiusKt.CornerRadius(compat.compose.DrawScopeCalls.toPx(canvas4, 3), compat.compose.DrawScopeCalls.toPx(canvas4, 3)), null, 240);
                IslandColors.INSTANCE.getClass();
                float f4 = this.value;
                // Highlight alpha: with clamp01 holding the ramp to 0..1, it stays 0.25 up to
                // value 0.7 and reaches 0.85 at 0.95. At 0.8: (0.1*4)*0.6+0.25 = 0.49.
                long withAlpha = Color2.withAlpha(IslandColors.highlight, FlowBodyKt.clamp01((f4 - 0.7f) * 4.0f) * 0.6f + 0.25f);
                DrawScope.drawRoundRect(canvas4, withAlpha, OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(canvas4, 84), compat.compose.DrawScopeCalls.toPx(canvas4, 10)), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(canvas4, 20), compat.compose.DrawScopeCalls.toPx(canvas4, 13)), CornerRadiusKt.CornerRadius(compat.compose.DrawScopeCalls.toPx(canvas4, 3), compat.compose.DrawScopeCalls.toPx(canvas4, 3)), null, 240);
                // As easeIn goes from 0 to 1, the dot moves from (18, 44) dp to (94, 18) dp,
                // rising while it moves right.
                DrawScope.drawCircle(canvas4, Color2.ink, compat.compose.DrawScopeCalls.toPx(canvas4, 4), OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(canvas4, (FlowBodyKt.easeIn(f4) * 76) + 18), compat.compose.DrawScopeCalls.toPx(canvas4, 44 - (FlowBodyKt.easeIn(f4) * 26))), null, 0, 120);
                return Unit.INSTANCE;
            case 4:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // Maps a spring output of 0 to a scale of 0.6 and 1 to full size. Case 9 repeats
                // the same mapping.
                float dampedSpring = FlowBodyKt.dampedSpring(this.value) * 0.4f + 0.6f;
                graphicsLayer.setScaleX(dampedSpring);
                graphicsLayer.setScaleY(dampedSpring);
                return Unit.INSTANCE;
            case 5:
                androidx.compose.ui.graphics.drawscope.DrawScope canvas5 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(canvas5, "$this$Canvas");
                // The lift is largest (7 dp) when dampedSpring gives 0 and disappears when it
                // gives 1, so the arc settles down onto the body.
                float dampedSpring2 = 1 - FlowBodyKt.dampedSpring(this.value);
                float shackleLift = compat.compose.DrawScopeCalls.toPx(canvas5, 7) * dampedSpring2;
                IslandColors.INSTANCE.getClass();
                long j2 = IslandColors.primary;
                // A 180-degree start with a 180-degree sweep draws the upper half of the oval,
                // raised by shackleLift.
                DrawScope.drawArc(canvas5, j2, 180.0f, 180.0f, false, OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(canvas5, 8), compat.compose.DrawScopeCalls.toPx(canvas5, 4) - shackleLift), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(canvas5, 16), compat.compose.DrawScopeCalls.toPx(canvas5, 18)), compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(canvas5, 3.4f), 0.0f, 1, 0, null, 26), 832);
                DrawScope.drawRoundRect(canvas5, j2, OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(canvas5, 4), compat.compose.DrawScopeCalls.toPx(canvas5, 16)), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(canvas5, 24), compat.compose.DrawScopeCalls.toPx(canvas5, 20)), CornerRadiusKt.CornerRadius(compat.compose.DrawScopeCalls.toPx(canvas5, 6), compat.compose.DrawScopeCalls.toPx(canvas5, 6)), null, 240);
                return Unit.INSTANCE;
            case 6:
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer2, "$this$graphicsLayer");
                float f7 = this.value;
                graphicsLayer2.setScaleX(f7);
                graphicsLayer2.setScaleY(f7);
                graphicsLayer2.setRenderEffect(ColorFactory.gradient(0.5f, 1.0f));
                return Unit.INSTANCE;
            case 7:
                androidx.compose.ui.graphics.drawscope.DrawScope canvas6 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(canvas6, "$this$Canvas");
                DrawScope.drawRoundRect(canvas6, IslandFacesMore.accentColor, OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(canvas6, 6), compat.compose.DrawScopeCalls.toPx(canvas6, 24)), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(canvas6, 52), compat.compose.DrawScopeCalls.toPx(canvas6, 30)), CornerRadiusKt.CornerRadius(compat.compose.DrawScopeCalls.toPx(canvas6, 6), compat.compose.DrawScopeCalls.toPx(canvas6, 6)), null, 240);
                // The same rectangle is drawn a second time as a 1.5 dp outline over the fill.
                DrawScope.drawRoundRect(canvas6, IslandFacesMore.colorMuted, OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(canvas6, 6), compat.compose.DrawScopeCalls.toPx(canvas6, 24)), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(canvas6, 52), compat.compose.DrawScopeCalls.toPx(canvas6, 30)), CornerRadiusKt.CornerRadius(compat.compose.DrawScopeCalls.toPx(canvas6, 6), compat.compose.DrawScopeCalls.toPx(canvas6, 6)), compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(canvas6, 1.5f), 0.0f, 0, 0, null, 30), 224);
                float progress7 = this.value;
                // The dot falls from y 6 dp to 34 dp as value goes from 0 to 1, fading from full
                // alpha to 0.1.
                DrawScope.drawCircle(canvas6, Color2.withAlpha(Color2.ink, 1.0f - (0.9f * progress7)), compat.compose.DrawScopeCalls.toPx(canvas6, 5), OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(canvas6, 32), compat.compose.DrawScopeCalls.toPx(canvas6, (28 * progress7) + 6)), null, 0, 120);
                // This bar sits at y 12 dp when value is 0 and moves to 18 dp at 1. It is drawn
                // last, so it covers the dot where they overlap.
                DrawScope.drawRoundRect(canvas6, IslandFacesMore.colorMuted, OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(canvas6, 4), compat.compose.DrawScopeCalls.toPx(canvas6, 18 - ((1.0f - progress7) * 6))), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(canvas6, 56), compat.compose.DrawScopeCalls.toPx(canvas6, 7)), CornerRadiusKt.CornerRadius(compat.compose.DrawScopeCalls.toPx(canvas6, 3), compat.compose.DrawScopeCalls.toPx(canvas6, 3)), null, 240);
                return Unit.INSTANCE;
            case 8:
                GraphicsLayerScope graphicsLayer3 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer3, "$this$graphicsLayer");
                // Here value is a translation in raw pixels, not a fraction. The elevation is
                // density times 12, which is 12 dp.
                graphicsLayer3.setTranslationX(this.value);
                graphicsLayer3.setShadowElevation(graphicsLayer3.getDensity() * 12);
                return Unit.INSTANCE;
            case 9:
                GraphicsLayerScope graphicsLayer4 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer4, "$this$graphicsLayer");
                float dampedSpring3 = FlowBodyKt.dampedSpring(this.value) * 0.4f + 0.6f;
                graphicsLayer4.setScaleX(dampedSpring3);
                graphicsLayer4.setScaleY(dampedSpring3);
                return Unit.INSTANCE;
            case 10:
                GraphicsLayerScope graphicsLayer5 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer5, "$this$graphicsLayer");
                // The shift is in raw pixels: value 0 puts the layer 40 px to the left, and value
                // 1 leaves it in place.
                graphicsLayer5.setTranslationX((1 - this.value) * (-40.0f));
                graphicsLayer5.setShadowElevation(graphicsLayer5.getDensity() * 12);
                return Unit.INSTANCE;
            case 11:
                androidx.compose.ui.graphics.drawscope.DrawScope canvas7 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float minDimension7 = Lerp.minDimension(canvas7, "$this$Canvas");
                float f11 = 2;
                float centerY = minDimension7 / f11;
                DrawScope.drawLine(canvas7, ColorKt.Color(1308622847), OffsetKt.Offset(10.0f, centerY), OffsetKt.Offset(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(canvas7)) - 10.0f, centerY), compat.compose.DrawScopeCalls.toPx(canvas7, 3), 1, null, 0, 480);
                // Four outlined circles at 0.1, 0.3, 0.5 and 0.7 of the width. The filled marker
                // at 0.9 is drawn separately below.
                for (int i23 = 0; i23 < 4; i23++) {
                    DrawScope.drawCircle(canvas7, ColorKt.Color(2164260863L), compat.compose.DrawScopeCalls.toPx(canvas7, 6), OffsetKt.Offset(((i23 * 0.2f) + 0.1f) * Size2.getWidth(compat.compose.DrawScopeCalls.getSize(canvas7)), centerY), compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(canvas7, f11), 0.0f, 0, 0, null, 30), 0, 104);
                }
                long markerColor = ColorKt.Color(4293939250L);
                float markerRadius = compat.compose.DrawScopeCalls.toPx(canvas7, 8);
                // The marker radius grows with dampedSpring(value), up to 8 dp when that gives 1.
                DrawScope.drawCircle(canvas7, markerColor, FlowBodyKt.dampedSpring(this.value) * markerRadius, OffsetKt.Offset(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(canvas7)) * 0.9f, centerY), null, 0, 120);
                return Unit.INSTANCE;
            case 12:
                GraphicsLayerScope graphicsLayer6 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer6, "$this$graphicsLayer");
                float f8 = this.value;
                graphicsLayer6.setScaleX(f8);
                graphicsLayer6.setScaleY(f8);
                return Unit.INSTANCE;
            case 13:
                GraphicsLayerScope graphicsLayer7 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer7, "$this$graphicsLayer");
                float f9 = this.value;
                graphicsLayer7.setAlpha(f9);
                graphicsLayer7.setTranslationY((1.0f - f9) * 14.0f);
                return Unit.INSTANCE;
            case 14:
                GraphicsLayerScope graphicsLayer8 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer8, "$this$graphicsLayer");
                // Compose rotationZ is in degrees, so value is an angle here and in case 15.
                graphicsLayer8.setRotationZ(this.value);
                return Unit.INSTANCE;
            case 15:
                GraphicsLayerScope graphicsLayer9 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer9, "$this$graphicsLayer");
                graphicsLayer9.setRotationZ(this.value);
                return Unit.INSTANCE;
            case 16:
                // Returns the center of slot number obj when each slot is value wide. For example,
                // index 2 with width 40 gives (2+0.5)*40 = 100.
                return Float.valueOf((((Integer) obj).intValue() + 0.5f) * this.value);
            case 17:
                androidx.compose.ui.graphics.drawscope.DrawScope drawBehind = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
                float px = compat.compose.DrawScopeCalls.toPx(drawBehind, 10);
                long withAlpha2 = Color2.withAlpha(Color2.ink, 0.12f);
                // Offsetting by half the stroke width keeps the thick stroke inside the bounds.
                float f10 = px / 2;
                DrawScope.drawArc(drawBehind, withAlpha2, 0.0f, 360.0f, false, OffsetKt.Offset(f10, f10), OverlayUtilsKt.insetSize(drawBehind, px, AnimationUtil.insetHeight(drawBehind, px)), compat.compose.Strokes.stroke(px, 0.0f, 0, 0, null, 30), 832);
                QuestStyles.INSTANCE.getClass();
                // Compose arc angles start at 3 o'clock and run clockwise, so -90 starts at the
                // top. Value 0.25 sweeps 90 degrees, a quarter of the ring.
                DrawScope.drawArc(drawBehind, QuestStyles.progressColor, -90.0f, this.value * 360.0f, false, OffsetKt.Offset(f10, f10), OverlayUtilsKt.insetSize(drawBehind, px, AnimationUtil.insetHeight(drawBehind, px)), compat.compose.Strokes.stroke(px, 0.0f, 1, 0, null, 26), 832);
                return Unit.INSTANCE;
            case 18:
                GraphicsLayerScope graphicsLayer10 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer10, "$this$graphicsLayer");
                float f11b = this.value;
                // When value is zero or negative, the camera distance keeps its current setting.
                // Otherwise it is 85% of the width scaled by value.
                if (f11b > 0.0f) {
                    graphicsLayer10.setCameraDistance(Size2.getWidth(compat.compose.GraphicsLayerCalls.size(graphicsLayer10)) * f11b * 0.85f);
                }
                return Unit.INSTANCE;
            case 19:
                LayoutNodeDrawScope drawScope3 = (LayoutNodeDrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope3, "$this$drawWithContent");
                float f12 = this.value;
                // A negative value draws a 28 dp shadow strip just left of the content. It is
                // drawn before the content so the content covers any overlap.
                if (f12 < 0.0f) {
                    float coerceInFloat = UiUtilsKt.coerceInFloat(f12 + 1.0f, 0.0f, 1.0f) * 0.22f;
                    // Alpha is (v+1, clamped)*0.22 times min(-v*6, 1). At v = -0.1 that is
                    // 0.9*0.22*0.6 ≈ 0.12. At v = -0.5 it is 0.5*0.22*1 = 0.11, and at v = -1 it
                    // is 0.
                    float minFloat = UiUtilsKt.minFloat(-f12 * 6.0f, 1.0f) * coerceInFloat;
                    long j3 = Color2.clear;
                    long withAlpha3 = Color2.withAlpha(Color2.base, minFloat);
                    List listOf2 = CollectionsKt.listOf((Object[]) new Color2[]{new Color2(j3), new Color2(withAlpha3)});
                    float shadowWidth = 28;
                    DrawScope.drawBrushRect(drawScope3, Brush.linear(listOf2, -compat.compose.DrawScopeCalls.toPx(drawScope3, shadowWidth), 0.0f, 8), OffsetKt.Offset(-compat.compose.DrawScopeCalls.toPx(drawScope3, shadowWidth), 0.0f), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(drawScope3, shadowWidth), Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope3.getCanvasDrawScope()))), 0.0f, null, 0, 120);
                }
                drawScope3.drawContent();
                // A positive value instead dims the content after it is drawn, with a full-size
                // scrim of up to 0.16 alpha at v = 1.
                if (f12 > 0.0f) {
                    DrawScope.drawRect(drawScope3, Color2.withAlpha(Color2.base, UiUtilsKt.coerceInFloat(f12, 0.0f, 1.0f) * 0.16f), 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            case 20:
                androidx.compose.ui.graphics.drawscope.DrawScope canvas8 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float checkedDensityValue = OverlayUtilsKt.checkedDensityValue(canvas8, "$this$Canvas");
                float f20 = 2;
                // Half of checkedDensityValue is the x used by every line in this branch.
                float centerX = checkedDensityValue / f20;
                float f13 = this.value;
                // The line's end y is the full height up to value 0.3 and 0 from 0.5 on. At 0.4 it
                // is half the height.
                float height3 = (1.0f - UiUtilsKt.coerceInFloat((f13 - 0.3f) / 0.2f, 0.0f, 1.0f)) * Size2.getHeight(compat.compose.DrawScopeCalls.getSize(canvas8));
                long j5 = Color2.ink;
                DrawScope.drawLine(canvas8, j5, Easing.centerOffset(canvas8, centerX), OffsetKt.Offset(centerX, height3), compat.compose.DrawScopeCalls.toPx(canvas8, 3), 1, null, 0, 480);
                // The crossbar grows from nothing at 0.45 to 22% of the width on each side at
                // 0.55.
                float coerceInFloat2 = UiUtilsKt.coerceInFloat((f13 - 0.45f) / 0.1f, 0.0f, 1.0f);
                float scaleWidth2 = OverlayUtilsKt.scaleWidth(canvas8, 0.18f);
                if (coerceInFloat2 > 0.0f) {
                    DrawScope.drawLine(canvas8, j5, OffsetKt.Offset(centerX - Size2.getWidth(compat.compose.DrawScopeCalls.getSize(canvas8)) * 0.22f * coerceInFloat2, scaleWidth2), OffsetKt.Offset(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(canvas8)) * 0.22f * coerceInFloat2 + centerX, scaleWidth2), compat.compose.DrawScopeCalls.toPx(canvas8, f20), 1, null, 0, 480);
                }
                float coerceInFloat3 = UiUtilsKt.coerceInFloat((f13 - 0.52f) / 0.18f, 0.0f, 1.0f);
                float rungCount = 6;
                // The rung count is truncated. Value 0.61 gives 0.5*6 = 3 rungs, and from 0.7 on
                // all 6 are drawn.
                int rungs = (int) (coerceInFloat3 * rungCount);
                for (int i25 = 0; i25 < rungs; i25++) {
                    float staggerOffset = Oscillator.staggerOffset(i25, 0.06f, 0.5f, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(canvas8)));
                    RebuildColors.INSTANCE.getClass();
                    long j6 = RebuildColors.green;
                    float rungHalfWidth = 14;
                    DrawScope.drawLine(canvas8, j6, OffsetKt.Offset(centerX - compat.compose.DrawScopeCalls.toPx(canvas8, rungHalfWidth), staggerOffset), WaveMath.offsetPosition(canvas8, rungCount, staggerOffset, compat.compose.DrawScopeCalls.toPx(canvas8, rungHalfWidth) + centerX), compat.compose.DrawScopeCalls.toPx(canvas8, f20), 1, null, 0, 480);
                }
                return Unit.INSTANCE;
            case 21:
                GraphicsLayerScope graphicsLayer11 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer11, "$this$graphicsLayer");
                float f14 = this.value;
                graphicsLayer11.setAlpha(f14);
                graphicsLayer11.setTranslationY(graphicsLayer11.getDensity() * 24 * (1.0f - f14));
                return Unit.INSTANCE;
            case 22:
                androidx.compose.ui.graphics.drawscope.DrawScope canvas9 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float minDimension9 = Lerp.minDimension(canvas9, "$this$Canvas");
                float f22a = 2;
                float minDimension2 = minDimension9 / f22a;
                float tickSpacing = compat.compose.DrawScopeCalls.toPx(canvas9, 9);
                float f15 = this.value;
                // Only the fractional part of value matters, and each whole unit scrolls four
                // spacings, which is one long-tick period. The start is 30 spacings above the
                // anchor so the ruler still fills the top after the shift. For example, 0.5 moves
                // it up 2*9 = 18 dp.
                float tickY = minDimension2 - (f15 - ((float) Math.floor(f15))) * tickSpacing * 4 - 30 * tickSpacing;
                int i26 = 0;
                while (tickY < Size2.getHeight(compat.compose.DrawScopeCalls.getSize(canvas9))) {
                    // Ticks above the top are skipped, but i26 still counts them, so the pattern
                    // of long ticks stays fixed as the ruler scrolls.
                    if (tickY > 0.0f) {
                        // abs is 1 at the anchor line and falls to 0 one half-dimension away. It
                        // sets how strongly each tick shows.
                        float abs = 1.0f - UiUtilsKt.coerceInFloat(Math.abs(tickY - minDimension2) / minDimension2, 0.0f, 1.0f);
                        // every fourth tick is a long one
                        boolean z = i26 % 4 == 0;
                        DrawScope.drawLine(canvas9, Color2.withAlpha(Color2.ink, Lerp.mix(abs, 0.5f, abs, 0.12f)), OffsetKt.Offset(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(canvas9)) - compat.compose.DrawScopeCalls.toPx(canvas9, z ? 14 : 8), tickY), OverlayUtilsKt.packSizeFromDensity(canvas9, tickY), compat.compose.DrawScopeCalls.toPx(canvas9, 1.2f), 1, null, 0, 480);
                    }
                    tickY += tickSpacing;
                    i26++;
                }
                // The fixed reference line is drawn after the ticks, so it stays on top.
                DrawScope.drawLine(canvas9, Color2.ink, OffsetKt.Offset(0.0f, minDimension2), OverlayUtilsKt.packSizeFromDensity(canvas9, minDimension2), compat.compose.DrawScopeCalls.toPx(canvas9, f22a), 1, null, 0, 480);
                return Unit.INSTANCE;
            case 23:
                GraphicsLayerScope graphicsLayer12 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer12, "$this$graphicsLayer");
                // A negative factor moves the layer up, by 3 dp per unit of value.
                float lift = -this.value * 3.0f;
                graphicsLayer12.setTranslationY(graphicsLayer12.getDensity() * lift);
                return Unit.INSTANCE;
            case 24:
                androidx.compose.ui.graphics.drawscope.DrawScope drawBehind2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawBehind2, "$this$drawBehind");
                float density = drawBehind2.getDensity() * (-30.0f);
                float width5 = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawBehind2));
                float density2 = (drawBehind2.getDensity() * 60.0f) + width5;
                // As smooth(value) goes from 0 to 1, the ball's x goes from 30 dp before the left
                // edge to 30 dp past the right edge, so it enters and leaves fully off-screen.
                float ballX = OffsetFactory.smooth(this.value) * density2 + density;
                float scaleWidth3 = OverlayUtilsKt.scaleWidth(drawBehind2, 0.42f);
                DrawScope.drawCircle(drawBehind2, ColorKt.Color(4287265382L), scaleWidth3, OffsetKt.Offset(ballX, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawBehind2)) - (0.9f * scaleWidth3)), null, 0, 120);
                // The smaller circle is 0.45 of the radius and sits up and to the left of the
                // ball's center.
                DrawScope.drawCircle(drawBehind2, ColorKt.Color(4289962892L), scaleWidth3 * 0.45f, OffsetKt.Offset(ballX - (0.3f * scaleWidth3), Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawBehind2)) - (scaleWidth3 * 1.2f)), null, 0, 120);
                return Unit.INSTANCE;
            case 25:
                androidx.compose.ui.graphics.drawscope.DrawScope drawBehind3 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawBehind3, "$this$drawBehind");
                // The scatter only runs while value moves from 0.45 to 0.7, as ramp sees it.
                // Outside that window, smooth2 stays at its end values.
                float smooth2 = OffsetFactory.smooth(OffsetFactory.ramp(this.value, 0.45f, 0.7f));
                float height4full = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawBehind3));
                float f25 = 2;
                float height4 = height4full / f25;
                for (int i28 = 0; i28 < 12; i28++) {
                    // The 12 dots start at 6 px and are spaced by one twelfth of the width.
                    float dotX = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawBehind3)) * i28 / 12.0f + 6.0f;
                    // dots left of the center scatter to the left, the rest to the right
                    float spread = (dotX < OverlayUtilsKt.maxFloatDensity(drawBehind3, f25) ? -1 : 1) * smooth2 * 30.0f;
                    float density3 = drawBehind3.getDensity() * spread;
                    // The drop grows with the square of the progress. At smooth2 = 0.5, each dot
                    // moves 15 dp sideways and 10 dp down at half alpha, and at 1 it is fully
                    // transparent.
                    float density4 = drawBehind3.getDensity() * (smooth2 * smooth2 * 40.0f);
                    long withAlpha5 = Color2.withAlpha(ColorKt.Color(4288323758L), 1.0f - smooth2);
                    DrawScope.drawCircle(drawBehind3, withAlpha5, drawBehind3.getDensity() * 7.0f, OffsetKt.Offset(dotX + density3, density4 + height4), compat.compose.Strokes.stroke(drawBehind3.getDensity() * 2.2f, 0.0f, 0, 0, null, 30), 0, 104);
                }
                return Unit.INSTANCE;
            case 26:
                GraphicsLayerScope graphicsLayer13 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer13, "$this$graphicsLayer");
                graphicsLayer13.setAlpha(this.value);
                return Unit.INSTANCE;
            case 27:
                GraphicsLayerScope graphicsLayer14 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer14, "$this$graphicsLayer");
                float f20b = this.value;
                graphicsLayer14.setScaleX(f20b);
                graphicsLayer14.setScaleY(f20b);
                return Unit.INSTANCE;
            case 28:
                GraphicsLayerScope graphicsLayer15 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer15, "$this$graphicsLayer");
                float f21 = this.value;
                graphicsLayer15.setAlpha(f21);
                graphicsLayer15.setTranslationY(graphicsLayer15.getDensity() * ((1 - f21) * 16.0f));
                return Unit.INSTANCE;
            default:
                float f22 = this.value;
                androidx.compose.ui.graphics.drawscope.DrawScope canvas10 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float checkedDensityValue2 = OverlayUtilsKt.checkedDensityValue(canvas10, "$this$Canvas");
                float height5 = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(canvas10));
                Path path2 = ColorFactory.createPath();
                // The diamond's top and bottom points sit at half the width. Its side points are
                // at 35% of the height.
                float halfWidth = checkedDensityValue2 / 2;
                path2.moveTo(halfWidth, 0.0f);
                float shoulderY = 0.35f * height5;
                path2.lineTo(checkedDensityValue2, shoulderY);
                path2.lineTo(halfWidth, height5);
                path2.lineTo(0.0f, shoulderY);
                path2.close();
                ThemeColors.INSTANCE.getClass();
                // A faint 0.12-alpha accent fill shows the full shape before the solid portion is
                // added.
                DrawScope.drawPath(canvas10, path2, Color2.withAlpha(ThemeColors.activeScheme.accent, 0.12f), 0.0f, null, 60);
                DrawContext drawContext2 = canvas10.getDrawContext();
                long previousSize2 = compat.compose.DrawScopeCalls.getSize(drawContext2);
                drawContext2.getCanvas().save();
                try {
                    // fill the shape from the bottom up to the current fraction
                    A.f_2.of(drawContext2).clipPath(path2, 1);
                    // The rectangle starts at (1-v)*height and is v*height tall. For example, with
                    // v = 0.25 and height 80 it covers y 60 to 80, and the clip trims it to the
                    // diamond.
                    DrawScope.drawRect(canvas10, ThemeColors.activeScheme.accent, OffsetKt.Offset(0.0f, (1.0f - f22) * height5), UiUtilsKt.packFloatsRaw(checkedDensityValue2, height5 * f22), 0.0f, null, 120);
                } finally {
                    Oscillator.restoreCanvas(drawContext2, previousSize2);
                }
                // The outline is drawn after the clip is restored, so the whole border shows
                // whatever the fill level.
                DrawScope.drawPath(canvas10, path2, ThemeColors.activeScheme.accent, 0.0f, compat.compose.Strokes.stroke(canvas10.getDensity() * 1.5f, 0.0f, 0, 0, null, 30), 52);
                return Unit.INSTANCE;
        }
    }
}
