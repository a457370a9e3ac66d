package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import app.dashboard.RevenueUiState
import app.dashboard.SageViewModel
import app.math.UiUtilsKt
import global.tar.greatsage.data.SageRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertNotEquals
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
 * The revenue manifest's pager (UiUtilsKt.ChargePager under RevenueBoardContent) with the chevrons: eleven charges
 * make two pages of the manifest, and the Next chevron turns to the second.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class RevenueChargePagerTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun o(vararg kv: Pair<String, Any>) = JsonObject(kv.associate { (k, v) -> k to if (v is Number) JsonPrimitive(v) else JsonPrimitive(v.toString()) })

    private fun frames(n: Int) = repeat(n) {
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theNextChevronTurnsTheManifestToItsSecondPage() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        listOf("/icarus/products", "/icarus/subscriptions", "/icarus/transactions").forEach { Store.clear(it) }
        val early = LocalDate.now().minusDays(3)
        val late = LocalDate.now().minusDays(6)
        try {
            Store.create("/icarus/products", o("product" to "app", "ownership_share" to 1.0))
            repeat(10) { Store.create("/icarus/transactions", o("product" to "app", "amount" to 10.0, "status" to "succeeded", "when" to "${early}T10:00:00Z")) }
            Store.create("/icarus/transactions", o("product" to "app", "amount" to 7.0, "status" to "succeeded", "when" to "${late}T10:00:00Z"))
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
            frames(60)

            val lateDay = late.format(DateTimeFormatter.ofPattern("EEE d MMM"))
            val before = compose.onAllNodesWithText(lateDay).fetchSemanticsNodes().isNotEmpty()
            val earlyDay = early.format(DateTimeFormatter.ofPattern("EEE d MMM"))
            val earlyBefore = compose.onAllNodesWithText(earlyDay).fetchSemanticsNodes().isNotEmpty()
            compose.onNodeWithContentDescription("Next").performSemanticsAction(SemanticsActions.OnClick)
            Snapshot.sendApplyNotifications()
            frames(30)
            val earlyAfter = compose.onAllNodesWithText(earlyDay).fetchSemanticsNodes().isNotEmpty()
            val after = compose.onAllNodesWithText(lateDay).fetchSemanticsNodes().isNotEmpty()
            assertNotEquals("the manifest turned its page (late $before -> $after, early $earlyBefore -> $earlyAfter)", before, after)
        } finally {
            listOf("/icarus/products", "/icarus/subscriptions", "/icarus/transactions").forEach { Store.clear(it) }
        }
    }
}
