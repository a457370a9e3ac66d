package app.code.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos

/** Writes the time elapsed since the loop started into the state on every frame. */
object FrameTimeLoop {
    class FrameTimeLoop(
        private val self: MutableLongState,
    ) {
        suspend fun run() {
            val startNanos = System.nanoTime()
            // Never exits on its own; only cancelling the coroutine stops it. The result is
            // meaningful only if frame time uses System.nanoTime's base.
            while (true) {
                withFrameNanos { nowNanos ->
                    self.longValue = nowNanos - startNanos
                }
            }
        }
    }
}
