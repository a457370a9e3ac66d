/*
 * Animates alpha linearly to 1 over the configured duration, only when no alpha value is given; a
 * non-null alpha leaves the animatable untouched.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.motion.RevealConfig

suspend fun fadeInIfEmptyCoroutine(alpha: Float?, alphaAnimatable: Animatable<Float, AnimationVector1D>, config: RevealConfig) {
    if (alpha == null) {
        alphaAnimatable.animateTo(
            targetValue = 1f, animationSpec = tween(durationMillis = config.durationMillis, easing = androidx.compose.animation.core.LinearEasing))
    }
}
