/*
 * Springs an animatable to 0. Damping 0.55 makes it bounce past 0 before resting; slideIn uses it
 * for the follower.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun settleToZero(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(0f, spring(dampingRatio = 0.55f, stiffness = 380f))
}
