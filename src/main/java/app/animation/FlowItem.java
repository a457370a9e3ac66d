/*
 * Applies one of nineteen graphics-layer effects, or a canvas drawing, chosen by variant and
 * driven by the current value of the shared Animatable. The class is a Function1, and invoke is
 * its only entry point. Variants 0 through 18 cast the argument to GraphicsLayerScope and set
 * alpha, scale, translation or rotation from the value. Any other variant casts it to a canvas
 * DrawScope and paints two arcs. Every call reads the animatable afresh and the object keeps no
 * other state, so calling it again as the animation runs follows its progress.
 */
package app.animation;

import app.animation4.FlashcardPlayColors;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import androidx.compose.animation.core.Animatable;
import com.google.mediapipe.tasks.components.containers.a_2;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.TransformOriginKt;

/* Graphics-layer effects chosen by variant, driven by the sheet's animated value; the default variant draws a progress ring. */
public final class FlowItem implements Function1 {
    /**
     * Picks the effect in invoke; it is final, so one instance always applies the same effect.
     */
    public final int variant;
    /**
     * Read on every call; its value must be a Number, because each effect casts it before calling
     * floatValue.
     */
    public final Animatable sheet;

    public FlowItem(int variant, Animatable sheet) {
        this.variant = variant;
        this.sheet = sheet;
    }

    private final Object fadeInClamped(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        // The value passes through coerceInFloat with bounds 0 and 1 before becoming alpha,
        // whereas fadeIn uses the raw value.
        graphicsLayerScope.setAlpha(UiUtilsKt.coerceInFloat(((Number) this.sheet.getValue()).floatValue(), 0.0f, 1.0f));
        return Unit.INSTANCE;
    }

    /**
     * Both axes take the raw value, so 0 collapses the layer to nothing and 1 shows it at natural
     * size; scaleVariant3, 11, 15, 17 and 18 have this same body.
     */
    private final Object scaleVariant1(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setScaleX(((Number) this.sheet.getValue()).floatValue());
        graphicsLayerScope.setScaleY(((Number) this.sheet.getValue()).floatValue());
        return Unit.INSTANCE;
    }

    private final Object fadeSlideUpClamped(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setAlpha(UiUtilsKt.coerceInFloat(((Number) this.sheet.getValue()).floatValue(), 0.0f, 1.0f));
        // The offset shrinks as the value rises: at 0 the layer sits 24 px below its rest
        // position, at 0.5 it sits 12 px below, and at 1 it is in place.
        graphicsLayerScope.setTranslationY((1.0f - ((Number) this.sheet.getValue()).floatValue()) * 24.0f);
        return Unit.INSTANCE;
    }

    private final Object fadeSlideUpClampedShort(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setAlpha(UiUtilsKt.coerceInFloat(((Number) this.sheet.getValue()).floatValue(), 0.0f, 1.0f));
        // Same motion with a 16 px travel, so a value of 0.25 leaves the layer 12 px below rest.
        graphicsLayerScope.setTranslationY((1.0f - ((Number) this.sheet.getValue()).floatValue()) * 16.0f);
        return Unit.INSTANCE;
    }

    private final Object scaleVariant11(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setScaleX(((Number) this.sheet.getValue()).floatValue());
        graphicsLayerScope.setScaleY(((Number) this.sheet.getValue()).floatValue());
        return Unit.INSTANCE;
    }

    private final Object fadeSlideFromLeft(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setAlpha(((Number) this.sheet.getValue()).floatValue());
        // The negative factor puts the start on the left: a value of 0 gives -16 px, and 1 gives
        // 0. Alpha here uses the raw value.
        graphicsLayerScope.setTranslationX((1.0f - ((Number) this.sheet.getValue()).floatValue()) * (-16.0f));
        return Unit.INSTANCE;
    }

    private final Object shake(GraphicsLayerScope graphicsLayerScope) {
        float amplitude;
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        // The sine runs through several cycles as the value goes from 0 to 1. At 1, sin(30) is
        // about -0.988, giving an amplitude of about -5.93 px.
        amplitude = ((float) Math.sin(((Number) this.sheet.getValue()).floatValue() * 30.0f)) * 6.0f;
        // Scaling by the value again makes the offset zero at the start; at 0.1 it is 0.1 × sin(3)
        // × 6, about 0.085 px.
        graphicsLayerScope.setTranslationX(((Number) this.sheet.getValue()).floatValue() * amplitude);
        return Unit.INSTANCE;
    }

    private final Object stampIn(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        // The scale starts large and shrinks: a value of 0 gives 2.4, and 1 gives 1.0, the natural
        // size.
        float scale = 2.4f - (((Number) this.sheet.getValue()).floatValue() * 1.4f);
        graphicsLayerScope.setScaleX(scale);
        graphicsLayerScope.setScaleY(scale);
        graphicsLayerScope.setAlpha(((Number) this.sheet.getValue()).floatValue());
        // The tilt moves from -14 degrees at a value of 0 to -6 degrees at 1, while alpha rises
        // alongside it.
        graphicsLayerScope.setRotationZ(((Number) this.sheet.getValue()).floatValue() * 8.0f + (-14.0f));
        return Unit.INSTANCE;
    }

    private final Object scaleVariant15(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setScaleX(((Number) this.sheet.getValue()).floatValue());
        graphicsLayerScope.setScaleY(((Number) this.sheet.getValue()).floatValue());
        return Unit.INSTANCE;
    }

    private final Object fadeIn(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setAlpha(((Number) this.sheet.getValue()).floatValue());
        return Unit.INSTANCE;
    }

    private final Object scaleVariant17(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setScaleX(((Number) this.sheet.getValue()).floatValue());
        graphicsLayerScope.setScaleY(((Number) this.sheet.getValue()).floatValue());
        return Unit.INSTANCE;
    }

    private final Object scaleVariant18(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setScaleX(((Number) this.sheet.getValue()).floatValue());
        graphicsLayerScope.setScaleY(((Number) this.sheet.getValue()).floatValue());
        return Unit.INSTANCE;
    }

    private final Object fadeSlideUpByDensity(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setAlpha(((Number) this.sheet.getValue()).floatValue());
        float remaining = 1.0f - ((Number) this.sheet.getValue()).floatValue();
        // The distance follows screen density, so the layer travels the same physical length on
        // any screen: at density 2 it is 56 px, and a value of 0.25 gives 0.75 × 56 = 42 px.
        float distance = graphicsLayerScope.getDensity() * 28;
        graphicsLayerScope.setTranslationY(remaining * distance);
        return Unit.INSTANCE;
    }

    private final Object scaleVariant3(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setScaleX(((Number) this.sheet.getValue()).floatValue());
        graphicsLayerScope.setScaleY(((Number) this.sheet.getValue()).floatValue());
        return Unit.INSTANCE;
    }

    private final Object rotate(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        // The value is used directly as degrees, so a value of 90 turns the layer a quarter turn.
        graphicsLayerScope.setRotationZ(((Number) this.sheet.getValue()).floatValue());
        return Unit.INSTANCE;
    }

    private final Object wobble(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        float progress = ((Number) this.sheet.getValue()).floatValue();
        // The swing grows with progress: at 0.5, sin(13) is about 0.420, giving 0.420 × 18 × 0.5 ≈
        // 3.78 degrees; at 0 there is no rotation.
        graphicsLayerScope.setRotationZ(((float) Math.sin(26.0f * progress)) * 18.0f * progress);
        // TransformOrigin(0.5f, 0.1f) names a point centred horizontally, a tenth of the way down
        // the layer.
        compat.compose.DrawScopes.B(graphicsLayerScope, TransformOriginKt.TransformOrigin(0.5f, 0.1f));
        return Unit.INSTANCE;
    }

    private final Object breathe(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        // Alpha never drops below 0.35: a value of 0 gives 0.35, and 1 gives fully opaque.
        graphicsLayerScope.setAlpha((((Number) this.sheet.getValue()).floatValue() * 0.65f) + 0.35f);
        // The scale eases from 1.04 at 0 down to exactly 1.0 at 1.
        float scale = 1.04f - (((Number) this.sheet.getValue()).floatValue() * 0.04f);
        graphicsLayerScope.setScaleX(scale);
        graphicsLayerScope.setScaleY(scale);
        return Unit.INSTANCE;
    }

    private final Object slideAcross(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        float progress = ((Number) this.sheet.getValue()).floatValue();
        float extent = graphicsLayerScope.getDensity();
        // The offset is density times the value, so at density 3 and a value of 0.5 the layer
        // moves 1.5 px to the right.
        graphicsLayerScope.setTranslationX(extent * progress);
        return Unit.INSTANCE;
    }

    private final Object fadeSlideUp(GraphicsLayerScope graphicsLayerScope) {
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setAlpha(((Number) this.sheet.getValue()).floatValue());
        // Unlike fadeSlideUpByDensity, the 28 px travel here is fixed and does not depend on
        // density; a value of 0.5 leaves the layer 14 px below rest.
        graphicsLayerScope.setTranslationY((1.0f - ((Number) this.sheet.getValue()).floatValue()) * 28.0f);
        return Unit.INSTANCE;
    }

    private final Object drawProgressRing(androidx.compose.ui.graphics.drawscope.DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float strokeWidth = compat.compose.DrawScopes.j0(drawScope, 12);
        long trackColor = Color2.c(Color2.d, 0.12F);
        // Both arcs are inset by half the stroke width on each axis. A stroke is centred on its
        // path, so this inset keeps the stroke's outer edge at the canvas origin rather than
        // clipped.
        float halfStroke = strokeWidth / 2;
        // faint full circle as the track
        DrawScope.J0(drawScope, trackColor, 0.0F, 360.0F, false, OffsetKt.Offset(halfStroke, halfStroke),
                OverlayUtilsKt.i(drawScope, strokeWidth, a_2.c(drawScope, strokeWidth)),
                compat.compose.Strokes.stroke(strokeWidth, 0.0F, 0, 0, null, 30), 832);
        // A value of 0.25 gives a 90-degree sweep. Starting from -90, that ends at 0 degrees, the
        // three o'clock position; a value of 1 closes the full circle over the track.
        float sweep = ((Number) this.sheet.getValue()).floatValue() * 360.0F;
        long topLeft = OffsetKt.Offset(halfStroke, halfStroke);
        long arcSize = OverlayUtilsKt.i(drawScope, strokeWidth, a_2.c(drawScope, strokeWidth));
        DrawStyle stroke = compat.compose.Strokes.stroke(strokeWidth, 0.0F, 1, 0, null, 26);
        // progress arc starting at the top
        DrawScope.J0(drawScope, FlashcardPlayColors.correctColorPacked(), -90.0F, sweep, false, topLeft, arcSize, stroke, 832);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast in each branch must match what the caller passes in. A canvas scope handed to
        // variants 0–18, or a layer scope handed to any other variant, fails with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return fadeInClamped((GraphicsLayerScope) obj);
            case 1:
                return scaleVariant1((GraphicsLayerScope) obj);
            case 2:
                return fadeSlideUpByDensity((GraphicsLayerScope) obj);
            case 3:
                return scaleVariant3((GraphicsLayerScope) obj);
            case 4:
                return rotate((GraphicsLayerScope) obj);
            case 5:
                return wobble((GraphicsLayerScope) obj);
            case 6:
                return breathe((GraphicsLayerScope) obj);
            case 7:
                return slideAcross((GraphicsLayerScope) obj);
            case 8:
                return fadeSlideUp((GraphicsLayerScope) obj);
            case 9:
                return fadeSlideUpClamped((GraphicsLayerScope) obj);
            case 10:
                return fadeSlideUpClampedShort((GraphicsLayerScope) obj);
            case 11:
                return scaleVariant11((GraphicsLayerScope) obj);
            case 12:
                return fadeSlideFromLeft((GraphicsLayerScope) obj);
            case 13:
                return shake((GraphicsLayerScope) obj);
            case 14:
                return stampIn((GraphicsLayerScope) obj);
            case 15:
                return scaleVariant15((GraphicsLayerScope) obj);
            case 16:
                return fadeIn((GraphicsLayerScope) obj);
            case 17:
                return scaleVariant17((GraphicsLayerScope) obj);
            case 18:
                return scaleVariant18((GraphicsLayerScope) obj);
            default:
                // Every variant outside 0–18, including negative values, ends here.
                return drawProgressRing((androidx.compose.ui.graphics.drawscope.DrawScope) obj);
        }
    }
}
