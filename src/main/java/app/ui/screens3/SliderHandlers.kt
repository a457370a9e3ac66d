package app.ui.screens3

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/*
 * The gesture handlers of the weight chart's scrub slider (SliderDragJob, SliderTapJob): the scrubbed
 * index lives in selectedIndex, -1 when nothing is scrubbed (the chart then shows its latest entry).
 * (The pointer-down and tap handler is SliderSeekHandler, kinds 0 and 1.)
 */

/** The drag is over: kind 1 (ended) and kind 2 (cancelled) both let go of the scrubbed index. */
class IndexStateAction(private val selectedIndex: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        selectedIndex.intValue = -1
    }
}

/** A drag step: follows the finger to the item under it. */
class SliderDragHandler(
    private val scope: PointerInputScope,
    private val items: List<*>,
    private val selectedIndex: MutableIntState,
    private val kind: Int,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        if (items.isEmpty()) return
        change.consume()
        selectedIndex.intValue = SliderDragJob.indexForOffset(scope, items, change.position.x)
    }
}
