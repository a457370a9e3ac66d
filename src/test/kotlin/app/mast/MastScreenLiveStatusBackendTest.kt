package app.mast

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
 * The open Mast screen keeps the account's status live through the loop (refreshPeriodically, the status every 5
 * s): a trade opened at the server while the screen shows comes up on the home tab.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MastScreenLiveStatusBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aTradeOpenedWhileTheScreenShowsComesUpOnTheHomeTab() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        MastStore.status = null
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.mastScreen({}, null) }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("NO OPEN TRADE").fetchSemanticsNodes().isNotEmpty()
        }
        Store.put("/mast/trades", "21", Json.parseToJsonElement(
            """{"id":21,"level":"300","side":"buy","status":"open","entry":1200.5,"opened_at":"${Instant.now()}"}""").jsonObject)
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("OPEN TRADE").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
