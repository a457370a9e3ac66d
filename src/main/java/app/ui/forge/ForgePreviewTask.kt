/*
 * Asks the server to start a forge preview for the client's quest, then refreshes status so the
 * shared state shows it. Failures other than cancellation become a reviewer message.
 */
package app.ui.forge

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.LinkedHashMap

internal class ForgePreviewTask(
    client: QuestApiClient,
) {

    private val client: QuestApiClient = client

    suspend fun run() {
        try {
            val body = JsonObject(
                LinkedHashMap<String, JsonElement>()
                    .also { p ->
                        p["questId"] = JsonPrimitive(client.questRef.id)
                    },
            )
            // The reply is not inspected; refreshStatus catches its own errors, so only a failed
            // request reaches the catch below.
            client.request("POST", "/system/forge/preview", body)
            client.refreshStatus()
        } catch (e: CancellationException) {
            // Rethrown so cancelling the coroutine is not reported as a failed preview.
            throw e
        } catch (e: Exception) {
            client.state.update { prev ->
                prev.copy(reviewer = e.message ?: "Preview failed to start")
            }
        }
    }
}
