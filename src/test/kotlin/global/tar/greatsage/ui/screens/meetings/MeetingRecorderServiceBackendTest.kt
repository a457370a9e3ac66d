package global.tar.greatsage.ui.screens.meetings

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.meetings.RecordingController
import app.overlay.MeetingController
import app.overlay.RequestConsentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The meeting tool card's "Allow microphone and start": RequestConsentActivity hands the start to the meeting
 * recorder, which opens the meeting on the stand-in and records in the foreground; Stop on its notification ends
 * the recording and then the meeting, and the service lets itself go.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingRecorderServiceBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun resetBackend() = Store.reset()

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    @Test
    fun theConsentStartsTheRecorderAndStopEndsTheMeeting() {
        RequestConsentActivity.launch(context, MeetingController.ACTION_START_MEETING, audio = true, screen = false, from = "tool")
        val consent = shadowOf(context).nextStartedActivity
        val activity = Robolectric.buildActivity(RequestConsentActivity::class.java, consent).create().get()
        assertTrue(activity.isFinishing)
        val start = shadowOf(context).nextStartedService
        assertEquals(MeetingRecorderService::class.java.name, start.component!!.className)

        val controller = Robolectric.buildService(MeetingRecorderService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        try {
            assertEquals("Sage is taking meeting notes",
                shadowOf(service).lastForegroundNotification.extras.getCharSequence("android.title").toString())
            await("the meeting opens on the stand-in") { service.subject != null }
            assertTrue(RecordingController.recordingActive.value as Boolean)
            assertEquals("recording", Store.get("/meetings", service.subject!!)!!.str("status"))

            // Stop, as the notification's action sends it.
            val stop = shadowOf(shadowOf(service).lastForegroundNotification.actions.single().actionIntent).savedIntent
            controller.withIntent(stop).startCommand(0, 2)
            await("the meeting ends on the stand-in") { Store.get("/meetings", service.subject!!)!!.str("status") == "done" }
            await("the recorder lets go") { shadowOf(service).isStoppedBySelf }
            assertEquals(false, RecordingController.recordingActive.value)
        } finally {
            controller.destroy()
        }
    }
}
