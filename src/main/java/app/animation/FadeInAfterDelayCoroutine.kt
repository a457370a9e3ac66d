/*
 * Springs an alpha animatable up to 1 after a pause, but only when no fixed alpha is given.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun fadeInAfterDelayCoroutine(alpha: Float?, alphaAnimatable: Animatable<Float, AnimationVector1D>) {
    if (alpha != null) return
    // Waits 280 ms before the spring starts.
    kotlinx.coroutines.delay(280L)
    alphaAnimatable.animateTo(
        targetValue = 1f, animationSpec = spring(dampingRatio = 0.62f, stiffness = 400f))
}
