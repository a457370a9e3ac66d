/*
 * Restarts progress from zero on a nearly critically damped spring while alpha fades out over 320
 * ms.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.runProgressAnimationSequence(
    alpha: Animatable<Float, AnimationVector1D>,
    progress: Animatable<Float, AnimationVector1D>
) {
    // The progress animation runs concurrently, and the function returns when the fade ends rather
    // than when the spring settles.
    launch {
        progress.snapTo(0f)
        progress.animateTo(1f, spring(dampingRatio = 0.95f, stiffness = 320f))
    }
    alpha.animateTo(0f, tween(durationMillis = 320, easing = androidx.compose.animation.core.FastOutSlowInEasing))
}
