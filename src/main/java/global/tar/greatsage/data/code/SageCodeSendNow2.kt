package global.tar.greatsage.data.code

import kotlinx.serialization.json.jsonObject

suspend fun SageCode.sendNow(q: SageCode.Queued) {
    try {
        // Ask the server to send the queued item now, then apply the queue it returns.
        val body = call("POST", "/code/queue/${enc(q.id)}/now")
        // A null response leaves the local queue as it was.
        if (body != null) applyQueue(q.sid, body.jsonObject)
    } catch (e: Exception) {
        fail(e)
        refreshQueue(q.sid)   // re-read the queue after a failure
    }
}
