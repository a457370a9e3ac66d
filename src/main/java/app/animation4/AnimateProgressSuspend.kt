package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Re-targets [progress] toward `done / total`. A `total` of 0 targets 0
 * instead of dividing by zero.
 */
suspend fun animateProgress(progress: Animatable<Float, AnimationVector1D>, total: Int, done: Int) {
    // For example, 3 of 4 targets 0.75. There is no clamping, so done above total targets more
    // than 1.
    val target = if (total == 0) 0f else done.toFloat() / total
    progress.animateTo(
        targetValue = target,
        animationSpec = tween(durationMillis = 1100, easing = FastOutSlowInEasing),
    )
}
