package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun fadeInCoroutine(alphaAnimatable: Animatable<Float, AnimationVector1D>, visible: Boolean) {
    if (visible) {
        // Animates alpha down to 0 over 400 ms. Does nothing when not visible.
        alphaAnimatable.animateTo(
            targetValue = 0f, animationSpec = tween(durationMillis = 400))
    }
}
