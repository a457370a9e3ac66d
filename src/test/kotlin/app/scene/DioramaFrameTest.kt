package app.scene

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.unit.dp
import app.code.ui.PixelCanvas
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A diorama's frame loop (BitmapAnimationStarter -> BitmapFrameLoop -> FrameRenderTask) renders its world through
 * RenderCoroutine: the world is asked for frames at a growing time since the start, at an hour of the wall clock.
 */
@RunWith(RobolectricTestRunner::class)
class DioramaFrameTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theWorldIsRenderedFrameAfterFrame() {
        val times = java.util.Collections.synchronizedList(mutableListOf<Double>())
        val hours = java.util.Collections.synchronizedList(mutableListOf<Double>())
        val world = object : SceneLayer {
            override fun render(fb: PixelCanvas, time: Double, elapsed: Double, fixedTime: Double?) {
                times += time
                hours += elapsed
                fb.fillRect(0, 0, 4, 4, 0x336699)
            }
        }
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Diorama(world, Modifier.size(120.dp), 64, 30)
        }
        val end = System.currentTimeMillis() + 30_000
        while (times.size < 3 && System.currentTimeMillis() < end) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(times.size >= 3)
        assertTrue(times.last() > times.first())
        assertTrue(hours.all { it in 0.0..24.0 })
    }
}
