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
