/*
 * When enabled, waits the base delay plus 300 ms, then eases the value to 1 over 420 ms.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun conditionalPulseAnimation(baseDelay: Int, animatable: Animatable<Float, AnimationVector1D>, enabled: Boolean) {
    // Disabled calls return at once and leave the value as it was.
    if (!enabled) return
    // A base delay of 100 waits 400 ms before animating.
    delay(baseDelay.toLong() + 300L)
    animatable.animateTo(1f, tween(durationMillis = 420, easing = FastOutSlowInEasing))
}
