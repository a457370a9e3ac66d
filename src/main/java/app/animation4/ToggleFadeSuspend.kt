/*
 * Flips heartAnim between 0 and 1 with a soft spring.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun toggleFade(heartAnim: Animatable<Float, AnimationVector1D>) {
    // The choice is made from targetValue, not value, so a tap during an animation reverses it.
    // With targetValue 1 and value 0.3, it heads back to 0.
    heartAnim.animateTo(
        targetValue = if (heartAnim.targetValue < 0.5f) 1f else 0f,
        animationSpec = spring(
            dampingRatio = 0.72f,
            stiffness = 220f,
        ),
    )
}
