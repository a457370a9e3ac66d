/*
 * Callback that clears a selected item, an input text and an error state, first calling onDismiss
 * when shouldDismiss is set, and then plays a sound. Both switch branches do the same work, so
 * index only picks between identical paths.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import global.tar.greatsage.ui.utils.DojoSounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Resets the selection, input and error states, optionally calls onDismiss, then plays the
 * "dojo_xp" sound.
 */
public final class ResetStateAction implements Function0 {
    public final int index;
    public final boolean shouldDismiss;
    public final Function0 onDismiss;
    public final MutableState selectedItem;
    public final MutableState inputText;
    public final MutableState errorState;

    /**
     * Parameter order differs from field order; the trailing int is the branch index.
     */
    public ResetStateAction(boolean z, Function0 function0, MutableState state, MutableState state1, MutableState state2, int i) {
        this.index = i;
        this.shouldDismiss = z;
        this.onDismiss = function0;
        this.selectedItem = state;
        this.inputText = state1;
        this.errorState = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                MutableState selected = this.selectedItem;
                if (this.shouldDismiss) {
                    // onDismiss runs before the three states are cleared, so it still sees the old
                    // selection, input and error values.
                    this.onDismiss.invoke();
                }
                selected.setValue(null);
                // Input is cleared to an empty string rather than to null, while selection and
                // error go to null.
                this.inputText.setValue("");
                this.errorState.setValue(null);
                DojoSounds.INSTANCE.getClass();
                // The XP sound plays only after all three states are reset.
                DojoSounds.INSTANCE.play("dojo_xp");
                return Unit.INSTANCE;
            default:
                MutableState selected2 = this.selectedItem;
                if (this.shouldDismiss) {
                    this.onDismiss.invoke();
                }
                selected2.setValue(null);
                this.inputText.setValue("");
                this.errorState.setValue(null);
                DojoSounds.INSTANCE.getClass();
                DojoSounds.INSTANCE.play("dojo_xp");
                return Unit.INSTANCE;
        }
    }
}
