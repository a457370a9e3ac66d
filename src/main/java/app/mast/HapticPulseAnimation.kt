/*
 * Settles a pulse: above 0.93 it vibrates, snaps to 1, calls onPulse and holds 1.2 s, then springs
 * back to 0.
 */
package app.mast

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal suspend fun Animatable<Float, AnimationVector1D>.animatePulse(view: android.view.View, onPulse: () -> Unit, pulseCounter: androidx.compose.runtime.MutableIntState) {
    if (value > 0.93f) {
        view.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS)
        animateTo(1f, tween(160))
        onPulse()
        delay(1_200)
    }
    animateTo(0f, spring(0.7f, 180f))
    // Reached only after the spring ends, so a cancelled animation leaves the counter as it was.
    pulseCounter.intValue = 0
}
