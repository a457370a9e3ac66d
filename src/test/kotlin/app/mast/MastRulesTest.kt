package app.mast

import android.content.Context
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.MastStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * Mast's rules (MastStore): the word a refusal shows (why: the first non-blank of reason, ask and
 * error), a trade's fallbacks when its opening levels or price are missing (parseTrade), and the
 * journal history's paging (loadHistory reads page after page until the server's total), and a loss
 * wall with no room for a bar (StripeCanvasDrawer) drawing nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MastRulesTest {
    @After
    fun reset() {
        MastStore.history = null
        MastStore.analytics = null
        Store.reset()
    }

    @Test
    fun aRefusalShowsTheFirstNonBlankOfReasonAskAndError() {
        assertEquals("Market is closed", MastStore.why(JSONObject().put("reason", "  ").put("ask", JSONObject.NULL).put("error", "Market is closed"), "Not allowed"))
        assertEquals("Wait for the close", MastStore.why(JSONObject().put("reason", " Wait for the close ").put("error", "late"), "Not allowed"))
        assertEquals("Not allowed", MastStore.why(JSONObject().put("ok", false), "Not allowed"))
    }

    @Test
    fun aTradeWithoutItsOpeningLevelsOrPriceFallsBackToItsCurrentOnes() {
        val t = MastStore.parseTrade(
            JSONObject().put("id", 8).put("level", "V75").put("side", "buy").put("entry", 1200.5)
                .put("sl", 1190.0).put("tp", JSONObject.NULL).put("pnl", JSONObject.NULL).put("close_kind", "")
                .put("status", "open").put("opened_at", "2026-03-02T09:00:00Z"),
        )
        assertEquals(1190.0, t.slInitial, 0.0)
        // A JSON-null level counts as missing: 0, and the opening one follows it.
        assertEquals(0.0, t.tp, 0.0)
        assertEquals(0.0, t.tpInitial, 0.0)
        assertEquals(1200.5, t.price, 0.0)
        assertNull(t.pnl)
        assertNull(t.closeKind)
        assertNull(t.closedAt)
    }

    @Test
    fun theHistoryIsReadPageByPageUpToTheServersTotal() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context: Context = ApplicationProvider.getApplicationContext()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        Store.reset()
        repeat(60) { i ->
            Store.create("/mast/history", JsonObject(mapOf(
                "trade_number" to JsonPrimitive(i + 1), "asset" to JsonPrimitive("V75"), "result" to JsonPrimitive("win"),
                "created_at" to JsonPrimitive("2026-03-01T10:%02d:00Z".format(i)),
            )))
        }
        runBlocking { MastStore.loadHistory(context) }
        val history = MastStore.history!!
        assertEquals(60, history.size)
        assertEquals((1..60).toSet(), history.map { it.number }.toSet())
        assertNull(history.first().mastId)
        assertEquals(60, MastStore.analytics!!.optInt("total_trades"))
    }

    @Test
    fun aLossWallWithNoRoomForABarDrawsNothing() {
        val wall = StripeCanvasDrawer(2f, 8f, 4f, 12, 3.0, Color.Green.value.toLong(), Color.White.value.toLong(), Color.Red.value.toLong())
        val drawing = Thread {
            CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(android.graphics.Canvas()), Size(0f, 40f)) { wall.invoke(this) }
        }.apply { isDaemon = true; start(); join(20_000) }
        assertFalse("the wall's draw returns", drawing.isAlive)
    }
}
