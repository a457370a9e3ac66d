package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

// Animates the icon up to full value over one second, unless skipAnimation is set.
internal suspend fun PulseAnimation(
    pulseAnim: Animatable<Float, AnimationVector1D>,
    skipAnimation: Boolean,
) {
    // When skipped, the value stays where it is; it is not snapped to 1.
    if (skipAnimation) return
    pulseAnim.animateTo(1f, tween(1000, easing = FastOutSlowInEasing))
}
