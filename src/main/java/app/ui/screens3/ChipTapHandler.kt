/*
 * Runs tap detection where each press goes to a single DragIndexUpdater, built once per invoke
 * over the layout, the items and the nullable index state.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class ChipTapHandler(
    private val state: MutableState<Int?>,
    private val items: List<Any>,
) {
    suspend operator fun invoke(layout: PointerInputScope) {
        val updater = DragIndexUpdater(layout, items, state)
        layout.detectTapGestures(onPress = { offset -> updater(this, offset) })
    }
}
