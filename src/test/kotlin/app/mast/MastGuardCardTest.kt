package app.mast

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.overlay.MastGuard
import global.tar.greatsage.data.MastStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The status sheet's guard card runs the step taps (ShadedPaletteSource kinds 2 and 3): with device admin and the
 * accessibility guard on, "Test 1 min" holds the trading apps for a minute (MastGuard's grace).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class MastGuardCardTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        MastGuard.graceUntil = 0L
    }

    @Test
    fun theGuardCardsTestHoldsTheTradingAppsForAMinute() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        MastStore.status = null
        MastGuard.graceUntil = 0L
        shadowOf(context.getSystemService(DevicePolicyManager::class.java))
            .setActiveAdmin(ComponentName(context, "global.tar.greatsage.service.MastAdminReceiver"))
        Settings.Secure.putString(
            context.contentResolver, "enabled_accessibility_services",
            context.packageName + "/global.tar.greatsage.service.SageAccessibilityService",
        )
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.mastScreen({}, null) }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText(" PAPER").fetchSemanticsNodes().isNotEmpty()
        }
        // The top bar's Tap (its one clickable without text) opens the status sheet with the guard card.
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true)).onFirst().performClick()
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("Test 1 min").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Test 1 min").performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(100)
        assertTrue("the trading apps are not held", MastGuard.graceUntil > System.currentTimeMillis())
        compose.onNodeWithText("Held for one minute", substring = true).assertExists()
    }
}
