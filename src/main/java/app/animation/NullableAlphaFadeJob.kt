/*
 * Fades the animatable linearly from its current value to 1 over 1100 ms, only when startTime is
 * null; otherwise returns without animating.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun nullableAlphaFadeJob(
    startTime: Float?,
    animatable: Animatable<Float, AnimationVector1D>,
) {
    if (startTime != null) return
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(1100, easing = androidx.compose.animation.core.LinearEasing)
    )
}
