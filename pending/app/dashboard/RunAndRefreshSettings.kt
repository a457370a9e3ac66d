package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class RunAndRefreshSettings(
    private val state: SettingsViewModel,
    private val text: String
) {
    /** Saves [text] off the main thread, then reloads the data. */
    suspend fun run() {
        // The reload runs only if the save returns without throwing. A throw skips both steps.
        try {
            withContext(Dispatchers.IO) { state.saveSettings(text) }
            state.reloadData(true)
        } catch (e: Exception) {
            // Best-effort; failures are ignored.
        }
    }
}
