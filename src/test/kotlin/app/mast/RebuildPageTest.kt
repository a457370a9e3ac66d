package app.mast

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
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
 * The status sheet's Rebuilding opens the rebuild page, which runs the first commit's body (RebuildContentLambda's
 * cards, the cost dialog of ScreenLambdaDispatch kinds 2/3); a new amount saved there reaches the stand-in backend.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class RebuildPageTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theCostDialogSavesTheNewAmountOwed() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        runBlocking { MastStore.setRebuild(context, JSONObject().put("owed", 1200.0)) }
        MastStore.status = null
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.mastScreen({}, null) }
        compose.waitUntil(20_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText(" PAPER").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true)).onFirst().performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Rebuilding").performClick()
        compose.waitUntil(10_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("One brick is $100", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Clean trades in a row", ignoreCase = true).assertExists()
        compose.onNodeWithText("Every piece", ignoreCase = true).assertExists()
        // The loss wall's card opens the cost dialog on the amount owed.
        compose.onNodeWithText("One brick is $100", substring = true).performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("What it cost").assertExists()
        // The dialog's field (ScreenLambdaDispatch kind 3) holds the amount owed, as plain digits.
        compose.onNode(hasSetTextAction() and hasText("1200")).performTextReplacement("2500")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(10_000) {
            compose.mainClock.advanceTimeBy(100)
            runBlocking { MastStore.rebuild(context).getDouble("owed") } == 2500.0
        }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("What it cost").assertDoesNotExist()
    }
}
