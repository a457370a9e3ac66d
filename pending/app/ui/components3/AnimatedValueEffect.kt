/*
 * When enabled, sets the shared double state once and stops. Otherwise it repeatedly runs an
 * AnimationSpringSpec animation that calls snapshotFrameNanos with the state and the other state.
 */
package app.ui.components3

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class AnimatedValueEffect(
    private val enabled: Boolean,
    private val state: MutableDoubleState,
    private val other: State<*>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (enabled) {
            state.doubleValue = 1.7
            return
        }
        var frameTime = -1L
        // The loop has no exit, so only cancellation or an exception ends it.
        while (true) {
            AnimationSpringSpec.animate {
                snapshotFrameNanos(frameTime, state, other)
            }
        }
    }
}
