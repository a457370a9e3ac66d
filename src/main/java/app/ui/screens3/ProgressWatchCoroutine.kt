/*
 * Clears the task screen's error 3.8 seconds later, if an error was showing when this started.
 */
package app.ui.screens3

public suspend fun progressWatchCoroutine(viewModel: app.dashboard.TaskViewModel, uiState: androidx.compose.runtime.State<app.dashboard.TaskUiState>) {
    if (uiState.value.error != null) {
        kotlinx.coroutines.delay(3800L)
        viewModel.clearError()
    }
}
