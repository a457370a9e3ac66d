/*
 * Springs the given value to 1 with damping ratio 0.85 and stiffness 400, suspending until it
 * settles.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun springScaleAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(1f, spring(0.85f, 400f))
}
