package global.tar.greatsage.ui.screens.walk

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.island.IslandManager
import app.json2.ClearFocusAction
import app.walk.map.StartWalkAction
import app.walk.map.WalkIsland
import app.walk.map.WalkPage
import app.walk.map.WalkPhase
import app.walk.map.WalkQuestManager
import app.walk.map.WalkState
import app.walk.map.copy
import global.tar.greatsage.TestApplication
import global.tar.greatsage.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * The walk's own buttons (the merged ClearFocusAction's walk kinds): the walk island's tap brings the app up on the
 * walk (WalkIsland.openWalkScreen, through the application context the app's start hands it), its "End" stops the
 * walk on the stand-in, and a failed walk's "Try again" puts the walk back on its ready sheet.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class WalkIslandActionsBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        WalkIsland.appContext = context
    }

    @After
    fun reset() {
        WalkQuestManager.stateFlow.value = null
        WalkQuestManager.updatedFlag.value = false
        WalkIsland.appContext = null
        Store.reset()
        TestApplication.clearIslands()
        Snapshot.sendApplyNotifications()
    }

    private fun startFreeWalk(): String {
        WalkQuestManager.startFreeSession("walk")
        val started = runBlocking {
            withContext(Dispatchers.IO, StartWalkAction(context, null) as suspend CoroutineScope.() -> Any?) as Result<*>
        }
        assertTrue("the walk did not start: ${started.exceptionOrNull()}", started.isSuccess)
        return WalkQuestManager.state.value!!.sessionId.toString()
    }

    @Test
    fun theIslandsTapOpensTheWalk() {
        startFreeWalk()
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        while (!IslandManager.hasIsland("walk") && System.currentTimeMillis() < end) { main.idle(); Thread.sleep(10) }
        val island = IslandManager.islands.single { it.id == "walk" }
        island.actionA!!.invoke()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("walk", opened.getStringExtra("navigate_to"))
    }

    @Test
    fun theIslandsEndStopsTheWalk() {
        val id = startFreeWalk()
        ClearFocusAction(9).invoke()
        val end = System.currentTimeMillis() + 30_000
        while (WalkQuestManager.state.value != null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(null, WalkQuestManager.state.value)
        assertEquals("stopped", Store.get("/system/walks", id)!!.str("status"))
    }

    @Test
    fun tryAgainPutsAFailedWalkBackOnItsReadySheet() {
        WalkQuestManager.stateFlow.value = WalkState(7L, "20-minute walk", "walk", 20, 20, false, 0)
            .copy(phase = WalkPhase.Failed, verdict = "12 of 20 minutes walked.", sessionId = 3L)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { WalkPage() }
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("Try again").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Try again").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            WalkQuestManager.state.value?.phase == WalkPhase.Ready
        }
        val walk = WalkQuestManager.state.value!!
        assertEquals(7L, walk.questId)
        assertEquals(0L, walk.sessionId)
    }
}
