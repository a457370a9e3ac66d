package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.dashboard.VoiceState
import app.dashboard.VoiceState2
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The voice page's user bubble (VoicePage -> ActiveTurn -> UserBubble -> UserBubbleBody) draws bubble content,
 * UserBubbleContent: the user's words, the turn's length as m:ss beside them, the speech summary under them.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class VoiceUserBubbleTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theUserBubbleShowsTheWordsTheTurnsLengthAndTheSummary() {
        val spoken = VoiceState2(VoiceState.IDLE, "Remind me at five", "", null, emptyList<Any>(), 125_400L, 0L, null, "", "",
            false, -1, null, null, null, emptyList<Any>(), null, null, false, false, null, null, null, "calm, steady pace")
        // The page's orb and sky animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            VoicePage(
                spoken, "voice:test", 0f, true, null,
                {}, {}, {}, {}, {}, {},
                12.0, "sky", null,
            )
        }
        repeat(20) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
        compose.onNodeWithText("Remind me at five").assertExists()
        compose.onNodeWithText("2:05").assertExists()
        compose.onNodeWithText("calm, steady pace").assertExists()
    }
}
