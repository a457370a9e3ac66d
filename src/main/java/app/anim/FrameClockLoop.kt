/*
 * Writes the seconds elapsed since the first observed frame into progress on every frame, until
 * the calling coroutine is cancelled.
 */
package app.anim

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos

class FrameClockLoop(private val progress: MutableFloatState) {
    suspend fun run() {
        val startTime = withFrameNanos { it }
        // The loop never exits on its own; a frame 1_500_000_000 ns after the start writes 1.5.
        while (true) {
            withFrameNanos { frameNanos ->
                // Seconds elapsed since the first frame
                progress.floatValue = (frameNanos - startTime) / 1_000_000_000f
            }
        }
    }
}
