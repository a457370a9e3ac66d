package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.auth.AuthStore
import app.dashboard.SystemViewModel
import app.observe.QuestOutcome
import app.observe.QuestRepository
import app.observe.SubmitQuestCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * A quest handed in through QuestRepository's submission (SubmitQuestCompletion, as the surface and block rooms and the
 * judge send it) publishes its (id, XP) in QuestRepository.eventFlow; the system screen runs PendingSyncCoroutine,
 * which claims it: the flow clears and the quest's notice shows the XP.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SystemQuestAwardBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun reset() {
        QuestRepository.eventFlow.value = null
        Store.reset()
    }

    @Test
    fun aHandedInQuestIsClaimedWithItsNotice() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val quest = Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Read 20 pages"), "stat" to JsonPrimitive("intelligence"),
            "horizon" to JsonPrimitive("daily"), "status" to JsonPrimitive("pending"), "reward_xp" to JsonPrimitive(30),
        )))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AuthStore.saveTokenIfValid(activity, "h.p.s")
        @Suppress("UNCHECKED_CAST")
        val outcome = runBlocking {
            withContext(Dispatchers.IO, SubmitQuestCompletion(activity, quest.str("id")!!.toLong(), "read them", emptyList<String>(), null) as suspend CoroutineScope.() -> Any?)
        } as QuestOutcome
        assertTrue(outcome.toString(), QuestRepository.eventFlow.value != null)

        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        activity.setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        val end = System.currentTimeMillis() + 30000
        while (vm.uiState.value.pendingNotice == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
        assertNull(QuestRepository.eventFlow.value)
        assertEquals(30, vm.uiState.value.pendingNotice?.xpGained)
    }
}
