package app.dashboard

import app.system.loadedSystemViewModel
import global.tar.greatsage.ui.viewmodel.item
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * The system screen's history (loadSystemHistoryJob through HistoryFetch) lists the days with quests, oldest
 * first, each with the stats as they stood that day: yesterday's done quest counts on yesterday and on today (the
 * generic list answer had no days).
 */
@RunWith(RobolectricTestRunner::class)
class SystemHistoryBackendTest {
    @After
    fun resetBackend() = Store.reset()

    @Test
    fun theHistoryGivesEachDaysStats() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val vm = loadedSystemViewModel()
        val yesterday = LocalDate.now().minusDays(1).toString()
        Store.put("/system/quests", "h25l-y", item("stat" to "strength", "reward_xp" to 20, "status" to "completed", "date" to yesterday))
        runBlocking { loadSystemHistoryJob(vm) }
        val history = vm.uiState.value.history
        assertEquals(listOf(yesterday, LocalDate.now().toString()), history.map { it.date })
        assertEquals(listOf(20, 20), history.map { it.stats["strength"] })
        assertEquals(listOf(0, 0), history.map { it.stats["intelligence"] })
    }
}
