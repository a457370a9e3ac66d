/*
 * Fades the animatable linearly to 1 over delay milliseconds, but only when startTime is null; any
 * non-null startTime skips the animation entirely.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun conditionalFadeJob(
    delay: Int,
    animatable: Animatable<Float, AnimationVector1D>,
    startTime: Float?,
) {
    if (startTime != null) return
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(delay, easing = androidx.compose.animation.core.LinearEasing)
    )
}
