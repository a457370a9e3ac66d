/*
 * Runs a StreamResponseReader on the IO dispatcher, then finishes the stream. Finishing happens
 * only if this coroutine is still active and its call is still the state's current streamCall. In
 * that case it marks the state ready, clears streamCall and always passes the reader's result to
 * onFailure, which is null when the stream ended normally.
 */
package app.reader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.Call as HttpClient
import kotlinx.serialization.json.JsonObject

internal class StreamResponseLauncher(
    private val state: ReaderState,
    private val client: HttpClient,
    private val onFailure: (Throwable?) -> Unit,
    private val consumer: (JsonObject) -> Unit,
) {
    suspend fun CoroutineScope.launchRead() {
        val error = withContext(Dispatchers.IO) {
            StreamResponseReader(client, state, consumer).run { read() }
        }
        // Only report when this call is still the current one.
        if (!isActive || state.streamCall !== client) {
            return
        }
        // These writes come after the staleness check, so a superseded call cannot clear a newer
        // call's streamCall.
        state.ready = true
        state.streamCall = null
        onFailure(error)
    }
}
