/*
 * Starts a ParallelRunner session on a pointer input scope. It binds both animatables and the
 * coroutine scope into the trigger and detach actions, and it passes no attach handler.
 */
package app.ui.components3

import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class RunParallelAnimations(
    private val scope: CoroutineScope,
    private val first: Animatable<Float, AnimationVector1D>,
    private val second: Animatable<Float, AnimationVector1D>
) {
    suspend operator fun invoke(sheetState: DragLayout) {
        ParallelRunner.run(
            state = sheetState,
            trigger = StartCoroutinesAction(scope, first, second),
            onAttachSession = null,
            onDetachSession = DragCoroutineLauncher(scope, second, first)
        )
    }
}
