/*
 * Click action that adds or removes a GoalCard's id in a shared selection list. The flags and the
 * item are captured when the action is created, so invoke acts on those values rather than on
 * current state.
 */
package app.ui.screens3;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSelectionAction implements Function0 {
    public final boolean allowed;
    public final boolean enabled;
    public final boolean removeMode;
    public final SnapshotStateList selected;
    public final GoalCard item;

    public ToggleSelectionAction(boolean z, boolean z2, boolean z3, SnapshotStateList snapshotStateList, GoalCard goalOption) {
        this.allowed = z;
        this.enabled = z2;
        this.removeMode = z3;
        this.selected = snapshotStateList;
        this.item = goalOption;
    }

    @Override
    public final Object invoke() {
        // Nothing changes when allowed and enabled are both true; any other combination edits the
        // list.
        if (!this.allowed || !this.enabled) {
            boolean z = this.removeMode;
            SnapshotStateList snapshotStateList = this.selected;
            GoalCard goalOption = this.item;
            // In remove mode, the first matching id is removed and a missing id is a no-op;
            // otherwise the id is appended even if it is already present.
            if (z) {
                snapshotStateList.remove(goalOption.id);
            } else {
                snapshotStateList.add(goalOption.id);
            }
        }
        return Unit.INSTANCE;
    }
}
