/*
 * Animates the value to 1 over 1000 ms with FastOutSlowIn easing, suspending the caller until the
 * animation ends or is cancelled.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

private suspend fun FadeAnimation(sheet: Animatable<Float, AnimationVector1D>) {
    sheet.animateTo(1f, tween(durationMillis = 1000, easing = FastOutSlowInEasing))
}
