package app.ui.screens3

import app.dashboard.DashboardViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Refreshes the dashboard, waits 25 seconds and refreshes it again. */
class DelayedReleaseJob(val dashboard: DashboardViewModel2?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dashboard?.refresh()
        // With a null dashboard this only waits 25 seconds.
        delay(25_000L)
        dashboard?.refresh()
    }
}
