/*
 * Tracks which list item a pointer is over during the gesture handled by V_2.e, writing that
 * item's index, or null, to the selection state.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import b0.V_2

class PressIndexTracker(
    private val selection: MutableState<Int?>,
    private val items: List<Any>,
) {
    companion object {
        // The width is split into seven slots and the list occupies the rightmost ones.
        fun updateSelection(layout: PointerInputScope, list: List<Any>, state: MutableState<Int?>, f: Float) {
            // With width 700 and 5 items the offset is 2. So x = 180 gives 1 - 2 = -1, which is
            // outside the indices and yields null, while x = 650 gives 6 - 2 = 4.
            val slotIndex = ((f / (layout.size.width / 7f)).toInt() - (7 - list.size)).takeIf { it in list.indices }
            state.value = slotIndex
        }
    }

    suspend operator fun invoke(layout: PointerInputScope) {
        val items = items
        val state = selection
        // The first and last lambdas recompute the index from a pointer x position, and the middle
        // two clear it.
        V_2.e(
            layout,
            { offset: Offset -> updateSelection(layout, items, state, offset.x) },
            { state.value = null },
            { state.value = null },
            { change: PointerInputChange, _: Offset -> updateSelection(layout, items, state, change.position.x) },
        )
    }
}
