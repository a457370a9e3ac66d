package app.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import app.dashboard.CurseDayCell
import app.dashboard.CurseUiState
import app.dashboard.FetchCurseTriggers
import app.dashboard.SageViewModel3
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.ui.viewmodel.PanicPhase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.Store
import androidx.compose.ui.test.onAllNodesWithText
import global.tar.greatsage.settle

/**
 * The curse screen's panic and relapse flows against the stand-in, through the body (ScreenLambda7 kind 1, hosted
 * by curseScreen): its panic disc opens the panic overlay, whose "I'm through it" leads to the trigger log
 * (panicLogTrigger's fields and LOG IT, EntryDetailAction 5, LogCurseTriggerJob), and its hold bar opens the
 * relapse dialog (HoldToRelapse, EntryDetailAction 9, RelapseDialogLambda, EntryDetailAction 13,
 * RelapseReportCall).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CurseScreenFlowBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    // With the clock driven by hand, a dialog window lays out only as frames pass: frame by frame, with the looper between.
    private fun settle(frames: Int = 60) = repeat(frames) {
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(vm: SageViewModel3) {
        // The sky animates without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { curseScreen(vm) }
        compose.mainClock.advanceTimeBy(500)
    }

    private fun ui(vm: SageViewModel3) = vm.state.value as CurseUiState

    // The screen the router shows, through the body: the panic disc opens the overlay, "I'm through it" leads to the
    // trigger log, whose LOG IT posts the trigger, and Done closes it; the hold bar opens the relapse dialog, whose "I
    // Relapsed" posts the relapse and loads the page again (the day shows as a relapse, the logged trigger's card
    // shows).
    @Test
    fun thePanicDiscLogsATriggerAndTheHoldBarReportsARelapse() {
        val vm = SageViewModel3().apply { authToken = "a.b.c" }
        show(vm)
        awaitIdle { ui(vm).grid != null && !ui(vm).isLoading }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Discipline \u00b7 the castaway's isle").assertExists()

        compose.onNodeWithContentDescription("Panic: urge surfing").performClick()
        compose.mainClock.advanceTimeBy(500)
        assertTrue(ui(vm).showPanicOverlay)
        assertEquals(PanicPhase.BREATHING, ui(vm).panicPhase)
        compose.onNodeWithText("I'm through it").performClick()
        compose.mainClock.advanceTimeBy(500)
        assertEquals(PanicPhase.LOG_TRIGGER, ui(vm).panicPhase)
        val triggers = Store.list("/curse/triggers").size
        compose.onNodeWithText("Type of trigger").performTextInput("boredom")
        compose.mainClock.advanceTimeBy(200)
        compose.onNodeWithText("LOG IT").performClick()
        awaitIdle { Store.list("/curse/triggers").size > triggers && ui(vm).panicPhase == PanicPhase.THROUGH }
        compose.mainClock.advanceTimeBy(500)
        assertEquals(PanicPhase.THROUGH, ui(vm).panicPhase)
        assertEquals("boredom", Store.list("/curse/triggers").last()["triggerType"].toString().trim('"'))

        compose.onNodeWithText("Done").performClick()
        compose.mainClock.advanceTimeBy(500)
        assertFalse(ui(vm).showPanicOverlay)
        val relapses = Store.list("/curse/relapse").size
        compose.onNodeWithText("HOLD IF YOU RELAPSED").performTouchInput { longClick() }
        settle()
        // On a slow machine the dialog's window may need more than those frames: the clock and the looper go on.
        compose.settle { compose.onAllNodesWithText("RESET. NOT ERASED.").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(ui(vm).showRelapseDialog)
        compose.onNodeWithText("RESET. NOT ERASED.").assertExists()
        compose.onNodeWithText("I Relapsed").performClick()
        awaitIdle { Store.list("/curse/relapse").size > relapses && !ui(vm).isLoading }
        settle()
        assertEquals(relapses + 1, Store.list("/curse/relapse").size)
        assertFalse(ui(vm).showRelapseDialog)
        assertTrue((ui(vm).grid!!.days as List<*>).any { (it as CurseDayCell).status == "relapse" })
        compose.onNodeWithText("WHAT SETS IT OFF").assertExists()
    }
}
