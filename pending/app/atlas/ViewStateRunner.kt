package app.atlas

import android.view.View
import androidx.compose.runtime.MutableState

class ViewStateRunner(
    @JvmField val fraction: Float,
    @JvmField val view: View,
    @JvmField val visibleState: MutableState<*>,
    @JvmField val progressState: MutableState<*>,
    @JvmField val items: List<*>,
    completion: kotlin.coroutines.Continuation?,
    @JvmField val enabled: Boolean,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2 {
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null

    /**
     * Each invocation gets a fresh instance with the same captured values, so label and receiver
     * are never shared between runs.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation?): kotlin.coroutines.Continuation {
        val runner = ViewStateRunner(fraction, view, visibleState, progressState, items, completion, enabled)
        runner.receiver = value
        return runner
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation) as ViewStateRunner)
            .invokeSuspend(i7.A_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 starts the gesture handling, label 1 resumes after it has suspended.
        when (label) {
            0 -> {
                i7.a_2.e(result)
                val scope = receiver as R0.H_2
                val startHandler = DragSelectionHandler(items, fraction, enabled, view, visibleState, progressState)
                val endHandler = DragSelectionEndHandler(items, fraction, enabled, view, visibleState, progressState)
                // Set before the call so that a later resume enters branch 1 instead of rebuilding
                // both handlers.
                label = 1
                val gestureDefault = b0.V_2.a_3
                val outcome = a.a_2.c0(scope, b0.N_2(null, b0.J_2.U, b0.J_2.V, startHandler, endHandler), this)
                // When the call finishes without suspending, control falls through to return the
                // unit result directly.
                if (outcome === suspended) {
                    return suspended
                }
            }

            1 -> i7.a_2.e(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return i7.A_2.a
    }
}
