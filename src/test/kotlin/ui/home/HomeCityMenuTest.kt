package ui.home

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import global.tar.greatsage.settle

/**
 * The home hero's city chip opens the city menu (MeetingPopupContent kind 1): each city with its zone's flag, a pin
 * for the device's own place, the pinned city ticked; a pick goes to the hero's callback.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class HomeCityMenuTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** A tap's state write reaches the composition (the menu is its own window), then the frames run. */
    private fun frames() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        repeat(5) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theCityChipsMenuFlagsTheCitiesAndHandsOnThePick() {
        var picked: String? = null
        // The hero's clock ticks without end: the test drives the frames by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            homeHero(BoardProgress(1, 3), "Today", "Home", null, ZoneId.of("Africa/Lagos"), null, "Lagos", { picked = it }, {})
        }
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Lagos").performSemanticsAction(SemanticsActions.OnClick)
        frames()
        // The menu's texts, over every window (the menu is a popup).
        val texts = {
            compose.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
                .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        }
        val lagos = countryFlag(regionCode(ZoneId.of("Africa/Lagos"))) + "  Lagos  \u2713"
        // The popup's window may take more frames to come up than frames() gives on a slow machine.
        compose.settle { lagos in texts() }
        assertTrue("the menu shows ${texts().filter { "Lagos" in it || "Device" in it }} of ${texts().size} texts", lagos in texts())
        assertTrue("the menu shows ${texts().filter { "Lagos" in it || "Device" in it }} of ${texts().size} texts", "\uD83D\uDCCD  Device time" in texts())
        val london = countryFlag(regionCode(ZoneId.of("Europe/London"))) + "  London"
        compose.onNodeWithText(london).performSemanticsAction(SemanticsActions.OnClick)
        frames()
        assertEquals("London", picked)
        compose.onNodeWithText(london).assertDoesNotExist()
    }
}
