/*
 * Suspends the calling coroutine while progress runs toward 1 on a fast-out-slow-in curve,
 * starting from whatever value it holds when called.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/** Tweens [progress] to 1 over [durationMs] milliseconds. */
internal suspend fun AnimateToValueJob(durationMs: Int, progress: Animatable<Float, AnimationVector1D>) {
    progress.animateTo(1f,
        tween(durationMillis = durationMs, easing = FastOutSlowInEasing))
}
