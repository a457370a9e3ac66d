/*
 * Springs an animatable to 1. A damping ratio below 1 lets it overshoot before it settles.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun settleToOne(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(1f, spring(dampingRatio = 0.62f, stiffness = 260f))
}
