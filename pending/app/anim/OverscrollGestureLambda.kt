package app.anim

import animation.ActionSheet
import app.core.threads.CoroutineScope
import app.core.threads.Job
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.core.threads.launch
import gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import pointer.PointerInputScope

/**
 * Handles one press: starts the animations on the first down event and resets them once
 * no pointer is pressed anymore.
 */
class OverscrollGestureLambda(
    private val coroutineScope: CoroutineScope,
    private val onRelease: State<() -> Unit>,
    private val scaleAnimatable: ActionSheet,
    private val alphaAnimatable: ActionSheet,
    private val offsetAnimatable: ActionSheet,
    private val duration: Long,
    private val visible: MutableState<Boolean>,
    private val job: MutableState<Any?>,
) {

    suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.awaitFirstDown()
        // The callback fires once on the first down, before any animation starts.
        onRelease.value.invoke()

        coroutineScope.launch {
            OverscrollPullLambda(scaleAnimatable).invoke()
        }
        coroutineScope.launch {
            OverscrollReleaseLambda(alphaAnimatable).invoke()
        }
        // Only the indicator job is stored, so release cancels it; the pull and release animations
        // run to their end.
        job.value =
            coroutineScope.launch {
                OverscrollIndicatorLambda(offsetAnimatable, duration, visible, onRelease, coroutineScope, scaleAnimatable, alphaAnimatable).invoke(this)
            }

        // Loops until an event has no pressed pointer; any pointer still down keeps the gesture
        // going.
        var isActive: Boolean
        do {
            isActive = pointerInputScope.awaitPointerEvent(
                pass = PointerEventPass.Main
            ).changes.any { pointerInputChange -> pointerInputChange.pressed }
        } while (isActive)
        (job.value as Job?)?.cancel()
        // Hidden after the indicator job is cancelled, so a true written by that job cannot
        // persist.
        visible.value = false
        // The indicator offset returns to 0 over 200 ms.
        coroutineScope.launch {
            OverscrollResetLambda(offsetAnimatable).invoke()
        }
    }
}
