package app.system

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import global.tar.greatsage.awaitStill
import global.tar.greatsage.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * A SYSTEMS quest the System cannot place (no project) asks for one: the start publishes the naming
 * (SystemUiState.systemsNaming), the system screen shows the picker (ListUtils.systemsNaming), and its Start runs
 * QuestSubmitAction kind 0: the forge starts with the named project and problem and, through kind 1, the started
 * session opens the forge room.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SystemsNamingBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun aSystemsQuestWithNoProjectIsNamedAndStarted() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val quest = systemsQuest("Forge a tool", "Something that saves an hour.")
        val id = quest.str("id")!!
        val vm = compose.openSystemScreen().vm

        // The screen's other loads (the streak, the habits) may land late and move the rows: the click waits for the row to stand still.
        compose.awaitStill("the quest's row did not show", hasText("Forge a tool"))
        compose.onNodeWithText("Forge a tool").performClick()
        compose.settle("the picker did not show") { compose.onAllNodesWithText("Name the project").fetchSemanticsNodes().isNotEmpty() }
        assertNull(vm.uiState.value.pendingSession)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Timesaver")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Batch the invoices.")
        compose.mainClock.advanceTimeBy(200)
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNode(hasText("Start")).performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the forge did not start") { vm.uiState.value.pendingSession != null }
        assertEquals("ses_forge_$id", vm.uiState.value.pendingSession?.session)
        assertEquals("/home/sage/forge/timesaver", vm.uiState.value.pendingSession?.label)
        assertNull(vm.uiState.value.systemsNaming)
    }
}
