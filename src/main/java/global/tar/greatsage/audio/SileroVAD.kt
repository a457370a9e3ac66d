package global.tar.greatsage.audio

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OnnxValue
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import android.util.Log
import java.nio.FloatBuffer
import java.nio.LongBuffer

/**
 * Silero VAD wrapper via ONNX Runtime.
 *
 * The model expects exactly 512-sample frames at 16 kHz (≈ 32 ms) and keeps a
 * hidden state between calls. Call [reset] before starting a new VAD session
 * so stale state doesn't bleed into the next one.
 *
 * Input / output names:
 *   inputs  : "input"  — FloatArray[[1, 512]]            audio frame
 *             "state"  — FloatArray[[2, 1, 128]]           hidden state
 *             "sr"     — LongArray[[]]  (scalar)           sample rate (16000)
 *   outputs : "output" — speech probability
 *             "stateN" — FloatArray[[2, 1, 128]]           updated state
 */
class SileroVAD(context: Context) {

    companion object {
        const val SAMPLE_RATE = 16000

        /** Frame size in samples (≈ 32 ms). */
        const val FRAME_SAMPLES = 512

        private const val MODEL_ASSET = "wakewords/silero_vad.onnx"
        private const val STATE_SIZE = 128
        private const val TAG = "SileroVAD"
    }

    /**
     * Process-wide shared environment; close() closes only the session, not this.
     */
    private val env: OrtEnvironment = OrtEnvironment.getEnvironment()
    private val session: OrtSession

    /** Hidden state of shape [2, 1, STATE_SIZE]. Index [l][0][h]. */
    private var state: Array<Array<FloatArray>> = freshState()

    init {
        // A missing asset or a model that fails to load throws from the constructor.
        val bytes = context.assets.open(MODEL_ASSET).use { it.readBytes() }
        val opts = OrtSession.SessionOptions().apply {
            setIntraOpNumThreads(1)
            setInterOpNumThreads(1)
        }
        session = try { env.createSession(bytes, opts) } finally { opts.close() }
        val inputNames = session.inputNames
        val outputNames = session.outputNames
        Log.d(TAG, "Silero VAD loaded — inputs=$inputNames, outputs=$outputNames")
    }

    /**
     * Run one 512-sample frame (32 ms @ 16 kHz) through Silero VAD.
     *
     * @param samples Exactly [FRAME_SAMPLES] FloatArray samples.
     * @return Speech probability reported by the model, or 0 if the output has an unexpected shape.
     * @throws IllegalArgumentException if the frame has the wrong length.
     */
    fun process(samples: FloatArray): Float {
        // The length must match the [1, 512] input shape. A wrong size throws here, before any
        // tensor exists to close.
        require(samples.size == FRAME_SAMPLES) {
            "Silero VAD expects $FRAME_SAMPLES-sample frames, got ${samples.size}"
        }

        val inputTensor = OnnxTensor.createTensor(
            env,
            FloatBuffer.wrap(samples),
            longArrayOf(1L, FRAME_SAMPLES.toLong()),
        )

        // Flatten [2, 1, STATE_SIZE] → [2*STATE_SIZE] for the FloatBuffer wrapper.
        val stateFlat = FloatArray(2 * STATE_SIZE)
        // Layer 0 fills stateFlat[0, 128) and layer 1 fills [128, 256), matching the [2, 1, 128]
        // shape.
        for (layer in 0 until 2) {
            System.arraycopy(state[layer][0], 0, stateFlat, layer * STATE_SIZE, STATE_SIZE)
        }
        val stateTensor = OnnxTensor.createTensor(
            env,
            FloatBuffer.wrap(stateFlat),
            longArrayOf(2L, 1L, STATE_SIZE.toLong()),
        )

        // An empty shape makes a rank-0 scalar holding 16000.
        val srTensor = OnnxTensor.createTensor(
            env,
            LongBuffer.wrap(longArrayOf(SAMPLE_RATE.toLong())),
            LongArray(0),
        )

        val inputs = mapOf("input" to inputTensor, "state" to stateTensor, "sr" to srTensor)

        var result = 0f
        // The finally closes all three inputs even if run throws; result then stays 0.
        try {
            val out = session.run(inputs)
            // Look outputs up by name, falling back to their position.
            val outputTensor: OnnxValue = out.get("output").orElse(out[0])
            // If "stateN" can't be read as a nested float array, the previous state is kept for
            // the next frame.
            val stateOutTensor: OnnxValue = out.get("stateN").orElse(out[1])

            val outVal = outputTensor.value
            // Accepts a [1, 1]-shaped output (array of FloatArray or of Float) or a flat [1]; any
            // other shape gives 0.
            result = when {
                outVal is Array<*> -> when (val inner = outVal[0]) {
                    is FloatArray -> inner[0]
                    is Float -> inner
                    else -> 0f
                }
                outVal is FloatArray -> outVal[0]
                else -> 0f
            }

            // Update hidden state for the next call.
            @Suppress("UNCHECKED_CAST")
            (stateOutTensor.value as? Array<Array<FloatArray>>)?.let { state = it }
            out.close()
        } finally {
            inputTensor.close()
            stateTensor.close()
            srTensor.close()
        }

        return result
    }

    /**
     * Reset the model's internal hidden state to zeros.
     * Call this before every new listening session so state from the prior
     * cycle doesn't influence detection in the next one.
     */
    fun reset() {
        // Swaps in a new zeroed array; in-place zeroing is not done.
        state = freshState()
    }

    private fun freshState() = Array(2) { Array(1) { FloatArray(STATE_SIZE) } }

    fun close() {
        try { session.close() } catch (e: Exception) {
            Log.w(TAG, "Error closing ONNX session: ${e.message}")
        }
    }
}
