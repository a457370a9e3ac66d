/*
 * Persists a session's message list to its cache file, merging it with whatever the file already
 * holds, all under SageCode.cacheLock so reads and writes of the cache never overlap.
 */
package global.tar.greatsage.data.code

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// Merges the cached messages with the new ones by their info id and writes them back sorted by id.
fun rememberCachedMessages(id: String, msgs: JsonArray) {
    synchronized(SageCode.cacheLock) {
        runCatching {
            // With no cache file for this id the function returns without writing; parse and IO
            // errors are swallowed by runCatching.
            val file = SageCode.cacheFile(id) ?: return
            val merged = linkedMapOf<String, JsonElement>()
            if (file.exists()) {
                val old = Json.parseToJsonElement(file.readText()) as? JsonArray
                // Old items go into the map first, so a new item with the same info id replaces
                // them; items lacking an info object or id are dropped.
                old?.forEach { item -> ((item as? JsonObject)?.get("info") as? JsonObject)?.let { str(it, "id") }?.let { merged[it] = item } }
            }
            msgs.forEach { item -> ((item as? JsonObject)?.get("info") as? JsonObject)?.let { str(it, "id") }?.let { merged[it] = item } }
            // Keys sort as strings, so id "10" lands before "9".
            file.writeText(merged.entries.sortedBy { it.key }
                .joinToString(",", "[", "]") { it.value.toString() })
        }
    }
}
