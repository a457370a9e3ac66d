package app.animation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The graphicsLayer blocks that several screens remember, one class told apart by kind. Each kind
 * reads the animated value its caller remembered and hands over: 0 the system frame's entry
 * (StatusWindowKt.SystemFrame), alpha following its fade-in from 0 to 1; 2 the permissive stage's
 * rise, alpha following the progress its ScaleInAnimation takes from 0 to 1; 4 the dictate pill's
 * icon (DictatePillContent), scaled by the click animatable (1 at rest); 5 a ring on the arrival of a
 * new number (RingLambda), grown by a fifth of the bounce value (0 at rest, so an idle ring keeps its
 * size); 6 the chat image's loading mark (IslandSlotLambda), fading out as its progress grows, as its
 * size shrinks from 22 to 0.
 */
public final class GraphicsLayerEffect implements Function1<GraphicsLayerScope, Unit> {
    public final int kind;
    public final Object captured;

    public GraphicsLayerEffect(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /** The current value of the captured animatable (or state holder). */
    private float value() {
        Object current = this.captured instanceof Animatable
                ? ((Animatable) this.captured).getValue()
                : ((State) this.captured).getValue();
        return ((Number) current).floatValue();
    }

    @Override
    public Unit invoke(GraphicsLayerScope layer) {
        switch (this.kind) {
            case 0:
            case 2:
                layer.setAlpha(value());
                break;
            case 4: {
                float scale = value();
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                break;
            }
            case 5: {
                float scale = 1.0f + 0.2f * value();
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                break;
            }
            case 6:
                layer.setAlpha(1.0f - value());
                break;
            default:
                throw new IllegalStateException("GraphicsLayerEffect kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
