/*
 * While active and not stopped, raises the counter by one on every frame until the coroutine is
 * cancelled.
 */
package app.meetings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos

private suspend fun FrameTickLoop(
    active: Boolean,
    isStopped: Boolean,
    counterState: MutableIntState,
) {
    if (!active) return
    if (isStopped) return
    while (true) {
        withFrameNanos { }
        counterState.intValue += 1
    }
}
