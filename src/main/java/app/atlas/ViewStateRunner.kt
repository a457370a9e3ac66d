/*
 * Runs a pointer input block that listens for drags started by a long press, using
 * detectDragGesturesAfterLongPress. PositionStateUpdater receives the start position, and
 * DragMoveHandler receives each drag change with its amount. Both are built from the captured
 * items, fraction, enabled flag, view, visible state and progress state. No end or cancel
 * callbacks are passed, so the detector's defaults apply. create copies the captured values into a
 * new instance for each run, with the scope as receiver, and invoke runs it.
 */
package app.atlas

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ViewStateRunner(
    @JvmField val fraction: Float,
    @JvmField val view: View,
    @JvmField val visibleState: MutableState<*>,
    @JvmField val progressState: MutableState<*>,
    @JvmField val items: List<*>,
    completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val enabled: Boolean,
) : compat.kotlin.SuspendLambda<Any?>(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        // Arguments follow the constructor's own order, with fraction first and completion before
        // enabled. visibleState and progressState share a type, so swapping them here would still
        // compile.
        val runner = ViewStateRunner(fraction, view, visibleState, progressState, items, completion as kotlin.coroutines.Continuation<Any?>, enabled)
        runner.receiver = value
        return runner as kotlin.coroutines.Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as ViewStateRunner)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Label 0 starts the gesture handling, label 1 resumes after it has suspended.
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = receiver as androidx.compose.ui.input.pointer.PointerInputScope
                val startHandler = PositionStateUpdater(items, fraction, enabled, view, visibleState, progressState)
                val endHandler = DragMoveHandler(items, fraction, enabled, view, visibleState, progressState)
                // Set before starting so that a resume after suspension enters the second branch.
                label = 1
                val outcome = suspend { scope.detectDragGesturesAfterLongPress(onDragStart = startHandler as (Offset) -> Unit, onDrag = endHandler as (PointerInputChange, Offset) -> Unit) }.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<Unit>)
                if (outcome === suspended) {
                    return suspended
                }
            }

            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
