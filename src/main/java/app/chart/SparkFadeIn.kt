package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween

/**
 * Animates the value from 0 to 1 over 1100 ms with a fast-start, slow-finish cubic curve, snapping
 * to 0 first so each run begins from zero. When skipColdStart is true, it returns at once and
 * leaves the value unchanged.
 */
suspend fun sparkFadeIn(animatable: Animatable<Float, AnimationVector1D>, skipColdStart: Boolean) {
    if (skipColdStart) return
    animatable.snapTo(0f)
    animatable.animateTo(
        1f,
        tween(
            durationMillis = 1100,
            easing = CubicBezierEasing(0.30f, 0.70f, 0.20f, 1f),
        ),
    )
}
