package app.mast

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.ui.viewmodel.item
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * The rebuild page's day rows (loader, loadTradeDetails -> RebuildViewParser) carry the level traded that day:
 * the stand-in names the level of the Mast trade each journal trade of the day records (the generic answer left
 * it blank).
 */
@RunWith(RobolectricTestRunner::class)
class RebuildDayLevelBackendTest {
    @Test
    fun aDayOfTheRebuildNamesTheLevelItsMastTradeWasAt() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val day = "2026-03-04"
        val before = Store.get("/mast", "rebuild")
        Store.put("/mast", "rebuild", item("owed" to 500, "since" to day))
        Store.put("/mast/trades", "h25l-mast", item("level" to "250", "side" to "buy", "status" to "closed"))
        Store.put("/mast/history", "h25l-journal", item("created_at" to "${day}T10:00:00Z", "mast_trade_id" to "h25l-mast",
            "result" to "win", "realized_pnl" to 40))
        try {
            val detail = mutableStateOf<RebuildView?>(null)
            runBlocking { loadTradeDetails(mutableStateOf(false), detail, context) }
            val row = detail.value!!.saves.map { it as TradeRecord }.single { it.entry == day }
            assertEquals("250", row.url)
        } finally {
            Store.delete("/mast/history", "h25l-journal")
            Store.delete("/mast/trades", "h25l-mast")
            if (before != null) Store.put("/mast", "rebuild", before) else Store.delete("/mast", "rebuild")
        }
    }
}
