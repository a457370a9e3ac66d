package app.code.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos

/** Writes the milliseconds elapsed since the loop started into the state on every frame. */
object FrameClockLoop {
    class FrameClockLoop(
        private val self: MutableLongState,
    ) {
        suspend fun run() {
            val startNanos = System.nanoTime()
            while (true) {
                withFrameNanos { nowNanos ->
                    self.longValue = (nowNanos - startNanos) / 1_000_000L
                }
            }
        }
    }
}
