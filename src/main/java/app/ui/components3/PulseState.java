/*
 * Groups two float snapshot states and one int snapshot state, all starting at zero. Compose
 * tracks reads of these values, so a write makes readers in composition or drawing update.
 */
package app.ui.components3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class PulseState {
    public final MutableFloatState progressX;
    public final MutableFloatState progressY;
    public final MutableIntState frameIndex;

    public PulseState() {
        this.progressX = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.progressY = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.frameIndex = SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
