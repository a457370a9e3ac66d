package global.tar.greatsage.audio

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import android.util.Log
import java.nio.FloatBuffer
import kotlin.math.sqrt

/**
 * ECAPA-TDNN speaker verification via ONNX Runtime.
 *
 * The model takes a waveform tensor and returns a fixed-size speaker embedding.
 * The model is read from the `voiceprint/ecapa_tdnn.onnx` asset; when it can't
 * be loaded, verification is disabled.
 *
 * ## Embedding format
 * 192-dim float32 vector, L2-normalised.
 *
 * The session is loaded synchronously in the constructor.
 */
class SpeakerVerifier(context: Context) {

    companion object {
        private const val TAG = "SpeakerVerifier"
        private const val MODEL_ASSET = "voiceprint/ecapa_tdnn.onnx"
        const val SAMPLE_RATE = 16_000
        const val EMBEDDING_DIM = 192

        /** Minimum samples required before running ECAPA. ~1 s. */
        const val MIN_AUDIO_SAMPLES = 16_000
    }

    private val env: OrtEnvironment = OrtEnvironment.getEnvironment()

    /** Null when the model couldn't be loaded — verification silently skipped. */
    private val session: OrtSession?

    init {
        // Any load failure leaves session null instead of throwing, so embed and embedAveraged
        // return null and isReady is false.
        session = try {
            val bytes = context.assets.open(MODEL_ASSET).use { it.readBytes() }
            val opts = OrtSession.SessionOptions().apply {
                setIntraOpNumThreads(2)
                setInterOpNumThreads(1)
            }
            val s = try { env.createSession(bytes, opts) } finally { opts.close() }
            val inputNames = s.inputNames
            val outputNames = s.outputNames
            Log.d(TAG, "Loaded — inputs=$inputNames, outputs=$outputNames")
            s
        } catch (e: Exception) {
            Log.w(TAG, "ECAPA-TDNN ONNX not bundled (verification disabled): ${e.message}")
            null
        }
    }

    val isReady: Boolean get() = session != null

    /**
     * Run the 192-d speaker embedding on raw float PCM audio.
     *
     * @param audio Mono 16 kHz audio, any length ≥ [MIN_AUDIO_SAMPLES] samples.
     * @return L2-normalised 192-d embedding, or null if ECAPA model is absent,
     *         the audio is too short or inference fails.
     */
    fun embed(audio: FloatArray): FloatArray? {
        val s = session ?: return null
        if (audio.size < MIN_AUDIO_SAMPLES) {
            Log.d(TAG, "Audio too short for ECAPA: ${audio.size} < $MIN_AUDIO_SAMPLES")
            return null
        }

        // Use whatever input name the model declares.
        val inputName = s.inputNames.first()
        val tensor = OnnxTensor.createTensor(
            env,
            FloatBuffer.wrap(audio),
            longArrayOf(1L, audio.size.toLong()),
        )

        // The inner finally closes the run result whether or not reading its value throws; the
        // input tensor is closed by the outer finally.
        return try {
            val result = s.run(mapOf(inputName to tensor))
            val raw = try {
                result.get(0).value
            } finally {
                result.close()
            }
            // Accepts [192], [1, 192] or [1, 1, 192] outputs; any other shape gives null.
            val vec = flattenToEmbedding(raw) ?: return null
            l2Normalize(vec)
        } catch (e: Exception) {
            Log.e(TAG, "Embed failed: ${e.message}", e)
            null
        } finally {
            tensor.close()
        }
    }

    /**
     * Compute a mean embedding across multiple overlapping windows of the audio.
     *
     * Falls back to a single pass over the full audio when the window would be
     * shorter than [MIN_AUDIO_SAMPLES] or only one window is requested.
     *
     * @param audio  Full utterance audio.
     * @param nWindows Number of sliding windows (default 3).
     * @param windowFraction Window length as a fraction of total length (default 0.75).
     */
    fun embedAveraged(audio: FloatArray, nWindows: Int = 3, windowFraction: Float = 0.75f): FloatArray? {
        if (session == null) return null
        if (audio.size < MIN_AUDIO_SAMPLES) return null

        // Example: 40,000 samples × 0.75 = 30,000-sample windows.
        val windowLen = (audio.size * windowFraction).toInt()
        // Example: 20,000 samples give 15,000-sample windows, below 16,000, so one full pass is
        // used instead.
        if (windowLen < MIN_AUDIO_SAMPLES || nWindows <= 1) {
            return embed(audio)
        }

        // Example: (40,000 − 30,000) / 2 = 5,000, so windows start at 0, 5,000 and 10,000 and the
        // last ends at 40,000. Integer division can leave the final samples unused.
        val stride = (audio.size - windowLen) / maxOf(nWindows - 1, 1)
        val embeddings = mutableListOf<FloatArray>()
        for (i in 0 until nWindows) {
            val start = i * stride
            val slice = audio.sliceArray(start until start + windowLen)
            // A failed window is dropped; the mean uses only windows that produced an embedding.
            embed(slice)?.let { embeddings.add(it) }
        }
        if (embeddings.isEmpty()) return null

        // Mean across all window embeddings, then L2-normalise.
        val mean = FloatArray(EMBEDDING_DIM)
        for (e in embeddings) {
            if (e.size == EMBEDDING_DIM) for (j in 0 until EMBEDDING_DIM) mean[j] += e[j]
        }
        for (j in 0 until EMBEDDING_DIM) mean[j] /= embeddings.size
        // A mean of unit vectors has length ≤ 1, so it is normalised again.
        return l2Normalize(mean)
    }

    /**
     * Cosine similarity of two pre-normalised embedding vectors.
     * Higher = more similar; returns 0 when the sizes differ.
     */
    fun cosineSimilarity(a: FloatArray, b: FloatArray): Float {
        // The dot product equals cosine similarity only when both inputs are unit length, giving a
        // value in [-1, 1].
        if (a.size != b.size) return 0f
        var dot = 0f
        for (i in a.indices) dot += a[i] * b[i]
        return dot  // vectors already unit-normalised
    }

    // ── Internal ──────────────────────────────────────────────────────────────

    private fun flattenToEmbedding(raw: Any?): FloatArray? = when (raw) {
        is FloatArray -> raw
        is Array<*> -> when (val inner = raw.firstOrNull()) {
            is FloatArray -> inner
            is Array<*> -> inner.firstOrNull() as? FloatArray
            else -> null
        }
        else -> null
    }

    private fun l2Normalize(v: FloatArray): FloatArray {
        var ss = 0f
        for (x in v) ss += x * x
        val norm = sqrt(ss)
        // A near-zero vector, such as all zeros, is returned unchanged to avoid dividing by zero.
        if (norm < 1e-8f) return v
        return FloatArray(v.size) { v[it] / norm }
    }

    fun close() {
        try { session?.close() } catch (_: Exception) {}
    }
}
