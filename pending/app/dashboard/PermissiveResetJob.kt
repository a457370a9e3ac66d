package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SystemViewModel.PermissiveResetJob(keepPermissive: Boolean) {
    try {
        // If the reset fails, the state is not reloaded.
        withContext(Dispatchers.IO) { runPermissiveReset(keepPermissive) }
    } catch (e: Exception) {
        return
    }
    try {
        // A failed reload is ignored once the reset has succeeded.
        reloadState(silent = false)
    } catch (e: Exception) {
    }
}
