/*
 * Reads a session's cached message array under the cache lock, giving null when no file exists or
 * parsing fails.
 */
package global.tar.greatsage.data.code

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

fun restoreCachedMessages(id: String): JsonArray? = synchronized(SageCode.cacheLock) {
    runCatching {
        val file = SageCode.cacheFile(id) ?: return null
        if (!file.exists()) return null
        // Each read refreshes the file's last-modified time.
        file.setLastModified(System.currentTimeMillis())
        Json.parseToJsonElement(file.readText()) as? JsonArray
    }.getOrNull()
}
