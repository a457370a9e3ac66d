package app.animation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The graphicsLayer blocks that several screens remember, one class told apart by kind: 2 is the
 * permissive stage's rise, its content's alpha following the progress holder that its
 * ScaleInAnimation takes from 0 to 1. Lost from the first commit; written from its callers. Kinds 0,
 * 4, 5 and 6 (StatusWindowKt, DictatePillContent, RingLambda, IslandSlotLambda) are not written yet.
 */
public final class GraphicsLayerEffect implements Function1<GraphicsLayerScope, Unit> {
    public final int kind;
    public final Object captured;

    public GraphicsLayerEffect(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Unit invoke(GraphicsLayerScope layer) {
        switch (this.kind) {
            case 2:
                layer.setAlpha(((Number) ((Animatable) this.captured).getValue()).floatValue());
                break;
            default:
                throw new IllegalStateException("GraphicsLayerEffect kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
