package global.tar.greatsage.data

import kotlinx.serialization.json.JsonObject as c_2

// ── Voice streaming events ───────────────────────────────────────────────────

data class VoiceStreamEvent(
    val type: String,
    val text: String? = null,
    val message: String? = null,
    val data: String? = null,
    val index: Int? = null,
    val fullText: String? = null,
    val tool: String? = null,
    val status: String? = null,
    val label: String? = null,
    val detail: String? = null,
    val stepId: Int? = null,
    val count: Int? = null,
    val sources: List<String> = emptyList(),
    val actions: List<SageEvent.ActionOption>? = null,
    val card: c_2? = null,
    val mood: String? = null,
)
