/*
 * Runs a press-and-hold reveal gesture: while content is hidden and enabled is false, each press
 * springs fadeOutAnimatable toward 0.97 and linearly fades fadeInAnimatable toward 1. Holding
 * until the fade-in ends sets visible to true and calls onComplete. On release or cancellation the
 * press animation is stopped and fadeOutAnimation runs on fadeOutAnimatable, and on
 * fadeInAnimatable too unless the reveal completed.
 */
package app.animation

import app.chart.MotionSpecs
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PointerInputScope.waitForStateJob(
    enabled: Boolean,
    visible: MutableState<Boolean>,
    scope: CoroutineScope,
    fadeOutAnimatable: Animatable<Float, AnimationVector1D>,
    fadeInAnimatable: Animatable<Float, AnimationVector1D>,
    onComplete: () -> Unit,
) {
    // The condition is read once on entry; the gesture loop below does not recheck it.
    if (!visible.value && !enabled) {
        awaitEachGesture {
            // On press, start both animations until the pointer is released
            awaitFirstDown()

            val job1 = scope.launch {
                val targetOut = 0.97f
                fadeOutAnimatable.animateTo(
                    targetValue = targetOut,
                    animationSpec = MotionSpecs.slowSpring as androidx.compose.animation.core.SpringSpec<Float>
                )
            }
            // Resuming from a partial fade keeps the speed constant: at value 0.4 the duration is
            // 1100 × 0.6 = 660 ms.
            val job2 = scope.launch {
                var lastValue = 0f
                val targetIn = 1f
                // Only the remaining part of the full 1100 ms fade is animated
                val duration = (1100 * (1f - fadeInAnimatable.value)).toInt()
                fadeInAnimatable.animateTo(
                    targetValue = targetIn,
                    animationSpec = tween(duration, easing = androidx.compose.animation.core.LinearEasing)
                ) {
                    lastValue = value
                }

                // The fade-in finished while the pointer was still down
                visible.value = true

                onComplete()
            }

            waitForUpOrCancellation(PointerEventPass.Main)
            job1.cancel()
            scope.launch {
                fadeOutAnimation(fadeOutAnimatable)
            }
            // visible is true only when job2 reached its end before release, so a completed reveal
            // keeps its fade-in.
            if (!visible.value) {
                job2.cancel()
                scope.launch {
                    fadeOutAnimation(fadeInAnimatable)
                }
            }
        }
    }
}
