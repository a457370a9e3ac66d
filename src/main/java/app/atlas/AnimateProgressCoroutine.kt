/*
 * Jumps the animatable straight to the given value, with no animation.
 */
package app.atlas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun Animatable<Float, AnimationVector1D>.animateProgress(value: Float) {
    snapTo(value)
}
