package app.atlas

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.island.LocalReduceMotion
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pager.DayPager

/**
 * When the shown asset changes from outside the dial (the ticker tape), the dial turns to it through
 * AnimateScrollOffset, which under reduced motion puts the asset at the top at once instead of springing.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class AtlasDialReducedTurnTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun underReducedMotionAnAssetChosenElsewhereStandsAtTheTopAtOnce() {
        val selected = mutableIntStateOf(0)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalReduceMotion provides true) {
                DayPager.pager(AtlasFormat.assets, selected.intValue, {}, null, 112f)
            }
        }
        compose.mainClock.advanceTimeBy(100)
        val top = compose.onNode(hasContentDescription("System")).fetchSemanticsNode().boundsInRoot
        selected.intValue = 2
        // Three frames: a spring would still be far from the top (68 degrees away).
        repeat(3) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(16)
        }
        val turned = compose.onNode(hasContentDescription("Curse clean days")).fetchSemanticsNode().boundsInRoot
        assertTrue("the chosen disc stands at the top (${turned.center} vs ${top.center})",
            kotlin.math.abs(turned.center.x - top.center.x) < 1f && kotlin.math.abs(turned.center.y - top.center.y) < 1f)
    }
}
