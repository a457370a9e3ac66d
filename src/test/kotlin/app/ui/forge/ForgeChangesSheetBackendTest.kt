package app.ui.forge

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.dashboard.SystemViewModel
import app.system.ListUtils
import kotlin.math.abs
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
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The forge room (opened from a SYSTEMS quest on the system screen, as in ForgeRoomBackendTest): the header's changes
 * button opens the changes sheet, whose list is the first commit's ChangesLoader's (through ForgeServices.changedFiles:
 * the session's changes at the engine, `/code/<engine>/session/<id>/diff`, as their paths).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ForgeChangesSheetBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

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
    fun theHeadersChangesButtonListsTheSessionsChangedFiles() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val quest = Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Forge the till"), "description" to JsonPrimitive("A till that balances."),
            "stat" to JsonPrimitive("intelligence"), "verify_method" to JsonPrimitive("SYSTEMS"), "status" to JsonPrimitive("pending"),
            "reward_xp" to JsonPrimitive(40), "project" to JsonPrimitive("Till"),
        )))
        val id = quest.str("id")!!
        Store.create("/code/changes", JsonObject(mapOf(
            "sessionID" to JsonPrimitive("ses_forge_$id"), "file" to JsonPrimitive("src/Till.kt"),
            "additions" to JsonPrimitive(12), "deletions" to JsonPrimitive(3),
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
        compose.onNodeWithText("Forge the till").performClick()
        settle("the forge did not start") { vm.uiState.value.pendingSession != null }
        settle("the forge room did not open") {
            compose.onAllNodes(hasText("\u2039") and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
        }

        // The header's changes button: the round button on the back button's line, of its size.
        val back = compose.onNode(hasText("\u2039") and hasClickAction()).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val index = buttons.indexOfFirst {
            val b = it.boundsInRoot
            abs(b.top - back.top) < 1f && abs(b.width - back.width) < 1f && b.left > back.right
        }
        assertTrue("no changes button in the header", index >= 0)
        compose.onAllNodes(hasClickAction())[index].performSemanticsAction(SemanticsActions.OnClick)
        settle("the changes sheet did not open") {
            compose.onAllNodes(hasText("Everything the agent changed")).fetchSemanticsNodes().isNotEmpty()
        }
        settle("the sheet did not list the session's changed file") {
            compose.onAllNodes(hasText("src/Till.kt")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
