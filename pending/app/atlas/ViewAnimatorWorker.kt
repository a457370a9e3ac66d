package app.atlas

import android.view.View
import androidx.compose.runtime.MutableState

class ViewAnimatorWorker(
    @JvmField val items: List<*>,
    @JvmField val fraction: Float,
    @JvmField val enabled: Boolean,
    @JvmField val view: View,
    @JvmField val visibleState: MutableState<*>,
    completion: kotlin.coroutines.Continuation?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2 {
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation?): kotlin.coroutines.Continuation {
        val worker = ViewAnimatorWorker(items, fraction, enabled, view, visibleState, completion)
        worker.receiver = value
        return worker
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation) as ViewAnimatorWorker)
            .invokeSuspend(i7.A_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 starts the gesture handling, label 1 resumes after it has suspended.
        when (label) {
            0 -> {
                i7.a_2.e(result)
                val scope = receiver as R0.H_2
                // All four handlers share the same items, enabled flag, view and visibleState, so
                // they read and write one state.
                val startHandler = SelectionStartHandler(items, fraction, enabled, view, visibleState)
                // The two reset actions differ only in their last argument, 0 here and 1 for
                // cancelAction.
                val resetAction = SelectionResetAction(enabled, view, visibleState, 0)
                val cancelAction = SelectionResetAction(enabled, view, visibleState, 1)
                val moveHandler = SelectionMoveHandler(items, fraction, enabled, view, visibleState)
                // Set before the suspending call so that resumption skips recreating the handlers.
                label = 1
                if (b0.V_2.g(scope, startHandler, resetAction, cancelAction, moveHandler, this) === suspended) {
                    return suspended
                }
            }

            1 -> i7.a_2.e(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return i7.A_2.a
    }
}
