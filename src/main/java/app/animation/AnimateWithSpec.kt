/*
 * Springs a float Animatable to 1 using the shared medium spring from MotionSpecs, read as a float
 * SpringSpec.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.chart.MotionSpecs

suspend fun AnimateWithSpec(animatable: Animatable<Float, AnimationVector1D>) {
  animatable.animateTo(1f, MotionSpecs.mediumSpring as androidx.compose.animation.core.SpringSpec<Float>)
}
