package app.scene

import androidx.compose.runtime.State
import app.code.ui.PixelCanvas
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope

/**
 * One frame of BitmapFrameLoop, run on Dispatchers.Default: the world renders into the canvas at
 * the seconds since startTime, at the time of day the diorama was given (else the wall clock's
 * hour) and with its hour override, as DioramaContent's still frame does; then the canvas is
 * copied into pixels with the alpha made opaque, ready for Bitmap.setPixels. A failed render is
 * dropped and the canvas copied as it stands. Lost from the first commit; written from its caller
 * and the still frame beside it.
 */
class FrameRenderTask(
    private val pixels: IntArray,
    private val canvas: PixelCanvas,
    private val timeOfDay: State<Any?>,
    private val renderer: SceneLayer,
    private val frameStart: Long,
    private val startTime: Long,
    private val hourOverride: State<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val seconds = (frameStart - startTime) / 1_000_000_000.0
        val hour = (timeOfDay.value as Double?) ?: LocalTime.now().let { it.hour + it.minute / 60.0 }
        runCatching { renderer.render(canvas, seconds, hour, hourOverride.value as Double?) }
        val source = canvas.pixels
        for (i in pixels.indices) {
            pixels[i] = source[i] or 0xff000000.toInt()
        }
    }
}
