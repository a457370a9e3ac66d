/*
 * Runs the Animatable linearly to 1 over durationMs unless a freeze value is given, in which case
 * it returns at once without moving.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun ResetAnimation(durationMs: Int, animatable: Animatable<Float, AnimationVector1D>, freeze: Float?) {
  if (freeze == null) {
    animatable.animateTo(1f, tween(durationMs, easing = LinearEasing))
  }
}
