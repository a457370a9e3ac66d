/*
 * Animates the given Animatable from its current value to 1f over 750 ms with fast-out-slow-in
 * easing, suspending until it finishes or the coroutine is cancelled.
 */
package app.code.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

object ColorAnimationJob {
    class ColorAnimationJob(
        private val animatable: Animatable<Float, AnimationVector1D>,
    ) {
        suspend fun run() {
            animatable.animateTo(
                1f,
                tween(750, easing = androidx.compose.animation.core.FastOutSlowInEasing),
            )
        }
    }
}
