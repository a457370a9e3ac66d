package quest.clock

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.ui.screens3.QuestSelectAction
import global.tar.greatsage.data.SystemQuest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A block quest handed to the block room (QuestSelectAction kind 3) opens the quest clock's block screen on
 * the app content's block page (BlockPage): BlockScreenContent shows its setup form, and with the guard off its
 * pill asks for the guard; Close lets the quest go, which closes the room.
 */
@RunWith(RobolectricTestRunner::class)
class BlockRoomTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun closeRoom() {
        BlockRules.refresh()
    }

    @Test
    fun aBlockQuestOpensTheBlockScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BlockPage() }
        val quest = SystemQuest(7, "discipline", "Deep work", "", 1, "TIME", "active", 30, false, kind = "block")
        QuestSelectAction(quest, 3).invoke()
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()

        compose.onNodeWithText("DISCIPLINE \u00b7 DEEP WORK").assertExists()
        compose.onNodeWithText("What is the one thing?").assertExists()
        compose.onNodeWithText("25 min").assertExists()
        compose.onNodeWithText("60 min").assertExists()
        compose.onNodeWithText("Turn on Sage's guard first").assertExists()

        compose.onNodeWithContentDescription("Close").performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
        assertEquals(null, BlockRules.flow.value)
        compose.onNodeWithText("What is the one thing?").assertDoesNotExist()
    }
}
