package app.gesture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.compose.util.RebuildScreenKt
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The activity's pages under the kitsune layer (RebuildScreenKt.kitsuneLayer, which the activity content
 * calls): with the fox at a stage (the familiar's; 0 by default: no fox and no frame loop) and allowed in the
 * app, KitsuneLayer draws the pages and, over them, the fox's sprite that the frame loop (lifecycleStartJob
 * -> KitsuneFrameAction) renders, standing on the bottom of the layer.
 */
@Config(qualifiers = "w411dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class KitsuneLayerTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theFoxStandsOverThePages() {
        // The frame loop runs on every frame, so the test moves the clock itself.
        compose.mainClock.autoAdvance = false
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("kitsune", 0).edit().putInt("stage", 1).putBoolean("inApp", true).commit()
        val body: @Composable () -> Unit = { Text("pages") }
        val pages = composableLambdaInstance(0x4b17, true, body)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { RebuildScreenKt.kitsuneLayer(pages) }
        repeat(30) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
        compose.onNodeWithText("pages").assertExists()
        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The fox's box (80 x 66 sprite pixels at the screen's density) stands on the bottom of the layer; the
        // pages' text sits at the top.
        val density = activity.resources.displayMetrics.density
        val top = (root.height - 66 * density).toInt().coerceAtLeast(0)
        val background = shot.getPixel(root.width / 2, root.height / 2)
        var drawn = 0
        for (px in 0 until root.width) for (py in top until root.height) if (shot.getPixel(px, py) != background) drawn++
        assertTrue("nothing drawn on the ground line", drawn > 20)
        controller.pause().stop().destroy()
    }
}
