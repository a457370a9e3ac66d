/*
 * Resets a group of three MutableStates when invoked as a no-argument callback, with mode choosing
 * the reset. Mode 0 moves a PermissiveStart from the first state into the second and clears the
 * rest. Mode 1 restores a false flag, an empty string and null. Any other mode flips the first
 * Boolean and resets the other two. The states are shared with whoever created them, so writes
 * here trigger recomposition of their readers.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import global.tar.greatsage.data.PermissiveStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetLambda implements Function0 {
    public final int mode;
    /**
     * Its type depends on mode: a PermissiveStart or null in mode 0, a Boolean otherwise.
     */
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;

    public StateResetLambda(MutableState primaryState, MutableState secondaryState, MutableState tertiaryState, int mode) {
        this.mode = mode;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState tertiary = this.tertiaryState;
        MutableState secondary = this.secondaryState;
        MutableState primary = this.primaryState;
        switch (this.mode) {
            case 0:
                // reading the static makes sure the screen's file class is initialized
                int zero = PermissiveScreenKt.ZERO;
                // The value must be read before the next line clears it; reversing the two would
                // copy null.
                secondary.setValue((PermissiveStart) primary.getValue());
                primary.setValue(null);
                tertiary.setValue(null);
                return unit;
            case 1:
                ProvidableCompositionLocal pageTitle = SettingsScreenKt.LocalPageTitle;
                primary.setValue(Boolean.FALSE);
                // Set to an empty string, not null, unlike the other two cleared states.
                secondary.setValue("");
                tertiary.setValue(null);
                return unit;
            default:
                // Flips the flag, so true becomes false and false becomes true.
                primary.setValue(!((Boolean) primary.getValue()).booleanValue());
                secondary.setValue(null);
                tertiary.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
