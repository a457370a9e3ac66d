// Stand-in for an R8-merged lambda class under the short name A6.z: kind 19 is a skill tile's
// graphics layer (SkillsKt, new A6.z(19, reveal)): the tile draws its content at the opacity its
// reveal Animatable has reached (0 hidden .. 1 shown; TileRevealEffect runs it).
package A6;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class z implements Function1<GraphicsLayerScope, Unit> {
    public final int kind;
    public final Object captured;

    public z(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Unit invoke(GraphicsLayerScope layer) {
        // every kind the callers construct (19) is the reveal layer
        float reveal = ((Number) ((Animatable) this.captured).getValue()).floatValue();
        layer.setAlpha(Math.max(0.0F, Math.min(1.0F, reveal)));
        return Unit.INSTANCE;
    }
}
