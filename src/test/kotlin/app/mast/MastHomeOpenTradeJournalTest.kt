package app.mast

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.MastStore
import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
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
 * The Mast home tab's open trade (OpenStrip, whose tap hands the trade's id to the screen's
 * StateSetterCallback kind 29) opens that trade's journal entry, the one whose mast_trade_id it is.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MastHomeOpenTradeJournalTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun tappingTheOpenTradeShowsItsJournalEntry() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val now = Instant.now().toString()
        Store.put("/mast/trades", "11", Json.parseToJsonElement(
            """{"id":11,"level":"300","side":"buy","status":"open","entry":1200.5,"opened_at":"$now"}""").jsonObject)
        Store.put("/mast/history", "5", Json.parseToJsonElement(
            """{"id":5,"trade_number":42,"asset":"Step Index 300","direction":"BUY","status":"open","created_at":"$now","mast_trade_id":11}""").jsonObject)
        MastStore.status = null
        MastStore.history = null
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.mastScreen({}, null) }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            MastStore.history != null &&
                compose.onAllNodesWithText("Step Index 300", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithText("Step Index 300", substring = true).onFirst().performClick()
        // The entry's sheet (renderTradeSheet) comes up in its own window: its trade number is waited for.
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("#42", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun anOpenTradesProfitInTheMillionsKeepsItsCents() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(ApplicationProvider.getApplicationContext<Context>(), "h.p.s")
        Store.put("/mast/trades", "11", Json.parseToJsonElement(
            """{"id":11,"level":"300","side":"buy","status":"open","entry":1200.5,"profit":1234567.89,"opened_at":"${Instant.now()}"}""").jsonObject)
        MastStore.status = null
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.mastScreen({}, null) }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("+$1,234,567.89").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
