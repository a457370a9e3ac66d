package app.overlay

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import app.frames.SnapshotSetupTask
import kotlin.jvm.internal.Ref

// Coroutine task that runs the frame callback on every frame. The frame time is shared between
// frames through a reference that starts at -1.
class FrameTimeLoop(
    val sceneTime: MutableFloatState,
    val blendFactor: MutableFloatState,
    val blendTarget: State<Float>
) {
    suspend fun run(): Nothing {
        val frameTimeNanos = Ref.LongRef()
        // The reference is made once outside the loop, so each frame's callback sees the value the
        // previous frame left.
        frameTimeNanos.element = -1L
        while (true) {
            // Suspends until the next frame. The loop ends only when the coroutine is cancelled.
            withFrameNanos(SnapshotSetupTask(frameTimeNanos, sceneTime, blendFactor, blendTarget, 20))
        }
    }
}
