package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import androidx.compose.ui.test.onAllNodesWithText
import global.tar.greatsage.settle

/**
 * A product opened from the revenue screen's yards shows its sheet through the body
 * (UiUtilsKt.ProductSheet hosting ComposeSlot's revenue kind): the product's line, its figures as the
 * sheet formats them, the monthly chart; CLOSE puts it away.
 */
@Config(qualifiers = "w411dp-h3000dp")
@RunWith(RobolectricTestRunner::class)
class RevenueProductSheetTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun o(vararg kv: Pair<String, Any>) = JsonObject(kv.associate { (k, v) -> k to if (v is Number) JsonPrimitive(v) else JsonPrimitive(v.toString()) })

    @Test
    fun openingAProductShowsItsSheetAndCloseHidesIt() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        listOf("/icarus/products", "/icarus/subscriptions", "/icarus/transactions").forEach { Store.clear(it) }
        val m = YearMonth.now()
        Store.create("/icarus/products", o("product" to "siren", "ownership_share" to 1.0))
        Store.create("/icarus/subscriptions", o("product" to "siren", "plan" to "pro", "mrr" to 10.0, "status" to "active", "started" to "$m-01"))
        Store.create("/icarus/transactions", o("product" to "siren", "amount" to 41.5, "status" to "succeeded", "when" to "$m-01T10:00:00Z"))
        Store.create("/icarus/transactions", o("product" to "siren", "amount" to 20.0, "status" to "succeeded", "when" to "${m.minusMonths(1)}-03T10:00:00Z"))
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

        // The product's row in the yards opens it (the screen is tall enough to show it).
        compose.onNodeWithText("% of the month", substring = true).performClick()
        // The sheet comes up in its own window: the clock and the looper go on until it shows.
        compose.settle { compose.onAllNodesWithText("Creative video. Posts that ship.").fetchSemanticsNodes().isNotEmpty() }

        val inSheet = hasAnyAncestor(isDialog())
        compose.onNode(hasText("Creative video. Posts that ship.") and inSheet).assertIsDisplayed()
        // ARR, twelve times the active subscription's 10, as the sheet writes money.
        compose.onNode(hasText("\$120.00") and inSheet).assertIsDisplayed()
        // Two months of charges: the sheet charts them.
        compose.onNode(hasText("MONTHLY") and inSheet).assertExists()

        compose.onNode(hasText("CLOSE") and inSheet).performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNode(isDialog()).assertDoesNotExist()
        compose.onNodeWithText("Creative video. Posts that ship.").assertDoesNotExist()
    }
}
