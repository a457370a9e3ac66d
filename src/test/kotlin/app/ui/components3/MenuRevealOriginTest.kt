package app.ui.components3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.music.MusicIslandBodyContent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.math.abs

/**
 * The root's menu grows from the nav bar's menu glyph: the glyph (the nav bar's Menu tab content,
 * MusicIslandBodyContent kind 1) notes its place through DispatchFunction kind 2, and MenuOverlay
 * centres its 44 dp close glyph, where the reveal starts, on that place.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MenuRevealOriginTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun forgetOrigin() {
        ProgressHive.origin.value = null
    }

    @Test
    fun theMenuOpensFromTheNavBarMenuGlyph() {
        var density: Density? = null
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            density = LocalDensity.current
            Box(Modifier.fillMaxSize()) {
                Box(Modifier.offset(300.dp, 700.dp)) { MusicIslandBodyContent(false, null).invoke(currentComposer, 0) }
                MenuOverlay(true, {}, {}, null)
            }
        }
        repeat(20) {
            compose.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val d = density!!
        val glyphX = with(d) { 300.dp.toPx() }
        val glyphY = with(d) { 700.dp.toPx() }
        val side = with(d) { 44.dp.toPx() }
        val closers = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }
            .filter { abs(it.width - side) < 1f && abs(it.height - side) < 1f }
        assertTrue("no close glyph centred on the nav bar's menu glyph: $closers",
            closers.any { abs(it.center.x - glyphX) < 1.5f && abs(it.center.y - glyphY) < 1.5f })
    }
}
