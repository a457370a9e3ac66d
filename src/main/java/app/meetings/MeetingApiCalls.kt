package app.meetings

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * MeetingApi's calls that run the compiled request lambdas of their bodies on the IO dispatcher, used
 * by the meetings screen's jobs (LoadAndReportCoroutine, QueryCoroutine, SendRequestCoroutine,
 * AudioPlaybackCoroutine).
 */

/** Deletes the meeting [id] on the server and drops it from the cached list (DeleteMeetingRequest). */
@Suppress("UNCHECKED_CAST")
suspend fun MeetingApi.deleteMeeting(context: Context, id: String): Result<Unit> =
    withContext(Dispatchers.IO, DeleteMeetingRequest(context, id, null) as suspend CoroutineScope.() -> Any?) as Result<Unit>

/**
 * Renames the meeting [id] ([title]) or one of its speakers ([speaker]: speaker id to name); the
 * cached list keeps its line counts and previews (UpdateMeeting).
 */
@Suppress("UNCHECKED_CAST")
suspend fun MeetingApi.sendLine(context: Context, id: String, title: String?, speaker: Pair<String, String>?): Result<Meeting> =
    withContext(Dispatchers.IO, UpdateMeeting(title, speaker, context, id, null) as suspend CoroutineScope.() -> Any?) as Result<Meeting>

/** The meeting's recording as a WAV file in the cache, downloaded once; null when it is not available (DownloadMeetingAudio). */
suspend fun MeetingApi.fetchAudioFile(context: Context, id: String): java.io.File? =
    withContext(Dispatchers.IO, DownloadMeetingAudio(context, id, null) as suspend CoroutineScope.() -> Any?) as java.io.File?
