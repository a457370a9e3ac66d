/*
 * Drives one press of the overscroll effect: a scale and fade pulse on touch down, a repeating
 * indicator while held, and cleanup on release, with the indicator job kept in shared state so
 * release can cancel it.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Handles one press: starts the animations on the first down event and resets them once
 * no pointer is pressed anymore.
 */
class OverscrollGestureLambda(
    private val coroutineScope: CoroutineScope,
    private val onRelease: State<() -> Unit>,
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    private val alphaAnimatable: Animatable<Float, AnimationVector1D>,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val duration: Long,
    private val visible: MutableState<Boolean>,
    private val job: MutableState<Any?>,
) {

    // An extension of the pointer scope, as the scope's restricted suspension requires.
    suspend operator fun AwaitPointerEventScope.invoke() {
        awaitFirstDown()
        // The callback is read from the State at call time, so the latest lambda runs once on
        // every touch down.
        onRelease.value.invoke()

        coroutineScope.launch {
            OverscrollPullLambda(scaleAnimatable).invoke()
        }
        coroutineScope.launch {
            OverscrollReleaseLambda(alphaAnimatable).invoke()
        }
        // The indicator receives offsetAnimatable as its progress and duration as its cycle length
        // in milliseconds; storing the job lets the release path below cancel it.
        job.value =
            coroutineScope.launch {
                OverscrollIndicatorLambda(offsetAnimatable, duration, visible, onRelease, coroutineScope, scaleAnimatable, alphaAnimatable).invoke(this)
            }

        var isActive: Boolean
        // Events on the Main pass are read without being consumed until one arrives where no
        // pointer is still pressed.
        do {
            isActive = awaitPointerEvent(
                pass = PointerEventPass.Main
            ).changes.any { pointerInputChange -> pointerInputChange.pressed }
        } while (isActive)
        (job.value as Job?)?.cancel()
        // After the indicator is cancelled, visible hides it and offsetAnimatable eases back to 0.
        visible.value = false
        coroutineScope.launch {
            OverscrollResetLambda(offsetAnimatable).invoke()
        }
    }
}
