/*
 * Starts a bitmap animation tied to a lifecycle: it creates the canvas, a pixel buffer and a start
 * time once, then hands them to a BitmapFrameLoop that repeatOnLifecycle runs while the owner is
 * STARTED. Because these are made outside the repeated block, a restart after the owner stops
 * reuses the same buffer and keeps timing from the same start.
 */
package app.scene

import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.code.ui.PixelCanvas
import app.scene3.GlassState
import kotlinx.coroutines.CoroutineScope

class BitmapAnimationStarter(
    private val width: Int,
    private val height: Int,
    private val owner: LifecycleOwner,
    private val bitmap: Bitmap,
    private val glass: GlassState?,
    private val fps: Int,
    private val frameState: androidx.compose.runtime.State<Any?>,
    private val renderer: SceneLayer,
    private val fpsState: androidx.compose.runtime.State<Any?>,
    private val frameCounter: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    constructor(width: Int, height: Int, owner: LifecycleOwner, bitmap: Bitmap, glass: GlassState?, fps: Int, frameState: androidx.compose.runtime.State<Any?>, renderer: SceneLayer, fpsState: androidx.compose.runtime.State<Any?>, frameCounter: MutableIntState, completion: kotlin.coroutines.Continuation<*>?) : this(width, height, owner, bitmap, glass, fps, frameState, renderer, fpsState, frameCounter)

    override suspend fun invoke(scope: CoroutineScope) {
        val canvas = PixelCanvas(width, height, 2)
        // One Int per pixel, row by row, matching the width stride the frame loop passes to
        // setPixels.
        val pixels = IntArray(width * height)
        // Back-dated by 3.2 s, so time measured from startTime already reads about 3.2 s on the
        // first frame.
        val startTime = System.nanoTime() - 3_200_000_000L
        // The frame loop only runs while the owner is at least STARTED.
        owner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BitmapFrameLoop(
                bitmap,
                pixels,
                width,
                height,
                glass,
                fps,
                canvas,
                frameState,
                renderer,
                startTime,
                fpsState,
                frameCounter
            )
        )
    }
}
