/*
 * Talks to a remote update service over authorized HTTP. status reads the engine rows and the
 * current job's state, setAuto switches automatic updates, and apply asks for one engine to be
 * updated. All three go through call, which runs the blocking OkHttp request on the IO dispatcher,
 * throws when the status is not 2xx, and parses a non-blank reply as a JSON object. One parser and
 * one client are kept in the object and reused for every request. Each public method catches every
 * Throwable, so callers get null, nothing, or a message instead of an exception.
 */
package global.tar.greatsage.data.code

import android.content.Context
import app.auth.AuthStore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object EngineUpdates {
    /**
     * Unknown keys are skipped and lenient parsing is on, so extra fields from the server don't
     * break decoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    private val http = run {
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // Connecting may take up to 15 seconds and reading up to 60 seconds; a timeout ends up in
        // the caller's catch block.
        builder.connectTimeout(15L, unit)
        builder.readTimeout(60L, unit)
        builder.build()
    }

    suspend fun status(context: Context, force: Boolean = false): EngineStatus? {
        // When force is true, ?force=1 is sent; otherwise the path has no query.
        val query = if (force) "?force=1" else ""
        return try {
            val root = call(context, "GET", "/code/updates" + query) ?: return null
            val job = root.get("job") as? JsonObject
            val engines = root.get("engines") as? JsonArray
            val items = if (engines != null) {
                val out = ArrayList<EngineRow>()
                val iterator = engines.iterator()
                while (iterator.hasNext()) {
                    // Entries that are not JSON objects are dropped instead of failing the whole
                    // list.
                    val entry = iterator.next() as? JsonObject
                    val engineRow = if (entry != null) {
                        EngineRow(
                            str(entry, "id"),
                            str(entry, "name"),
                            str(entry, "installed"),
                            str(entry, "latest"),
                            bool(entry, "updateAvailable") ?: false,
                            str(entry, "detail")
                        )
                    } else {
                        null
                    }
                    if (engineRow != null) {
                        out.add(engineRow)
                    }
                }
                out
            } else {
                emptyList()
            }
            val busy = long(root, "busy") ?: 0L
            val auto = bool(root, "auto") ?: false
            val checkedAt = long(root, "checkedAt") ?: 0L
            // running is true only when a job exists and its done flag is exactly false, so a
            // missing flag counts as not running.
            val running = job != null && bool(job, "done") == false
            // lastOk stays null when there is no job, which keeps "no job" apart from a job that
            // failed.
            val lastOk = if (job != null) bool(job, "ok") else null
            // The log is "" both when there is no job and when the job has no log.
            var log = if (job == null) "" else str(job, "log")
            if (log == null) {
                log = ""
            }
            EngineStatus(
                items,
                busy.toInt(),
                auto,
                checkedAt,
                running,
                lastOk,
                log
            )
        } catch (e: Throwable) {
            // HTTP errors, malformed JSON and timeouts all become null.
            null
        }
    }

    suspend fun setAuto(context: Context, auto: Boolean) {
        try {
            val b = buildJsonObject {
                put("auto", auto)
            }
            // Any failure is swallowed, so the caller cannot tell whether the setting was saved.
            call(context, "POST", "/code/updates/auto", b)
        } catch (e: Throwable) {
        }
    }

    /** Returns null when the update started, otherwise an error message. */
    suspend fun apply(context: Context, id: String, force: Boolean): String? {
        return try {
            val b = buildJsonObject {
                put("id", id)
                put("force", force)
            }
            val j = call(context, "POST", "/code/updates/apply", b)
            // The update counts as started only when there is a reply and started is exactly true.
            val booleanField = j != null && bool(j, "started") == true
            if (booleanField) {
                null
            } else {
                // A blank error is treated as missing, so "could not start" is returned instead.
                val error = if (j != null) str(j, "error")?.takeIf { !it.isBlank() } else null
                error ?: "could not start"
            }
        } catch (e: Throwable) {
            // A failure in call shows up here as its message, for example "HTTP 503".
            e.message ?: "failed"
        }
    }

    // Sends an authorized request; POST without a body sends "{}". An empty reply yields null.
    private suspend fun call(
        context: Context,
        method: String,
        path: String,
        body: JsonElement? = null
    ): JsonObject? = withContext(Dispatchers.IO) {
        val builder = Request.Builder()
        builder.url("https://api.service.example" + path)
        val token = AuthStore.token(context)
        // The header is sent even when no token is stored.
        builder.header("Authorization", "Bearer " + (token ?: ""))
        val requestBody: RequestBody? = if (body != null) {
            body.toString().toRequestBody("application/json".toMediaType())
        } else if (method == "POST") {
            "{}".toRequestBody("application/json".toMediaType())
        } else {
            null
        }
        builder.method(method, requestBody)
        // use closes the response once the body has been read.
        http.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string() ?: ""
            if (!response.isSuccessful) {
                throw IllegalStateException("HTTP " + response.code)
            }
            // Throws when the top-level JSON is not an object, for example an array.
            if (text.isBlank()) null else json.parseToJsonElement(text).jsonObject
        }
    }
}
