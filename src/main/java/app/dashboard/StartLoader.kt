package app.dashboard

import app.ui.screens3.ScheduleStateSync
import global.tar.greatsage.data.PermissiveStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartLoader(
    private val scheduleState: ScheduleStateSync,
    private val client: SystemViewModel,
    private val key: String,
    private val timestamp: Long?,
    private val locale: String,
) {
    suspend fun load() {
        // Any failure while starting the session is reported as a null result.
        val result: PermissiveStart? = try {
            // The start call runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                PermissiveSessionStart(client, key, timestamp, locale, null).invokeSuspend(Unit) as PermissiveStart?
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // scheduleState runs on every load that is not cancelled, receiving null whenever the start failed.
        scheduleState(result)
    }
}
