package app.mast

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.MastStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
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
 * The Mast journal's stats: one per key of the analytics reply, computed by the stand-in from the recorded trades,
 * each labelled by its key in words.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MastJournalStatsLabelBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

    private fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theJournalLabelsItsStatsInWords() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(ApplicationProvider.getApplicationContext<Context>(), "h.p.s")
        Store.put("/mast/history", "1", Json.parseToJsonElement(
            """{"id":1,"asset":"Step Index 300","status":"closed","result":"win","realized_pnl":30.5}""").jsonObject)
        Store.put("/mast/history", "2", Json.parseToJsonElement(
            """{"id":2,"asset":"Step Index 300","status":"closed","result":"loss","realized_pnl":-10}""").jsonObject)
        MastStore.history = null
        MastStore.analytics = null
        compose.mainClock.autoAdvance = false
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent { MastScreenKt.mastScreen({}, null) }
        compose.advanceUntil("the tabs show") { has("Journal") }
        compose.onNodeWithText("Journal").performClick()
        compose.advanceUntil("the journal shows its stats") { MastStore.analytics != null && has("TOTAL TRADES") }
        assertTrue(listOf("WINS", "LOSSES", "WIN RATE", "NET PNL", "50.0", "20.5").all(::has))
        screen.pause().stop().destroy()
    }
}
