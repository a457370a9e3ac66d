/*
 * Asks the server to complete the quest and reacts to the reply code. A 200 refreshes status and
 * then calls onSuccess. A 400 with a JSON object first marks the stage failed, with a review built
 * from its reason and fix. Any other code only refreshes. Exceptions other than cancellation
 * become a reviewer message.
 */
package app.ui.forge

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.LinkedHashMap

internal class QuestCompleteTask(
    private val client: QuestApiClient,
    private val onSuccess: () -> Unit,
) {
    suspend fun run() {
        try {
            val body = JsonObject(
                LinkedHashMap<String, JsonElement>()
                    .also { map ->
                        map["questId"] = JsonPrimitive(client.questRef.id)
                    },
            )
            val result = client.request("POST", "/system/quest/complete", body)
            if (result.first != 200) {
                val data = result.second as? JsonObject
                // A missing reason or fix becomes an empty string. When the refresh below
                // succeeds, it replaces review with the server's value.
                if (result.first == 400 && data != null) {
                    client.state.update { prev ->
                        prev.copy(
                            stage = "failed",
                            review = ParticleInfo(
                                "review",
                                app.ui.components3.stringOrNull(data, "reason") ?: "",
                                app.ui.components3.stringOrNull(data, "fix") ?: "",
                                false,
                            ),
                        )
                    }
                }
                client.refreshStatus()
                return
            }
            client.refreshStatus()
            // Runs after the refresh; an exception it throws is caught below and shown as a
            // reviewer message.
            onSuccess()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            client.state.update { prev ->
                prev.copy(reviewer = e.message ?: "Review failed to start")
            }
        }
    }
}
