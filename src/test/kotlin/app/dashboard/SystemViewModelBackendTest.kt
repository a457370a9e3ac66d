package app.dashboard

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.system.loadedSystemViewModel
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.PermissiveMetrics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/**
 * The quest board's state, a reward notice, a quest completed by its summary, a habit check-in, a kaiwa line's
 * result and a Permissive session and reset through SystemViewModel against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SystemViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    /** The next tests find the seeded store (today's quests open), not this test's records. */
    @After
    fun resetBackend() = Store.reset()

    @Test
    fun todaysQuestsLoadAndARefusalShowsTheError() {
        val vm = loadedSystemViewModel()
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
        assertEquals(id to "free", report.id to report.mode)
        assertTrue(report.durationMs >= 50)
        // No speech was heard in the session: nothing counted.
        assertEquals(PermissiveMetrics(), report.metrics)
        assertEquals(null, vm.permissiveSessionId)

        var back = false
        vm.canonSessionView(id, { back = true }) { fail("no quest, no level-up") }
        awaitIdle { back }
        assertTrue(back)
    }

    /** A reload of the board keeps what it does not read: the analytics refresh loaded and the permissive hub. */
    @Test
    fun aReloadKeepsTheAnalyticsAndTheHubBesideTheBoard() {
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        vm.refresh()
        runBlocking { vm.reloadData() }
        awaitIdle { vm.uiState.value.analytics != null }
        val kept = vm.uiState.value.analytics!! to vm.uiState.value.permissiveHub!!
        vm.reloadState(true)
        awaitIdle { !vm.uiState.value.loading }
        val state = vm.uiState.value
        assertEquals(2, state.quests.size)
        assertEquals(kept, state.analytics to state.permissiveHub)
    }

    @Test
    fun aRewardEarnedElsewhereReloadsTheBoardWithItsNotice() {
        val vm = loadedSystemViewModel()
        val quest = vm.uiState.value.quests.first()
        vm.claimReward(35, quest.id)
        awaitIdle { vm.uiState.value.pendingNotice != null }
        val notice = vm.uiState.value.pendingNotice!!
        assertEquals(quest.title to 35, notice.questTitle to notice.xpGained)
        assertEquals(quest.id, notice.quest?.id)

        // A refused reload leaves the board and shows no new notice.
        vm.clearNotice()
        vm.authToken = ""
        vm.claimReward(10, quest.id)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, vm.uiState.value.pendingNotice)
        assertEquals(2, vm.uiState.value.quests.size)
    }

    @Test
    fun aPermissiveResetClearsTheHubAndKeepsALiveSessionOnlyWhenAsked() {
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        fun open(): Long {
            var opened = false
            vm.openPermissiveMission(context, "talk") { opened = true }
            awaitIdle { opened }
            return vm.permissiveSessionId!!
        }
        fun end(id: Long) {
            vm.endPermissiveSession()
            awaitIdle { vm.uiState.value.permissiveReport?.id == id && vm.uiState.value.permissiveHub?.trend?.any { it.id == id } == true }
        }
        end(open())
        val live = open()

        runBlocking { PermissiveResetJob(vm, null, true).invoke(this) }
        // The reset reloads the board (reloadState, in the view model's scope), which keeps the hub it does not read: reload it after.
        shadowOf(Looper.getMainLooper()).idle()
        awaitIdle { !vm.uiState.value.loading }
        runBlocking { vm.reloadData() }
        assertEquals(0, vm.uiState.value.permissiveHub!!.sessions)
        // The live session outlived the reset: it ends into its report and is the hub's only one.
        end(live)
        val hub = vm.uiState.value.permissiveHub!!
        assertEquals(listOf(live) to 1, hub.trend.map { it.id } to hub.sessions)

        open()
        runBlocking { PermissiveResetJob(vm, null, false).invoke(this) }
        assertTrue(Store.list("/permissive/sessions").isEmpty())
    }

    @Test
    fun aSummaryCompletesItsQuestWithItsNoticeAndASecondIsRefused() {
        val vm = loadedSystemViewModel()
        val quest = vm.uiState.value.quests.first()
        // The library's summary (SystemNoticeLoader, QuestCompleter: POST /system/quest/complete), then the board again.
        vm.loadQuest(quest.id, "Twenty pages on habits: small wins compound when they are tracked daily.")
        awaitIdle { vm.uiState.value.pendingNotice != null }
        val state = vm.uiState.value
        assertEquals(quest.title to quest.rewardXp, state.pendingNotice!!.questTitle to state.pendingNotice!!.xpGained)
        assertEquals("completed", state.quests.first { it.id == quest.id }.status)
        assertEquals(null to false, state.proofError to state.loading)

        vm.clearNotice()
        vm.loadQuest(quest.id, "Again.")
        awaitIdle { vm.uiState.value.proofError != null }
        assertEquals("already completed", vm.uiState.value.proofError)
        assertEquals(null, vm.uiState.value.pendingNotice)
    }

    @Test
    fun aHabitCheckInIsPostedAndAKaiwaLineResultRecorded() {
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        val habit = Store.create("/habits", JsonObject(mapOf("name" to JsonPrimitive("Stretch"))))
        val id = habit["id"]!!.toString().trim('"')
        vm.saveSetting("/habits/$id/checkin", "{}")
        fun checkins() = Store.get("/habits", id)?.get("checkins")?.toString().orEmpty()
        awaitIdle { Store.today() in checkins() }
        assertTrue(Store.today() in checkins())

        vm.submitLine(KaiwaLine("you", "水をください", "みずをください", "mizu o kudasai", "Water, please", ""), true)
        awaitIdle { Store.list("/japanese/quiz-result").isNotEmpty() }
        val sent = Store.list("/japanese/quiz-result").single()
        assertEquals(listOf("水をください", "true", "kaiwa"), listOf("japanese", "correct", "drill_type").map { sent[it].toString().trim('"') })
    }
}
