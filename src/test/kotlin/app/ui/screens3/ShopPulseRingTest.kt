package app.ui.screens3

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
import app.dashboard.ShoppingItem
import app.ui.screens.TaskScreenKt
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.ZonedDateTime
import kotlin.math.abs

/**
 * The shopping tab's pulse card (TaskScreenKt.shopPulse -> ShopPulseCard) draws its ring with DonutChartDrawer, the
 * drawer ShopPulseCard builds under another name: a 13 dp ring inside the 118 dp box, the need share in the accent on
 * the right half when need and want are equal.
 */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ShopPulseRingTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The view as drawn (recorded into a render node and drawn by the hardware renderer, as HoldingsRevenueRingTest does). */
    private fun capture(view: View): Bitmap {
        val w = view.width.coerceAtLeast(1)
        val h = view.height.coerceAtLeast(1)
        val node = RenderNode("pulse").apply { setPosition(0, 0, w, h) }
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
    fun theNeedShareIsAThirteenDpArcOnTheRing() {
        fun item(title: String, priority: String) =
            ShoppingItem(title, title, 10.0, "USD", null, null, null, priority, null, "active", null, null, null)
        val list = arrayListOf(item("Paper", "need"), item("Lamp", "want"))
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TaskScreenKt.shopPulse(list, arrayListOf<Any>(), arrayListOf<Any>(), null, linkedMapOf<Any, Any>(), 0,
                ZonedDateTime.now(), currentComposer, 0)
        }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("items").fetchSemanticsNodes().isNotEmpty()
        }
        // The ring grows in (900 ms).
        repeat(90) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val count = compose.onNodeWithText("2").fetchSemanticsNode().boundsInRoot
        val unit = compose.onNodeWithText("items").fetchSemanticsNode().boundsInRoot
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        val bitmap = capture(root)
        val dp = activity.resources.displayMetrics.density
        // The count column stands at the centre of the 118 dp ring box.
        val cx = ((count.left + count.right) / 2)
        val cy = ((count.top + unit.bottom) / 2)
        val accent = Color(app.theme.ThemeColors.activeScheme.accent.toULong()).toArgb()
        // Along the ray to the right from the centre, the pixels in the need's colour.
        var run = 0
        var x = (cx + 36 * dp).toInt()
        while (x < cx + 62 * dp) {
            if (distance(bitmap.getPixel(x, cy.toInt()), accent) < 90) run++
            x++
        }
        assertTrue("the need's arc is ${run / dp} dp thick, not the first commit's 13 dp", run >= 12 * dp && run <= 14 * dp)
    }
}
