package global.tar.greatsage.audio

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import android.util.Log
import java.nio.FloatBuffer

/**
 * Wake-word classifier — Hey Sage.
 *
 * Three-stage ONNX pipeline:
 *  1. melspectrogram.onnx   — raw PCM → mel spectrogram
 *  2. embedding_model.onnx  — 76 mel frames × 32 bins → 96-dim embedding
 *  3. hey_sage.onnx         — embedding → wake confidence
 *
 * Audio contract: 16 kHz mono audio, ~2 s (32 000 samples) window.
 *
 * Scoring strategy: [score] runs the mel model over the full audio buffer
 * first, then runs one batched embedding pass and one batched classifier pass
 * over stride-distributed 76-frame windows of the mel output (stride chosen
 * from [MAX_WINDOWS_PER_SCORE]), and returns the MAX output.
 *
 * Output handling: the classifier's output shape is detected at load time by
 * running a single dummy inference. Both 2D `[N, 1]` and 1D `[N]` outputs are
 * read as per-window scores.
 */
class SageWakeClassifier(context: Context) {

    companion object {
        private const val TAG = "SageWakeClassifier"

        const val SAMPLE_RATE     = 16_000
        const val WINDOW_SAMPLES  = SAMPLE_RATE * 2   // 2 s = 32 000 samples

        private const val WINDOW_FRAMES = 76    // mel frames per embedding window
        private const val MEL_BINS      = 32    // mel filter bins
        private const val EMBED_DIM     = 96    // embedding dimension

        /** Default wake confidence threshold. */
        const val DEFAULT_THRESHOLD = 0.75f

        /** Divisor used to pick the window stride in [score]. */
        private const val MAX_WINDOWS_PER_SCORE = 8

        private const val MEL_ASSET        = "wakewords/melspectrogram.onnx"
        private const val EMBED_ASSET      = "wakewords/embedding_model.onnx"
        private const val CLASSIFIER_ASSET = "wakewords/hey_sage.onnx"
    }

    private val env = OrtEnvironment.getEnvironment()

    private val melSession:        OrtSession
    private val embedSession:      OrtSession
    private val classifierSession: OrtSession

    private val melInputName:        String
    private val embedInputName:      String
    private val classifierInputName: String

    /** True if classifier outputs 2D `[N, 1]`. False for 1D `[N]`. */
    private val classifierOutputIs2D: Boolean

    init {
        val sessOpts = OrtSession.SessionOptions().apply {
            setIntraOpNumThreads(2)
            setInterOpNumThreads(1)
        }

        val melBytes = context.assets.open(MEL_ASSET).use { it.readBytes() }
        melSession = env.createSession(melBytes, sessOpts)
        melInputName = melSession.inputNames.first()

        val embedBytes = context.assets.open(EMBED_ASSET).use { it.readBytes() }
        embedSession = env.createSession(embedBytes, sessOpts)
        embedInputName = embedSession.inputNames.first()

        val classifierBytes = context.assets.open(CLASSIFIER_ASSET).use { it.readBytes() }
        classifierSession = env.createSession(classifierBytes, sessOpts)
        sessOpts.close()
        classifierInputName = classifierSession.inputNames.first()

        // This must run after classifierSession and classifierInputName are assigned.
        classifierOutputIs2D = probeClassifierOutputShape()

        Log.d(
            TAG,
            "Loaded — mel/embed/classifier ready. " +
                "classifierOutputIs2D=$classifierOutputIs2D " +
                "(inputs: $melInputName / $embedInputName / $classifierInputName)"
        )
    }

    /** Run a dummy single-window classifier inference to learn the output shape. */
    private fun probeClassifierOutputShape(): Boolean {
        val dummy = FloatArray(EMBED_DIM)
        // An all-zero [1, 96] embedding is used only to find out the output shape; its value is
        // thrown away.
        val tensor = OnnxTensor.createTensor(env, FloatBuffer.wrap(dummy), longArrayOf(1L, EMBED_DIM.toLong()))
        return tensor.use { t ->
            classifierSession.run(mapOf(classifierInputName to t)).use { r ->
                r.get(0).value is Array<*>
            }
        }
    }

    /**
     * Score a float audio buffer in [-1, 1], sample-rate must match [SAMPLE_RATE].
     * Returns the MAX classifier output across the (stride-sampled) batched
     * windows. Returns 0 if audio is shorter than 1 s.
     */
    fun score(audio: FloatArray): Float {
        // Needs at least 16 000 samples; anything shorter scores 0 without running any model.
        if (audio.size < WINDOW_SAMPLES / 2) return 0f  // need at least 1 s of audio

        // ── Step 1 — mel-spec over full audio ────────────────────────────────
        val melScaled = FloatArray(audio.size) { audio[it] * 32767f }
        val audioIn = OnnxTensor.createTensor(
            env, FloatBuffer.wrap(melScaled), longArrayOf(1L, melScaled.size.toLong())
        )
        // Only element [0][0] of the 4D mel output is kept, which leaves one array of bins for
        // each frame.
        val allMel: Array<FloatArray> = audioIn.use { a ->
            melSession.run(mapOf(melInputName to a)).use { r ->
                @Suppress("UNCHECKED_CAST")
                (r.get(0).value as Array<Array<Array<FloatArray>>>)[0][0]
            }
        }
        val numFrames = allMel.size
        if (numFrames < WINDOW_FRAMES) {
            Log.w(TAG, "Mel produced $numFrames frames; need ≥ $WINDOW_FRAMES — returning 0")
            return 0f
        }

        // ── Step 2 — pick stride-sampled window start positions ──────────────
        val totalWindows = numFrames - WINDOW_FRAMES + 1
        // Integer division sets the stride, so the window count can go past the divisor. For
        // example, 197 frames give 122 windows and a stride of 15, so windows start at 0, 15, …,
        // 120, which is 9 windows. With fewer than 8 windows the stride is 1 and every window is
        // scored.
        val stride       = maxOf(1, totalWindows / MAX_WINDOWS_PER_SCORE)
        val starts       = (0 until totalWindows step stride).toList()
        val n            = starts.size

        // ── Step 3 — embedding model (single batched pass over N windows) ────
        val batchBuf = FloatArray(n * WINDOW_FRAMES * MEL_BINS)
        var k = 0
        for (start in starts) {
            for (f in 0 until WINDOW_FRAMES) {
                // Copies only the first MEL_BINS values of each frame.
                System.arraycopy(allMel[start + f], 0, batchBuf, k, MEL_BINS)
                k += MEL_BINS
            }
        }
        val embedIn = OnnxTensor.createTensor(
            env, FloatBuffer.wrap(batchBuf),
            longArrayOf(n.toLong(), WINDOW_FRAMES.toLong(), MEL_BINS.toLong(), 1L)
        )
        val allEmbeds = FloatArray(n * EMBED_DIM)
        embedIn.use { e ->
            embedSession.run(mapOf(embedInputName to e)).use { r ->
                @Suppress("UNCHECKED_CAST")
                val raw = r.get(0).value as Array<Array<Array<FloatArray>>>
                for (i in 0 until n) {
                    // Reads each window's embedding from raw[i][0][0] and packs the results into
                    // an n × 96 row-major buffer.
                    System.arraycopy(raw[i][0][0], 0, allEmbeds, i * EMBED_DIM, EMBED_DIM)
                }
            }
        }

        // ── Step 4 — classifier (single batched pass), take MAX over windows ─
        val classIn = OnnxTensor.createTensor(
            env, FloatBuffer.wrap(allEmbeds), longArrayOf(n.toLong(), EMBED_DIM.toLong())
        )
        return classIn.use { c ->
            classifierSession.run(mapOf(classifierInputName to c)).use { r ->
                var maxProb = 0f
                if (classifierOutputIs2D) {
                    @Suppress("UNCHECKED_CAST")
                    val arr2d = r.get(0).value as Array<FloatArray>
                    for (i in 0 until n) {
                        val p = arr2d[i][0]
                        if (p > maxProb) maxProb = p
                    }
                } else {
                    val arr1d = r.get(0).value as FloatArray
                    for (i in 0 until n) {
                        val p = arr1d[i]
                        if (p > maxProb) maxProb = p
                    }
                }
                maxProb
            }
        }
    }

    fun close() {
        // Each close is guarded on its own, so a failure in one still lets the others close.
        try { melSession.close() } catch (_: Exception) {}
        try { embedSession.close() } catch (_: Exception) {}
        try { classifierSession.close() } catch (_: Exception) {}
    }
}
