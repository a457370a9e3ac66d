package global.tar.greatsage.data.code

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import okhttp3.Request

/**
 * Reads the engine's global server-sent event stream. Each complete `data:`
 * frame is parsed as a JSON object and handed to onGlobalEvent on the main
 * dispatcher; frames that do not parse are skipped. Once connected, a resync
 * runs if the backoff had grown or this engine had connected before.
 */
@Suppress("NestedBlockDepth")
internal suspend fun SageCode.runEventsTask(
    engine: String,
    backoff: Ref.LongRef,
) {
    val req =
        Request.Builder()
            .url("https://api.service.example/code/$engine/global/event")
            .header("Authorization", "Bearer ${token()}")
            .header("Accept", "text/event-stream")
            .build()
    stream.newCall(req).execute().use { response ->
        check(response.isSuccessful) { "events ${response.code}" }
        val source = response.body?.source() ?: error("no body")
        withContext(Dispatchers.Main) {
            if (engine == "oc") _state.update { it.copy(connected = true) }
            // Checked before the flag is set, so a first connect at the base backoff skips resync.
            if (backoff.element > 1000L || reconnects[engine] == true) resync()
            reconnects[engine] = true
        }
        // Backoff returns to its 1000 ms base once the stream is open.
        backoff.element = 1000L
        val frame = StringBuilder()
        while (!source.exhausted()) {
            val line = source.readUtf8Line() ?: break
            if (line.startsWith("data:")) {
                // Several data lines of one frame are concatenated after dropping the 5-character
                // prefix and outer spaces.
                frame.append(line.substring(5).trim())
            }
            else if (line.isEmpty() && frame.isNotEmpty()) {
                val json = frame.toString()
                // Cleared before parsing, so a frame that fails to parse does not carry into the
                // next.
                frame.setLength(0)
                val event = runCatching { this@runEventsTask.json.parseToJsonElement(json) }.getOrNull() as? JsonObject ?: continue
                withContext(Dispatchers.Main) { onGlobalEvent(event) }
            }
        }
    }
}
