package app.ui.forge

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.system.openSystemScreen
import app.system.systemsQuest
import global.tar.greatsage.awaitStill
import global.tar.greatsage.settle
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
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
 * A SYSTEMS quest tapped on the system screen starts its forge at the stand-in (QuestTapHandler and SessionCallback);
 * the started session opens the forge room over the screen (ForgeRoomContent in ForgeRoom), whose head shows the
 * forge's goal from the quest's polled status, over the session's messages; a message sent while the session is idle
 * goes at once (MessageSender and SageCode.sendNow: in front of the queue, then `/code/queue/<id>/now`) and the
 * stand-in keeps it as the session's message; the input bar's mic asks for the microphone; handing it in completes
 * the quest at the System and lets the room go. The rule's effects run on the main thread, as on a device: under the
 * default unconfined dispatcher an effect that loads resumes on the network thread and sends the snapshot's changes
 * from there, so the room's scroll effects (InitialScrollEffect, AutoScrollEffect) could resume there too and measure
 * the room in scrollToItem while the test read the semantics on the main thread.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class ForgeRoomBackendTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun aSystemsQuestOpensItsForgeRoomWhoseHandInCompletesTheQuest() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val quest = systemsQuest("Forge the ledger", "A ledger whose columns add up.", project = "Ledger")
        val id = quest.str("id")!!
        // What was said in the forge's session before (the stand-in keeps prompts as the session's user messages).
        Store.create("/code/messages", JsonObject(mapOf(
            "sessionID" to JsonPrimitive("ses_forge_$id"), "engine" to JsonPrimitive("oc"), "role" to JsonPrimitive("user"),
            "text" to JsonPrimitive("Columns first, then the totals."),
        )))
        val (vm, activity) = compose.openSystemScreen()

        // The screen's other loads (the streak, the habits) may land late and move the rows: the click waits for the row to stand still.
        compose.awaitStill("the quest's row did not show", hasText("Forge the ledger"))
        compose.onNodeWithText("Forge the ledger").performClick()
        compose.settle("the forge did not start") { vm.uiState.value.pendingSession != null }
        assertEquals("ses_forge_$id", vm.uiState.value.pendingSession?.session)
        assertEquals("/home/sage/forge/ledger", vm.uiState.value.pendingSession?.label)

        // The room's head shows the goal once the quest's status has been polled.
        compose.settle("the forge room did not show the forge's goal") {
            compose.onAllNodes(hasText("A ledger whose columns add up.")).fetchSemanticsNodes().isNotEmpty()
        }
        // The session's earlier message is in the room's list.
        compose.settle("the forge room did not show the session's message") {
            compose.onAllNodes(hasText("Columns first, then the totals.")).fetchSemanticsNodes().isNotEmpty()
        }
        // Sent at once (the session is idle): it leaves the queue and is kept as the session's message.
        compose.onNode(hasSetTextAction()).performTextInput("Add the totals row.")
        compose.settle("the input bar did not take the text") {
            compose.onAllNodes(hasSetTextAction() and hasText("Add the totals row.")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasText("Send")).performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the message was not sent at once") {
            Store.list("/code/messages").any { it.str("sessionID") == "ses_forge_$id" && it.str("text") == "Add the totals row." }
        }
        assertTrue("the sent message stayed in the queue", Store.list("/code/queue").isEmpty())
        // The mic (RecordAudioPermissionAction) asks for the microphone, which is not granted.
        compose.onNode(hasContentDescription("Voice input")).performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the mic did not ask for the microphone") { shadowOf(activity).lastRequestedPermission != null }
        assertEquals(listOf("android.permission.RECORD_AUDIO"), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        compose.onNode(hasText("Hand it in")).performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the hand-in did not reach the System") { Store.get("/system/quests", id)?.str("status") == "completed" }
        compose.settle("the room was not let go") { vm.uiState.value.pendingSession == null }
    }
}
