package global.tar.greatsage.data.code

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.jsonObject

/**
 * Reconcile the live queue indicator: push pending local jobs first (all of them, or only
 * those of [sid]), then pull the server queue and apply it. Safe to call often.
 */
internal suspend fun CoroutineScope.refreshQueueBody(sid: String?) {
    try {
        // Resend pending local jobs first.
        val pending = SageCode.queue.values.toList().filter { it.local && (sid == null || it.sid == sid) }
        // Local jobs are pushed before the pull so the applied server queue can include them.
        pending.forEach { job -> SageCode.push(job, alarm = false, queued = false) }
        // The session id is encoded because it goes into the query string.
        val url = if (sid == null) "/code/queue" else "/code/queue?sid=${SageCode.enc(sid)}"
        SageCode.call("GET", url)?.jsonObject?.let { SageCode.applyQueue(sid, it) }
    } catch (_: Exception) {
        // On failure the current queue state is left as it is.
    }
}
