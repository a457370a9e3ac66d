package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Asks the server to end the meeting on the IO dispatcher and tells the user
// when that failed.
suspend fun EndMeetingRequest(context: Context, meeting: Meeting, ending: MutableState<Boolean>) {
    val ended = withContext(Dispatchers.IO) { MeetingApi.stopMeeting(context, meeting.id) }
    // A null result means the server did not end the meeting.
    if (ended == null) {
        RecordingController.pendingError.value =
            "Sage couldn't reach the server to end it. Try again in a moment."
    }
    // Ending is reset whether or not the request succeeded.
    ending.value = false
}

/**
 * The launched block of [EndMeetingRequest] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class EndMeetingRequest(
    private val context: Context,
    private val meeting: Meeting,
    private val ending: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        EndMeetingRequest(context, meeting, ending)
    }
}
