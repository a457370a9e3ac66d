package app.meetings

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The live card's "End the meeting" for a meeting this phone is not recording (the card stays with the live meeting
 * after a recording) runs the end (ActionHandler kind 13, EndMeetingRequest): the meeting is ended at the server, and
 * the recorder service is not started to be told to stop.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class MeetingLiveCardEndBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() {
        RecordingController.recordingActive.value = false
        MeetingApi.onMeetingEventJson("""{"type":"meeting_state","on":false}""")
        MeetingApi.liveMeeting.value = null
        Store.reset()
    }

    @Test
    fun endingAMeetingNotRecordedHereEndsItAtTheServer() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val meeting = MeetingApi.startMeeting(context, "Standup")
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { MeetingsScreen(null, null, null) }
        // A recording on the phone came and went: the card follows the live meeting.
        compose.settle { true }
        RecordingController.recordingActive.value = true
        compose.settle(millis = 2_000) { false }
        RecordingController.recordingActive.value = false
        // The card no longer says the phone records it.
        compose.settle("the live card shows") { compose.onAllNodesWithText("RECORDING ON THE LAPTOP").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("End the meeting").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the meeting ended at the server") { Store.get("/meetings", meeting.id)?.str("status") == "done" }
        assertNull(shadowOf(context).nextStartedService)
        assertEquals("done", Store.get("/meetings", meeting.id)!!.str("status"))
    }
}
