/*
 * Sends one POST carrying the mode string, and local state is not touched afterwards.
 */
package global.tar.greatsage.data.code

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Set the server's permission mode. */
suspend fun SageCode.setMode(m: String) {
    try {
        call("POST", "/code/permissions", buildJsonObject { put("mode", m) })
    } catch (e: Exception) {
        // Errors go to fail and are not rethrown to the caller.
        fail(e)
    }
}
