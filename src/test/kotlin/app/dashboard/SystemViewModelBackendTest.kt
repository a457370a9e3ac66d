package app.dashboard

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.PermissiveMetrics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The quest board's state and a Permissive session through SystemViewModel against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SystemViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun awaitIdle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun todaysQuestsLoadAndARefusalShowsTheError() {
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        vm.reloadState(true)
        awaitIdle { !vm.uiState.value.loading }
        val state = vm.uiState.value
        assertEquals(listOf("Fifty push-ups", "Read twenty pages"), state.quests.map { it.title })
        assertEquals(listOf(20, 15), state.quests.map { it.rewardXp })
        assertTrue(state.quests.all { it.status == "pending" && it.id > 0 })
        // No goals have been set up yet.
        assertTrue(state.needsSetup)
        assertEquals(null, state.proofError)

        // Without a token the backend refuses and the state shows the error instead.
        vm.authToken = ""
        vm.reloadState(true)
        awaitIdle { !vm.uiState.value.loading }
        assertEquals("Could not reach the System.", vm.uiState.value.proofError)
        assertEquals(2, vm.uiState.value.quests.size)
    }

    @Test
    fun aPermissiveSessionEndsInItsReportAndIsKept() {
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        var opened = false
        vm.openPermissiveMission(ApplicationProvider.getApplicationContext(), "talk") { opened = true }
        awaitIdle { opened }
        val id = vm.permissiveSessionId!!
        Thread.sleep(50)
        vm.endPermissiveSession()
        awaitIdle { vm.uiState.value.permissiveReport != null }
        val report = vm.uiState.value.permissiveReport!!
        assertEquals(id to "mission", report.id to report.mode)
        assertTrue(report.durationMs >= 50)
        // No speech was heard in the session: nothing counted.
        assertEquals(PermissiveMetrics(), report.metrics)
        assertEquals(null, vm.permissiveSessionId)

        var back = false
        vm.canonSessionView(id, { back = true }) { fail("no quest, no level-up") }
        awaitIdle { back }
        assertTrue(back)
    }
}
