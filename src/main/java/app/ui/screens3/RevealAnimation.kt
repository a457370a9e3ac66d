/*
 * Fades an alpha animatable to 1 over 900 ms with FastOutSlowInEasing, but only when the flag is
 * false; a true flag returns at once without animating.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun RevealAnimation(alphaAnimatable: Animatable<Float, AnimationVector1D>, label: Boolean) {
    if (!label) {
        alphaAnimatable.animateTo(1f, tween(durationMillis = 900, easing = FastOutSlowInEasing))
    }
}
