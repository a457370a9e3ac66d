package app.animation4

import androidx.compose.animation.core.Animatable
import Y.C_2
import androidx.compose.animation.core.tween

suspend fun FadeAnimation(animatable: Animatable<Float, *>) {
    // Starts from the current value and suspends until it reaches 1.
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 720, easing = C_2.a) // 720 ms tween
    )
}
