package app.meetings

import global.tar.greatsage.ui.screens.meetings.MeetingRecorderService
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

// Waits up to three minutes for the recording loop, then asks the server to
// end the meeting, trying three times with growing pauses before telling the user.
suspend fun endMeetingWithRetry(service: MeetingRecorderService, meeting: Meeting) {
    // After three minutes the wait gives up and the loop is cancelled.
    withTimeoutOrNull(180_000L) { PendingEndWaiter(service) }
    service.recordingJob?.cancel()
    var ended: Meeting? = null
    for (attempt in 0 until 3) {
        ended = MeetingApi.stopMeeting(service, meeting.id)
        if (ended != null) break
        // The pauses are 3 s, 6 s, then 9 s, the last one also following the final failed attempt.
        delay(3_000L * (attempt + 1))
    }
    if (ended == null) {
        RecordingController.pendingError.value =
            "Sage couldn't reach the server to end the meeting. Tap End again; " +
                "it closes by itself within a few minutes anyway."
    }
    // Recording stops whether or not the meeting ended on the server.
    service.stopRecording()
}
