package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler of an option in the black box's new-entry dialog (used by NewEntryDialogContent's TEXT/STILL toggle):
 * kind 0 writes the option's value into the mode state (false TEXT, true STILL).
 */
public final class ArtStyle implements Function0 {
    public final int kind;
    public final boolean value;
    public final MutableState state;

    public ArtStyle(boolean value, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
