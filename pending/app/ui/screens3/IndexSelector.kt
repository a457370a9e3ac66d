/*
 * Runs tap detection on the pointer scope, with every tap going to a GestureFn built from the
 * index, the layout, the callback and the initial value.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class IndexSelector(
    private val index: Int,
    private val onSelected: (Int?) -> Unit,
    private val initial: Int?,
) {
    suspend fun invoke(layout: PointerInputScope) {
        layout.detectTapGestures(onTap = GestureFn(index, 0, layout, onSelected, initial))
    }
}
