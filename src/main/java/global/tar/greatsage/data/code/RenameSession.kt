/*
 * Renames a session on the server with a PATCH carrying the new title, then stores the returned
 * session locally; exceptions go to SageCode.fail.
 */
package global.tar.greatsage.data.code

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

suspend fun renameSession(sid: String, dir: String, title: String) {
    try {
        val url = SageCode.ses(sid, "/session/$sid", dir)
        val body = buildJsonObject { put("title", title) }
        // A null response skips the local update, leaving the old title in state.
        SageCode.call("PATCH", url, body)?.let { SageCode.upsertSession(SageCode.parseSession(it.jsonObject, dir)) }
    } catch (e: Exception) {
        SageCode.fail(e)
    }
}
