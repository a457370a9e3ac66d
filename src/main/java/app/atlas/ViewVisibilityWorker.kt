/*
 * Runs a pointer input block that detects taps and routes every press to a FrameTimeCollector.
 * Only onPress is given to detectTapGestures, so taps, double taps and long presses trigger no
 * other callback here. The FrameTimeCollector is made with a null completion and serves as a
 * template: the detector invokes it for each press, and each call makes its own copy. create
 * copies the captured items, fraction, enabled flag, view and visible state into a new instance
 * for each run and keeps the scope as receiver.
 */
package app.atlas

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ViewVisibilityWorker(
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
        val worker = ViewVisibilityWorker(items, fraction, enabled, view, visibleState, completion as kotlin.coroutines.Continuation<Any?>)
        worker.receiver = value
        return worker as kotlin.coroutines.Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as ViewVisibilityWorker)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Label 0 starts the gesture handling, label 1 resumes after it has suspended.
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = receiver as androidx.compose.ui.input.pointer.PointerInputScope
                val pressHandler = FrameTimeCollector(items, fraction, enabled, view, visibleState, null)
                // Set first so that, once the detector suspends, the resume enters the second
                // branch.
                label = 1
                if (suspend { scope.detectTapGestures(onPress = pressHandler as suspend PressGestureScope.(Offset) -> Unit) }.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<Unit>) === suspended) {
                    return suspended
                }
            }

            // Rethrows any failure the detector ended with, such as cancellation of the pointer
            // input coroutine.
            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
