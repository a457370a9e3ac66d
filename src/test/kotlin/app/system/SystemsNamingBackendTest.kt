package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.dashboard.SystemViewModel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * A SYSTEMS quest the System cannot place (no project) asks for one: the start publishes the naming
 * (SystemUiState.systemsNaming), the system screen shows the picker (ListUtils.systemsNaming), and its Start runs the
 * first commit's QuestSubmitAction kind 0: the forge starts with the named project and problem and, through kind 1,
 * the started session opens the forge room.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SystemsNamingBackendTest {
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
    fun aSystemsQuestWithNoProjectIsNamedAndStarted() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val quest = Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Forge a tool"), "description" to JsonPrimitive("Something that saves an hour."),
            "stat" to JsonPrimitive("intelligence"), "verify_method" to JsonPrimitive("SYSTEMS"), "status" to JsonPrimitive("pending"),
            "reward_xp" to JsonPrimitive(40),
        )))
        val id = quest.str("id")!!
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        settle("the quests did not load") { !vm.uiState.value.loading && vm.uiState.value.quests.isNotEmpty() }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("TAP TO BEGIN").performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)

        compose.onNodeWithText("Forge a tool").performClick()
        settle("the picker did not show") { compose.onAllNodesWithText("Name the project").fetchSemanticsNodes().isNotEmpty() }
        assertNull(vm.uiState.value.pendingSession)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Timesaver")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Batch the invoices.")
        compose.mainClock.advanceTimeBy(200)
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNode(hasText("Start")).performSemanticsAction(SemanticsActions.OnClick)
        settle("the forge did not start") { vm.uiState.value.pendingSession != null }
        assertEquals("ses_forge_$id", vm.uiState.value.pendingSession?.session)
        assertEquals("/home/sage/forge/timesaver", vm.uiState.value.pendingSession?.label)
        assertNull(vm.uiState.value.systemsNaming)
    }
}
