package app.tribunal

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.ui.screens3.QuestSelectAction
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.serialization.json.jsonPrimitive
import stubs.server.Quests
import stubs.server.Store
import stubs.server.StubServer

/**
 * The tribunal room (the app content's TribunalPage, for a quest handed to it by QuestSelectAction kind 0) taken
 * from the evidence to the stand: the room draws its body (RoomContent), its steps read Evidence first (page 0
 * shows the evidence, then one page a question), and the first question page puts the first prompt
 * (EvidenceJson.prompts: "What you did, and what you missed", labelled "Did"); the three answers go to the judge
 * as the quest's proof, and the court's acceptance shows.
 */
@RunWith(RobolectricTestRunner::class)
class TribunalStandBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun closeRoom() {
        EvidenceJson.state.value = null
        Store.reset()
    }

    private fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    private fun left(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().first().boundsInRoot.left

    @Test
    fun theRoomGoesFromTheEvidenceToTheJudge() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        AuthStore.saveTokenIfValid(ApplicationProvider.getApplicationContext(), "h.p.s")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        compose.mainClock.autoAdvance = false
        activity.setContent { TribunalPage() }
        val id = Quests.today().first { it["status"]!!.jsonPrimitive.content == "pending" }["id"]!!.jsonPrimitive.content
        QuestSelectAction(SystemQuest(id.toLong(), "discipline", "Sit the tribunal", "", 1, "SELF", "pending", 40, false, kind = "tribunal"), 0).invoke()
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()

        compose.settle("the evidence shows", millis = 60_000) { shows("Take the stand") && shows("Did") }
        assertTrue("Evidence is the first step", left("Evidence") < left("Did"))
        assertTrue(left("Did") < left("Excuse") && left("Excuse") < left("Rule"))

        compose.onAllNodes(hasText("Take the stand").and(hasClickAction())).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the first question shows", millis = 60_000) { shows("What you did, and what you missed") }
        assertTrue(shows("Name them. The count is on the record; say what's behind it."))

        // One answer a page, then the judge: the answers go as the quest's proof.
        for ((answer, next) in listOf("Two runs, no reading." to "Next", "Too tired." to "Next", "Read before the phone." to "Submit to the judge")) {
            compose.onNode(hasSetTextAction()).performTextInput(answer)
            compose.settle("the answer is written") { shows(answer) }
            compose.onAllNodes(hasText(next).and(hasClickAction())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            if (next == "Next") compose.settle("the page after \"$answer\"", millis = 60_000) { !shows(answer) }
        }
        compose.settle("the verdict", millis = 60_000) { shows("The court accepts it", substring = true) }
        val done = Store.get(Quests.QUESTS, id)!!
        assertEquals("completed", done["status"]!!.jsonPrimitive.content)
        assertEquals("Two runs, no reading.\n\nToo tired.\n\nRead before the phone.", done["proofText"]!!.jsonPrimitive.content)
    }
}
