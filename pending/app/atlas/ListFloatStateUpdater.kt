package app.atlas

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class ListFloatStateUpdater(
    @JvmField val items: ArrayList<*>,
    @JvmField val fraction: Float,
    @JvmField val visibleState: MutableState<*>,
    @JvmField val offsetState: MutableFloatState,
    @JvmField val scaleState: MutableFloatState,
    completion: kotlin.coroutines.Continuation?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2 {
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation?): kotlin.coroutines.Continuation {
        val updater = ListFloatStateUpdater(items, fraction, visibleState, offsetState, scaleState, completion)
        updater.receiver = value
        return updater
    }

    /**
     * p2 must be a continuation; any other value fails this cast before any work starts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation) as ListFloatStateUpdater)
            .invokeSuspend(i7.A_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 starts the gesture handling, label 1 resumes after it has suspended.
        when (label) {
            0 -> {
                i7.a_2.e(result)
                val scope = receiver as R0.H_2
                // The handler receives the same state objects this instance holds, so its writes
                // reach the caller's states.
                val handler = FloatStateGestureHandler(items, fraction, visibleState, offsetState, scaleState)
                // Must precede the suspending call; otherwise a resume would rebuild the handler
                // and start over.
                label = 1
                val outcome = a.a_2.c0(scope, b0.B1_2(false, handler, null), this)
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
