package panels

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.dashboard.SageViewModel2
import app.dashboard.SleepViewModel
import app.navigation.Category
import app.ui.screens3.ComposeBlocks
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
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
 * The focus screen's day strip (FocusScreenItemContent -> ThinkingOrbsKt.dayStrip) is drawn by SleepStageCanvas:
 * the accent's marker stands where the day has got to (the share of its 1440 minutes gone since the start the
 * strip names, across the strip's width), and once a deep-work block runs the lane beneath shows the share of it
 * still to go, all but the whole lane at its start, in the success colour.
 */
@Config(qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class FocusDayStripTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun frames(n: Int = 10) {
        repeat(n) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun until(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        var turn = 0
        while (turn++ < 100 || System.currentTimeMillis() < end) {
            if (cond()) return
            frames(1)
            Thread.sleep(20)
        }
        println(compose.onRoot().printToString(40))
        check(cond()) { "never settled" }
    }

    private fun pixels(view: View): IntArray {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return IntArray(view.width * view.height).also { bitmap.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }
    }

    @Test
    fun theStripMarksTheDaySoFarAndTheSessionLeft() {
        val sleep = SleepViewModel()
        val focus = SageViewModel2(ApplicationProvider.getApplicationContext<Application>())
        val layer = mutableStateOf<Any>(Category.Focus)
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ComposeBlocks(18, sleep, focus, layer, false).invoke() }
        frames()
        until { compose.onAllNodesWithText("now").fetchSemanticsNodes().isNotEmpty() }
        frames(12)
        val clock = Regex("\\d{1,2}:\\d{2} [AP]M")
        val nowLabel = compose.onNodeWithText("now").fetchSemanticsNode().boundsInRoot
        val startNode = compose.onAllNodes(SemanticsMatcher("the strip's start") { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { clock.matches(it.text) } == true &&
                abs(node.boundsInRoot.top - nowLabel.top) < 2f
        }).fetchSemanticsNodes().single()
        val startText = startNode.config[SemanticsProperties.Text].first().text
        val left = startNode.boundsInRoot.left
        val width = nowLabel.right - left
        // The day's start as the strip names it, to the minute (the day before, when it reads later than now).
        val named = Calendar.getInstance().apply { time = SimpleDateFormat("h:mm a", Locale.getDefault()).parse(startText)!! }
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, named.get(Calendar.HOUR_OF_DAY)); set(Calendar.MINUTE, named.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            if (timeInMillis > System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, -1)
        }.timeInMillis
        val fraction = ((System.currentTimeMillis() - start) / 60_000f / 1440f).coerceIn(0f, 1f)

        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val density = view.resources.displayMetrics.density
        val scheme = app.theme.ThemeColors.activeScheme
        val accent = Color(scheme.accent.toULong()).toArgb()
        val success = Color(scheme.success.toULong()).toArgb()
        // The strip's canvas, 34 dp tall, stands 4 dp above its labels (which move when a session starts).
        fun band(px: IntArray, color: Int): List<Int> {
            val labels = compose.onNodeWithText("now").fetchSemanticsNode().boundsInRoot
            val top = (labels.top - 40 * density).toInt().coerceAtLeast(0)
            return (top until labels.top.toInt()).flatMap { y -> (0 until view.width).filter { x -> px[y * view.width + x] == color } }
        }
        val marker = band(pixels(view), accent)
        assertTrue("no marker drawn", marker.isNotEmpty())
        // The marker is 3 dp wide, centred on the fill's end.
        val markerX = marker.average().toFloat()
        val expected = left + fraction * width
        assertTrue("marker at $markerX, the day's share $fraction puts it at $expected", abs(markerX - expected) <= 4f)
        val laneBefore = band(pixels(view), success).size

        compose.onNodeWithText("25 min").performClick()
        frames(12)
        until { band(pixels(view), success).size > laneBefore + width.toInt() * 5 }
    }
}
