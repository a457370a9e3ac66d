/*
 * Collects emitted float values into SageOverlayManager state: kind 0 writes them to the amplitude
 * StateFlow, and any other kind writes them to the progress float state. Each emit returns Unit at
 * once and never suspends.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OverlayFlowCollector implements FlowCollector {
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // Emitted values must be Numbers; they are converted to float before being stored.
                float overscrollAmounEased = ((Number) obj).floatValue();
                MutableStateFlow button3 = this.overlay.amplitude;
                Float horizontalBias = Float.valueOf(overscrollAmounEased);
                button3.getClass();
                button3.setValue(horizontalBias);
                return Unit.INSTANCE;
            }
            default: {
                float progress = ((Number) obj).floatValue();
                this.overlay.getProgressFloat().setFloatValue(progress);
                return Unit.INSTANCE;
            }
        }
    }

    public OverlayFlowCollector(SageOverlayManager sageOverlayManager, int kind) {
        this.kind = kind;
        this.overlay = sageOverlayManager;
    }

    public final int kind;
    public final SageOverlayManager overlay;
}
