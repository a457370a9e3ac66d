/*
 * Handles taps on the chart body. viewAttach waits for taps on the pointer scope and passes each
 * tap position to a PositionStateUpdater. That updater holds the expanded and visible states, the
 * items, the threshold, the attached flag and the view. ViewAttachCoroutine stores those same
 * arguments and forwards them to viewAttach when it is invoked with a scope.
 */
package app.atlas

import android.view.View
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

@Suppress("UNCHECKED_CAST")
internal suspend fun PointerInputScope.viewAttach(
    threshold: Float,
    view: View,
    expandedState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    items: List<Any>,
    isAttached: Boolean,
) {
    // Only taps are detected; detectTapGestures keeps suspending and handling taps until the
    // pointer scope is cancelled.
    detectTapGestures(
        onTap = PositionStateUpdater(
            expandedState,
            visibleState,
            items,
            threshold,
            isAttached,
            view
        ) as (androidx.compose.ui.geometry.Offset) -> Unit
    )
}

/**
 * The chart body's tap block (its compiled pointer-input lambda, built with the same arguments and a null
 * completion): hands the pointer scope on to [viewAttach].
 */
@Suppress("UNCHECKED_CAST")
class ViewAttachCoroutine(
    private val threshold: Float,
    private val view: View,
    private val expandedState: MutableState<*>,
    private val visibleState: MutableState<*>,
    private val items: List<*>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val isAttached: Boolean,
) : suspend (PointerInputScope) -> Unit {
    /**
     * Runs viewAttach on the given scope with the stored fields, casting the star-typed states and
     * list back to the types viewAttach declares.
     */
    override suspend fun invoke(p1: PointerInputScope) =
        p1.viewAttach(threshold, view, expandedState as MutableState<Boolean>, visibleState as MutableState<Boolean>, items as List<Any>, isAttached)
}
