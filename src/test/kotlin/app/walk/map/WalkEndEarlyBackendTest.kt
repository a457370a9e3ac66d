package app.walk.map

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.TestApplication
import global.tar.greatsage.advanceUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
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
 * A quest walk's "Hold to end early" (the walking sheet's stop, app.mast.ActionRunner kind 15) ends the walk: the
 * launched ContextRefreshCoroutine runs WalkStopper on the IO dispatcher, which stops the service, ends the session on
 * the stand-in and clears the walk, so the walk page closes.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class WalkEndEarlyBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() {
        WalkQuestManager.stateFlow.value = null
        WalkQuestManager.updatedFlag.value = false
        Store.reset()
        TestApplication.clearIslands()
        Snapshot.sendApplyNotifications()
    }

    @Test
    fun holdingEndEarlyEndsAQuestWalk() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val quest = Store.create("/system/quests", Json.parseToJsonElement(
            """{"title":"Walk \u2014 20-minute walk","reward_xp":20,"status":"pending","verify_params":{"kind":"move","subject":"walk","minutes":20}}""").jsonObject)
        WalkQuestManager.stateFlow.value = WalkState(quest.str("id")!!.toLong(), "20-minute walk", "walk", 20, 20, false, 0)
        val started = runBlocking {
            withContext(Dispatchers.IO, StartWalkAction(context, null) as suspend CoroutineScope.() -> Any?) as Result<*>
        }
        assertTrue("the walk did not start: ${started.exceptionOrNull()}", started.isSuccess)
        val id = WalkQuestManager.state.value!!.sessionId.toString()

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { WalkPage() }
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("Hold to end early").fetchSemanticsNodes().isNotEmpty()
        }
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Hold to end early").performTouchInput { down(center) }
        compose.advanceUntil("the held stop did not end the walk") { WalkQuestManager.state.value == null }
        assertEquals("stopped", Store.get("/system/walks", id)!!.str("status"))
    }
}
