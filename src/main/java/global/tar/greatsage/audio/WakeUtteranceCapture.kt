package global.tar.greatsage.audio

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * WakeUtteranceCapture — stores wake-word utterance audio as WAV files.
 *
 * Each captured audio buffer is saved into a rolling directory. When the
 * directory exceeds [MAX_CAPTURES] WAV files, the oldest are pruned automatically.
 *
 * Captures are stored in the app's external files directory
 * ([Context.getExternalFilesDir]/wake_captures/), or in [Context.getFilesDir]
 * when external storage is unavailable.
 *
 * Usage:
 *   val cap = WakeUtteranceCapture(context)
 *   cap.capture(normalisedAudio)     // returns saved file path or null
 *   val n = cap.captureCount()       // total saved captures
 *   val bytes = cap.totalBytes()     // total disk space used
 */
class WakeUtteranceCapture(val context: Context) {

    companion object {
        private const val TAG = "WakeUtteranceCapture"
        private const val DIR_NAME = "wake_captures"
        const val MAX_CAPTURES = 200
        private const val SAMPLE_RATE = 16000
    }

    private val captureDir: File by lazy {
        // getExternalFilesDir returns null when external storage is unavailable; internal filesDir
        // is then used.
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        File(base, DIR_NAME).also { if (!it.exists()) it.mkdirs() }
    }

    /**
     * Save [audio] (16 kHz mono float, clamped to ±1.0) as a WAV file.
     * Returns the absolute file path on success, or null on error or empty input.
     */
    fun capture(audio: FloatArray): String? {
        if (audio.isEmpty()) return null
        return try {
            // Millisecond timestamps name each file; two captures within the same millisecond
            // share a name and the later overwrites the earlier.
            val timestamp = SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(Date())
            val file = File(captureDir, "wake_$timestamp.wav")
            writeWavFloat(audio, file)
            // Pruning runs after the write, so the directory briefly holds MAX_CAPTURES + 1 files.
            pruneToMax()
            Log.d(TAG, "Captured ${file.name} (${file.length()} bytes, ${captureCount()} total)")
            file.absolutePath
        } catch (e: Exception) {
            Log.e(TAG, "Capture failed: ${e.message}", e)
            null
        }
    }

    /** Number of WAV files currently in the capture directory. */
    fun captureCount(): Int =
        captureDir.listFiles { f -> f.extension == "wav" }?.size ?: 0

    /** Total disk space used by all capture files (bytes). */
    fun totalBytes(): Long =
        captureDir.listFiles()?.sumOf { it.length() } ?: 0L

    /** Absolute path of the capture directory. */
    fun captureDirectoryPath(): String = captureDir.absolutePath

    /** Delete all capture files. Returns the number deleted. */
    fun clearAll(): Int {
        // Deletes every file in the directory, not only .wav captures.
        val files = captureDir.listFiles() ?: return 0
        var deleted = 0
        files.forEach { if (it.delete()) deleted++ }
        Log.d(TAG, "Cleared $deleted captures")
        return deleted
    }

    // ── Internals ─────────────────────────────────────────────────────────

    private fun pruneToMax() {
        // The oldest by modification time are deleted first; only .wav files count toward
        // MAX_CAPTURES.
        val files = captureDir.listFiles { f -> f.extension == "wav" }
            ?.sortedBy { it.lastModified() } ?: return
        if (files.size <= MAX_CAPTURES) return
        val toRemove = files.size - MAX_CAPTURES
        for (i in 0 until toRemove) {
            if (files[i].delete()) Log.d(TAG, "Evicted ${files[i].name}")
        }
    }

    /**
     * Convert float audio → 16-bit PCM and write a proper RIFF/WAVE file.
     * Format: 16 kHz, mono, 16-bit signed.
     */
    private fun writeWavFloat(audio: FloatArray, file: File) {
        val pcmBytes = ByteArray(audio.size * 2)
        val bb = ByteBuffer.wrap(pcmBytes).order(ByteOrder.LITTLE_ENDIAN)
        for (f in audio) {
            // Scales by 32767 and truncates toward zero: 0.5 becomes 16383 and −1.0 becomes
            // −32767, so −32768 is never written.
            val s = (f.coerceIn(-1f, 1f) * Short.MAX_VALUE).toInt().toShort()
            bb.putShort(s)
        }

        FileOutputStream(file).use { out ->
            val dataSize = pcmBytes.size
            // The RIFF chunk size excludes its own 8-byte id and size fields; 1 s of audio gives
            // 32000 data bytes, 32036 here, and a 32044-byte file.
            val fileSize = 36 + dataSize

            // RIFF header
            out.write("RIFF".toByteArray())
            out.write(intLE(fileSize))
            out.write("WAVE".toByteArray())

            // fmt  subchunk
            out.write("fmt ".toByteArray())
            out.write(intLE(16))                   // subchunk size
            out.write(shortLE(1))                  // PCM format
            out.write(shortLE(1))                  // mono
            out.write(intLE(SAMPLE_RATE))          // sample rate
            // 16000 samples/s × 1 channel × 2 bytes = 32000 bytes per second.
            out.write(intLE(SAMPLE_RATE * 2))      // byte rate
            // One 16-bit sample per frame in mono.
            out.write(shortLE(2))                  // block align
            out.write(shortLE(16))                 // bits per sample

            // data  subchunk
            out.write("data".toByteArray())
            out.write(intLE(dataSize))
            out.write(pcmBytes)
        }
    }

    private fun intLE(v: Int): ByteArray =
        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array()

    private fun shortLE(v: Int): ByteArray =
        ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(v.toShort()).array()
}
