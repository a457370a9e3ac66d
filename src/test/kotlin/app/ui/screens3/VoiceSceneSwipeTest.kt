package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import app.dashboard.VoiceState
import app.dashboard.VoiceState2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The voice page's scene swipes (VoicePage's pointer input, sceneSwipes) run ActionRunner2: a sideways drag past
 * 56dp ends in ChatActionHandler kind 4, which moves to the neighbouring place (wrapping round) and hands its key
 * to the page's wallpaper change.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class VoiceSceneSwipeTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun frames() = repeat(10) {
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSidewaysSwipeMovesToTheNeighbouringScene() {
        val idle = VoiceState2(VoiceState.IDLE, "", "", null, emptyList<Any>(), 0L, 0L, null, "", "", false, -1, null, null, null,
            emptyList<Any>(), null, null, false, false, null, null, null, null)
        val changes = mutableListOf<String>()
        // The page's orb and sky animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            VoicePage(
                idle, "voice:test", 0f, true, null,
                {}, {}, {}, {}, {}, {},
                12.0, "sky", { changes += it },
            )
        }
        frames()
        // "sky" is the fifth place (index 4): a leftward swipe goes on to place 5, a rightward one back to "sky".
        compose.onRoot().performTouchInput { swipeLeft() }
        frames()
        assertEquals(listOf("5"), changes)
        compose.onRoot().performTouchInput { swipeRight() }
        frames()
        assertEquals(listOf("5", "sky"), changes)
    }
}
