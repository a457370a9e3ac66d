/*
 * Runs tap detection on a pointer input scope and calls the given callback when a tap is reported.
 */
package app.ui.components3

import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout
import app.ui.gestures.ScopeRunner

class ResetStateAction(private val state: () -> Unit) {

    suspend operator fun invoke(sheetState: DragLayout) {
        // The lambda wraps state so that ScopeRunner's onTap can call it.
        ScopeRunner.detectTaps(sheetState, onTap = { state() })
    }
}
