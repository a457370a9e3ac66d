package app.scene

import androidx.compose.runtime.State
import app.code.ui.PixelCanvas
import kotlinx.coroutines.CoroutineScope

/**
 * One frame of BitmapFrameLoop, run on Dispatchers.Default (its caller constructs it with these seven
 * values): RenderCoroutine takes the frame: the world renders into the canvas at the seconds since
 * startTime, at the time of day the diorama was given (else the wall clock's hour) and with its hour
 * override; then the canvas is copied into pixels with the alpha made opaque, ready for
 * Bitmap.setPixels. A failed render is dropped and the canvas copied as it stands.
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

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        RenderCoroutine(
            pixels, canvas, timeOfDay as State<Double>, renderer, frameStart, startTime, hourOverride as State<Double>, null,
        ).invokeSuspend(Unit)
    }
}
