package app.ui.screens3

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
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
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The settings language page's conversation selector opens the language dialog (languageDialog ->
 * LanguageDialogContent: the "SELECT LANGUAGE" card, one row per language); a tap on a row hands its code to the
 * settings (ActionLambda kind 11), which closes the dialog.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SettingsLanguageDialogTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theLanguageDialogSetsTheConversationLanguage() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val settings = SettingsRepository(context)
        settings.updateConversationLanguage("en")
        val home = HomeViewModel(repo, settings)
        val integrations = IntegrationViewModel2(repo, context)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .setContent { SettingsScreen(home, integrations) }
        compose.mainClock.advanceTimeBy(1_000)
        compose.settle { compose.onAllNodesWithText("Language").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Language").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // The page opens on the hand-driven clock; settle stops as its transition starts, so the clock moves on until
        // the transition has ended before the page's row is clicked.
        compose.settle("the Language page did not open") {
            compose.onAllNodesWithText("LANGUAGE").fetchSemanticsNodes().isNotEmpty()
        }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("SELECT LANGUAGE").assertDoesNotExist()
        compose.onAllNodesWithText("English").onFirst().performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.settle { compose.onAllNodesWithText("SELECT LANGUAGE").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("SELECT LANGUAGE").assertExists()

        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Japanese").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.settle { compose.onAllNodesWithText("SELECT LANGUAGE").fetchSemanticsNodes().isEmpty() }
        assertEquals("ja", settings.settings.value.conversationLanguage)
        compose.onNodeWithText("SELECT LANGUAGE").assertDoesNotExist()
    }
}
