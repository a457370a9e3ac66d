package app.ui.forge

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.system.openSystemScreen
import app.system.systemsQuest
import global.tar.greatsage.awaitStill
import global.tar.greatsage.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * In the forge room (opened from a SYSTEMS quest on the system screen, as in ForgeRoomBackendTest) a typed "/" lists
 * the project's own commands after the built-in ones: loadCommands reads them from the session's engine
 * (SageCode.commands, the stand-in's /code/<engine>/command for the forge's folder). The rule's effects run on the
 * main thread as on a device: under the default unconfined dispatcher an effect of the room resumed on the network
 * thread that loaded it and laid the screen out there, so the next layout on the main thread was refused
 * ("Detected multithreaded access to SnapshotStateObserver").
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class ForgeEngineCommandsBackendTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun aTypedSlashListsTheProjectsOwnCommands() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        systemsQuest("Forge the ledger", "A ledger whose columns add up.", project = "Ledger")
        Store.create("/code/commands", JsonObject(mapOf(
            "name" to JsonPrimitive("totals"), "description" to JsonPrimitive("Check that the columns add up"),
            "directory" to JsonPrimitive("/home/sage/forge/ledger"),
        )))
        Store.create("/code/commands", JsonObject(mapOf(
            "name" to JsonPrimitive("tour"), "description" to JsonPrimitive("Another project's command"),
            "directory" to JsonPrimitive("/home/sage/forge/atlas"),
        )))
        val vm = compose.openSystemScreen().vm
        // The screen's other loads (the streak, the habits) may land late and move the rows: the click waits for the row to stand still.
        compose.awaitStill("the quest's row did not show", hasText("Forge the ledger"))
        compose.onNodeWithText("Forge the ledger").performClick()
        compose.settle("the forge room's input bar did not show") {
            compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNode(hasSetTextAction()).performTextInput("/to")
        compose.settle("the project's command was not listed") {
            compose.onAllNodes(hasText("/totals")).fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(compose.onAllNodes(hasText("Check that the columns add up")).fetchSemanticsNodes().isNotEmpty())
        assertTrue("another project's command was listed", compose.onAllNodes(hasText("/tour")).fetchSemanticsNodes().isEmpty())
    }
}
