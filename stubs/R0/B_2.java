// Stand-in for compose-ui's Modifier.pointerInput (androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt)
// under the short name R0.B_2: b = pointerInput(key, block); the block is
// the compiled suspend lambda over the PointerInputScope.
package R0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import kotlin.jvm.functions.Function2;

public final class B_2 {
    private B_2() {
    }

    public static Modifier b(Modifier modifier, Object key, Function2 block) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, block);
    }
}
