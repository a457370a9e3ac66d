package global.tar.greatsage.data.code

import kotlinx.serialization.json.jsonObject

/** Undoes a revert on the session, then reopens it. */
suspend fun SageCode.unrevert(sid: String, dir: String) {
    try {
        val url = ses(sid, "/session/$sid/unrevert", dir)
        call("POST", url)?.let { r ->
            val o = r.jsonObject
            upsertSession(parseSession(o, dir))
        }
        // Runs even when the call returns null, after any returned session has been stored.
        openSession(sid, dir, true)
    } catch (e: Exception) { fail(e) }
}
