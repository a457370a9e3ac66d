/*
 * Renders frames in an endless loop: each pass fills the pixel buffer on a background dispatcher,
 * copies it into the bitmap, bumps the frame counters and now and then samples a level for the
 * glass state, then sleeps to hold the target rate.
 */
package app.scene

import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import app.code.ui.PixelCanvas
import app.scene3.sample
import app.scene3.GlassState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BitmapFrameLoop(
    private val bitmap: Bitmap,
    private val pixels: IntArray,
    private val width: Int,
    private val height: Int,
    private val glass: GlassState?,
    private val fps: Int,
    private val canvas: PixelCanvas,
    private val frameState: androidx.compose.runtime.State<Any?>,
    private val renderer: SceneLayer,
    private val startTime: Long,
    private val fpsState: androidx.compose.runtime.State<Any?>,
    private val frameCounter: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val frameStart = System.nanoTime()
            // withContext suspends until the render returns, so setPixels below copies a finished
            // buffer.
            withContext(
                Dispatchers.Default,
                FrameRenderTask(pixels, canvas, frameState, renderer, frameStart, startTime, fpsState)
            )
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            frameCounter.intValue++
            glass?.let {
                it.frameCount.intValue++
                if (frameCounter.intValue % 24 == 1)
                    it.level.floatValue = sample(pixels, 7)
            }
            // At fps 30 the budget is 33 ms: 20 ms of work leaves a 13 ms delay, while 30 ms would
            // leave 3, raised to 8.
            val elapsed = (System.nanoTime() - frameStart) / 1_000_000
            // Wait out the rest of the frame, but never less than 8 ms.
            (1000L / fps - elapsed).coerceAtLeast(8L).let { delay(it) }
        }
    }
}
