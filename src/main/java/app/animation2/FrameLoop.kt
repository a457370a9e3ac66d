package app.animation2

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay

/**
 * Writes the time elapsed since the first frame into [frameState] on every frame,
 * continuing from the value it held when started. When [threshold] is 0.05 or less,
 * waits 34 ms after each update before asking for the next frame.
 */
internal class FrameLoop(
    private val threshold: Float,
    private val frameState: MutableLongState,
) {
    suspend fun run() {
        val lastFrame = initialFrame()
        // Never returns by itself; the loop ends only when the coroutine is cancelled.
        while (true) {
            val nextFrame = withFrameNanos { it }
            frameState.longValue = nextFrame - lastFrame
            if (threshold <= 5.0E-2f) {
                delay(34L)
            }
        }
    }

    private suspend fun initialFrame(): Long {
        val baseline = withFrameNanos { it }
        // Subtracting the stored value resumes from it: baseline 1000, stored 200, next frame 1100
        // writes 300.
        return baseline - frameState.longValue
    }
}
