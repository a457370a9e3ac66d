package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap that writes a fixed number into a state (lost from the first commit, written from its caller in the build):
 * kind 1 is the cap sheet's preset chip (CapSheetContent), which puts the preset's minutes into the sheet's text
 * field as text. Its other callers (the stake presets of ScreenLambda6, kind 3, and ScreenContentLambda3's kind 23 on
 * an int state) wait in pending/ and are not written here.
 */
public final class IntStateAction implements Function0 {
    public final int value;
    public final MutableState state;
    public final int kind;

    public IntStateAction(int value, MutableState state, int kind) {
        this.value = value;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.state.setValue(String.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("IntStateAction kind " + this.kind);
        }
    }
}
