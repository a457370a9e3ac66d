/*
 * Drives rendering frame by frame until the coroutine is cancelled. Each pass picks a scroll
 * position and renders it into pixels on Dispatchers.Default through TimeSyncLambda. After that it
 * copies the pixels into bitmap and bumps the progress and tick states, including those of an
 * optional GlassState. Because a frame is rendered before the wait, each copy shows work finished
 * in the previous pass.
 */
package app.scene3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.code.ui.PixelCanvas
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.runGlassFrameLoop(
    activeState: MutableState<Boolean>,
    offsetState: MutableDoubleState,
    params: OverworldScene,
    phase: Double,
    bitmap: Bitmap,
    pixels: IntArray,
    height: Int,
    glassState: GlassState?,
    maxOffset: Double,
    frameSource: PixelCanvas,
    startNanos: Long,
    speed: Double?,
    progressState: MutableDoubleState,
    frameCounter: MutableIntState,
    wobbleState: MutableDoubleState,
) {
    var frameStart = System.nanoTime()
    if (activeState.value) {
        // While active, the offset follows cameraTarget less 0.62 times phase, clamped to
        // 0..maxOffset; cameraTarget 300 and phase 100 give 238.
        offsetState.doubleValue =
            (params.cameraTarget - (phase * 0.62)).coerceIn(0.0, maxOffset)
    }
    // Flooring then subtracting 12 gives a whole-pixel position from -12 up to maxOffset - 12.
    var actual = floor(offsetState.doubleValue.coerceIn(0.0, maxOffset)) - 12.0
    withContext(Dispatchers.Default, TimeSyncLambda(params, actual, pixels, frameSource, frameStart, startNanos, speed, null) as suspend CoroutineScope.() -> Unit)
    while (true) {
        bitmap.setPixels(pixels, 0, 216, 0, 0, 216, height)
        progressState.doubleValue = actual
        frameCounter.intValue++
        if (glassState != null) {
            glassState.progressState.doubleValue = actual
            glassState.tickCount.intValue++
        }
        // Shorter frame interval while wobbling or moving.
        val delayMs = if (wobbleState.doubleValue == 0.0 && !params.isMoving) 71L else 41L
        // frameStart is taken before rendering, so render time uses up the 71 or 41 ms budget. 30
        // ms spent on a 41 ms frame leaves 11, and past 35 ms the 6 ms floor applies.
        val remaining = delayMs - ((System.nanoTime() - frameStart) / 1_000_000L)
        delay(remaining.coerceAtLeast(6L))
        frameStart = System.nanoTime()
        if (activeState.value) {
            offsetState.doubleValue =
                (params.cameraTarget - (phase * 0.62)).coerceIn(0.0, maxOffset)
        }
        actual = floor(offsetState.doubleValue.coerceIn(0.0, maxOffset)) - 12.0
        withContext(Dispatchers.Default, TimeSyncLambda(params, actual, pixels, frameSource, frameStart, startNanos, speed, null) as suspend CoroutineScope.() -> Unit)
    }
}
