package app.dashboard

import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The dashboard's QUESTS figure: refresh's QuestsLoadJob counts today's daily quests from /system/state, leaving out
 * penalty quests only. A quest that carries no penalty flag counts (the written isPenalty read it as null, and the
 * job's `isPenalty() == false` then left every such quest out: the board showed 0 of 0).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardQuestCountBackendTest {
    @Test
    fun todaysQuestsWithoutAPenaltyFlagAreCounted() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        vm.refresh(true)
        val system = { (vm.state.value as DashboardUiState).system }
        awaitIdle { system() != null }
        // The stand-in issues its two quest templates (neither a penalty) for today, both pending.
        assertEquals(0 to 2, system()!!.done to system()!!.total)
        assertEquals(listOf("Fifty push-ups", "Read twenty pages"), system()!!.pending)
    }
}
