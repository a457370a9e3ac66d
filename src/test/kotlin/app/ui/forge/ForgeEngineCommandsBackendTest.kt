package app.ui.forge

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.dashboard.SystemViewModel
import app.system.ListUtils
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
 * In the forge room (opened from a SYSTEMS quest on the system screen, as in ForgeRoomBackendTest) a typed "/" lists
 * the project's own commands after the built-in ones: the first commit's loadCommands reads them from the session's
 * engine (SageCode.commands, the stand-in's /code/<engine>/command for the forge's folder).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ForgeEngineCommandsBackendTest {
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
    fun aTypedSlashListsTheProjectsOwnCommands() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Forge the ledger"), "description" to JsonPrimitive("A ledger whose columns add up."),
            "stat" to JsonPrimitive("intelligence"), "verify_method" to JsonPrimitive("SYSTEMS"), "status" to JsonPrimitive("pending"),
            "reward_xp" to JsonPrimitive(40), "project" to JsonPrimitive("Ledger"),
        )))
        Store.create("/code/commands", JsonObject(mapOf(
            "name" to JsonPrimitive("totals"), "description" to JsonPrimitive("Check that the columns add up"),
            "directory" to JsonPrimitive("/home/sage/forge/ledger"),
        )))
        Store.create("/code/commands", JsonObject(mapOf(
            "name" to JsonPrimitive("tour"), "description" to JsonPrimitive("Another project's command"),
            "directory" to JsonPrimitive("/home/sage/forge/atlas"),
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
        compose.onNodeWithText("Forge the ledger").performClick()
        settle("the forge room's input bar did not show") {
            compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNode(hasSetTextAction()).performTextInput("/to")
        settle("the project's command was not listed") {
            compose.onAllNodes(hasText("/totals")).fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(compose.onAllNodes(hasText("Check that the columns add up")).fetchSemanticsNodes().isNotEmpty())
        assertTrue("another project's command was listed", compose.onAllNodes(hasText("/tour")).fetchSemanticsNodes().isEmpty())
    }
}
