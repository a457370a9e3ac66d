// Adapter for Compose's Modifier.pointerInput (androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt)
// under the names the Java files call: pointerInput / withKey / withPointerInput (one key) and withKeys (two
// keys); the block is the compiled suspend lambda (PointerInputScope, Continuation) -> Any?.
package input;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DragModifier {
    private DragModifier() {
    }

    public static Modifier pointerInput(Modifier modifier, Object key, Function2 block) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, block);
    }

    public static Modifier withKey(Modifier modifier, Object key, Function2 block) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, block);
    }

    public static Modifier withPointerInput(Modifier modifier, Object key, Function2 block) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, block);
    }

    public static Modifier withKeys(Modifier modifier, Object key1, Object key2, Function2 block) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key1, key2, block);
    }
}
