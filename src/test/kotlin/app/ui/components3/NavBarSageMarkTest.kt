package app.ui.components3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import app.animation3.PathPair
import compose.canvas.Color2
import compose.canvas.ColorFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The nav bar's voice orb at rest (NavBarComponents.voiceOrb with the idle state) shows the sage mark through the
 * thinking logo: the first commit's OrbLogoLoader reads `orb_logos/sage_mark.json` into its shape (ShapeMath's
 * parseShape and angleMatchedIndices), and CanvasShapeDrawer draws it in the ASSEMBLE phase.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class NavBarSageMarkTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun forgetLogo() {
        OrbLogoLoader.logoCache.remove("sage_mark")
    }

    @Test
    fun theIdleVoiceOrbLoadsAndShowsTheSageMark() {
        OrbLogoLoader.logoCache.remove("sage_mark")
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            NavBarComponents.voiceOrb(Color2(ColorFactory.colorOf(0xFF8AB4F8L)), AssistantState2.IDLE, {}, currentComposer, 0)
        }
        repeat(5) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
        compose.waitUntil(5000) { compose.onAllNodesWithContentDescription("sage_mark").fetchSemanticsNodes().isNotEmpty() }

        val logo = OrbLogoLoader.logoCache["sage_mark"] as PathPair?
        assertTrue("the mark's shape was not loaded", logo != null)
        assertEquals(64, logo!!.path.count)
        assertEquals(64 * 3, logo.path.points.size)
        // The shape's points are paired one to one with the sphere's.
        assertEquals((0 until 64).toSet(), logo.indices.toSet())
    }
}
