/*
 * Animates the level Animatable toward targetLevel with a fast-out-slow-in tween when invoked;
 * with instant set, it returns at once and leaves the value unchanged.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class AnimateLevelLambda(
    private val targetLevel: Double,
    private val level: Animatable<Float, AnimationVector1D>,
    private val instant: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(o: CoroutineScope) {
        if (!instant) {
            // A level still at exactly 0 gets 1100 ms, so a first fill from 0 to 0.8 runs slower
            // than a later move from 0.8 to 0.5, which takes 700 ms.
            level.animateTo(
                targetValue = targetLevel.toFloat(),
                animationSpec = tween(
                    durationMillis = if (level.value == 0f) 1100 else 700,
                    easing = androidx.compose.animation.core.FastOutSlowInEasing
                )
            )
        }
    }
}
