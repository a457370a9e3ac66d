package app.mast

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.MastStore
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The Mast screen runs the first commit's body (MastSceneContent, MastTopBarContent, HomeTab) over the stand-in backend's status. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MastScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theTopBarShowsTheLinkOfTheLoadedStatusOverTheHomeTab() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        MastStore.status = null
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.mastScreen({}, null) }
        // The stand-in has no broker: paper, not connected. (The strip's pre-status " \u2026" is not asserted: its
        // first frame raced the status in the clean clone's runs.)
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText(" PAPER").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(" PAPER").assertIsDisplayed()
        compose.onNodeWithText("EQUITY").assertIsDisplayed()
        compose.onNodeWithText("NO OPEN TRADE").assertIsDisplayed()
    }

    /** The top bar's Tap opens the status sheet: the first commit's ModalSheetContent, its glass body with the access and rules cards and the way to the rebuild. */
    @Test
    fun theTopBarsTapOpensTheStatusSheet() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        MastStore.status = null
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.mastScreen({}, null) }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText(" PAPER").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Setup lives in Icarus", substring = true).assertDoesNotExist()
        // The Tap is the top bar's one clickable without text (an icon), ahead of the tabs and the Home tab.
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true)).onFirst().performClick()
        // The sheet comes up in its own window: it is waited for.
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("Setup lives in Icarus", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Setup lives in Icarus", substring = true).assertExists()
        compose.onNodeWithText("Rebuilding").assertExists()
    }
}
