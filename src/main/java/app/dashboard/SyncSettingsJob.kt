/*
 * Saves settings through SyncContacts on the IO dispatcher, closing its result, then refreshes and
 * reports true; any exception shows its message as the error and reports false.
 */
package app.dashboard

import app.island.StateUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun syncSettingsJob(
    viewModel: MealPlanViewModel,
    onComplete: (Boolean) -> Any?,
    settings: Map<String, Any?>,
    key: String
) {
    try {
        withContext(Dispatchers.IO) {
            (SyncContacts(viewModel, settings, key, null).invokeSuspend(Unit) as java.io.Closeable).close()
        }
        viewModel.refresh()
        onComplete(true)
    } catch (e: Exception) {
        viewModel.uiState.value = (viewModel.uiState.value as ContactUiState).copy(error = e.message)
        onComplete(false)
    }
}
