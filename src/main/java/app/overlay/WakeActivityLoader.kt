package app.overlay

import global.tar.greatsage.service.KitsuneWakeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the wake activity's status text off the main thread. */
class WakeActivityLoader(val activity: KitsuneWakeActivity) {
    suspend fun run() {
        // Only the fetch runs on IO; the result is assigned back on the caller's context.
        activity.statusText.value = withContext(Dispatchers.IO) {
            WakeStatusFetcher(activity).run()
        }
    }
}
