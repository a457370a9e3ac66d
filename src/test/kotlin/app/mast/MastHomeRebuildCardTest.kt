package app.mast

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.MastStore
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The Mast home tab's rebuild card is (RebuildContentLambda kind 0 through NowCard and
 * RebuildScreenKt.drawRebuildCard) over the rebuild the stand-in backend serves; a tap on it opens the rebuild page.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MastHomeRebuildCardTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theHomeTabsRebuildCardShowsWhatIsLeftAndOpensTheRebuildPage() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        runBlocking { MastStore.setRebuild(context, JSONObject().put("owed", 1200.0)) }
        MastStore.status = null
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.mastScreen({}, null) }
        // The card's subtitle comes once the rebuild is loaded: what was taken back and the clean streak.
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText(" taken back \u00b7 ", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(" clean in a row", substring = true).assertExists()
        val left = runBlocking { MastStore.rebuild(context).getDouble("left") }
        assertTrue(compose.onAllNodesWithText(MastParts.formatCurrency(left)).fetchSemanticsNodes().isNotEmpty())
        compose.onNodeWithText("Open rebuild").assertDoesNotExist()
        // The card (its label is the mast's upper-case label) is the way into the rebuild page.
        compose.onNodeWithText("REBUILDING").performScrollTo().performClick()
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("One brick is $100", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Every piece", ignoreCase = true).assertExists()
    }
}
