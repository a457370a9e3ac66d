package app.ui.forge

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.dashboard.SystemViewModel
import app.system.ListUtils
import global.tar.greatsage.data.code.SageCode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The forge room (opened from a SYSTEMS quest on the system screen, as in ForgeRoomBackendTest) shows what the coding
 * engine last failed at (SageCode's error) under its header, and the first commit's ErrorClearJob clears it 4 s on.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ForgeRoomErrorBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() {
        SageCode.clearError()
        Store.reset()
    }

    private fun settle(what: String, until: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
        assertTrue(what, until())
    }

    @Test
    fun theEnginesErrorShowsAndClearsAfterFourSeconds() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Forge the atlas"), "description" to JsonPrimitive("An atlas of the rooms."),
            "stat" to JsonPrimitive("intelligence"), "verify_method" to JsonPrimitive("SYSTEMS"), "status" to JsonPrimitive("pending"),
            "reward_xp" to JsonPrimitive(40), "project" to JsonPrimitive("Atlas"),
        )))
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        settle("the quests did not load") { !vm.uiState.value.loading && vm.uiState.value.quests.isNotEmpty() }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("TAP TO BEGIN").performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Forge the atlas").performClick()
        settle("the forge did not start") { vm.uiState.value.pendingSession != null }
        settle("the forge room did not open") {
            compose.onAllNodes(hasText("An atlas of the rooms.")).fetchSemanticsNodes().isNotEmpty()
        }

        SageCode.fail(IllegalStateException("Not sent (network). It is waiting in the queue."))
        settle("the room did not show the engine's error") {
            compose.onAllNodes(hasText("Not sent (network). It is waiting in the queue.")).fetchSemanticsNodes().isNotEmpty()
        }
        settle("the error was not cleared") { SageCode.state.value.error == null }
        settle("the error stayed on screen") {
            compose.onAllNodes(hasText("Not sent (network). It is waiting in the queue.")).fetchSemanticsNodes().isEmpty()
        }
    }
}
