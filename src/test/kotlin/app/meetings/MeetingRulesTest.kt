package app.meetings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * The meetings' rules: the parse of a server meeting with numeric, missing and null fields
 * (MeetingApi.parseMeeting), the transcript merge by line key (mergeLines), the island's order of
 * faces (orderParticipants: the selected speaker first), and the list load's two branches
 * (LoadMeetings): a search never replaces the cached list, and a live meeting the phone already
 * holds keeps its transcript, merged with the server's lines.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingRulesTest {
    @After
    fun reset() {
        MeetingApi.liveMeeting.value = null
        MeetingApi.meetingsList.value = emptyList()
        Store.reset()
    }

    @Test
    fun aMeetingWithNumericTimesAndNullFieldsParsesToItsDefaults() {
        val m = MeetingApi.parseMeeting(
            JSONObject()
                .put("id", "m1")
                .put("startedAt", 1_700_000_000_000L)
                .put("endedAt", 1_700_000_600_000L)
                .put("lines", JSONArray().put(JSONObject().put("t", 2.0).put("text", "b")).put("junk").put(JSONObject().put("t", 1.0).put("text", "a")))
                .put("speakers", JSONArray().put(JSONObject().put("id", "s1").put("name", "Ada").put("face", JSONObject.NULL)))
                .put("actions", JSONArray().put(JSONObject().put("text", "send the deck").put("who", JSONObject.NULL).put("due", "").put("taskId", JSONObject.NULL))),
        )
        // Epoch millis are read when the time is not ISO text; endedAt takes ISO text only.
        assertEquals(1_700_000_000_000L, m.startedAt)
        assertNull(m.endedAt)
        assertEquals("laptop", m.source)
        assertEquals("done", m.status)
        // The non-object line is skipped, and the count falls back to the lines sent.
        assertEquals(listOf("b", "a"), m.lines.map { it.text })
        assertEquals(2, m.lineCount)
        assertNull(m.speakers.single().face)
        val action = m.actions.single()
        assertNull(action.who)
        assertNull(action.due)
        assertNull(action.taskId)
    }

    @Test
    fun aLineWithTheSameKeyIsReplacedAndTheTranscriptOrderedByTime() {
        val merged = MeetingApi.mergeLines(
            listOf(MeetingLine(2.0, "s1", "mic", "see you"), MeetingLine(1.0, "s2", "mic", "hel")),
            listOf(MeetingLine(1.0, "s2", "mic", "hello all"), MeetingLine(0.5, "s1", "mic", "hi")),
        )
        assertEquals(listOf("hi", "hello all", "see you"), merged.map { it.text })
    }

    @Test
    fun theSelectedSpeakerLeadsTheIslandsFacesBeforeTheSortedRest() {
        val speakers = listOf("Dan", "Bea", "Cy", "Ann").map { MeetingSpeaker(0, it.lowercase(), it, null, false) }
        val meeting = Meeting("m", "Standup", "phone", "recording", 1L, null, 0, "", "", "", emptyList<MeetingLine>(),
            speakers, emptyList<MeetingAction>(), 0, "", true)
        assertEquals(listOf("dan", "ann", "bea", "cy"), MeetingIsland.orderParticipants(meeting, "dan").map { it.id })
    }

    @Test
    fun aSearchKeepsTheCachedListAndTheHeldLiveTranscriptIsMerged() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context: Context = ApplicationProvider.getApplicationContext()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        Store.reset()
        val line = JsonObject(mapOf("t" to JsonPrimitive(1.0), "who" to JsonPrimitive("s2"), "track" to JsonPrimitive("mic"), "text" to JsonPrimitive("hello all")))
        val running = Store.create("/meetings", JsonObject(mapOf(
            "title" to JsonPrimitive("Standup"), "status" to JsonPrimitive("recording"),
            "startedAt" to JsonPrimitive(Store.now()), "lines" to JsonArray(listOf(line)),
        )))
        val id = (running["id"] as JsonPrimitive).content
        val cached = Meeting("old", 1L, "Last week", "phone")
        MeetingApi.meetingsList.value = listOf(cached)
        // The phone already holds this live meeting with an earlier line and a partial one.
        MeetingApi.liveMeeting.value = Meeting(
            id, "Standup", "phone", "recording", 1L, null, 0, "", "", "",
            listOf(MeetingLine(0.5, "s1", "mic", "morning"), MeetingLine(1.0, "s2", "mic", "hel")),
            emptyList<MeetingSpeaker>(), emptyList<MeetingAction>(), 2, "", true,
        )

        val found = runBlocking { MeetingApi.fetchMeetings(context, "standup") }.getOrThrow()
        assertTrue(found.any { it.id == id })
        assertEquals(listOf(cached), MeetingApi.meetingsList.value)
        assertEquals(listOf("morning", "hello all"), MeetingApi.liveMeeting.value!!.lines.map { it.text })

        runBlocking { MeetingApi.fetchMeetings(context, null) }.getOrThrow()
        assertEquals(listOf(id), MeetingApi.meetingsList.value.map { it.id })
    }
}
