package app.ui.evolution

import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.ImageReader
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.chart.ArtImageKt
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/**
 * The evolution page's holdings (EvolutionScreens.holdingsCard, as EvolutionPageLambda calls it): a live company's
 * card (EvolutionContent holdings kind -> flagship) shows its MRR against its target on the revenue ring, drawn by
 * GaugeArcDrawer: the share swept in the accent from the left over the top, the gap at the bottom left open.
 */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class HoldingsRevenueRingTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The view as drawn (recorded into a render node and drawn by the hardware renderer, as NavBarSageMarkTest does). */
    private fun capture(view: View): Bitmap {
        val w = view.width.coerceAtLeast(1)
        val h = view.height.coerceAtLeast(1)
        val node = RenderNode("holdings").apply { setPosition(0, 0, w, h) }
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

    private fun distance(a: Int, b: Int): Int =
        abs(android.graphics.Color.red(a) - android.graphics.Color.red(b)) +
            abs(android.graphics.Color.green(a) - android.graphics.Color.green(b)) +
            abs(android.graphics.Color.blue(a) - android.graphics.Color.blue(b))

    @Test
    fun aLiveCompanysMrrIsSweptOnTheRevenueRing() {
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val forge = Company("forge", "Forge", "Hexahedral", "live", "", 1000.0, "Tools", 750.0)
        activity.setContent { EvolutionScreens.holdingsCard(arrayListOf(forge), currentComposer, 0) }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("MRR \$750 of \$1000").fetchSemanticsNodes().isNotEmpty()
        }
        // The ring grows in as it appears.
        repeat(60) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }

        val line = compose.onNodeWithText("MRR \$750 of \$1000").fetchSemanticsNode().boundsInRoot
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        val bitmap = capture(root)
        val dp = activity.resources.displayMetrics.density
        // The 56 dp ring sits 4 dp under the MRR line, at its left; the gauge's radius is 28 - 5 dp.
        val cx = (line.left + 28 * dp).toInt()
        val cy = (line.bottom + 32 * dp).toInt()
        val r = (23 * dp).toInt()
        val accent = Color(ArtImageKt.accentColor().toULong()).toArgb()
        val inside = bitmap.getPixel(cx, cy)
        val top = bitmap.getPixel(cx, cy - r)
        val bottom = bitmap.getPixel(cx, cy + r)
        assertTrue("the share is not swept over the ring's top in the accent (top ${Integer.toHexString(top)}, " +
            "accent ${Integer.toHexString(accent)}, card ${Integer.toHexString(inside)})",
            distance(top, accent) < distance(inside, accent) && distance(top, inside) > 60)
        assertTrue("the gauge's gap at the bottom is drawn on (${Integer.toHexString(bottom)})", distance(bottom, inside) < 30)
    }
}
