package app.quest

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.ui.components.DictateScreenKt
import app.ui.screens3.QuestSelectAction
import app.widget.WidgetIntents
import global.tar.greatsage.data.SystemQuest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A verse quest's room is the Word (WidgetIntents.widgetFor), and handed to it (QuestSelectAction kind 4,
 * QuestValidator.stateFlow) it opens the word room on the app content's WordPage: WordRoomScene shows the reference
 * and the scene's chip, and its WordRoomContent the verse; "Learn it" moves to the learning step, where four "Hide
 * more" hide every word; "Say it from memory" moves to the recitation, whose "Reflect without reciting" moves to the
 * reflection and its offer; the close button lets the quest go, which closes the room.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class WordRoomTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun closeRoom() {
        QuestValidator.stateFlow.value = null
        RuntimeEnvironment.getApplication().getSharedPreferences("word_room", 0).edit().clear().commit()
    }

    private fun settle(until: () -> Boolean) {
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            until()
        }
    }

    private fun shows(text: String) = compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aVerseQuestOpensTheWordRoom() {
        val quest = SystemQuest(
            11, "faith", "Learn the verse", "", 1, "SELF", "active", 30, false,
            kind = "bible", reference = "Psalm 46:10", verseText = "Be still, and know that I am God.",
        )
        assertEquals("word", WidgetIntents.widgetFor(quest)?.key)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { DictateScreenKt.WordPage() }
        QuestSelectAction(quest, 4).invoke()
        Snapshot.sendApplyNotifications()
        settle { shows("Be still, and know that I am God.") }
        compose.onNodeWithText("Psalm 46:10").assertExists()
        compose.onNodeWithText("The glade").assertExists()
        compose.onNodeWithText("Read it slowly, twice. Let Him speak. Then learn it.").assertExists()

        compose.onNodeWithText("Learn it").performSemanticsAction(SemanticsActions.OnClick)
        settle { shows("Hide more") }
        compose.onNodeWithText("Say it in your head. Tap a gap to peek.").assertExists()
        // Each "Hide more" hides another quarter of the words; after four every word is gone.
        repeat(4) {
            compose.onNodeWithText("Hide more").performSemanticsAction(SemanticsActions.OnClick)
            Snapshot.sendApplyNotifications()
            settle { true }
        }
        settle { shows("Every word is gone. Say it whole.") }
        compose.onNodeWithText("Say it from memory").performSemanticsAction(SemanticsActions.OnClick)
        settle { shows("Tap the mic and say the verse from memory.") }
        compose.onNodeWithText("Reflect without reciting").performSemanticsAction(SemanticsActions.OnClick)
        settle { shows("Offer it") }
        compose.onNodeWithText("Speak or type\u2026").assertExists()

        compose.onNodeWithContentDescription("Close").performSemanticsAction(SemanticsActions.OnClick)
        settle { !shows("Offer it") }
        assertEquals(null, QuestValidator.stateFlow.value)
    }
}
