package app.ui.forge

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.system.openSystemScreen
import app.system.systemsQuest
import global.tar.greatsage.awaitStill
import global.tar.greatsage.settle
import kotlin.math.abs
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The forge room (opened from a SYSTEMS quest on the system screen, as in ForgeRoomBackendTest): the header's changes
 * button opens the changes sheet, whose list is the ChangesLoader's (through ForgeServices.changedFiles: the session's
 * changes at the engine, `/code/<engine>/session/<id>/diff`, as their paths).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ForgeChangesSheetBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun theHeadersChangesButtonListsTheSessionsChangedFiles() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val quest = systemsQuest("Forge the till", "A till that balances.", project = "Till")
        val id = quest.str("id")!!
        Store.create("/code/changes", JsonObject(mapOf(
            "sessionID" to JsonPrimitive("ses_forge_$id"), "file" to JsonPrimitive("src/Till.kt"),
            "additions" to JsonPrimitive(12), "deletions" to JsonPrimitive(3),
        )))
        val vm = compose.openSystemScreen().vm
        // The screen's other loads (the streak, the habits) may land late and move the rows: the click waits for the row to stand still.
        compose.awaitStill("the quest's row did not show", hasText("Forge the till"))
        compose.onNodeWithText("Forge the till").performClick()
        compose.settle("the forge did not start") { vm.uiState.value.pendingSession != null }
        compose.settle("the forge room did not open") {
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
        compose.settle("the changes sheet did not open") {
            compose.onAllNodes(hasText("Everything the agent changed")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.settle("the sheet did not list the session's changed file") {
            compose.onAllNodes(hasText("src/Till.kt")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
