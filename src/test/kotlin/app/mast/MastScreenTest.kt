package app.mast

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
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

/** The Mast screen runs the body (MastSceneContent, MastTopBarContent, HomeTab) over the stand-in backend's status. */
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
}
