package global.tar.greatsage.data.code

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// The permission is dropped from the state before replying and put back if the reply fails.
suspend fun replyPermission(perm: CodePermission, dir: String, reply: String) {
    try {
        // Permissions are keyed by session id, so this removes whatever permission that session
        // currently holds.
        SageCode._state.update { s -> s.copy(permissions = s.permissions - perm.sessionID) }
        val url = SageCode.oc("/permission/${perm.id}/reply", dir, engineOf(perm.sessionID))
        val body = buildJsonObject { put("reply", reply) }
        SageCode.call("POST", url, body)
    } catch (err: Exception) {
        // Restoring overwrites any newer permission stored for the same session meanwhile.
        SageCode._state.update { s -> s.copy(permissions = s.permissions + (perm.sessionID to perm)) }
        SageCode.fail(err)
    }
}
