package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dismiss of a sheet or dialog shown while a flag is true, used by the black box's save
 * (CallbackAdapter, kind 2, run once the entry is saved), the dismiss of ScreenLambda3's sheet (kind
 * 16) and of the focus scene's dialog (FocusSceneContent, kind 29). Every kind lowers the flag, which
 * closes what it shows.
 */
public final class CaptureError implements Function0<Unit> {
    public final MutableState state;
    public final int kind;

    public CaptureError(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
