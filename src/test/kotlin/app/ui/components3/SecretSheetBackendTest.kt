package app.ui.components3

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.SecretBox
import global.tar.greatsage.settle
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * The secret sheet (SecretSheet, which the root shows over the app) draws the compiled pieces that name it as
 * their host: the field's decoration (SecretCardContent: "Paste it here" while the field is empty) and the
 * sheet's content (AskSheetContent, which keys the card on the ask's id).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SecretSheetBackendTest {
    // The card's save resumes in the rule's effect context; on the device that is the UI thread. The rule's default
    // (an unconfined dispatcher) resumed it on the network thread, whose write of the card's state raced the
    // recomposition that moves the sheet to the next ask.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        SecretBox.pending.clear()
    }

    @After
    fun emptyTheSheet() = SecretBox.pending.clear()

    private fun ask(name: String) = Store.create("/code/secrets", JsonObject(mapOf(
        "name" to JsonPrimitive(name), "purpose" to JsonPrimitive("deploy"), "destination" to JsonPrimitive(".env"),
        "kind" to JsonPrimitive("env"), "status" to JsonPrimitive("pending"))))["id"].toString().trim('"')

    private fun showSheet() {
        var loaded: Result<Unit>? = null
        Thread { loaded = runBlocking { SecretBox.refresh(context) } }.start()
        val end = System.currentTimeMillis() + 30_000
        while (loaded == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SecretSheet() }
        compose.settle("the ask's card shows") { compose.onAllNodesWithText("Paste it here").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theFieldShowsItsHintUntilSomethingIsTyped() {
        ask("API_KEY")
        showSheet()
        compose.onNode(hasSetTextAction()).performTextInput("s3cret")
        compose.settle("the hint is gone once the field holds text") {
            compose.onAllNodesWithText("Paste it here").fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun savingAnAskLeavesTheNextOfTheSameNameToBeAnswered() {
        val first = ask("API_KEY")
        val second = ask("API_KEY")
        showSheet()
        assertEquals(listOf(first, second), SecretBox.pending.map { it.id })
        compose.onNode(hasSetTextAction()).performTextInput("s3cret")
        compose.onNodeWithText("Save").performClick()
        compose.settle("the first ask is saved") { SecretBox.pending.none { it.id == first } }
        // The second ask gets a card of its own, with an empty field, and stays pending.
        compose.settle("the second ask's card shows") {
            compose.onAllNodesWithText("Paste it here").fetchSemanticsNodes().isNotEmpty()
        }
        compose.settle(millis = 2_000) { false }
        assertEquals(listOf(second), SecretBox.pending.map { it.id })
        assertTrue(compose.onAllNodesWithText("Saved to", substring = true).fetchSemanticsNodes().isEmpty())
    }
}
