package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.call.CallManager
import app.dashboard.SystemViewModel
import app.tribunal.CaptureResult
import app.tribunal.EvidenceJson
import app.tribunal.TribunalPage
import app.ui.PartnerPanelContent
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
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
 * A room quest tapped on the system screen: its detail's pill (the room's action, as WidgetIntents.widgetFor names it) closes the
 * detail and hands the quest to the room through QuestSelectAction: a tribunal quest (kind 0, EvidenceJson.state) is the holder
 * the app content's TribunalPage reads (CaptureResult.activeQuest); a call quest (the default kind, CallManager.setPendingNumber)
 * opens the phone page on the name to reach.
 */
// A tall screen: the quest list sits below the board.
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class QuestRoomsRouteTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The next tests find the seeded store and no room open. */
    @After
    fun resetRooms() {
        EvidenceJson.state.value = null
        CallManager.endedFlag.value = false
        CallManager.pendingNumber.value = null
        Store.reset()
    }

    private fun settle(until: () -> Boolean) = compose.settle(millis = 60_000, until = until)

    private fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Taps the detail's pill reading [label] (the board's row behind the detail reads the same move, so the pill is the
     * last such node, the layer being drawn after the board) and waits until [opened].
     */
    private fun tap(label: String, opened: () -> Boolean) {
        val pill = hasText(label).and(hasClickAction())
        // The detail is open once its difficulty shows.
        settle { shows("DIFFICULTY", true) && compose.onAllNodes(pill).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(pill).onLast().performSemanticsAction(SemanticsActions.OnClick)
        settle(opened)
        if (!opened()) println(compose.onRoot().printToString(maxDepth = 60))
    }

    /** The system screen over a store holding one quest template of [kind] titled [title], with [page] after it. */
    private fun openBoard(title: String, kind: String, page: @androidx.compose.runtime.Composable () -> Unit): SystemViewModel {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/quest-templates", JsonObject(mapOf(
            "stat" to JsonPrimitive("discipline"), "title" to JsonPrimitive(title), "difficulty" to JsonPrimitive(1),
            "verify_method" to JsonPrimitive("SELF"), "reward_xp" to JsonPrimitive(40),
            "verify_params" to JsonObject(mapOf("kind" to JsonPrimitive(kind))),
        )))
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The veil and the board animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        activity.setContent {
            Box {
                ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {})
                page()
            }
        }
        settle { !vm.uiState.value.loading && vm.uiState.value.quests.any { it.kind == kind } }
        compose.mainClock.advanceTimeBy(1_000)
        return vm
    }

    @Test
    fun aTribunalQuestsPillHandsItToTheTribunalPage() {
        val vm = openBoard("Sit the tribunal", "tribunal") { TribunalPage() }
        val quest = vm.uiState.value.quests.single { it.kind == "tribunal" }
        compose.onNodeWithText("Sit the tribunal").performSemanticsAction(SemanticsActions.OnClick)
        tap("Open the Tribunal") { EvidenceJson.state.value != null }
        // The room's holder (EvidenceJson.state) holds the quest, and the page reads it.
        assertEquals(quest.id, (EvidenceJson.state.value as SystemQuest?)?.id)
        assertEquals(quest.id, CaptureResult.activeQuest.value?.id)
    }

    @Test
    fun aCallQuestsPillOpensThePhoneOnTheNameToReach() {
        openBoard("Reach Mum \u2014 call", "people") { PartnerPanelContent.PhonePage() }
        compose.onNodeWithText("Reach Mum \u2014 call").performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(!shows("Make Sage your phone app"))
        tap("Call Mum") { CallManager.endedFlag.value == true }
        settle { shows("Phone") }
        assertEquals(true, CallManager.endedFlag.value)
        assertEquals("Mum", CallManager.pendingNumber.value)

    }
}
