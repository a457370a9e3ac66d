package app.ui.screens3

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.junit.Assert.assertEquals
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
 * The EMAIL section's remove mark (SettingsComposable2 kind 0's "x", ActionHandler kind 3): the row's address is
 * removed on the server (FetchEmailsCoroutine's DELETE) and the list it answers with replaces the rows.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SettingsEmailRemoveBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun reset() {
        AuthStore.writeToken(ApplicationProvider.getApplicationContext(), null)
        Store.reset()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(10)
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theRemoveMarkRemovesTheAddressOnTheServerAndItsRow() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        for (email in listOf("me@mail.example", "old@mail.example")) {
            Store.put("/auth/emails", email, JsonObject(mapOf(
                "email" to JsonPrimitive(email), "verified" to JsonPrimitive(true),
            )))
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.writeToken(context, "h.p.s")
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val home = HomeViewModel(repo, SettingsRepository(context))
        val integrations = IntegrationViewModel2(repo, context)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .setContent { SettingsScreen(home, integrations) }
        compose.mainClock.advanceTimeBy(1_000)
        waitUntil { shown("Account") }
        compose.onNodeWithText("Account").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        waitUntil { shown("me@mail.example") && shown("old@mail.example") }
        // Let the page's transition end before its row is clicked.
        compose.mainClock.advanceTimeBy(1_000)
        shadowOf(Looper.getMainLooper()).idle()

        compose.onAllNodesWithText("x").onFirst().performClick()
        waitUntil { Store.list("/auth/emails").size == 1 && compose.onAllNodesWithText("x").fetchSemanticsNodes().isEmpty() }
        assertEquals(1, Store.list("/auth/emails").size)
        val left = Store.list("/auth/emails").single().let { (it["email"] as JsonPrimitive).content }
        val gone = if (left == "me@mail.example") "old@mail.example" else "me@mail.example"
        waitUntil { !shown(gone) }
        assertTrue(shown(left))
        assertTrue(!shown(gone))
    }
}
