/*
 * Runs a pointer input block for transform gestures: the PointerInputScope arrives as the receiver
 * and is handed, with a SliderDragHandler, to detectTransformGestures. The handler is built from
 * the captured items, fraction, visible state and the offset and scale float states. It receives
 * the centroid, pan, zoom and rotation of each transform event. create copies the captured values
 * into a new instance for each run, and invoke creates one and runs invokeSuspend, which suspends
 * until the detector returns.
 */
package app.atlas

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ListFloatStateUpdater(
    @JvmField val items: ArrayList<*>,
    @JvmField val fraction: Float,
    @JvmField val visibleState: MutableState<*>,
    @JvmField val offsetState: MutableFloatState,
    @JvmField val scaleState: MutableFloatState,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : compat.kotlin.SuspendLambda<Any?>(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null

    /**
     * receiver holds the PointerInputScope until the first step casts it.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val updater = ListFloatStateUpdater(items, fraction, visibleState, offsetState, scaleState, completion as kotlin.coroutines.Continuation<Any?>)
        updater.receiver = value
        return updater as kotlin.coroutines.Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as ListFloatStateUpdater)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Label 0 starts the gesture handling, label 1 resumes after it has suspended.
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = receiver as androidx.compose.ui.input.pointer.PointerInputScope
                val handler = SliderDragHandler(items, fraction, visibleState, offsetState, scaleState)
                // Set first so that a resume after suspension lands in the second branch.
                label = 1
                // panZoomLock is false, so rotation is reported alongside pan and zoom rather than
                // only when rotation passes the touch slop first.
                val outcome = suspend { scope.detectTransformGestures(false, handler as (Offset, Offset, Float, Float) -> Unit) }.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<Unit>)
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
