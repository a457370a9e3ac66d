/*
 * Supplies settings for a graphics layer as a Function1 over GraphicsLayerScope: kind 0 sets
 * alpha, and any other kind sets vertical translation. When animated is true, the value comes from
 * the State's number; otherwise a neutral value is used.
 */
package app.ui.components3;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class LayerBlock implements Function1 {
    public final int kind;
    public final boolean animated;
    public final State source;

    public LayerBlock(boolean animated, State source, int kind) {
        this.kind = kind;
        this.animated = animated;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        switch (i) {
            case 0:
                // When not animated the layer stays fully opaque at 1.0; the translation branch
                // below likewise falls back to 0.0.
                layer.setAlpha(this.animated ? ((Number) this.source.getValue()).floatValue() : 1.0f);
                return Unit.INSTANCE;
            default:
                layer.setTranslationY(this.animated ? ((Number) this.source.getValue()).floatValue() : 0.0f);
                return Unit.INSTANCE;
        }
    }
}
