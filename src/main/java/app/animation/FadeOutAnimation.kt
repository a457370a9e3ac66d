/*
 * Fades a float Animatable out to 0 with a short 260 ms tween using the shared standard easing.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.chart.MotionSpecs

suspend fun fadeOutAnimation(animatable: Animatable<Float, AnimationVector1D>) {
  animatable.animateTo(0f, tween(260, easing = MotionSpecs.standardEasing))
}
