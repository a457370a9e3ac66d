/*
 * Scores audio for a wake word through three ONNX models. The mel-spectrogram model turns a
 * fixed-length sample window into frames, the embedding model turns sixteen overlapping frame
 * windows into 96-value vectors, and the wake-word model turns those vectors into a score. The
 * first two models come from bundled assets. The wake-word model prefers the user's file and is
 * swapped when classify next sees reloadPending set. All sessions share one environment and one
 * set of thread options.
 */
package app.voice

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import android.util.Log
import java.io.File
import java.nio.FloatBuffer

class WakeWordClassifier(private val context: Context) {
    private val env = OrtEnvironment.getEnvironment()
    private val sessions = OrtSession.SessionOptions().apply { setIntraOpNumThreads(2); setInterOpNumThreads(1) }
    private val melSession: OrtSession = env.createSession(context.assets.open("wakewords/melspectrogram.onnx").use { it.readBytes() }, sessions)
    private val embSession: OrtSession = env.createSession(context.assets.open("wakewords/embedding_model.onnx").use { it.readBytes() }, sessions)

    // Wake-word model; swapped on the next classify() call once reloadPending is set.
    private var model: OrtSession

    @Volatile
    var reloadPending = false

    private fun loadModel(): OrtSession {
        val mine = customModelFile(context)
        // A user file of 10,000 bytes or fewer is ignored, and one that fails to load falls back
        // to the bundled model.
        if (mine.exists() && mine.length() > 10_000) {
            try { return env.createSession(mine.readBytes(), sessions).also { Log.d("SageWakeClassifier", "wake word: his own model") } } catch (e: Exception) {
                Log.w("SageWakeClassifier", "his model didn't load (${e.message}); the shipped one instead")
            }
        }

        return env.createSession(context.assets.open("wakewords/sage_wake.onnx").use { it.readBytes() }, sessions)
    }

    init {
        model = loadModel()
    }

    private val melIn = melSession.inputNames.first()
    private val embIn = embSession.inputNames.first()
    private val wakeIn: String get() = model.inputNames.first()

    fun classify(audio1280: FloatArray): Float {
        // The swap runs on the classifying thread. If loading fails the current model stays, and
        // the old session is closed only when it was actually replaced.
        if (reloadPending) {
            reloadPending = false
            val fresh = runCatching { loadModel() }
            val old = model
            model = fresh.getOrElse { old }
            if (model !== old) runCatching { old.close() }
        }

        if (audio1280.size < 16000) return 0f
        val take = minOf(audio1280.size, 32000)
        val int16 = FloatArray(32000)
        val off = audio1280.size - take
        // Keeps the newest samples right-aligned and scales them from [-1, 1] to the 16-bit range.
        // For example, 20000 samples fill indices 12000 to 31999 and leave the first 12000 as
        // zeros, while 40000 samples keep only their last 32000.
        for (i in 0 until take) int16[32000 - take + i] = audio1280[off + i] * 32767.0f
        val audioIn = OnnxTensor.createTensor(env, FloatBuffer.wrap(int16), longArrayOf(1, 32000))
        val frames = audioIn.use { input -> melSession.run(mapOf(melIn to input)).use { mel -> (mel.get(0).value as Array<Array<Array<FloatArray>>>)[0][0] } }
        // Sixteen windows of 76 frames with a stride of 8 end at the final frame, so the first
        // window starts 120 frames before the last one; this needs at least 196 frames.
        if (frames.size < 15 * 8 + 76) return 0f
        val last = frames.size - 76
        val flat = FloatArray(16 * 76 * 32)
        var i = 0
        for (b in 0 until 16) {
            val start = last - (15 - b) * 8
            for (f in 0 until 76) {
                System.arraycopy(frames[start + f], 0, flat, i, 32); i += 32
            }
        }

        val embeddings = FloatArray(16 * 96)
        OnnxTensor.createTensor(env, FloatBuffer.wrap(flat), longArrayOf(16, 76, 32, 1)).use { e ->
            val eOut = embSession.run(mapOf(embIn to e))
            eOut.use { embResult ->
                val vectors = embResult.get(0).value as Array<Array<Array<FloatArray>>>
                for (bi in 0 until 16) System.arraycopy(vectors[bi][0][0], 0, embeddings, bi * 96, 96)
            }
        }

        return OnnxTensor.createTensor(env, FloatBuffer.wrap(embeddings), longArrayOf(1, 16, 96)).use { ne ->
            val o = model.run(mapOf(wakeIn to ne))
            o.use { result -> maxValueOf(result.get(0).value) }
        }
    }

    /**
     * Takes the maximum over any nesting of float arrays; empty arrays and values of other types
     * count as 0.
     */
    private fun maxValueOf(v: Any?): Float = when (v) {
        is Float -> v
        is FloatArray -> if (v.isEmpty()) 0f else v.reduce { a, b -> maxOf(a, b) }
        is Array<*> -> if (v.isEmpty()) 0f else v.map { maxValueOf(it) }.reduce { a, b -> maxOf(a, b) }
        else -> 0f
    }

    companion object {
        // The user's own wake-word model, preferred over the bundled one when usable
        fun customModelFile(context: Context) = File(context.filesDir, "wakewords/sage_wake_mine.onnx")
    }
}
