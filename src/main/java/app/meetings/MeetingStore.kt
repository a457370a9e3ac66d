package app.meetings

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import app.auth.AuthStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Used by the meetings screen and the meeting island. The meetings list the screen shows and the
 * calls that change it (fetch, rename, name a speaker, delete, import a recording), over the same
 * backend as [MeetingApi]; the live meeting, the recorder's heard text and the finished meeting to
 * open come from [MeetingApi] and [RecorderState].
 */
object MeetingStore {
    private const val BASE = "https://api.assistant.example"
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val http = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(130, TimeUnit.SECONDS)
        .build()

    /**
     * The meetings of the last load, newest first as the server orders them: MeetingApi's list, which
     * request jobs (LoadMeetings, UpdateMeeting, DeleteMeetingRequest) and a stopped or finished meeting
     * keep up to date.
     */
    val meetings: StateFlow<List<Meeting>> = MeetingApi.meetingsListFlow

    /** The meeting in progress (recording here or on the laptop). */
    val current: StateFlow<Meeting?> = MeetingApi.activeMeetingFlow

    /**
     * The meeting the live card shows: the one in progress, else the one that just ended (so the
     * card stays with its notes after recording stops).
     */
    val live: StateFlow<Meeting?> = combine(MeetingApi.activeMeetingFlow, MeetingApi.liveMeetingFlow) { active, ended ->
        active ?: ended
    }.stateIn(scope, SharingStarted.Eagerly, MeetingApi.activeMeetingFlow.value ?: MeetingApi.liveMeetingFlow.value)

    /** What the recorder last heard, shown until the first transcript lines arrive. */
    val status: StateFlow<String> = MeetingApi.heardTextFlow

    /** A meeting to open on the screen: the one whose notes were just written. */
    val openRequest: StateFlow<Meeting?> get() = RecorderState.finished

    private fun request(context: Context, path: String): Request.Builder {
        val token = AuthStore.getDeviceToken(context) ?: error("Not signed in")
        return Request.Builder().url(BASE + path).header("Authorization", "Bearer $token")
    }

    // The reply's JSON; a failed call throws with the server's error text.
    private fun call(request: Request.Builder): JSONObject =
        http.newCall(request.build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            val obj = runCatching { JSONObject(text.ifBlank { "{}" }) }.getOrDefault(JSONObject())
            if (!response.isSuccessful) error(obj.optString("error").ifBlank { "Sage answered ${response.code}" })
            obj
        }

    private fun replace(meeting: Meeting) {
        MeetingApi.meetingsList.update { list -> list.map { if (it.id == meeting.id) meeting else it } }
    }

    /** Loads the meetings list (LoadMeetings, through MeetingApi.fetchMeetings). */
    suspend fun refresh(context: Context) {
        MeetingApi.fetchMeetings(context, null).getOrThrow()
    }

    /** The whole meeting (lines, speakers, notes); the list entry is replaced by it. */
    suspend fun fetch(context: Context, id: String): Meeting? {
        val meeting = MeetingApi.getMeeting(context, id).getOrThrow()
        replace(meeting)
        return meeting
    }

    /**
     * Gives a speaker of the meeting a name; returns the meeting as the server has it now
     * (UpdateMeeting, which also updates the list).
     */
    suspend fun nameSpeaker(context: Context, meetingId: String, speakerId: String, name: String): Meeting? =
        MeetingApi.sendLine(context, meetingId, null, speakerId to name).getOrThrow()

    /** Renames the meeting; returns the meeting as the server has it now (UpdateMeeting). */
    suspend fun rename(context: Context, id: String, title: String): Meeting? =
        MeetingApi.sendLine(context, id, title, null).getOrThrow()

    /** Deletes the meeting and drops it from the list (DeleteMeetingRequest). */
    suspend fun delete(context: Context, id: String) {
        MeetingApi.deleteMeeting(context, id).getOrThrow()
    }

    /**
     * Sends a picked recording to be written up as a meeting named after the file; the list is
     * reloaded when it is in. Returns the line the screen shows meanwhile.
     */
    fun importAudio(context: Context, uri: Uri): String {
        val resolver = context.contentResolver
        val name = runCatching {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
                if (c.moveToFirst()) c.getString(0) else null
            }
        }.getOrNull() ?: "Recording"
        val type = resolver.getType(uri) ?: "audio/*"
        scope.launch {
            runCatching {
                val bytes = withContext(Dispatchers.IO) {
                    resolver.openInputStream(uri)?.use { it.readBytes() } ?: error("Couldn't read $name")
                }
                withContext(Dispatchers.IO) {
                    call(
                        request(context, "/meetings/import?title=${URLEncoder.encode(name.substringBeforeLast('.'), "UTF-8")}")
                            .post(bytes.toRequestBody(type.toMediaType())),
                    )
                }
                refresh(context)
            }.onFailure { e ->
                withContext(Dispatchers.Main) {
                    Toast.makeText(context.applicationContext, "Couldn't import $name: ${e.message ?: e}", Toast.LENGTH_LONG).show()
                }
            }
        }
        return "Importing $name…"
    }
}
