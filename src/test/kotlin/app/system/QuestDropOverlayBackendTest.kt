package app.system

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.dashboard.SystemViewModel
import global.tar.greatsage.settle
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The system screen runs QuestDropCheck: once the stand-in's quests have loaded, the NEW QUESTS overlay
 * (QuestDropOverlay) shows; a tap lets it go and stores today as seen (ClipboardAction kind 3).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class QuestDropOverlayBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun settle(until: () -> Boolean) = compose.settle(millis = 30_000, until = until)

    @Test
    fun theDaysNewQuestsShowOverTheScreenAndATapStoresTheDay() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        settle { !vm.uiState.value.loading && vm.uiState.value.quests.isNotEmpty() }
        compose.mainClock.advanceTimeBy(1_000)

        compose.onNodeWithText("TAP TO BEGIN").assertExists()
        compose.onNodeWithText("TAP TO BEGIN").performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("TAP TO BEGIN").assertDoesNotExist()
        val seen = activity.getSharedPreferences("great_sage_settings", Context.MODE_PRIVATE)
            .getString("system_quest_drop_last_seen_date", null)
        assertEquals(LocalDate.now().toString(), seen)
    }
}
