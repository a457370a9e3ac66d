package global.tar.greatsage.data.code

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal suspend fun SageCode.send(
    sid: String, dir: String, text: String, images: List<String>,
    model: String, variant: String?, agent: String, memory: Boolean, claudeMode: String?,
) {
    try {
        // Split at the first slash only, so "openai/gpt-4o" gives ("openai", "gpt-4o"); with no
        // slash the whole string is the provider and the model ID is empty.
        val (providerId, modelId) = model.split("/", limit = 2).let { if (it.size == 2) it[0] to it[1] else it[0] to "" }
        // Mark the session busy before handing the prompt off.
        setStatus(sid, "busy")
        val path = ses(sid, "/session/$sid/prompt_async", dir)
        val parts = buildJsonArray {
            add(buildJsonObject { put("type", "text"); put("text", text) })
            // Image file names count from 1, so the second image is "image-2.jpg".
            images.forEachIndexed { i, url ->
                add(buildJsonObject { put("type", "file"); put("mime", "image/jpeg"); put("url", url); put("filename", "image-${i + 1}.jpg") })
            }
        }
        val body = buildJsonObject {
            put("parts", parts)
            put("model", buildJsonObject { put("providerID", providerId); put("modelID", modelId) })
            // The agent is resolved for the session's engine.
            put("agent", agentFor(engineOf(sid), agent))
            variant?.let { put("variant", it) }
            // Ask for a switch when this message's provider runs on another runtime than the session's.
            val lastRuntime = _state.value.session(sid)?.runtime
            // No switch is requested while the session has no recorded runtime.
            if (lastRuntime != null && runtimeOfProvider(providerId) != lastRuntime) put("switch", true)
            // The permission mode is only sent to the "cc" and "lc" engines.
            if (claudeMode != null && (engineOf(sid) == "cc" || engineOf(sid) == "lc")) put("permissionMode", claudeMode)
            // With memory off, three tools are turned off by name, for example
            // "sage-memory_search_memory": false.
            if (!memory) put("tools", buildJsonObject { for (t in listOf("search_memory", "known_patterns", "project_notes")) put("sage-memory_$t", false) })
        }
        call("POST", path, body)
    } catch (e: Exception) {
        // The send failed: queue the message and mark the session idle again.
        enqueue(SageCode.Queued("${System.currentTimeMillis()}f", dir, sid, text, images, model, variant, agent, memory, claudeMode), persist = true)
        // Also drop the busy timestamp so the session no longer counts as busy.
        _state.update { it.copy(status = it.status + (sid to "idle"), busySince = it.busySince - sid) }
        // A null exception message is shown as "network".
        fail(IllegalStateException("Not sent (${e.message ?: "network"}). It is waiting in the queue."))
    }
}
