/*
 * Runs a pointer input block that hands its PointerInputScope and four handlers to b0.V_2.g and
 * waits for that call to finish. All four handlers are built from the same captured items,
 * fraction, enabled flag, view and visible state, so they all refer to one view and one visible
 * state. create copies the captured values into a fresh instance for each run and stores the scope
 * as receiver. invoke then runs that copy from its first step.
 */
package app.atlas

import android.view.View
import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ViewAnimatorWorker(
    @JvmField val items: List<*>,
    @JvmField val fraction: Float,
    @JvmField val enabled: Boolean,
    @JvmField val view: View,
    @JvmField val visibleState: MutableState<*>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : compat.kotlin.SuspendLambda<Any?>(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val worker = ViewAnimatorWorker(items, fraction, enabled, view, visibleState, completion as kotlin.coroutines.Continuation<Any?>)
        worker.receiver = value
        return worker as kotlin.coroutines.Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as ViewAnimatorWorker)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Label 0 starts the gesture handling, label 1 resumes after it has suspended.
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = receiver as androidx.compose.ui.input.pointer.PointerInputScope
                val startHandler = PositionChangeHandler(items, fraction, enabled, view, visibleState)
                // The two ResetAction instances differ only in their last argument, 0 here and 1
                // below. The order in which the handlers are passed to b0.V_2.g decides where each
                // one is used.
                val resetAction = ResetAction(enabled, view, visibleState, 0)
                val cancelAction = ResetAction(enabled, view, visibleState, 1)
                val moveHandler = DragEndHandler(items, fraction, enabled, view, visibleState)
                // Set before the call so that a resume after suspension enters the second branch.
                label = 1
                if (suspend { b0.V_2.g(scope, startHandler, resetAction, cancelAction, moveHandler) }.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<Unit>) === suspended) {
                    return suspended
                }
            }

            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
