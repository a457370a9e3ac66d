/*
 * Animates the given value toward a target clamped to 0..1, over 800 ms with FastOutSlowIn easing.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun clampedProgressAnimation(animatable: Animatable<Float, AnimationVector1D>, target: Float) {
    // A target of 1.4 animates to 1, and a target of -0.2 animates to 0.
    animatable.animateTo(target.coerceIn(0f, 1f), tween(800, easing = FastOutSlowInEasing))
}
