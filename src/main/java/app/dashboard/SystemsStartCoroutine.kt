/*
 * Starts a systems session through systemsStartWork on the IO dispatcher and parses its JSON
 * reply. Every outcome is written into repository._uiState, and each update is a copy of its
 * current value. When "needsName" is not true, the reply must carry a session. The UI state is
 * then reloaded and the callback gets the directory and session. When it is true, the known
 * projects and repositories are published as SystemsNaming, and the callback is not called.
 * Failures set proofError.
 */
package app.dashboard

import global.tar.greatsage.data.SystemsNaming
import global.tar.greatsage.data.SystemsRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale

/**
 * Returns null when the key is missing or holds JSON null. A nested object or array throws, and
 * the caller's catch handles it.
 */
private fun getJsonString(obj: JsonObject, key: String): String? {
    return obj.get(key)?.let { element ->
        element.jsonPrimitive.contentOrNull
    }
}

// Starts a systems session; either hands the started session to the callback or asks for a name
// by publishing the known projects and repositories.
suspend fun systemsStartCoroutine(
    repository: SystemViewModel,
    baseUrl: Long,
    directory: String?,
    sessionId: String?,
    callback: (startedDir: String?, startedSid: String?) -> Unit
) {
    val stateFlow = repository._uiState
    try {
        val startJson = withContext(Dispatchers.IO) {
            systemsStartWork(repository, baseUrl, directory, sessionId)
        } ?: run {
            stateFlow.value = stateFlow.value.copy(proofError = "systems start failed")
            return
        }
        val obj = repository.jsonParser.parseToJsonElement(startJson).jsonObject
        val needsNameElement = obj["needsName"]
        // A missing or non-boolean value counts as false and takes the session path.
        val needsName = needsNameElement?.let { it.jsonPrimitive.booleanOrNull } ?: false

        if (!needsName) {
            // An "error" field wins over any session in the same reply.
            val sysErr = getJsonString(obj, "error")
            if (sysErr != null) {
                stateFlow.value = stateFlow.value.copy(proofError = sysErr)
                return
            }
            // Any earlier naming prompt is cleared before the session is checked, so it stays
            // cleared even if the session is missing.
            stateFlow.value = stateFlow.value.copy(systemsNaming = null)
            val sid = getJsonString(obj, "session")
            // A blank session is treated the same as a missing one.
            if (sid == null || sid.isBlank()) {
                stateFlow.value = stateFlow.value.copy(proofError = "systems start returned no session")
                return
            }
            val session = getJsonString(obj, "directory")
            // The state is reloaded before the callback runs. "directory" may be null and is
            // passed on as it is.
            repository.reloadState(false)
            callback(session, sid)
            return
        }

        val projectsArray = obj["projects"]?.jsonArray
        // Entries that are JSON null are dropped. A number is kept as its text.
        val projects = projectsArray?.mapNotNull { el -> el.jsonPrimitive.contentOrNull } ?: emptyList()

        val reposArray = obj["repos"]?.jsonArray
        val repos = reposArray?.mapNotNull { elem ->
            val o = elem as? JsonObject ?: return@mapNotNull null
            val name = getJsonString(o, "name")
            if (name != null) {
                // Missing fields fall back to defaults. The timestamps are parsed from their text,
                // and text that is not a number becomes 0. The monogram defaults to the first two
                // letters of the name in upper case, so "api" gives "AP".
                SystemsRepo(
                    name = name,
                    owner = getJsonString(o, "owner") ?: "",
                    path = getJsonString(o, "path") ?: "",
                    branch = getJsonString(o, "branch") ?: "",
                    dirty = o["dirty"]?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    lastCommit = getJsonString(o, "lastCommit") ?: "",
                    lastCommitAt = o["lastCommitAt"]?.let { it.jsonPrimitive.contentOrNull }?.let { it.toLongOrNull() } ?: 0L,
                    lastActive = o["lastActive"]?.let { it.jsonPrimitive.contentOrNull }?.let { it.toLongOrNull() } ?: 0L,
                    sessions = o["sessions"]?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    stack = getJsonString(o, "stack") ?: "unknown",
                    monogram = getJsonString(o, "monogram") ?: name.take(2).uppercase(Locale.ROOT),
                    colour = getJsonString(o, "colour") ?: "#8A8F98",
                    orgLabel = getJsonString(o, "orgLabel") ?: (getJsonString(o, "owner") ?: ""),
                    firstParty = (o["firstParty"]?.let { it.jsonPrimitive.booleanOrNull } ?: false)
                )
            } else {
                // Entries that are not objects, or that have no name, are left out of the list.
                null
            }
        } ?: emptyList()

        // baseUrl goes back into SystemsNaming unchanged with the lists.
        stateFlow.value = stateFlow.value.copy(systemsNaming = SystemsNaming(baseUrl, projects, repos))
    } catch (e: Exception) {
        // Any exception, including a malformed reply, ends here and the callback is not called.
        stateFlow.value = stateFlow.value.copy(proofError = e.message ?: "systems start failed")
    }
}
