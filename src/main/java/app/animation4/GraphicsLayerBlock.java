/*
 * Graphics-layer block that mirrors, shifts and fades a layer using three values fixed at
 * construction, then returns Unit.
 */
package app.animation4;

import androidx.compose.ui.graphics.GraphicsLayerScope;


import app.math.UiUtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GraphicsLayerBlock implements Function1 {
    public final boolean flipped;
    public final boolean negative;
    public final float magnitude;

    public GraphicsLayerBlock(boolean flipped, boolean negative, float magnitude) {
        this.flipped = flipped;
        this.negative = negative;
        this.magnitude = magnitude;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope) obj;
        // Throws if the layer scope is null, before any property is set.
        Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
        
        if (this.flipped) {
            // Rotation is set only when flipped; otherwise the scope's existing rotation is left
            // as it is.
            $this$graphicsLayer.setRotationY(180.0f);
        }
        
        // The layer is shifted 12 units either way: negative gives -12, anything else gives 12.
        float translation = this.negative ? -12.0f : 12.0f;
        $this$graphicsLayer.setTranslationX(translation);
        
        // Only the absolute magnitude is used, so -0.4 and 0.4 give the same input to
        // coerceInFloat with bounds 0 and 1.
        float coerceInFloat2 = UiUtilsKt.coerceInFloat(Math.abs(this.magnitude), 0.0f, 1.0f);
        $this$graphicsLayer.setAlpha(coerceInFloat2);
        
        return Unit.INSTANCE;
    }
}
