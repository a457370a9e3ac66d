/*
 * Starts a drag detector on a pointer-input scope. Drag movement goes to a DragHandler. Both drag
 * end and drag cancel go to DragEndHandler instances. All of these handlers share the offset
 * animatable, the view and the changes counter, and the end and cancel handlers also get the
 * action callback.
 */
package app.mast

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.drag.DragHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ParallelLoadJob(
    private val scope: CoroutineScope,
    private val offset: Animatable<Float, AnimationVector1D>,
    private val view: View,
    private val onAction: () -> Unit,
    private val changes: MutableIntState,
) {
    suspend fun run(pointerScope: PointerInputScope) {
        val onDragEnd = DragEndHandler(scope, offset, view, onAction, changes, 0)
        // Built with the same arguments as onDragEnd except the final integer, so end and cancel
        // run the same handler type and differ only in that value.
        val onDragCancel = DragEndHandler(scope, offset, view, onAction, changes, 1)
        val onDrag = DragHandler(offset, pointerScope, scope, view, changes, 1)
        // Drag detector with its drag-start callback left at the default.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            b0.V_2.h(pointerScope, null, onDragEnd, onDragCancel, onDrag, continuation, 1)
        }
    }
}
