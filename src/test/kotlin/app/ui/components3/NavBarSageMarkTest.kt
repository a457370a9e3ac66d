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
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.ImageReader
import android.view.View

/**
 * The nav bar's voice orb at rest (NavBarComponents.voiceOrb with the idle state) shows the sage mark through the
 * thinking logo: OrbLogoLoader reads `orb_logos/sage_mark.json` into its shape (ShapeMath's parseShape and
 * angleMatchedIndices), and CanvasShapeDrawer draws it in the ASSEMBLE phase.
 */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class NavBarSageMarkTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun forgetLogo() {
        OrbLogoLoader.logoCache.remove("sage_mark")
    }

    /** The window as drawn (recorded into a render node and drawn by the hardware renderer, as NowPlayingSceneBackendTest does). */
    private fun capture(view: View): Bitmap {
        val w = view.width.coerceAtLeast(1)
        val h = view.height.coerceAtLeast(1)
        val node = RenderNode("sage-mark").apply { setPosition(0, 0, w, h) }
        view.draw(node.beginRecording())
        node.endRecording()
        val reader = ImageReader.newInstance(w, h, PixelFormat.RGBA_8888, 1,
            HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT)
        val renderer = HardwareRenderer().apply { setSurface(reader.surface); setContentRoot(node) }
        renderer.createRenderRequest().setWaitForPresent(true).syncAndDraw()
        val image = reader.acquireNextImage()
        val plane = image.planes[0]
        val bitmap = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, h, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(plane.buffer)
        image.close()
        renderer.destroy()
        reader.close()
        return bitmap
    }

    @Test
    fun theIdleVoiceOrbLoadsAndShowsTheSageMark() {
        OrbLogoLoader.logoCache.remove("sage_mark")
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            NavBarComponents.voiceOrb(Color2(ColorFactory.colorOf(0xFF8AB4F8L)), AssistantState2.IDLE, {}, currentComposer, 0)
        }
        repeat(5) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("sage_mark").fetchSemanticsNodes().isNotEmpty() }

        val logo = OrbLogoLoader.logoCache["sage_mark"] as PathPair?
        assertTrue("the mark's shape was not loaded", logo != null)
        assertEquals(64, logo!!.path.count)
        assertEquals(64 * 3, logo.path.points.size)
        // The shape's points are paired one to one with the sphere's.
        assertEquals((0 until 64).toSet(), logo.indices.toSet())

        // The logo's dots are drawn in the mark's square (the draw pass runs the drawer).
        val bounds = compose.onAllNodesWithContentDescription("sage_mark").fetchSemanticsNodes().first().boundsInRoot
        val shot = capture(activity.window.decorView)
        val colours = HashSet<Int>()
        for (y in bounds.top.toInt() until bounds.bottom.toInt().coerceAtMost(shot.height)) {
            for (x in bounds.left.toInt() until bounds.right.toInt().coerceAtMost(shot.width)) colours += shot.getPixel(x, y)
        }
        assertTrue("nothing was drawn in the mark's square", colours.size > 1)
    }
}
