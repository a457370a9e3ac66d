package app.widget

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.walk.map.WalkQuestManager
import global.tar.greatsage.ui.MainActivity
import kotlin.Pair
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A tap on the walk widget (the intents its body, WalkActionLambda, builds through
 * WidgetIntents.buildIntent) opens MainActivity, which hands the tap's quest to its room: a walk quest is activated
 * (QuestSelectAction kind 5), and Run with no quest starts a free run.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetRoomTapTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun clearWalk() {
        WalkQuestManager.stateFlow.value = null
        WalkQuestManager.updatedFlag.value = false
        WidgetIntents.emptyState.value = null
        stubs.server.Store.reset()
    }

    @Test(timeout = 120_000)
    fun aWalkQuestsTapActivatesItsWalk() {
        val quest = WidgetIntents.jsonToQuest(JSONObject()
            .put("id", 41).put("title", "Walk \u2014 25-minute walk").put("verifyMethod", "PROOF")
            .put("status", "pending").put("rewardXp", 30).put("kind", "move").put("subject", "walk"))
        val tap = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, "walk", quest, null, 8)
        Robolectric.buildActivity(MainActivity::class.java, tap).create()
        val walk = WalkQuestManager.state.value
        assertEquals(41L, walk?.questId)
        assertEquals(25, walk?.minutes)
        assertEquals(30, walk?.xp)
    }

    @Test(timeout = 120_000)
    fun runWithNoQuestStartsAFreeRun() {
        val tap = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, "walk_free", null, Pair("mode", "run"), 4)
        Robolectric.buildActivity(MainActivity::class.java, tap).create()
        val walk = WalkQuestManager.state.value
        assertTrue(walk?.free == true)
        assertTrue(walk!!.isRunMode)
    }

    @Test(timeout = 120_000)
    fun aRecreatedActivityDoesNotOpenTheRoomAgain() {
        val tap = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, "walk_free", null, Pair("mode", "run"), 4)
        Robolectric.buildActivity(MainActivity::class.java, tap).create(android.os.Bundle())
        assertEquals(null, WalkQuestManager.state.value)
    }

    /** The widget's quest carries no minutes (WidgetIntents.questToJson): the walk takes them from the start's answer. */
    @Test(timeout = 120_000)
    fun aWidgetsQuestWalkTakesItsMinutesFromTheStart() {
        assertTrue("run stubs/stubs/server/prepare.sh first", stubs.server.StubServer.ensureStarted())
        app.auth.AuthStore.saveTokenIfValid(context, "h.p.s")
        val stored = stubs.server.Store.create("/system/quests", kotlinx.serialization.json.Json.parseToJsonElement(
            """{"title":"Evening walk","reward_xp":20,"status":"pending","verify_method":"PROOF","verify_params":{"kind":"move","subject":"walk","minutes":20}}""")
            as kotlinx.serialization.json.JsonObject)
        val quest = WidgetIntents.jsonToQuest(JSONObject().put("id", stored["id"].toString().toLong()).put("title", "Evening walk")
            .put("verifyMethod", "PROOF").put("status", "pending").put("kind", "move").put("subject", "walk"))
        Robolectric.buildActivity(MainActivity::class.java, WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, "walk", quest, null, 8)).create()
        val started = kotlinx.coroutines.runBlocking {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO,
                app.walk.map.StartWalkAction(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as Result<*>
        }
        assertTrue("the walk did not start: ${started.exceptionOrNull()}", started.isSuccess)
        assertEquals(20, WalkQuestManager.state.value?.minutes)
    }
}
