package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Animates from the current value to 1.0 over 900 ms with fast-out-slow-in easing, and suspends
 * until the animation finishes or is cancelled.
 */
public suspend fun pulseAnimationCoroutine(animatable: Animatable<Float, AnimationVector1D>) {
    val f = 1.0f
    val spec = tween<Float>(900, easing = androidx.compose.animation.core.FastOutSlowInEasing)
    animatable.animateTo(f, spec)
}
