package app.meetings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The meetings screen's list calls (MeetingStore) run the request jobs against the stand-in: the list load
 * (LoadMeetings, with its live lookup), a rename (UpdateMeeting) and a delete (DeleteMeetingRequest).
 */
@RunWith(RobolectricTestRunner::class)
class MeetingStoreBackendTest {
    @Test
    fun theListLoadsRenamesAndDeletesThroughTheRequestJobs() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context: Context = ApplicationProvider.getApplicationContext()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val started = MeetingApi.startMeeting(context, "Planning")
        MeetingApi.stopMeeting(context, started.id)
        assertEquals(started.id, MeetingApi.liveMeetingFlow.value?.id)

        runBlocking { MeetingStore.refresh(context) }
        assertTrue(MeetingStore.meetings.value.any { it.id == started.id })
        // Nothing runs at the server now, and the phone is not recording: the ended meeting leaves the live slot.
        assertNull(MeetingApi.liveMeetingFlow.value)

        val renamed = runBlocking { MeetingStore.rename(context, started.id, "Quarter planning") }
        assertEquals("Quarter planning", renamed?.title)
        assertEquals("Quarter planning", MeetingStore.meetings.value.single { it.id == started.id }.title)

        runBlocking { MeetingStore.delete(context, started.id) }
        assertFalse(MeetingStore.meetings.value.any { it.id == started.id })
    }
}
