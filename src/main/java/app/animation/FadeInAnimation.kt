/*
 * Fades a float Animatable in by easing it to 1 over 700 ms with FastOutSlowInEasing, returning
 * once it arrives.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun FadeInAnimation(animatable: Animatable<Float, AnimationVector1D>) {
  animatable.animateTo(1f, tween(700, easing = FastOutSlowInEasing))
}
