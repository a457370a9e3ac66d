// Stands in for: androidx.compose.runtime.SnapshotStateKt (collecting a StateFlow as State) as the Kotlin files
// written in compiled form call it, with the default mask of the compiled call. Kotlin cannot name the file class
// SnapshotStateKt; Java can, so the member hands on to it.
package compat.compose.kt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, CoroutineContext context, Composer composer, int changed, int defaults) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, context, composer, changed, defaults);
    }
}
