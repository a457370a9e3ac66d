/*
 * Lambda over a captured boolean and a State whose action depends on variant. Variants 0 and 2
 * write the boolean into the state, and variant 1 flips the stored boolean only when the captured
 * flag is false. Any other variant writes nothing and returns a Float computed from the state
 * instead of Unit.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdater implements Function0 {
    public final int variant;
    public final boolean $t;
    public final State switching_field;

    public StateUpdater(boolean z, State state, int i) {
        this.variant = i;
        this.$t = z;
        this.switching_field = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.switching_field).setValue(Boolean.valueOf(this.$t));
                return Unit.INSTANCE;
            case 1:
                boolean z = this.$t;
                State state = this.switching_field;
                // With $t true the call is ignored; with $t false, a stored true becomes false and
                // a stored false becomes true.
                if (!z) {
                    MutableState mutableState = (MutableState) state;
                    mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                }
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.switching_field).setValue(Boolean.valueOf(this.$t));
                return Unit.INSTANCE;
            default:
                // Pulsing level derived from the animated phase while active, a low constant otherwise.
                if (this.$t) {
                    // The result spans 0.4 to 0.85: a phase of 0 gives 0.4, and a phase near
                    // 1.745, where the sine reaches 1, gives 0.85.
                    return Float.valueOf(0.45f * Math.abs((float) Math.sin(((Number) this.switching_field.getValue()).floatValue() * 0.9f)) + 0.4f);
                }
                return Float.valueOf(0.05f);
        }
    }
}
