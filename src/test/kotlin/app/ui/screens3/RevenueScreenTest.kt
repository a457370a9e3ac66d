package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.dashboard.RevenueUiState
import app.dashboard.SageViewModel
import app.math.UiUtilsKt
import global.tar.greatsage.data.SageRepository
import java.time.YearMonth
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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
 * The revenue screen (UiUtilsKt.RevenueScreen) shows the stand-in's board through the content:
 * RevenueSceneContent over the scene host, RevenueBoardContent's header, tally and manifest.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class RevenueScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun o(vararg kv: Pair<String, Any>) = JsonObject(kv.associate { (k, v) -> k to if (v is Number) JsonPrimitive(v) else JsonPrimitive(v.toString()) })

    @Test
    fun theScreenShowsTheMonthsTakeAndTheManifest() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        listOf("/icarus/products", "/icarus/subscriptions", "/icarus/transactions").forEach { Store.clear(it) }
        val m = YearMonth.now().toString()
        Store.create("/icarus/products", o("product" to "app", "ownership_share" to 1.0))
        Store.create("/icarus/transactions", o("product" to "app", "amount" to 41.5, "status" to "succeeded", "when" to "$m-01T10:00:00Z"))
        val repo = SageRepository()
        repo.setBaseUrl("api.backend.example", 443, true)
        val vm = SageViewModel(repo)
        val end = System.currentTimeMillis() + 30_000
        while ((vm.mutableState.value as RevenueUiState).board == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The scene behind the board draws without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { UiUtilsKt.RevenueScreen(vm) }
        compose.mainClock.advanceTimeBy(2_000)

        compose.onNodeWithText("Icarus \u00b7 the realm").assertIsDisplayed()
        compose.onNodeWithText("LANDED THIS MONTH").assertIsDisplayed()
        // This month's take, the one charge.
        compose.onAllNodesWithText("\$41.50")[0].assertIsDisplayed()
        // The manifest counts the board's recent charges.
        compose.onNodeWithText("1 SHIPS").assertExists()
    }
}
