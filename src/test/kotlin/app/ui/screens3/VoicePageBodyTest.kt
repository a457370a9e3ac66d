package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.dashboard.VoiceState
import app.dashboard.VoiceState2
import global.tar.greatsage.service.SageWallpaper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The voice layer's page (VoiceComposables2.VoicePage, which VoiceScreen hands the reader's voice state) draws its
 * scene's content through VoicePageContent: with no thread yet, the stage and the hint; without the microphone
 * permission the hint asks for it and its tap runs the page's permission request; the scene's name shows at the
 * top while it is up.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class VoicePageBodyTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theHintAsksForTheMicrophoneAndItsTapRequestsIt() {
        val idle = VoiceState2(VoiceState.IDLE, "", "", null, emptyList<Any>(), 0L, 0L, null, "", "", false, -1, null, null, null,
            emptyList<Any>(), null, null, false, false, null, null, null, null)
        var requests = 0
        // The page's orb and sky animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            VoicePage(
                idle, "voice:test", 0f, false, null,
                {}, { requests++ }, {}, {}, {}, {},
                12.0, "sky", null,
            )
        }
        repeat(20) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
        compose.onNodeWithText("Tap to grant microphone permission").assertExists()
        compose.onNodeWithText(SageWallpaper.scenes.first { it.name == "sky" }.label).assertExists()

        compose.onNodeWithText("Tap to grant microphone permission").performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, requests)
    }
}
