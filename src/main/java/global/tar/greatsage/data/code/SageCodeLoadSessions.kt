package global.tar.greatsage.data.code

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

internal suspend fun loadSessions(dir: String) {
  try {
    // A failed or non-array engine response contributes nothing; non-object or unparsable elements
    // are dropped.
    val roots = SageCode.enginesFor(dir).flatMap { eng ->
      runCatching { SageCode.call("GET", SageCode.oc("/session?roots=true&limit=40", dir, eng))?.jsonArray }.getOrNull()
        ?.mapNotNull { el -> SageCode.parseSession(el as? JsonObject ?: return@mapNotNull null, dir) }
        ?: emptyList()
    }
    // Status entries of every engine, merged into one map keyed by session id
    val statuses = SageCode.enginesFor(dir).flatMap { eng ->
      (runCatching { SageCode.call("GET", SageCode.oc("/session/status", dir, eng))?.jsonObject }.getOrNull() ?: JsonObject(emptyMap())).entries
    }.associate { it.key to it.value }
    // Replaces only this dir's entry, sorted by id descending.
    SageCode._state.update { it.copy(
      sessions = it.sessions + (dir to roots.sortedByDescending { s -> s.id }),
      sessionDir = it.sessionDir + roots.associate { s -> s.id to dir },
    ) }
    // Sessions missing from the status map, or lacking a "type" (str reads it as ""), start as idle.
    roots.forEach { s -> SageCode.setStatus(s.id, statuses[s.id]?.let { it as? JsonObject }?.str("type")?.ifBlank { null } ?: "idle") }
  } catch (e: Exception) { SageCode.fail(e) }
}
