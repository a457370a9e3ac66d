/*
 * Fetches the permissive progress body as a string on the IO dispatcher. It parses that body with
 * the view model's JSON parser and replaces the session list and vocab count in the UI state. A
 * thrown fetch, a null body, a missing sessions key or any parse error ends the job with the state
 * unchanged.
 */
package app.dashboard

import global.tar.greatsage.data.PermissiveSessionRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// The coroutine: arguments bound at construction, body in run().
class SessionsLoadJob(private val vm: SystemViewModel) {
    suspend fun run() {
        val body = try {
            withContext(Dispatchers.IO) { PermissiveProgressFetch(vm, null).invokeSuspend(Unit) as String? }
        } catch (e: Exception) {
            return
        }
        try {
            if (body == null) return

            val root = vm.jsonParser.parseToJsonElement(body).jsonObject
            // Without a sessions key the job stops, so vocabCount is not applied either. A value
            // that is not an array throws and is caught below.
            val sessionsRaw = root["sessions"] ?: return
            val sessions = sessionsRaw.jsonArray
            // Copy the existing state, so fields this call doesn't supply are kept.
            vm._uiState.value = vm._uiState.value.copy(
                permissiveSessions = sessions.map { s ->
                    val o = s.jsonObject
                    // Missing fields get defaults: id 0, mode "free", an empty startedAt and zero
                    // for spokenMs, turns and fluencyScore. A non-numeric id also becomes 0.
                    PermissiveSessionRow(
                        id = o["id"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L,
                        mode = o["mode"]?.jsonPrimitive?.contentOrNull ?: "free",
                        startedAt = o["startedAt"]?.jsonPrimitive?.contentOrNull ?: "",
                        spokenMs = o["spokenMs"]?.jsonPrimitive?.intOrNull ?: 0,
                        turns = o["turns"]?.jsonPrimitive?.intOrNull ?: 0,
                        fluencyScore = o["fluencyScore"]?.jsonPrimitive?.intOrNull ?: 0,
                    )
                },
                permissiveVocabCount = root["vocabCount"]?.jsonPrimitive?.intOrNull ?: 0,
            )
        } catch (e: Exception) {
            // lenient: on parse error keep whatever we have
        }
    }
}
