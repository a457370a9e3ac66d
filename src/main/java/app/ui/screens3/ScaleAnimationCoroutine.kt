/*
 * Animates the float to 1 with a spring and suspends until the animation finishes or is cancelled.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

private suspend fun scaleAnimationCoroutine(
    state: Animatable<Float, AnimationVector1D>,
) {
    state.animateTo(
        targetValue = 1f,
        animationSpec = spring(dampingRatio = 0.82f, stiffness = 320f)
    )
}
