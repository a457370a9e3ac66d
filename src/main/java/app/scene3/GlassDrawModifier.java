/*
 * Paints a frosted-glass backdrop behind composable content as a drawWithContent lambda. When the
 * shared GlassState has a captured image and a positive dirtyCount, that image is recorded into a
 * GraphicsLayer at an offset. The offset is the state's position minus previousOffset, plus a
 * vertical wobble. On API 33+ with a shader holder, a cached runtime-shader effect is applied and
 * the method returns after drawing content. Otherwise the layer gets a plain blur plus gradient
 * and colour overlays. Without an image, a fixed two-stop gradient is drawn instead. On both
 * non-shader paths, an animated instance also strokes the shape's outline.
 */
package app.scene3;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.os.Build;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;

import app.animation.ProgressDotsDrawer;
import app.chart.ArtImageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.input.BevelShaders;
import app.math.UiUtilsKt;
import app.shader.ShaderOps;
import app.ui.evolution.CanvasDrawLambda;
import app.util.ListUtils;
import compose.canvas.Brush;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Outline.Rounded;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.Offset;
import geometry.Size2;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;

/**
 * All fields are fixed at construction. Values that change per frame are read from snapshot states
 * on each invoke.
 */
public final class GlassDrawModifier implements Function1 {
    /**
     * When true, this enables rim light in the shader and the outline stroke drawn after the
     * content.
     */
    public final boolean animated;
    /**
     * Converted to pixels on every frame and multiplied by GlassSettings.blurState.
     */
    public final float blurRadiusDp;
    public final GlassState source;
    /**
     * Its packed offset is subtracted from the GlassState sizeState offset to place the captured
     * image.
     */
    public final MutableState previousOffset;
    /**
     * Reused on every frame; its render effect and recording are replaced each time.
     */
    public final GraphicsLayer paintBrush;
    public final RuntimeShaderHolder shaderHolder;
    /**
     * Part of the shader cache key. On the blur path it scales the gradient alphas.
     */
    public final float tintAlpha;
    public final Shape shape;

    public GlassDrawModifier(GlassState glassState, MutableState mutableState, float blurRadiusDp,
                             RuntimeShaderHolder runtimeShaderHolder, float tintAlpha,
                             Shape densityScope, GraphicsLayer graphicsLayer, boolean animated) {
        this.source = glassState;
        this.previousOffset = mutableState;
        this.blurRadiusDp = blurRadiusDp;
        this.shaderHolder = runtimeShaderHolder;
        this.tintAlpha = tintAlpha;
        this.shape = densityScope;
        this.paintBrush = graphicsLayer;
        this.animated = animated;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ContentDrawScope; any other type fails the cast.
        androidx.compose.ui.graphics.drawscope.ContentDrawScope $this$drawWithContent = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj;
        Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
        GlassState glassState = this.source;
        androidx.compose.ui.graphics.ImageBitmap brushImage = glassState != null ? (androidx.compose.ui.graphics.ImageBitmap) glassState.targetState.getValue() : null;
        // The glass path needs a non-null state, a non-null image and dirtyCount > 0. Failing any
        // of these leads to the plain gradient in the else branch.
        if (glassState != null && brushImage != null && glassState.dirtyCount.getIntValue() > 0) {
            double wobble;
            glassState.tickCount.getIntValue();
            // With no wobbleOffsetState, the base equals progress, so delta is 0 and there is no
            // wobble. The product is truncated toward zero; for example, progress 1.5, offset 1.0
            // and scale 10 add 5 px to the y offset.
            double baseWobble = glassState.wobbleOffsetState != null
                    ? glassState.wobbleOffsetState.getDoubleValue()
                    : glassState.progressState.getDoubleValue();
            double delta = glassState.progressState.getDoubleValue() - baseWobble;
            wobble = delta * glassState.scaleState.getFloatValue();
            int wobblePx = (int) wobble;
            // The x offset is the rounded difference of the two packed offsets' x parts; y is
            // computed the same way at 182.
            float floatValue = Offset.getX(compat.compose.GlassLayers.packedOffset(glassState.sizeState.getValue()));
            Object offset = this.previousOffset.getValue();
            floatValue -= Offset.getX(compat.compose.GlassLayers.packedOffset(offset));
            int roundToInt = MathKt.roundToInt(floatValue);
            float floatValue2 = Offset.getY(compat.compose.GlassLayers.packedOffset(glassState.sizeState.getValue()));
            Object offset2 = this.previousOffset.getValue();
            floatValue2 -= Offset.getY(compat.compose.GlassLayers.packedOffset(offset2));
            long drawOffset = OffsetKt.Offset(roundToInt, MathKt.roundToInt(floatValue2) + wobblePx);
            int dirtyCount = glassState.dirtyCount.getIntValue();
            float frameCount = glassState.frameCount.getIntValue();
            // Packs dirtyCount with round(scale * frameCount). The value is passed to both draw
            // lambdas.
            long pulseKey = ArtImageKt.packKey(dirtyCount, MathKt.roundToInt(glassState.scaleState.getFloatValue() * frameCount));
            float animBlur = GlassSettings.blurState.getFloatValue();
            float floatValue3 = GlassSettings.shadeState.getFloatValue();
            float blurRadius = this.blurRadiusDp;
            // A blurState of 0 makes blurPx 0, which removes the blur on the fallback path at 262.
            float blurPx = compat.compose.DrawScopeCalls.toPx($this$drawWithContent, blurRadius) * animBlur;
            FloatState floatState = glassState.luminanceThreshold;
            RuntimeShaderHolder runtimeShaderHolder = this.shaderHolder;
            float tintAlpha = this.tintAlpha;
            GraphicsLayer graphicsLayer = this.paintBrush;
            // RuntimeShader is available only from API 33, so older devices and instances without
            // a holder take the blur path.
            if (runtimeShaderHolder != null && Build.VERSION.SDK_INT >= 33) {
                DrawScope sizeInfo = $this$drawWithContent;
                // samplePx is a 24 dp margin. The layer is offset by -samplePx at 244 and enlarged
                // by 2*samplePx at 255, and the shader origin is set to samplePx to match.
                int samplePx = MathKt.roundToInt(sizeInfo.getDensity() * 24.0f);
                float area = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(sizeInfo));
                float height = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(sizeInfo));
                // Luminance from 0.42 to 0.72 maps onto 0 to 1 and is clamped. It is then
                // quantised to steps of 0.05 so small changes do not alter the cache key; for
                // example, 0.55 gives 0.433, which becomes 9/20 = 0.45.
                float brightness = UiUtilsKt.coerceInFloat((floatState.getFloatValue() - 0.42f) / 0.3f, 0.0f, 1.0f);
                float brightness2 = MathKt.roundToInt(brightness * 20) / 20.0f;
                // Shader uniforms and the effect are rebuilt only when this key (rounded size,
                // tint, blur, quantised brightness, shade) differs from the one stored in the
                // holder.
                String cacheKey = MathKt.roundToInt(area) + "x" + MathKt.roundToInt(height)
                        + " " + tintAlpha + " " + blurPx + " " + brightness2 + " " + floatValue3;
                if (!runtimeShaderHolder.lastKey.equals(cacheKey)) {
                    float density = sizeInfo.getDensity();
                    // The shorter side in dp sets the bevel edge at 16%, capped at 20 dp; for
                    // example, 100 dp gives 16 dp and 200 dp gives 20. Below 70 dp, bend and rim
                    // use 0.55 instead of 0.8.
                    float dp = Math.min(area, height) / density;
                    boolean smallWindow = dp < 70.0f;
                    float rawEdge = Math.min(dp * 0.16f, 20.0f);
                    long size = compat.compose.DrawScopeCalls.getSize(sizeInfo);
                    Outline outline = compat.compose.GlassLayers.createOutline(this.shape, size, $this$drawWithContent.getLayoutDirection(), $this$drawWithContent);
                    float minRadiusPx = 0.0f;
                    // Only rounded outlines supply a corner radius; any other outline type leaves
                    // it at 0.
                    Rounded roundedOutline = outline instanceof Rounded ? (Rounded) outline : null;
                    if (roundedOutline != null) {
                        minRadiusPx = compat.compose.GlassLayers.minCornerRadius(roundedOutline);
                    }
                    RuntimeShader runtimeShader = runtimeShaderHolder.shader;
                    float origin = samplePx;
                    BevelShaders.setOrigin(runtimeShader, origin, origin);
                    ShaderOps.setSize(runtimeShader, area, height);
                    BevelShaders.setRadius(runtimeShader, minRadiusPx);
                    BevelShaders.setEdge(runtimeShader, rawEdge * density);
                    float bendFactor = smallWindow ? 0.55f : 0.8f;
                    BevelShaders.setBend(runtimeShader, rawEdge * bendFactor * density);
                    BevelShaders.setChroma(runtimeShader);
                    BevelShaders.setSaturation(runtimeShader);
                    // Dim is shade*0.5 + brightness*0.28 + 0.1, capped at 0.85; for example, shade
                    // 0.35 and brightness 0.6 give 0.443.
                    BevelShaders.setDim(runtimeShader, UiUtilsKt.minFloat(floatValue3 * 0.5f + (brightness2 * 0.28f + 0.1f), 0.85f));
                    float rimLight = smallWindow ? 0.55f : 0.8f;
                    BevelShaders.setRim(runtimeShader, this.animated ? rimLight : 0.0f);
                    BevelShaders.setDp(runtimeShader, density);
                    // The blur is 0.3 × radius in px × animBlur², with a floor of 0.01. It is
                    // chained after the shader only when it reaches 0.5; for example, 10 px with
                    // animBlur 0.3 gives 0.27, so no blur is added.
                    float sampledBlur = UiUtilsKt.maxFloat((compat.compose.DrawScopeCalls.toPx($this$drawWithContent, blurRadius) * 0.3f) * animBlur * animBlur, 0.01f);
                    RenderEffect renderEffect = BevelShaders.createRenderEffect(runtimeShaderHolder.shader);
                    Intrinsics.checkNotNullExpressionValue(renderEffect, "createRuntimeShaderEffect(...)");
                    if (!(sampledBlur < 0.5f)) {
                        renderEffect = RenderEffect.createChainEffect(renderEffect, RenderEffect.createBlurEffect(sampledBlur, sampledBlur, Shader.TileMode.CLAMP));
                        Intrinsics.checkNotNullExpressionValue(renderEffect, "createChainEffect(...)");
                    }
                    runtimeShaderHolder.cachedEffect = androidx.compose.ui.graphics.AndroidRenderEffect_androidKt.asComposeRenderEffect(renderEffect);
                    Intrinsics.checkNotNullParameter(cacheKey, "<set-?>");
                    runtimeShaderHolder.lastKey = cacheKey;
                }
                // The cached effect is set again on every frame, including frames where the key
                // matched and nothing was rebuilt.
                graphicsLayer.setRenderEffect(runtimeShaderHolder.cachedEffect);
                long layerOffset = OffsetKt.Offset(-samplePx, -samplePx);
                // The layer top-left is written only when it differs from -samplePx on both axes.
                if (!(compat.compose.GlassLayers.getTopLeft(graphicsLayer) == layerOffset)) {
                    compat.compose.GlassLayers.setTopLeft(graphicsLayer, layerOffset);
                    long imageSize = compat.compose.GlassLayers.getSize(graphicsLayer);
                    int left = (int) (layerOffset >> 32);
                    int top = (int) (layerOffset & 0xffffffffL);
                    int right = ((int) (imageSize >> 32)) + left;
                    int bottom = ((int) (0xffffffffL & imageSize)) + top;
                }
                int imageWidth = MathKt.roundToInt(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(sizeInfo)));
                int imageHeight = MathKt.roundToInt(Size2.getHeight(compat.compose.DrawScopeCalls.getSize(sizeInfo)));
                long key = ArtImageKt.packKey(imageWidth + samplePx * 2, imageHeight + samplePx * 2);
                ProgressDotsDrawer drawLambda = new ProgressDotsDrawer(brushImage, drawOffset, samplePx, pulseKey);
                compat.compose.GlassLayers.record($this$drawWithContent, graphicsLayer, key, drawLambda);
                androidx.compose.ui.graphics.layer.GraphicsLayerKt.drawLayer($this$drawWithContent, graphicsLayer);
                // Content is drawn and the method returns here, so this path never reaches the
                // outline stroke at 292.
                $this$drawWithContent.drawContent();
                return Unit.INSTANCE;
            }
            // A null effect when blurPx is 0 clears any blur left from an earlier frame.
            graphicsLayer.setRenderEffect(
                    blurPx > 0.0f ? compat.compose.GlassLayers.blurEffect(blurPx, blurPx) : null
            );
            compat.compose.GlassLayers.record(
                    $this$drawWithContent,
                    graphicsLayer,
                    new CanvasDrawLambda(brushImage, drawOffset, pulseKey, 2)
            );
            androidx.compose.ui.graphics.layer.GraphicsLayerKt.drawLayer($this$drawWithContent, graphicsLayer);
            float v = UiUtilsKt.coerceInFloat((floatState.getFloatValue() - 0.42f) / 0.3f, 0.0f, 1.0f);
            float bleachAmount = tintAlpha;
            drawing.DrawScope.drawRectBrush(
                    $this$drawWithContent,
                    Brush.linearGradient(ListUtils.toList(new Color2[]{new Color2(Color2.withAlpha(Color2.white, (1 - v) * (bleachAmount * 0.12f))), new Color2(Color2.withAlpha(Color2.white, bleachAmount * 0.03f)), new Color2(Color2.withAlpha(Color2.base, bleachAmount * 0.04f))}), 0.0f, 0.0f, 14),
                    0L, 0L, 0.0f, null, 0, 126
            );
            if (v > 0.0f) {
                drawing.DrawScope.drawRectColor($this$drawWithContent, Color2.withAlpha(Color2.base, v * 0.3f), 0L, 0L, 0.0f, null, 126);
            }
            // The shade overlay alpha is shade*0.45; for example, 0.35 gives 0.1575.
            if (floatValue3 > 0.0f) {
                drawing.DrawScope.drawRectColor($this$drawWithContent, Color2.withAlpha(Color2.base, floatValue3 * 0.45f), 0L, 0L, 0.0f, null, 126);
            }
        } else {
            // The fallback without an image: a fixed two-colour gradient under the content.
            drawing.DrawScope.drawRectBrush(
                    $this$drawWithContent,
                    Brush.linearGradient(ListUtils.toList(new Color2[]{new Color2(ColorKt.Color(3425316920L)), new Color2(ColorKt.Color(3709081372L))}), 0.0f, 0.0f, 14),
                    0L, 0L, 0.0f, null, 0, 126
            );
        }
        $this$drawWithContent.drawContent();
        // The outline stroke is 1.2 dp wide and follows the same shape used for the shader's
        // corner radius.
        if (this.animated) {
            Outline outline2 = compat.compose.GlassLayers.createOutline(this.shape, compat.compose.DrawScopeCalls.getSize($this$drawWithContent), $this$drawWithContent.getLayoutDirection(), $this$drawWithContent);
            compat.compose.GlassLayers.drawOutline(
                    $this$drawWithContent,
                    outline2,
                    Brush.linearGradient(ListUtils.toList(new Color2[]{new Color2(Color2.withAlpha(Color2.white, 0.62f)), new Color2(Color2.withAlpha(Color2.white, 0.16f)), new Color2(Color2.withAlpha(Color2.white, 0.3f))}), 0.0f, 0.0f, 14),
                    0.0f,
                    compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx($this$drawWithContent, 1) * 1.2f, 0.0f, 0, 0, null, 30),
                    52
            );
        }
        return Unit.INSTANCE;
    }
}
