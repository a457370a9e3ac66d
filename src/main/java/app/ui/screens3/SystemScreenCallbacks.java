package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.SystemQuest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The system screen's callbacks over two of its states: VaultSheetContent kind 0 builds kind 5 for the
 * Japanese section: kind 5 takes the quest picked in the JAPANESE vault sheet, closes the sheet (the first
 * state to FALSE) and hands the quest to the screen as its picked quest (the second state), as the FUEL
 * sheet's pick does.
 */
public final class SystemScreenCallbacks implements Function1 {
    public final int kind;
    public final MutableState openState;
    public final MutableState pickedState;

    public SystemScreenCallbacks(MutableState openState, MutableState pickedState, int kind) {
        this.kind = kind;
        this.openState = openState;
        this.pickedState = pickedState;
    }

    @Override
    public final Object invoke(Object obj) {
        SystemQuest quest = (SystemQuest) obj;
        Intrinsics.checkNotNullParameter(quest, "quest");
        this.openState.setValue(Boolean.FALSE);
        this.pickedState.setValue(quest);
        return Unit.INSTANCE;
    }
}
