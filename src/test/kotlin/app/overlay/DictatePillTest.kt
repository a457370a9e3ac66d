package app.overlay

import android.os.Looper
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import global.tar.greatsage.service.SageAccessibilityService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dictation bubble draws the pill (DictatePillContent, hosted by DictateLambda's render): when done it shows the icon and the last message
 * beside it (the bubble's window wraps the pill); while listening, the held time as minutes and seconds in place of the message.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class DictatePillTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val overlay = Robolectric.setupService(SageAccessibilityService::class.java).serviceLazy.value

    @After
    fun tearDown() {
        overlay.destroy()
    }

    @Test
    fun thePillShowsTheLastMessageThenTheHeldTime() {
        compose.mainClock.autoAdvance = false
        overlay.lastText.value = "Copied"
        overlay.updateState(VoiceState.DONE)
        overlay.showBubble()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("Copied").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Dictate").assertExists()
        // The bubble's window wraps the pill, so the message beside the icon has room.
        assertTrue(compose.onNodeWithText("Copied").getUnclippedBoundsInRoot().let { it.right - it.left } > 0.dp)

        overlay.lastActionTime = System.currentTimeMillis()
        overlay.updateState(VoiceState.LISTENING)
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("0:0", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Copied").assertDoesNotExist()
    }
}
