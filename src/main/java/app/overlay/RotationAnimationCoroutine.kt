package app.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import app.actions.AssistantState

/** One full turn on loop, at a speed tied to what Sage is doing. */
internal suspend fun rotationAnimationCoroutine(
    mode: AssistantState,
    animatable: Animatable<Float, AnimationVector1D>
) {
    // Milliseconds per full turn: fastest while thinking, slowest in any other state.
    val period =
        when (mode) {
            AssistantState.THINKING -> 700
            AssistantState.SPEAKING -> 2600
            else -> 9000
        }
    // Never ends by itself; it stops only when the calling coroutine is cancelled.
    while (true) {
        // A continuous target (not a snap back to 0) so there's no jump per cycle.
        animatable.animateTo(
            animatable.value + 360f,
            tween(durationMillis = period, easing = LinearEasing),
        )
    }
}
