package global.tar.greatsage.data.code

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * One round: engine status, the laptop project index and the project list in one pull. Then
 * loads sessions of projects with known work, the live queue and, if still empty, the model catalog.
 */
internal suspend fun CoroutineScope.refreshHomeBody() {
    try {
        val engines = SageCode.call("GET", "/code/engines")?.jsonObject
        val opencode = engines?.get("opencode") as? JsonObject
        val claude = engines?.get("claude") as? JsonObject
        val cursor = engines?.get("cursor") as? JsonObject
        val laptop = engines?.get("laptop") as? JsonObject
        // A missing engine entry or a missing or non-true flag counts as unavailable.
        val laptopAccessible = laptop != null && bool(laptop, "available") == true
        val claudeAccessible = claude != null && bool(claude, "available") == true
        // Ready needs both "available" and "loggedIn"; available alone is not enough.
        val claudeWired = claudeAccessible && bool(claude, "loggedIn") == true
        val cursorAccessible = cursor != null && bool(cursor, "available") == true
        val cursorWired = cursorAccessible && bool(cursor, "loggedIn") == true
        SageCode._state.update {
            it.copy(
                claudeReady = claudeWired,
                claudeVersion = claude?.let { engine -> str(engine, "version") },
                cursorReady = cursorWired,
                cursorVersion = cursor?.let { engine -> str(engine, "version") },
                laptopReady = laptopAccessible,
                laptopLocked = laptop != null && bool(laptop, "locked") == true
            )
        }
        // Sync the mode; a failure here does not stop the refresh.
        runCatching { SageCode.syncMode() }
        // Laptop project index, only when the laptop is available; any failure yields an empty list.
        val sessionDirs: List<CodeProject> = if (laptopAccessible) {
            runCatching {
                val arr = SageCode.call("GET", "/code/lc/project")?.jsonObject
                    ?.get("projects")?.jsonArray
                // Laptop projects are marked sidecar; entries that are not objects or fail to
                // parse are dropped.
                arr?.mapNotNull { element -> (element as? JsonObject)?.let { SageCode.parseProject(it)?.copy(laptop = true) } } ?: emptyList()
            }.getOrElse { emptyList() }
        } else emptyList()
        // Remember the laptop project roots.
        SageCode.laptopDirs.addAll(sessionDirs.map { it.path })
        // Unlike the laptop index, a failure here is not caught locally and ends the whole round.
        val indexEl = SageCode.call("GET", "/code/projects")
        val onCode3Directly: List<CodeProject> = indexEl
            ?.jsonObject
            ?.get("projects")
            ?.jsonArray
            ?.mapNotNull { element -> (element as? JsonObject)?.let(SageCode::parseProject) }
            ?: emptyList()
        // Server projects come first, then laptop ones; the two lists are joined as they are.
        val entries = (onCode3Directly + sessionDirs)
        SageCode._state.update {
            it.copy(engineVersion = opencode?.let { engine -> str(engine, "version") }, projects = entries)
        }
        // Load sessions of projects that have any, then refresh the live queue.
        for (project in entries) {
            // Projects reporting zero sessions are skipped to save a request each.
            if (project.sessions > 0) SageCode.loadSessions(project.path)
        }
        SageCode.refreshQueue()
        // Load the model catalog if it is still empty.
        if (SageCode._state.value.models.isEmpty()) SageCode.loadModels()
    } catch (ex: Exception) {
        // State already written earlier in this round stays as it is.
        SageCode.fail(ex)
    }
}
