package app.ui.forge

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.system.openSystemScreen
import app.system.systemsQuest
import global.tar.greatsage.awaitStill
import global.tar.greatsage.data.code.SageCode
import global.tar.greatsage.settle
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
 * The forge room (opened from a SYSTEMS quest on the system screen, as in ForgeRoomBackendTest) shows what the coding
 * engine last failed at (SageCode's error) under its header, and ErrorClearJob clears it 4 s on.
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

    @Test
    fun theEnginesErrorShowsAndClearsAfterFourSeconds() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        systemsQuest("Forge the atlas", "An atlas of the rooms.", project = "Atlas")
        val vm = compose.openSystemScreen().vm
        // The screen's other loads (the streak, the habits) may land late and move the rows: the click waits for the row to stand still.
        compose.awaitStill("the quest's row did not show", hasText("Forge the atlas"))
        compose.onNodeWithText("Forge the atlas").performClick()
        compose.settle("the forge did not start") { vm.uiState.value.pendingSession != null }
        compose.settle("the forge room did not open") {
            compose.onAllNodes(hasText("An atlas of the rooms.")).fetchSemanticsNodes().isNotEmpty()
        }

        SageCode.fail(IllegalStateException("Not sent (network). It is waiting in the queue."))
        compose.settle("the room did not show the engine's error") {
            compose.onAllNodes(hasText("Not sent (network). It is waiting in the queue.")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.settle("the error was not cleared") { SageCode.state.value.error == null }
        compose.settle("the error stayed on screen") {
            compose.onAllNodes(hasText("Not sent (network). It is waiting in the queue.")).fetchSemanticsNodes().isEmpty()
        }
    }
}
