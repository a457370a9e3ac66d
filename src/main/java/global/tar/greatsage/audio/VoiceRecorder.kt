package global.tar.greatsage.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Microphone capture for voice turns: 16 kHz mono 16-bit PCM.
 *
 * Three modes share one capture thread:
 * - push-to-talk ([startRecording]): audio is kept until [stopRecording] returns it as WAV;
 * - hands-free ([startHandsFreeRecording]): as push-to-talk, and once speech has been heard a
 *   stretch of silence calls onSilenceDetected on the main thread;
 * - streaming ([startStreaming]): each PCM frame goes to the callback as it is read, nothing is kept.
 *
 * [audioLevel] carries the RMS level of the latest frame (0..1) while capturing.
 */
class VoiceRecorder(private val context: Context) {

    private val _audioLevel = MutableStateFlow(0f)
    val audioLevel: StateFlow<Float> = _audioLevel.asStateFlow()

    private val mainHandler = Handler(Looper.getMainLooper())
    private val lock = Any()
    private var record: AudioRecord? = null
    private var thread: Thread? = null
    @Volatile private var running = false
    private var pcm = ByteArrayOutputStream()

    /** Starts push-to-talk capture; false when the microphone could not be opened. */
    fun startRecording(): Boolean = start(keep = true, onFrame = null, onSilence = null)

    /** Starts capture that ends itself: onSilenceDetected runs after speech followed by silence. */
    fun startHandsFreeRecording(onSilenceDetected: () -> Unit): Boolean =
        start(keep = true, onFrame = null, onSilence = onSilenceDetected)

    /** Starts capture that hands every PCM frame to onFrame (on the capture thread). */
    fun startStreaming(onFrame: (ByteArray) -> Unit): Boolean = start(keep = false, onFrame = onFrame, onSilence = null)

    /**
     * Ends the capture and returns what was recorded as a WAV file, or null when nothing was
     * kept (streaming, or no audio read).
     */
    fun stopRecording(): ByteArray? {
        val data = halt()
        return if (data == null || data.isEmpty()) null else wav(data)
    }

    /** Ends the capture and drops the audio. */
    fun cancelRecording() {
        halt()
    }

    @SuppressLint("MissingPermission")
    private fun start(keep: Boolean, onFrame: ((ByteArray) -> Unit)?, onSilence: (() -> Unit)?): Boolean {
        synchronized(lock) {
            if (running) return false
            val minBuf = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            if (minBuf <= 0) return false
            val frameBytes = SAMPLE_RATE / 1000 * FRAME_MS * 2
            val recorder = try {
                AudioRecord(
                    MediaRecorder.AudioSource.VOICE_RECOGNITION,
                    SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    maxOf(minBuf, frameBytes * 4),
                )
            } catch (e: Exception) {
                Log.w(TAG, "microphone unavailable: ${e.message}")
                return false
            }
            if (recorder.state != AudioRecord.STATE_INITIALIZED) {
                recorder.release()
                return false
            }
            try {
                recorder.startRecording()
            } catch (e: Exception) {
                Log.w(TAG, "recording did not start: ${e.message}")
                recorder.release()
                return false
            }
            pcm = ByteArrayOutputStream()
            record = recorder
            running = true
            val out = pcm
            thread = Thread({ capture(recorder, frameBytes, keep, out, onFrame, onSilence) }, "VoiceRecorder").also { it.start() }
            return true
        }
    }

    private fun capture(
        recorder: AudioRecord,
        frameBytes: Int,
        keep: Boolean,
        out: ByteArrayOutputStream,
        onFrame: ((ByteArray) -> Unit)?,
        onSilence: (() -> Unit)?,
    ) {
        val buf = ByteArray(frameBytes)
        var heardSpeech = false
        var silentMs = 0
        var silenceSent = false
        while (running) {
            val n = recorder.read(buf, 0, buf.size)
            if (n <= 0) continue
            val frame = buf.copyOf(n)
            val level = rms(frame)
            _audioLevel.value = level
            if (keep) synchronized(out) { out.write(frame) }
            onFrame?.invoke(frame)
            if (onSilence != null && !silenceSent) {
                if (level >= SPEECH_LEVEL) {
                    heardSpeech = true
                    silentMs = 0
                } else if (heardSpeech) {
                    silentMs += n / 2 * 1000 / SAMPLE_RATE
                    if (silentMs >= SILENCE_MS) {
                        silenceSent = true
                        mainHandler.post(onSilence)
                    }
                }
            }
        }
    }

    /** Stops and releases the microphone; returns the kept PCM, or null when nothing ran. */
    private fun halt(): ByteArray? {
        val t: Thread?
        val r: AudioRecord?
        synchronized(lock) {
            if (!running) return null
            running = false
            t = thread
            r = record
            thread = null
            record = null
        }
        if (t != null && t !== Thread.currentThread()) t.join(500)
        try { r?.stop() } catch (_: IllegalStateException) {}
        r?.release()
        _audioLevel.value = 0f
        return synchronized(pcm) { pcm.toByteArray() }
    }

    private fun rms(frame: ByteArray): Float {
        val samples = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val count = samples.remaining()
        if (count == 0) return 0f
        var sum = 0.0
        for (i in 0 until count) {
            val s = samples.get(i) / 32768.0
            sum += s * s
        }
        return sqrt(sum / count).toFloat().coerceIn(0f, 1f)
    }

    /** PCM wrapped in a 44-byte RIFF/WAVE header. */
    private fun wav(data: ByteArray): ByteArray {
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(data.size)
        return header.array() + data
    }

    private companion object {
        const val TAG = "VoiceRecorder"
        const val SAMPLE_RATE = 16_000
        const val FRAME_MS = 20
        /** RMS level above which a frame counts as speech. */
        const val SPEECH_LEVEL = 0.02f
        /** Silence after speech that ends a hands-free turn. */
        const val SILENCE_MS = 1_500
    }
}
