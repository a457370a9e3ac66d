package app.meetings

import global.tar.greatsage.ui.screens.meetings.MeetingRecorderService

// Waits for the recording loop to finish; returns at once when there is none.
suspend fun PendingEndWaiter(service: MeetingRecorderService) {
    val loop = service.recordingJob ?: return
    // Suspends until the loop completes, including after it is cancelled.
    loop.join()
}
