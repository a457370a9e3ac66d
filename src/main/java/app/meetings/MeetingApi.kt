/*
 * Talks to the meetings server over OkHttp and keeps the app's meeting state in StateFlows that
 * screens observe. Each request goes through authRequest, which adds the device bearer token, and
 * jsonBody, which runs the call synchronously and turns a failed reply into an exception carrying
 * the server's error text; the parse functions then map the JSON into meetings, lines and
 * speakers. A loop started in init reads a server event stream and passes each message to
 * onMeetingEventJson, which updates the active meeting, its merged transcript lines and the heard
 * text. Starting and stopping a meeting write the same flows directly, so pushed events and
 * request replies update one shared state.
 */
package app.meetings

import app.meetings.MeetingLine as MLine
import app.meetings.MeetingSpeaker as MSpeaker

import android.content.Context
import app.auth.AuthStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.time.Instant
import java.util.Locale
import java.util.concurrent.TimeUnit

object MeetingApi {

    /**
     * One client is shared by every request in this object; a call may wait up to 15 seconds to
     * connect and up to 130 seconds for data.
     */
    @JvmField val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(130, TimeUnit.SECONDS)
        .build()
    @JvmField val jsonMediaType = "application/json".toMediaType()

    /**
     * The meeting being recorded now, or null; set by startMeeting and by live events, cleared by
     * stopMeeting and by "off" or "done" events.
     */
    private val activeMeeting = MutableStateFlow<Meeting?>(null)
    @JvmField
    val activeMeetingFlow: StateFlow<Meeting?> = activeMeeting.asStateFlow()

    /**
     * The latest "heard" text from a live event; reset to empty whenever a different meeting
     * becomes active.
     */
    private val heardText = MutableStateFlow("")
    val heardTextFlow: StateFlow<String> = heardText.asStateFlow()

    /**
     * Public and mutable, so code outside this object can write it too; stopMeeting and "done"
     * events move the finished meeting to the end of the list.
     */
    @JvmField val meetingsList = MutableStateFlow<List<Meeting>>(emptyList())
    val meetingsListFlow: StateFlow<List<Meeting>> = meetingsList.asStateFlow()

    /**
     * The meeting that last finished, taken from the stop reply or a "done" event; nothing in this
     * object clears it again.
     */
    @JvmField val liveMeeting = MutableStateFlow<Meeting?>(null)
    val liveMeetingFlow: StateFlow<Meeting?> = liveMeeting.asStateFlow()

    init {
        // Whether eventStream returns or throws, the loop waits 5 seconds and calls it again, so
        // the stream is retried for as long as the process lives.
        GlobalScope.launch(Dispatchers.Default) {
            while (true) {
                try {
                    eventStream { text -> onMeetingEventJson(text) }
                } catch (_: Throwable) {
                }
                delay(5000L)
            }
        }
        // The meeting island follows the active meeting (CallEventCollector's meeting kind), as
        // CallManager and WalkQuestManager start theirs when they are loaded.
        GlobalScope.launch(Dispatchers.Default) { ObserveFlowJob() }
    }

    // Lines with the same key are replaced by the newer one; the result is ordered by time.
    fun mergeLines(cur: List<MLine>, add: List<MLine>): List<MLine> {
        // LinkedHashMap keeps a key's first position when its value is replaced, and sortedWith is
        // stable, so lines with equal t keep that order. Example: cur [k1 t=1, k2 t=2] plus add
        // [k2' t=2, k3 t=1.5] gives [k1, k3, k2'].
        val map = LinkedHashMap<Any?, MLine>()
        for (line in cur) map[line.lineKey()] = line
        for (line in add) map[line.lineKey()] = line
        return map.values.sortedWith { a, b -> a.t.compareTo(b.t) }
    }

    /**
     * Throws IllegalStateException before any network call when no device token is stored; path is
     * appended straight to the base address, so it starts with "/" and carries its own query
     * string.
     */
    private fun authRequest(context: Context, path: String): Request.Builder {
        val token = AuthStore.getDeviceToken(context) ?: error("Not signed in")
        return Request.Builder().apply {
            url("https://api.assistant.example$path")
            header("Authorization", "Bearer $token")
        }
    }

    // Runs the request and returns its JSON body; a failed response throws with the server's error text.
    private fun jsonBody(request: Request.Builder): JSONObject =
        httpClient.newCall(request.build()).execute().use { response ->
            val text = response.body?.string() ?: ""
            // A blank or non-JSON body becomes an empty object instead of throwing, so an error
            // reply without JSON still reaches the status check below.
            val obj = runCatching {
                JSONObject(if (text.isBlank()) "{}" else text)
            }.getOrDefault(JSONObject())
            if (!response.isSuccessful) {
                // The server's "error" field is preferred; when it is missing or blank, the
                // message carries the HTTP status code instead.
                error(obj.optString("error").ifBlank { "Sage answered ${response.code}" })
            }
            obj
        }

    /**
     * A null array gives an empty list; entries that are not JSON objects are skipped, as are null
     * results of transform, so the output can be shorter than the array.
     */
    private fun <T> parseArray(array: JSONArray?, transform: (JSONObject) -> T): List<T> {
        if (array == null) return emptyList()
        val result = ArrayList<T>()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val item = transform(obj)
            if (item != null) result.add(item)
        }
        return result
    }

    // Empty or "null" values and unparsable timestamps give null.
    private fun parseTimestamp(value: String?): Long? {
        val text = value?.takeUnless { it.isBlank() || it == "null" } ?: return null
        // Only ISO-8601 instant text parses here; a bare epoch number fails and gives null, which
        // parseMeeting relies on for its numeric fallback.
        return runCatching { Instant.parse(text).toEpochMilli() }.getOrNull()
    }

    fun parseLine(o: JSONObject): MLine {
        // A missing t becomes 0.0, so such lines sort first in mergeLines.
        val t = o.optDouble("t", 0.0)
        val who = o.optString("who")
        val track = o.optString("track")
        val text = o.optString("text")
        return MLine(t, who, track, text)
    }

    fun parseSpeaker(o: JSONObject): MSpeaker {
        val id = o.optString("id")
        val name = o.optString("name")
        val me = o.optBoolean("me")
        val faceValue = o.optString("face")
        // optString returns JSON null as the text "null", so that is treated the same as a blank
        // face.
        val face = if (faceValue.isBlank() || faceValue == "null") null else faceValue
        val talk = o.optInt("talk")
        return MSpeaker(talk, id, name, face, me)
    }

    fun parseMeeting(o: JSONObject): Meeting {
        // startedAt may arrive as ISO text or as epoch milliseconds: the text parse is tried
        // first, then the numeric value, with 0 when neither works.
        val startedAt = parseTimestamp(o.optString("startedAt")) ?: o.optLong("startedAt", 0L)
        val lines = parseArray(o.optJSONArray("lines"), ::parseLine)
        val id = o.optString("id")
        val title = o.optString("title")
        // Missing source and status default to "laptop" and "done".
        val source = o.optString("source", "laptop")
        val status = o.optString("status", "done")
        // endedAt has no numeric fallback, so an epoch number here gives null.
        val endedAt = parseTimestamp(o.optString("endedAt", ""))
        val minutes = o.optInt("minutes")
        val summary = o.optString("summary")
        val notes = o.optString("notes")
        val liveNotes = o.optString("liveNotes")
        val speakers = parseArray(o.optJSONArray("speakers"), ::parseSpeaker)
        val actions = parseArray(o.optJSONArray("actions")) {
            // who and due treat blank or "null" as absent; taskId may be a number or a string, and
            // only the text "null" is dropped.
            MeetingAction(it.optString("text"), it.optString("who").takeUnless { w -> w.isBlank() || w == "null" },
                it.optString("due").takeUnless { d -> d.isBlank() || d == "null" }, it.optBoolean("done"),
                it.opt("taskId")?.toString()?.takeUnless { t -> t == "null" })
        }
        // When the server omits lineCount, the number of parsed lines is used.
        val lineCount = o.optInt("lineCount", lines.size)
        val preview = o.optString("preview")
        val recording = o.optBoolean("recording")
        return Meeting(
            id, title, source, status, startedAt, endedAt, minutes, summary, notes, liveNotes,
            lines, speakers, actions, lineCount, preview, recording,
        )
    }

    // Used by the request helpers of the compiled request lambdas (FetchMeeting, UpdateMeeting,
    // DeleteMeetingRequest, DownloadMeetingAudio...) and the list load of the meetings screen's jobs. The
    // calls that run those lambdas are in MeetingApiCalls.kt.

    /** [authRequest] as the compiled request lambdas hold it: Y7.u_2, the Request.Builder stand-in. */
    @JvmStatic
    fun buildRequest(context: Context, path: String): Y7.u_2 {
        // Same token check, base address and bearer header as authRequest; throws before building
        // anything when signed out.
        val token = AuthStore.getDeviceToken(context) ?: error("Not signed in")
        return Y7.u_2().url("https://api.assistant.example$path").f("Authorization", "Bearer $token")
    }

    /** [jsonBody] of a request a compiled lambda built: its JSON reply, or the server's error thrown. */
    @JvmStatic
    fun executeJson(request: Y7.u_2): JSONObject = jsonBody(request.b().newBuilder())

    /**
     * The meetings as the server lists them (at most 80), or those matching [query]; an unfiltered
     * load also replaces [meetingsListFlow], so search results never overwrite it. Runs list load
     * (LoadMeetings), which also asks the server for the live meeting.
     */
    @JvmName("fetchMeetings")
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchMeetings(context: Context, query: String?): Result<List<Meeting>> =
        withContext(Dispatchers.IO, LoadMeetings(context, query, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as Result<List<Meeting>>

    /**
     * Runs on the IO dispatcher and wraps every failure, including a reply without a "meeting"
     * key, in the Result instead of throwing.
     */
    suspend fun getMeeting(context: Context, id: String): Result<Meeting> = withContext(Dispatchers.IO) {
        runCatching {
            parseMeeting(jsonBody(authRequest(context, "/meetings/$id")).getJSONObject("meeting"))
        }
    }

    /**
     * Unlike the suspend calls, this one blocks on the network and throws on failure; on success
     * the returned meeting becomes active and the heard text is cleared.
     */
    fun startMeeting(c: Context, title: String?): Meeting {
        // A null or blank title sends no title parameter; otherwise it is URL-encoded and appended
        // after source=phone.
        val q = if (title.isNullOrBlank()) "" else "&title=${URLEncoder.encode(title, "UTF-8")}"
        val request = authRequest(c, "/meetings/start?source=phone$q")
            .apply { method("POST", ByteArray(0).toRequestBody()) }
        // The start reply is parsed as the meeting itself, not read from a "meeting" key as in
        // getMeeting.
        val meeting = parseMeeting(jsonBody(request))
        activeMeeting.value = meeting
        heardText.value = ""
        return meeting
    }

    /**
     * Returns the server's updated meeting without touching any flow; resumeMeeting below works
     * the same way.
     */
    suspend fun pauseMeeting(context: Context, id: String): Result<Meeting> = withContext(Dispatchers.IO) {
        runCatching {
            val request = authRequest(context, "/meetings/pause?id=${URLEncoder.encode(id, "UTF-8")}")
                .apply { method("POST", ByteArray(0).toRequestBody()) }
            parseMeeting(jsonBody(request))
        }
    }

    suspend fun resumeMeeting(context: Context, id: String): Result<Meeting> = withContext(Dispatchers.IO) {
        runCatching {
            val request = authRequest(context, "/meetings/resume?id=${URLEncoder.encode(id, "UTF-8")}")
                .apply { method("POST", ByteArray(0).toRequestBody()) }
            parseMeeting(jsonBody(request))
        }
    }

    /**
     * Failures are swallowed and give null, leaving every flow unchanged; on success the meeting
     * stops being active and becomes the live meeting.
     */
    fun stopMeeting(c: Context, id: String): Meeting? {
        val stopped = runCatching {
            val request = authRequest(c, "/meetings/stop?id=$id")
                .apply { method("POST", ByteArray(0).toRequestBody()) }
            parseMeeting(jsonBody(request))
        }.getOrNull()
        if (stopped != null) {
            activeMeeting.value = null
            liveMeeting.value = stopped
            // Any entry with the same id is removed and the stopped meeting is appended: [A, B, C]
            // with stopped B' gives [A, C, B'].
            meetingsList.update { current -> current.filter { it.id != stopped.id } + listOf(stopped) }
        }
        return stopped
    }

    suspend fun sendMeetingEvent(
        context: Context,
        meetingId: String,
        type: String,
        payload: Pair<String, String>?,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // The optional payload adds one extra top-level key, so ("text", "hi") gives type,
        // meetingId and text; the reply body is only checked for an error.
        runCatching {
            val body = JSONObject().apply {
                put("type", type)
                put("meetingId", meetingId)
                if (payload != null) put(payload.first, payload.second)
            }
            val request = authRequest(context, "/meetings/event")
                .apply { method("POST", body.toString().toRequestBody(jsonMediaType)) }
            jsonBody(request)
            Unit
        }
    }

    /**
     * Blocks and throws on failure; at is written with two decimals in Locale.US, so 3.456 becomes
     * "3.46" with a dot on any device locale.
     */
    fun uploadAudioChunk(c: Context, id: String, wav: ByteArray, at: Double) {
        val query = "/meetings/chunk?id=$id&track=room&at=${"%.2f".format(Locale.US, at)}"
        val request = authRequest(c, query)
            .apply { method("POST", wav.toRequestBody("audio/wav".toMediaType())) }
        jsonBody(request)
    }

    @JvmName("submitRecordingChunk")
    suspend fun submitRecordingChunk(
        context: Context,
        meetingId: String,
        chunkIndex: Int,
        last: Boolean?,
        sync: Boolean,
    ): Result<Meeting?> = withContext(Dispatchers.IO) {
        // "last" is sent only when non-null; only a sync call reads a "meeting" object from the
        // reply, and otherwise success gives null.
        runCatching {
            val body = JSONObject()
                .put("id", meetingId)
                .put("chunkIndex", chunkIndex)
                .put("sync", sync)
            if (last != null) body.put("last", last)
            val request = authRequest(context, "/meetings/transcribe")
                .apply { method("POST", body.toString().toRequestBody(jsonMediaType)) }
            val json = jsonBody(request)
            if (sync) parseMeeting(json.getJSONObject("meeting")) else null
        }
    }

    fun onMeetingEventJson(text: String) {
        // Malformed JSON is ignored, and event types other than the two below change nothing.
        val event = runCatching { JSONObject(text) }.getOrNull() ?: return
        val type = event.optString("type")
        // With on=false the active meeting is cleared; with on=true a bare Meeting is created only
        // when the id differs, so a repeated state event keeps lines already merged, and startedAt
        // falls back to the current time.
        if (type == "meeting_state") {
            if (!event.optBoolean("on")) {
                activeMeeting.value = null
            } else {
                val current = activeMeeting.value
                if (current?.id != event.optString("id")) {
                    activeMeeting.value = Meeting(
                        id = event.optString("id"),
                        title = event.optString("title"),
                        source = event.optString("source", "laptop"),
                        startedAt = event.optLong("startedAt", System.currentTimeMillis()),
                    )
                    heardText.value = ""
                }
            }
        } else if (type == "meeting_live") {
            // A "done" event ends the session: the event's full meeting replaces any entry with
            // the same id at the end of the list, and nothing else in the event is read.
            if (event.optString("status") == "done") {
                val finished = event.optJSONObject("meeting")?.let(::parseMeeting)
                activeMeeting.value = null
                if (finished != null) {
                    liveMeeting.value = finished
                    meetingsList.update { current -> current.filter { it.id != finished.id } + listOf(finished) }
                }
                return
            }
            val liveId = event.optString("id")
            val current = activeMeeting.value
            // Lines are merged into the active meeting only when the ids match; an event for
            // another id starts from a fresh meeting, and the previous meeting's lines are
            // dropped.
            val meeting = if (current != null && current.id == liveId) current else Meeting(
                id = liveId,
                title = event.optString("title"),
                source = event.optString("source", "laptop"),
                startedAt = event.optLong("startedAt", System.currentTimeMillis()),
            )
            val newLines = parseArray(event.optJSONArray("lines")) { parseLine(it) }
            // Speakers are replaced as a whole when the event has a speakers array; otherwise the
            // previous ones are kept.
            val newSpeakers = event.optJSONArray("speakers")?.let { parseArray(it) { s -> parseSpeaker(s) } } ?: meeting.speakers
            val merged = meeting.copy(
                title = event.optString("title", meeting.title),
                liveNotes = if (event.has("notes")) event.optString("notes") else meeting.liveNotes,
                lines = mergeLines(meeting.lines as List<MLine>, newLines),
                speakers = newSpeakers,
            )
            activeMeeting.value = merged
            val heard = event.optString("heard")
            // An event with new lines but no heard text clears the heard text, while an event with
            // neither leaves it as it was.
            if (heard.isNotBlank() || newLines.isNotEmpty()) {
                heardText.value = heard
            }
        }
    }
}
