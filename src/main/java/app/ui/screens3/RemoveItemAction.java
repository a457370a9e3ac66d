/*
 * Removes the element at a captured position from a snapshot state list when invoked. Both kind
 * branches do the same removal.
 */
package app.ui.screens3;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveItemAction implements Function0 {
    public final int kind;
    public final SnapshotStateList items;
    public final int index;

    public RemoveItemAction(SnapshotStateList snapshotStateList, int index, int kind) {
        this.kind = kind;
        this.items = snapshotStateList;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // index is an int, so remove(int) removes by position, not by value. An index
                // outside 0 until size throws IndexOutOfBoundsException.
                this.items.remove(this.index);
                return Unit.INSTANCE;
            default:
                this.items.remove(this.index);
                return Unit.INSTANCE;
        }
    }
}
