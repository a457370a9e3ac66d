package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.dashboard.RevenueUiState
import app.dashboard.SageViewModel
import app.math.UiUtilsKt
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.settle
import global.tar.greatsage.ui.viewmodel.item
import org.junit.Assert.assertTrue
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
 * The revenue screen's overview section (IslandContent kind 0: the "trading" card through IcarusCardView, then the
 * overview's plain rows) shows the Mast balance the stand-in computes: the start balance plus the closed trades,
 * and the change along its curve; the generic list answer gave no card and listed "count" and "total" as rows.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class RevenueOverviewTradingBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theOverviewShowsTheTradingBalanceAndItsChange() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val setup = Store.get("/mast", "setup")
        val trades = Store.list("/mast/trades")
        Store.clear("/mast/trades")
        Store.put("/mast", "setup", item("start_balance" to 1000))
        Store.put("/mast/trades", "h25l-closed", item("level" to "100", "status" to "closed", "pnl" to 234, "closed_at" to Store.now()))
        try {
            val repo = SageRepository()
            repo.setBaseUrl("api.backend.example", 443, true)
            val vm = SageViewModel(repo)
            val end = System.currentTimeMillis() + 30_000
            while ((vm.mutableState.value as RevenueUiState).overview == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // The scene behind the board draws without end: the clock is driven by hand.
            compose.mainClock.autoAdvance = false
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                .setContent { UiUtilsKt.RevenueScreen(vm) }
            compose.settle("the trading card shows the balance") { compose.onAllNodesWithText("\$1,234").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("\$234 (23.4%)").assertExists()
            compose.onNodeWithText("count").assertDoesNotExist()
        } finally {
            Store.clear("/mast/trades")
            trades.forEach { Store.put("/mast/trades", it["id"].toString().trim('"'), it) }
            if (setup != null) Store.put("/mast", "setup", setup) else Store.delete("/mast", "setup")
        }
    }
}
