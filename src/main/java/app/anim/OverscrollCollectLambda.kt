/*
 * Installs the pointer handler for the overscroll press animation: for each gesture it builds a
 * fresh OverscrollGestureLambda from the same shared scope, animatables and states, and runs it
 * inside that gesture's pointer scope.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitEachGesture
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout

class OverscrollCollectLambda(
    private val coroutineScope: CoroutineScope,
    private val onRelease: State<() -> Unit>,
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    private val alphaAnimatable: Animatable<Float, AnimationVector1D>,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val duration: Long,
    private val visible: MutableState<Boolean>,
    private val job: MutableState<Any?>,
) {

    suspend operator fun invoke(dragLayout: DragLayout) {
        // awaitEachGesture restarts the block for every new gesture, so the job and visible states
        // carry over between presses while each press gets its own handler.
        dragLayout.awaitEachGesture {
            OverscrollGestureLambda(coroutineScope, onRelease, scaleAnimatable, alphaAnimatable, offsetAnimatable, duration, visible, job).run {
                this@awaitEachGesture.invoke()
            }
        }
    }
}
