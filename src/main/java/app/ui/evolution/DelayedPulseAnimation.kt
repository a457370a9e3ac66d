/*
 * Raises an Animatable to 1f on a bouncy spring after a delay set by the item's index, or does
 * nothing when skipAnimation is set.
 */
package app.ui.evolution

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.delay

internal suspend fun `delayedPulse`(animatable: Animatable<Float, AnimationVector1D>, index: Int, skipAnimation: Boolean) {
    if (skipAnimation) return
    // Each item starts 80 ms after the previous one.
    delay(index * 80L)
    // Index 3 waits 240 ms before its spring begins.
    animatable.`animateTo`(
        1f,
        animationSpec = spring(dampingRatio = 0.55f, stiffness = 260f),
    )
}
