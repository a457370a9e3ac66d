/*
 * Animates a progress value toward a target fraction, clamped to the 0..1 range, over one second.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.math.UiUtilsKt.coerceInFloat

internal suspend fun animateClampedProgress(progress: Animatable<Float, AnimationVector1D>, progressFraction: Float) {
    // A fraction of 1.4 animates to 1f and one of -0.2 animates to 0f.
    progress.animateTo(
        targetValue = progressFraction.coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 1000),
    )
}
