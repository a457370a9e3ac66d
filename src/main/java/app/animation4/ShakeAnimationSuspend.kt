/*
 * Runs a slide-out. It starts offsetSpring on SpringSpec at the same time, tweens animatable to
 * its off-screen target, and reports the result only after the tween returns.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Density
import compat.compose.toPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Slides [animatable] off to the left for "again" and to the right otherwise,
 * then reports [killMarrItem] to [onResult].
 */
suspend fun shakeAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    TranscribeField: Density,
    killMarrItem: String,
    progress: Float,
    onResult: (String) -> Unit,
    SpringSpec: Animatable<Float, AnimationVector1D>,
) {
    // Only the exact string "again" gives -1; every other value gives 1.
    val direction = if (killMarrItem == "again") -1f else 1f
    // This is launched, not awaited, so the SpringSpec step runs alongside the slide.
    scope.launch { offsetSpring(SpringSpec, TranscribeField) }
    // For "again" the target is toPx(620) × -1, so it slides left; progress seeds the tween's
    // starting velocity.
    animatable.animateTo(
        targetValue = TranscribeField.toPx(620) * direction,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing,
        ),
        initialVelocity = progress,
    )
    // This is skipped if animateTo throws because it was cancelled.
    onResult(killMarrItem)
}
