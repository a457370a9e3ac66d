package app.ui.screens3;

import androidx.compose.ui.graphics.GraphicsLayerScope;

/**
 * A graphicsLayer block. Kind 13 (the voice thread's scroll box, whose fade painter masks the drawn
 * content at the top and bottom edges) draws the layer offscreen, so the mask cuts the content only and
 * not what lies behind it.
 */
public final class LayerConfigLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public LayerConfigLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        GraphicsLayerScope layer = (GraphicsLayerScope) p1;
        // 1 is CompositingStrategy.Offscreen.
        compat.compose.GraphicsLayerCalls.g(layer, 1);
        return kotlin.Unit.INSTANCE;
    }
}
