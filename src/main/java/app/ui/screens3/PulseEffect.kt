/*
 * Animates the value to 1 over 900 ms with fast-out-slow-in easing unless skipPulse is set,
 * suspending until the animation ends.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun PulseEffect(animatable: Animatable<Float, AnimationVector1D>, skipPulse: Boolean) {
    if (!skipPulse) {
        animatable.animateTo(1f, tween(900, easing = androidx.compose.animation.core.FastOutSlowInEasing))
    }
}
