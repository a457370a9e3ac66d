package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The no-argument action over one state that its callers remember: kind 29 (CoolStuffContent's item
 * sheet) closes by clearing the selected item; every other kind flips a Boolean state (0
 * TaskSceneContent's dialog pill, 1 and 2 HomeListContent's show-done toggle on the task and shopping
 * tabs). AtlasRoomContent's tone chip, READ and read-sheet dismiss (its kinds 9, 10 and 11) are
 * ToggleLambda kinds 9, 10 and 11.
 */
public final class StateToggleAction extends Lambda implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateToggleAction(MutableState state, int kind) {
        super(0);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 29:
                this.state.setValue(null);
                break;
            default:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
