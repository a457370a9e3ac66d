package app.ui.components3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos

/** Waits for the first frame, then updates [offset] on every frame from the time elapsed since it. */
internal suspend fun FrameClockLoop(offset: MutableFloatState) {
    val start = withFrameNanos { it }
    // Loops until the caller's coroutine is cancelled; offset is in seconds, e.g. 1.5 after 1.5 s.
    while (true) {
        withFrameNanos { now -> offset.floatValue = (now - start) / 1_000_000_000f }
    }
}
