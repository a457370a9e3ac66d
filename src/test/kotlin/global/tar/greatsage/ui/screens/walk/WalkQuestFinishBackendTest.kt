package global.tar.greatsage.ui.screens.walk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.walk.map.StartWalkAction
import app.walk.map.WalkQuestManager
import app.walk.map.WalkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Routes.int
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * A quest walk on the stand-in: its start (StartWalkAction, which sends only the quest id) takes the goal and the
 * mode (the subject, which the start's answer hands back to the walk state) from the quest's verify_params, and its
 * finish, as WalkService asks it, answers "ok" (what the counted path reads) with the quest's reward_xp awarded.
 */
@RunWith(RobolectricTestRunner::class)
class WalkQuestFinishBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() {
        WalkQuestManager.stateFlow.value = null
        Store.reset()
    }

    @Test
    fun aQuestWalkOfItsOwnMinutesCountsWithItsReward() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val quest = Store.create("/system/quests", Json.parseToJsonElement(
            """{"title":"Run \u2014 10-minute run","reward_xp":25,"status":"pending","verify_params":{"kind":"move","subject":"run","minutes":10}}""").jsonObject)
        val questId = quest.str("id")!!.toLong()
        WalkQuestManager.stateFlow.value = WalkState(questId, "10-minute run", "run", 10, 25, false, 0)
        val started = runBlocking {
            withContext(Dispatchers.IO, StartWalkAction(context, null) as suspend CoroutineScope.() -> Any?) as Result<*>
        }
        assertTrue("the walk did not start: ${started.exceptionOrNull()}", started.isSuccess)
        val id = WalkQuestManager.state.value!!.sessionId.toString()
        assertTrue("the start's answer turned the run into a walk", WalkQuestManager.state.value!!.isRunMode)
        assertEquals(10, Store.get("/system/walks", id)!!.int("minutes"))

        // Eleven minutes walked.
        Store.update("/system/walks", id, mapOf("startedAt" to JsonPrimitive(System.currentTimeMillis() - 11 * 60_000L)))
        val r = WalkQuestManager.postJson(context, "/system/walk/finish", JSONObject().put("id", id))
        assertTrue(r.toString(), r.optBoolean("ok"))
        assertEquals(25, r.optInt("awardedXp"))
        assertEquals("completed", Store.get("/system/quests", questId.toString())!!.str("status"))
    }
}
