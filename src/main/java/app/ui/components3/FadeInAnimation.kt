/*
 * Eases the given value to 1 over 420 ms with FastOutSlowIn easing, suspending the caller until
 * the animation finishes.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun fadeInAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(1f, tween(420, easing = FastOutSlowInEasing))
}
