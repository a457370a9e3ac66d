package app.anim

import animation.ActionSheet
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import helpers.ComposeHelpers
import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout

/**
 * Hands each pointer scope from awaitGestures to a new OverscrollGestureLambda. All presses share
 * one job and one visible state, so each press replaces the previous job.
 */
class OverscrollCollectLambda(
    private val coroutineScope: CoroutineScope,
    private val onRelease: State<() -> Unit>,
    private val scaleAnimatable: ActionSheet,
    private val alphaAnimatable: ActionSheet,
    private val offsetAnimatable: ActionSheet,
    private val duration: Long,
    private val visible: MutableState<Boolean>,
    private val job: MutableState<Any?>,
) {

    suspend operator fun invoke(dragLayout: DragLayout) {
        ComposeHelpers.awaitGestures(
            dragLayout
        ) {
            OverscrollGestureLambda(coroutineScope, onRelease, scaleAnimatable, alphaAnimatable, offsetAnimatable, duration, visible, job).invoke(
                it
            )
        }
    }
}
