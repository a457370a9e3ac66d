/*
 * Drives a float Animatable to 1 over 900 ms with fast-out-slow-in easing, as a suspend function
 * value that receives a coroutine scope.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class SlowFloatAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the value reaches 1f or the calling coroutine is cancelled.
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 900,
                easing = androidx.compose.animation.core.FastOutSlowInEasing
            )
        )
    }
}
