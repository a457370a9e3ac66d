/*
 * Sends WaterLogRequest with the retry count on the IO dispatcher, then refreshes the dashboard. A
 * failing request returns without refreshing, and a failing refresh is swallowed.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DisconnectTask(
    private val retries: Int,
    private val dashboard: DashboardViewModel,
) {
    suspend fun run() {
        @Suppress("TooGenericExceptionCaught")
        try {
            withContext(Dispatchers.IO) { WaterLogRequest(retries, dashboard, null).invokeSuspend(Unit) }
        } catch (_: Exception) {
            return
        }
        @Suppress("TooGenericExceptionCaught")
        try {
            dashboard.refresh(false)
        } catch (_: Exception) {
        }
    }
}
