package app.ui.screens3

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.dashboard.HomeViewModel
import app.dashboard.IntegrationViewModel2
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The settings' account page holds the EMAIL section (emailManagerSection): the linked addresses load, and an
 * address without "@" is refused with its message in the status slot content (StatusSlot -> TextSlot mode 0).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SettingsEmailSectionBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun reset() {
        AuthStore.writeToken(ApplicationProvider.getApplicationContext(), null)
        Store.reset()
    }

    private fun waitForText(text: String) {
        val end = System.currentTimeMillis() + 20000
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(10)
        }
    }

    @Test
    fun theLinkedAddressesLoadAndAnAddressWithoutAtIsRefused() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.put("/auth/emails", "me@mail.example", JsonObject(mapOf(
            "email" to JsonPrimitive("me@mail.example"), "verified" to JsonPrimitive(true),
        )))
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.writeToken(context, "h.p.s")
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val home = HomeViewModel(repo, SettingsRepository(context))
        val integrations = IntegrationViewModel2(repo, context)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .setContent { SettingsScreen(home, integrations) }
        compose.mainClock.advanceTimeBy(1_000)
        waitForText("Account")
        compose.onNodeWithText("Account").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        waitForText("me@mail.example")
        compose.onAllNodesWithText("me@mail.example").onFirst().assertExists()
        // The address may show as the page's transition starts: let it end before the page's button is clicked.
        compose.mainClock.advanceTimeBy(1_000)
        shadowOf(Looper.getMainLooper()).idle()

        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("nobody")
        compose.onNodeWithText("Send").performClick()
        waitForText("Invalid email")
        compose.onNodeWithText("Invalid email").assertExists()
    }
}
