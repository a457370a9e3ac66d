/*
 * Bundles the observable values of one glass effect; the frame loop writes progressState and
 * tickCount. The last four fields are second names bound to the same state objects as earlier
 * fields, so a write through either name shows through both.
 */
package app.scene3

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class GlassState {
    @JvmField val wobbleDisplacementMap: MutableState<ImageBitmap?> = mutableStateOf(null)
    @JvmField val frameCounter = mutableIntStateOf(0)
    @JvmField val dropScale = mutableFloatStateOf(1f)
    /**
     * A plain nullable field rather than snapshot state, so swapping the holder is not observed;
     * only writes into the holder it points to are.
     */
    @JvmField var wobbleOffsetState: MutableDoubleState? = null
    @JvmField val progressState: MutableDoubleState = mutableDoubleStateOf(0.0)
    @JvmField val tickCount = mutableIntStateOf(0)
    @JvmField val sizeState = mutableStateOf(Offset.Zero)
    @JvmField val dirtyCount = mutableIntStateOf(0)
    @JvmField val luminanceThreshold = mutableFloatStateOf(0.4f)
    @JvmField val targetState = wobbleDisplacementMap
    @JvmField val frameCount = frameCounter
    @JvmField val scaleState = dropScale
    @JvmField val level = luminanceThreshold
}
