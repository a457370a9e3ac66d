/*
 * Feeds each frame to FrameTimeUpdater until progress, read as seconds, reaches durationMs; with
 * 2000 ms it stops once progress reaches 2.0.
 */
package app.island

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos
import kotlin.jvm.internal.Ref

internal suspend fun ProgressFrameLoop(durationMs: Int, progress: MutableFloatState) {
    val lastFrame = Ref.LongRef().apply { element = -1L }
    while (progress.floatValue * 1000f < durationMs) {
        withFrameNanos(FrameTimeUpdater(lastFrame, progress, 0))
    }
}
