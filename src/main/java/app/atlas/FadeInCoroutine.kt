/*
 * Fades the value up to 1 over 900 ms with fast-out-slow-in easing.
 */
package app.atlas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

internal suspend fun Animatable<Float, AnimationVector1D>.fadeIn(reduce: Boolean) {
    // With reduce true the value stays where it is; it is not snapped to 1.
    if (reduce) return
    val spec = tween<Float>(
        durationMillis = 900,
        easing = FastOutSlowInEasing
    )
    animateTo(1f, spec)
}
