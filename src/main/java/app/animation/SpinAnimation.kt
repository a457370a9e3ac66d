/*
 * Springs the Animatable to 1 with damping ratio 0.42 and stiffness 360, so it overshoots before
 * settling.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun SpinAnimation(animatable: Animatable<Float, AnimationVector1D>) {
  animatable.animateTo(1f, spring(0.42f, 360f))
}
