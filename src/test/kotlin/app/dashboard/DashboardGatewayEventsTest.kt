package app.dashboard

import android.os.Looper
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The gateway's events reach the root's dashboard (DashboardViewModel's EventCollector -> handleEvent,
 * SageEventCollector2): a nudge and the daily briefing land in the board's state, the rest of it kept.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardGatewayEventsTest {
    @Test
    fun aNudgeAndTheBriefingReachTheBoard() {
        val repo = SageRepository()
        val vm = DashboardViewModel(repo, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The socket's frames arrive on the repository's event flow, as the gateway listener emits them.
        @Suppress("UNCHECKED_CAST")
        val events = SageRepository::class.java.getDeclaredField("_events").apply { isAccessible = true }
            .get(repo) as MutableSharedFlow<SageEvent>
        val state = { vm.state.value as DashboardUiState }
        val tasksBefore = state().tasks

        events.tryEmit(SageEvent.NudgeReminder("water", "A glass of water now", "drop"))
        awaitIdle { state().nudgeText != null }
        assertEquals("A glass of water now" to "drop", state().nudgeText to state().nudgeIcon)

        events.tryEmit(SageEvent.DailyBriefing("2026-12-16", "Morning", "Three things today."))
        awaitIdle { state().briefingText != null }
        assertEquals("Three things today.", state().briefingText)
        assertEquals("A glass of water now", state().nudgeText)
        assertEquals(tasksBefore, state().tasks)
    }
}
