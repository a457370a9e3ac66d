package app.voice

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import global.tar.greatsage.audio.SileroVAD
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt

/**
 * Microphone capture for one spoken turn at a time: 16 kHz mono 16-bit PCM, handed back as a WAV.
 *
 * A manual capture ([startListening], [start] with handsFree false) runs until [stopAndGetWav],
 * [stop] or [cancelRecording]. A hands-free capture ends by itself the way the overlay's spoken
 * turn does: speech starts when the voice-activity probability of a 32 ms frame reaches 0.5 and
 * the turn ends after 900 ms of silence or at the 12 s cap; with no speech within 7 s it ends
 * empty. The finished recording goes to onRecorded on the main thread.
 */
class VoiceRecorder(private val context: Context) {

    private companion object {
        const val SAMPLE_RATE = 16000
        const val FRAME_SAMPLES = 512
        const val FRAME_MS = 32
        const val SPEECH_PROBABILITY = 0.5f
        const val END_SILENCE_MS = 900
        const val NO_SPEECH_MS = 7000L
        const val MAX_TURN_MS = 12000L
    }

    private val levelFlow = MutableStateFlow(0f)

    /** Input loudness of the last frame, 0..1 (RMS scaled by 9), 0 while not capturing. */
    val level: StateFlow<Float> = levelFlow.asStateFlow()

    private val lock = Any()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var audioRecord: AudioRecord? = null
    private var worker: Thread? = null
    private var pcm = ByteArrayOutputStream()
    private var onRecorded: ((ByteArray) -> Unit)? = null
    // A hands-free turn that ended by itself, until stopAndGetWav takes it: the callers whose end-of-turn
    // callback ignores the bytes take the turn so (VoiceSession's RecognizerAction kind 3, the overlay's
    // stopRecording).
    private var finished: ByteArray? = null

    @Volatile
    private var capturing = false

    /**
     * Starts a capture. Returns false when one is already running, the microphone permission is
     * missing, the microphone cannot be opened or, hands-free, the voice-activity model cannot be
     * loaded. onPcm receives every frame's raw PCM bytes on the capture thread.
     */
    fun start(
        handsFree: Boolean,
        onRecorded: ((ByteArray) -> Unit)? = null,
        onPcm: ((ByteArray) -> Unit)? = null,
    ): Boolean = begin(context, handsFree, onRecorded, onPcm)

    /** Starts a manual capture, checking the permission against the given context. */
    fun start(context: Context): Boolean = begin(context, false, null, null)

    /** Starts a manual capture; the recording is taken with [stopAndGetWav]. */
    fun startListening(): Boolean = begin(context, false, null, null)

    /** Ends the capture and returns it as a WAV (or the hands-free turn that just ended by itself), or null when nothing was recorded. */
    fun stopAndGetWav(): ByteArray? {
        val samples = end() ?: return null
        return if (samples.isEmpty()) null else wav(samples)
    }

    /** Same as [stopAndGetWav]. */
    fun finishRecording(): ByteArray? = stopAndGetWav()

    /** The PCM captured so far in the current recording (16-bit mono at [sampleRate]). */
    val pcmBuffer: ByteArrayOutputStream get() = pcm

    /** The capture rate in Hz. */
    val sampleRate: Int get() = SAMPLE_RATE

    /** [pcmBytes] (16-bit mono PCM at [sampleRate]) as a WAV file. */
    fun wrapWav(pcmBytes: ByteArray): ByteArray = wav(pcmBytes)

    /** Ends the capture and hands what was recorded to the onRecorded callback, if one was given. */
    fun stop() {
        val callback = synchronized(lock) { onRecorded }
        val samples = end() ?: return
        if (callback != null) deliver(callback, samples)
    }

    /** Ends the capture and drops what was recorded; no callback runs. */
    fun cancelRecording() {
        end()
    }

    /** Same as [cancelRecording]. */
    fun cancel() = cancelRecording()

    /** Drops any running capture when the owner goes away. */
    fun release(context: Context) {
        cancelRecording()
    }

    private fun begin(
        permissionContext: Context,
        handsFree: Boolean,
        onRecorded: ((ByteArray) -> Unit)?,
        onPcm: ((ByteArray) -> Unit)?,
    ): Boolean {
        synchronized(lock) {
            if (capturing) return false
            if (ContextCompat.checkSelfPermission(permissionContext, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
            ) return false
            val vad = if (handsFree) runCatching { SileroVAD(context) }.getOrNull() ?: return false else null
            val minBuffer = AudioRecord.getMinBufferSize(
                SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
            )
            val record = runCatching {
                AudioRecord(
                    MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, maxOf(minBuffer, 4096),
                )
            }.getOrNull()
            if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
                record?.release()
                vad?.close()
                return false
            }
            val started = runCatching { record.startRecording() }.isSuccess &&
                record.recordingState == AudioRecord.RECORDSTATE_RECORDING
            if (!started) {
                record.release()
                vad?.close()
                return false
            }
            audioRecord = record
            pcm = ByteArrayOutputStream()
            finished = null
            this.onRecorded = onRecorded
            capturing = true
            worker = Thread({ capture(record, vad, onPcm) }, "VoiceRecorder").also { it.start() }
            return true
        }
    }

    /** The capture thread: reads frames until the capture is ended, or, hands-free, ends it. */
    private fun capture(record: AudioRecord, vad: SileroVAD?, onPcm: ((ByteArray) -> Unit)?) {
        val frame = ShortArray(FRAME_SAMPLES)
        val samples = FloatArray(FRAME_SAMPLES)
        val bytes = ByteArray(FRAME_SAMPLES * 2)
        val startedAt = System.currentTimeMillis()
        var speaking = false
        var silentFrames = 0
        try {
            while (capturing) {
                val read = record.read(frame, 0, FRAME_SAMPLES)
                if (read <= 0) {
                    if (read < 0) {
                        if (vad != null) finishHandsFree(record, empty = !speaking)
                        break
                    }
                    continue
                }
                var sumSquares = 0.0
                val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
                for (i in 0 until read) {
                    val s = frame[i] / 32768f
                    samples[i] = s
                    sumSquares += s * s
                    buffer.putShort(frame[i])
                }
                levelFlow.value = (sqrt(sumSquares / read).toFloat() * 9f).coerceIn(0f, 1f)
                synchronized(lock) {
                    if (!capturing) return
                    pcm.write(bytes, 0, read * 2)
                }
                onPcm?.invoke(bytes.copyOf(read * 2))
                if (vad == null || read < FRAME_SAMPLES) continue
                val probability = vad.process(samples)
                if (probability >= SPEECH_PROBABILITY) {
                    speaking = true
                    silentFrames = 0
                } else if (speaking) {
                    silentFrames++
                }
                val elapsed = System.currentTimeMillis() - startedAt
                if (!speaking && elapsed > NO_SPEECH_MS) {
                    // No speech in time: the turn ends empty.
                    finishHandsFree(record, empty = true)
                    return
                }
                if ((speaking && silentFrames * FRAME_MS >= END_SILENCE_MS) || elapsed > MAX_TURN_MS) {
                    finishHandsFree(record, empty = false)
                    return
                }
            }
        } finally {
            vad?.close()
        }
    }

    /** Ends a hands-free turn from the capture thread and delivers it. */
    private fun finishHandsFree(record: AudioRecord, empty: Boolean) {
        val callback: ((ByteArray) -> Unit)?
        val captured: ByteArray
        synchronized(lock) {
            if (!capturing || audioRecord !== record) return
            capturing = false
            audioRecord = null
            worker = null
            callback = onRecorded
            onRecorded = null
            captured = pcm.toByteArray()
            pcm = ByteArrayOutputStream()
            finished = if (empty) null else captured
        }
        closeRecord(record)
        levelFlow.value = 0f
        if (callback != null) {
            if (empty) mainHandler.post { callback(ByteArray(0)) } else deliver(callback, captured)
        }
    }

    /** Stops the capture and returns its PCM bytes, or null when nothing was capturing. */
    private fun end(): ByteArray? {
        val record: AudioRecord
        val thread: Thread?
        synchronized(lock) {
            if (!capturing) return finished.also { finished = null }
            capturing = false
            record = audioRecord ?: return null
            thread = worker
            audioRecord = null
            worker = null
            onRecorded = null
        }
        closeRecord(record)
        if (thread != null && thread !== Thread.currentThread()) {
            runCatching { thread.join(500) }
        }
        levelFlow.value = 0f
        synchronized(lock) {
            val captured = pcm.toByteArray()
            pcm = ByteArrayOutputStream()
            return captured
        }
    }

    private fun closeRecord(record: AudioRecord) {
        runCatching { record.stop() }
        record.release()
    }

    private fun deliver(callback: (ByteArray) -> Unit, pcmBytes: ByteArray) {
        val data = if (pcmBytes.isEmpty()) ByteArray(0) else wav(pcmBytes)
        mainHandler.post { callback(data) }
    }

    /** Wraps 16 kHz mono 16-bit PCM in a RIFF/WAVE header. */
    private fun wav(pcmBytes: ByteArray): ByteArray {
        val out = ByteBuffer.allocate(44 + pcmBytes.size).order(ByteOrder.LITTLE_ENDIAN)
        out.put("RIFF".toByteArray())
        out.putInt(36 + pcmBytes.size)
        out.put("WAVE".toByteArray())
        out.put("fmt ".toByteArray())
        out.putInt(16)
        out.putShort(1)
        out.putShort(1)
        out.putInt(SAMPLE_RATE)
        out.putInt(SAMPLE_RATE * 2)
        out.putShort(2)
        out.putShort(16)
        out.put("data".toByteArray())
        out.putInt(pcmBytes.size)
        out.put(pcmBytes)
        return out.array()
    }
}
