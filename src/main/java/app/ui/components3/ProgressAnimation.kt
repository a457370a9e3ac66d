package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/** Tweens [value] over 900 ms to [target], clamped to the 0–1 range. */
internal suspend fun ProgressAnimation(value: Animatable<Float, AnimationVector1D>, target: Float) {
    // Suspends until the tween ends. A target of 1.4 animates to 1, and -0.2 animates to 0.
    value.animateTo(
        target.coerceIn(0f, 1f),
        tween(durationMillis = 900, easing = FastOutSlowInEasing),
    )
}
