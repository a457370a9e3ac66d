package app.mast

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.MastStore
import java.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Mast home tab's equity curve loads the range of its timeframe button (keys: 1d, 7d, 30d, 3m, 6m, 1y): of
 * two closed trades, the one closed 60 days ago is outside the default 1M.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MastHomeEquityRangeBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theDefaultMonthsCurveHoldsOnlyTheTradesClosedInTheLastThirtyDays() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        closedTrade("7", daysAgo = 60, pnl = 40.0)
        closedTrade("8", daysAgo = 5, pnl = 10.0)
        MastStore.status = null
        MastStore.equityCache.clear()
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.mastScreen({}, null) }
        // The home tab's first load is the default 1M ("30d"); the store keeps a non-empty answer.
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            MastStore.equityCache["30d"] != null
        }
        assertEquals(listOf(50.0), MastStore.equityCache["30d"]!!.map { it.second })
        compose.onNodeWithText("No in-range movement").assertDoesNotExist()
    }

    @Test
    fun anEquityInTheMillionsKeepsItsCents() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(ApplicationProvider.getApplicationContext<Context>(), "h.p.s")
        Store.put("/mast", "setup", JsonObject(mapOf("start_balance" to JsonPrimitive(1234567.89))))
        MastStore.status = null
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.mastScreen({}, null) }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("$1,234,567.89").fetchSemanticsNodes().isNotEmpty()
        }
        Store.delete("/mast", "setup")
    }

    private fun closedTrade(id: String, daysAgo: Long, pnl: Double) {
        Store.put("/mast/trades", id, JsonObject(mapOf(
            "id" to JsonPrimitive(id.toLong()), "level" to JsonPrimitive("XAUUSD"), "side" to JsonPrimitive("buy"),
            "status" to JsonPrimitive("closed"), "pnl" to JsonPrimitive(pnl),
            "opened_at" to JsonPrimitive(Instant.now().minusSeconds((daysAgo + 1) * 86400L).toString()),
            "closed_at" to JsonPrimitive(Instant.now().minusSeconds(daysAgo * 86400L).toString()))))
    }
}
