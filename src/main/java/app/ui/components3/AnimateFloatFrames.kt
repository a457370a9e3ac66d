/*
 * Builds a coroutine body that loops until cancelled, adding each frame's elapsed real seconds to
 * animatedMinutes, capped at the current targetMinutes.
 */
package app.ui.components3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

fun AnimateFloatFrames(
    animatedMinutes: MutableFloatState,
    targetMinutes: State<Float>,
): suspend CoroutineScope.() -> Unit = {
    var lastNanos = 0L
    while (true) {
        withFrameNanos { nanos ->
            val deltaSeconds = if (lastNanos == 0L) 0f else (nanos - lastNanos) / 1_000_000_000f
            lastNanos = nanos
            animatedMinutes.floatValue = (animatedMinutes.floatValue + deltaSeconds).coerceAtMost(targetMinutes.value)
        }
    }
}
