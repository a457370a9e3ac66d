/*
 * Holds state shared with SessionLauncher: a Compose snapshot float that starts at zero, and an
 * atomic slot for the pending Job, where null means no job is stored.
 */
package app.input;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import java.util.concurrent.atomic.AtomicReference;

public final class RenderState {
    public final MutableFloatState amount = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    public final AtomicReference pendingJob = new AtomicReference(null);
}
