/*
 * Changes a shared Boolean MutableState when invoked, with mode choosing the action. Modes 0 and 1
 * invert it, mode 2 clears it to null, mode 3 sets it to true, and any other mode sets it to
 * false.
 */
package app.ui.components3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagToggler implements Function0 {
    public final int mode;
    public final MutableState state;

    public FlagToggler(MutableState mutableState, int i10) {
        this.mode = i10;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.mode) {
            case 0:
                // For example, false becomes true. This needs a non-null value: once mode 2 has
                // stored null, the unboxing here throws NullPointerException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 1:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 2:
                mutableState.setValue(null);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
