/*
 * One-argument callback that updates an element of a SnapshotStateList at a fixed index. Argument
 * order in the constructor picks the kind. Kind 0 takes a Float and replaces the FileRow at that
 * index. Kind 1 takes a String and stores it at that index.
 */
package app.music;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateListSetter implements Function1 {
    public final int kind;
    public final int index;
    public final SnapshotStateList list;

    public StateListSetter(int index, SnapshotStateList list) {
        this.kind = 0;
        this.index = index;
        this.list = list;
    }

    public StateListSetter(SnapshotStateList list, int index) {
        this.kind = 1;
        this.list = list;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a Float. Any other argument type fails this cast.
                float fFloatValue = (Float) obj;
                int i = this.index;
                // Out-of-range indexes are ignored silently, including negative ones or a list
                // that has since shrunk.
                if (i >= 0 && i < this.list.size()) {
                    SnapshotStateList snapshotStateList = this.list;
                    // Replaces the element with the row returned by FileRow.copy$default for the
                    // received float. The snapshot list records the set, so readers of the list
                    // see the new row.
                    snapshotStateList.set(i, FileRow.copy$default((FileRow) snapshotStateList.get(i), null, null, fFloatValue, 7));
                }
                return Unit.INSTANCE;
            default:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // There is no bounds check on this path. An index outside the list makes set
                // throw.
                this.list.set(this.index, text);
                return Unit.INSTANCE;
        }
    }
}
