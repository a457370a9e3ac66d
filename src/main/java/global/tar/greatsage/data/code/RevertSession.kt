/*
 * Asks the server to revert a session to a given message, stores any session it returns, then
 * reopens the session; any exception is passed to SageCode.fail.
 */
package global.tar.greatsage.data.code

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

suspend fun revertSession(sid: String, dir: String, messageID: String) {
    try {
        val url = SageCode.ses(sid, "/session/$sid/revert", dir)
        val body = buildJsonObject { put("messageID", messageID) }
        SageCode.call("POST", url, body)?.let { SageCode.upsertSession(SageCode.parseSession(it.jsonObject, dir)) }
        // Reopening happens even when the POST returns null, but is skipped if the call throws.
        SageCode.openSession(sid, dir, true)
    } catch (e: Exception) {
        SageCode.fail(e)
    }
}
