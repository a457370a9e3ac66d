/*
 * Calls WaveFrameLambda on every frame with the start time, a shared last-frame time and the
 * caller's arrays and frame counter.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import kotlin.jvm.internal.Ref

suspend fun frameTimeLoop(
    deltaTime: State<Float>,
    playbackRate: FloatArray,
    smoothShake: FloatArray,
    displayFrame: MutableIntState,
) {
    val t0 = System.nanoTime()
    val last = Ref.LongRef()
    // last starts at t0, so the first frame's interval is measured from the loop's start.
    last.element = t0
    // Runs once per frame until the coroutine is cancelled.
    while (true) {
        withFrameNanos(WaveFrameLambda(t0, last, deltaTime, playbackRate, smoothShake, displayFrame))
    }
}
