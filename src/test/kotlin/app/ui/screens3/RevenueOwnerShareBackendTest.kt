package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dashboard.RevenueUiState
import app.dashboard.SageViewModel
import app.math.UiUtilsKt
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.settle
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
 * A product the user owns half of: its sheet (ComposeSlot revenue kind) shows the user's half of the month as its
 * totals and the whole product's month as "TOTAL" beside the share, as the stand-in's revenue board now sends them
 * (totals at the ownership share, gross_totals whole).
 */
@Config(qualifiers = "w411dp-h3000dp")
@RunWith(RobolectricTestRunner::class)
class RevenueOwnerShareBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun o(vararg kv: Pair<String, Any>) = JsonObject(kv.associate { (k, v) -> k to if (v is Number) JsonPrimitive(v) else JsonPrimitive(v.toString()) })

    @Test
    fun aHalfOwnedProductShowsTheUsersHalfBesideTheWholeMonth() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        listOf("/icarus/products", "/icarus/subscriptions", "/icarus/transactions").forEach { Store.clear(it) }
        val m = YearMonth.now()
        Store.create("/icarus/products", o("product" to "siren", "ownership_share" to 0.5))
        Store.create("/icarus/subscriptions", o("product" to "siren", "plan" to "pro", "mrr" to 10.0, "status" to "active", "started" to "$m-01"))
        Store.create("/icarus/transactions", o("product" to "siren", "amount" to 100.0, "status" to "succeeded", "when" to "$m-01T10:00:00Z"))
        val repo = SageRepository()
        repo.setBaseUrl("api.backend.example", 443, true)
        val vm = SageViewModel(repo)
        val end = System.currentTimeMillis() + 30_000
        while ((vm.mutableState.value as RevenueUiState).board == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { UiUtilsKt.RevenueScreen(vm) }
        compose.mainClock.advanceTimeBy(2_000)

        compose.onNodeWithText("% of the month", substring = true).performClick()
        compose.settle { compose.onAllNodesWithText("Creative video. Posts that ship.").fetchSemanticsNodes().isNotEmpty() }

        val inSheet = hasAnyAncestor(isDialog())
        // The whole month's 100 beside the user's share of it.
        compose.onNode(hasText("50% YOURS · \$100.00 TOTAL THIS MONTH") and inSheet).assertIsDisplayed()
        // This month and all the cash are the user's half of the one charge, the ARR twelve times half the subscription's 10.
        compose.onAllNodes(hasText("\$50.00") and inSheet).assertCountEquals(2)
        compose.onNode(hasText("\$60.00") and inSheet).assertIsDisplayed()
    }
}
