/*
 * Animates the value to 1 unless skipAnimation is true, in which case the value is left as it is
 * and the call returns at once.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.FastOutSlowInEasing

private suspend fun CoroutineScope.TweenAnimator(skipAnimation: Boolean, animation: Animatable<Float, AnimationVector1D>) {
    if (!skipAnimation) {
        // Animates to 1 over 1100 ms using FastOutSlowInEasing.
        animation.animateTo(1f, tween(1100, easing = FastOutSlowInEasing))
    }
}
