package app.meetings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** A phone meeting through MeetingApi: started, paused, resumed and stopped into the meetings list. */
@RunWith(RobolectricTestRunner::class)
class MeetingApiBackendTest {
    @Test
    fun aStoppedMeetingLeavesTheActiveSlotForTheList() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context: Context = ApplicationProvider.getApplicationContext()
        AuthStore.saveTokenIfValid(context, "h.p.s")

        val started = MeetingApi.startMeeting(context, "Standup")
        assertEquals("Standup", started.title)
        assertEquals(started.id, MeetingApi.activeMeetingFlow.value?.id)
        assertEquals("paused", runBlocking { MeetingApi.pauseMeeting(context, started.id) }.getOrThrow().status)
        assertTrue(runBlocking { MeetingApi.resumeMeeting(context, started.id) }.getOrThrow().recording)

        val stopped = MeetingApi.stopMeeting(context, started.id)!!
        assertEquals("done", stopped.status)
        assertNull(MeetingApi.activeMeetingFlow.value)
        assertEquals(started.id, MeetingApi.meetingsListFlow.value.last().id)
        assertNull("an unknown meeting stops nothing", MeetingApi.stopMeeting(context, "no-such-meeting"))
    }
}
