package global.tar.greatsage.data.code

import kotlinx.serialization.json.jsonObject

/** Remove a queued message before it runs. */
suspend fun SageCode.unqueue(q: SageCode.Queued) {
    try {
        // A null reply leaves the local queue as it was. On failure the queue is refreshed.
        val b = call("DELETE", "/code/queue/" + enc(q.id))
        if (b != null) applyQueue(q.sid, b.jsonObject)
    } catch (e: Exception) { fail(e); refreshQueue(q.sid) }
}
