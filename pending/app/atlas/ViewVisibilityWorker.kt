package app.atlas

import android.view.View
import androidx.compose.runtime.MutableState

class ViewVisibilityWorker(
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
        val worker = ViewVisibilityWorker(items, fraction, enabled, view, visibleState, completion)
        worker.receiver = value
        return worker
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation) as ViewVisibilityWorker)
            .invokeSuspend(i7.A_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 starts the gesture handling, label 1 resumes after it has suspended.
        when (label) {
            0 -> {
                i7.a_2.e(result)
                val scope = receiver as R0.H_2
                // Built with no completion; its invoke creates a separate collector with the real
                // continuation for each call.
                val pressHandler = FrameTimeCollector(items, fraction, enabled, view, visibleState, null)
                // Set before the call so a resume lands in branch 1 and does not register the
                // handler a second time.
                label = 1
                if (b0.x1_2.d(scope, null, null, pressHandler, null, this, 11) === suspended) {
                    return suspended
                }
            }

            1 -> i7.a_2.e(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return i7.A_2.a
    }
}
