package app.animation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import global.tar.greatsage.data.RelicResult
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The use ceremony of a thing with a sprite is drawn in the sprite's glow colour: Double Down (glow 0xFFD160) was handed
 * on as a raw ARGB long where the ceremony's veil reads a packed colour, whose colour-space bits then named no colour
 * space, and the page threw as it drew.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ReliquaryUseCeremonyTintTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun doubleDownsCeremonyDrawsInItsGlowAndEndsOnGood() {
        val result = RelicResult("item_double_down", "Double Down is armed", listOf("The next quest you clear pays double." to false))
        var progress by mutableFloatStateOf(0.5f) // 960 ms of 1920: the title in, the flash in the glow colour still fading
        var done = false
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { UseCeremony(result, { done = true }, progress) }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Double Down is armed").assertIsDisplayed()

        progress = 1f
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Good").assertIsDisplayed().performClick()
        assertTrue(done)
    }
}
