package app.meetings

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import global.tar.greatsage.ui.screens.meetings.MeetingRecorderService
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt
import kotlinx.coroutines.launch

private const val SAMPLE_RATE = 16000

// Starts the meeting on the server, records 16 kHz mono PCM and queues it in
// pieces for upload until recording stops, then requests the end.
suspend fun RecordingLoop(service: MeetingRecorderService) {
    // If starting fails, the error is shown and the service stops before any audio is captured.
    val meeting = runCatching {
        MeetingApi.startMeeting(service, RecordingController.meetingTitle)
    }.getOrElse {
        RecordingController.pendingError.value = it.message ?: "Couldn't start the meeting."
        service.stopRecording()
        return
    }
    service.subject = meeting.id
    service.startTime = System.currentTimeMillis()
    service.postNotification("Recording")

    val minBuf = AudioRecord.getMinBufferSize(
        SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
    )
    // 3200 bytes is 100 ms of 16-bit mono at 16 kHz (16000 × 2 / 10); the recorder gets twice the
    // larger size.
    val bufferSize = maxOf(minBuf, 3200)
    val record: AudioRecord? = runCatching {
        AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2)
    }.getOrNull()
    // The meeting was already started on the server, so it is ended again before giving up.
    if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
        RecordingController.pendingError.value = "The microphone is busy."
        record?.release()
        MeetingApi.stopMeeting(service, meeting.id)
        service.stopRecording()
        return
    }
    // 640 samples is 40 ms of audio per read at 16 kHz.
    val buf = ShortArray(640)
    val pcm = ByteArrayOutputStream()
    record.startRecording()
    var pieceNo = 0
    var pieceStartSec = 0.0
    var totalFrames = 0L
    var sinceNotify = 0L
    try {
        while (service.recording) {
            val read = record.read(buf, 0, buf.size)
            // Zero or error codes are skipped, and reading continues while recording is on.
            if (read <= 0) continue
            // One pass: convert shorts to little-endian bytes AND accumulate
            // sum-of-squares for the level meter together.
            val out = ByteBuffer.allocate(read * 2).order(ByteOrder.LITTLE_ENDIAN)
            var sumSq = 0.0
            for (i in 0 until read) {
                val s = buf[i]
                // Dividing by 32768 maps samples into -1..1, so the level stays within 0..1.
                val f = s / 32768.0
                sumSq += f * f
                out.putShort(s)
            }
            val rms = sqrt(sumSq / read)
            RecordingController.audioLevel.value = rms.toFloat()
            pcm.write(out.array())
            totalFrames += read
            // The first piece is cut after 12 s, every later one after 20 s.
            val seconds = (pcm.size() / 2).toLong() * 1000 / SAMPLE_RATE
            val threshold = if (pieceNo == 0) 12_000L else 20_000L
            if (seconds >= threshold) {
                service.pieces.trySend(MeetingRecorderService.wrapPcmAsWav(pcm.toByteArray()) to pieceStartSec)
                // The next piece starts where this one ended, in seconds since recording began,
                // for example about 12.0 after the first.
                pieceStartSec = totalFrames.toDouble() / SAMPLE_RATE
                pieceNo++
                pcm.reset()
            }
            val now = System.currentTimeMillis()
            // sinceNotify starts at 0, so the first pass posts at once.
            if (now - sinceNotify > 15_000) {
                service.postNotification("Recording · ${(now - service.startTime) / 60_000} min")
                sinceNotify = now
            }
        }
    } finally {
        // A throwing stop is ignored, so release still runs.
        runCatching { record.stop() }; record.release()
        RecordingController.audioLevel.value = 0f
    }
    // Flush the partial tail piece.
    if (pcm.size() > 16_000) {
        service.pieces.trySend(MeetingRecorderService.wrapPcmAsWav(pcm.toByteArray()) to pieceStartSec)
    }
    service.postNotification("Writing it up…")
    // Closing the channel lets the uploader finish after the queued pieces drain.
    service.pieces.close()
    // The end request runs on the service scope, outside this loop.
    service.scope.launch { endMeetingWithRetry(service, meeting) }
}

/**
 * The launched block of [RecordingLoop] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class RecordingLoop(
    private val service: MeetingRecorderService,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        RecordingLoop(service)
    }
}
