package app.coach

import android.Manifest
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.dashboard.SystemViewModel
import app.ui.PartnerPanelView
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.PermissiveHub
import global.tar.greatsage.data.SageRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/**
 * The live permissive session, as the permissive screen's live layer shows it (PartnerPanelView ->
 * DictateScreenKt.showPermissiveSession -> its body, PermissiveSessionScreen), on a session the stand-in opened:
 * the mission's caption, the live stats and the end pill show; with no voice link the hands-free turn
 * (StartVoiceTurn) leaves its tap-to-retry notice in the prompt, and in the thread's live row once the toggle
 * shows the thread; the end pill asks the view model for the report and leaves the pane.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class PermissiveSessionBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @After
    fun resetBackend() = Store.reset()

    private fun frames(n: Int) = repeat(n) {
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theLiveSessionShowsItsBodyAndItsEndAsksForTheReport() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val vm = SystemViewModel().apply { authToken = "h.p.s" }
        var opened = false
        vm.openPermissiveMission(app, "talk") { opened = true }
        awaitIdle { opened }
        val start = vm.permissiveStart
        assertNotNull(start)

        var left = false
        // The scene behind the session animates without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            PartnerPanelView(start!!, SageRepository(), null, PermissiveHub(), vm) { left = true }
        }
        frames(30)
        compose.onNodeWithText("OPEN TALK").assertExists()
        compose.onNodeWithText("No notes yet").assertExists()
        compose.onNodeWithText("  spoken").assertExists()
        // No opening line, so the first turn starts at once; without a voice link it leaves its notice,
        // which a tap retries.
        compose.onNodeWithText("MIC OR CONNECTION UNAVAILABLE \u2014 TAP TO RETRY").assertExists()
        // The toggle shows the thread instead of the stage: its live row is the user's turn, which
        // keeps the notice under the microphone bars.
        compose.onNodeWithText("THREAD").performClick()
        frames(10)
        compose.onNodeWithText("STAGE").assertExists()
        compose.onNodeWithText("YOU").assertExists()
        compose.onNodeWithText("MIC OR CONNECTION UNAVAILABLE \u2014 TAP TO RETRY").assertExists()

        compose.onNodeWithText("End and see my notes").performClick()
        frames(5)
        assertTrue(left)
        awaitIdle { vm.uiState.value.permissiveReport != null }
        assertEquals(start!!.id, vm.uiState.value.permissiveReport!!.id)
    }
}
