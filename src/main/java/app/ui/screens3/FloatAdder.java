package app.ui.screens3;

import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerInputChange;

/**
 * Drag callback that sums deltas into a shared FloatRef. The PointerInputChange argument is cast but never
 * read. The sum is not clamped.
 */
public final class FloatAdder implements Function2 {
    public final int variant;
    public final FloatRef $accumulated;

    public FloatAdder(FloatRef floatRef, int i) {
        this.variant = i;
        this.$accumulated = floatRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both variants add the drag delta to the shared accumulator.
        switch (this.variant) {
            case 0:
                PointerInputChange dragEvent = (PointerInputChange) obj;
                float delta = ((Number) obj2).floatValue();
                this.$accumulated.element += delta;
                return Unit.INSTANCE;
            default:
                PointerInputChange dragEvent2 = (PointerInputChange) obj;
                float delta2 = ((Number) obj2).floatValue();
                FloatRef floatRef = this.$accumulated;
                floatRef.element += delta2;
                return Unit.INSTANCE;
        }
    }
}
