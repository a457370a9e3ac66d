package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback that writes the value it is handed into a state: the cap sheet's text field (kind 0, the
 * new text), the cap sheet's load (kind 3, the loaded text, handed on by app.dashboard.LoadIntoCallback) and the
 * lift screen's mode picker (kind 22, the chosen mode). Every kind its callers build writes the argument as it
 * comes; the kind only tells the call sites apart.
 */
public final class StateCallback implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
