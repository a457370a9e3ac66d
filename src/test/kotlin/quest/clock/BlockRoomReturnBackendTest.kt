package quest.clock

import android.content.Context
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.overlay.MastGuard
import app.ui.screens3.QuestSelectAction
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.service.SageAccessibilityService
import global.tar.greatsage.settle
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * A block started in the quest clock's block room (StartQuestClock, which keeps it in the "blocks" preferences
 * under the quest's id) is still running when the room is opened again for the quest: the block screen shows
 * it running, not the setup form that would start a second block.
 */
@RunWith(RobolectricTestRunner::class)
class BlockRoomReturnBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The room closed, and the guard's away block let go, so that no later test is held. */
    @After
    fun tearDown() {
        BlockRules.refresh()
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("mast_guard", Context.MODE_PRIVATE).edit().clear().commit()
        val service = Robolectric.setupService(SageAccessibilityService::class.java)
        MastGuard.attach(service)
        MastGuard.stop(service)
        Store.reset()
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aRunningBlockIsShownWhenItsRoomOpensAgain() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        Settings.Secure.putString(
            context.contentResolver, "enabled_accessibility_services",
            context.packageName + "/global.tar.greatsage.service.SageAccessibilityService",
        )
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { BlockPage() }
        val quest = SystemQuest(7, "discipline", "Deep work", "", 1, "TIME", "active", 30, false, kind = "block", minutes = 30)
        QuestSelectAction(quest, 3).invoke()
        compose.settle("the block room did not open") { shows("What is the one thing?") }
        compose.onNode(hasSetTextAction()).performTextInput("The proposal draft")
        compose.onNodeWithText("Start the block").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the block did not start") { !shows("What is the one thing?") && shows("The proposal draft") }

        compose.onNodeWithContentDescription("Close").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the room did not close") { !shows("The proposal draft") }
        QuestSelectAction(quest, 3).invoke()
        compose.settle("the room did not open again") { shows("DEEP WORK") }
        // The running block with its one thing; no setup form.
        compose.onNodeWithText("The proposal draft").assertExists()
        assertTrue(!shows("What is the one thing?"))
    }
}
