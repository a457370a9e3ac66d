package app.ui.screens3

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.dashboard.HomeViewModel
import app.dashboard.IntegrationViewModel2
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.settle
import org.junit.Assert.assertEquals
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
 * The settings' Connections page lists the integrations (MessengerApps) and its Gmail row
 * (SettingsComposable body 0), whose tap starts the Google sign-in.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SettingsConnectionsPageTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun thePageListsTheAppsAndGmailStartsTheSignIn() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        compose.mainClock.autoAdvance = false
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { SettingsScreen(HomeViewModel(repo, SettingsRepository(context)), IntegrationViewModel2(repo, context)) }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Connections").performClick()
        compose.settle("the page shows the Gmail row") { compose.onAllNodesWithText("Gmail").fetchSemanticsNodes().isNotEmpty() }
        for (name in listOf("WhatsApp", "Telegram", "SMS", "Signal")) compose.onNodeWithText(name).fetchSemanticsNode()
        compose.onNodeWithText("Gmail").performClick()
        compose.mainClock.advanceTimeBy(100)
        assertEquals("app.example", shadowOf(activity).nextStartedActivity?.data?.host)
        controller.pause().stop().destroy()
    }
}
