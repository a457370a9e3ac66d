package app.overlay

import global.tar.greatsage.service.KitsuneWakeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Asks the server for the line to say at alarm time (null when there is none): runs the request of
 * [KitsuneAlarmSayer]. Used by WakeActivityLoader.
 */
class WakeStatusFetcher(val activity: KitsuneWakeActivity) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): String? = coroutineScope {
        (KitsuneAlarmSayer(activity, null) as suspend CoroutineScope.() -> String?).invoke(this)
    }
}
