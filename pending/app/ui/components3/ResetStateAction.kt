package app.ui.components3

import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout

class ResetStateAction(private val state: () -> Unit) {

    /**
     * Runs the stored callback as the click action, scoped to sheetState.
     */
    suspend operator fun invoke(sheetState: DragLayout) {
        ScopeRunner.runInScope(sheetState, onClick = { state() })
    }
}
