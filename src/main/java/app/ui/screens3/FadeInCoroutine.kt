/*
 * Suspends the calling coroutine until the animatable reaches 1f, easing fast out and slow in.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

// Animates to full opacity over 700 ms.
suspend fun fadeInCoroutine(anim: Animatable<Float, *>) {
    anim.animateTo(1f, tween(durationMillis = 700, easing = FastOutSlowInEasing))
}
