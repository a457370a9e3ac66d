/*
 * Runs FrameTimeUpdater on every frame with the same lastFrame ref, which starts at -1, and pauses
 * 30 ms between frames without ever stopping.
 */
package app.island

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun FrameLoopEffect(state: MutableFloatState) {
    val lastFrame = Ref.LongRef().apply { element = -1L }
    while (true) {
        withFrameNanos(FrameTimeUpdater(lastFrame, state, 1))
        delay(30L)
    }
}
