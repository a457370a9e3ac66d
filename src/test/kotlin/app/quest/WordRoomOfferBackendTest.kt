package app.quest

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.auth.AuthStore
import app.observe.QuestRepository
import app.ui.components.DictateScreenKt
import app.ui.screens3.QuestSelectAction
import global.tar.greatsage.data.SystemQuest
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Quests
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Word room's offer (WordRoomContent's "Offer it", QuestRunner mode 0 -> CaptureResult) runs
 * QuestSummaryCoroutine: a reflection offered without reciting goes to POST /system/quest/complete as the proof,
 * the quest is counted and the room shows the XP and Done.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class WordRoomOfferBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @After
    fun reset() {
        val app = RuntimeEnvironment.getApplication()
        QuestValidator.stateFlow.value = null
        QuestRepository.eventFlow.value = null
        AuthStore.writeToken(app, null)
        app.getSharedPreferences("word_room", 0).edit().clear().commit()
        Store.reset()
    }

    private fun settle(until: () -> Boolean) {
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            until()
        }
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun tap(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        Snapshot.sendApplyNotifications()
    }

    @Test
    fun aReflectionOfferedIsTheQuestsProof() {
        val row = Quests.today().first { it["status"]!!.jsonPrimitive.content == "pending" }
        val id = row["id"]!!.jsonPrimitive.content
        val quest = SystemQuest(
            id.toLong(), "faith", "Learn the verse", "", 1, "SELF", "pending", 30, false,
            kind = "bible", reference = "Psalm 46:10", verseText = "Be still, and know that I am God.",
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AuthStore.saveTokenIfValid(activity, "h.p.s")
        compose.mainClock.autoAdvance = false
        activity.setContent { DictateScreenKt.WordPage() }
        QuestSelectAction(quest, 4).invoke()
        Snapshot.sendApplyNotifications()
        settle { shows("Learn it") }
        tap("Learn it")
        settle { shows("Hide more") }
        repeat(4) {
            tap("Hide more")
            settle { true }
        }
        settle { shows("Say it from memory") }
        tap("Say it from memory")
        settle { shows("Reflect without reciting") }
        tap("Reflect without reciting")
        settle { shows("Offer it") }
        compose.onNode(hasSetTextAction()).performTextInput("  Stillness before the day.  ")
        Snapshot.sendApplyNotifications()
        tap("Offer it")

        settle { shows("Done") }
        val done = Store.get(Quests.QUESTS, id)!!
        assertEquals("completed", done["status"]!!.jsonPrimitive.content)
        // Nothing recited: the proof is the trimmed reflection alone.
        assertEquals("Stillness before the day.", done["proofText"]!!.jsonPrimitive.content)
        assertTrue(shows("Counted \u00b7 +" + done["awardedXp"]!!.jsonPrimitive.content + " XP"))
    }
}
