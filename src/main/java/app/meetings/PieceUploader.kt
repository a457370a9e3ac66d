package app.meetings

import android.util.Log
import global.tar.greatsage.ui.screens.meetings.MeetingRecorderService

// Uploads every queued piece of the current meeting; a failed piece is logged.
suspend fun PieceUploader(service: MeetingRecorderService) {
    // Runs until the channel is closed and drained.
    for ((wav, startSec) in service.pieces) {
        // Pieces taken while no subject is set are dropped without upload.
        service.subject?.let { meetingId ->
            runCatching { MeetingApi.uploadAudioChunk(service, meetingId, wav, startSec) }
                .onFailure { Log.w("Meeting", "piece failed: ${it.message}") }
        }
    }
}

/**
 * The launched block of [PieceUploader] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class PieceUploader(
    private val service: MeetingRecorderService,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        PieceUploader(service)
    }
}
