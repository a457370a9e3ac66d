/*
 * Executes a blocking HTTP call and reads its body as newline-separated JSON objects, parsed with
 * the state's jsonParser and handed one by one to onLine on the main dispatcher. A non-success
 * response becomes an IOException carrying the body's "error" field or else the status code. Every
 * throwable is returned instead of thrown, so null means the body was read to the end.
 */
package app.reader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call as HttpClient
import app.json2.JsonAccess
import kotlinx.serialization.json.JsonObject
import java.io.IOException

internal class StreamResponseReader(
    private val client: HttpClient,
    private val source: ReaderState,
    private val onLine: (JsonObject) -> Unit,
) {
    suspend fun CoroutineScope.read(): Throwable? = try {
        client.execute().use { response ->
            if (!response.isSuccessful) {
                // Prefer the server's "error" field over the bare status code.
                val errorMessage = runCatching {
                    val errorText = response.body?.string()
                    JsonAccess.asObject(apiClient().parseToJsonElement(errorText ?: ""))["error"]?.let {
                        JsonAccess.contentOrNull(JsonAccess.asPrimitive(it))
                    }
                }.getOrNull()
                // For example, a 500 response whose body has no usable "error" field gives the
                // message "HTTP 500".
                throw IOException(errorMessage ?: "HTTP ${response.code}")
            }

            // Each non-blank line is a JSON object, handed over on the main thread.
            response.body?.charStream()?.buffered()?.let { lines ->
                while (true) {
                    val raw = lines.readLine() ?: break
                    if (raw.isBlank()) {
                        continue
                    }
                    // Lines that fail to parse or are not objects are skipped, not fatal.
                    val entry = runCatching { JsonAccess.asObject(apiClient().parseToJsonElement(raw)) }.getOrNull() ?: continue
                    withContext(Dispatchers.Main) {
                        onLine(entry)
                    }
                }
            }
        }
        null
    } catch (t: Throwable) {
        t
    }

    private fun apiClient() = source.jsonParser
}
