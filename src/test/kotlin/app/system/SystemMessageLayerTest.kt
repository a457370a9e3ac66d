package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dashboard.SystemViewModel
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

/** The system screen shows an item's refusal in the message layer (SystemQuestLayer, UiUtilsKt.QuestSummary); "Got it" clears it. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SystemMessageLayerTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun settle(until: () -> Boolean) = compose.settle(millis = 30_000, until = until)

    @Test
    fun anItemNotHeldIsRefusedInTheLayerAndGotItClearsIt() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        // The veil and the loading spinner animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        settle { !vm.uiState.value.loading }

        // Nobody holds a Pardon: the stand-in refuses with no_item.
        vm.useItem("pardon")
        settle { vm.uiState.value.itemMessage != null }
        assertEquals("You don't hold that item.", vm.uiState.value.itemMessage)
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNode(hasText("hold that item", substring = true)).assertExists()

        compose.onNodeWithText("Got it").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(null, vm.uiState.value.itemMessage)
        compose.onNodeWithText("Got it").assertDoesNotExist()
    }
}
