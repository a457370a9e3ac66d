/*
 * Downloads a fixed list of model files into app-private storage and publishes progress through a
 * StateFlow. ensureAll checks which files already exist at their exact expected length. It then
 * moves the state to Fetching with compareAndSet and launches one IO coroutine. That coroutine
 * fetches each missing spec in list order and ends in Ready, or in Failed at the first model that
 * cannot be fetched. fetch streams each file to a .part sibling, checks the byte count and renames
 * the file into place.
 */
package global.tar.greatsage.data

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * On-demand download of the large model files.
 * Each model is streamed to a `.part` file, verified against
 * its expected size, then renamed into place.
 */
object ModelStore {

    private const val TAG = "ModelStore"
    private const val BASE = "https://downloads.example/models"

    /**
     * sizeBytes is the exact length a finished file must have; it serves as both the presence test
     * and the progress denominator.
     */
    data class Spec(val name: String, val sizeBytes: Long, val label: String)

    val ECAPA = Spec("ecapa_tdnn.onnx", 84_096_587L, "Voice recognition")
    val POSE = Spec("pose_landmarker_full.task", 9_398_198L, "Workout camera")
    private val ALL = listOf(ECAPA, POSE)

    sealed interface State {
        data object Idle : State
        data object Ready : State
        data class Fetching(
            val label: String, val fraction: Float, val index: Int, val total: Int,
        ) : State

        data class Failed(val message: String) : State
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _state = MutableStateFlow<State>(State.Idle)
    val state = _state.asStateFlow()

    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(180, TimeUnit.SECONDS)
        .build()

    private fun dir(context: Context) = File(context.filesDir, "models").apply { mkdirs() }

    fun file(context: Context, spec: Spec) = File(dir(context), spec.name)

    /**
     * A file of any other length, such as a leftover truncated copy, counts as absent and is
     * fetched again.
     */
    fun isPresent(context: Context, spec: Spec): Boolean {
        val f = file(context, spec)
        return f.exists() && f.length() == spec.sizeBytes
    }

    fun allPresent(context: Context): Boolean = ALL.all { isPresent(context, it) }

    /** Fetch any missing models in the background. Safe to call repeatedly. */
    fun ensureAll(context: Context) {
        val app = context.applicationContext
        if (allPresent(app)) {
            _state.value = State.Ready
            return
        }
        val before = _state.value
        if (before is State.Fetching) return
        // The state becomes Fetching before the launch, so a call right after this one returns above.
        val pending = ALL.filterNot { isPresent(app, it) }
        // Example: if only POSE is missing, this is Fetching("Workout camera", 0f, 1, 1).
        val first = State.Fetching(pending.firstOrNull()?.label.orEmpty(), 0f, 1, pending.size)
        // If another caller changed the state after it was read above, compareAndSet fails and
        // nothing is launched.
        if (!_state.compareAndSet(before, first)) return
        scope.launch {
            // The missing list is recomputed inside the coroutine; i + 1 and missing.size give a
            // position such as 2 of 2.
            val missing = ALL.filterNot { isPresent(app, it) }
            missing.forEachIndexed { i, spec ->
                _state.value = State.Fetching(spec.label, 0f, i + 1, missing.size)
                val ok = fetch(app, spec) { frac ->
                    _state.value = State.Fetching(spec.label, frac, i + 1, missing.size)
                }
                // Later models are not attempted after a failure; because Failed is not Fetching,
                // a later ensureAll call starts over.
                if (!ok) {
                    _state.value = State.Failed("${spec.label} unavailable")
                    return@launch
                }
            }
            _state.value = State.Ready
        }
    }

    private suspend fun fetch(context: Context, spec: Spec, onProgress: (Float) -> Unit): Boolean =
        withContext(Dispatchers.IO) {
            val dest = file(context, spec)
            // The .part file sits in the same directory as dest, so the final step is a rename
            // within one folder.
            val tmp = File(dest.parentFile, spec.name + ".part")
            try {
                // Any earlier partial file is removed, so every download starts from byte zero
                // with no resume.
                tmp.delete()
                val request = Request.Builder().url("$BASE/${spec.name}").get().build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        Log.w(TAG, "${spec.name}: HTTP ${response.code}")
                        return@withContext false
                    }
                    val body = response.body ?: return@withContext false
                    // Content-Length is used only when sizeBytes is not positive; otherwise
                    // progress is measured against the expected size.
                    val total = if (spec.sizeBytes > 0) spec.sizeBytes else body.contentLength()
                    body.byteStream().use { input ->
                        tmp.outputStream().use { out ->
                            val buf = ByteArray(128 * 1024)
                            var done = 0L
                            var read: Int
                            while (input.read(buf).also { read = it } > 0) {
                                out.write(buf, 0, read)
                                done += read
                                // Example: 42_048_293 of ECAPA's 84_096_587 bytes reports 0.5;
                                // coerceIn keeps the value at 1 if more bytes arrive than
                                // expected.
                                if (total > 0) onProgress((done.toFloat() / total).coerceIn(0f, 1f))
                            }
                        }
                    }
                }
                // A short or oversized download fails this check, and its .part file is deleted.
                val ok = tmp.length() == spec.sizeBytes
                if (!ok) {
                    Log.w(TAG, "${spec.name}: size ${tmp.length()} != ${spec.sizeBytes}")
                    tmp.delete()
                    false
                } else {
                    // The old file is removed first because File.renameTo may not replace an
                    // existing target on every platform.
                    dest.delete()
                    val renamed = tmp.renameTo(dest)
                    Log.d(TAG, "${spec.name}: ${if (renamed) "ready" else "rename failed"}")
                    renamed
                }
            } catch (e: Exception) {
                Log.w(TAG, "${spec.name} fetch failed: ${e.message}")
                tmp.delete()
                false
            }
        }
}
