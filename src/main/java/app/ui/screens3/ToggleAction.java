/*
 * Click handlers that combine one action with one MutableState, chosen by variant. Variants 0, 1,
 * 2, 9 and the default form a two-step confirm: the first call sets the flag true and a later call
 * made while it is true runs the action. Variants 3, 5, 6, 7, 10 and 11 clear the state and then
 * run the action, and 12 sets it true before running. Variant 8 runs only while the flag is false.
 * Variants 4, 13 and 14 first undo a set state and run the action only when the state is already
 * at rest.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.mast.NavTab;
import app.reader.LibraryScreenKt;
import app.worry.KugiriScreenKt;
import global.tar.greatsage.data.SystemsRepo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int variant;
    public final Function0 action;
    public final MutableState state;

    public ToggleAction(Function0 action, MutableState state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        MutableState state = this.state;
        switch (this.variant) {
            case 0:
                // First press: false becomes true and nothing runs. Second press: the flag is
                // true, so the action runs, and the flag stays true.
                if (((Boolean) state.getValue()).booleanValue()) {
                    action.invoke();
                } else {
                    state.setValue(Boolean.TRUE);
                }
                return unit;
            case 1:
                if (((Boolean) state.getValue()).booleanValue()) {
                    action.invoke();
                } else {
                    state.setValue(Boolean.TRUE);
                }
                return unit;
            case 2:
                if (((Boolean) state.getValue()).booleanValue()) {
                    action.invoke();
                } else {
                    state.setValue(Boolean.TRUE);
                }
                return unit;
            case 3:
                // The state is cleared before the action, so the action already sees null.
                state.setValue(null);
                action.invoke();
                return unit;
            case 4:
                // A selected repo is dismissed first; the action runs only when nothing is
                // selected.
                if (((SystemsRepo) state.getValue()) != null) {
                    state.setValue(null);
                } else {
                    action.invoke();
                }
                return unit;
            case 5:
                state.setValue(Boolean.FALSE);
                action.invoke();
                return unit;
            case 6:
                state.setValue(Boolean.FALSE);
                action.invoke();
                return unit;
            case 7:
                state.setValue(Boolean.FALSE);
                action.invoke();
                return unit;
            case 8:
                // Runs at most once: after the first call the flag is true and later calls do
                // nothing until other code sets it false.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.TRUE);
                    action.invoke();
                }
                return unit;
            case 9:
                if (((Boolean) state.getValue()).booleanValue()) {
                    action.invoke();
                } else {
                    state.setValue(Boolean.TRUE);
                }
                return unit;
            case 10:
                // reading the field makes sure its owner class is initialised
                int initialIndex = KugiriScreenKt.initialIndex;
                state.setValue(Boolean.FALSE);
                action.invoke();
                return unit;
            case 11:
                // The value read here is not used afterwards.
                float navBarPadding = LibraryScreenKt.navBarPadding;
                state.setValue(Boolean.FALSE);
                action.invoke();
                return unit;
            case 12:
                state.setValue(Boolean.TRUE);
                action.invoke();
                return unit;
            case 13:
                // From any other tab the first call returns to Home; only a call made while on
                // Home runs the action.
                if (((NavTab) state.getValue()) != NavTab.Home) {
                    state.setValue(NavTab.Home);
                } else {
                    action.invoke();
                }
                return unit;
            case 14:
                // When the flag is true the call just resets it; the action runs only when the
                // flag is already false.
                if (((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.FALSE);
                } else {
                    action.invoke();
                }
                return unit;
            default:
                if (((Boolean) state.getValue()).booleanValue()) {
                    action.invoke();
                } else {
                    state.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
