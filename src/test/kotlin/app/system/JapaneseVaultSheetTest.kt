package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.dashboard.SystemViewModel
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
import androidx.compose.ui.test.onAllNodesWithText

/**
 * The system screen's Drill door opens JAPANESE vault sheet (VaultSheetContent: the sheet, then the Japanese
 * section over the stand-in's Japanese quest); the quest picked there closes the sheet and opens its detail, whose
 * pill starts its lesson.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class JapaneseVaultSheetTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The next tests find the seeded store, not this test's Japanese quest. */
    @After
    fun resetBackend() = Store.reset()

    @Test
    fun theDrillDoorOpensTheJapaneseSheetWhosePickStartsTheLesson() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        // Today's quests are issued from the templates at the first fetch: one of them is a Japanese lesson.
        Store.create("/system/quest-templates", JsonObject(mapOf(
            "stat" to JsonPrimitive("intelligence"), "title" to JsonPrimitive("Kana drill"), "difficulty" to JsonPrimitive(1),
            "verify_method" to JsonPrimitive("JAPANESE"), "reward_xp" to JsonPrimitive(12),
        )))
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        val started = mutableListOf<Long?>()
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ListUtils.SystemScreen(vm, { started += it }, {}, { _, _ -> }, {}) }
        compose.settle { !vm.uiState.value.loading && vm.uiState.value.quests.size == 3 }
        compose.mainClock.advanceTimeBy(1_000)
        val lesson = vm.uiState.value.quests.single { it.verifyMethod == "JAPANESE" }

        compose.onNodeWithText("Japanese").performSemanticsAction(SemanticsActions.OnClick)
        // The vault sheet comes up in its own window (a layer): the clock and the looper go on until it shows.
        compose.settle { compose.onAllNodesWithText("JAPANESE").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("JAPANESE").assertExists()
        compose.onNodeWithText("0 lessons today").assertExists()
        assertTrue(started.isEmpty())
        // The section's row (status · XP; the screen's own list shows the stat first).
        compose.onNodeWithText("pending · 12 XP").performSemanticsAction(SemanticsActions.OnClick)
        // The detail comes up in its own window: the clock and the looper go on until it shows.
        compose.settle { compose.onAllNodesWithText("Start the lesson").fetchSemanticsNodes().isNotEmpty() }
        // The pick opens the quest's detail; its pill starts the lesson.
        // The layer's nodes are laid out where Robolectric puts the window (a touch lands on the scrim): the pill is
        // pressed through its click action.
        compose.onNodeWithText("Start the lesson").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle { started.isNotEmpty() }
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(listOf<Long?>(lesson.id), started)
        compose.onNodeWithText("JAPANESE").assertDoesNotExist()
    }
}
