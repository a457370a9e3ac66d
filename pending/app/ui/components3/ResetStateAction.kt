package app.ui.components3

class ResetStateAction(private val state: () -> Unit) {

    /**
     * Runs the stored callback as the click action, scoped to sheetState.
     */
    suspend operator fun invoke(sheetState: DragLayout) {
        ScopeRunner.runInScope(sheetState, onClick = { state() })
    }
}
