/*
 * Plays one step of a pulsing progress bar to full, then moves the step counter on and resets the
 * bar for the next step. For example, starting from 0.5, the run lasts 2600 ms.
 */
package app.mast

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class PulseProgressCoroutine(
    private val reduced: Boolean,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val dismissed: MutableState<Boolean>,
    private val step: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reduced mode or a dismissed state leaves both progress and step untouched.
        if (reduced || dismissed.value) return
        // the duration shrinks with the progress already made, but stays at least 1
        progress.animateTo(1f, tween(((1f - progress.value) * 5200).toInt().coerceAtLeast(1), easing = FastOutSlowInEasing))
        // The step caps at 6. Once it is reached, the bar stays at 1 instead of snapping back to
        // 0.
        if (step.intValue < 6) {
            step.intValue += 1
            progress.snapTo(0f)
        }
    }
}
