/*
 * Passes four action objects to V_2.e for one pointer scope. Three are built over the shared
 * nullable index state with different kind numbers, and one also holds the item list.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import b0.V_2

class GestureBinder(
    private val state: MutableState<Int?>,
    private val items: SnapshotStateList<Any>,
) {
    suspend fun invoke(layout: PointerInputScope) {
        V_2.e(
            layout,
            DragStartAction(state, 5),
            ListActionCallback(items, state, 1),
            DragCancelAction(state, 9),
            DragMoveAction(state, 1),
        )
    }
}
