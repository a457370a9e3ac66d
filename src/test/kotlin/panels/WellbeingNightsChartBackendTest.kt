package panels

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.dashboard.SageViewModel2
import app.dashboard.SleepViewModel
import app.theme.compose.ThemeColors
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/**
 * The wellbeing screen's nights chart (ActionLambda kind 18 -> ScreenContentLambda5 kind 4 ->
 * DictateScreenKt.drawNightStages) is drawn by SessionTimelineCanvas: a night under 6 h stands as a bar in the
 * warning colour, a night of 8 h or more in the success colour; a press on the short night's bar selects it
 * (ChipTapHandler), so the others dim and its duration label shows on the accent.
 */
@Config(qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class WellbeingNightsChartBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun pixels(view: View): Pair<IntArray, Int> {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = IntArray(view.width * view.height)
        bitmap.getPixels(out, 0, view.width, 0, 0, view.width, view.height)
        return out to view.width
    }

    @Test
    fun theShortNightsBarIsPressedToShowItsLength() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.create("/sleep", JsonObject(mapOf("bedtime" to JsonPrimitive("23:40"), "wakeTime" to JsonPrimitive("04:20"))))
        Store.create("/sleep", JsonObject(mapOf("bedtime" to JsonPrimitive("21:50"), "wakeTime" to JsonPrimitive("06:40"))))
        val sleep = SleepViewModel()
        sleep.authToken = "w.n.c"
        val focus = SageViewModel2(ApplicationProvider.getApplicationContext<Application>())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DetailSheet(sleep, focus, {}) }
        compose.waitUntil(30_000) {
            compose.onAllNodesWithText("23:40 \u2013 04:20").fetchSemanticsNodes().isNotEmpty() ||
                compose.onAllNodesWithText("21:50 \u2013 06:40").fetchSemanticsNodes().isNotEmpty()
        }
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val scheme = ThemeColors.activeScheme
        val short = scheme.warning.toArgb()
        val long = scheme.success.toArgb()
        val accent = scheme.accent.toArgb()
        // The bars grow in: wait until both nights' bars stand still.
        var frame = pixels(view)
        var seen = -1 to -1
        compose.waitUntil(30_000) {
            frame = pixels(view)
            val counts = frame.first.count { it == short } to frame.first.count { it == long }
            val still = counts == seen
            seen = counts
            still && counts.first > 300 && counts.second > 300
        }
        val (px, width) = frame
        // The short bar's column: the x holding most warning pixels, pressed a little above its foot.
        val perColumn = IntArray(width)
        px.forEachIndexed { i, c -> if (c == short) perColumn[i % width]++ }
        val x = perColumn.indices.maxBy { perColumn[it] }
        val foot = px.indices.filter { it % width == x && px[it] == short }.maxOf { it / width }
        val accentBefore = px.count { it == accent }
        val longBefore = px.count { it == long }
        compose.onRoot().performTouchInput { down(Offset(x.toFloat(), (foot - 4).toFloat())) }
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            val held = pixels(view).first
            // The long night dims while the short one is selected, and the label's pill is drawn in the accent.
            held.count { it == long } < longBefore / 4 && held.count { it == accent } > accentBefore + 100
        }
        compose.onRoot().performTouchInput { up() }
        // Released, the selection goes and the long night stands again.
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            pixels(view).first.count { it == long } > longBefore / 2
        }
    }
}
