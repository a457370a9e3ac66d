/*
 * Animates one item's animatable to 1 over 380 ms after waiting 140 ms per index, so index 3
 * starts after 420 ms; skipAnimation returns immediately.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun pulseAnimationJob(
    index: Int,
    animatable: Animatable<Float, AnimationVector1D>,
    skipAnimation: Boolean,
) {
    if (skipAnimation) return
    // Stagger the start by the item's position
    delay(index * 140L)
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(380),
    )
}
