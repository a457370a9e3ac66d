/*
 * Passes a session's queue items and optional revision straight to SageCode.applyQueue.
 */
package global.tar.greatsage.data.code

import kotlinx.serialization.json.JsonArray

internal fun applyQueueMessage(sid: String, items: JsonArray, rev: Long?) {
  SageCode.applyQueue(sid, items, rev)
}
