/*
 * Applies a fling: an exponential decay from 0 at the given velocity whose per-frame increments
 * are subtracted from valueState, clamped to 0..target.
 */
package app.scene3

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.MutableDoubleState

internal suspend fun settleGlass(
    strength: Float,
    valueState: MutableDoubleState,
    target: Double,
    resetState: MutableDoubleState,
) {
    var previous = 0f
    AnimationState(initialValue = 0f, initialVelocity = strength).animateDecay(
        exponentialDecay(frictionMultiplier = 1.6f),
    ) {
        val delta = value - previous
        previous = value
        valueState.doubleValue = (valueState.doubleValue - delta).coerceIn(0.0, target)
    }
    // Reached only when the decay finishes; cancellation by a new drag throws out first and leaves
    // resetState as the drag start set it.
    resetState.doubleValue = 0.0
}
