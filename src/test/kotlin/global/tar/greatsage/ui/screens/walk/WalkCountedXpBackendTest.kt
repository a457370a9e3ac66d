package global.tar.greatsage.ui.screens.walk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.walk.map.StartWalkAction
import app.walk.map.WalkPhase
import app.walk.map.WalkQuestManager
import app.walk.map.WalkState
import app.walk.map.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * A quest walk walked to its goal: the walk service's loop asks the stand-in to count it, and the XP the answer
 * awards is what the walk's done state, its notification and the reward the quest board claims
 * (WalkQuestManager.pendingTarget) carry.
 */
@RunWith(RobolectricTestRunner::class)
class WalkCountedXpBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() {
        WalkQuestManager.stateFlow.value = null
        WalkQuestManager.pendingTarget.value = null
        WalkQuestManager.busy.value = false
        Store.reset()
    }

    @Test
    fun aCountedWalkCarriesTheXpItWasAwarded() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val quest = Store.create("/system/quests", Json.parseToJsonElement(
            """{"title":"Walk \u2014 10-minute walk","reward_xp":25,"status":"pending","verify_params":{"kind":"move","subject":"walk","minutes":10}}""").jsonObject)
        val questId = quest.str("id")!!.toLong()
        WalkQuestManager.stateFlow.value = WalkState(questId, "10-minute walk", "walk", 10, 25, false, 0)
        val started = runBlocking {
            withContext(Dispatchers.IO, StartWalkAction(context, null) as suspend CoroutineScope.() -> Any?) as Result<*>
        }
        assertTrue("the walk did not start: ${started.exceptionOrNull()}", started.isSuccess)
        // Eleven minutes walked, on the stand-in and on the phone.
        val elevenAgo = System.currentTimeMillis() - 11 * 60_000L
        Store.update("/system/walks", WalkQuestManager.state.value!!.sessionId.toString(), mapOf("startedAt" to JsonPrimitive(elevenAgo)))
        WalkQuestManager.setState { it.copy(startedAt = elevenAgo) }

        val controller = Robolectric.buildService(WalkService::class.java).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 30_000
        while (WalkQuestManager.state.value?.phase != WalkPhase.Done && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(WalkPhase.Done, WalkQuestManager.state.value?.phase)
        assertEquals(25, WalkQuestManager.state.value!!.awardedXp)
        assertEquals(questId to 25, WalkQuestManager.pendingTarget.value)
        controller.destroy()
    }

    @Test
    fun aFreeWalkLongEnoughCountsForTheOpenMoveQuest() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val quest = Store.create("/system/quests", Json.parseToJsonElement(
            """{"title":"Walk \u2014 20-minute walk","reward_xp":30,"status":"pending","date":"${Store.today()}","verify_params":{"kind":"move","subject":"walk","minutes":20}}""").jsonObject)
        val questId = quest.str("id")!!.toLong()
        WalkQuestManager.startFreeSession("walk")
        val started = runBlocking {
            withContext(Dispatchers.IO, StartWalkAction(context, null) as suspend CoroutineScope.() -> Any?) as Result<*>
        }
        assertTrue("the walk did not start: ${started.exceptionOrNull()}", started.isSuccess)
        val walkedFrom = System.currentTimeMillis() - 21 * 60_000L
        Store.update("/system/walks", WalkQuestManager.state.value!!.sessionId.toString(), mapOf("startedAt" to JsonPrimitive(walkedFrom)))
        WalkQuestManager.setState { it.copy(startedAt = walkedFrom) }
        // The walking sheet's "Hold to finish" of a free walk raises the busy flag the service's loop ends it on.
        WalkQuestManager.busy.value = true

        val controller = Robolectric.buildService(WalkService::class.java).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 30_000
        while (WalkQuestManager.state.value?.phase != WalkPhase.Done && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(WalkPhase.Done, WalkQuestManager.state.value?.phase)
        assertEquals("Walk \u2014 20-minute walk", WalkQuestManager.state.value!!.countedQuest)
        assertEquals(questId to 30, WalkQuestManager.pendingTarget.value)
        assertEquals("completed", Store.get("/system/quests", questId.toString())!!.str("status"))
        controller.destroy()
    }
}
