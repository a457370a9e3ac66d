package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun fadeInCoroutine(alphaAnimatable: Animatable<Float, AnimationVector1D>, visible: Boolean) {
    if (visible) {
        // Animates alpha up to 1 over 400 ms. Does nothing when not visible.
        alphaAnimatable.animateTo(
            targetValue = 1f, animationSpec = tween(durationMillis = 400))
    }
}
