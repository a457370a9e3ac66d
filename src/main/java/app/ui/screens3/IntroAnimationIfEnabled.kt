package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateIntroIfEnabled(
    progress: Animatable<Float, AnimationVector1D>,
    animate: Boolean
) {
    if (animate) {
        // This runs only when animate is true; when it is false, progress keeps its current value.
        progress.animateTo(1f, tween(durationMillis = 620))
    }
}
