/*
 * With no freeze value, moves the Animatable to 1 at a constant rate over durationMs; a non-null
 * freeze skips the animation entirely.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun TimedFloatAnimation(durationMs: Int, animatable: Animatable<Float, AnimationVector1D>, freeze: Float?) {
  if (freeze == null) {
    animatable.animateTo(1f, tween(durationMs, easing = LinearEasing))
  }
}
