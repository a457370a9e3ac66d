package quest.clock;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that writes a fixed int into a state: a day chip (kind 4) makes its day the selected
 * count. The value is captured when the action is built, so a rebuilt chip gets a new action.
 */
public final class IntStateSetter implements Function0 {
    public final int value;
    public final MutableIntState state;
    public final int kind;

    public IntStateSetter(int value, MutableIntState state, int kind) {
        this.value = value;
        this.state = state;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setIntValue(this.value);
        return Unit.INSTANCE;
    }
}
