package app.scene3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/**
 * Shared between composition and the frame loop, which writes progressState and bumps tickCount
 * every frame. luminanceThreshold defaults to 0.4, the value averageLuminance returns when no
 * pixel is sampled.
 */
class GlassState {
    val wobbleDisplacementMap: MutableState<Bitmap?> = mutableStateOf(null)
    val frameCounter = mutableIntStateOf(0)
    val dropScale = mutableFloatStateOf(1f)
    var wobbleOffsetState: MutableDoubleState? = null
    val progressState: MutableDoubleState = mutableDoubleStateOf(0.0)
    val tickCount = mutableIntStateOf(0)
    val sizeState = mutableStateOf(Offset.Zero)
    val dirtyCount = mutableIntStateOf(0)
    val luminanceThreshold = mutableFloatStateOf(0.4f)
}
