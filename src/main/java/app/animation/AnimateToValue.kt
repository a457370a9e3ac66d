/*
 * Drives a float Animatable to the target over a 700 ms FastOutSlowInEasing tween, suspending
 * until the animation finishes or is cancelled.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun AnimateToValue(animatable: Animatable<Float, AnimationVector1D>, target: Float) {
  animatable.animateTo(target, tween(700, easing = FastOutSlowInEasing))
}
