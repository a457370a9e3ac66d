package app.animation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.dashboard.LibraryViewModel
import app.reader.LibraryScreen
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SystemNotice
import global.tar.greatsage.settle
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The library's quest notice plays the ceremony (questCeremony -> ComposeBlocks kind 12 with its NoticeSequence):
 * the quest and its XP first, the OVR change once the notice has been spoken, then the notice is let go.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class QuestCeremonySequenceTest {
    @get:Rule val compose = createEmptyComposeRule()
    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun closeActivity() {
        compose.mainClock.autoAdvance = true
        controller?.pause()?.stop()?.destroy()
        controller = null
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun settle(what: String, until: () -> Boolean) = compose.settle(what, millis = 60_000, stepMs = 100, sleepMs = 5, until = until)

    @Test
    fun theNoticeIsSpokenRevealedAndLetGo() {
        var dismissed = false
        val notice = SystemNotice("Read a book", 40, 50, 51, "E", "E", false)
        compose.mainClock.autoAdvance = false
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller!!.get().setContent {
            LibraryScreen(LibraryViewModel(), SageRepository(), null, 7L, 1, null, null, null, {}, { _, _ -> }, null, notice,
                emptyList(), false, {}, { dismissed = true }, {})
        }
        settle("the ceremony did not show") { shown("QUEST COMPLETE") && shown("Read a book") }
        assertFalse(shown("OVR 50 \u2192 51"))
        settle("the OVR change was not revealed") { shown("OVR 50 \u2192 51") }
        assertFalse(dismissed)
        settle("the notice was not let go") { dismissed }
    }
}
