package app.ui.components

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.overlay.OkResult
import global.tar.greatsage.service.SageAccessibilityService
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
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
 * The dictate page runs the body (DictateScreenContent over DataLoader's day): a sheet of today that failed shows with
 * its error, and its Retry (LaunchEffectAction kind 0) reaches the stand-in backend and reloads the day, after
 * which the error is gone.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class DictatePageTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aFailedSheetOfTheDayRetriesFromThePage() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val overlay = Robolectric.setupService(SageAccessibilityService::class.java).serviceLazy.value
        val ok = overlay.transcribe(ByteArray(32044), "Notes", null) as OkResult
        val id = ok.id.toString()
        Store.update("/dictate", id, mapOf("status" to JsonPrimitive("error"), "error" to JsonPrimitive("The line dropped")))
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { DictateScreenKt.DictatePage() }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("The line dropped").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("OFF THE MACHINE").assertExists()
        compose.onNodeWithText("words on the sheet").assertExists()
        compose.onAllNodesWithText(ok.text).onFirst().assertExists()
        // Sheets come newest first, so the first Retry is this one's.
        compose.onAllNodesWithText("Retry").onFirst().performScrollTo().performClick()
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            Store.get("/dictate", id)!!["error"] is JsonNull
        }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("The line dropped").fetchSemanticsNodes().isEmpty()
        }
    }
}
