package app.ui.screens3

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope

class SliderDragJob(val items: List<*>, val selectedIndex: MutableIntState) : suspend (PointerInputScope) -> Unit {
    /** As the compiled caller (NutritionBodyKt) builds it: the arguments, then the unused continuation. */
    constructor(items: List<*>, selectedIndex: MutableIntState, completion: kotlin.coroutines.Continuation<*>?) : this(items, selectedIndex)


    override suspend fun invoke(scope: PointerInputScope) {
        // The last argument selects the behaviour of each shared handler.
        scope.detectDragGestures(
            onDragStart = SliderSeekHandler(scope, items, selectedIndex, 0) as (androidx.compose.ui.geometry.Offset) -> Unit,
            onDragEnd = IndexStateAction(selectedIndex, 1),
            onDragCancel = IndexStateAction(selectedIndex, 2),
            onDrag = SliderDragHandler(scope, items, selectedIndex, 0),
        )
    }

    companion object {
        /** Maps a horizontal offset within the scope's width to the nearest item index. */
        @JvmStatic
        fun indexForOffset(scope: PointerInputScope, items: List<*>, offset: Float): Int {
            // Rounds to the nearest item and clamps outside drags. For example, width 400, 5 items
            // and offset 150 gives 1.5 + 0.5, so index 2. An empty list throws.
            return (offset / scope.size.width * (items.size - 1) + 0.5f).toInt().coerceIn(0, items.lastIndex)
        }
    }
}
