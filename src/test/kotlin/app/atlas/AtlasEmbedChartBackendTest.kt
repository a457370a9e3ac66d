package app.atlas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.snapshots.Snapshot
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Evolution card's Atlas embed against the stand-in, as the card calls it (AtlasEmbed("EVO") with the defaults):
 * the snapshot loads through MarketRepository and its candles are drawn by the compact AtlasChart (AtlasChartBody,
 * PriceChartDrawer's line in the theme's accent).
 *
 * The test keeps Robolectric's default (legacy) graphics: a class with its own graphics mode gets a sandbox of its
 * own, with its own copy of the stand-in's Store and its own main thread, while the stand-in that answers is the
 * one an earlier sandbox of the JVM started (so the snapshot put here was never served). The legacy canvas keeps
 * the history of what is drawn on it, which the test reads in place of pixels.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@RunWith(RobolectricTestRunner::class)
class AtlasEmbedChartBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun awaitIdle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!until() && System.currentTimeMillis() < end) {
            Snapshot.sendApplyNotifications()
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
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        val drawn = shadowOf(canvas)
        val accent = Color(ThemeColors.activeScheme.accent.toULong())
        // drawLineChart: three wide translucent glow strokes, then the line itself, all in the accent.
        val accentPaths = (0 until drawn.pathPaintHistoryCount).filter {
            Color(drawn.getDrawnPathPaint(it).color).copy(alpha = 1f) == accent.copy(alpha = 1f)
        }
        assertEquals("the glow strokes and the line", 4, accentPaths.size)
        val line = accentPaths.last()
        assertEquals(accent.toArgb(), drawn.getDrawnPathPaint(line).color)
        // The 30 served candles: a move to the first close, then a step and a rise for each later one.
        val points = shadowOf(drawn.getDrawnPath(line)).points
        assertEquals(1 + 2 * 29, points.size)
        assertTrue("the closes rise, so the line climbs", points.last().y < points.first().y)
    }
}
