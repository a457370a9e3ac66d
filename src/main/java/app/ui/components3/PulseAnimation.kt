package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/**
 * Animates the value to 1.0 with a bouncy spring if [pulse] is true.
 */
private suspend fun pulseAnimation(value: Animatable<Float, AnimationVector1D>, pulse: Boolean) {
    // When pulse is false the value stays where it is.
    if (pulse) {
        // Damping 0.4 lets the value overshoot 1.0 before settling.
        value.animateTo(1f, spring(dampingRatio = 0.4f, stiffness = 400f))
    }
}
