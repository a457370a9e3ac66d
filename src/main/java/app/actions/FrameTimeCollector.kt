/*
 * Writes each frame's time minus the first frame's time into frameTimeState, in a loop that ends
 * only when the calling coroutine is cancelled.
 */
package app.actions

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameMillis
import app.ui.components3.DispatchFunction

suspend fun collectFrameTimes(frameTimeState: MutableLongState) {

    var lastFrameTime = withFrameMillis(DispatchFunction(3)) as Long
    while (true) {
        withFrameMillis { frameTimeState.longValue = it - lastFrameTime }
    }
}
