/*
 * Maps a press position to an index in a list drawn in the rightmost of seven equal slots, and
 * keeps that index in shared state only while the press lasts. The public constructor fixes kind 0
 * and stores the scope and the list untyped.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class DragIndexUpdater private constructor(
    private val kind: Int,
    private val target: Any,
    private val state: MutableState<Any?>,
    private val extra: Any,
) {
    @Suppress("UNCHECKED_CAST")
    constructor(layout: PointerInputScope, list: List<Any>, state: MutableState<Int?>) :
        this(0, layout, state as MutableState<Any?>, list)

    suspend operator fun invoke(press: PressGestureScope, offset: Offset) {
        when (kind) {
            0 -> {
                // Selects the pressed slot of seven while the press lasts.
                val slotWidth = (target as PointerInputScope).size.width / 7f
                val list = extra as List<*>
                // With width 700 each slot is 100 wide; a list of 3 fills slots 4 to 6, so x = 450
                // gives 4 - 4 = 0.
                val slotIndex = (offset.x / slotWidth).toInt() - (7 - list.size)
                state.value = if (slotIndex < 0 || slotIndex >= list.size) null else slotIndex
                press.tryAwaitRelease()
                // This runs once tryAwaitRelease returns, whether the press was released or
                // cancelled, so the selection never outlives the press.
                state.value = null
            }
            else -> Unit
        }
    }
}
