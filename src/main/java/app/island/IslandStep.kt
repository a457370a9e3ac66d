package app.island

import kotlinx.serialization.json.JsonObject

/**
 * One tool call of a spoken turn as the island shows it: the tool, its display label, its status
 * ("running", "done", "error"), the card it produced (if any), and when it started and finished
 * (epoch ms; completedAtMs null while it runs). Equality covers every field.
 */
data class IslandStep(
    @JvmField val tool: String,
    @JvmField val label: String,
    @JvmField val status: String,
    @JvmField val card: JsonObject?,
    @JvmField val startedAtMs: Long,
    @JvmField val completedAtMs: Long?,
)
