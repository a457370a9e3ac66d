/*
 * Sets up buffers for the glass frame loop and runs it only while the lifecycle is at least
 * STARTED. The 216-column canvas, the pixel array and startNanos are created once. They persist
 * when the loop is cancelled on stop and relaunched on start.
 */
package app.scene3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.code.ui.PixelCanvas

internal suspend fun renderGlass(
    height: Int,
    lifecycleOwner: LifecycleOwner,
    activeState: MutableState<Boolean>,
    offsetState: MutableDoubleState,
    params: OverworldScene,
    phase: Double,
    bitmap: Bitmap,
    glassState: GlassState?,
    maxOffset: Double,
    speed: Double?,
    progressState: MutableDoubleState,
    frameCounter: MutableIntState,
    wobbleState: MutableDoubleState,
) {
    val frameSource = PixelCanvas(216, height, 2)
    // bitmap must be at least 216 wide and height tall for the loop's setPixels copy.
    val pixels = IntArray(216 * height)
    val startNanos = System.nanoTime()
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so renderGlass returns only
    // then.
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        runGlassFrameLoop(
            activeState = activeState,
            offsetState = offsetState,
            params = params,
            phase = phase,
            bitmap = bitmap,
            pixels = pixels,
            height = height,
            glassState = glassState,
            maxOffset = maxOffset,
            frameSource = frameSource,
            startNanos = startNanos,
            speed = speed,
            progressState = progressState,
            frameCounter = frameCounter,
            wobbleState = wobbleState,
        )
    }
}
