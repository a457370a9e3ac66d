package app.system

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import global.tar.greatsage.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * With the stand-in's reliquary on, the system screen's door (titled Reliquary) opens the reliquary page
 * (SystemScreenLambda2 kind 0 over ReliquaryPage): the held Double Down stands among its items; opened, it shows
 * the thing modal with its facts and its hold to use it; held, the hold fills and the use reaches the System, whose
 * answer comes back.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ReliquaryPageTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The next tests find the seeded store, not this test's items. */
    @After
    fun resetBackend() = Store.reset()

    @Test
    fun theReliquaryDoorOpensThePageWhoseItemOpensTheFirstCommitsThingModal() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/items", JsonObject(mapOf(
            "key" to JsonPrimitive("double_down"), "name" to JsonPrimitive("Double Down"), "quantity" to JsonPrimitive(1),
        )))
        // The day's quest drop lies over the whole screen, the thing modal's hold too: it is tapped away first.
        val vm = compose.openSystemScreen("the reliquary did not load") {
            !it.loading && it.reliquary?.items?.isNotEmpty() == true
        }.vm

        compose.onNodeWithText("Reliquary").performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeBy(1_000)
        // The page lies in its layer: its nodes are pressed through their click actions.
        compose.onNode(hasText("Double Down")).performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeBy(1_000)
        // The opened thing runs the modal body (ScreenContentLambda kind 3): its use is a hold, which hands the use to
        // the page's onUse (ActionHandler2 kind 0), and so to the System.
        compose.onNode(hasText("On you now")).assertDoesNotExist()
        compose.onNode(hasText("How it is earned")).assertExists()
        compose.onNode(hasText("Hold: Use it")).performTouchInput { down(center) }
        compose.settle("the use did not reach the System") { Store.list("/system/boons").any { it.str("key") == "double_down" } }
        compose.settle("the use's result did not come back") { vm.uiState.value.relicResult != null }
        assertEquals("Double Down is armed", vm.uiState.value.relicResult?.title)
    }
}
