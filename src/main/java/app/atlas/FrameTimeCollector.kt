/*
 * Handles one press for a tap detector by selecting the item under the press, suspending until
 * tryAwaitRelease returns, then clearing the selection. An instance made with a null completion
 * acts as a template that holds the captured items, fraction, enabled flag, view and visible
 * state. invoke copies these into a fresh instance for each press, and invokeSuspend runs it as a
 * two-step state machine keyed by label.
 */
package app.atlas

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.PressGestureScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FrameTimeCollector(
    @JvmField val items: List<*>,
    @JvmField val fraction: Float,
    @JvmField val enabled: Boolean,
    @JvmField val view: View,
    @JvmField val visibleState: MutableState<*>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : compat.kotlin.SuspendLambda<Any?>(3, completion), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField var pressScope: PressGestureScope? = null
    @JvmField var pressPosition: Long = 0L

    /**
     * Each press gets its own copy, bound to the caller's continuation and holding the press scope
     * and the packed press position.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as PressGestureScope
        val position = F0.c_2.unbox(p2 as androidx.compose.ui.geometry.Offset)
        val continuation = p3 as kotlin.coroutines.Continuation<Any?>
        val collector = FrameTimeCollector(items, fraction, enabled, view, visibleState, continuation)
        collector.pressScope = scope
        collector.pressPosition = position
        return collector.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Label 0 selects the pressed item and waits for the release, label 1 resumes after it.
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = pressScope!!
                val x = F0.c_2.e(pressPosition)
                AtlasChartBody.updateSelection(enabled, view, visibleState, AtlasChartBody.indexAt(fraction, x, items))
                // Set before starting the wait so that a later resume enters the second branch
                // instead of selecting again.
                label = 1
                if (suspend { scope.tryAwaitRelease() }.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<Boolean>) === suspended) {
                    return suspended
                }
            }

            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs after the wait, whether it finished at once or resumed. The Boolean from
        // tryAwaitRelease is ignored, so a canceled press also clears the selection.
        AtlasChartBody.updateSelection(enabled, view, visibleState, null)
        return Unit
    }
}
