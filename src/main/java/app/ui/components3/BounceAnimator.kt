/*
 * Springs the given value to 1 with damping ratio 0.82 and stiffness 260, suspending until it
 * settles.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun bounceAnimator(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(1f, spring(0.82f, 260f))
}
