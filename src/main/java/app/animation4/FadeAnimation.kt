/*
 * Suspends until the given float Animatable eases from its current value up to 1 over 720 ms.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

suspend fun FadeAnimation(animatable: Animatable<Float, *>) {
    // The animation starts from whatever value the animatable holds, so starting at 0f gives a
    // full fade-in.
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 720, easing = FastOutSlowInEasing) // 720 ms tween
    )
}
