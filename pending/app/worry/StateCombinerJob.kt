/*
 * Hands the drag end, cancel and move callbacks to handlers that each get the coroutine scope and
 * both animated values.
 */
package app.worry

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal suspend fun PointerInputScope.stateCombiner(
    scope: CoroutineScope,
    top: Animatable<Float, AnimationVector1D>,
    bottom: Animatable<Float, AnimationVector1D>
) {
    // The move handler takes bottom before top, the reverse of the end and cancel handlers, which
    // also differ in their final argument.
    detectDragGestures(
        //drag released
        onDragEnd = StartCoroutinesAction(scope, top, bottom, 0),
        //drag cancelled
        onDragCancel = StartCoroutinesAction(scope, top, bottom, 1),
        //drag moved
        onDrag = DragCoroutineLauncher(scope, bottom, top, 0)
    )
}
