package app.atlas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.theme.ThemeColors
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Evolution card's Atlas embed against the stand-in, as the card calls it (AtlasEmbed("EVO") with the defaults):
 * the snapshot loads through MarketRepository and its candles are drawn by the first commit's compact AtlasChart
 * (AtlasChartBody, PriceChartDrawer's line in the theme's accent).
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AtlasEmbedChartBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun awaitIdle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theEmbedDrawsTheServedCandlesAsTheChartsAccentLine() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        fun n(v: Double) = JsonPrimitive(v)
        val candles = (1..30).map { d ->
            val c = 100.0 + d * 2
            JsonObject(mapOf("t" to JsonPrimitive("2026-11-%02d".format(d)), "o" to n(c - 1), "h" to n(c + 1), "l" to n(c - 2), "c" to n(c)))
        }
        Store.put("/api/atlas/snapshot", "EVO", JsonObject(mapOf(
            "ticker" to JsonPrimitive("EVO"), "name" to JsonPrimitive("Evolution"), "unit" to JsonPrimitive("OVR"),
            "candles" to JsonArray(candles),
            "last" to JsonObject(mapOf("value" to n(160.0), "change" to n(2.0), "changePct" to n(1.3))),
        )))

        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Box(Modifier.size(320.dp, 240.dp)) { AtlasScreenKt.AtlasEmbed("EVO") } }
        awaitIdle {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("Evolution").fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue("the snapshot's name shows", compose.onAllNodesWithText("Evolution").fetchSemanticsNodes().isNotEmpty())
        // The chart's intro (800 ms) reveals the whole line.
        compose.mainClock.advanceTimeBy(1500)
        shadowOf(Looper.getMainLooper()).idle()

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val accent = Color(ThemeColors.activeScheme.accent.toULong()).toArgb()
        var accentPixels = 0
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) if (bitmap.getPixel(x, y) == accent) accentPixels++
        assertTrue("the chart's line is drawn in the accent ($accentPixels pixels)", accentPixels > 20)
    }
}
